/*
 * Builds a confirmation dialog in code: a white rounded panel with a centered message, a thin
 * divider and a row of two equal buttons split by a vertical divider. The constructor assembles
 * everything and puts a dismiss handler on the cancel button only; the ok button does nothing
 * until the caller attaches a listener through getTvOk. The caller then shows the Dialog returned
 * by getDialog.
 */
package com.belvoro.xym.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation dialog: a message with a cancel and an ok button. The caller shows it through
 * getDialog() and sets the ok listener; cancel closes the dialog unless the caller sets its own.
 */
public class DialogCommon {

    private final Dialog dialog;
    private final TextView tvOk;
    private final TextView tvCancel;

    public DialogCommon(Context context, String message, String okText) {
        // Sizes below are in dp and are multiplied by density to get pixels, e.g. an 8 dp corner
        // radius at density 3 becomes 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        dialog = new Dialog(context);
        // Must come before setContentView at the end of the constructor, because a window feature
        // cannot be requested once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setTextSize(16);
        tvMessage.setTextColor(0xFF333333);
        tvMessage.setGravity(Gravity.CENTER);
        int pad = (int) (24 * density);
        tvMessage.setPadding(pad, pad, pad, pad);
        root.addView(tvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A one-pixel divider (pixels, not dp), drawn by the grey background from line.
        root.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        tvCancel = button(context, "取消", 0xFF999999);
        tvOk = button(context, okText, 0xFFFF5A7E);
        // Both buttons have width 0 and weight 1, so they split the 44 dp row equally around the
        // 1-pixel vertical divider.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        buttons.addView(line(context), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(tvOk, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        // Default only: a caller can replace it through getTvCancel to run its own code on cancel.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        // The window background is made transparent so only the rounded panel shows, and the width
        // is 80% of the screen, e.g. 1080 px becomes 864 px.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private static View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        return line;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public TextView getTvOk() {
        return tvOk;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }
}
