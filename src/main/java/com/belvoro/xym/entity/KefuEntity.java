/*
 * Wraps the customer-service contact in a single user object. It holds name, photo, phoneNumber,
 * weixinNumber and huanxinId, all read-only text.
 */
package com.belvoro.xym.entity;

/**
 * The customer-service contact.
 */
public class KefuEntity {

    /**
     * This stays null when no user was supplied, so reading any contact value needs a null check
     * first.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private String name;
        private String photo;
        private String phoneNumber;
        private String weixinNumber;
        private String huanxinId;

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getWeixinNumber() {
            return weixinNumber;
        }

        public String getHuanxinId() {
            return huanxinId;
        }
    }
}
