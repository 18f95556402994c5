/*
 * Holds one page of sale items as parsed from a reply: the outer object wraps a list, and each
 * entry carries price, timing, coupon and icon values as strings. Apart from remainingTime, no
 * field has a setter or constructor, so values arrive only by reflection, such as a JSON mapper,
 * and stay null when a key is absent.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * A page of flash-sale or group-buy products.
 */
public class SelectTeamBuyEntity {

    /**
     * Null when the reply has no data key; getData hands out this same list, so changes made by a
     * caller show up in the entity.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String status1;
        private String ID;
        private String photo;
        private String name;
        /**
         * Prices are kept as text, so a caller must parse them before any arithmetic; a blank or
         * non-numeric value makes parsing fail.
         */
        private String price;
        private String activitySale;
        private String groupNumber;
        private String buyType;
        private String activityType;
        private String oldPrice;
        private String beginTime;
        /**
         * The one primitive and the one writable field: it reads 0 when absent, and
         * setRemainingTime lets a caller overwrite it after parsing while the begin and end times
         * stay as received.
         */
        private long remainingTime;
        private String discountPrice;
        private String advanceCharge;
        private String endTime;
        private String rjfIcon;
        private String yhqIcon;
        private String xsIcon;
        private String isCoupon;
        private String useCondition;
        private String couponPrice;
        private String isDiary;

        public String getStatus1() {
            return status1;
        }

        public String getID() {
            return ID;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getActivitySale() {
            return activitySale;
        }

        public String getGroupNumber() {
            return groupNumber;
        }

        public String getBuyType() {
            return buyType;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public long getRemainingTime() {
            return remainingTime;
        }

        public void setRemainingTime(long remainingTime) {
            this.remainingTime = remainingTime;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getAdvanceCharge() {
            return advanceCharge;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getRjfIcon() {
            return rjfIcon;
        }

        public String getYhqIcon() {
            return yhqIcon;
        }

        public String getXsIcon() {
            return xsIcon;
        }

        public String getIsCoupon() {
            return isCoupon;
        }

        public String getUseCondition() {
            return useCondition;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getIsDiary() {
            return isDiary;
        }
    }
}
