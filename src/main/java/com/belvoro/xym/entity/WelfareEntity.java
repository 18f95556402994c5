package com.belvoro.xym.entity;

/**
 * A welfare filter entry (id and name) with its checked state.
 */
public class WelfareEntity {

    private String id;
    private boolean check;
    private String name;

    public WelfareEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }
}
