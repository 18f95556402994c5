/*
 * Opens an encyclopedia detail page in a web view. initView takes the id from the url extra, or
 * from the thirdId extra when url is empty or absent. It then loads the detail page for that id
 * through InWebView.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.utils.LogUtils;
import com.belvoro.xym.view.InWebView;
import com.belvoro.xym.view.NestingListView;

public class PlasticDetailsActivity extends BaseActivity {

    @Bind(R.id.plastic_details_sv)
    ScrollView plastic_details_sv;
    @Bind(R.id.plastic_details_web)
    WebView plasticDetailsWeb;
    @Bind(R.id.plastic_details_lv)
    NestingListView plasticDetailsLv;
    private String thirdId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_plastic_details);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("整形百科");
        initView();
    }

    private void initView() {
        LogUtils.logE("=====", getIntent().getStringExtra("url"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            // Keeps the text between the first "=" and the next "&": for "a?id=42&b=1", split("=")
            // gives "42&b" at index 1 and split("&") leaves "42".
            thirdId = getIntent().getStringExtra("url").split("=")[1].split("&")[0];
        } else {
            // Without a url, the id is taken directly from the thirdId extra.
            thirdId = getIntent().getStringExtra("thirdId");
        }
        // The id goes in as the page's query value.
        new InWebView(plasticDetailsWeb, this).loadUrl(this, "https://www.app-service.example/api/html//baikeDetail?id=" + thirdId);
    }
}
