package com.belvoro.xym.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading dialog: a spinner on a dark rounded square. It cannot be cancelled by the user; the
 * code that shows it dismisses it when the request ends.
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        int size = (int) (80 * density);
        FrameLayout box = new FrameLayout(activity);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xAA000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(size / 2, size / 2, Gravity.CENTER));
        setContentView(box, new FrameLayout.LayoutParams(size, size));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(size, size);
        setCancelable(false);
    }
}
