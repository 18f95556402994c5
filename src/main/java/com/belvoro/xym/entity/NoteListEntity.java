/*
 * Wraps one feed page as a list of NoteListBean rows, each with author fields, counters, content,
 * a photo and its own label list. Five row fields (relation, isZaned, zan, comment and view) have
 * setters and can be changed in place; the rest are read-only once set. noteList is null when
 * nothing sets it, which callers must tell apart from an empty page.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * A page of posts and diaries in a feed.
 */
public class NoteListEntity {

    private List<NoteListBean> noteList;

    public List<NoteListBean> getNoteList() {
        return noteList;
    }

    /**
     * Shares its simple name with PostListEntity.NoteListBean but is a different type, and zan is
     * a String here while it is an int there.
     */
    public static class NoteListBean {

        private String relation;
        private String isZaned;
        private String zan;
        private String comment;
        private String view;
        private String userPhoto;
        /**
         * An int, not a String, so an absent value reads as 0, and any branch on type must give 0
         * a meaning.
         */
        private int type;
        private String userId;
        private String nickName;
        private String userLevel;
        private String status;
        private String ID;
        private String content;
        private String photo;
        private List<NoteListBean.LabelListBean> labelList;
        private String createDate;

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getIsZaned() {
            return isZaned;
        }

        public void setIsZaned(String isZaned) {
            this.isZaned = isZaned;
        }

        public String getZan() {
            return zan;
        }

        /**
         * Takes text, so changing the count by one means parsing getZan, adding one and storing
         * the text back: "12" becomes "13".
         */
        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public String getStatus() {
            return status;
        }

        public String getID() {
            return ID;
        }

        public String getContent() {
            return content;
        }

        public String getPhoto() {
            return photo;
        }

        public List<NoteListBean.LabelListBean> getLabelList() {
            return labelList;
        }

        public String getCreateDate() {
            return createDate;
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
}
