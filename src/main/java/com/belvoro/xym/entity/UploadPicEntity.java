package com.belvoro.xym.entity;

import java.io.File;

/**
 * A picture slot: the chosen local file and its path.
 */
public class UploadPicEntity {

    private String picPath;
    private File picFile;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public File getPicFile() {
        return picFile;
    }

    public void setPicFile(File picFile) {
        this.picFile = picFile;
    }
}
