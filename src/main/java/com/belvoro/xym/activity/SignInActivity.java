/*
 * Screen that shows the lucky-draw sign-in page in a WebView wrapped by InWebView, with a
 * title-bar link to an activity-rules page. Back navigation from both the title-bar back icon and
 * the hardware back key first steps back through the web history and leaves the screen only when
 * none is left. onDestroy releases the wrapper.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.belvoro.xym.view.InWebView;

/**
 * 签到抽奖
 */
public class SignInActivity extends BaseActivity {
    @Bind(R.id.sign_in_wv)
    WebView signInWv;
    private InWebView wv;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        initTitle();
        // Created after ButterKnife.bind because it needs the bound WebView.
        wv = new InWebView(signInWv, this);
        url = "https://www.app-server.example/api/html/luck";
        // The fixed URL has no "?", so this yields ".../api/html/luck?isMobile=true"; a URL that
        // already had a query would get "&isMobile=true" instead.
        if (url.contains("?")) {
            url += "&isMobile=true";
        } else {
            url += "?isMobile=true";
        }

        wv.loadUrl(this, url);
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("签到抽奖");
        getTvRight().setText("活动规则");
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rules page in CommonWebViewActivity, passing title, url and
                // isCookie=true as extras.
                startActivity(new Intent(SignInActivity.this, CommonWebViewActivity.class).putExtra("title", "活动规则")
                        .putExtra("url", "https://www.app-server.example/api/html/activityRules").putExtra("isCookie", true));
            }
        });
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back in web history while any is left; otherwise removes this activity
                // through ScreenManagerUtils.
                if (signInWv.canGoBack()) {
                    signInWv.goBack();
                } else {
                    ScreenManagerUtils.getInstance().removeActivity(SignInActivity.this);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wv != null) {
            wv.myDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first key-down of a held back key acts.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (signInWv.canGoBack()) {
                signInWv.goBack();
                return true;
            }
            // Falls through to super.onKeyDown after the removal, so the default back handling
            // also runs.
            ScreenManagerUtils.getInstance().removeActivity(SignInActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
