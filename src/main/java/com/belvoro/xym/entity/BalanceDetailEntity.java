/*
 * Holds one page of balance changes. Each DataBean carries type, isPay, changeMoney and createDate
 * as Strings through getters.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * One page of balance changes.
 */
public class BalanceDetailEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String type;
        private String isPay;
        /**
         * The amount is a String, so callers must parse it before doing any arithmetic.
         */
        private String changeMoney;
        private String createDate;

        public String getType() {
            return type;
        }

        public String getIsPay() {
            return isPay;
        }

        public String getChangeMoney() {
            return changeMoney;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
