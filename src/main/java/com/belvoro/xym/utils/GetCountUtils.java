package com.belvoro.xym.utils;

/**
 * Short form of a count for display: "9999" stays, "12345" -> "1.2万"; not a number -> "0".
 */
public class GetCountUtils {

    public static String getCount(String count) {
        long value;
        try {
            value = Long.parseLong(count.trim());
        } catch (Exception e) {
            return "0";
        }
        if (value < 10000) {
            return String.valueOf(value);
        }
        return (value / 1000) / 10 + "." + (value / 1000) % 10 + "万";
    }
}
