package com.belvoro.xym.entity;

/**
 * An uploaded photo: its id and path.
 */
public class PhotoListBean {

    private String id;
    private String urlPath;

    public String getId() {
        return id;
    }

    public String getUrlPath() {
        return urlPath;
    }
}
