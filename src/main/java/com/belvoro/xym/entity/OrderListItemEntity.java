/*
 * One order line as getter-only Strings: name, photo, type fields, amounts, quantity, ids and
 * refund state. It is Serializable so it can be written inside the serializable order classes, and
 * any new field must be serializable too.
 */
package com.belvoro.xym.entity;

import java.io.Serializable;

/**
 * One product or project line of an order.
 */
public class OrderListItemEntity implements Serializable {

    private String name;
    private String productPhoto;
    private String type;
    private String buyType;
    /**
     * advanceCharge, price, quantity and payment are all Strings, so any sum over lines needs each
     * value parsed. A null value throws in Integer.parseInt or in the BigDecimal constructor.
     */
    private String advanceCharge;
    private String price;
    private String quantity;
    private String ID;
    private String productId;
    private String payment;
    private String refundStatus;
    private String activityType;

    public String getName() {
        return name;
    }

    public String getProductPhoto() {
        return productPhoto;
    }

    public String getType() {
        return type;
    }

    public String getBuyType() {
        return buyType;
    }

    public String getAdvanceCharge() {
        return advanceCharge;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getID() {
        return ID;
    }

    public String getProductId() {
        return productId;
    }

    public String getPayment() {
        return payment;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getActivityType() {
        return activityType;
    }
}
