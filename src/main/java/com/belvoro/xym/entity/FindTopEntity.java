/*
 * Collects four independent lists in one response: banners, two article lists and doctors, each
 * with its own small record type. Any of the four can be null when absent, so each needs its own
 * check, and an empty list and a null one are different cases.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * The discover page: banners, articles and doctors.
 */
public class FindTopEntity {

    private List<BannerListBean> bannerList;
    private List<NewArticleListBean> newArticleList;
    private List<HotArticleListBean> hotArticleList;
    private List<DoctorListBean> doctorList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<NewArticleListBean> getNewArticleList() {
        return newArticleList;
    }

    public List<HotArticleListBean> getHotArticleList() {
        return hotArticleList;
    }

    public List<DoctorListBean> getDoctorList() {
        return doctorList;
    }

    /**
     * link is a plain string with no parsing or validation here.
     */
    public static class BannerListBean {

        private String ID;
        private String title;
        private String photo;
        private String link;

        public String getID() {
            return ID;
        }

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * NewArticleListBean and HotArticleListBean have the same fields but are separate types, so
     * one cannot be passed where the other is expected.
     */
    public static class NewArticleListBean {

        private String ID;
        private String title;

        public String getID() {
            return ID;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class HotArticleListBean {

        private String ID;
        private String title;

        public String getID() {
            return ID;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Uses docId rather than ID. skillInProId is kept as a single unparsed string.
     */
    public static class DoctorListBean {

        private String docId;
        private String name;
        private String photo;
        private String skillInProId;

        public String getDocId() {
            return docId;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSkillInProId() {
            return skillInProId;
        }
    }
}
