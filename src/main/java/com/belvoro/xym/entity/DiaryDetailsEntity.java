/*
 * Gathers one diary page into four parts: the entry itself, its labels, its reward photos and its
 * comments. The comments reuse the package's top-level CommentListBean. Only getters exist in this
 * file, so unlike DetailEntity.DiaryBean nothing here changes after filling, and any local change
 * must live outside this object. Lists stay null when absent.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * One diary entry with its book, labels, rewards and comments.
 */
public class DiaryDetailsEntity {

    /**
     * Null when absent; every read of entry details goes through it.
     */
    private DiaryBean diary;
    private List<LabelListBean> labelList;
    private List<RewardPhotosBean> rewardPhotos;
    /**
     * The package-level CommentListBean, which has setters and a reply list, so comments in this
     * list can be edited in place.
     */
    private List<CommentListBean> commentList;

    public DiaryBean getDiary() {
        return diary;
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
     * One entry with its author, linked project and doctor, flattened into a single record of
     * thirty-one strings.
     */
    public static class DiaryBean {

        private String userId;
        private String userPhoto;
        private String userName;
        private String level;
        private String relation;
        private String createDate;
        /**
         * day and rownum are unparsed text; parse them before numeric use.
         */
        private String day;
        private String rownum;
        private String content;
        private String diaryPhoto;
        /**
         * viewCount, comment, zan and rewardCount are counts kept as text.
         */
        private String viewCount;
        private String comment;
        private String zan;
        private String zaned;
        private String isCollection;
        private String rewardCount;
        /**
         * The project fields are flattened here rather than nested, so each can be null
         * independently.
         */
        private String projectId;
        private String projectPhoto;
        private String proName;
        private String activityType;
        private String status1;
        private String discountPrice;
        /**
         * evalStar sits beside the four per-aspect stars. Nothing here derives it from them, so it
         * need not match their average.
         */
        private String evalStar;
        private String environmentStar;
        private String specialtyStar;
        private String serviceStar;
        private String effectStar;
        /**
         * The doctor fields are flattened like the project ones, each possibly null on its own.
         */
        private String docId;
        private String docPhoto;
        private String docName;
        private String zhiwei;

        public String getUserId() {
            return userId;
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

        public String getRelation() {
            return relation;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDay() {
            return day;
        }

        public String getRownum() {
            return rownum;
        }

        public String getContent() {
            return content;
        }

        public String getDiaryPhoto() {
            return diaryPhoto;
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

        public String getZaned() {
            return zaned;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public String getRewardCount() {
            return rewardCount;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectPhoto() {
            return projectPhoto;
        }

        public String getProName() {
            return proName;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getStatus1() {
            return status1;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getEvalStar() {
            return evalStar;
        }

        public String getEnvironmentStar() {
            return environmentStar;
        }

        public String getSpecialtyStar() {
            return specialtyStar;
        }

        public String getServiceStar() {
            return serviceStar;
        }

        public String getEffectStar() {
            return effectStar;
        }

        public String getDocId() {
            return docId;
        }

        public String getDocPhoto() {
            return docPhoto;
        }

        public String getDocName() {
            return docName;
        }

        public String getZhiwei() {
            return zhiwei;
        }
    }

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

    /**
     * Wraps a single photo string, so the rewards arrive as a list of objects rather than a list
     * of strings.
     */
    public static class RewardPhotosBean {

        private String photo;

        public String getPhoto() {
            return photo;
        }
    }
}
