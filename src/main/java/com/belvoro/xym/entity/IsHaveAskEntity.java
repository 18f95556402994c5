package com.belvoro.xym.entity;

/**
 * Whether an unfinished consultation exists: isHava 0 means yes, and recordId names it.
 */
public class IsHaveAskEntity {

    private int isHava;
    private String recordId;

    public int getIsHava() {
        return isHava;
    }

    public String getRecordId() {
        return recordId;
    }
}
