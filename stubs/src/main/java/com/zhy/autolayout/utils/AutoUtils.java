// Stand-in for autolayout's AutoUtils (com.zhy.autolayout.utils): the views keep the sizes their
// layouts give them, so auto() leaves them as they are.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void auto(View view) {
    }
}
