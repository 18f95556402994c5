/*
 * Holds one page of point-mall items read from the server. Each JifenListBean has only getters,
 * and every value, prices and counts included, is a String that callers must convert before doing
 * any arithmetic.
 */
package com.belvoro.xym.adapter;

import java.util.List;

/**
 * One page of point-mall items.
 */
public class IntegralZeroEntity {

    private List<JifenListBean> jifenList;

    public List<JifenListBean> getJifenList() {
        return jifenList;
    }

    /**
     * One point-mall item. type "0" is goods, "1" a project.
     */
    public static class JifenListBean {

        /**
         * The key is upper-case ID, unlike the camel-case fields around it.
         */
        private String ID;
        private String type;
        private String photo;
        private String name;
        /**
         * price, oldPrice and discountPrice are three independent strings, and this class does not
         * relate them to one another.
         */
        private String price;
        private String oldPrice;
        private String discountPrice;
        // points needed to buy
        private String buyIntegral;
        // points still missing
        private String xiangcha;
        // how many have been exchanged
        private String yiDui;

        public String getID() {
            return ID;
        }

        public String getType() {
            return type;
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

        public String getOldPrice() {
            return oldPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getBuyIntegral() {
            return buyIntegral;
        }

        public String getXiangcha() {
            return xiangcha;
        }

        public String getYiDui() {
            return yiDui;
        }
    }
}
