/*
 * Holds the parsed coupon list of the centre; each entry carries its id, name, price, use
 * condition, time window and counts, all as read-only text, and the getter hands out the stored
 * list itself, null when the key is missing.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * Coupons offered in the coupon centre.
 */
public class VoucherCenterEntity {

    private List<CouponListBean> couponList;

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public static class CouponListBean {

        private String ID;
        /**
         * number and totalNumber are both text, so comparing them as quantities needs parsing: as
         * strings "30" sorts after "100".
         */
        private String number;
        /**
         * isGet and allCanUse are flags kept as text and read through their getters with no
         * conversion.
         */
        private String isGet;
        private String allCanUse;
        private String beginTime;
        private String endTime;
        private String firstLabel;
        private String name;
        private String totalNumber;
        private String price;
        private String useCondition;
        private String type;

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return number;
        }

        public String getIsGet() {
            return isGet;
        }

        public String getAllCanUse() {
            return allCanUse;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFirstLabel() {
            return firstLabel;
        }

        public String getName() {
            return name;
        }

        public String getTotalNumber() {
            return totalNumber;
        }

        public String getPrice() {
            return price;
        }

        public String getUseCondition() {
            return useCondition;
        }

        public String getType() {
            return type;
        }
    }
}
