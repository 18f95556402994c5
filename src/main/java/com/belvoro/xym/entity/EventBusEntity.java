package com.belvoro.xym.entity;

/**
 * Tells the diary tab at this position to load a page of diaries of label id.
 */
public class EventBusEntity {

    private int position;
    private String id;
    private int page;

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    public int getPage() {
        return page;
    }
}
