/*
 * Shows the details of one ask record passed in as JSON: the doctor's name, position and photo, a
 * follow toggle image, and a web view that loads the given url. The relation field holds the
 * toggle state. Clicking the image calls Follow with that state, and on success both the state and
 * its image flip. The back button returns RESULT_OK, which makes InquisitionActivity reload its
 * list.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.AskListEntity;
import com.belvoro.xym.mymethod.Follow;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.InWebView;

public class InquisitionDetailActivity extends BaseActivity {
    @Bind(R.id.inquisition_detail_cimg_head)
    CircleImageView cimgHead;
    @Bind(R.id.inquisition_detail_tv_name)
    TextView tvName;
    @Bind(R.id.inquisition_detail_tv_level)
    TextView tvLevel;
    @Bind(R.id.inquisition_detail_img_identification)
    ImageView imgIdentification;
    @Bind(R.id.inquisition_detail_web_inquiry_scheme)
    WebView webInquiryScheme;
    /**
     * url and bean come from the launching intent. relation holds the record's relation value,
     * with an empty value treated as 0.
     */
    private String url = "", relation, bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_inquisition_detail);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("问诊详情");
        url = getIntent().getStringExtra("url");
        bean = getIntent().getStringExtra("bean");
        // bean is the Gson JSON written by InquisitionActivity, so it is parsed back into the same
        // bean class.
        final AskListEntity.AskListBean askListBean = new Gson().fromJson(bean, AskListEntity.AskListBean.class);
        tvName.setText(askListBean.getDoctorName());
        relation = askListBean.getRelation();
        // An empty or missing relation becomes 0. Any value other than 0 or 1 leaves the image as
        // the layout set it.
        if (TextUtils.isEmpty(relation)) relation = "0";
        if (TextUtils.equals(relation,"0")){
            imgIdentification.setImageResource(R.mipmap.button_attention);
        }else if (TextUtils.equals(relation,"1")){
            imgIdentification.setImageResource(R.mipmap.button_cancel);
        }
        tvLevel.setText(askListBean.getPositionName());
        // The photo path is joined to a host prefix, and the same placeholder image shows while
        // loading and on error.
        Glide.with(InquisitionDetailActivity.this).load("https://www.health-app.example" + askListBean.getDoctorPhoto()).apply(new RequestOptions().error(R.mipmap.head_96_96).placeholder(R.mipmap.head_96_96)).into(cimgHead);
        boolean isCookie = getIntent().getBooleanExtra("isCookie", false);
        InWebView inWebView = new InWebView(webInquiryScheme, InquisitionDetailActivity.this);
        // isCookie picks the loadUrl overload that also takes the activity; otherwise the plain
        // overload is used.
        if (isCookie) {
            inWebView.loadUrl(InquisitionDetailActivity.this, url);
        } else {
            inWebView.loadUrl(url);
        }
        imgIdentification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Follow(InquisitionDetailActivity.this, relation, askListBean.getDoctorId(), new Follow.FollowInterface() {
                    @Override
                    public void followSuccess(String message) {
                        ToastUtils.getInstance(InquisitionDetailActivity.this).showMessage(message);
                        // Flips on the state held before the click: 1 becomes 0 and anything else
                        // becomes 1. This keeps relation and the image in step for the next click.
                        if (relation.equals("1")) {
                            imgIdentification.setImageResource(R.mipmap.button_attention);
                            relation="0";
                        } else {
                            imgIdentification.setImageResource(R.mipmap.button_cancel);
                            relation="1";
                        }
                    }
                });
            }
        });
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting RESULT_OK before finishing is what triggers the list reload in
                // InquisitionActivity.onActivityResult.
                setResult(RESULT_OK);
                finishActivity();
            }
        });
    }
}
