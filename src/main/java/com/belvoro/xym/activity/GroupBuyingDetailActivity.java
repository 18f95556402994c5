/*
 * Shows the detail page of one shop item, either a product or a project, chosen by the "groupId"
 * and "type" Intent extras. onCreate sets the labels that depend on type, sizes the banner, starts
 * the header that reacts to scrolling, loads the description web page and asks whether the
 * customer-service entry should appear. Every onResume then calls getDetail. Its reply fills the
 * page and stores entity, status, categoryId, sendType, isCollect, relation, iszan and likecount,
 * which the click handlers read later. Requests that change server state, such as collecting or
 * adding to the cart, call getDetail again on success so the page redraws from the new reply. A
 * countdown reloads the page when a sale that has not started reaches its begin time, and closes
 * the page when any other sale reaches its end time. The buy, cart, collect, share and
 * customer-service actions first require the "isLogin" preference to be "1".
 */
package com.belvoro.xym.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.GetCouponAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.AddCarEntity;
import com.belvoro.xym.entity.DetailEntity;
import com.belvoro.xym.entity.GetCouponEntity;
import com.belvoro.xym.entity.KefuEntity;
import com.belvoro.xym.entity.KefuShowEntity;
import com.belvoro.xym.entity.LinkEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.hx.ChatActivity;
import com.belvoro.xym.mymethod.DianZan;
import com.belvoro.xym.mymethod.Follow;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.DensityUtil;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.IsLoginUtil;
import com.belvoro.xym.utils.MyShareUtil;
import com.belvoro.xym.utils.MyStatusBarUtil;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.Banner;
import com.belvoro.xym.view.CanDoBlankGridView;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.CountdownView;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.InWebView;
import com.belvoro.xym.view.NestingWebview;
import com.belvoro.xym.view.ObservableScrollView;
import com.belvoro.xym.view.ScrollViewListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class GroupBuyingDetailActivity extends BaseActivity {
    @Bind(R.id.group_buying_detail_ib_car)
    ImageButton getGroupBuyingDetailIbCar;
    @Bind(R.id.group_buying_detail_banner)
    Banner getGroupBuyingDetailBanner;
    @Bind(R.id.group_buying_detail_ib_collect)
    ImageButton getGroupBuyingDetailIbCollect;
    @Bind(R.id.group_buying_detail_web)
    NestingWebview webView;
    @Bind(R.id.group_buying_detail_ll_comment)
    LinearLayout getGroupBuyingDetailLlComment;
    @Bind(R.id.group_buying_detail_ngv_img)
    CanDoBlankGridView gv;
    @Bind(R.id.group_buying_detail_tv_title)
    TextView groupBuyingDetailTvTitle;
    @Bind(R.id.group_buying_detail_ll_diary)
    LinearLayout groupBuyingDetailLlDiary;
    @Bind(R.id.group_buying_detail_tv_name)
    TextView tvName;
    /**
     * tvPresent shows the bare price number and tvTotal the same price with a ￥ sign. The price
     * branches in getDetail fill the two together.
     */
    @Bind(R.id.group_buying_detail_tv_total)
    TextView tvTotal;
    @Bind(R.id.group_buying_detail_tv_number)
    TextView tvNumber;
    @Bind(R.id.group_buying_detail_tv_group_buying)
    TextView tvGroupBuying;
    @Bind(R.id.group_buying_detail_tv_present)
    TextView tvPresent;
    @Bind(R.id.group_buying_detail_tv_original)
    TextView tvOriginal;
    @Bind(R.id.group_buying_detail_tv_tuan)
    TextView groupBuyingDetailTvTuan;
    @Bind(R.id.group_buying_detail_tv_environment)
    TextView groupBuyingDetailTvEnvironment;
    @Bind(R.id.group_buying_detail_tv_major)
    TextView groupBuyingDetailTvMajor;
    @Bind(R.id.group_buying_detail_tv_service)
    TextView groupBuyingDetailTvService;
    @Bind(R.id.group_buying_detail_tv_result)
    TextView groupBuyingDetailTvResult;
    @Bind(R.id.group_buying_detail_tv_time)
    TextView groupBuyingDetailTvTime;
    @Bind(R.id.group_buying_detail_tv_member_name)
    TextView groupBuyingDetailTvMemberName;
    @Bind(R.id.group_buying_detail_civ_head)
    CircleImageView groupBuyingDetailCivHead;
    @Bind(R.id.group_buying_detail_tv_content)
    TextView groupBuyingDetailTvContent;
    @Bind(R.id.group_buying_detail_civ_diary_head)
    CircleImageView getGroupBuyingDetailCivDiaryHead;
    @Bind(R.id.group_buying_detail_tv_diary_name)
    TextView getGroupBuyingDetailTvDiaryName;
    @Bind(R.id.group_buying_detail_tv_identity)
    TextView getGroupBuyingDetailTvIdentity;
    @Bind(R.id.group_buying_detail_ll_label)
    TextView getGroupBuyingDetailLlLabel;
    @Bind(R.id.group_buying_detail_tv_diary_content)
    TextView getGroupBuyingDetailTvDiaryContent;
    @Bind(R.id.group_buying_detail_cgv_diary)
    CanDoBlankGridView getGroupBuyingDetailCgvDiary;
    @Bind(R.id.group_buying_detail_tv_activity)
    TextView getGroupBuyingDetailTvActivity;
    @Bind(R.id.group_buying_detail_tv_gou)
    TextView getGroupBuyingDetailTvGou;
    @Bind(R.id.group_buying_detail_tv_date)
    TextView getGroupBuyingDetailTvDate;
    @Bind(R.id.group_buying_detail_tv_viewcount)
    TextView getGroupBuyingDetailTvViewcount;
    @Bind(R.id.group_buying_detail_tv_comment)
    TextView getGroupBuyingDetailTvComment;
    @Bind(R.id.group_buying_detail_tv_like)
    TextView getGroupBuyingDetailTvLike;
    /**
     * Besides showing text, this view is watched by a TextWatcher set up in initView. Once its
     * whole text equals the zero-time literal there, the page reloads through getDetail.
     */
    @Bind(R.id.group_buying_detail_tv_hour)
    TextView groupBuyingDetailTvHour;
    @Bind(R.id.group_buying_detail_tv_minute)
    TextView groupBuyingDetailTvMinute;
    @Bind(R.id.group_buying_detail_tv_second)
    TextView groupBuyingDetailTvSecond;
    /**
     * Despite the "tv" prefix this is the CountdownView that getDetail restarts on each reply,
     * towards either the begin time or the end time. Each restart attaches a new end listener.
     */
    @Bind(R.id.group_buying_detail_tv_end_time)
    CountdownView tvEndTime;
    @Bind(R.id.group_buying_detail_ll_way)
    LinearLayout getGroupBuyingDetailLlWay;
    @Bind(R.id.group_buying_detail_tv_way)
    TextView groupBuyingDetailTvWay;
    @Bind(R.id.group_buying_detail_tv_share)
    TextView groupBuyingDetailTvShare;
    @Bind(R.id.group_buying_detail_fl_car)
    FrameLayout groupBuyingDetailFlCar;
    @Bind(R.id.group_buying_detail_tv_jl)
    TextView groupBuyingDetailTvJl;
    @Bind(R.id.group_buying_detail_rl_fan)
    RelativeLayout groupBuyingDetailRlFan;
    @Bind(R.id.group_buying_detail_rl_tuan)
    RelativeLayout groupBuyingDetailRlTuan;
    @Bind(R.id.group_buying_detail_rl_pj)
    RelativeLayout groupBuyingDetailRlPj;
    @Bind(R.id.group_buying_detail_iv_fan)
    ImageView groupBuyingDetailIvFan;
    @Bind(R.id.group_buying_detail_iv_tuan)
    ImageView groupBuyingDetailIvTuan;
    @Bind(R.id.group_buying_detail_tv_need)
    TextView groupBuyingDetailTvNeed;
    @Bind(R.id.group_buying_detail_tv_detail)
    TextView getGroupBuyingDetailTvDetail;
    @Bind(R.id.group_buying_detail_ll_detail)
    LinearLayout getGroupBuyingDetailLlDetail;
    /**
     * Clicks on this row open the coupon dialog. Its inner container groupBuyingDetailLlVoucher is
     * shown or hidden according to the coupon fields of the product.
     */
    @Bind(R.id.group_buying_detail_rl_voucher)
    RelativeLayout groupBuyingDetailRlVoucher;
    @Bind(R.id.group_buying_detail_ll_voucher)
    LinearLayout groupBuyingDetailLlVoucher;
    @Bind(R.id.group_buying_detail_tv_voucher)
    TextView groupBuyingDetailTvVoucher;
    @Bind(R.id.group_buying_detail_iv_follow)
    ImageView getGroupBuyingDetailIvFollow;
    /**
     * These deposit and remaining-amount texts are used by the deposit layout of projects. In one
     * branch of getDetail they also receive the full old price and ￥0.
     */
    @Bind(R.id.group_buying_detail_tv_advance)
    TextView groupBuyingDetailTvAdvance;
    @Bind(R.id.group_buying_detail_tv_again)
    TextView groupBuyingDetailTvAgain;
    @Bind(R.id.group_buying_detail_ll_price)
    LinearLayout groupBuyingDetailLlPrice;
    @Bind(R.id.group_buying_detail_ll_pay)
    LinearLayout groupBuyingDetailLlPay;
    @Bind(R.id.group_buying_detail_ib_back)
    ImageButton groupBuyingDetailIbBack;
    @Bind(R.id.group_buying_detail_rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.group_buying_detail_ll_all)
    LinearLayout getGroupBuyingDetailLlAll;
    @Bind(R.id.group_buying_detail_ll_kefu)
    LinearLayout groupBuyingDetailLlKefu;
    @Bind(R.id.group_buying_detail_ll_diary_detail)
    LinearLayout groupBuyingDetailLlDiaryDetail;
    @Bind(R.id.group_buying_detail_sv)
    ObservableScrollView groupBuyingDetailSv;
    @Bind(R.id.group_buying_detail_ll_diary_all)
    LinearLayout groupBuyingDetailLlDiaryAll;
    /**
     * Holds the full banner image addresses, rebuilt by getDetail from the product's banner
     * string. The online-chat action in dialogKefu also takes the first entry as the link image,
     * and uses "" when the list is empty.
     */
    private ArrayList<String> images = new ArrayList<>();
    private InWebView wv;
    /**
     * Collection flag from the last detail reply. "0" makes the collect button call collect() and
     * any other non-empty value calls collectCancel(). With "", before the first reply or when the
     * reply carries none, the button does nothing.
     */
    private String isCollect = "";
    /**
     * Id of the shown item, read from the Intent in onCreate. It goes into the web page address,
     * every request about this item, the order extras, and the share and chat links.
     */
    private String groupId = "";
    /**
     * Holds the last detail reply and stays null until the first getDetail succeeds. Most click
     * handlers treat null as a missing item and show a message instead of acting.
     */
    private DetailEntity entity;
    /**
     * "0" means a product and any other value a project, following the checks in onCreate. It
     * chooses labels, the web page, the price layouts and whether the diary block may appear. It
     * is also sent as the type or isProduct request parameter.
     */
    private String type = "";
    /**
     * Share type code put into share and chat links: "3" for a product and "4" otherwise. onCreate
     * sets it and the share click sets it again.
     */
    private String typeShare = "";
    /**
     * These four share values start empty. Only the share click fills them, just before
     * setShareOperate uses them.
     */
    private String titleShare = "";
    private String photoShare = "";
    private String idShare = "";
    private String contentShare = "";
    private boolean isClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set and ButterKnife bound before any view field
        // is touched, and type must be read before the views that depend on it. The launching
        // Intent has to carry a "type" extra, because type.equals is called on it directly and a
        // missing extra would leave it null.
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_group_buying_detail);
        ButterKnife.bind(this);
        groupId = getIntent().getStringExtra("groupId");
        type = getIntent().getStringExtra("type");
        // 0-商品 1-项目
        if (type.equals("0")) {
            getGroupBuyingDetailTvDetail.setText("商品详情");
            typeShare = "3";
        } else {
            getGroupBuyingDetailTvDetail.setText("项目详情");
            typeShare = "4";
        }
        // initBanner sizes the banner before any image list arrives. initView hooks up scrolling,
        // the web page and the countdown watcher, and keFu asks once whether to show the
        // customer-service row. The first detail request is left to onResume, which runs right
        // after.
        initBanner();
        initView();
        keFu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the cart count, collection state and prices after
        // the user returns from login, the cart, an order or any other screen opened from here.
        getDetail();
    }

    private void initView() {
        // Hides the bar returned by getRlTitle(). This page uses its own rlTitle header instead,
        // which the scroll listener below restyles as the content moves.
        getRlTitle().setVisibility(View.GONE);
        // OR-ing the flag keeps the paint's existing flags and adds strike-through, so the price
        // drawn in tvOriginal appears crossed out.
        tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 中间横线
        MyStatusBarUtil.setTranslucentForImageViewInFragment(this, rlTitle, 0);
        // Picks the header look from the vertical offset y. From the top through the banner band,
        // the bar is transparent, the title is hidden, the fanhui_d, gouwuche and
        // shoucang/yishoucang icons are used, and scroll is set to "1". Below that band, the bar
        // is opaque white, the title shows with the nav_back, gouwuche_h and star icons, and
        // scroll is set to "2". getDetail reads scroll to pick the matching collection icon when a
        // reply arrives.
        groupBuyingDetailSv.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x,
                                        int y, int oldx, int oldy) {
                if (y <= 0) {
                    scroll = "1";
                    rlTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(GroupBuyingDetailActivity.this, rlTitle, 0);//设置状态栏透明且在最上层
                    groupBuyingDetailIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.fanhui_d));
                    groupBuyingDetailTvTitle.setVisibility(View.GONE);
                    getGroupBuyingDetailIbCar.setImageDrawable(getResources().getDrawable(R.mipmap.gouwuche));
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            getGroupBuyingDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                        } else {
                            getGroupBuyingDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));
                        }
                    } else {
                        getGroupBuyingDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                    }
                } else if ((y > 0) && (y <= (DensityUtil.getScreenSize(GroupBuyingDetailActivity.this).x * 50 / 79))) {
                    scroll = "1";
                    int height = DensityUtil.getScreenSize(GroupBuyingDetailActivity.this).x;
                    rlTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(GroupBuyingDetailActivity.this, rlTitle, 0);//设置状态栏透明且在最上层
                    groupBuyingDetailIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.fanhui_d));
                    groupBuyingDetailTvTitle.setVisibility(View.GONE);
                    getGroupBuyingDetailIbCar.setImageDrawable(getResources().getDrawable(R.mipmap.gouwuche));
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            getGroupBuyingDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                        } else {
                            getGroupBuyingDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));
                        }
                    } else {
                        getGroupBuyingDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                    }
                } else {
                    // Past the band the background becomes opaque white and the status-bar helper
                    // is called with -1 instead of 0. The title text is chosen by type, the same
                    // way onCreate labels the detail section.
                    scroll = "2";
                    rlTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));//滑动到banner下面设置普通颜色
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(GroupBuyingDetailActivity.this, rlTitle, -1);
                    groupBuyingDetailIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.nav_back));
                    groupBuyingDetailTvTitle.setVisibility(View.VISIBLE);
                    if (type.equals("0")) {
                        groupBuyingDetailTvTitle.setText("商品详情");
                    } else {
                        groupBuyingDetailTvTitle.setText("项目详情");
                    }
                    getGroupBuyingDetailIbCar.setImageDrawable(getResources().getDrawable(R.mipmap.gouwuche_h));
                    // This follows the same rule as the other bands: "0" or empty shows the
                    // unselected star and any other value the selected one. getDetail repeats this
                    // choice after each reply, so both places must stay in step if the icons
                    // change.
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            getGroupBuyingDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_unselected));
                        } else {
                            getGroupBuyingDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_selected));
                        }
                    } else {
                        getGroupBuyingDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_unselected));
                    }
                }
                System.out.println("==============" + y);
                System.out.println("=====homeSl.getScrollY()=========" + rlTitle.getScrollY());
            }
        });
        boolean b = getIntent().getBooleanExtra("isCookie", false);
        // The description comes from a web page rather than from the detail reply. Type "0" loads
        // the product page and anything else the project page, each with groupId as its id query
        // value.
        wv = new InWebView(webView, this);
        if (type.equals("0")) {
            wv.loadUrl("https://www.mall-app.example/api/html/productDetail?id=" + groupId);
        } else {
            wv.loadUrl("https://www.mall-app.example/api/html/projectDetail?id=" + groupId);
        }
        // Only afterTextChanged acts. It compares the whole text with one fixed zero-time literal,
        // so a zero written in any other format, for example with padded digits, does not trigger
        // the reload.
        groupBuyingDetailTvHour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (groupBuyingDetailTvHour.getText().toString().equals("0天 0:0:0")) {
                    getDetail();
                }
            }
        });
    }

    @OnClick({R.id.group_buying_detail_ib_back, R.id.group_buying_detail_ib_car, R.id.group_buying_detail_ib_collect, R.id.group_buying_detail_tv_share, R.id.group_buying_detail_rl_tuan, R.id.group_buying_detail_rl_fan, R.id.group_buying_detail_tv_buy, R.id.group_buying_detail_tv_add_shop, R.id.group_buying_detail_rl_voucher, R.id.group_buying_detail_ll_all, R.id.group_buying_detail_ll_diary_all, R.id.group_buying_detail_ll_kefu})
    public void onClick(View view) {
        // One handler serves all twelve ids listed in @OnClick. The buy and add-to-cart buttons
        // have no @Bind field and are reached only through this annotation.
        switch (view.getId()) {
            //客服
            case R.id.group_buying_detail_ll_kefu:
                // A logged-in user is recognised by the "isLogin" preference being "1". Otherwise
                // this handler opens LoginActivity instead of acting, and the same test recurs in
                // the cart, collect, share, buy and add-to-cart cases.
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    customerUser();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            //日记全部
            case R.id.group_buying_detail_ll_diary_all:
                if (entity != null) {
                    // Both list pages receive groupId under "id", but they open only once a detail
                    // reply has set entity.
                    startActivity(new Intent(this, DiarysListActivity.class).putExtra("id", groupId));
                } else {
                    showMessage("商品已不存在");
                }
                break;
            //评价全部
            case R.id.group_buying_detail_ll_all:
                if (entity != null) {
                    startActivity(new Intent(this, AllEvaluateActivity.class).putExtra("id", groupId));
                } else {
                    showMessage("商品已不存在");
                }
                break;
            //领券
            case R.id.group_buying_detail_rl_voucher:
                if (entity != null) {
                    // searchCoupon sends the request and popVoucher builds the dialog right after.
                    // The request's success handler fills couponList and calls
                    // adapter.notifyDataSetChanged, and adapter is assigned in popVoucher, so the
                    // dialog's adapter is what picks up the coupons. categoryId comes from the
                    // last detail reply.
                    searchCoupon();
                    popVoucher();
                } else {
                    showMessage("商品已不存在");
                }
                break;
            case R.id.group_buying_detail_rl_fan:
                // These two rows open CommonWebViewActivity with the same title and isCookie set
                // to true. They differ only in the fixed id at the end of the service page
                // address.
                startActivity(new Intent(this, CommonWebViewActivity.class).putExtra("title", "服务").putExtra("url", "https://www.mall-app.example/api/html/mallService?id=1cfa5aae11f3434899782e03389a97a3").putExtra("isCookie", true));
                break;
            case R.id.group_buying_detail_rl_tuan:
                startActivity(new Intent(this, CommonWebViewActivity.class).putExtra("title", "服务").putExtra("url", "https://www.mall-app.example/api/html/mallService?id=b187c2c39e8b434c9b7374b388f254ed").putExtra("isCookie", true));
                break;
            //返回
            case R.id.group_buying_detail_ib_back:
                finishActivity();
                break;
            //购物车
            case R.id.group_buying_detail_ib_car:
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        goToActivity(ShopCarActivity.class);
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.group_buying_detail_ib_collect:
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        // Collecting and un-collecting only send the request. The icon changes
                        // after getDetail reloads and reads the new isCollect. With isCollect
                        // empty, the tap is ignored and no message is shown.
                        if (!TextUtils.isEmpty(isCollect)) {
                            if (isCollect.equals("0")) {
                                collect();
                            } else {
                                collectCancel();
                            }
                        }
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.group_buying_detail_tv_share:
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        // titleShare and contentShare both take the current name text. photoShare
                        // comes from the "photo" extra, which may be absent, and a null photo
                        // makes setShareOperate use its no-image branch. For a type other than "0"
                        // or "1", typeShare and titleShare keep whatever they held before.
                        if (TextUtils.equals(type, "0")) {
                            typeShare = "3";
                            titleShare = tvName.getText().toString();
                        } else if (TextUtils.equals(type, "1")) {
                            typeShare = "4";
                            titleShare = tvName.getText().toString();
                        }

                        photoShare = getIntent().getStringExtra("photo");
                        idShare = groupId;
                        contentShare = tvName.getText().toString();
                        // IsLoginUtil is checked on top of the preference test above, and the
                        // share runs only when both report a login.
                        boolean islogin = IsLoginUtil.isLogin(this);
                        if (islogin) {
                            setShareOperate(photoShare, titleShare, contentShare, idShare, typeShare);
                        }
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.group_buying_detail_tv_buy:
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        // A sale with status "0" has not started, so buying and adding to the cart
                        // are refused with a message until a reload changes status.
                        if (status.equals("0")) {
                            showMessage("活动未开始");
                            return;
                        }
                        // The two lists are fields reused across taps, so they are cleared first.
                        // Without that, a second tap would send two copies of the item. The order
                        // is for one unit of this item and carries the sendType and type from the
                        // last reply.
                        arrayAmount.clear();
                        arrayId.clear();
                        arrayAmount.add("1");// 数量为1
                        arrayId.add(groupId);
                        startActivity(new Intent(this, FirmorderGoodsActivity.class).putStringArrayListExtra("amount", arrayAmount).putStringArrayListExtra("id", arrayId).putExtra("sendType", sendType).putExtra("type", type));
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.group_buying_detail_tv_add_shop:
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        if (status.equals("0")) {
                            showMessage("活动未开始");
                            return;
                        }
                        // On success addCar reloads the details, which updates the cart count
                        // badge.
                        addCar();
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    // 分享
    public void setShareOperate(String shareimgs, String title, String content, String id, String keys) {
        // Builds a MyShareUtil for this item's share link, formed from id and keys, the share type
        // code. A non-null image path is appended to the site base address, so "/up/a.jpg" becomes
        // that address followed by "/up/a.jpg". A null path selects the constructor without an
        // image.
        MyShareUtil newsShare;
        if (shareimgs != null) {
            // 有图片
            newsShare = new MyShareUtil(this, this, title, content, "https://www.mall-app.example/api/html/allShare?id=" + id + "&type=" + keys, "https://www.mall-app.example" + shareimgs);
        } else {
            // 无图片
            newsShare = new MyShareUtil(this, this, title, content, "https://www.mall-app.example/api/html/allShare?id=" + id + "&type=" + keys);
        }
    }

    private void keFu() {
        // Runs from onCreate only, not on resume. isShow "1" shows the customer-service row and
        // any other value hides it. getIsShow() is compared directly, so the reply must carry that
        // field.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.mall-app.example/api/xym/xymsyssetting/xymSystemSetting/keFu");
        okhttp.putCallback(new MyGenericsCallback<KefuShowEntity>(this) {
            @Override
            public void onSuccess(KefuShowEntity data, int id) {
                super.onSuccess(data, id);
                if (data.getIsShow().equals("1")) {// 0:不展示 1：展示
                    groupBuyingDetailLlKefu.setVisibility(View.VISIBLE);
                } else {
                    groupBuyingDetailLlKefu.setVisibility(View.GONE);
                }
            }
        });
        okhttp.Execute();
    }

    // 收藏
    private void collect() {
        // Sends type and productId. The success handler does not change the icon itself but calls
        // getDetail, whose reply supplies the new isCollect. A server message is shown through
        // onSuccessMessage.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.mall-app.example/api/xym/collection/xymUserCollection/authc/save");
        okhttp.putParams("type", type);
        okhttp.putParams("productId", groupId);
        okhttp.putCallback(new MyGenericsCallback<AddCarEntity>(this) {
            @Override
            public void onSuccess(AddCarEntity data, int id) {
                super.onSuccess(data, id);
                getDetail();
            }

            @Override
            public void onSuccessMessage(int code, String message, int id) {
                super.onSuccessMessage(code, message, id);
                showMessage(message);
            }
        });
        okhttp.Execute();
    }

    // 取消收藏
    private void collectCancel() {
        // Unlike collect(), this sends only productId. Success again goes through getDetail to
        // refresh isCollect and the icon.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.mall-app.example/api/xym/collection/xymUserCollection/delete");
        okhttp.putParams("productId", groupId);
        okhttp.putCallback(new MyGenericsCallback<AddCarEntity>(this) {
            @Override
            public void onSuccess(AddCarEntity data, int id) {
                super.onSuccess(data, id);
                getDetail();
            }

            @Override
            public void onSuccessMessage(int code, String message, int id) {
                super.onSuccessMessage(code, message, id);
                showMessage(message);
            }
        });
        okhttp.Execute();
    }

    /**
     * Both fields are replaced on each voucher tap, because popVoucher builds a new dialog and a
     * new adapter every time.
     */
    private CustomDialog dialog;
    private GetCouponAdapter adapter;

    // 领券弹窗页面
    private void popVoucher() {
        // The adapter is given the couponList field itself, so searchCoupon's clear and addAll
        // change what the list shows once notifyDataSetChanged runs.
        dialog = new CustomDialog(this, R.layout.dialog_voucher, true);
        ListView lv = (ListView) dialog.findViewById(R.id.dialog_voucher_lv);

        adapter = new GetCouponAdapter(this, couponList, R.layout.item_voucher);
        lv.setAdapter(adapter);
        adapter.setCallBack(new GetCouponAdapter.CallBack() {

            @Override
            public void clickGetCoupon(int postion) {
                // Only coupons whose isGet is "1" are claimed. Tapping any other coupon does
                // nothing.
                if (couponList.get(postion).getIsGet().equals("1")) {
                    getCoupon(couponList.get(postion).getID());
                }
            }
        });
        dialog.show();
    }

    // 领取卡券
    private void getCoupon(String couponId) {
        CommonOkhttp okhttp = new CommonOkhttp();
        // Claims one coupon by id. After success, searchCoupon reloads the list so the open dialog
        // shows the server's new state for that coupon.
        okhttp.putUrl("https://www.mall-app.example/api/xym/product/mallProduct/authc/getCoupon");
        okhttp.putParams("couponId", couponId);
        okhttp.putCallback(new MyGenericsCallback<AddCarEntity>(this) {
            @Override
            public void onSuccess(AddCarEntity data, int id) {
                super.onSuccess(data, id);
                searchCoupon();
            }

            @Override
            public void onSuccessMessage(int code, String message, int id) {
                super.onSuccessMessage(code, message, id);
                showMessage(message);
            }
        });
        okhttp.Execute();
    }

    // 领券中心
    private void searchCoupon() {
        CommonOkhttp okhttp = new CommonOkhttp();
        // Coupons are searched by the item's first category, not by its id, and categoryId is ""
        // before any detail reply. An empty or missing date list leaves couponList and the dialog
        // as they were, so earlier entries stay visible.
        okhttp.putUrl("https://www.mall-app.example/api/xym/product/mallProduct/authc/searchCoupon");
        okhttp.putParams("categoryId", categoryId);
        okhttp.putParams("isProduct", type);// 0-产品 1-项目
        okhttp.putCallback(new MyGenericsCallback<GetCouponEntity>(this) {
            @Override
            public void onSuccess(GetCouponEntity data, int id) {
                super.onSuccess(data, id);
                if (data.getDate() != null && data.getDate().size() > 0) {
                    couponList.clear();
                    couponList.addAll(data.getDate());
                    adapter.notifyDataSetChanged();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * getDetail fills both fields: categoryId from the product's first category for coupon
     * searches, and sendType from its delivery field for the order screen.
     */
    private String categoryId = "";
    private String sendType = "";
    // 加入购物车
    private void addCar() {
        CommonOkhttp okhttp = new CommonOkhttp();
        // Sends groupId as "product.id" together with type. No quantity parameter is sent.
        okhttp.putUrl("https://www.mall-app.example/api/xym/shopping/xymShoppingCar/authc/save");
        okhttp.putParams("product.id", groupId);
        okhttp.putParams("type", type);
        okhttp.putCallback(new MyGenericsCallback<AddCarEntity>(this) {
            @Override
            public void onSuccess(AddCarEntity data, int id) {
                super.onSuccess(data, id);
                getDetail();
            }

            @Override
            public void onSuccessMessage(int code, String message, int id) {
                super.onSuccessMessage(code, message, id);
                showMessage(message);
            }
        });
        okhttp.Execute();
    }

    // 活动状态
    private String status = "";

    private void getDetail() {
        // Central loader, called from onResume, after collect, collectCancel and addCar succeed,
        // when a countdown for a sale that has not started ends, and by the TextWatcher in
        // initView. The reply is stored in entity and drawn over the current views. Several fields
        // are set only when present, so those keep the previous reply's text when a value is
        // missing.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.mall-app.example/api/xym/product/mallProduct/get");
        okhttp.putParams("id", groupId);
        okhttp.putCallback(new MyGenericsCallback<DetailEntity>(this) {
            @Override
            public void onSuccess(DetailEntity data, int id) {
                super.onSuccess(data, id);
                // A reply that arrives after the page is closed is dropped: Glide refuses a
                // destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                entity = data;
                // With no product, the product, comment and diary parts are skipped, but isCollect
                // and the cart count below are still updated.
                if (data.getProduct() != null) {
                    // 根据商品第一个分类获取优惠券
                    categoryId = data.getProduct().getFirstCategory();
                    // The banner string holds image paths separated by "|". The loop starts at
                    // index 1, so the first segment is dropped. For "|/a.jpg|/b.jpg" the split
                    // gives "", "/a.jpg" and "/b.jpg", and images becomes the two full addresses.
                    // With an empty banner, images keeps the previous list and setImages reuses
                    // it.
                    if (!TextUtils.isEmpty(data.getProduct().getBanner())) {
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.clear();
                        List<String> strings = Arrays.asList(data.getProduct()
                                .getBanner().split("\\|"));
                        images.clear();
                        for (int i = 1; i < strings.size(); i++) {
                            images.add("https://www.mall-app.example" + strings.get(i));
                        }
                    }
                    getGroupBuyingDetailBanner.setImages(images);
                    if (!TextUtils.isEmpty(data.getProduct().getName()))
                        tvName.setText(data.getProduct().getName());

                    /**
                     * 商品展示
                     */
                    String groupBuyPrice = data.getProduct().getOldPrice();// 原价
                    // groupBuyPrice holds the old price and price holds the discount price. The
                    // status "0" and "1" branches below show price, and the remaining branch shows
                    // groupBuyPrice.
                    String price = data.getProduct().getDiscountPrice();
                    String advanceCharge = data.getProduct().getAdvanceCharge();// 定金
                    // status selects one of three branches. "0" counts down to the begin time and
                    // reloads when it arrives; "1" and any other value count down to the end time
                    // and close the page. The first branch shows salesVolume as the joined count,
                    // the others activitySale.
                    status = data.getProduct().getStatus1();// 状态：0-未开始
                    if (status.equals("0")) {
                        groupBuyingDetailTvJl.setText("距离开始时间:");
                        if (!TextUtils.isEmpty(data.getProduct().getBeginTime())) {
                            // dateToTimeStamp's result is multiplied by 1000 before being compared
                            // with currentTimeMillis, so it is taken as seconds. A begin time one
                            // hour away passes 3,600,000 ms to the countdown.
                            long stop = (DateUtils.dateToTimeStamp(data.getProduct().getBeginTime(), "yyyy-MM-dd HH:mm:ss")) * 1000L;
                            long now = System.currentTimeMillis();
                            tvEndTime.start(stop - now);
                            tvEndTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                // A new end listener replaces the old one on each reply. Reloading
                                // here lets a later reply with a new status switch the page to the
                                // end-time countdown.
                                @Override
                                public void onEnd(CountdownView cv) {
                                    // 倒计时结束后刷新
                                    getDetail();
                                }
                            });
                        }
                        // 已拼数量
                        if (!TextUtils.isEmpty(data.getProduct().getSalesVolume())) {
                            tvGroupBuying.setText(data.getProduct().getSalesVolume());
                        } else {
                            tvGroupBuying.setText("0");
                        }

                        if (type.equals("0")) {
                            // Products use the single-price row, and an empty price shows 0 in
                            // both texts.
                            groupBuyingDetailLlPrice.setVisibility(View.VISIBLE);
                            groupBuyingDetailLlPay.setVisibility(View.GONE);
                            // 商城展示
                            if (!TextUtils.isEmpty(price)) {
                                tvPresent.setText(price);
                                tvTotal.setText("￥" + price);
                            } else {
                                tvPresent.setText("0");
                                tvTotal.setText("￥0");
                            }
                        } else {
                            // buytype 预售类型
                            if (data.getProduct().getBuyType().equals("0")) {
                                // For projects, buyType "0" selects the deposit layout: the
                                // present price, the deposit, and the remaining amount price −
                                // deposit with two decimals. With price "199" and deposit "50" the
                                // remaining text is "￥149.00". Both strings must parse as numbers.
                                groupBuyingDetailLlPrice.setVisibility(View.GONE);
                                groupBuyingDetailLlPay.setVisibility(View.VISIBLE);
                                // 项目展示
                                if (!TextUtils.isEmpty(price)) {
                                    tvPresent.setText(price);
                                } else {
                                    tvPresent.setText("0");
                                }
                                if (!TextUtils.isEmpty(advanceCharge)) {
                                    groupBuyingDetailTvAdvance.setText("￥" + advanceCharge);
                                } else {
                                    groupBuyingDetailTvAdvance.setText("￥0");
                                }
                                if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(advanceCharge)) {
                                    groupBuyingDetailTvAgain.setText("￥" + String.format("%.2f", Double.parseDouble(price) - Double.parseDouble(advanceCharge)));
                                } else {
                                    groupBuyingDetailTvAgain.setText("￥0");
                                }
                            } else if (data.getProduct().getBuyType().equals("1")) {
                                // buyType "1" uses the single-price row, as products do. A buyType
                                // other than "0" or "1" leaves both rows' visibility and texts as
                                // they were.
                                groupBuyingDetailLlPrice.setVisibility(View.VISIBLE);
                                groupBuyingDetailLlPay.setVisibility(View.GONE);
                                // 项目展示
                                if (!TextUtils.isEmpty(price)) {
                                    tvPresent.setText(price);
                                    tvTotal.setText("￥" + price);
                                } else {
                                    tvPresent.setText("0");
                                    tvTotal.setText("￥0");
                                }
                            }
                        }
                    } else if (status.equals("1")) {
                        // The price layouts here match the status "0" branch. Only the countdown
                        // target, its end action and the source of the joined count differ.
                        groupBuyingDetailTvJl.setText("距离结束时间:");
                        if (!TextUtils.isEmpty(data.getProduct().getEndTime())) {
                            long stop = (DateUtils.dateToTimeStamp(data.getProduct().getEndTime(), "yyyy-MM-dd HH:mm:ss")) * 1000L;
                            long now = System.currentTimeMillis();
                            tvEndTime.start(stop - now);
                            tvEndTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView cv) {
                                    // When a running sale reaches its end time, the page closes
                                    // instead of reloading.
                                    finishActivity();
                                }
                            });
                        }
                        // 已拼数量
                        if (!TextUtils.isEmpty(data.getProduct().getActivitySale())) {
                            tvGroupBuying.setText(data.getProduct().getActivitySale());
                        } else {
                            tvGroupBuying.setText("0");
                        }

                        if (type.equals("0")) {
                            groupBuyingDetailLlPrice.setVisibility(View.VISIBLE);
                            groupBuyingDetailLlPay.setVisibility(View.GONE);
                            // 商城展示
                            if (!TextUtils.isEmpty(price)) {
                                tvPresent.setText(price);
                                tvTotal.setText("￥" + price);
                            } else {
                                tvPresent.setText("0");
                                tvTotal.setText("￥0");
                            }
                        } else {
                            // buytype 预售类型
                            if (data.getProduct().getBuyType().equals("0")) {
                                groupBuyingDetailLlPrice.setVisibility(View.GONE);
                                groupBuyingDetailLlPay.setVisibility(View.VISIBLE);
                                // 项目展示
                                if (!TextUtils.isEmpty(price)) {
                                    tvPresent.setText(price);
                                } else {
                                    tvPresent.setText("0");
                                }
                                if (!TextUtils.isEmpty(advanceCharge)) {
                                    groupBuyingDetailTvAdvance.setText("￥" + advanceCharge);
                                } else {
                                    groupBuyingDetailTvAdvance.setText("￥0");
                                }
                                if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(advanceCharge)) {
                                    groupBuyingDetailTvAgain.setText("￥" + String.format("%.2f", Double.parseDouble(price) - Double.parseDouble(advanceCharge)));
                                } else {
                                    groupBuyingDetailTvAgain.setText("￥0");
                                }
                            } else if (data.getProduct().getBuyType().equals("1")) {
                                groupBuyingDetailLlPrice.setVisibility(View.VISIBLE);
                                groupBuyingDetailLlPay.setVisibility(View.GONE);
                                // 项目展示
                                if (!TextUtils.isEmpty(price)) {
                                    tvPresent.setText(price);
                                    tvTotal.setText("￥" + price);
                                } else {
                                    tvPresent.setText("0");
                                    tvTotal.setText("￥0");
                                }
                            }
                        }
                    } else {
                        // For any status other than "0" or "1", the old price in groupBuyPrice
                        // replaces the discount price in every layout. The countdown still runs to
                        // the end time and closes the page.
                        groupBuyingDetailTvJl.setText("距离结束时间:");
                        if (!TextUtils.isEmpty(data.getProduct().getEndTime())) {
                            long stop = (DateUtils.dateToTimeStamp(data.getProduct().getEndTime(), "yyyy-MM-dd HH:mm:ss")) * 1000L;
                            long now = System.currentTimeMillis();
                            tvEndTime.start(stop - now);
                            tvEndTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView cv) {
                                    finishActivity();
                                }
                            });
                        }
                        // 已拼数量
                        if (!TextUtils.isEmpty(data.getProduct().getActivitySale())) {
                            tvGroupBuying.setText(data.getProduct().getActivitySale());
                        } else {
                            tvGroupBuying.setText("0");
                        }

                        if (type.equals("0")) {
                            groupBuyingDetailLlPrice.setVisibility(View.VISIBLE);
                            groupBuyingDetailLlPay.setVisibility(View.GONE);
                            // 商城展示
                            if (!TextUtils.isEmpty(groupBuyPrice)) {
                                tvPresent.setText(groupBuyPrice);
                                tvTotal.setText("￥" + groupBuyPrice);
                            } else {
                                tvPresent.setText("0");
                                tvTotal.setText("￥0");
                            }
                        } else {
                            // buytype 预售类型
                            if (data.getProduct().getBuyType().equals("0")) {
                                groupBuyingDetailLlPrice.setVisibility(View.GONE);
                                groupBuyingDetailLlPay.setVisibility(View.VISIBLE);
                                // 项目展示
                                if (!TextUtils.isEmpty(groupBuyPrice)) {
                                    tvPresent.setText(groupBuyPrice);
                                } else {
                                    tvPresent.setText("0");
                                }
                                if (!TextUtils.isEmpty(advanceCharge)) {
                                    groupBuyingDetailTvAdvance.setText("￥" + advanceCharge);
                                } else {
                                    groupBuyingDetailTvAdvance.setText("￥0");
                                }
                                if (!TextUtils.isEmpty(groupBuyPrice) && !TextUtils.isEmpty(advanceCharge)) {
                                    // Remaining equals old price minus deposit, so "120" and "20"
                                    // give "￥100.00".
                                    groupBuyingDetailTvAgain.setText("￥" + String.format("%.2f", Double.parseDouble(groupBuyPrice) - Double.parseDouble(advanceCharge)));
                                } else {
                                    groupBuyingDetailTvAgain.setText("￥0");
                                }
                            } else if (data.getProduct().getBuyType().equals("1")) {
                                groupBuyingDetailLlPrice.setVisibility(View.VISIBLE);
                                groupBuyingDetailLlPay.setVisibility(View.GONE);
                                // 项目展示
                                if (!TextUtils.isEmpty(groupBuyPrice)) {
                                    tvPresent.setText(groupBuyPrice);
                                    tvTotal.setText("￥" + groupBuyPrice);
                                } else {
                                    tvPresent.setText("0");
                                    tvTotal.setText("￥0");
                                }
                                // In this branch buyType "1" also fills the deposit text with the
                                // full old price and sets the remaining amount to ￥0. An old price
                                // of "88" gives "￥88" and "￥0".
                                if (!TextUtils.isEmpty(groupBuyPrice)) {
                                    groupBuyingDetailTvAdvance.setText("￥" + groupBuyPrice);
                                } else {
                                    groupBuyingDetailTvAdvance.setText("￥0");
                                }
                                groupBuyingDetailTvAgain.setText("￥0");
                            }
                        }
                    }
                    // tvOriginal shows price with the strike-through set in initView, and the tuan
                    // text shows the old price. An empty value leaves the previous text in place.
                    if (!TextUtils.isEmpty(data.getProduct().getPrice()))
                        tvOriginal.setText("￥" + data.getProduct().getPrice());
                    if (!TextUtils.isEmpty(data.getProduct().getOldPrice()))
                        groupBuyingDetailTvTuan.setText("￥" + data.getProduct().getOldPrice());
                    // 物流
                    sendType = data.getProduct().getSendType();
                    // sendType is kept for the buy action. Only products with a delivery type show
                    // the label, "0" giving the first text and any other value the second;
                    // projects hide it.
                    if (type.equals("0") && !TextUtils.isEmpty(sendType)) {
                        // 商品-产品物流标识
                        groupBuyingDetailTvWay.setVisibility(View.VISIBLE);
                        if (sendType.equals("0")) {
                            groupBuyingDetailTvWay.setText("邮寄");
                        } else {
                            groupBuyingDetailTvWay.setText("自提");
                        }
                    } else {
                        groupBuyingDetailTvWay.setVisibility(View.GONE);
                    }
                    String groupNumber = data.getProduct().getGroupNumber();// 拼团人数
                    // 已拼 - 减 还差几件
                    if (!TextUtils.isEmpty(data.getProduct().getActivitySale()) && !TextUtils.isEmpty(groupNumber)) {
                        int activitySale = Integer.parseInt(data.getProduct().getActivitySale());
                        int number = Integer.parseInt(groupNumber) - activitySale;
                        if (number <= 0) {
                            groupBuyingDetailTvNeed.setText("0");
                        } else {
                            groupBuyingDetailTvNeed.setText(number + "");
                        }
                    } else {
                        groupBuyingDetailTvNeed.setText("0");
                    }

                    if (data.getProduct().getIsDiary().equals("1")) {
                        // isDiary "1" shows the rlFan service row and any other value hides it.
                        groupBuyingDetailRlFan.setVisibility(View.VISIBLE);
                    } else {
                        groupBuyingDetailRlFan.setVisibility(View.GONE);
                    }
                    // 商品优惠券
                    if (data.getProduct().getIsCoupon().equals("0")) {
                        // isCoupon "0" hides the coupon line. Otherwise the line appears only when
                        // both the condition and the amount are present, as 满condition减amount:
                        // useCondition "300" with couponPrice "50" reads 满300减50.
                        groupBuyingDetailLlVoucher.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(data.getProduct().getUseCondition()) && !TextUtils.isEmpty(data.getProduct().getCouponPrice())) {
                            groupBuyingDetailLlVoucher.setVisibility(View.VISIBLE);
                            groupBuyingDetailTvVoucher.setText("满" + data.getProduct().getUseCondition() + "减" + data.getProduct().getCouponPrice());
                        } else {
                            groupBuyingDetailLlVoucher.setVisibility(View.GONE);
                        }
                    }
                    if (!TextUtils.isEmpty(data.getProduct().getRjfIcon())) {
                        // Both icons fall back to a local image while loading or on error. When
                        // the icon path is empty, no load happens and the view keeps its current
                        // image.
                        Glide.with(GroupBuyingDetailActivity.this).load("https://www.mall-app.example" + data.getProduct().getRjfIcon()).apply(new RequestOptions()
                                .placeholder(R.mipmap.fan).error(R.mipmap.fan))
                                .into(groupBuyingDetailIvFan);
                    }
                    if (!TextUtils.isEmpty(data.getProduct().getTgIcon())) {
                        Glide.with(GroupBuyingDetailActivity.this).load("https://www.mall-app.example" + data.getProduct().getTgIcon()).apply(new RequestOptions()
                                .placeholder(R.mipmap.tuan).error(R.mipmap.tuan))
                                .into(groupBuyingDetailIvTuan);
                    }
                    /**
                     * 评论
                     */
                    if (data.getCommentList().getList() != null && data.getCommentList().getList().size() > 0) {// 评论展示
                        // Only the first comment is drawn. getCommentList() is used without a null
                        // test, so the reply must include that object; only its inner list may be
                        // null or empty, which hides the section.
                        getGroupBuyingDetailLlComment.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getUserPhoto()))
                            Glide.with(GroupBuyingDetailActivity.this).load("https://www.mall-app.example" + data.getCommentList().getList().get(0).getUserPhoto()).apply(new RequestOptions().placeholder(R.mipmap.haed_144).error(R.mipmap.haed_144))
                                    .into(groupBuyingDetailCivHead);
                        // 用户id
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getUserId())) {
                            // The avatar opens the commenter's home page only when a user id is
                            // present. The id is read from data again at click time.
                            groupBuyingDetailCivHead.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(GroupBuyingDetailActivity.this, HomePageActivity.class).putExtra("userid", data.getCommentList().getList().get(0).getUserId()));
                                }
                            });
                        }
                        // 昵称
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getNickName())) {
                            groupBuyingDetailTvMemberName.setText(data.getCommentList().getList().get(0).getNickName());
                        }
                        // 评价时间
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getCreateDate()))
                            groupBuyingDetailTvTime.setText(data.getCommentList().getList().get(0).getCreateDate());
                        // 评论-环境
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getEnvironmentStar())) {
                            // Each star value is parsed as a float and printed back, so "4" shows
                            // as "4.0" and "4.5" stays "4.5". A value that is not a number makes
                            // parseFloat throw NumberFormatException.
                            groupBuyingDetailTvEnvironment.setText(Float.parseFloat(data.getCommentList().getList().get(0).getEnvironmentStar()) + "");
                        }
                        // 评论-专业
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getSpecialtyStar())) {
                            groupBuyingDetailTvMajor.setText(Float.parseFloat(data.getCommentList().getList().get(0).getSpecialtyStar()) + "");
                        }
                        // 评论-服务
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getServiceStar())) {
                            groupBuyingDetailTvService.setText(Float.parseFloat(data.getCommentList().getList().get(0).getServiceStar()) + "");
                        }
                        // 评论-效果
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getEffectStar())) {
                            groupBuyingDetailTvResult.setText(Float.parseFloat(data.getCommentList().getList().get(0).getEffectStar()) + "");
                        }
                        // 评论内容
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getContent())) {
                            groupBuyingDetailTvContent.setText(data.getCommentList().getList().get(0).getContent());
                        }
                        // 评论图片，最多三张
                        List<String> commentAllPhotos = new ArrayList<>();
                        // The photo string is split on "|", empty segments are skipped and at most
                        // three non-empty paths are kept. "|p1|p2||p3|p4" yields p1, p2 and p3.
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getPhoto())) {
                            String[] commentPhotos = data.getCommentList().getList().get(0).getPhoto().split("\\|");
                            int count = 0;
                            for (int i = 0; i < commentPhotos.length; i++) {
                                if (count >= 3) {
                                    break;
                                }
                                if (!"".equals(commentPhotos[i])) {
                                    commentAllPhotos.add(commentPhotos[i]);
                                    count++;
                                }
                            }
                        }
                        // The grid is hidden when no photos remain. An adapter is still set
                        // afterwards, over the empty list.
                        if (commentAllPhotos.size() == 0) {
                            gv.setVisibility(View.GONE);
                        } else {
                            gv.setVisibility(View.VISIBLE);
                        }
                        gv.setAdapter(new CommonAdapter<String>(GroupBuyingDetailActivity.this, commentAllPhotos, R.layout.item_image) {
                            @Override
                            public void convert(CommonViewHolder holder, String item, int position) {
                                ImageView image = (ImageView) holder.getConvertView().findViewById(R.id.item_image);
                                RelativeLayout rlLayout = (RelativeLayout) holder.getView(R.id.item_rl);

                                // Each cell is square, a third of the screen width after
                                // subtracting 96 pixels: a width of 1080 gives 984 / 3 = 328. The
                                // count badge is not used for comment photos.
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((StaticDataUtils.width - 96) / 3, (StaticDataUtils.width - 96) / 3);
                                image.setLayoutParams(lp);
                                rlLayout.setLayoutParams(lp);
                                GlideUtils.loadImageView(GroupBuyingDetailActivity.this, "https://www.mall-app.example" + item, image);
                                TextView tv_Number = (TextView) holder.getConvertView().findViewById(R.id.item_tv_num);
                                tv_Number.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        getGroupBuyingDetailLlComment.setVisibility(View.GONE);
                    }
                    // 日记
                    // 只有项目显示日记
                    if (type.equals("1") && data.getDiary() != null && data.getDiary().size() > 0) {
                        // Diaries appear only for projects with at least one diary, and only the
                        // first diary is drawn. Its head image comes from getPhoto, and tapping it
                        // opens the author's home page.
                        groupBuyingDetailLlDiary.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data.getDiary().get(0).getPhoto()))
                            Glide.with(GroupBuyingDetailActivity.this).load("https://www.mall-app.example" + data.getDiary().get(0).getPhoto()).apply(new RequestOptions().placeholder(R.mipmap.haed_144).error(R.mipmap.haed_144)).into(getGroupBuyingDetailCivDiaryHead);
                        getGroupBuyingDetailCivDiaryHead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(GroupBuyingDetailActivity.this, HomePageActivity.class).putExtra("userid", data.getDiary().get(0).getUserId()));
                            }
                        });
                        if (!TextUtils.isEmpty(data.getDiary().get(0).getNickName()))
                            getGroupBuyingDetailTvDiaryName.setText(data.getDiary().get(0).getNickName());
                        if (!TextUtils.isEmpty(data.getDiary().get(0).getUserRe()))
                            getGroupBuyingDetailTvIdentity.setText(data.getDiary().get(0).getUserRe());
                        relation = data.getDiary().get(0).getRelation();
                        // A missing relation counts as "0". The value is stored in the relation
                        // field because the follow callback below reads and flips it.
                        if (TextUtils.isEmpty(relation) || relation == "") {
                            relation = "0";
                        }
                        if (relation.equals("1"))// 已关注
                        {
                            getGroupBuyingDetailIvFollow.setImageDrawable(getResources().getDrawable(R.mipmap.button_cancel));
                        } else {// 未关注/没登陆
                            getGroupBuyingDetailIvFollow.setImageDrawable(getResources().getDrawable(R.mipmap.button_attention));
                        }

                        getGroupBuyingDetailIvFollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 判断是否登录
                                if (!SPUtils.getPreference(GroupBuyingDetailActivity.this, "isLogin").equals("1")) {
                                    // Logged-out users go to login first. A follow of the diary's
                                    // own author is refused when the diary's userId equals the
                                    // saved "userId" preference.
                                    startActivity(new Intent(GroupBuyingDetailActivity.this, LoginActivity.class));
                                    return;
                                }
                                if (data.getDiary().get(0).getUserId().equals(SPUtils.getPreference(GroupBuyingDetailActivity.this, "userId"))) {
                                    // 不能关注自己
                                    ToastUtils.getInstance(GroupBuyingDetailActivity.this).showMessage("您不能关注自己");
                                } else {
                                    // relation is read when the tap happens, so after a successful
                                    // toggle the next tap passes the flipped value to Follow.
                                    new Follow(GroupBuyingDetailActivity.this, relation, data.getDiary().get(0).getUserId(), new Follow.FollowInterface() {
                                        @Override
                                        public void followSuccess(String msg) {
                                            ToastUtils.getInstance(GroupBuyingDetailActivity.this).showMessage(msg);
                                            // The relation field decides the new icon and is
                                            // flipped after each successful call. Successive taps
                                            // therefore alternate between follow and unfollow.
                                            if (relation.equals("1"))// 已关注,点击取消关注
                                            {
                                                getGroupBuyingDetailIvFollow.setImageResource(R.mipmap.button_attention);
                                                data.getDiary().get(0).setRelation("0");
                                                relation = "0";
                                            } else {
                                                // 取消关注,点击关注
                                                getGroupBuyingDetailIvFollow.setImageResource(R.mipmap.button_cancel);
                                                data.getDiary().get(0).setRelation("1");
                                                relation = "1";
                                            }
                                        }
                                    });
                                }
                            }
                        });
                        if (!TextUtils.isEmpty(data.getDiary().get(0).getNewContent()))
                            getGroupBuyingDetailTvDiaryContent.setText(data.getDiary().get(0).getNewContent());
                        if (data.getDiary().get(0).getLabelList() != null) {
                            // The label text is cleared first, so a reload does not append a
                            // second copy. Each label becomes a clickable span carrying its ID,
                            // with two spaces between labels and none after the last.
                            getGroupBuyingDetailLlLabel.setText("");
                            List<DetailEntity.DiaryBean.LabelListBean> list = new ArrayList<>();
                            list.clear();
                            list.addAll(data.getDiary().get(0).getLabelList());
                            for (int i = 0; i < list.size(); i++) {
                                SpannableString spanHui = new SpannableString(list.get(i).getContent());
                                // SPAN_EXCLUSIVE_EXCLUSIVE over the whole label keeps text
                                // appended later, such as the two-space separator, outside the
                                // clickable range.
                                spanHui.setSpan(new Clickable(list.get(i).getID()), 0, spanHui.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                if (i == list.size() - 1) {
                                    getGroupBuyingDetailLlLabel.append(spanHui);
                                } else {
                                    getGroupBuyingDetailLlLabel.append(spanHui);
                                    getGroupBuyingDetailLlLabel.append(new SpannableString("  "));
                                }
                            }
                            // LinkMovementMethod is what passes a tap on the TextView to the
                            // span's onClick.
                            getGroupBuyingDetailLlLabel.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        // Each diary text below is set only when present, so a reload with a
                        // missing value keeps the text from the previous reply.
                        if (!TextUtils.isEmpty(data.getDiary().get(0).getName()))
                            getGroupBuyingDetailTvActivity.setText(data.getDiary().get(0).getName());
                        if (!TextUtils.isEmpty(data.getDiary().get(0).getPrice()))
                            getGroupBuyingDetailTvGou.setText("￥" + data.getDiary().get(0).getPrice());
                        if (!TextUtils.isEmpty(data.getDiary().get(0).getNewpubDate()))
                            getGroupBuyingDetailTvDate.setText(data.getDiary().get(0).getNewpubDate());
                        if (!TextUtils.isEmpty(data.getDiary().get(0).getViewCount()))
                            getGroupBuyingDetailTvViewcount.setText(data.getDiary().get(0).getViewCount());
                        if (!TextUtils.isEmpty(data.getDiary().get(0).getComment()))
                            getGroupBuyingDetailTvComment.setText(data.getDiary().get(0).getComment());
                        // When there is no like count, likecount and the TextView become "0".
                        if (data.getDiary().get(0).getZan() != null && !TextUtils.isEmpty(data.getDiary().get(0).getZan())) {
                            // likecount is kept in a field so the like callback can add one to it
                            // or subtract one.
                            likecount = data.getDiary().get(0).getZan();
                            getGroupBuyingDetailTvLike.setText(likecount);
                        } else {
                            likecount = "0";
                            getGroupBuyingDetailTvLike.setText(likecount);
                        }
                        iszan = data.getDiary().get(0).getIszaned();
                        // A missing iszan counts as "0". "1" shows the selected like icon and any
                        // other value the plain one.
                        if (TextUtils.isEmpty(iszan) || iszan == "") {
                            iszan = "0";
                        }
                        if (iszan.equals("1")) {
                            getGroupBuyingDetailTvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.like_seleceted),
                                    null, null, null);
                        } else {
                            getGroupBuyingDetailTvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.like),
                                    null, null, null);
                        }
                        getGroupBuyingDetailTvLike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 判断是否登录
                                if (!SPUtils.getPreference(GroupBuyingDetailActivity.this, "isLogin").equals("1")) {
                                    // Same login gate as the follow button. DianZan receives "0",
                                    // the diary id and the current iszan, and its success callback
                                    // below flips iszan and likecount.
                                    startActivity(new Intent(GroupBuyingDetailActivity.this, LoginActivity.class));
                                    return;
                                }
                                new DianZan(GroupBuyingDetailActivity.this, "0", data.getDiary().get(0).getDiaryId(), iszan, new DianZan.DianzanInterface() {
                                    @Override
                                    public void dianzanSuccess(String msg) {
                                        showMessage(msg);
                                        // The direction of the toggle comes from the iszan
                                        // field, which this callback flips together with the
                                        // count, so successive taps alternate. likecount must be
                                        // an integer string. It is set to "0" when the server
                                        // sends none.
                                        if (iszan.equals("1")) {// 已点赞，点击取消点赞
                                            data.getDiary().get(0).setIszaned("0");
                                            iszan = "0";
                                            // Starting from "12" with iszan "1", this gives "11"
                                            // and the plain icon. The next successful tap goes
                                            // back to "12".
                                            likecount = (Integer.parseInt(likecount) - 1) + "";
                                            getGroupBuyingDetailTvLike
                                                    .setCompoundDrawablesWithIntrinsicBounds(
                                                            getResources().getDrawable(R.mipmap.like), null,
                                                            null, null);
                                        } else {
                                            // 取消点赞,点击点赞
                                            data.getDiary().get(0).setIszaned("1");
                                            iszan = "1";
                                            likecount = (Integer.parseInt(likecount) + 1) + "";
                                            getGroupBuyingDetailTvLike
                                                    .setCompoundDrawablesWithIntrinsicBounds(
                                                            getResources().getDrawable(
                                                                    R.mipmap.like_seleceted), null, null, null);
                                        }
                                        getGroupBuyingDetailTvLike.setText(likecount);
                                    }
                                });
                            }
                        });

                        String photoCount = data.getDiary().get(0).getPhotoCount();
                        // The total photo count may exceed the photos listed, and an empty count
                        // is read as 0. markPhoto is split on "|" and index 0 is dropped, so
                        // "|x|y|z" gives x, y and z.
                        final int allnum = Integer.parseInt(TextUtils.isEmpty(photoCount) ? "0" : photoCount);// 总图片张数
                        if (!TextUtils.isEmpty(data.getDiary().get(0).getMarkPhoto())) {
                            String[] markphotos = data.getDiary().get(0).getMarkPhoto().split("\\|");
                            final List<String> photolist = new ArrayList<>();
                            for (int i = 1; i < markphotos.length; i++) {
                                photolist.add(markphotos[i]);
                            }
                            // photolist and allnum are final locals captured by the adapter, so
                            // each cell can compare the total with the listed count.
                            getGroupBuyingDetailCgvDiary.setAdapter(new CommonAdapter<String>(GroupBuyingDetailActivity.this, photolist, R.layout.item_image) {
                                @Override
                                public void convert(CommonViewHolder holder, String item, int pioson) {
                                    ImageView image = (ImageView) holder.getConvertView().findViewById(R.id.item_image);
                                    RelativeLayout rlLayout = (RelativeLayout) holder.getView(R.id.item_rl);
                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((StaticDataUtils.width - 96) / 3, (StaticDataUtils.width - 96) / 3);
                                    image.setLayoutParams(lp);
                                    rlLayout.setLayoutParams(lp);
                                    GlideUtils.loadImageView(GroupBuyingDetailActivity.this, "https://www.mall-app.example" + item, image);
                                    TextView tv_Number = (TextView) holder.getView(R.id.item_tv_num);
                                    // The third cell carries a badge with the number of photos not
                                    // shown: allnum 8 with three listed photos shows "5图". With
                                    // fewer than three listed photos, or a total not above the
                                    // list size, no badge appears.
                                    if (allnum > photolist.size() && pioson == 2) {
                                        tv_Number.setVisibility(View.VISIBLE);
                                        tv_Number.setText((allnum - photolist.size()) + "图");
                                    } else {
                                        tv_Number.setVisibility(View.GONE);
                                    }
                                }
                            });
                            getGroupBuyingDetailCgvDiary.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
                                @Override
                                public boolean onTouchInvalidPosition(int motionEvent) {
                                    return false;
                                }
                            });
                            getGroupBuyingDetailCgvDiary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view,
                                                        int i, long l) {
                                    // Cells and the diary block open the same diary book screen
                                    // with index 0, whichever photo is tapped. isOwn compares the
                                    // diary's userId with the saved "userId" preference. Both
                                    // listeners are set only when markPhoto is not empty.
                                    startActivity(new Intent(GroupBuyingDetailActivity.this, DiaryBookDetailsActivity.class).putExtra("bookid", data.getDiary().get(0).getID()).putExtra("isOwn", data.getDiary().get(0).getUserId().equals(SPUtils.getPreference(GroupBuyingDetailActivity.this, "userId"))).putExtra("index", 0).putExtra("diaryid", data.getDiary().get(0).getDiaryId()));
                                }
                            });
                            groupBuyingDetailLlDiaryDetail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(GroupBuyingDetailActivity.this, DiaryBookDetailsActivity.class).putExtra("bookid", data.getDiary().get(0).getID()).putExtra("isOwn", data.getDiary().get(0).getUserId().equals(SPUtils.getPreference(GroupBuyingDetailActivity.this, "userId"))) .putExtra("index", 0).putExtra("diaryid", data.getDiary().get(0).getDiaryId()));
                                }
                            });
                        }
                    } else {
                        groupBuyingDetailLlDiary.setVisibility(View.GONE);
                    }
                }
                // isCollect is updated even without a product. The icon is chosen to match the
                // current header look: with scroll "1" the shoucang pair, otherwise the star pair,
                // the same pairs the scroll listener uses.
                isCollect = data.getIsCollection();
                // 收藏图标
                if (scroll.equals("1")) {
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            getGroupBuyingDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                        } else {
                            getGroupBuyingDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));
                        }
                    } else {
                        getGroupBuyingDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                    }
                } else {
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            getGroupBuyingDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_unselected));
                        } else {
                            getGroupBuyingDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_selected));
                        }
                    } else {
                        getGroupBuyingDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_unselected));
                    }
                }
                // 购物车数量
                if (!TextUtils.isEmpty(data.getCarCount()) && !data.getCarCount().equals("0")) {
                    // The cart badge appears only for a non-empty count other than "0" and shows
                    // the server's text unchanged.
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText(data.getCarCount());
                } else {
                    tvNumber.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccessMessage(int code, String message, int id) {
                super.onSuccessMessage(code, message, id);
            }
        });
        okhttp.Execute();
    }

    /**
     * searchCoupon refills this list and the dialog adapter displays it. popVoucher's item
     * callback indexes into it by position.
     */
    private List<GetCouponEntity.DateBean> couponList = new ArrayList<>();

    // 轮播图
    private void initBanner() {
        // The banner takes the full screen width and five sixths of it as height, so a screen 1080
        // wide gives a banner 900 high. Auto-play is on with a delay of 3000 ms, and the images
        // arrive later through setImages in getDetail.
        getGroupBuyingDetailBanner.setLayoutParams(new LinearLayout.LayoutParams(StaticDataUtils.width, StaticDataUtils.width * 5 / 6));
        getGroupBuyingDetailBanner.setBannerStyle(1);
        getGroupBuyingDetailBanner.setIndicatorGravity(6);
        getGroupBuyingDetailBanner.setDelayTime(3000);// 间隔3s
        getGroupBuyingDetailBanner.isAutoPlay(true);
    }

    /**
     * relation, iszan and likecount stay null until a diary is drawn; after that they hold the
     * state the follow and like callbacks flip. scroll starts at "1" to match the header's
     * transparent look at the top.
     */
    private String relation, iszan, likecount, scroll = "1";//1为透明标题栏,2为白色标题栏
    /**
     * Customer-service contact values, set by customerUser just before dialogKefu reads them.
     */
    private String phone, wechat, hxId, toIcon, toName;
    /**
     * Order lists reused by the buy action and cleared before each use.
     */
    private ArrayList<String> arrayAmount = new ArrayList<>();
    private ArrayList<String> arrayId = new ArrayList<>();

    private void customerUser() {
        // Fetches the customer-service contact and opens the dialog only when the reply includes a
        // user. toIcon is formed by appending the photo path to the site base address.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.mall-app.example/api/authc/common/customerUser");
        okhttp.putCallback(new MyGenericsCallback<KefuEntity>(this) {
            @Override
            public void onSuccess(KefuEntity data, int id) {
                super.onSuccess(data, id);
                if (data.getUser() != null) {
                    isClick = true;
                    phone = data.getUser().getPhoneNumber();
                    wechat = data.getUser().getWeixinNumber();
                    hxId = data.getUser().getHuanxinId();
                    toIcon = "https://www.mall-app.example" + data.getUser().getPhoto();
                    toName = data.getUser().getName();
                    dialogKefu();
                }
            }

            @Override
            public void onOther(JsonResult<KefuEntity> JsonResult, int id) {
                super.onOther(JsonResult, id);
                isClick = true;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                isClick = true;
            }
        });
        okhttp.Execute();
    }

    private void dialogKefu() {
        // A new dialog is built on each call. Each of its three actions checks its own value first
        // and shows a message when that value is empty, so a partial contact still lets the other
        // actions work.
        CustomDialog dialog = new CustomDialog(this, R.layout.dialog_kefu);
        dialog.show();
        TextView dialog_kefu_tv_phone = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_phone);
        TextView dialog_kefu_tv_call = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_call);
        TextView dialog_kefu_tv_weixin = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_weixin);
        TextView dialog_kefu_tv_copy = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_copy);
        TextView dialog_kefu_tv_online = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_online);

        dialog_kefu_tv_phone.setText(phone);
        dialog_kefu_tv_weixin.setText(wechat);
        dialog_kefu_tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phone)) {
                    showMessage("暂无客服");
                    return;
                }
                // ACTION_DIAL opens the dialer with the "tel:" number filled in and leaves placing
                // the call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        dialog_kefu_tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(wechat)) {
                    showMessage("暂无客服");
                    return;
                }
                //获取剪贴板管理器
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", wechat);
                // 将ClipData内容放到系统剪贴板里。
                clip.setPrimaryClip(mClipData);
                // The copied text is the wechat value, placed on the system clipboard as a
                // plain-text clip labelled "Label".
                showMessage("复制成功");
            }
        });
        dialog_kefu_tv_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(hxId)) {
                    showMessage("暂无客服");
                    return;
                }
                // This local entity hides the activity's entity field inside the listener. The
                // link card uses the first banner image, or "" when there is none, the item's
                // share address with typeShare, and the current name text. It is passed to
                // ChatActivity as "msg", with hxId under "userId".
                LinkEntity entity = new LinkEntity();
                entity.setImgUrl(images.isEmpty() ? "" : images.get(0));
                entity.setLink("https://www.mall-app.example/api/html/allShare?id=" + groupId + "&type=" + typeShare);
                entity.setDecribe("");
                entity.setTitle(tvName.getText().toString());
                Intent intent = new Intent(GroupBuyingDetailActivity.this, ChatActivity.class);
                intent.putExtra("userId", hxId);
                intent.putExtra("myIcon", SPUtils.getPreference(GroupBuyingDetailActivity.this, "myIcon"));
                intent.putExtra("toIcon", toIcon);
                intent.putExtra("toName", toName);
                intent.putExtra("msg", entity);
                startActivity(intent);
                // The dialog is dismissed only after the chat opens; the call and copy actions
                // leave it open.
                dialog.dismiss();
            }
        });
    }

    /**
     * A span for one diary label: tapping it opens DiarysListActivity with the label's ID under
     * "lableId". updateDrawState is overridden with an empty body and does not call super, so
     * ClickableSpan's default link colour and underline are not applied.
     */
    class Clickable extends ClickableSpan {
        private String labId = "";

        /**
         * labId starts as "" and is replaced by the constructor argument.
         */
        public Clickable(String labId) {
            this.labId = labId;
        }

        //标签点击
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(GroupBuyingDetailActivity.this, DiarysListActivity.class);
            intent.putExtra("lableId", labId);
            startActivity(intent);
        }

        // 保持标签原有文字样式
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }


}
