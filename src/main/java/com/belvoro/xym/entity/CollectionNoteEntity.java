/*
 * Carries a page of saved posts, each with its author, text, photo data, labels and counters, all
 * as strings except the label list. Only isZaned has a setter, so it is the one field that can
 * change after filling.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * One page of collected posts.
 */
public class CollectionNoteEntity {

    /**
     * Stays null when absent, so check it before use.
     */
    private List<NoteListBean> noteList;

    public List<NoteListBean> getNoteList() {
        return noteList;
    }

    public static class NoteListBean {

        private String ID;
        private String userId;
        private String userPhoto;
        private String nickName;
        private String userLevel;
        private String content;
        private String createDate;
        // image paths joined by "|"
        private String photo;
        /**
         * photoCount is its own string; nothing here keeps it in step with photo, so the two can
         * disagree.
         */
        private String photoCount;
        private List<LabelListBean> labelList;
        /**
         * view, comment and zan are counts held as text, so parse them before comparing or
         * incrementing.
         */
        private String view;
        private String comment;
        private String zan;
        private String isZaned;

        public String getID() {
            return ID;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPhotoCount() {
            return photoCount;
        }

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public String getView() {
            return view;
        }

        public String getComment() {
            return comment;
        }

        public String getZan() {
            return zan;
        }

        public String getIsZaned() {
            return isZaned;
        }

        /**
         * Changes only this local object; nothing here sends the new value anywhere.
         */
        public void setIsZaned(String isZaned) {
            this.isZaned = isZaned;
        }

        /**
         * A label as an id and its display text.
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
