/*
 * Collects what the home page shows in four independent, read-only lists: label tabs, banners,
 * promo modules and the shortcut grid. Any list that was never filled stays null, so callers must
 * check each one on its own. FirstListBean is the only element type that can also be built in
 * code, through its three-value constructor.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * The home page: label tabs, banners, promo modules and the shortcut grid.
 */
public class HomeMessageEntity {

    private List<FirstListBean> firstList;
    private List<BannerListBean> bannerList;
    private List<MokuaiListBean> mokuaiList;
    private List<DaohangListBean> daohangList;

    public List<FirstListBean> getFirstList() {
        return firstList;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<MokuaiListBean> getMokuaiList() {
        return mokuaiList;
    }

    public List<DaohangListBean> getDaohangList() {
        return daohangList;
    }

    public static class FirstListBean {

        private String id;
        private String icon;
        private String firstLabel;

        /**
         * Declaring this constructor removes the implicit no-argument one, so code that creates a
         * tab must pass id, icon and label together.
         */
        public FirstListBean(String id, String icon, String firstLabel) {
            this.id = id;
            this.icon = icon;
            this.firstLabel = firstLabel;
        }

        public String getId() {
            return id;
        }

        public String getFirstLabel() {
            return firstLabel;
        }
    }

    public static class BannerListBean {

        private String title;
        private String photo;
        private String link;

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
     * A promo module: valInt picks the target screen, valStr1 is the target id, valStr the image.
     */
    public static class MokuaiListBean {

        private String ID;
        // passed on as the post screen's int "type" extra
        private int type;
        private String valInt;
        private String valStr;
        private String valStr1;
        private String isOn;
        private String activityType;
        private String activityStatus;

        public String getID() {
            return ID;
        }

        /**
         * type is a primitive int, so a module that never received it reads as 0 rather than null,
         * unlike the String fields beside it.
         */
        public int getType() {
            return type;
        }

        public String getValInt() {
            return valInt;
        }

        public String getValStr() {
            return valStr;
        }

        public String getValStr1() {
            return valStr1;
        }

        public String getIsOn() {
            return isOn;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getActivityStatus() {
            return activityStatus;
        }
    }

    public static class DaohangListBean {

        // sort key, a decimal number
        private String valChar;
        private String valStr;
        private String valText;

        /**
         * Compared as text, "10" sorts before "9", so ordering the grid by this key must parse it
         * first; Double.parseDouble gives 9.0 before 10.0.
         */
        public String getValChar() {
            return valChar;
        }

        public String getValStr() {
            return valStr;
        }

        public String getValText() {
            return valText;
        }
    }
}
