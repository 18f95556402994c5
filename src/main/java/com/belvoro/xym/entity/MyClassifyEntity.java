/*
 * Holds one entry made of a tv string, an optional num string, an optional int icon and an
 * optional Intent, filled through overloaded constructors and plain setters. Each constructor sets
 * only the fields it names. The rest keep Java defaults: null for num, tv and intent, and 0 for
 * icon.
 */
package com.belvoro.xym.entity;

import android.content.Intent;

public class MyClassifyEntity {
    private String num;
    private String tv;
    private int icon;
    private Intent intent;

    public MyClassifyEntity(String num, String tv) {
        this.num = num;
        this.tv = tv;
    }

    public MyClassifyEntity(String num, String tv, Intent intent) {
        this.num = num;
        this.tv = tv;
        this.intent = intent;
    }

    /**
     * The int in second place separates this overload from the (String, String) one, so passing
     * the icon second and the text third picks it.
     */
    public MyClassifyEntity(String num, int icon, String tv) {
        this.num = num;
        this.tv = tv;
        this.icon = icon;
    }

    public MyClassifyEntity(String num, int icon, String tv, Intent intent) {
        this.num = num;
        this.tv = tv;
        this.icon = icon;
        this.intent = intent;
    }

    /**
     * Leaves num null, so callers of getNum must handle null for entries built here or by the next
     * overload.
     */
    public MyClassifyEntity(int icon, String tv) {
        this.tv = tv;
        this.icon = icon;
    }

    public MyClassifyEntity(int icon, String tv, Intent intent) {
        this.tv = tv;
        this.icon = icon;
        this.intent = intent;
    }

    public String getNum() {
        return num;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTv() {
        return tv;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
