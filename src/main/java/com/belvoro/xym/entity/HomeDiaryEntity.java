/*
 * Holds one page of diary books as BookListBean rows. Each row bundles the author's profile, the
 * newest entry's text and images, label tags, the linked project with its price and activity
 * state, and counts for views, comments and likes. Most values are read-only text, but relation,
 * zan and iszaned have setters, so a row can be updated in place without replacing the page.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * One page of diary books.
 */
public class HomeDiaryEntity {

    private List<BookListBean> bookList;

    public List<BookListBean> getBookList() {
        return bookList;
    }

    public static class BookListBean {

        private String ID;
        private String diaryId;
        private String userId;
        private String photo;
        private String nickName;
        private String level;
        private String relation;
        private String newContent;
        // image paths joined by "|"
        private String markPhoto;
        /**
         * photoCount is held apart from markPhoto, so nothing here ties it to the number of joined
         * paths.
         */
        private String photoCount;
        private List<LabelListBean> labelList;
        private String projectId;
        private String name;
        private String price;
        private String activityType;
        private String status1;
        private String newpubDate;
        private String viewCount;
        private String comment;
        private String zan;
        private String iszaned;

        public String getID() {
            return ID;
        }

        public String getDiaryId() {
            return diaryId;
        }

        public String getUserId() {
            return userId;
        }

        public String getPhoto() {
            return photo;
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

        /**
         * String.split takes a regular expression, so these paths must be split on "\\|";
         * split("|") would cut between every character. For "a.jpg|b.jpg", the escaped split gives
         * two paths.
         */
        public String getMarkPhoto() {
            return markPhoto;
        }

        public String getPhotoCount() {
            return photoCount;
        }

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getStatus1() {
            return status1;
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

        /**
         * zan is text, so changing it takes a parse and a reformat. For "12", Integer.parseInt
         * gives 12, adding one gives 13, and String.valueOf stores "13". Keep iszaned in step with
         * the new count.
         */
        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getIszaned() {
            return iszaned;
        }

        public void setIszaned(String iszaned) {
            this.iszaned = iszaned;
        }

        /**
         * A read-only tag that pairs an id with its display text.
         */
        public static class LabelListBean {

            private String ID;
            private String content;

            public String getID() {
                return ID;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
