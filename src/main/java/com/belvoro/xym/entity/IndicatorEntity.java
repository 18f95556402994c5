/*
 * Lists the label tabs of a list screen, each a read-only pair of id and display name, kept in the
 * order the list was filled.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * Label tabs of a list screen.
 */
public class IndicatorEntity {

    private List<FirstListBean> firstList;

    public List<FirstListBean> getFirstList() {
        return firstList;
    }

    public static class FirstListBean {

        private String firstId;
        private String firstName;

        public String getFirstId() {
            return firstId;
        }

        public String getFirstName() {
            return firstName;
        }
    }
}
