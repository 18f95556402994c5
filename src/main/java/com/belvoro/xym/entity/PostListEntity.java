/*
 * Holds one page of a user's posts as NoteListBean rows with content, photo fields, counters and
 * labels. Only zan and isZaned have setters, so they alone change in place. Here zan is an int,
 * unlike the String zan in NoteListEntity's row of the same simple name, so code shared across the
 * two needs a conversion.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * A page of a user's posts.
 */
public class PostListEntity {

    private List<NoteListBean> noteList;

    public List<NoteListBean> getNoteList() {
        return noteList;
    }

    public static class NoteListBean {

        private String content;
        /**
         * photoCount is a String kept apart from photo; nothing here derives one from the other.
         */
        private String photoCount;
        private String photo;
        private String ID;
        private String userId;
        private List<NoteListBean.LabelListBean> labelList;
        private String createDate;
        private String view;
        private String comment;
        /**
         * A primitive int, so an absent value reads as 0, and a value can be stepped with
         * setZan(getZan() + 1): 5 becomes 6.
         */
        private int zan;
        private String isZaned;

        public String getContent() {
            return content;
        }

        public String getPhotoCount() {
            return photoCount;
        }

        public String getPhoto() {
            return photo;
        }

        public String getID() {
            return ID;
        }

        public String getUserId() {
            return userId;
        }

        public List<NoteListBean.LabelListBean> getLabelList() {
            return labelList;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getView() {
            return view;
        }

        public String getComment() {
            return comment;
        }

        public int getZan() {
            return zan;
        }

        public void setZan(int zan) {
            this.zan = zan;
        }

        public String getIsZaned() {
            return isZaned;
        }

        public void setIsZaned(String isZaned) {
            this.isZaned = isZaned;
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
