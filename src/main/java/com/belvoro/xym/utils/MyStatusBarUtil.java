package com.belvoro.xym.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belvoro.xym.R;

/**
 * Status bar drawn over the content in a given colour, for screens whose header runs under it.
 */
public class MyStatusBarUtil {

    /**
     * Makes the status bar colour (0 = transparent) and lays the content under it; offsetView (the
     * header) gets the status bar height as extra top padding, once.
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, View offsetView, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
        if (offsetView != null && offsetView.getTag(R.id.base_rl_title) == null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            offsetView.setPadding(offsetView.getPaddingLeft(), offsetView.getPaddingTop() + height,
                    offsetView.getPaddingRight(), offsetView.getPaddingBottom());
            // Marks the view as offset (the key is just a unique app id).
            offsetView.setTag(R.id.base_rl_title, true);
        }
    }
}
