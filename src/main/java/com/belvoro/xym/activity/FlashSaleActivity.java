/*
 * Shows a two-tab flash-sale screen: each tab is a FlashSaleListFragment built with a label
 * string, paged by a ViewPager linked to an XTabLayout. The customer-service icon checks the
 * stored isLogin preference. If it is "1", a request fetches the service account, keeps its
 * details in fields and opens a dialog to dial, copy the wechat id or start an in-app chat.
 * Otherwise the login screen opens. Back finishes the activity and removes it from
 * ScreenManagerUtils.
 */
package com.belvoro.xym.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.belvoro.xym.fragment.FlashSaleListFragment;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.hx.ChatActivity;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.belvoro.xym.view.CustomDialog;

import java.util.Arrays;

/**
 * 限时抢购界面
 */
public class FlashSaleActivity extends BaseActivity {

    @Bind(R.id.flash_sale_tab)
    XTabLayout flashSaleTab;
    @Bind(R.id.flash_sale_vp)
    ViewPager flashSaleVp;
    private FragmentPagerAdapter mAdapter;
    /**
     * Filled by customerUser's success callback and read by the dialog's buttons; the dialog is
     * built only after they are set.
     */
    private String phone, wechat, hxId, toIcon, toName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_flash_sale);
        // Hides the base title bar, since this layout has its own back button.
        getRlTitle().setVisibility(View.GONE);
        ButterKnife.bind(this);
        initTab();
    }

    //初始化TAB
    private void initTab() {
        String[] titles = {"项目", "商品"};
        // titles and lable pair by index, so tab 0 gets a fragment built with "1" and tab 1 one
        // built with "0". The loop runs over titles.length, so lable must be at least as long.
        String[] lable = {"1", "0"};
        Fragment[] frags = new Fragment[titles.length];
        for (int i = 0; i < titles.length; i++) {
            frags[i] = FlashSaleListFragment.newInstance(lable[i]);
        }
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(frags),
                Arrays.asList(titles));
        flashSaleVp.setAdapter(mAdapter);
        flashSaleTab.setTabMode(XTabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the adapter, which is why the titles list is
        // passed to it.
        flashSaleTab.setupWithViewPager(flashSaleVp);
    }

    @OnClick({R.id.flash_sale_ibtn_back, R.id.flash_sale_iv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flash_sale_ibtn_back:
                finish();
                // Besides finishing, the activity is removed from the shared screen manager's
                // list.
                ScreenManagerUtils.getInstance().removeActivity(this);
                break;
            case R.id.flash_sale_iv_kefu:   //联系客服
                // Only a stored isLogin of "1" goes on to fetch customer service; any other value
                // opens the login screen.
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    customerUser();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }

    }

    /**
     * 联系平台客服
     */
    private void customerUser() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://xym.example/api/authc/common/customerUser");
        okhttp.putCallback(new MyGenericsCallback<KefuEntity>(this) {
            @Override
            public void onSuccess(KefuEntity entity, int id) {
                super.onSuccess(entity, id);
                // The dialog is shown only when the response carries a user; otherwise the tap has
                // no visible result.
                if (entity.getUser() != null) {
                    phone = entity.getUser().getPhoneNumber();
                    wechat = entity.getUser().getWeixinNumber();
                    hxId = entity.getUser().getHuanxinId();
                    // The photo path is prefixed with the site host to form an absolute icon URL
                    // for the chat screen.
                    toIcon = "https://xym.example" + entity.getUser().getPhoto();
                    toName = entity.getUser().getName();
                    dialogKefu();
                }
            }
        });
        okhttp.Execute();
    }

    // 客服Dialog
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
                // Each button checks its own field first and shows the no-service message when it
                // is empty.
                if (TextUtils.isEmpty(phone)) {
                    showMessage("暂无客服");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // The dial intent opens the dialer with the number filled in; it does not place
                // the call.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(wechat)) {
                    showMessage("暂无客服");
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", wechat);
                clipboard.setPrimaryClip(clip);
                showMessage("复制成功");
            }
        });
        tvOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(hxId)) {
                    showMessage("暂无客服");
                    return;
                }
                Intent intent = new Intent(FlashSaleActivity.this, ChatActivity.class);
                intent.putExtra("userId", hxId);
                // Sends the current user's icon from preferences along with the service account's
                // id, icon and name.
                intent.putExtra("myIcon", SPUtils.getPreference(FlashSaleActivity.this, "myIcon"));
                intent.putExtra("toIcon", toIcon);
                intent.putExtra("toName", toName);
                startActivity(intent);
                // Only the chat button dismisses the dialog; call and copy leave it open.
                dialog.dismiss();
            }
        });
    }
}
