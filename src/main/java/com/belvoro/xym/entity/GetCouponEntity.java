/*
 * Wraps the coupons offered on a detail page in the list named date. Each entry carries its name,
 * price, use condition, time text and isGet flag, all read-only.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * Coupons that can be taken on a detail page.
 */
public class GetCouponEntity {

    private List<DateBean> date;

    public List<DateBean> getDate() {
        return date;
    }

    /**
     * Every value is text, so checks on price or isGet compare strings, for example
     * "0".equals(isGet), which is also false rather than failing when isGet is null.
     */
    public static class DateBean {

        private String ID;
        private String name;
        private String price;
        private String useCondition;
        private String timeStr;
        // "0" when it cannot be taken
        private String isGet;

        public String getID() {
            return ID;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getUseCondition() {
            return useCondition;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public String getIsGet() {
            return isGet;
        }
    }
}
