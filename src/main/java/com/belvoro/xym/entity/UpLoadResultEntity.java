/*
 * Plain holder for one upload result record, with an id, name, diary count, dates and several
 * status strings, each with a getter and setter.
 */
package com.belvoro.xym.entity;

public class UpLoadResultEntity {

    private String id;
    private String name;
    /**
     * diaryCount is the only int field, so it reads 0 rather than null when never set and cannot
     * tell unset from zero.
     */
    private int diaryCount;
    private String createDate;
    /**
     * isUpload and isAllPublished are text, not boolean, so checks on them compare strings, and
     * null means unset.
     */
    private String isUpload;
    /**
     * whenDay and whenDayId are set separately; nothing here keeps them matching.
     */
    private String whenDay;
    private String whenDayId;
    private String isAllPublished;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDiaryCount() {
        return diaryCount;
    }

    public void setDiaryCount(int diaryCount) {
        this.diaryCount = diaryCount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }

    public String getWhenDay() {
        return whenDay;
    }

    public void setWhenDay(String whenDay) {
        this.whenDay = whenDay;
    }

    public String getWhenDayId() {
        return whenDayId;
    }

    public void setWhenDayId(String whenDayId) {
        this.whenDayId = whenDayId;
    }

    public String getIsAllPublished() {
        return isAllPublished;
    }

    public void setIsAllPublished(String isAllPublished) {
        this.isAllPublished = isAllPublished;
    }
}
