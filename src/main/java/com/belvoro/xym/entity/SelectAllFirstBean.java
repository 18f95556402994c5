/*
 * A label with id, icon and text, built either empty or through the three-argument constructor.
 */
package com.belvoro.xym.entity;

/**
 * A first-level label, used as a tab.
 */
public class SelectAllFirstBean {

    private String firstLabel;
    private String icon;
    private String id;

    public SelectAllFirstBean() {
    }

    /**
     * Arguments come in the order id, icon, firstLabel, not the field order; all three are
     * Strings, so swapping two still compiles.
     */
    public SelectAllFirstBean(String id, String icon, String firstLabel) {
        this.id = id;
        this.icon = icon;
        this.firstLabel = firstLabel;
    }

    public String getFirstLabel() {
        return firstLabel;
    }

    public String getId() {
        return id;
    }
}
