/*
 * Three getter-only values; picList stays null unless set, so guard it before iterating.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * Pre-operation data of a diary: project, doctor and photos.
 */
public class PreoperativeInfoEntity {

    private String name;
    private String doctorName;
    private List<PicListBean> picList;

    public String getName() {
        return name;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    /**
     * Same two fields as PhotoListBean but a separate type, so a PhotoListBean cannot be passed
     * where a PicListBean is expected.
     */
    public static class PicListBean {

        private String id;
        private String urlPath;

        public String getId() {
            return id;
        }

        public String getUrlPath() {
            return urlPath;
        }
    }
}
