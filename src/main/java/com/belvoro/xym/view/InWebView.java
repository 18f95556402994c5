package com.belvoro.xym.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Sets up a screen's WebView for the app's html pages: JavaScript on, links open in the same
 * WebView, and a script bridge "android" whose onIntentClick(url) hands a url to the CallBack.
 */
public class InWebView {

    public interface CallBack {
        void onIntentClick(String data);
    }

    private final WebView webView;
    private final Activity activity;
    private CallBack callBack;

    public InWebView(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new Bridge(), "android");
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** Loads the page with the session: the app's HTTP cookies for url are given to the WebView first. */
    public void loadUrl(Activity activity, String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            List<Cookie> cookies = OkHttpUtils.getInstance().getOkHttpClient().cookieJar().loadForRequest(httpUrl);
            for (Cookie cookie : cookies) {
                cookieManager.setCookie(url, cookie.toString());
            }
            cookieManager.flush();
        }
        webView.loadUrl(url);
    }

    /** Called from the screen's onDestroy. */
    public void myDestroy() {
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    private class Bridge {
        @JavascriptInterface
        public void onIntentClick(final String data) {
            // Script calls arrive on a background thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onIntentClick(data);
                    }
                }
            });
        }
    }
}
