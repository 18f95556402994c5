/*
 * Groups a title, a more flag and a list of MyClassifyEntity, fixed at construction since there
 * are no setters.
 */
package com.belvoro.xym.entity;

import java.util.ArrayList;

public class MyInfoEntity {
    private String title;
    private boolean isHaveMore;
    private ArrayList<MyClassifyEntity> list;

    public MyInfoEntity(String title, boolean isHaveMore, ArrayList<MyClassifyEntity> list) {
        this.title = title;
        this.isHaveMore = isHaveMore;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHaveMore() {
        return isHaveMore;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show here.
     */
    public ArrayList<MyClassifyEntity> getList() {
        return list;
    }
}
