/*
 * Shows a modal progress dialog with the package's progress layout; the one-argument constructor
 * falls back to the DialogTheme style.
 */
package com.hyphenate.easeui.http;

import android.app.Dialog;
import android.content.Context;

import com.hyphenate.easeui.R;

public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public MyProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_progress);
        // The back key cannot dismiss it, so callers must call dismiss themselves.
        setCancelable(false);
    }
}
