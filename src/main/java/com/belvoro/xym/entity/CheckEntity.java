/*
 * Pairs a fixed label, set once in the constructor, with a checked state that setCheck can flip,
 * so a list of these keeps each box's selection.
 */
package com.belvoro.xym.entity;

/**
 * A named check box in a local list.
 */
public class CheckEntity {

    private String name;
    private boolean check;

    public CheckEntity(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
