package com.belvoro.xym.utils;

/**
 * Input checks.
 */
public class RegexUtils {

    /**
     * An 11-digit mainland mobile number starting with 1 and 3-9.
     */
    public static boolean isMobilePhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 6-16 letters and digits, with at least one of each.
     */
    public static boolean isPWD(String password) {
        return password != null && password.matches("(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}");
    }
}
