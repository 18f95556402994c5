package com.belvoro.xym.entity;

import java.io.Serializable;

/**
 * A label that can be put on a post or diary.
 */
public class TagBean implements Serializable {

    private String ID;
    private String content;

    public TagBean() {
    }

    public TagBean(String content, String ID) {
        this.content = content;
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public String getContent() {
        return content;
    }
}
