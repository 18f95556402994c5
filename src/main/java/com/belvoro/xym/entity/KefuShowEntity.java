/*
 * Carries one text flag through a single get/set pair; it reads back null until set.
 */
package com.belvoro.xym.entity;

public class KefuShowEntity {

    private String isShow;

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }


}
