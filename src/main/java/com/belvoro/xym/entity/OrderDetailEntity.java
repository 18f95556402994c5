/*
 * Splits one order's detail into three parts: the OrderBean with its item lines and money fields,
 * a hospital's phone and address, and a String read through getIs. OrderBean and its
 * OrderListItemEntity lines are Serializable, while the outer object and HospitalBean are not.
 * Only btn1 and btn2 can be changed after creation.
 */
package com.belvoro.xym.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One order with its items and the hospital that serves it.
 */
public class OrderDetailEntity {

    private OrderBean order;
    /**
     * Named is and held as a String, so any test on it is a text comparison that must allow null.
     */
    private String is;
    private HospitalBean hospital;

    public OrderBean getOrder() {
        return order;
    }

    public String getIs() {
        return is;
    }

    public HospitalBean getHospital() {
        return hospital;
    }

    /**
     * Not Serializable, unlike OrderBean, so it cannot be serialized together with the order.
     */
    public static class HospitalBean {

        private String phone;
        private String companyAddress;

        public String getPhone() {
            return phone;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }
    }

    /**
     * Shares many fields with OrderListEntity.DataBean but is a separate type, so a list row
     * cannot be used as this without copying. No serialVersionUID is declared, so adding or
     * removing a field changes the computed one, and copies serialized earlier stop reading.
     */
    public static class OrderBean implements Serializable {

        private List<OrderListItemEntity> list;
        private String ID;
        private String total;
        /**
         * btn1 and btn2 are the only OrderBean fields with setters, which makes them the only ones
         * Java code can rewrite in place.
         */
        private String btn1;
        private String btn2;
        private String indentNum;
        private String sendType;
        private String type;
        private String userName;
        private String phone;
        private String address;
        private String sumProduct;
        private String createDate;
        private String orderStatus;
        private String sendStatus;
        private String isEvaluate;
        private String tailTotal;

        public List<OrderListItemEntity> getList() {
            return list;
        }

        public String getID() {
            return ID;
        }

        public String getTotal() {
            return total;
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

        public String getIndentNum() {
            return indentNum;
        }

        public String getSendType() {
            return sendType;
        }

        public String getType() {
            return type;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getSumProduct() {
            return sumProduct;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getSendStatus() {
            return sendStatus;
        }

        public String getIsEvaluate() {
            return isEvaluate;
        }

        public String getTailTotal() {
            return tailTotal;
        }
    }
}
