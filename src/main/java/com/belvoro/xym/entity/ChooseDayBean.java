/*
 * Holds one int day, defaulting to 0, beside the Strings id and proDate. Nothing here parses
 * proDate or ties it to day, so callers must keep the two consistent.
 */
package com.belvoro.xym.entity;

public class ChooseDayBean {
   private int day;
   private String id;
   private String proDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProDate() {
        return proDate;
    }

    public void setProDate(String proDate) {
        this.proDate = proDate;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
