/*
 * Holds a count and a collection flag as a plain bean; count starts at 0, and the flag is a String
 * rather than a boolean.
 */
package com.belvoro.xym.entity;

public class AddCarEntity {
    private int count;
    //是否已收藏
    private String isCollection;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }
}
