/*
 * Describes a first-level item with an ID, an icon string and a label, plus a list of second-level
 * SecondListBean entries. Both classes are Serializable, so a PartBean and its entries can go
 * through Java serialization, which also needs the list object itself to be serializable.
 */
package com.belvoro.xym.entity;

import java.io.Serializable;
import java.util.List;

public class PartBean implements Serializable {

    private String ID;
    private String icon;
    private String firstLabel;
    /**
     * Null until setSecondList runs, since no constructor fills it.
     */
    private List<SecondListBean> secondList;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFirstLabel() {
        return firstLabel;
    }

    public void setFirstLabel(String firstLabel) {
        this.firstLabel = firstLabel;
    }

    public List<SecondListBean> getSecondList() {
        return secondList;
    }

    public void setSecondList(List<SecondListBean> secondList) {
        this.secondList = secondList;
    }

    /**
     * firstId is a plain string; no code here checks it against any PartBean's ID.
     */
    public static class SecondListBean implements Serializable {

        private String ID;
        private String introduce;
        private String secondLabel;
        private String firstId;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getSecondLabel() {
            return secondLabel;
        }

        public void setSecondLabel(String secondLabel) {
            this.secondLabel = secondLabel;
        }

        public String getFirstId() {
            return firstId;
        }

        public void setFirstId(String firstId) {
            this.firstId = firstId;
        }

        public SecondListBean() {
        }

        /**
         * Sets only secondLabel; ID, introduce and firstId stay null.
         */
        public SecondListBean(String secondLabel) {
            this.secondLabel = secondLabel;
        }

        /**
         * Leaves introduce null; only setIntroduce can fill it.
         */
        public SecondListBean(String ID, String secondLabel, String firstId) {
            this.ID = ID;
            this.secondLabel = secondLabel;
            this.firstId = firstId;
        }
    }
}
