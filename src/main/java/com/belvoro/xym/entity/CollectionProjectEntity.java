/*
 * Holds a page of saved goods or projects as flat string records. Each record has an id, three
 * kind fields a caller can branch on (type, activityType, buyType), a name, a photo and two
 * prices. Only getters exist, so fields stay null unless filled reflectively.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * One page of collected goods or projects.
 */
public class CollectionProjectEntity {

    /**
     * Null, not empty, when absent.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String productId;
        private String type;
        private String activityType;
        private String buyType;
        private String name;
        private String photo;
        /**
         * Both prices are text and need parsing before use.
         */
        private String oldPrice;
        private String advanceCharge;

        public String getProductId() {
            return productId;
        }

        public String getType() {
            return type;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getBuyType() {
            return buyType;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getAdvanceCharge() {
            return advanceCharge;
        }
    }
}
