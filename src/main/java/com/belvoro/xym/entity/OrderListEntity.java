/*
 * Holds one page of orders as DataBean rows, each carrying its OrderListItemEntity lines, money
 * and status fields, and btn1 and btn2. Rows are Serializable, and so are their item lines. Five
 * fields have setters (payMoney, orderState, redState, btn1 and btn2); the rest are getter-only.
 */
package com.belvoro.xym.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's orders.
 */
public class OrderListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Java serialization of a row also writes its list, whose elements are Serializable, but the
     * List instance itself must be a serializable implementation too.
     */
    public static class DataBean implements Serializable {

        private List<OrderListItemEntity> list;
        private String ID;
        private String total;
        private String type;
        private String indentNum;
        private String activityType;
        /**
         * Held as text with a setter, so a new amount must be formatted as a String before it is
         * stored.
         */
        private String payMoney;
        private String refundStatus;
        private String sendType;
        private String orderStatus;
        /**
         * Separate from orderStatus: setOrderState changes only this field, so getOrderStatus
         * keeps its original value.
         */
        private String orderState;
        /**
         * A primitive boolean, so it is false unless something sets it.
         */
        private boolean redState;
        private String btn1;
        private String btn2;
        private String sendStatus;
        private String isEvaluate;

        public List<OrderListItemEntity> getList() {
            return list;
        }

        public String getID() {
            return ID;
        }

        public String getTotal() {
            return total;
        }

        public String getType() {
            return type;
        }

        public String getIndentNum() {
            return indentNum;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getSendType() {
            return sendType;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public boolean isRedState() {
            return redState;
        }

        public void setRedState(boolean redState) {
            this.redState = redState;
        }

        public String getBtn1() {
            return btn1;
        }

        public void setBtn1(String btn1) {
            this.btn1 = btn1;
        }

        public String getBtn2() {
            return btn2;
        }

        public void setBtn2(String btn2) {
            this.btn2 = btn2;
        }

        public String getSendStatus() {
            return sendStatus;
        }

        public String getIsEvaluate() {
            return isEvaluate;
        }
    }
}
