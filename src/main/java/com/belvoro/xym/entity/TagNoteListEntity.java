/*
 * Holds a parsed page of entries for one label, each with its own nested user summary. Most values
 * are read-only text, but relation, isZaned and the three counters have setters, so a screen can
 * update a row in place after an action instead of reloading the page. The outer getData returns
 * the stored list itself, so such changes reach whatever holds the same entity.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * A page of posts and diaries under one label.
 */
public class TagNoteListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String relation;
        private String isZaned;
        private String ID;
        private String labelId;
        private String status;
        /**
         * Points to a UserBean declared at the outer level, not inside DataBean, so from outside
         * it is named TagNoteListEntity.UserBean.
         */
        private UserBean user;
        private String type;
        private String userId;
        private String content;
        /**
         * Counts such as photoCount, hits, comments and zans are text; updating one means parsing
         * it, e.g. "4" becomes 4, plus 1, written back as "5" through the matching setter.
         */
        private String photoCount;
        private String photo;
        private String labels;
        private String createDate;
        private String hits;
        private String comments;
        private String zans;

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

        // The list screen updates the counts that its rows show as zans, comments and hits.
        public void setZanCount(String zanCount) {
            this.zans = zanCount;
        }

        /**
         * Replaces the value read by getComments as a whole, so the caller does any adding.
         */
        public void setComment(String comment) {
            this.comments = comment;
        }

        public void setViewCount(String viewCount) {
            this.hits = viewCount;
        }

        public String getID() {
            return ID;
        }

        public String getLabelId() {
            return labelId;
        }

        public String getStatus() {
            return status;
        }

        public UserBean getUser() {
            return user;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getContent() {
            return content;
        }

        public String getPhotoCount() {
            return photoCount;
        }

        public String getPhoto() {
            return photo;
        }

        public String getLabels() {
            return labels;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getHits() {
            return hits;
        }

        public String getComments() {
            return comments;
        }

        public String getZans() {
            return zans;
        }
    }

    /**
     * Only reads its values; an instance hangs under each entry, or the field is null when the
     * entry has no user key.
     */
    public static class UserBean {

        private String ID;
        private String photo;
        private String nickName;
        private String memberLevelLabel;

        public String getID() {
            return ID;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMemberLevelLabel() {
            return memberLevelLabel;
        }
    }
}
