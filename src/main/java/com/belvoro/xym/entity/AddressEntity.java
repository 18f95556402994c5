/*
 * Carries one saved address, with every value a String: userName, userPhone, region, inAddress and
 * the isDefault flag.
 */
package com.belvoro.xym.entity;

/**
 * A saved address, loaded for editing.
 */
public class AddressEntity {

    private String userName;
    private String userPhone;
    private String region;
    private String inAddress;
    private String isDefault;

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getRegion() {
        return region;
    }

    public String getInAddress() {
        return inAddress;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
