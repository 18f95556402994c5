/*
 * Holds an order settlement as one Serializable object graph: the product rows, the delivery
 * address, the buyer's nickName and phone, and the freight, all as text. The top-level fields and
 * the address have no setters, so they keep the values they were loaded with. Each ProductBean has
 * setters for its coupon, card, point, subtotal and payment fields, so a caller can record choices
 * on the same rows before passing the graph on. Java serialization walks every non-transient
 * field, so every object reachable from product, address, userCoupon and userCard must be
 * serializable at run time, or writing the entity throws NotSerializableException.
 */
package com.belvoro.xym.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The settlement of an order before it is submitted. The screen writes its choices (coupon,
 * card, amounts) into the product rows and hands the whole entity on.
 */
public class FirmOrderEntity implements Serializable {

    /**
     * The field is declared as the List interface, so whether it serializes depends on the
     * concrete list stored here; standard lists such as ArrayList are Serializable.
     */
    private List<ProductBean> product;
    private AddressBean address;
    private String nickName;
    private String phone;
    /**
     * Freight is text like the money fields in each row, so adding it to a product amount needs
     * parsing first, and it stays null until a value is supplied.
     */
    private String freight;

    public List<ProductBean> getProduct() {
        return product;
    }

    public AddressBean getAddress() {
        return address;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getFreight() {
        return freight;
    }

    /**
     * There are no setters and no constructor beyond the implicit one, so these values can only
     * come from code that writes the private fields directly.
     */
    public static class AddressBean implements Serializable {

        private String ID;
        private String userName;
        private String userPhone;
        private String region;
        private String inAddress;

        public String getID() {
            return ID;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getRegion() {
            return region;
        }

        public String getInAddress() {
            return inAddress;
        }
    }

    /**
     * One product row of the order. The fields from ID through advanceCharge, plus userCoupon,
     * have no setters and keep their loaded values. activityType, the selectCoupon and selectCard
     * fields, isCard, userCard, cardType, allIntegral, subtotal, advance and arrive all have
     * setters, so these are the values that can change after loading.
     */
    public static class ProductBean implements Serializable {

        private String ID;
        private String type;
        private String name;
        private String photo;
        private String amount;
        private String oldPrice;
        private String discountPrice;
        private String discount;
        private String buyIntegral;
        private String buyType;
        private String sendType;
        private String status1;
        private String activityType;
        private String advanceCharge;
        /**
         * This list has no setter; the chosen entry is held separately in the three selectCoupon
         * fields, which stay null until set.
         */
        private List<UserCouponBean> userCoupon;
        /**
         * The three coupon selection fields are set one at a time, so changing the coupon means
         * setting all three together; otherwise the row mixes values from two coupons.
         */
        private String selectCouponId;
        private String selectCouponMan;
        private String selectCouponJian;
        private String isCard;
        // only its size is read
        private List<Object> userCard;
        private String cardType;
        /**
         * Like the coupon fields, the selectCard fields are set one by one, so clearing or
         * changing a card choice means resetting every one of them, including stage, price and
         * free part.
         */
        private String selectCardId;
        private String selectCardName;
        private String selectCardDiscount;
        private String selectCardStage;
        private String selectCardPrice;
        private String selectCardFreePart;
        private String allIntegral;
        /**
         * Subtotal, advance and arrive are stored exactly as written by the caller, and nothing
         * here derives them from amount, price, coupon or card. Whatever computes them must keep
         * them consistent with those fields.
         */
        private String subtotal;
        private String advance;
        private String arrive;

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

        public String getAmount() {
            return amount;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public String getBuyIntegral() {
            return buyIntegral;
        }

        public String getBuyType() {
            return buyType;
        }

        public String getSendType() {
            return sendType;
        }

        public String getStatus1() {
            return status1;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getAdvanceCharge() {
            return advanceCharge;
        }

        public List<UserCouponBean> getUserCoupon() {
            return userCoupon;
        }

        public String getSelectCouponId() {
            return selectCouponId;
        }

        public void setSelectCouponId(String selectCouponId) {
            this.selectCouponId = selectCouponId;
        }

        public String getSelectCouponMan() {
            return selectCouponMan;
        }

        public void setSelectCouponMan(String selectCouponMan) {
            this.selectCouponMan = selectCouponMan;
        }

        public String getSelectCouponJian() {
            return selectCouponJian;
        }

        public void setSelectCouponJian(String selectCouponJian) {
            this.selectCouponJian = selectCouponJian;
        }

        public String getIsCard() {
            return isCard;
        }

        public void setIsCard(String isCard) {
            this.isCard = isCard;
        }

        public List<Object> getUserCard() {
            return userCard;
        }

        public void setUserCard(List<Object> userCard) {
            this.userCard = userCard;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getSelectCardId() {
            return selectCardId;
        }

        public void setSelectCardId(String selectCardId) {
            this.selectCardId = selectCardId;
        }

        public String getSelectCardName() {
            return selectCardName;
        }

        public void setSelectCardName(String selectCardName) {
            this.selectCardName = selectCardName;
        }

        public String getSelectCardDiscount() {
            return selectCardDiscount;
        }

        public void setSelectCardDiscount(String selectCardDiscount) {
            this.selectCardDiscount = selectCardDiscount;
        }

        public String getSelectCardStage() {
            return selectCardStage;
        }

        public void setSelectCardStage(String selectCardStage) {
            this.selectCardStage = selectCardStage;
        }

        public String getSelectCardPrice() {
            return selectCardPrice;
        }

        public void setSelectCardPrice(String selectCardPrice) {
            this.selectCardPrice = selectCardPrice;
        }

        public String getSelectCardFreePart() {
            return selectCardFreePart;
        }

        public void setSelectCardFreePart(String selectCardFreePart) {
            this.selectCardFreePart = selectCardFreePart;
        }

        public String getAllIntegral() {
            return allIntegral;
        }

        public void setAllIntegral(String allIntegral) {
            this.allIntegral = allIntegral;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public String getAdvance() {
            return advance;
        }

        public void setAdvance(String advance) {
            this.advance = advance;
        }

        public String getArrive() {
            return arrive;
        }

        public void setArrive(String arrive) {
            this.arrive = arrive;
        }

        /**
         * A coupon record with no setters. It is reachable from the row's list, so it must be
         * serializable or writing the whole entity would fail.
         */
        public static class UserCouponBean implements Serializable {

            private String ID;
            private String name;
            private String price;
            private String useCondition;
            private String timeStr;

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
        }
    }
}
