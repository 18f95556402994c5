/*
 * Shows a promotional area whose category tabs come from the server. activityFirst fetches the
 * category list and builds one SpecialFieldFragment per entry in a ViewPager. It feeds two tab
 * rows: one tied to the pager, and a pinned copy that appears once the scroll view passes the
 * in-page row. Pull-to-refresh in both directions goes to the fragment of the currently selected
 * tab. A separate request decides whether the customer-service icon shows; tapping it while logged
 * in loads contact details into a dialog that can dial, copy a messaging id or open an in-app
 * chat.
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
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.FragmentPagerAdapter;
import com.belvoro.xym.entity.IndicatorEntity;
import com.belvoro.xym.entity.KefuEntity;
import com.belvoro.xym.entity.KefuShowEntity;
import com.belvoro.xym.fragment.SpecialFieldFragment;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.hx.ChatActivity;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.CustomViewPager;

import java.util.Arrays;
import java.util.List;

public class SpecialFieldActivity extends BaseActivity {

    @Bind(R.id.special_field_tab)
    XTabLayout specialFieldTab;
    @Bind(R.id.special_field_vp)
    CustomViewPager specialFieldVp;
    @Bind(R.id.special_field_prsv)
    PullToRefreshScrollView specialFieldPrsv;
    @Bind(R.id.special_field_tab1)
    XTabLayout specialFieldTab1;
    @Bind(R.id.special_field_ll_img)
    LinearLayout specialFieldLlImg;
    @Bind(R.id.special_field_ll)
    LinearLayout specialFieldLl;
    @Bind(R.id.special_field_ll1)
    LinearLayout specialFieldLl1;
    @Bind(R.id.special_field_iv_img)
    ImageView specialFieldIvImg;
    @Bind(R.id.special_field_iv_kefu)
    ImageView specialFieldIvKefu;
    /**
     * Last scroll offset of the inner ScrollView, updated on every scroll change. It is read when
     * a pinned tab is chosen, to decide whether to jump back to the tab row.
     */
    private int mScrollY = 0;//标记上次滑动位置,这里用scrollview为例
    //viewpager控制
    private FragmentPagerAdapter mAdapter;
    /**
     * mDataIndicator, mDataId and mDataFragment are parallel arrays indexed by tab position. They
     * stay null until activityFirst receives a non-empty list, and the refresh handlers test
     * mDataFragment for null before indexing it.
     */
    private String[] mDataIndicator;
    private Fragment[] mDataFragment;
    private String[] mDataId;
    private IndicatorEntity entity;
    private List<Integer> scrolly;
    /**
     * Contact details filled by customerUser and read by the dialog's buttons; toIcon is the
     * server host joined with the user's photo path.
     */
    private String phone, wechat,hxId,toIcon,toName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_special_field);
        // Binding must come before initView and the two requests, since all of them touch the
        // bound views. Both requests start together and either may finish first.
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getIntent().getStringExtra("activityName"));
        initView();
        activityFirst();
        keFu();
    }

    private void initView() {
        specialFieldPrsv.getRefreshableView().getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The pinned tab row is shown once the scroll offset reaches the top of the
                // in-page tab row and hidden above it, so tabs stay reachable after the in-page
                // row scrolls off.
                if (specialFieldPrsv.getRefreshableView().getScrollY() >= specialFieldLl.getTop()){
                    specialFieldLl1.setVisibility(View.VISIBLE);
                }else{
                    specialFieldLl1.setVisibility(View.GONE);
                }

                mScrollY = specialFieldPrsv.getRefreshableView().getScrollY();
            }
        });
        // Sizes the banner to StaticDataUtils.width less 48, with a 2:1 ratio and 24 px margins on
        // every side. For a width of 1080 that gives 1032 by 516.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(StaticDataUtils.width - 48, (StaticDataUtils.width - 48) / 2);
        layoutParams.setMargins(24, 24, 24, 24);
        specialFieldIvImg.setLayoutParams(layoutParams);
        // BOTH enables pull-down and pull-up, which are routed to the two handlers below.
        specialFieldPrsv.setMode(PullToRefreshBase.Mode.BOTH);
        specialFieldPrsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Before the tab list has loaded there is no fragment to ask, so the refresh
                // indicator is stopped at once rather than left spinning.
                if (mDataFragment == null) {
                    specialFieldPrsv.onRefreshComplete();
                    return;
                }
                // The fragment is picked by the pager-linked row's selected position and gets the
                // type extra, true for a pull-down (false in the pull-up handler), and the scroll
                // view.
                int temp = specialFieldTab.getSelectedTabPosition();
                ((SpecialFieldFragment) mDataFragment[temp]).refresh(getIntent().getStringExtra("type"),true, specialFieldPrsv);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (mDataFragment == null) {
                    specialFieldPrsv.onRefreshComplete();
                    return;
                }
                int temp = specialFieldTab.getSelectedTabPosition();
                ((SpecialFieldFragment) mDataFragment[temp]).refresh(getIntent().getStringExtra("type"),false, specialFieldPrsv);
            }
        });
    }

    private void keFu() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-server.example/api/xym/xymsyssetting/xymSystemSetting/keFu");
        okhttp.putCallback(new MyGenericsCallback<KefuShowEntity>(SpecialFieldActivity.this) {
            @Override
            public void onSuccess(KefuShowEntity response, int id) {
                super.onSuccess(response, id);
                // Only the string "1" shows the icon and any other value hides it. Until this
                // answer arrives, the icon keeps the visibility set in the layout.
                if(response.getIsShow().equals("1")){
                    specialFieldIvKefu.setVisibility(View.VISIBLE);
                }else{
                    specialFieldIvKefu.setVisibility(View.GONE);
                }
            }
        });
        okhttp.Execute();
    }

    @OnClick({R.id.special_field_iv_kefu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.special_field_iv_kefu:
                // The isLogin preference must equal "1" for the contact request to run; otherwise
                // the login screen opens instead.
                if(SPUtils.getPreference(this,"isLogin").equals("1")){
                    customerUser();
                }else{
                    startActivity(new Intent(this,LoginActivity.class));
                }
                break;
        }
    }

    private void customerUser(){
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-server.example/api/authc/common/customerUser");
        okhttp.putCallback(new MyGenericsCallback<KefuEntity>(this) {
            @Override
            public void onSuccess(KefuEntity response, int id) {
                super.onSuccess(response, id);
                // A response with no user opens no dialog. Otherwise all five fields are
                // overwritten before dialogKefu reads them.
                if(response.getUser()!=null){
                    phone=response.getUser().getPhoneNumber();
                    wechat=response.getUser().getWeixinNumber();
                    hxId=response.getUser().getHuanxinId();
                    toIcon="https://www.app-server.example"+response.getUser().getPhoto();
                    toName=response.getUser().getName();
                    dialogKefu();
                }
            }
        });
        okhttp.Execute();
    }


    //客服选择弹框
    private void dialogKefu() {
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_kefu);
        dialog.show();
        TextView tvPhone = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_phone);
        TextView tvCall = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_call);
        TextView tvWeixin = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_weixin);
        TextView tvCopy = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_copy);
        TextView tvOnline = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_online);

        // The labels are set once when the dialog opens, and a null value leaves the text empty.
        tvPhone.setText(phone);
        tvWeixin.setText(wechat);

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button checks only its own field and shows a notice instead of acting when
                // that field is empty, so one missing contact route does not block the others.
                if(TextUtils.isEmpty(phone)){
                    showMessage("暂无客服");
                }else{
                    // ACTION_DIAL only opens the dialer with the number filled in. The user still
                    // places the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(wechat)){
                    showMessage("暂无客服");
                }else{
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", wechat);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    showMessage("复制成功");
                }

            }
        });
        tvOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(hxId)){
                    showMessage("暂无客服");
                }else{
                    Intent intent = new Intent(SpecialFieldActivity.this, ChatActivity.class);
                    // The chat screen receives the peer id, both avatars and the peer name. The
                    // user's own avatar comes from the stored myIcon preference.
                    intent.putExtra("userId", hxId);
                    intent.putExtra("myIcon", SPUtils.getPreference(SpecialFieldActivity.this, "myIcon"));
                    intent.putExtra("toIcon", toIcon);
                    intent.putExtra("toName", toName);
                    startActivity(intent);
                    // Only this route closes the dialog; the call and copy buttons leave it open
                    // so that another route can still be tried.
                    dialog.dismiss();
                }
            }
        });
    }

    private void activityFirst() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-server.example/api/xym/product/mallProduct/activityFirst");
        okhttp.putParams("type", getIntent().getStringExtra("type"));
        okhttp.putParams("activityId", getIntent().getStringExtra("activityId"));
        okhttp.putCallback(new MyGenericsCallback<IndicatorEntity>(SpecialFieldActivity.this) {
            @Override
            public void onSuccess(IndicatorEntity response, int id) {
                super.onSuccess(response, id);
                // A null or empty list leaves the pager, both tab rows and the fragment array
                // unset, so the refresh handlers keep returning at once.
                if (response.getFirstList() != null && response.getFirstList().size() != 0) {
                    entity = response;
                    // Names and ids are copied in list order, so index i is the same category in
                    // both arrays, in the fragments and in both tab rows.
                    mDataIndicator = new String[entity.getFirstList().size()];
                    mDataId = new String[entity.getFirstList().size()];
                    for (int i = 0; i < entity.getFirstList().size(); i++) {
                        mDataIndicator[i] = entity.getFirstList().get(i).getFirstName();
                        mDataId[i] = entity.getFirstList().get(i).getFirstId();
                    }

                    mDataFragment = new Fragment[mDataIndicator.length];
                    for (int i = 0; i < mDataIndicator.length; i++) {
                        mDataFragment[i] = SpecialFieldFragment.newInstance(mDataId[i], getIntent().getStringExtra("type"), getIntent().getStringExtra("activityId"));
                        // Only the pinned row is filled by hand here. The pager-linked row takes
                        // its tabs from the adapter titles through setupWithViewPager.
                        specialFieldTab1.addTab(specialFieldTab1.newTab().setText(mDataIndicator[i]));
                    }
                    mAdapter = new FragmentPagerAdapter(
                            getSupportFragmentManager(), Arrays.asList(mDataFragment), Arrays.asList(mDataIndicator));
                    specialFieldVp.setAdapter(mAdapter);

                    specialFieldTab.setupWithViewPager(specialFieldVp);//此方法就是让tablayout和ViewPager联动
                    // Paging moves the pinned row's selection to match. With three categories,
                    // swiping to page 2 selects tab 2 in the pinned row as well.
                    specialFieldVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            specialFieldTab1.getTabAt(position).select();
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    specialFieldTab1.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(XTabLayout.Tab tab) {
                            // Picking a pinned tab switches the page. If the last scroll offset is
                            // below the pinned row's top while that row is visible, the view
                            // scrolls to the in-page row's top so the new page is shown from just
                            // under the tabs.
                            specialFieldVp.setCurrentItem(tab.getPosition());
                            if (mScrollY > specialFieldLl1.getTop() && specialFieldLl1.getVisibility() == View.VISIBLE) {
                                specialFieldPrsv.getRefreshableView().scrollTo(0, specialFieldLl.getTop());
                            }

                        }

                        @Override
                        public void onTabUnselected(XTabLayout.Tab tab) {
                        }

                        @Override
                        public void onTabReselected(XTabLayout.Tab tab) {
                        }
                    });
                }
            }
        });
        okhttp.Execute();
    }

}
