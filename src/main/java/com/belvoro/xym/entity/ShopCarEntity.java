/*
 * Holds a cart reply as three lists that all use the same entry type, so one adapter or loop can
 * treat projects and both product lists alike. Each entry mixes received values with state the
 * screen can change: selection, quantity, shown price and score, and a flag for a changed count.
 * Lists are null when their key is missing, and the getters return the stored lists themselves.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * The shopping cart: projects and two lists of products.
 */
public class ShopCarEntity {

    private List<Product0Bean> project;
    private List<Product0Bean> product0;
    private List<Product0Bean> product1;

    public List<Product0Bean> getProject() {
        return project;
    }

    public List<Product0Bean> getProduct0() {
        return product0;
    }

    public List<Product0Bean> getProduct1() {
        return product1;
    }

    public static class Product0Bean {

        /**
         * Defaults to false, so each entry starts unselected unless the reply carries a sel value
         * or setSel is called.
         */
        private boolean sel;
        private String ID;
        private String activityType;
        private String photo;
        /**
         * showPrice and showScore can be replaced after parsing, so they may differ from nowPrice
         * or buyIntegral as received.
         */
        private String showPrice;
        private String showScore;
        /**
         * Quantity is text: changing it means parsing, adjusting and writing back, e.g. "2" parsed
         * to 2, plus 1, stored as "3" through setAmount.
         */
        private String amount;
        private boolean numChange;
        private String carId;
        private String status1;
        private String groupNumber;
        /**
         * Unlike the same value in the other entities, this is an int, so an absent key reads as 0
         * rather than null.
         */
        private int activitySale;
        private String sendType;
        private String name;
        private String buyType;
        private String discountPrice;
        private String oldPrice;
        private String buyIntegral;
        private String nowPrice;
        private String advanceCharge;

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        public String getID() {
            return ID;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getPhoto() {
            return photo;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public String getShowScore() {
            return showScore;
        }

        public void setShowScore(String showScore) {
            this.showScore = showScore;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public boolean isNumChange() {
            return numChange;
        }

        public void setNumChange(boolean numChange) {
            this.numChange = numChange;
        }

        public String getCarId() {
            return carId;
        }

        public String getStatus1() {
            return status1;
        }

        public String getGroupNumber() {
            return groupNumber;
        }

        public int getActivitySale() {
            return activitySale;
        }

        public String getSendType() {
            return sendType;
        }

        public String getName() {
            return name;
        }

        public String getBuyType() {
            return buyType;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getBuyIntegral() {
            return buyIntegral;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public String getAdvanceCharge() {
            return advanceCharge;
        }
    }
}
