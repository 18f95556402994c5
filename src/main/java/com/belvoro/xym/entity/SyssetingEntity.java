/*
 * Holds a parsed list of switch entries; getData returns the list itself, and a missing isOn reads
 * as null rather than "0".
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * System switches; each entry's isOn is "0" or "1".
 */
public class SyssetingEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String isOn;

        public String getIsOn() {
            return isOn;
        }
    }
}
