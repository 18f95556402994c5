package com.belvoro.xym.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog showing a layout of the caller's, which then finds its views with findViewById. Without
 * a theme it has no title and a transparent window; it sits in the middle (80% of the screen wide)
 * or, when fromBottom is true, at the bottom across the full width.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Activity activity, int layoutId) {
        this(activity, layoutId, false);
    }

    public CustomDialog(Activity activity, int layoutId, boolean fromBottom) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (fromBottom) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The theme decides the window's look. */
    public CustomDialog(Activity activity, int layoutId, int themeResId) {
        super(activity, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
    }
}
