/*
 * Read-only holder for a second-level team's two order-money totals and member rows, with no
 * setters, so unset fields stay null.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * The user's second-level team: order totals and members.
 */
public class MySecondTeamEntity {

    private String teamDoneOrderMoney;
    private String teamPreOrderMoney;
    /**
     * Same element type as MyThirdTeamEntity's list, so code written for those rows also takes
     * these.
     */
    private List<MyFirstTeamEntity.FirstTeamListBean> secondTeamList;

    public String getTeamDoneOrderMoney() {
        return teamDoneOrderMoney;
    }

    public String getTeamPreOrderMoney() {
        return teamPreOrderMoney;
    }

    public List<MyFirstTeamEntity.FirstTeamListBean> getSecondTeamList() {
        return secondTeamList;
    }
}
