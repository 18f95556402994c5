/*
 * Wraps a list of flat card records in which every value is kept as text, prices and yes/no flags
 * included. Only getters exist, so the private fields can be filled only by something that writes
 * them reflectively, as a JSON mapper does. Any field the source leaves out stays null.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * One page of package cards for sale.
 */
public class CardListEntity {

    /**
     * Null, not empty, when nothing filled it, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One card. All twenty fields are strings with no parsing or validation, so the caller decides
     * what each value means.
     */
    public static class DataBean {

        private String ID;
        private String userId;
        private String type;
        private String name;
        private String photo;
        private String category;
        private String firstLabel;
        private String productName;
        /**
         * price, oldPrice and discount are text. Arithmetic on them needs parsing, which fails on
         * null or non-numeric values.
         */
        private String price;
        private String oldPrice;
        private String discount;
        private String isGift;
        /**
         * This integral group and the money group starting at isMoney mirror each other name for
         * name: a flag, a percent-or-price selector, then a percent and a price.
         */
        private String isIntegral;
        private String percentOrPrice;
        private String integralPercent;
        private String integralPrice;
        private String isMoney;
        private String percentOrMoney;
        private String moneyPercent;
        private String moneyPrice;

        public String getID() {
            return ID;
        }

        public String getUserId() {
            return userId;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCategory() {
            return category;
        }

        public String getFirstLabel() {
            return firstLabel;
        }

        public String getProductName() {
            return productName;
        }

        public String getPrice() {
            return price;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public String getIsGift() {
            return isGift;
        }

        public String getIsIntegral() {
            return isIntegral;
        }

        public String getPercentOrPrice() {
            return percentOrPrice;
        }

        public String getIntegralPercent() {
            return integralPercent;
        }

        public String getIntegralPrice() {
            return integralPrice;
        }

        public String getIsMoney() {
            return isMoney;
        }

        public String getPercentOrMoney() {
            return percentOrMoney;
        }

        public String getMoneyPercent() {
            return moneyPercent;
        }

        public String getMoneyPrice() {
            return moneyPrice;
        }
    }
}
