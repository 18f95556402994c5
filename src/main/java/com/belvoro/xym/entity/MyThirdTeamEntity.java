/*
 * Read-only holder for a third-level team's two order-money totals and member rows, with no
 * setters, so unset fields stay null.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * The user's third-level team: order totals and members.
 */
public class MyThirdTeamEntity {

    private String teamDoneOrderMoney;
    private String teamPreOrderMoney;
    /**
     * Same element type as MySecondTeamEntity's list, so code written for those rows also takes
     * these.
     */
    private List<MyFirstTeamEntity.FirstTeamListBean> thirdTeamList;

    public String getTeamDoneOrderMoney() {
        return teamDoneOrderMoney;
    }

    public String getTeamPreOrderMoney() {
        return teamPreOrderMoney;
    }

    public List<MyFirstTeamEntity.FirstTeamListBean> getThirdTeamList() {
        return thirdTeamList;
    }
}
