/*
 * Holds the parsed list of levels; each entry's values are read-only text, including isbuyed, so a
 * caller compares strings rather than booleans and must handle null when a key is missing.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * Member levels that can be bought.
 */
public class VipListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String photo;
        private String isbuyed;
        private String levelCondition;
        private String price;
        private String ID;

        public String getPhoto() {
            return photo;
        }

        public String getIsbuyed() {
            return isbuyed;
        }

        public String getLevelCondition() {
            return levelCondition;
        }

        public String getPrice() {
            return price;
        }

        public String getID() {
            return ID;
        }
    }
}
