/*
 * Holds a parsed page of withdrawal records; each keeps date, amount and status as read-only text,
 * and getData returns the stored list, which is null when the key is missing.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * A page of withdrawal records.
 */
public class WithDrawDetailsEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String createDate;
        private String withdrawMoney;
        private String withdrawStatus;

        public String getCreateDate() {
            return createDate;
        }

        public String getWithdrawMoney() {
            return withdrawMoney;
        }

        public String getWithdrawStatus() {
            return withdrawStatus;
        }
    }
}
