/*
 * Wraps a single PersonalBean under getPersonal. Every figure inside is a String and nothing has a
 * setter, so the page reads values as given, and a null personal leaves nothing to show.
 */
package com.belvoro.xym.entity;

/**
 * Figures shown on the personal centre page.
 */
public class PersonalCenterEntity {

    private PersonalBean personal;

    public PersonalBean getPersonal() {
        return personal;
    }

    public static class PersonalBean {

        /**
         * isMember is a String, so a membership check is a text comparison that must allow null.
         */
        private String isMember;
        private String photo;
        private String nickName;
        private String memberLevel;
        /**
         * balance is text: show it as given, or parse it to BigDecimal before any arithmetic.
         */
        private String balance;
        /**
         * diary through order arrive as Strings, so "3" and "4" add to 7 only after
         * Integer.parseInt; added as text they give "34".
         */
        private String diary;
        private String note;
        private String follow;
        private String fans;
        private String comment;
        private String zan;
        private String reward;
        private String message;
        private String order;

        public String getIsMember() {
            return isMember;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMemberLevel() {
            return memberLevel;
        }

        public String getBalance() {
            return balance;
        }

        public String getDiary() {
            return diary;
        }

        public String getNote() {
            return note;
        }

        public String getFollow() {
            return follow;
        }

        public String getFans() {
            return fans;
        }

        public String getComment() {
            return comment;
        }

        public String getZan() {
            return zan;
        }

        public String getReward() {
            return reward;
        }

        public String getMessage() {
            return message;
        }

        public String getOrder() {
            return order;
        }
    }
}
