/*
 * Groups what one post screen needs into four getter-only parts: the post as a NoteBean, its
 * labels, the reward photos and the comment batch. Nothing here has a setter or an argument-taking
 * constructor, so Java code can only read an instance, and any part that is never set stays null.
 * Check each list for null before iterating. Each nested class is a plain bag of fields with no
 * logic.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * A post with its labels, reward heads and first comments.
 */
public class NoteDetailsEntity {

    private NoteBean note;
    private List<LabelListBean> labelList;
    private List<RewardPhotosBean> rewardPhotos;
    private List<CommentListBean> commentList;

    public NoteBean getNote() {
        return note;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public List<RewardPhotosBean> getRewardPhotos() {
        return rewardPhotos;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * Declared apart from the identically shaped label classes nested in NoteListEntity,
     * PostListEntity and SelectDoctorDetailsEntity. Because it is a distinct type, an instance
     * cannot be passed where one of those is expected without copying its two fields.
     */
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

    public static class NoteBean {

        /**
         * Every NoteBean field is a String, including viewCount and rewardCount, so any arithmetic
         * needs parsing, and Integer.parseInt on a null field throws.
         */
        private String userId;
        private String relation;
        private String isCollection;
        private String zaned;
        private String userPhoto;
        private String userName;
        private String level;
        private String createDate;
        private String viewCount;
        private String comment;
        private String zan;
        private String content;
        private String notePhoto;
        private String rewardCount;

        public String getUserId() {
            return userId;
        }

        public String getRelation() {
            return relation;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public String getZaned() {
            return zaned;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public String getUserName() {
            return userName;
        }

        public String getLevel() {
            return level;
        }

        public String getCreateDate() {
            return createDate;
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

        public String getContent() {
            return content;
        }

        public String getNotePhoto() {
            return notePhoto;
        }

        public String getRewardCount() {
            return rewardCount;
        }
    }

    /**
     * Wraps a single photo String, so getRewardPhotos yields one of these objects per entry rather
     * than bare strings.
     */
    public static class RewardPhotosBean {

        private String photo;

        public String getPhoto() {
            return photo;
        }
    }
}
