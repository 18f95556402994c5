/*
 * Shows a pager with two tabs of list fragments, plus a back button and a kefu icon. Tapping the
 * icon opens the login screen unless the stored login flag is "1". When the flag is "1", it
 * requests a service user from the server. A successful reply copies the user's fields into this
 * activity and opens a dialog. The dialog's buttons read those fields to dial the phone number,
 * copy the wechat id or start a chat.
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
import com.belvoro.xym.entity.KefuEntity;
import com.belvoro.xym.fragment.GroupPurchaseCenterListFragment;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.hx.ChatActivity;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.belvoro.xym.view.CustomDialog;

import java.util.Arrays;

/**
 * @category 团购专区
 */
public class GroupPurchaseCenterActivity extends BaseActivity {
    @Bind(R.id.flash_sale_tab)
    XTabLayout flashSaleTab;
    @Bind(R.id.flash_sale_vp)
    ViewPager flashSaleVp;
    private FragmentPagerAdapter mAdapter;
    /**
     * These five fields are written only by customerUser's success callback and read by
     * dialogKefu's listeners. They stay null until the first reply that has a user, and each later
     * reply overwrites them.
     */
    private String phone;
    private String wechat;
    private String hxId;
    private String toIcon;
    private String toName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and bind must run before initTab,
        // which uses flashSaleVp and flashSaleTab.
        setBaseContentView(R.layout.activity_flash_sale);
        getRlTitle().setVisibility(View.GONE);
        ButterKnife.bind(this);
        initTab();
    }

    //tab
    private void initTab() {
        // titles and types are parallel arrays: the fragment built from types[i] appears under
        // titles[i]. The loop is sized by titles.length, so types must be at least as long.
        String[] titles = {"项目", "商品"};
        String[] types={"c634165c21704287b9e6ba843eb88c72","368cb0cea0b541ff9f86a3ad0129ea6d"};
        Fragment[] rss = new Fragment[titles.length];
        for (int i = 0; i < rss.length; i++) {
            rss[i] = GroupPurchaseCenterListFragment.newInstance(types[i]);
        }
        // The fragments and titles are passed in the same index order, so each tab label matches
        // its page.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(rss), Arrays.asList(titles));
        flashSaleVp.setAdapter(mAdapter);
        flashSaleTab.setTabMode(XTabLayout.MODE_FIXED);  //不可滑动
        // This must follow setAdapter, because the tabs are built from the adapter's page titles.
        flashSaleTab.setupWithViewPager(flashSaleVp);
    }

    @OnClick({R.id.flash_sale_ibtn_back, R.id.flash_sale_iv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flash_sale_ibtn_back:
                finish();
                ScreenManagerUtils.getInstance().removeActivity(this);
                break;
            case R.id.flash_sale_iv_kefu:
                // Any stored value other than "1" opens LoginActivity instead, and no request is
                // sent.
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    customerUser();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * 分配客服专员接口
     */
    private void customerUser() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.server.example/api/authc/common/customerUser");
        okhttp.putCallback(new MyGenericsCallback<KefuEntity>(this) {
            @Override
            public void onSuccess(KefuEntity entity, int id) {
                super.onSuccess(entity, id);
                // A reply without a user sets no fields and opens no dialog.
                if (entity.getUser() != null) {
                    phone = entity.getUser().getPhoneNumber();
                    wechat = entity.getUser().getWeixinNumber();
                    hxId = entity.getUser().getHuanxinId();
                    // getPhoto is treated as a path on the server host, so "/a.png" becomes the
                    // host followed by "/a.png".
                    toIcon = "https://www.server.example" + entity.getUser().getPhoto();
                    toName = entity.getUser().getName();
                    dialogKefu();
                }
            }
        });
        // The callback runs only when the response arrives, so the dialog appears after the
        // request completes, not here.
        okhttp.Execute();
    }

    //弹窗
    private void dialogKefu() {
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_kefu);
        dialog.show();
        TextView tvPhone = (TextView)dialog. findViewById(R.id.dialog_kefu_tv_phone);
        TextView tvCall = (TextView)dialog. findViewById(R.id.dialog_kefu_tv_call);
        TextView tvWeixin = (TextView)dialog. findViewById(R.id.dialog_kefu_tv_weixin);
        TextView tvCopy = (TextView)dialog. findViewById(R.id.dialog_kefu_tv_copy);
        TextView tvOnline = (TextView)dialog. findViewById(R.id.dialog_kefu_tv_online);

        // A null phone or wechat value shows as empty text; the buttons below check for this
        // separately.
        tvPhone.setText(phone);
        tvWeixin.setText(wechat);

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the field is empty or null, a message is shown and the dialog stays open.
                if (TextUtils.isEmpty(phone)) {
                    showMessage("暂无客服");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(wechat)) {
                    showMessage("暂无客服");
                    return;
                }

                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", wechat);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                showMessage("复制成功");
            }
        });
        tvOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(hxId)) {
                    showMessage("暂无客服");
                    return;
                }
                Intent intent = new Intent(GroupPurchaseCenterActivity.this, ChatActivity.class);
                intent.putExtra("userId", hxId);
                // myIcon is read from preferences at click time, while toIcon and toName come from
                // the last reply.
                intent.putExtra("myIcon", SPUtils.getPreference(GroupPurchaseCenterActivity.this, "myIcon"));
                intent.putExtra("toIcon", toIcon);
                intent.putExtra("toName", toName);
                startActivity(intent);
                // The dialog is dismissed only after the chat screen has been started.
                dialog.dismiss();
            }
        });
    }


}
