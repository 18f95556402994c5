/*
 * Shows a web page whose title, url and optional right-hand label come from Intent extras.
 * initData must run before initView because the title it reads is applied there. initData also
 * wraps the bound web view in InWebView, loads the page and routes in-page link requests to a
 * details screen. Both the toolbar back icon and the hardware back key step back through web
 * history first, and remove the activity only once there is none.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.belvoro.xym.view.InWebView;

public class CommonWebViewActivity extends BaseActivity {

    private InWebView wv;
    private String title = "";
    private String url ="";
    String activity ="";
    @Bind(R.id.commen_webview)
    WebView commonWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_common_webview);
        ButterKnife.bind(this);
        initData();
        initView();
        setView();
    }

    private void initView() {
        setTvTitle(title);
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonWebView.canGoBack()) {
                    commonWebView.goBack();
                } else {
                    ScreenManagerUtils.getInstance().removeActivity(CommonWebViewActivity.this);
                }
            }
        });
    }

    private void initData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        boolean isCookie = getIntent().getBooleanExtra("isCookie",false);
        wv=new InWebView(commonWebView,this);
        // isCookie is false when the extra is absent; when true the page is loaded through the
        // overload that also takes this activity.
        if(isCookie) {
            wv.loadUrl(this,url);
        }else {
            wv.loadUrl(url);
        }
        wv.setCallBack(new InWebView.CallBack() {
            @Override
            public void onIntentClick(String data) {
                // The string handed back by the page is passed on unchanged as the details
                // screen's url extra.
                startActivity(new Intent(CommonWebViewActivity.this,PlasticDetailsActivity.class).putExtra("url",data));
            }
        });
    }

    private void setView() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("right"))) {
            getTvRight().setText(getIntent().getStringExtra("right"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wv!=null){
            wv.myDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat events from a held key are ignored, so one press steps back at most one page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (commonWebView.canGoBack()) {
                commonWebView.goBack();
                return true;
            } else {
                // The event is not consumed here, so after removing the activity it still reaches
                // the default back handling.
                ScreenManagerUtils.getInstance().removeActivity(this);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

}
