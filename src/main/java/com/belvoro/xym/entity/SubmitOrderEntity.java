package com.belvoro.xym.entity;

/**
 * A submitted order: its id and total.
 */
public class SubmitOrderEntity {

    private String orderId;
    private String total;

    public String getOrderId() {
        return orderId;
    }

    public String getTotal() {
        return total;
    }
}
