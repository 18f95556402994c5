/*
 * Collects the values of one submission as strings: a product, optional coupon and card ids,
 * payment, discount, used integral and tail money. It is Serializable and holds no logic, and
 * every field stays null until its setter runs.
 */
package com.belvoro.xym.entity;

import java.io.Serializable;

public class SubmitEntity implements Serializable {
    private String productId;
    /**
     * userCouponId and userCardId are independent; nothing here stops both or neither being set.
     */
    private String userCouponId;
    /**
     * payment, discount, usedintegral and tailMoney are text, so any sum across them needs parsing
     * and null handling first.
     */
    private String payment;
    private String userCardId;
    private String discount;
    private String usedintegral;
    private String tailMoney;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getUserCardId() {
        return userCardId;
    }

    public void setUserCardId(String userCardId) {
        this.userCardId = userCardId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getUsedintegral() {
        return usedintegral;
    }

    public void setUsedintegral(String usedintegral) {
        this.usedintegral = usedintegral;
    }

    public String getTailMoney() {
        return tailMoney;
    }

    public void setTailMoney(String tailMoney) {
        this.tailMoney = tailMoney;
    }
}
