/*
 * Holds one page of the user's consultations. Each AskListBean carries status, categories, date, a
 * refusal text, the requesting user as a nested UserBean, and the doctor as flat fields. All
 * values are Strings read through getters.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * One page of the user's consultations.
 */
public class AskListEntity {

    private List<AskListBean> askList;

    public List<AskListBean> getAskList() {
        return askList;
    }

    public static class AskListBean {

        private String ID;
        /**
         * The status is a String; this class does not interpret it.
         */
        private String askStatus;
        private String cateGorys;
        private String createDate;
        private String refusedContent;
        /**
         * The only nested object here, and it carries just a nickname.
         */
        private UserBean user;
        /**
         * The doctor's id, name, photo and position are flat fields rather than a nested object.
         */
        private String doctorId;
        private String doctorName;
        private String doctorPhoto;
        private String positionName;
        private String relation;

        public String getID() {
            return ID;
        }

        public String getAskStatus() {
            return askStatus;
        }

        public String getCateGorys() {
            return cateGorys;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getRefusedContent() {
            return refusedContent;
        }

        public UserBean getUser() {
            return user;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorPhoto() {
            return doctorPhoto;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getRelation() {
            return relation;
        }
    }

    /**
     * Declared on the outer class rather than inside AskListBean, but used only as AskListBean's
     * user.
     */
    public static class UserBean {

        private String nickName;

        public String getNickName() {
            return nickName;
        }
    }
}
