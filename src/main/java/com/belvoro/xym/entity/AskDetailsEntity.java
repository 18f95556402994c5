/*
 * Carries twelve String fields of a consultation as the server returns them. There is a getter for
 * each field and no setters, so only code that sets fields directly, such as a JSON parser, can
 * fill it.
 */
package com.belvoro.xym.entity;

/**
 * A consultation request being edited, as the server keeps it.
 */
public class AskDetailsEntity {

    private String cureWay;
    private String priceNorm;
    private String medicalHistory;
    private String greatHistory;
    /**
     * cateGorys and cateGorysIds each arrive as a single string; any splitting into separate
     * categories is left to the caller.
     */
    private String cateGorys;
    private String cateGorysIds;
    private String firstDict;
    private String plastiCundergo;
    private String plasticGorys;
    private String medicine;
    private String allergy;
    private String question;

    public String getCureWay() {
        return cureWay;
    }

    public String getPriceNorm() {
        return priceNorm;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public String getGreatHistory() {
        return greatHistory;
    }

    public String getCateGorys() {
        return cateGorys;
    }

    public String getCateGorysIds() {
        return cateGorysIds;
    }

    public String getFirstDict() {
        return firstDict;
    }

    public String getPlastiCundergo() {
        return plastiCundergo;
    }

    public String getPlasticGorys() {
        return plasticGorys;
    }

    public String getMedicine() {
        return medicine;
    }

    public String getAllergy() {
        return allergy;
    }

    public String getQuestion() {
        return question;
    }
}
