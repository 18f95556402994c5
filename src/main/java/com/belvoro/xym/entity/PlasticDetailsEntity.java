/*
 * Carries one detail record: the paging fields count, pageNo and pageSize, a list of
 * HomeDiaryEntity.BookListBean, and many descriptive string fields. It is a plain holder with a
 * getter and setter per field and only the implicit constructor, so every field starts null until
 * set. Unlike PersonInfoEntity, it is not Serializable.
 */
package com.belvoro.xym.entity;

import java.util.List;

public class PlasticDetailsEntity {

    /**
     * The paging fields are boxed Long, so a missing value stays null, and unboxing it, as in
     * pageNo + 1, throws NullPointerException.
     */
    private Long count;
    private Long pageNo;
    private Long pageSize;
    /**
     * The element type ties this class to HomeDiaryEntity.BookListBean, so changes to that nested
     * class change what this list holds.
     */
    private List<HomeDiaryEntity.BookListBean> bookList;
    private String id;
    private String features;
    private String preoperativeBrocade;
    private String aftoperativeBrocade;
    /**
     * isHot is text rather than boolean, so checks on it compare strings.
     */
    private String isHot;
    private String reminder;
    /**
     * priceRange is a single string; nothing here splits it into bounds.
     */
    private String priceRange;
    private String introduce;
    private String fitPeopel;
    private String thirdLabel;
    private String fkId;
    private String operationPrinciple;
    private String treatmentInstructions;
    /**
     * projectArchives, like the other text fields, is stored exactly as given, with no trimming or
     * validation.
     */
    private String projectArchives;

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getPreoperativeBrocade() {
        return preoperativeBrocade;
    }

    public void setPreoperativeBrocade(String preoperativeBrocade) {
        this.preoperativeBrocade = preoperativeBrocade;
    }

    public String getProjectArchives() {
        return projectArchives;
    }

    public void setProjectArchives(String projectArchives) {
        this.projectArchives = projectArchives;
    }

    /**
     * Returns the boxed value, possibly null; compare it with equals or check for null before
     * unboxing.
     */
    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public String getTreatmentInstructions() {
        return treatmentInstructions;
    }

    public void setTreatmentInstructions(String treatmentInstructions) {
        this.treatmentInstructions = treatmentInstructions;
    }

    public Long getPageSize() {
        return pageSize;
    }

    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getFitPeopel() {
        return fitPeopel;
    }

    public void setFitPeopel(String fitPeopel) {
        this.fitPeopel = fitPeopel;
    }

    public String getFkId() {
        return fkId;
    }

    public void setFkId(String fkId) {
        this.fkId = fkId;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getThirdLabel() {
        return thirdLabel;
    }

    public void setThirdLabel(String thirdLabel) {
        this.thirdLabel = thirdLabel;
    }

    public String getAftoperativeBrocade() {
        return aftoperativeBrocade;
    }

    public void setAftoperativeBrocade(String aftoperativeBrocade) {
        this.aftoperativeBrocade = aftoperativeBrocade;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperationPrinciple() {
        return operationPrinciple;
    }

    public void setOperationPrinciple(String operationPrinciple) {
        this.operationPrinciple = operationPrinciple;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public Long getPageNo() {
        return pageNo;
    }

    public void setPageNo(Long pageNo) {
        this.pageNo = pageNo;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    /**
     * Returns the stored list itself, or null if never set, so callers that iterate must check
     * first.
     */
    public List<HomeDiaryEntity.BookListBean> getBookList() {
        return bookList;
    }

    /**
     * Stores the caller's list without copying, so later changes by the caller appear here.
     */
    public void setBookList(List<HomeDiaryEntity.BookListBean> bookList) {
        this.bookList = bookList;
    }
}
