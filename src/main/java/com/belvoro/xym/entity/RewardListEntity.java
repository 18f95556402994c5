/*
 * One page of DataBean rows, each made of getter-only Strings; every row has the same fields,
 * whatever its type value.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * A page of comments, rewards or likes received.
 */
public class RewardListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Three image Strings, dnPhoto, picture and photo, each with its own getter; none falls
         * back to another when it is null.
         */
        private String dnPhoto;
        private String picture;
        private String content;
        private String photo;
        private String nickName;
        private String createDate;
        private String commentContent;
        private String type;
        /**
         * rewardMoney is text: show it as given, or parse it to BigDecimal before arithmetic. fkId
         * and ID are separate identifiers.
         */
        private String rewardMoney;
        private String fkId;
        private String ID;

        public String getDnPhoto() {
            return dnPhoto;
        }

        public String getPicture() {
            return picture;
        }

        public String getContent() {
            return content;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getType() {
            return type;
        }

        public String getRewardMoney() {
            return rewardMoney;
        }

        public String getFkId() {
            return fkId;
        }

        public String getID() {
            return ID;
        }
    }
}
