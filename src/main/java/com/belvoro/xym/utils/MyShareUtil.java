/*
 * Builds a web-page share when constructed: a dialog lists four targets, and the chosen one is
 * shared through Umeng's ShareAction with a listener that toasts success, failure or cancel.
 * activity hosts the dialog and the share; context builds the thumbnail and the toasts.
 */
package com.belvoro.xym.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web page: creating it asks the user for a platform, then shares title, text and link
 * (with imageUrl as thumbnail when given) and toasts the outcome.
 */
public class MyShareUtil {

    /**
     * Parallel to PLATFORMS: the dialog's item index picks the platform at the same index, so both
     * arrays must keep the same order and length.
     */
    private static final String[] NAMES = {"微信好友", "微信朋友圈", "QQ好友", "QQ空间"};
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};

    public MyShareUtil(Activity activity, Activity context, String title, String text, String url) {
        // No imageUrl, so the page is shared without a thumbnail.
        this(activity, context, title, text, url, null);
    }

    public MyShareUtil(final Activity activity, final Activity context, String title, String text, String url, String imageUrl) {
        final UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        if (imageUrl != null) {
            web.setThumb(new UMImage(context, imageUrl));
        }
        final UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Toasts go through ToastUtils' application-context instance rather than the
                // screen.
                ToastUtils.getInstance(context).showMessage("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.getInstance(context).showMessage("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.getInstance(context).showMessage("分享取消");
            }
        };
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, e.g. 2 shares to SHARE_MEDIA.QQ.
                        new ShareAction(activity).withMedia(web).setPlatform(PLATFORMS[which]).setCallback(listener).share();
                    }
                })
                .show();
    }
}
