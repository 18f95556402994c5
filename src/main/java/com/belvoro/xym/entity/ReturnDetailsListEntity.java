/*
 * A list of stage rows, each holding date, money, status and stage as getter-only Strings, in the
 * order the list holds them.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * The cash-back stages of one order.
 */
public class ReturnDetailsListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String returnDate;
        private String money;
        private String status;
        /**
         * stage is text, so sort it numerically only after parsing: as Strings, "10" sorts before
         * "2".
         */
        private String stage;

        public String getReturnDate() {
            return returnDate;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getStage() {
            return stage;
        }
    }
}
