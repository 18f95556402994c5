/*
 * Carries a row position, a type string, five further strings (relation, zaned, zans, comments and
 * rownum) and an optional noteId. The seven-argument constructor leaves noteId null. The
 * eight-argument one delegates to it and then sets noteId.
 */
package com.belvoro.xym.entity;

public class UpdateListEvent {
    private int position;
    /**
     * type is free text that this class does not check, so receivers decide what each value means.
     */
    private String type;
    private String relation;
    private String zaned;
    private String zans;
    private String comments;
    private String rownum;
    /**
     * The note a "post" event is about. A list patches its row at position only when that row
     * holds this note, as every registered list receives the event.
     */
    private String noteId;

    public UpdateListEvent(int position, String type, String relation, String zaned, String zans, String comments, String rownum) {
        this.position = position;
        this.type = type;
        this.relation = relation;
        this.zaned = zaned;
        this.zans = zans;
        this.comments = comments;
        this.rownum = rownum;
    }

    /**
     * Delegating keeps the seven shared assignments in one place, so a field added there reaches
     * both constructors.
     */
    public UpdateListEvent(int position, String type, String relation, String zaned, String zans, String comments, String rownum, String noteId) {
        this(position, type, relation, zaned, zans, comments, rownum);
        this.noteId = noteId;
    }

    /**
     * Null when the seven-argument constructor was used; with no setter, noteId is fixed once the
     * event is built.
     */
    public String getNoteId() {
        return noteId;
    }

    /**
     * Like the other fields, position is not range-checked here.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
