/*
 * Getter-only data for one page of records, whose fields are all strings, including count and
 * money, so any arithmetic or formatting has to parse them first, as DateUtils.formatPrice does.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * One page of consumption records.
 */
public class ConsumeDetailsListEntity {

    /**
     * No constructor or setter assigns this list, so it can be null; check for that before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String photo;
        private String count;
        private String money;
        private String isProject;
        private String isAll;

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCount() {
            return count;
        }

        public String getMoney() {
            return money;
        }

        public String getIsProject() {
            return isProject;
        }

        public String getIsAll() {
            return isAll;
        }
    }
}
