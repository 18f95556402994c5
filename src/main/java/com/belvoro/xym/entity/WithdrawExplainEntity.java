/*
 * Holds the parsed withdrawal rules as five read-only strings with no nesting; a missing key makes
 * its getter return null, and any day or fee must be parsed by the caller.
 */
package com.belvoro.xym.entity;

/**
 * Withdrawal rules: fee, billing and repayment days.
 */
public class WithdrawExplainEntity {

    private String charge;
    private String billType;
    private String billDay;
    private String repayType;
    private String repayDay;

    public String getCharge() {
        return charge;
    }

    public String getBillType() {
        return billType;
    }

    public String getBillDay() {
        return billDay;
    }

    public String getRepayType() {
        return repayType;
    }

    public String getRepayDay() {
        return repayDay;
    }
}
