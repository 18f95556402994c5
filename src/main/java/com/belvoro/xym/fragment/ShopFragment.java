/*
 * Shows the shop screen: two tabs over a ViewPager of project and goods lists, a search entry and
 * a customer-service button. onCreateView binds the views, builds the tabs, and asks the server
 * whether the service button should be visible. When a logged-in user taps that button,
 * customerUser fetches contact data into shared fields and then opens a dialog. The dialog's dial,
 * copy and online-chat actions read those same fields, so the dialog is only built after the
 * fields are filled.
 */
package com.belvoro.xym.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.activity.SearchActivity;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.commom.CommonXtabAdapter;
import com.belvoro.xym.entity.KefuEntity;
import com.belvoro.xym.entity.KefuShowEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.hx.ChatActivity;
import com.belvoro.xym.utils.IsLoginUtil;
import com.belvoro.xym.utils.MyStatusBarUtil;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseFragment {
    @Bind(R.id.shop_xTablayout)
    XTabLayout shopXTablayout;
    @Bind(R.id.shop_vp)
    ViewPager shopVp;
    @Bind(R.id.shop_rl_title)
    RelativeLayout shopRlTitle;
    @Bind(R.id.shop_iv_service)
    ImageView shopIvService;
    private boolean isClick = true;

    //适配器
    private CommonXtabAdapter mAdapter;
    //数据源
    private List<String> titles;
    private List<Fragment> mFragments;

    private ShopProjectFragment projectFragment;
    private ShopGoodsFragment goodsFragment;

    /**
     * Written by the customerUser reply and read later by the dialog's click listeners, so they
     * keep the last fetched contact until the next fetch.
     */
    private String phone, wechat, hxId, toIcon, toName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, null);
        // Binding must come before the status-bar call and initView, which both use the bound
        // fields.
        ButterKnife.bind(this, view);

        // Passes the title bar and the dark primary colour to the status-bar helper;
        // onHiddenChanged repeats this whenever the fragment is hidden or shown.
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), shopRlTitle, getResources().getColor(R.color.colorPrimaryDark));

        initView();
        // The visibility request is asynchronous, so the service icon keeps its layout state until
        // the reply arrives.
        keFu();

        return view;
    }

    @OnClick({R.id.shop_iv_service, R.id.shop_ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            //搜索
            case R.id.shop_ll_search:
                // Passes the selected tab index (0 for projects, 1 for goods, matching initView's
                // order) so the search screen knows which list to search.
                if (IsLoginUtil.isLogin(getActivity()))
                    startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("tab", shopXTablayout.getSelectedTabPosition()));
                break;
            //客服
            case R.id.shop_iv_service:
                // Reads the stored "isLogin" flag directly; only the value "1" fetches contact
                // data, and any other value opens the login screen.
                if (SPUtils.getPreference(getActivity(), "isLogin").equals("1"))
                    customerUser();
                else
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    //初始化布局
    private void initView() {
        // Titles and fragments are added in the same order, so tab 0 shows projectFragment and tab
        // 1 shows goodsFragment; changing one list requires changing the other.
        titles = new ArrayList<>();
        titles.add("项目");
        titles.add("商品");
        String[] strings = new String[titles.size()];
        for (int i = 0; i < titles.size(); i++)
            strings[i] = titles.get(i);
        // The child fragment manager is used because the pages are nested inside this fragment.
        mAdapter = new CommonXtabAdapter(getChildFragmentManager());
        mAdapter.setTitles(strings);
        mFragments = new ArrayList<>();
        projectFragment = new ShopProjectFragment();
        goodsFragment = new ShopGoodsFragment();
        mFragments.add(projectFragment);
        mFragments.add(goodsFragment);
        mAdapter.setFragments(mFragments);
        shopVp.setAdapter(mAdapter);
        // setXTabLayout links the tabs to shopVp, so it runs only after the pager has its adapter.
        setXTabLayout();
    }

    //设置XTablayout
    private void setXTabLayout() {
        shopXTablayout.setTabMode(XTabLayout.MODE_FIXED);
        shopXTablayout.setupWithViewPager(shopVp);//此方法就是让tablayout和ViewPager联动
        shopVp.setOffscreenPageLimit(0);
    }

    //显示客服
    private void keFu() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.shop-api.example/api/xym/xymsyssetting/xymSystemSetting/keFu");
        commonOkhttp.putCallback(new MyGenericsCallback<KefuShowEntity>(getActivity()) {
            @Override
            public void onSuccess(KefuShowEntity response, int id) {
                super.onSuccess(response, id);
                // The reply can arrive after onDestroyView has unbound the views and set this
                // field to null; returning early avoids touching a released view.
                if (shopIvService == null)
                    return;
                // Only "1" shows the icon; any other value hides it with GONE, so it takes no
                // space in the title bar.
                if (response.getIsShow().equals("1")) {
                    shopIvService.setVisibility(View.VISIBLE);
                } else {
                    shopIvService.setVisibility(View.GONE);
                }
            }
        });
        commonOkhttp.Execute();
    }

    //客服信息
    private void customerUser() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.shop-api.example/api/authc/common/customerUser");
        commonOkhttp.putCallback(new MyGenericsCallback<KefuEntity>(getActivity()) {
            @Override
            public void onSuccess(KefuEntity response, int id) {
                super.onSuccess(response, id);
                // Requires a user object and a live, unfinished activity, because dialogKefu
                // builds its dialog on getActivity(); otherwise the tap produces no dialog.
                if (response.getUser() != null && getActivity() != null && !getActivity().isFinishing()) {
                    phone = response.getUser().getPhoneNumber();
                    wechat = response.getUser().getWeixinNumber();
                    hxId = response.getUser().getHuanxinId();
                    // The photo is a path relative to the server, so the host is prefixed to form
                    // a loadable image address.
                    toIcon = "https://www.shop-api.example" + response.getUser().getPhoto();
                    toName = response.getUser().getName();
                    //显示弹框
                    dialogKefu();
                }
            }
        });
        commonOkhttp.Execute();
    }

    //客服弹框
    private void dialogKefu() {
        final CustomDialog dialog = new CustomDialog(getActivity(), R.layout.dialog_kefu);
        dialog.show();

        // The child views are looked up after show(), from the dialog_kefu layout that the dialog
        // displays.
        TextView tv_phone = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_phone);
        TextView tv_call = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_call);
        TextView tv_weixin = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_weixin);
        TextView tv_copy = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_copy);
        TextView tv_online = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_online);
        //显示
        tv_phone.setText(phone);
        tv_weixin.setText(wechat);

        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each action checks only its own field: when it is empty, a message is shown and
                // the dialog stays open.
                if (TextUtils.isEmpty(phone))
                    showMessage("暂无客服");
                else {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        //复制
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(wechat))
                    showMessage("暂无客服");
                else {
                    // Copies the WeChat id as plain text to the system clipboard; the dialog stays
                    // open afterwards.
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", wechat);
                    clipboard.setPrimaryClip(clipData);
                    showMessage("复制成功");
                }
            }
        });

        //在线
        tv_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(hxId))
                    showMessage("暂无客服");
                else {
                    // Passes the chat target's id, name and icon together with the user's own
                    // stored icon; this is the only action that dismisses the dialog.
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("userId", hxId);
                    intent.putExtra("myIcon", SPUtils.getPreference(getActivity(), "myIcon"));
                    intent.putExtra("toIcon", toIcon);
                    intent.putExtra("toName", toName);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), shopRlTitle, getResources().getColor(R.color.colorPrimaryDark));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the async callback checks shopIvService
        // for null.
        ButterKnife.unbind(this);
    }

}
