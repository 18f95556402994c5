/*
 * Carries a row position and five strings (relation, zaned, zans, comments and rownum), all given
 * at construction and changeable by setters. Unlike UpdateListEvent, it has no type or noteId.
 */
package com.belvoro.xym.entity;

public class UpdateDetailsEvent {
    /**
     * position is an int index with no range check, so receivers must bound it before using it on
     * a list.
     */
    private int position;
    private String relation;
    private String zaned;
    private String zans;
    private String comments;
    /**
     * rownum is a string, separate from the int position; both are carried as given.
     */
    private String rownum;

    public UpdateDetailsEvent(int position, String relation, String zaned, String zans, String comments, String rownum) {
        this.position = position;
        this.relation = relation;
        this.zaned = zaned;
        this.zans = zans;
        this.comments = comments;
        this.rownum = rownum;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getZaned() {
        return zaned;
    }

    public void setZaned(String zaned) {
        this.zaned = zaned;
    }

    public String getZans() {
        return zans;
    }

    public void setZans(String zans) {
        this.zans = zans;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }
}
