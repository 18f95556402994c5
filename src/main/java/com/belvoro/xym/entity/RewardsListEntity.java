/*
 * A page of reward rows, each with photo, nickName, date, amount, isFollow and rewardId as
 * Strings.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * A page of rewards given to a post or diary.
 */
public class RewardsListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String photo;
        private String nickName;
        private String createDate;
        private String rewardMoney;
        /**
         * The only field with a setter, so follow state can change in place. Rows for the same
         * user are separate objects, so updating one leaves the others as they were.
         */
        private String isFollow;
        private String rewardId;

        public String getPhoto() {
            return photo;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getRewardMoney() {
            return rewardMoney;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public String getRewardId() {
            return rewardId;
        }
    }
}
