/*
 * Models one response as a tree of plain beans: a single BookBean at the top, lists of
 * DiaryListBean and PicListBean entries beside it, and a list of LabelListBean inside BookBean.
 * Each class only stores and returns values. No method computes, validates or copies anything, so
 * a getter hands back the same list reference its setter stored, and changes made through it show
 * up in the entity. Unset fields keep Java defaults: null for objects and lists, and 0.0f for the
 * float star fields. Callers must therefore null-check the lists before iterating.
 */
package com.belvoro.xym.entity;

import java.util.List;

public class BookDetailsEntity {

    /**
     * Top-level record; it stays null until setBook is called, so getBook can return null.
     */
    private BookBean book;
    /**
     * Diary entries are kept in the order they were supplied; nothing here sorts them, even though
     * each entry carries a rownum and a day.
     */
    private List<DiaryListBean> diaryList;
    /**
     * Picture entries are kept as given; an empty list and a null list are different states that
     * callers must each handle.
     */
    private List<PicListBean> picList;

    public BookBean getBook() {
        return book;
    }

    public void setBook(BookBean book) {
        this.book = book;
    }

    public List<DiaryListBean> getDiaryList() {
        return diaryList;
    }

    public void setDiaryList(List<DiaryListBean> diaryList) {
        this.diaryList = diaryList;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    /**
     * Flat record of the top-level item. Its four rating fields are floats while evalStar is a
     * String, so this class never combines the two kinds, and a caller comparing them must convert
     * evalStar first.
     */
    public static class BookBean {

        /**
         * Unset star ratings read as 0.0f, which callers cannot tell apart from a real zero
         * rating.
         */
        private float specialtyStar;
        private float serviceStar;
        private String docPhoto;
        /**
         * createDate is plain text; no date parsing or format checking happens here.
         */
        private String createDate;
        private String docId;
        private String userName;
        private String id;
        /**
         * Held as a String rather than a number, so it is not checked against the size of
         * diaryList; a caller needing arithmetic must parse it and handle text that is not
         * numeric.
         */
        private String diaryCount;
        private float environmentStar;
        private String proName;
        private String level;
        private String userId;
        private String userPhoto;
        private String projectId;
        private float effectStar;
        /**
         * The price is kept as text; this class applies no rounding or currency handling.
         */
        private String discountPrice;
        private String projectPhoto;
        private String relation;
        /**
         * labels is a single String, while labelList below holds structured entries; the class
         * keeps both independently and never derives one from the other.
         */
        private String labels;
        private String activityType;
        private String zhiwei;
        private String evalStar;
        private String docName;
        private String status1;
        /**
         * Structured labels nested under the book; null until setLabelList is called.
         */
        private List<LabelListBean> labelList;

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBean> labelList) {
            this.labelList = labelList;
        }

        public String getDocName() {
            return docName;
        }

        public void setDocName(String docName) {
            this.docName = docName;
        }

        public String getEvalStar() {
            return evalStar;
        }

        public void setEvalStar(String evalStar) {
            this.evalStar = evalStar;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getProjectPhoto() {
            return projectPhoto;
        }

        public void setProjectPhoto(String projectPhoto) {
            this.projectPhoto = projectPhoto;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public float getEffectStar() {
            return effectStar;
        }

        public void setEffectStar(float effectStar) {
            this.effectStar = effectStar;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDiaryCount() {
            return diaryCount;
        }

        public void setDiaryCount(String diaryCount) {
            this.diaryCount = diaryCount;
        }

        public float getEnvironmentStar() {
            return environmentStar;
        }

        public void setEnvironmentStar(float environmentStar) {
            this.environmentStar = environmentStar;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDocId() {
            return docId;
        }

        public void setDocId(String docId) {
            this.docId = docId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public float getSpecialtyStar() {
            return specialtyStar;
        }

        public void setSpecialtyStar(float specialtyStar) {
            this.specialtyStar = specialtyStar;
        }

        public String getDocPhoto() {
            return docPhoto;
        }

        public void setDocPhoto(String docPhoto) {
            this.docPhoto = docPhoto;
        }

        public float getServiceStar() {
            return serviceStar;
        }

        public void setServiceStar(float serviceStar) {
            this.serviceStar = serviceStar;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getStatus1() {
            return status1;
        }

        public void setStatus1(String status1) {
            this.status1 = status1;
        }

        /**
         * Has the same four fields as GetDiaryInfoEntity.LabelListBean but is a separate nested
         * type, so an instance of one cannot be passed where the other is expected.
         */
        public static class LabelListBean {

            private String createDate;
            /**
             * isHot is a String, not a boolean, so callers compare its text rather than testing it
             * directly.
             */
            private String isHot;
            /**
             * Uppercase ID with getID/setID, unlike the lowercase id used in BookBean and
             * DiaryListBean.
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

    /**
     * One diary entry. Every field is held as a String, including counts such as comments, zans,
     * hits and picCount, so totals need parsing before any arithmetic.
     */
    public static class DiaryListBean {

        private String createDate;
        private String id;
        private String comments;
        private String zans;
        /**
         * zaned and zans are separate Strings; nothing here keeps one consistent with the other.
         */
        private String zaned;
        private String status;
        private String hits;
        /**
         * picCount is stored separately from picStr, and nothing here checks that the two agree.
         */
        private String picCount;
        private String day;
        /**
         * rownum and day are text values, and this class does not use them to order the list.
         */
        private String rownum;
        private String content;
        /**
         * picStr is one String; any parsing of it is left to the caller.
         */
        private String picStr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getZans() {
            return zans;
        }

        public void setZans(String zans) {
            this.zans = zans;
        }

        public String getZaned() {
            return zaned;
        }

        public void setZaned(String zaned) {
            this.zaned = zaned;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getPicCount() {
            return picCount;
        }

        public void setPicCount(String picCount) {
            this.picCount = picCount;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getPicStr() {
            return picStr;
        }

        public void setPicStr(String picStr) {
            this.picStr = picStr;
        }
    }

    /**
     * One picture record with the same fields as GetDiaryInfoEntity.PicListBean, but a distinct
     * type, so converting between them means copying each field.
     */
    public static class PicListBean {

        private String createDate;
        private String urlPath;
        private String userPhotos;
        /**
         * urlMarkPath is held beside urlPath; neither is derived from the other.
         */
        private String urlMarkPath;
        private String ID;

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
}
