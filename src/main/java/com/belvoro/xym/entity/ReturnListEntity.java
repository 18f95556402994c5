/*
 * One page of cash-back rows: order number, photo, name, buy time, total, the two progress fields
 * and ID, all getter-only Strings.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * A page of cash-back records.
 */
public class ReturnListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String indentNum;
        private String photo;
        private String name;
        private String buyTime;
        private String totalMoney;
        /**
         * nowNum and byStages are separate Strings, so a label such as "2/6" must be built from
         * both. A fraction needs both values parsed, and a byStages of "0" must be guarded against
         * division by zero.
         */
        private String nowNum;
        private String byStages;
        private String ID;

        public String getIndentNum() {
            return indentNum;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getBuyTime() {
            return buyTime;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getNowNum() {
            return nowNum;
        }

        public String getByStages() {
            return byStages;
        }

        public String getID() {
            return ID;
        }
    }
}
