/*
 * Carries one membership level's data as strings: name, photo, price, type, level condition,
 * creation date and ID, plus three numbered price and percent pairs. Values are stored and
 * returned exactly as given, with no parsing or checking, so any arithmetic on prices or percents
 * must first convert the text and handle null for fields that were never set.
 */
package com.belvoro.xym.entity;

public class VipEntity {

    private String createDate;
    private String name;
    private String photo;
    private String price;
    private String dtype;
    private String levelCondition;
    /**
     * The one, two and three fields form parallel pairs, each holding a price and a percent; each
     * field is set and read on its own, so nothing keeps the two halves of a pair consistent.
     */
    private String onePrice;
    private String onePercent;
    private String twoPrice;
    private String twoPercent;
    private String threePrice;
    private String threePercent;
    private String ID;

    /**
     * isbuyed can be read through getIsbuyed but has no setter here, so it stays null unless it is
     * filled without one.
     */
    private String isbuyed;

    public String getIsbuyed() {
        return isbuyed;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDtype() {
        return dtype;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }

    public String getLevelCondition() {
        return levelCondition;
    }

    public void setLevelCondition(String levelCondition) {
        this.levelCondition = levelCondition;
    }

    public String getOnePrice() {
        return onePrice;
    }

    public void setOnePrice(String onePrice) {
        this.onePrice = onePrice;
    }

    public String getOnePercent() {
        return onePercent;
    }

    public void setOnePercent(String onePercent) {
        this.onePercent = onePercent;
    }

    public String getTwoPrice() {
        return twoPrice;
    }

    public void setTwoPrice(String twoPrice) {
        this.twoPrice = twoPrice;
    }

    public String getTwoPercent() {
        return twoPercent;
    }

    public void setTwoPercent(String twoPercent) {
        this.twoPercent = twoPercent;
    }

    public String getThreePrice() {
        return threePrice;
    }

    public void setThreePrice(String threePrice) {
        this.threePrice = threePrice;
    }

    public String getThreePercent() {
        return threePercent;
    }

    public void setThreePercent(String threePercent) {
        this.threePercent = threePercent;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
