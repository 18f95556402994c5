/*
 * Holds the evaluation of one order as a list with one entry per item. Each entry has the item's
 * name, photo, price and quantity, the written review and photo, and four star ratings.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * The evaluation of an order, one entry per item.
 */
public class EvaluateSeeEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String type;
        private String productName;
        private String productPhoto;
        /**
         * price and quantity stay text and need parsing for arithmetic.
         */
        private String price;
        private String quantity;
        private String content;
        private String photo;
        /**
         * Unlike the string stars in other entities, these are floats usable without parsing. A
         * missing value reads as 0.0, not null, and cannot be told apart from a real zero.
         */
        private float environmentStar;
        private float specialtyStar;
        private float serviceStar;
        private float effectStar;

        public String getType() {
            return type;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPhoto() {
            return productPhoto;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getContent() {
            return content;
        }

        public String getPhoto() {
            return photo;
        }

        public float getEnvironmentStar() {
            return environmentStar;
        }

        public float getSpecialtyStar() {
            return specialtyStar;
        }

        public float getServiceStar() {
            return serviceStar;
        }

        public float getEffectStar() {
            return effectStar;
        }
    }
}
