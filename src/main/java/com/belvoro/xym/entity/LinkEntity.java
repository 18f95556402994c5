/*
 * Holds one link card as Serializable text fields that a caller fills through setters. Each field
 * is set on its own and starts null, so a card built without calling a setter carries null for
 * that field. Every field is a String, so the object serializes with no further conditions on its
 * contents. title, decribe, link and imgUrl have getters for reading the card back.
 */
package com.belvoro.xym.entity;

import java.io.Serializable;

/**
 * A link card sent into the chat from a detail page.
 */
public class LinkEntity implements Serializable {

    private String title;
    private String decribe;
    private String link;
    private String imgUrl;
    private String pid;
    private String photo;
    private String type;
    private String activityType;
    private String status;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDecribe(String decribe) {
        this.decribe = decribe;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getDecribe() {
        return decribe;
    }

    public String getLink() {
        return link;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
