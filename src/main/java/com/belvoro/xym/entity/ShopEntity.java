/*
 * Holds the parsed shop page as four independent lists, each with its own entry type: activities
 * with nested item lists, first-level categories, a richer item list with timing and coupon
 * values, and a short item list with two prices. Every field is private with only a getter and no
 * constructor or setter, so values come only by reflection, such as a JSON mapper, and a missing
 * key leaves its field null. Getters return the stored lists themselves rather than copies, so a
 * caller that changes one changes the entity.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * Shop home page: specials, categories, group buy and free projects.
 */
public class ShopEntity {

    /**
     * Each list can be null on its own, so a screen that shows all four must check each before
     * reading its size.
     */
    private List<Type1Bean> type1;
    private List<FirstListBean> firstList;
    private List<Type3Bean> type3;
    private List<Type2Bean> type2;

    public List<Type1Bean> getType1() {
        return type1;
    }

    public List<FirstListBean> getFirstList() {
        return firstList;
    }

    public List<Type3Bean> getType3() {
        return type3;
    }

    public List<Type2Bean> getType2() {
        return type2;
    }

    /**
     * A category entry with only an id, a label and an icon value.
     */
    public static class FirstListBean {

        private String ID;
        private String firstLabel;
        private String icon;

        public String getID() {
            return ID;
        }

        public String getFirstLabel() {
            return firstLabel;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * Groups items under one activity: activityName, icon and activityId describe the group, and
     * list holds its items, which can be null or empty.
     */
    public static class Type1Bean {

        private String activityName;
        private String icon;
        /**
         * Written as Type1Bean.ListBean to name the nested class; inside Type1Bean the plain name
         * ListBean means the same type.
         */
        private List<Type1Bean.ListBean> list;
        private String activityId;

        public String getActivityName() {
            return activityName;
        }

        public String getIcon() {
            return icon;
        }

        public List<Type1Bean.ListBean> getList() {
            return list;
        }

        public String getActivityId() {
            return activityId;
        }

        /**
         * One item of an activity; it shares price and buy fields with Type2Bean but has no
         * timing, coupon or icon values.
         */
        public static class ListBean {

            private String name;
            private String photo;
            private String buyType;
            private String advanceCharge;
            private String status1;
            private String activityType;
            private String discountPrice;
            private String oldPrice;
            private String price;
            private String ID;

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public String getBuyType() {
                return buyType;
            }

            public String getAdvanceCharge() {
                return advanceCharge;
            }

            public String getStatus1() {
                return status1;
            }

            public String getActivityType() {
                return activityType;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getOldPrice() {
                return oldPrice;
            }

            public String getPrice() {
                return price;
            }

            public String getID() {
                return ID;
            }
        }
    }

    /**
     * The widest entry of the page: besides the item and price values it carries a time window,
     * coupon terms and three icon values, all as text.
     */
    public static class Type2Bean {

        private String status1;
        private String activityId;
        private String ID;
        private String photo;
        private String name;
        private String activitySale;
        private String buyType;
        private String advanceCharge;
        private String discountPrice;
        private String oldPrice;
        private String price;
        private String groupNumber;
        /**
         * Begin and end times are text, so any countdown or comparison must parse them first; this
         * class keeps no remaining time of its own.
         */
        private String beginTime;
        private String endTime;
        private String isCoupon;
        private String useCondition;
        private String couponPrice;
        private String isDiary;
        private String tgIcon;
        private String rjfIcon;
        private String yhqIcon;

        public String getStatus1() {
            return status1;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getID() {
            return ID;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getActivitySale() {
            return activitySale;
        }

        public String getBuyType() {
            return buyType;
        }

        public String getAdvanceCharge() {
            return advanceCharge;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getGroupNumber() {
            return groupNumber;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIsCoupon() {
            return isCoupon;
        }

        public String getUseCondition() {
            return useCondition;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getIsDiary() {
            return isDiary;
        }

        public String getTgIcon() {
            return tgIcon;
        }

        public String getRjfIcon() {
            return rjfIcon;
        }

        public String getYhqIcon() {
            return yhqIcon;
        }
    }

    /**
     * The smallest item entry: id, photo, name and two prices, with no buy type or status.
     */
    public static class Type3Bean {

        private String ID;
        private String photo;
        private String name;
        private String oldPrice;
        private String discountPrice;

        public String getID() {
            return ID;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }
    }
}
