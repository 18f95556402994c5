/*
 * Holds a page of point exchanges. Each row has the item's id, kind, name, photo, two prices, a
 * buyIntegral value and a quantity, all strings set only reflectively.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * One page of point exchanges.
 */
public class ExchangeRecordEntity {

    /**
     * Null, not empty, when absent.
     */
    private List<JifenListBean> jifenList;

    public List<JifenListBean> getJifenList() {
        return jifenList;
    }

    public static class JifenListBean {

        private String ID;
        private String type;
        private String name;
        private String photo;
        /**
         * oldPrice, discountPrice, buyIntegral and quantity are text, so parse them before
         * arithmetic.
         */
        private String oldPrice;
        private String discountPrice;
        private String buyIntegral;
        private String quantity;

        public String getID() {
            return ID;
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

        public String getOldPrice() {
            return oldPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getBuyIntegral() {
            return buyIntegral;
        }

        public String getQuantity() {
            return quantity;
        }
    }
}
