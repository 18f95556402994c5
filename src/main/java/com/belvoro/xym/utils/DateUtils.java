package com.belvoro.xym.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Date and money formatting.
 */
public class DateUtils {

    /**
     * E.g. 12.5 -> "12.50".
     */
    public static String twoDecimal(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A numeric string with two decimals, e.g. "12.5" -> "12.50"; empty -> "0.00".
     */
    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0.00";
        }
        return twoDecimal(new BigDecimal(price));
    }

    /**
     * A numeric string rounded to two decimals without trailing zeros, e.g. "198.79999" -> "198.8".
     */
    public static String deletePrice(String price) {
        return new BigDecimal(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * The date in seconds since 1970 (0 if it doesn't match the pattern).
     */
    public static long dateToTimeStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
