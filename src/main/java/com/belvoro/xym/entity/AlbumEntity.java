package com.belvoro.xym.entity;

import java.util.List;

/**
 * A user's photo album: relative image paths.
 */
public class AlbumEntity {

    private List<String> photoStr;

    public List<String> getPhotoStr() {
        return photoStr;
    }
}
