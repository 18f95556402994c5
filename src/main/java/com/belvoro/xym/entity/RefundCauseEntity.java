/*
 * Pairs a list of selectable reasons with the order's refund figures. Every class here is
 * Serializable, so the whole object can go through Java serialization if the List instances can
 * too. Only each reason's sel flag has a setter, so selection state lives in the rows themselves.
 */
package com.belvoro.xym.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Refund reasons to pick from and the order's refund state.
 */
public class RefundCauseEntity implements Serializable {

    private List<RefundCauseBean> refundCause;
    private OrderDetailsBean orderDetails;

    public List<RefundCauseBean> getRefundCause() {
        return refundCause;
    }

    public OrderDetailsBean getOrderDetails() {
        return orderDetails;
    }

    public static class OrderDetailsBean implements Serializable {

        private String refundStatus;
        private String refundSum;
        private String payment;

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getRefundSum() {
            return refundSum;
        }

        public String getPayment() {
            return payment;
        }
    }

    public static class RefundCauseBean implements Serializable {

        private String valText;
        /**
         * A primitive boolean, false until setSel runs. Nothing here clears the other rows, so
         * keeping only one reason selected is up to the caller.
         */
        private boolean sel;

        public String getValText() {
            return valText;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
