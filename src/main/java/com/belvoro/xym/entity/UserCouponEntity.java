/*
 * Holds a parsed page of the user's coupons; each entry is four read-only strings, with the
 * validity held as a single text value in timeStr, so no date parsing happens here.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * A page of the user's coupons.
 */
public class UserCouponEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String timeStr;
        private String price;
        private String useCondition;

        public String getName() {
            return name;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public String getPrice() {
            return price;
        }

        public String getUseCondition() {
            return useCondition;
        }
    }
}
