package com.belvoro.xym.entity;

import java.util.List;

/**
 * A page of projects found by a search.
 */
public class SearchProjectEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String activityType;
        private String status1;
        private String ID;
        private String photo;
        private String name;
        private String price;
        private String activitySale;
        private String groupNumber;
        private String buyType;
        private String discountPrice;
        private String advanceCharge;
        private String oldPrice;
        private String beginTime;
        private String endTime;
        private String salesVolume;
        private String meiQi;
        private String byStages;
        private String discount;
        private long remainingTime;
        private String buyIntegral;
        private String isCoupon;
        private String useCondition;
        private String couponPrice;
        private String isDiary;
        private String rjfIcon;
        private String fqfIcon;
        private String zkIcon;
        private String yhqIcon;
        private String tgIcon;
        private String xsIcon;

        public String getActivityType() {
            return activityType;
        }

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

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getAdvanceCharge() {
            return advanceCharge;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public String getMeiQi() {
            return meiQi;
        }

        public String getByStages() {
            return byStages;
        }

        public String getDiscount() {
            return discount;
        }

        public long getRemainingTime() {
            return remainingTime;
        }

        public void setRemainingTime(long remainingTime) {
            this.remainingTime = remainingTime;
        }

        public String getBuyIntegral() {
            return buyIntegral;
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

        public String getRjfIcon() {
            return rjfIcon;
        }

        public String getFqfIcon() {
            return fqfIcon;
        }

        public String getZkIcon() {
            return zkIcon;
        }

        public String getYhqIcon() {
            return yhqIcon;
        }

        public String getTgIcon() {
            return tgIcon;
        }

        public String getXsIcon() {
            return xsIcon;
        }
    }
}
