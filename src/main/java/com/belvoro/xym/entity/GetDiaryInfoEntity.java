/*
 * Holds one diary record: text fields, an int whenDay, and two nested lists for pictures and
 * labels. Values are only stored and returned. No method parses dates, links whenDay to whenDayId
 * or copies the lists, so getters hand back the same references the setters received.
 */
package com.belvoro.xym.entity;

import java.util.List;

public class GetDiaryInfoEntity {

    private String createDate;
    private String content;
    /**
     * symptomRecord1, 2 and 3 are three independent Strings; nothing enforces filling them in
     * order.
     */
    private String symptomRecord1;
    private String projectName;
    private String symptomRecord2;
    /**
     * whenDay is an int defaulting to 0, so an unset value looks like day 0; whenDayId is a
     * separate String that nothing here keeps in step with it.
     */
    private int whenDay;
    private String symptomRecord3;
    private String whenDayId;

    /**
     * Null until setPicList is called; check it before iterating.
     */
    private List<PicListBean> picList;

    /**
     * Null until setLabelList is called, likewise.
     */
    private List<LabelListBean> labelList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSymptomRecord2() {
        return symptomRecord2;
    }

    public void setSymptomRecord2(String symptomRecord2) {
        this.symptomRecord2 = symptomRecord2;
    }

    public String getSymptomRecord3() {
        return symptomRecord3;
    }

    public void setSymptomRecord3(String symptomRecord3) {
        this.symptomRecord3 = symptomRecord3;
    }

    public String getWhenDayId() {
        return whenDayId;
    }

    public void setWhenDayId(String whenDayId) {
        this.whenDayId = whenDayId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getSymptomRecord1() {
        return symptomRecord1;
    }

    public void setSymptomRecord1(String symptomRecord1) {
        this.symptomRecord1 = symptomRecord1;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getWhenDay() {
        return whenDay;
    }

    public void setWhenDay(int whenDay) {
        this.whenDay = whenDay;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    /**
     * Has the same five fields as BookDetailsEntity.PicListBean but is a separate type, so one
     * cannot be assigned to the other without copying fields.
     */
    public static class PicListBean {
        private String createDate;
        /**
         * userPhotos is one String beside urlPath and urlMarkPath; none is derived from another.
         */
        private String userPhotos;
        private String urlPath;
        private String ID;
        private String urlMarkPath;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUrlPath() {
            return urlPath;
        }

        public void setUrlPath(String urlPath) {
            this.urlPath = urlPath;
        }

        public String getUserPhotos() {
            return userPhotos;
        }

        public void setUserPhotos(String userPhotos) {
            this.userPhotos = userPhotos;
        }

        public String getUrlMarkPath() {
            return urlMarkPath;
        }

        public void setUrlMarkPath(String urlMarkPath) {
            this.urlMarkPath = urlMarkPath;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }

    /**
     * Mirrors BookDetailsEntity.BookBean.LabelListBean field for field, yet is its own class, so
     * lists of the two are not interchangeable.
     */
    public static class LabelListBean {

        private String createDate;
        /**
         * isHot is text, so callers compare its contents rather than testing a boolean.
         */
        private String isHot;
        /**
         * Uppercase ID with getID/setID, matching the other nested beans here.
         */
        private String ID;
        private String content;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIsHot() {
            return isHot;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}
