package com.belvoro.xym.utils;

import android.app.Activity;
import android.content.Intent;

import com.belvoro.xym.activity.LoginActivity;

/**
 * Login gate for actions that need an account.
 */
public class IsLoginUtil {

    /**
     * True when logged in ("isLogin" is "1"); otherwise opens LoginActivity and returns false.
     */
    public static boolean isLogin(Activity activity) {
        if ("1".equals(SPUtils.getPreference(activity, "isLogin"))) {
            return true;
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
        return false;
    }
}
