/*
 * Holds the point mall page: the point balance and two item lists, lingYuan and zhekou. Both item
 * classes carry the same fields, and ZhekouBean adds discountPrice. The two classes share no
 * common type, so code that shows both lists must handle each class on its own. Every value is
 * read-only text, including the balance.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * The point mall: the user's points, zero-price and discount items.
 */
public class IntegralMallEntity {

    /**
     * The balance is text, so comparing it with an item's buyIntegral needs both parsed; for
     * example, 500 against 300 leaves 200.
     */
    private String integral;
    private List<LingYuanBean> lingYuan;
    private List<ZhekouBean> zhekou;

    public String getIntegral() {
        return integral;
    }

    public List<LingYuanBean> getLingYuan() {
        return lingYuan;
    }

    public List<ZhekouBean> getZhekou() {
        return zhekou;
    }

    public static class LingYuanBean {

        private String id;
        private String type;
        private String name;
        private String photo;
        private String price;
        private String oldPrice;
        private String buyIntegral;
        private String xiangcha;
        private String yiDui;

        public String getId() {
            return id;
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

        public String getPrice() {
            return price;
        }

        public String getOldPrice() {
            return oldPrice;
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

    /**
     * Has every field of LingYuanBean plus discountPrice, which is kept as separate text beside
     * price and oldPrice and is not computed from them.
     */
    public static class ZhekouBean {

        private String id;
        private String type;
        private String name;
        private String photo;
        private String price;
        private String oldPrice;
        private String discountPrice;
        private String buyIntegral;
        private String xiangcha;
        private String yiDui;

        public String getId() {
            return id;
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
