/*
 * Holds the user's first-level team: two team order totals as text and a list of member rows. Each
 * member row gives profile data, a team count, separate first-, second- and third-level counts,
 * and a done-money total. remarkName is the only member value with a setter, so it is the one that
 * can change after loading.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * The user's first-level team: order totals and members.
 */
public class MyFirstTeamEntity {

    /**
     * Both totals are text, so adding them needs parsing first; for example, Double.parseDouble on
     * "120.5" and "30" gives a sum of 150.5.
     */
    private String teamDoneOrderMoney;
    private String teamPreOrderMoney;
    private List<FirstTeamListBean> firstTeamList;

    public String getTeamDoneOrderMoney() {
        return teamDoneOrderMoney;
    }

    public String getTeamPreOrderMoney() {
        return teamPreOrderMoney;
    }

    public List<FirstTeamListBean> getFirstTeamList() {
        return firstTeamList;
    }

    public static class FirstTeamListBean {

        private String photo;
        private String nickName;
        private String level;
        private String teamNum;
        private String totalDoneMoney;
        private String firstTeamNum;
        private String secondTeamNum;
        private String thirdTeamNum;
        /**
         * This is the only writable member value; a change made through the setter lives in this
         * object alone and leaves nextId and ID untouched.
         */
        private String remarkName;
        private String nextId;
        private String ID;

        public String getPhoto() {
            return photo;
        }

        public String getNickName() {
            return nickName;
        }

        public String getLevel() {
            return level;
        }

        public String getTeamNum() {
            return teamNum;
        }

        public String getTotalDoneMoney() {
            return totalDoneMoney;
        }

        public String getFirstTeamNum() {
            return firstTeamNum;
        }

        public String getSecondTeamNum() {
            return secondTeamNum;
        }

        public String getThirdTeamNum() {
            return thirdTeamNum;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }

        public String getNextId() {
            return nextId;
        }

        public String getID() {
            return ID;
        }
    }
}
