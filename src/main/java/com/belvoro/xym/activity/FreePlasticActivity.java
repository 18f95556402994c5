/*
 * Shows a free-treatment activity as tabs. On create it requests the activity's first-level
 * categories, builds one FreePlasticFragment per category into a pager, and links the tab strip to
 * the pager. The customer-service icon checks the stored login flag, then either fetches the
 * service contact or opens the login screen. customerUser fills the contact fields shared with
 * dialogKefu and calls it afterwards. The dialog offers dialing, copying the WeChat id and
 * starting an in-app chat.
 */
package com.belvoro.xym.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.FragmentPagerAdapter;
import com.belvoro.xym.entity.IndicatorEntity;
import com.belvoro.xym.entity.KefuEntity;
import com.belvoro.xym.fragment.FreePlasticFragment;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.hx.ChatActivity;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.view.CustomDialog;

import java.util.Arrays;

public class FreePlasticActivity extends BaseActivity {

    @Bind(R.id.free_plastic_tab)
    XTabLayout freePlasticTab;
    @Bind(R.id.free_plastic_vp)
    ViewPager freePlasticVp;
    private FragmentPagerAdapter mAdapter;
    /**
     * These five contact fields are set together by customerUser's success callback right before
     * dialogKefu reads them; until then they are null.
     */
    private String phone;
    private String wechat;
    private String hxId;
    private String toIcon;
    private String toName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseContentView(R.layout.activity_free_plastic);
        ButterKnife.bind(this);

        setIvBack();
        setTvTitle("免费整形");

        initTab();
    }
    private void initTab() {
        // Tabs come only from the network response; until it arrives, the pager has no adapter.
        okhttpSelectAllFirst();
    }

    public void okhttpSelectAllFirst() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.shop.example/api/xym/product/mallProduct/activityFirst");
        commonOkhttp.putParams("type", "1");
        // The same activity id is also passed to every fragment below, so all pages refer to this
        // one activity.
        commonOkhttp.putParams("activityId", "6e81414906684574b7ffe9c87d5634d4");
        commonOkhttp.putCallback(new MyGenericsCallback<IndicatorEntity>(this) {

            @Override
            public void onSuccess(IndicatorEntity indicatorEntity, int id) {
                super.onSuccess(indicatorEntity, id);
                if (indicatorEntity != null) {
                    // A missing or empty category list hides the tab strip and leaves the pager
                    // without an adapter.
                    if (indicatorEntity.getFirstList() == null || indicatorEntity.getFirstList().size() == 0){
                        freePlasticTab.setVisibility(View.GONE);
                    }
                    else {
                        freePlasticTab.setVisibility(View.VISIBLE);

                        // Titles and ids are parallel arrays: index i in both, and fragment i
                        // below, all describe category i, which keeps each tab label matched to
                        // its page.
                        String[] titles = new String[indicatorEntity.getFirstList().size()];
                        String[] titleIds = new String[indicatorEntity.getFirstList().size()];
                        for (int i = 0; i < indicatorEntity.getFirstList().size(); i++) {
                            titles[i] = indicatorEntity.getFirstList().get(i).getFirstName();
                            titleIds[i] = indicatorEntity.getFirstList().get(i).getFirstId();
                        }

                        Fragment[] fragments = new Fragment[titles.length];
                        for (int i = 0; i < titles.length; i++) {
                            fragments[i] = FreePlasticFragment.newInstance("6e81414906684574b7ffe9c87d5634d4", titleIds[i]);
                        }

                        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments),
                                Arrays.asList(titles));
                        freePlasticVp.setAdapter(mAdapter);

                        // Five or more categories make the tabs scroll (for example, 5 gives
                        // scrollable); four or fewer share the width (for example, 4 gives fixed).
                        if (indicatorEntity.getFirstList().size() > 5 || indicatorEntity.getFirstList().size() == 5){
                            freePlasticTab.setTabMode(XTabLayout.MODE_SCROLLABLE);
                        }
                        else{
                            freePlasticTab.setTabMode(XTabLayout.MODE_FIXED);
                        }

                        // The tab mode is set before linking; setupWithViewPager then creates one
                        // tab per adapter title.
                        freePlasticTab.setupWithViewPager(freePlasticVp);
                    }
                }
            }
        });
        commonOkhttp.Execute();
    }

    @OnClick(R.id.free_plastic_iv_kefu)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.free_plastic_iv_kefu:
                // The stored "isLogin" preference must equal "1" to fetch the contact; any other
                // value sends the user to the login screen.
                if(SPUtils.getPreference(this,"isLogin").equals("1")){
                    customerUser();
                }
                else{
                    startActivity(new Intent(this,LoginActivity.class));
                }
                break;
        }
    }
    private void customerUser() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.shop.example/api/authc/common/customerUser");
        commonOkhttp.putCallback(new MyGenericsCallback<KefuEntity>(this) {
            @Override
            public void onSuccess(KefuEntity loginEntity, int id) {
                super.onSuccess(loginEntity, id);
                // The dialog appears only when the response carries a user; otherwise the tap
                // shows nothing.
                if (loginEntity.getUser() != null) {
                    phone = loginEntity.getUser().getPhoneNumber();
                    wechat = loginEntity.getUser().getWeixinNumber();
                    hxId = loginEntity.getUser().getHuanxinId();
                    // The photo is stored as a path, made absolute by prefixing the site host.
                    toIcon = "https://www.shop.example" + loginEntity.getUser().getPhoto();
                    toName = loginEntity.getUser().getName();

                    dialogKefu();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void dialogKefu() {
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_kefu);
        dialog.show();
        TextView tvPhone = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_phone);
        TextView tvCall = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_call);
        TextView tvWeixin = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_weixin);
        TextView tvCopy = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_copy);
        TextView tvOnline = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_online);

        tvPhone.setText(phone);
        tvWeixin.setText(wechat);
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action checks only its own contact field, so an empty phone still allows
                // copy or chat when those fields are present.
                if(TextUtils.isEmpty(phone)){
                    showMessage("暂无客服");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(wechat)){
                    showMessage("暂无客服");
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label",wechat));
                showMessage("复制成功");
            }
        });
        tvOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(hxId)){
                    showMessage("暂无客服");
                    return;
                }
                // The chat screen receives the peer id, both avatars and the peer name. Only this
                // action dismisses the dialog; call and copy leave it open.
                Intent intent = new Intent(FreePlasticActivity.this, ChatActivity.class);
                intent.putExtra("userId",hxId);
                intent.putExtra("myIcon",SPUtils.getPreference(FreePlasticActivity.this,"myIcon"));
                intent.putExtra("toIcon",toIcon);
                intent.putExtra("toName",toName);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }
}
