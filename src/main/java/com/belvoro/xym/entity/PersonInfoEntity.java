/*
 * Holds a person's profile fields as plain strings, with getters and setters and no logic. It is
 * Serializable, so it can be passed whole wherever Java serialization is used, and every field
 * starts null until its setter runs.
 */
package com.belvoro.xym.entity;

import java.io.Serializable;

public class PersonInfoEntity implements Serializable {

    /**
     * fansNumber, followNumber, integral and age are text, so any arithmetic or ordering on them
     * needs parsing first and must handle null or non-numeric values.
     */
    private String fansNumber;
    private String photo;
    private String projectStr;
    private String integral;
    private String nickName;
    /**
     * isFollow is a String, not a boolean, so tests on it compare text, and null means it was
     * never set.
     */
    private String isFollow;
    private String sign;
    private String followNumber;
    /**
     * sex is free text too; nothing here limits its values.
     */
    private String sex;
    private String areaName;
    private String age;

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getFollowNumber() {
        return followNumber;
    }

    public void setFollowNumber(String followNumber) {
        this.followNumber = followNumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getFansNumber() {
        return fansNumber;
    }

    public void setFansNumber(String fansNumber) {
        this.fansNumber = fansNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getProjectStr() {
        return projectStr;
    }

    public void setProjectStr(String projectStr) {
        this.projectStr = projectStr;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
