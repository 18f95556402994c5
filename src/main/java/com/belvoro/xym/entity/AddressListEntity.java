/*
 * Holds one page of the user's addresses. Each DataBean has the same fields as AddressEntity plus
 * the ID that identifies it, and only getters.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * One page of the user's addresses.
 */
public class AddressListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The address's identifier, the one field AddressEntity lacks.
         */
        private String ID;
        private String userName;
        private String userPhone;
        private String region;
        private String inAddress;
        // "1" marks the default address
        private String isDefault;

        public String getID() {
            return ID;
        }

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
}
