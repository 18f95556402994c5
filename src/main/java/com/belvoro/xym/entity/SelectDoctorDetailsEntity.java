/*
 * Combines a doctor profile (XymApiUserBean), a top-level relation String and a list of
 * BookListBean diary rows. Each book row carries its own author fields, counters, label list and a
 * relation of its own, separate from the top-level one. In a book row, relation, zan and iszaned
 * have setters and can change in place; the profile and all other fields are getter-only. Every
 * scalar value is a String, so counts and ratings need parsing.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * A doctor's home page: profile and diary books.
 */
public class SelectDoctorDetailsEntity {

    /**
     * Page-level relation. Setting a row's relation through BookListBean.setRelation leaves this
     * one unchanged, so both must be updated when they should agree.
     */
    private String relation;
    private XymApiUserBean xymApiUser;
    private List<BookListBean> bookList;

    public String getRelation() {
        return relation;
    }

    public XymApiUserBean getXymApiUser() {
        return xymApiUser;
    }

    public List<BookListBean> getBookList() {
        return bookList;
    }

    /**
     * ID, diaryId and projectId are three separate identifiers, and none is derived from another.
     */
    public static class BookListBean {

        private String photo;
        private String userId;
        private String nickName;
        private String level;
        private String relation;
        private String newContent;
        private String photoCount;
        private String markPhoto;
        private String ID;
        private String diaryId;
        /**
         * Uses its own LabelListBean, a type distinct from the identical label classes in the
         * other entities.
         */
        private List<BookListBean.LabelListBean> labelList;
        private String name;
        /**
         * price is text: show it as given, or parse it to BigDecimal before any arithmetic.
         */
        private String price;
        private String projectId;
        private String newpubDate;
        private String viewCount;
        private String comment;
        /**
         * zan is a String here, so stepping it means parse, add and store: "8" becomes "9".
         */
        private String zan;
        /**
         * Spelled iszaned, so the getter is getIszaned rather than getIsZaned as in NoteListEntity
         * and PostListEntity, and shared code cannot call one method name on both.
         */
        private String iszaned;

        public String getPhoto() {
            return photo;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getLevel() {
            return level;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getNewContent() {
            return newContent;
        }

        public String getPhotoCount() {
            return photoCount;
        }

        public String getMarkPhoto() {
            return markPhoto;
        }

        public String getID() {
            return ID;
        }

        public String getDiaryId() {
            return diaryId;
        }

        public List<BookListBean.LabelListBean> getLabelList() {
            return labelList;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getNewpubDate() {
            return newpubDate;
        }

        public String getViewCount() {
            return viewCount;
        }

        public String getComment() {
            return comment;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getIszaned() {
            return iszaned;
        }

        public void setIszaned(String iszaned) {
            this.iszaned = iszaned;
        }

        public static class LabelListBean {

            private String content;
            private String ID;

            public String getContent() {
                return content;
            }

            public String getID() {
                return ID;
            }
        }
    }

    /**
     * Getter-only doctor profile in which every field is a String, null when unset.
     */
    public static class XymApiUserBean {

        private String photo;
        /**
         * ID and docId are separate fields and nothing here derives one from the other, so use the
         * one the receiving call expects.
         */
        private String ID;
        private String docId;
        private String name;
        private String commentBase;
        private String departmentLabel;
        private String positionLabel;
        private String workingLife;
        private String memberLevel;
        /**
         * Effect, service and specialty each have a Star String and a separate Base String.
         * Neither is computed from the other here, so both come from the data and need parsing
         * before any number is used.
         */
        private String effectStar;
        private String effectStarBase;
        private String serviceStar;
        private String serviceStarBase;
        private String specialtyStar;
        private String specialtyStarBase;
        /**
         * apievalStar has no Base partner, unlike the three star fields above it.
         */
        private String apievalStar;

        public String getPhoto() {
            return photo;
        }

        public String getID() {
            return ID;
        }

        public String getDocId() {
            return docId;
        }

        public String getName() {
            return name;
        }

        public String getCommentBase() {
            return commentBase;
        }

        public String getDepartmentLabel() {
            return departmentLabel;
        }

        public String getPositionLabel() {
            return positionLabel;
        }

        public String getWorkingLife() {
            return workingLife;
        }

        public String getMemberLevel() {
            return memberLevel;
        }

        public String getEffectStar() {
            return effectStar;
        }

        public String getEffectStarBase() {
            return effectStarBase;
        }

        public String getServiceStar() {
            return serviceStar;
        }

        public String getServiceStarBase() {
            return serviceStarBase;
        }

        public String getSpecialtyStar() {
            return specialtyStar;
        }

        public String getSpecialtyStarBase() {
            return specialtyStarBase;
        }

        public String getApievalStar() {
            return apievalStar;
        }
    }
}
