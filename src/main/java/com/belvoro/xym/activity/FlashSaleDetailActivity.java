/*
 * Shows one flash-sale item, identified by the "saleId" extra; a "type" of "0" means a product and
 * any other value a project. onCreate binds the views, sizes the banner, wires the scroll-driven
 * title bar, loads the web detail page and asks whether to show the kefu row. Every onResume then
 * calls getDetail, whose reply fills prices, countdown, first review, first diary, favourite state
 * and cart badge, and stores entity and status. Click handlers check a login flag in SPUtils and
 * that entity is loaded; collect, collectCancel and addCar reload the detail on success, and
 * getCoupon re-runs searchCoupon. Fields such as isCollect, scroll, status and couponList are
 * shared between network callbacks and the click and scroll listeners.
 */
package com.belvoro.xym.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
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

public class FlashSaleDetailActivity extends BaseActivity {


    @Bind(R.id.flash_sale_detail_ib_back)
    ImageButton flashSaleDetailIbBack;
    @Bind(R.id.flash_sale_detail_tv_title)
    TextView flashSaleDetailTvTitle;
    @Bind(R.id.flash_sale_detail_ib_collect)
    ImageButton flashSaleIbCollect;
    @Bind(R.id.flash_sale_detail_ib_car)
    ImageButton flashSaleDetailIbCar;
    @Bind(R.id.flash_sale_detail_rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.flash_sale_detail_banner)
    Banner flashSaleBanner;
    @Bind(R.id.flash_sale_detail_tv_qiang)
    TextView flashSaleTvQiang;
    @Bind(R.id.flash_sale_detail_tv_name)
    TextView flashSaleTvName;
    @Bind(R.id.flash_sale_detail_tv_original)
    TextView flashSaleTvOriginal;
    @Bind(R.id.flash_sale_detail_iv_qiang)
    ImageView flashSaleDetailIvQiang;
    @Bind(R.id.flash_sale_detail_rl_qiang)
    RelativeLayout flashSaleDetailRlQiang;
    @Bind(R.id.flash_sale_detail_tv_way)
    TextView flashSaleTvWay;
    @Bind(R.id.flash_sale_detail_tv_voucher)
    TextView flashSaleTvVoucher;
    @Bind(R.id.flash_sale_detail_ll_voucher)
    LinearLayout flashSalellVoucher;
    @Bind(R.id.flash_sale_detail_iv_fan)
    ImageView flashSaleDetailIvFan;
    @Bind(R.id.flash_sale_detail_rl_fan)
    RelativeLayout flashSaleDetailRlFan;
    @Bind(R.id.flash_sale_detail_ll_all)
    LinearLayout flashSaleLlAll;
    @Bind(R.id.flash_sale_detail_ll_comment)
    LinearLayout flashSaleLlComment;
    @Bind(R.id.flash_sale_detail_civ_head)
    CircleImageView flashSaleCivHead;
    @Bind(R.id.flash_sale_detail_tv_member_name)
    TextView flashSaleTvMemberName;
    @Bind(R.id.flash_sale_detail_tv_time)
    TextView flashSaleTvTime;
    @Bind(R.id.flash_sale_detail_tv_environment)
    TextView flashSaleTvEnvironment;
    @Bind(R.id.flash_sale_detail_tv_major)
    TextView flashSaleTvMajor;
    @Bind(R.id.flash_sale_detail_tv_service)
    TextView flashSaleTvService;
    @Bind(R.id.flash_sale_detail_tv_result)
    TextView flashSaleTvResult;
    @Bind(R.id.flash_sale_detail_tv_content)
    TextView flashSaleTvContent;
    @Bind(R.id.flash_sale_detail_ngv_img)
    CanDoBlankGridView gv;
    @Bind(R.id.flash_sale_detail_ll_diary)
    LinearLayout flashSaleLlDiary;
    @Bind(R.id.flash_sale_detail_civ_diary_head)
    CircleImageView flashSaleCivDiaryHead;
    @Bind(R.id.flash_sale_detail_iv_follow)
    ImageView flashSaleIvFollow;
    @Bind(R.id.flash_sale_detail_tv_diary_name)
    TextView flashSaleTvDiaryName;
    @Bind(R.id.flash_sale_detail_tv_identity)
    TextView flashSaleTvIdentity;
    @Bind(R.id.flash_sale_detail_tv_diary_content)
    TextView flashSaleTvDiaryContent;
    @Bind(R.id.flash_sale_detail_ll_label)
    TextView flashSaleDetailLlLabel;
    @Bind(R.id.flash_sale_detail_tv_activity)
    TextView flashSaleDetailTvActivity;
    @Bind(R.id.flash_sale_detail_tv_gou)
    TextView flashSaleTvGou;
    @Bind(R.id.flash_sale_detail_tv_date)
    TextView flashSaleDetailTvDate;
    @Bind(R.id.flash_sale_detail_cgv_diary)
    CanDoBlankGridView flashSaleDetailCgvDiary;
    @Bind(R.id.flash_sale_detail_ll_diary_detail)
    LinearLayout flashSaleDetailLlDetail;
    @Bind(R.id.flash_sale_detail_tv_viewcount)
    TextView flashSaleDetailTvViewcount;
    @Bind(R.id.flash_sale_detail_tv_comment)
    TextView flashSaleDetailTvComment;
    @Bind(R.id.flash_sale_detail_tv_like)
    TextView flashSaleTvLike;
    @Bind(R.id.flash_sale_detail_sv)
    ObservableScrollView flashSaleSv;
    @Bind(R.id.flash_sale_detail_web)
    NestingWebview flashSaleWeb;
    /**
     * Wrapper around flashSaleWeb, created in initView, that loads the product or project detail
     * page chosen by type.
     */
    private InWebView wv;
    @Bind(R.id.flash_sale_detail_ll_share)
    LinearLayout flashSaleLlShare;
    @Bind(R.id.flash_sale_detail_tv_detail)
    TextView flashSaleDetailTvDetail;
    @Bind(R.id.flash_sale_detail_ll_price)
    LinearLayout flashSaleLlPrice;
    @Bind(R.id.flash_sale_detail_tv_robbed)
    TextView flashSaleDetailTvRobbed;
    @Bind(R.id.flash_sale_detail_tv_need)
    TextView flashSaleTvNeed;
    @Bind(R.id.flash_sale_detail_tv_end_time)
    CountdownView tvEndTime;
    @Bind(R.id.flash_sale_detail_ll_pay)
    LinearLayout flashSaleLlPay;
    @Bind(R.id.flash_sale_detail_tv_present)
    TextView flashSaleTvPresent;
    @Bind(R.id.flash_sale_detail_tv_advance)
    TextView flashSaleTvAdvance;
    @Bind(R.id.flash_sale_detail_tv_again)
    TextView flashSaleTvAgain;
    @Bind(R.id.flash_sale_detail_tv_number)
    TextView flashSaleTvNumber;
    @Bind(R.id.flash_sale_detail_ll_kefu)
    LinearLayout flashSaleLlKefu;
    @Bind(R.id.flash_sale_detail_ll_diary_all)
    LinearLayout flashSaleLlDiaryAll;
    @Bind(R.id.flash_sale_detail_fl_car)
    FrameLayout flashSaleDetailFlCar;
    @Bind(R.id.flash_sale_detail_tv_jl)
    TextView flashSaleDetailTvJl;
    private long time = 0;
    /**
     * Absolute banner image URLs built in getDetail. The chat link card in dialogKefu also reads
     * the first entry, so it shows whatever the banner last received.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Favourite flag from the last detail reply. "0" means not collected and any other non-empty
     * value means collected. Empty means unknown, and in that case the collect button sends
     * nothing.
     */
    private String isCollect = "";
    /**
     * Id from the launching intent. It is sent with the detail, favourite and cart requests and is
     * also built into the share, chat and order data.
     */
    private String saleId = "";
    /**
     * Last detail reply. It stays null until getDetail first succeeds, and the click handlers
     * treat null as an item that no longer exists.
     */
    private DetailEntity entity;
    private boolean isClick = true;
    private boolean isFollow;
    /**
     * Set from the product's first category in getDetail and sent by searchCoupon; it is still
     * empty if coupons are requested before any detail has arrived.
     */
    private String categoryId = "";
    /**
     * Delivery mode from the detail: "0" shows the mail label and any other value the pickup
     * label. It is also forwarded to the order screen.
     */
    private String sendType = "";
    /**
     * Backing list of the voucher dialog's adapter. searchCoupon replaces its contents in place so
     * that notifyDataSetChanged on the same adapter shows the new entries.
     */
    private List<GetCouponEntity.DateBean> couponList = new ArrayList<>();
    private GetCouponAdapter adapter;
    /**
     * Voucher dialog; popVoucher builds a new one on every tap of the voucher row.
     */
    private CustomDialog dialog;
    private String type = "";
    /**
     * Share type code: "3" when type is "0" and "4" otherwise. It goes into the share link and the
     * chat link card.
     */
    private String typeShare = "";
    private String titleShare = "";
    private String photoShare = "";
    private String idShare = "";
    private String contentShare = "";
    /**
     * Parallel lists passed to the order screen. The buy button clears both and adds exactly one
     * entry to each: quantity "1" and saleId.
     */
    private ArrayList<String> arrayAmount = new ArrayList<>();
    private ArrayList<String> arrayId = new ArrayList<>();
    /**
     * Makes the banner full screen width with a height of five sixths of it; a width of 1080 gives
     * 1080 * 5 / 6 = 900. It also sets auto-play with a 3000 ms delay.
     */
    private void initBanner() {
        flashSaleBanner.setLayoutParams(new LinearLayout.LayoutParams(StaticDataUtils.width, StaticDataUtils.width * 5 / 6));
        flashSaleBanner.setBannerStyle(1);
        flashSaleBanner.setIndicatorGravity(6);
        flashSaleBanner.setDelayTime(3000);
        flashSaleBanner.isAutoPlay(true);
    }
    /**
     * Title bar mode written by the scroll listener: "1" while the bar is transparent near the
     * top, "2" once the page has scrolled past the threshold. getDetail reads it to choose the
     * favourite icon set that fits the current bar.
     */
    private String scroll = "1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView (R.layout.activity_flash_sale_detail);
        // Binding has to come before any @Bind field is touched below, including in initBanner and
        // initView.
        ButterKnife.bind(this);

        // Both extras are read before initView because initView uses type to pick the title text
        // and the web page. type is also sent unchanged in the collect, coupon and cart requests.
        saleId=getIntent().getStringExtra("saleId");
        type=getIntent().getStringExtra("type");
        // Type "0" is a product: the share row is shown and the heading and share code are set for
        // products. Every other value is handled as a project.
        if(type.equals("0")){
            flashSaleLlShare.setVisibility(View.VISIBLE);
            flashSaleDetailTvDetail.setText("商品详情");
            typeShare="3";
        }else {
            flashSaleDetailTvDetail.setText("项目详情");
            typeShare="4";
        }
        // The detail is not fetched here; onResume, which always follows onCreate, calls
        // getDetail.
        initBanner();
        initView();
        keFu();
    }

    /**
     * Switches between the two bottom price layouts. "0" shows the pay layout, which has deposit
     * and balance, and hides the plain price layout; "1" does the reverse. Any other value, null
     * included, leaves both layouts as they were.
     */
    public void setBuyType(String buyType) {
        if (TextUtils.equals(buyType, "0")) {
            flashSaleLlPrice.setVisibility(View.GONE);
            flashSaleLlPay.setVisibility(View.VISIBLE);
        }
        else if(TextUtils.equals(buyType, "1")){
            flashSaleLlPrice.setVisibility(View.VISIBLE);
            flashSaleLlPay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here refreshes prices, favourite state and the cart count each time the page
        // comes back to the front, for example after returning from the cart or login screen.
        getDetail();
    }

    /**
     * Sets up the parts of the page that do not depend on the detail reply. It hides the base
     * title bar so the layout's own overlay rlTitle is used, strikes through the original price,
     * installs the scroll listener and loads the web detail page.
     */
    private void initView() {
        //把标题栏状态设置为隐藏
        getRlTitle().setVisibility(View.GONE);
        // OR-ing the flag keeps the paint's existing flags and only adds the strike-through line.
        flashSaleTvOriginal.getPaint().setFlags(flashSaleTvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        MyStatusBarUtil.setTranslucentForImageViewInFragment(this, rlTitle, 0);
        // Restyles the overlay title bar from the vertical offset y in three bands. The first two
        // bands do the same thing: a transparent bar with light icons and no title. The third band
        // switches to an opaque white bar with dark icons and a visible title.
        flashSaleSv.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // At or above the top, y <= 0, which also covers overscroll, the bar stays
                // transparent.
                if (y <= 0) {   //设置标题的背景颜色
                    scroll="1";
                    rlTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(FlashSaleDetailActivity.this, rlTitle, 0);
                    flashSaleDetailIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.fanhui_d));
                    flashSaleDetailTvTitle.setVisibility(View.GONE);
                    flashSaleDetailIbCar.setImageDrawable(getResources().getDrawable(R.mipmap.gouwuche));
                    // The favourite icon follows isCollect. "0" or empty shows the unselected icon
                    // and anything else the selected one; getDetail makes the same choice when new
                    // data arrives.
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            flashSaleIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                        } else {
                            flashSaleIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));
                        }
                    } else {
                        flashSaleIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                    }
                } else if (y > 0 && y <= DensityUtil.getScreenSize(FlashSaleDetailActivity.this).x * 50 / 79) {
                    scroll="1";
                    int height = DensityUtil.getScreenSize(FlashSaleDetailActivity.this).x;
                    rlTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(FlashSaleDetailActivity.this, rlTitle, 0);
                    flashSaleDetailIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.fanhui_d));
                    flashSaleDetailTvTitle.setVisibility(View.GONE);
                    flashSaleDetailIbCar.setImageDrawable(getResources().getDrawable(R.mipmap.gouwuche));
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            flashSaleIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                        } else {
                            flashSaleIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));
                        }
                    } else {
                        flashSaleIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                    }
                } else {
                    // Past the threshold scroll becomes "2". getDetail checks this so that a later
                    // reply draws the star icons that suit the white bar.
                    scroll="2";
                    rlTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    // The status bar is tinted the same opaque white as the title bar, so the two
                    // read as one strip.
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(FlashSaleDetailActivity.this, rlTitle, 0xffffffff);
                    flashSaleDetailIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.nav_back));
                    flashSaleDetailTvTitle.setVisibility(View.VISIBLE);
                    // The title text uses the same product/project split as onCreate.
                    if (type.equals("0")) {
                        flashSaleDetailTvTitle.setText("商品详情");
                    }else {
                        flashSaleDetailTvTitle.setText("项目详情");
                    }
                    flashSaleDetailIbCar.setImageDrawable(getResources().getDrawable(R.mipmap.gouwuche_h));
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            flashSaleIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_unselected));
                        } else {
                            flashSaleIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_selected));
                        }
                    } else {
                        flashSaleIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_unselected));
                    }
                }
                System.out.println("==============" + y);
                System.out.println("=====homeSl.getScrollY()=========" + rlTitle.getScrollY());
            }
        });
        getIntent().getBooleanExtra("isCookie",false);
        // Type "0" loads the product detail page and any other value the project detail page; both
        // are keyed by saleId.
        wv = new InWebView(flashSaleWeb, FlashSaleDetailActivity.this);
        if(type.equals("0")){
            wv.loadUrl("https://www.mall-app.example/api/html/productDetail?id="+saleId);
        }else {
            wv.loadUrl("https://www.mall-app.example/api/html/projectDetail?id="+saleId);
        }
    }

    /**
     * One handler for all the ButterKnife-bound clicks, dispatched on view id. Most branches first
     * require the "isLogin" preference to equal "1" and otherwise open LoginActivity; they then
     * require entity to be loaded and otherwise show the item-gone message.
     */
    @OnClick({R.id.flash_sale_detail_ib_back, R.id.flash_sale_detail_ib_collect, R.id.flash_sale_detail_ib_car,
            R.id.flash_sale_detail_ll_kefu,
            R.id.flash_sale_detail_ll_all, R.id.flash_sale_detail_ll_diary_all, R.id.flash_sale_detail_tv_add_shop, R.id.flash_sale_detail_tv_buy,
            R.id.flash_sale_detail_tv_share, R.id.flash_sale_detail_rl_fan, R.id.flash_sale_detail_rl_qiang, R.id.flash_sale_detail_rl_voucher})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flash_sale_detail_ib_back:
                finishActivity();
                break;
            case R.id.flash_sale_detail_ib_collect:
                // Collect toggles on the current state. When isCollect is empty nothing is sent,
                // so a tap before any detail reply has no effect.
                if (SPUtils.getPreference(FlashSaleDetailActivity.this, "isLogin").equals("1")) {
                    if (entity != null) {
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
                    startActivity(new Intent(FlashSaleDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.flash_sale_detail_ib_car:
                // The cart screen opens only for a logged-in user on a loaded item, even though
                // the cart itself does not use saleId.
                if (SPUtils.getPreference(FlashSaleDetailActivity.this, "isLogin").equals("1")) {
                    if (entity != null) {
                        goToActivity(ShopCarActivity.class);
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    startActivity(new Intent(FlashSaleDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.flash_sale_detail_ll_kefu:
                if (SPUtils.getPreference(FlashSaleDetailActivity.this, "isLogin").equals("1")) {
                    customerUser();
                } else {
                    startActivity(new Intent(FlashSaleDetailActivity.this, LoginActivity.class));
                }
                break;
            // These two rows open fixed service pages in CommonWebViewActivity and ask for
            // cookies. They need neither login nor a loaded entity.
            case R.id.flash_sale_detail_rl_fan:
                startActivity(new Intent(FlashSaleDetailActivity.this, CommonWebViewActivity.class)
                        .putExtra("title", "服务")
                        .putExtra("url", "https://www.mall-app.example/api/html/mallService?id=1cfa5aae11f3434899782e03389a97a3")
                        .putExtra("isCookie", true));
                break;
            case R.id.flash_sale_detail_rl_qiang:
                startActivity(new Intent(FlashSaleDetailActivity.this, CommonWebViewActivity.class)
                        .putExtra("title", "服务")
                        .putExtra("url", "https://www.mall-app.example/api/html/mallService?id=a42bf20aa4b64552bf9ba2e2e09ab271")
                        .putExtra("isCookie", true));
                break;
            case R.id.flash_sale_detail_rl_voucher:
                // searchCoupon's reply fills couponList and notifies adapter, which popVoucher
                // assigns. The dialog starts out showing whatever couponList already held from an
                // earlier search.
                if (entity != null) {
                    searchCoupon();
                    popVoucher();
                } else {
                    showMessage("商品已不存在");
                }

                break;
            // Both the review list and the diary list screens get saleId as their "id" extra.
            case R.id.flash_sale_detail_ll_all:
                if (entity != null) {
                    startActivity(new Intent(this, AllEvaluateActivity.class).putExtra("id", saleId));
                } else {
                    showMessage("商品已不存在");
                }
                break;
            case R.id.flash_sale_detail_ll_diary_all:
                if (entity != null) {
                    startActivity(new Intent(this, DiarysListActivity.class).putExtra("id", saleId));
                } else {
                    showMessage("商品已不存在");
                }
                break;
            case R.id.flash_sale_detail_tv_add_shop:
                if (SPUtils.getPreference(FlashSaleDetailActivity.this, "isLogin").equals("1")) {
                    if (entity != null) {
                        // status comes from the last detail reply. "0" blocks adding to the cart
                        // with a message; null or any other value lets the request go through.
                        if("0".equals(status)){
                            showMessage("活动未开始");
                            return;
                        }else {
                            addCar();
                        }
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    startActivity(new Intent(FlashSaleDetailActivity.this, LoginActivity.class));
                }

                break;
            case R.id.flash_sale_detail_tv_buy:
                if (SPUtils.getPreference(FlashSaleDetailActivity.this, "isLogin").equals("1")) {
                    if (entity != null) {
                        if("0".equals(status)){
                            showMessage("活动未开始");
                            return;
                        }else {
                            // The lists are fields, so they are cleared before reuse; a second buy
                            // tap would otherwise send two entries.
                            arrayAmount.clear();
                            arrayId.clear();
                            arrayAmount.add("1");
                            arrayId.add(saleId);
                            // The order screen receives quantity and id as index-aligned lists,
                            // plus the delivery mode and the type.
                            startActivity(new Intent(this, FirmorderGoodsActivity.class).putStringArrayListExtra("amount", arrayAmount)
                                    .putStringArrayListExtra("id", arrayId).putExtra("sendType", sendType).putExtra("type", type));
                        }
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    startActivity(new Intent(FlashSaleDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.flash_sale_detail_tv_share:
                if (SPUtils.getPreference(FlashSaleDetailActivity.this, "isLogin").equals("1")) {
                    if (entity != null) {
                        // typeShare is recomputed here. For a type other than "0" or "1",
                        // typeShare keeps its onCreate value and titleShare keeps its previous
                        // value.
                        if (TextUtils.equals(type, "0")) {
                            typeShare = "3";
                            titleShare = flashSaleTvName.getText().toString();
                        } else if (TextUtils.equals(type, "1")) {
                            typeShare = "4";
                            titleShare = flashSaleTvName.getText().toString();
                        }
                        idShare = saleId;
                        // The share image comes from the launching intent's "photo" extra, not
                        // from the loaded banner, and can be null.
                        photoShare=getIntent().getStringExtra("photo");
                        contentShare=flashSaleTvName.getText().toString();
                        if(IsLoginUtil.isLogin(FlashSaleDetailActivity.this)){
                            setShareOperate(photoShare,titleShare,contentShare,idShare,typeShare);
                        }
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    startActivity(new Intent(FlashSaleDetailActivity.this, LoginActivity.class));
                }
                break;
        }
    }
    /**
     * Hands the share to MyShareUtil. The link is the share page with id and type as query
     * parameters. A non-null titleImage is appended to the site base to form the image URL; with
     * null, the constructor without an image is used.
     */
    public void setShareOperate(String titleImage,String title,String content ,String id,String type){

        if(titleImage!=null){


            MyShareUtil myShareUtil = new MyShareUtil(this,
                    this,
                    title,
                    content,
                    "https://www.mall-app.example/api/html/allShare?id=" + id+"&type="+type,
                    "https://www.mall-app.example" + titleImage);
        }else {
            MyShareUtil myShareUtil = new MyShareUtil(this,
                    this,
                    title,
                    content,
                    "https://www.mall-app.example/api/html/allShare?id=" + id+"&type="+type);
        }


    }
    /**
     * Asks the server whether to show the kefu row: isShow "1" shows it and any other value hides
     * it. It is called once, from onCreate.
     */
    private void keFu() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mall-app.example/api/xym/xymsyssetting/xymSystemSetting/keFu");
        commonOkhttp.putCallback(new MyGenericsCallback<KefuShowEntity>(FlashSaleDetailActivity.this) {
            @Override
            public void onSuccess(KefuShowEntity kefuShowEntity, int id) {
                super.onSuccess(kefuShowEntity, id);
                if (kefuShowEntity.getIsShow().equals("1")) {
                    flashSaleLlKefu.setVisibility(View.VISIBLE);
                } else {
                    flashSaleLlKefu.setVisibility(View.GONE);
                }
            }
        });
        // Each request in this class is assembled the same way, with URL, params and then
        // callback, and is only sent by Execute.
        commonOkhttp.Execute();
    }

    /**
     * Saves the item as a favourite, sending its type and id. On success getDetail reloads the
     * page so isCollect and the icon come from the server. Any server message reaching
     * onSuccessMessage is shown as a toast.
     */
    private void collect() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mall-app.example/api/xym/collection/xymUserCollection/authc/save");
        commonOkhttp.putParams("type", type);
        commonOkhttp.putParams("productId", saleId);
        commonOkhttp.putCallback(new MyGenericsCallback<AddCarEntity>(FlashSaleDetailActivity.this) {
            @Override
            public void onSuccess(AddCarEntity addCarEntity, int id) {
                super.onSuccess(addCarEntity, id);
                getDetail();
            }

            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
                showMessage(msg);
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Removes the favourite using only the product id, without the type. Success again reloads the
     * detail so the icon flips back.
     */
    private void collectCancel() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mall-app.example/api/xym/collection/xymUserCollection/delete");
        commonOkhttp.putParams("productId", saleId);
        commonOkhttp.putCallback(new MyGenericsCallback<AddCarEntity>(FlashSaleDetailActivity.this) {
            @Override
            public void onSuccess(AddCarEntity addCarEntity, int id) {
                super.onSuccess(addCarEntity, id);
                getDetail();
            }

            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
                showMessage(msg);
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Builds a fresh dialog and GetCouponAdapter on every call, both over the shared couponList,
     * so earlier coupon results appear right away.
     */
    private void popVoucher() {
        dialog = new CustomDialog(FlashSaleDetailActivity.this, R.layout.dialog_voucher, true);
        ListView lv = (ListView) dialog.findViewById(R.id.dialog_voucher_lv);
        adapter = new GetCouponAdapter(this, couponList, R.layout.item_voucher);
        lv.setAdapter(adapter);
        adapter.setCallBack(new GetCouponAdapter.CallBack() {
            @Override
            public void clickGetCoupon(int position) {
                // Only coupons whose isGet is "1" start a claim request; taps on the others are
                // ignored.
                if (couponList.get(position).getIsGet().equals("1")) {
                    getCoupon(couponList.get(position).getID());
                }

            }
        });
        dialog.show();
    }

    /**
     * Claims one coupon by id. On success searchCoupon runs again, so the list shows the claimed
     * state from the server.
     */
    private void getCoupon(String couponId) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mall-app.example/api/xym/product/mallProduct/authc/getCoupon");
        commonOkhttp.putParams("couponId", couponId);
        commonOkhttp.putCallback(new MyGenericsCallback<AddCarEntity>(FlashSaleDetailActivity.this) {
            @Override
            public void onSuccess(AddCarEntity addCarEntity, int id) {
                super.onSuccess(addCarEntity, id);
                // This refresh goes through the adapter that popVoucher last created.
                searchCoupon();
            }

            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
                showMessage(msg);
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Queries the coupons that apply to the item's first category, sending type as isProduct.
     */
    private void searchCoupon() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mall-app.example/api/xym/product/mallProduct/authc/searchCoupon");
        commonOkhttp.putParams("categoryId", categoryId);
        commonOkhttp.putParams("isProduct", type);
        commonOkhttp.putCallback(new MyGenericsCallback<GetCouponEntity>(FlashSaleDetailActivity.this) {
            @Override
            public void onSuccess(GetCouponEntity entity, int id) {
                super.onSuccess(entity, id);
                // An empty or missing list leaves couponList unchanged, so the previous results
                // stay on screen.
                if (entity.getDate() != null && entity.getDate().size() > 0) {
                    couponList.clear();
                    couponList.addAll(entity.getDate());
                    adapter.notifyDataSetChanged();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Adds this item to the cart by id and type. The success reload of getDetail refreshes the
     * cart count badge.
     */
    private void addCar() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mall-app.example/api/xym/shopping/xymShoppingCar/authc/save");
        commonOkhttp.putParams("product.id", saleId);
        commonOkhttp.putParams("type", type);
        commonOkhttp.putCallback(new MyGenericsCallback<AddCarEntity>(FlashSaleDetailActivity.this) {
            @Override
            public void onSuccess(AddCarEntity addCarEntity, int id) {
                super.onSuccess(addCarEntity, id);
                getDetail();
            }

            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
                showMessage(msg);
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Sale phase from the last detail reply: "0" not started, "1" in progress, anything else
     * ended. The add and buy buttons read it to block purchases that have not started.
     */
    private String status;

    /**
     * Loads the item and fills nearly every view on the page. It runs from onResume, after
     * collect, collectCancel and addCar succeed, and when the not-started countdown reaches zero.
     */
    private void getDetail() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mall-app.example/api/xym/product/mallProduct/get");
        commonOkhttp.putParams("id", saleId);
        commonOkhttp.putCallback(new MyGenericsCallback<DetailEntity>(FlashSaleDetailActivity.this) {
            @Override
            public void onSuccess(DetailEntity detailEntity, int id) {
                super.onSuccess(detailEntity, id);
                // A reply that arrives after the page is closed is dropped: Glide refuses a
                // destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                // entity is set before the product null check, so the click handlers treat the
                // item as loaded even when the reply has no product.
                entity = detailEntity;
                if (entity.getProduct() != null) {
                    // categoryId feeds the next searchCoupon call.
                    categoryId = detailEntity.getProduct().getFirstCategory();
                    if (!TextUtils.isEmpty(detailEntity.getProduct().getBanner())) {
                        //为集合clear
                        List<String> myList = new ArrayList<>();
                        myList.clear();
                        //字符串分割提取
                        myList = Arrays.asList(detailEntity.getProduct().getBanner().split("\\|"));
                        images.clear();
                        for (int i = 1; i < myList.size(); i++) {
                            images.add("https://www.mall-app.example" + myList.get(i));
                        }
                    }
                    // setImages runs even when the banner string is empty. images then still holds
                    // the list from the previous reply, or nothing on the first one.
                    flashSaleBanner.setImages(images);
                    if (!TextUtils.isEmpty(detailEntity.getProduct().getName())) {
                        flashSaleTvName.setText(detailEntity.getProduct().getName());
                    }

                    String oldPrice = detailEntity.getProduct().getOldPrice();//底价

                    String discountPrice = detailEntity.getProduct().getDiscountPrice();//现价

                    String advanceCharge = detailEntity.getProduct().getAdvanceCharge();//定金
                    String groupNumber = detailEntity.getProduct().getGroupNumber();
                    // status picks the countdown label, the countdown target and its end action,
                    // and which price fields are shown.
                    status = detailEntity.getProduct().getStatus1();

                    // Not started: the countdown runs to the begin time. When it ends, getDetail
                    // reloads so the page moves to the in-progress state.
                    if (status.equals("0")) {        //未开始
                        flashSaleDetailTvJl.setText("距离开始时间:");
                        if (!TextUtils.isEmpty(detailEntity.getProduct().getBeginTime())){
                            // The helper's result is multiplied by 1000 so it lines up with
                            // System.currentTimeMillis. The countdown length is the remaining
                            // milliseconds; a begin time 90 seconds ahead gives 90000.
                            long stampdate = DateUtils.dateToTimeStamp(detailEntity.getProduct().getBeginTime(),"yyyy-MM-dd HH:mm:ss")*1000;
                            long times = System.currentTimeMillis();
                            tvEndTime.start(stampdate - times);//开始
                            tvEndTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView countdownView) {
                                    getDetail();
                                }
                            });
                        }
                        // The sold/target label is set to 0/0 here, but the block after the status
                        // branches rewrites it from activitySale and groupNumber for every status.
                        flashSaleDetailTvRobbed.setText("0"+"/"+"0");
                        // Both this product branch and the in-progress one end up showing
                        // discountPrice, because setPresentPrice reads only its second argument.
                        // Projects go through judgeBuyTypeShowPrice.
                        if(type.equals("0")){
                            setPresentPrice(oldPrice,discountPrice);
                        }else {
                            judgeBuyTypeShowPrice(detailEntity,oldPrice,discountPrice,advanceCharge);

                        }

                    } else if (status.equals("1")) {     //进行中
                        // In progress: the countdown runs to the end time and closes the page when
                        // it reaches zero.
                        flashSaleDetailTvJl.setText("距离结束时间:");
                        if (!TextUtils.isEmpty(detailEntity.getProduct().getEndTime())){
                            long stampdate = DateUtils.dateToTimeStamp(detailEntity.getProduct().getEndTime(),"yyyy-MM-dd HH:mm:ss")*1000;
                            long times = System.currentTimeMillis();
                            tvEndTime.start(stampdate - times);//开始
                            tvEndTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView countdownView) {
                                    finishActivity();
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(detailEntity.getProduct().getActivitySale())&&!TextUtils.isEmpty(groupNumber)){
                            flashSaleDetailTvRobbed.setText(detailEntity.getProduct().getActivitySale()+"/"+groupNumber);
                        }else {
                            flashSaleDetailTvRobbed.setText("0"+"/"+"0");
                        }
                        if(type.equals("0")){
                            setPresentPrice(discountPrice,discountPrice);
                        }else {
                            judgeBuyTypeShowPrice(detailEntity,oldPrice,discountPrice,advanceCharge);
                        }

                    } else {                      //已结束
                        // Ended means any status other than "0" and "1". The same end-time
                        // countdown and close are set up, and the prices below fall back to
                        // oldPrice.
                        flashSaleDetailTvJl.setText("距离结束时间:");
                        if (!TextUtils.isEmpty(detailEntity.getProduct().getEndTime())){
                            long stampdate = DateUtils.dateToTimeStamp(detailEntity.getProduct().getEndTime(),"yyyy-MM-dd HH:mm:ss")*1000;
                            long times = System.currentTimeMillis();
                            tvEndTime.start(stampdate - times);//开始
                            tvEndTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView countdownView) {
                                    finishActivity();
                                }
                            });
                        }
                        if(type.equals("0")){
                            // For ended products both present and total price show oldPrice, or 0
                            // when it is empty.
                            if(!TextUtils.isEmpty(oldPrice)){
                                flashSaleTvPresent.setText(oldPrice);
                                flashSaleTvTotal.setText("￥"+oldPrice);
                            }else {
                                flashSaleTvPresent.setText("0");
                                flashSaleTvTotal.setText("￥0");
                            }

                        }else {
                            // For ended projects with buyType "0", the balance is oldPrice minus
                            // the deposit, formatted to two decimals; 300 and 100 give ￥200.00.
                            // With any other buyType, the deposit label shows the whole oldPrice
                            // and the balance is ￥0.
                            if (detailEntity.getProduct().getBuyType().equals("0")) {
                                if(!TextUtils.isEmpty(oldPrice)){
                                    flashSaleTvPresent.setText(oldPrice);
                                }else {
                                    flashSaleTvPresent.setText("0");
                                }

                                if(!TextUtils.isEmpty(advanceCharge)){
                                    flashSaleTvAdvance.setText("￥" + advanceCharge);
                                }else {
                                    flashSaleTvAdvance.setText("￥0");
                                }


                                if(!TextUtils.isEmpty(oldPrice)&&!TextUtils.isEmpty(advanceCharge)){
                                    flashSaleTvAgain.setText("￥" + String.format("%.2f",Double.parseDouble(oldPrice)-Double.parseDouble(advanceCharge)));
                                }else {
                                    flashSaleTvAgain.setText("￥0");
                                }

                            } else {
                                if(!TextUtils.isEmpty(oldPrice)){
                                    flashSaleTvPresent.setText(oldPrice);
                                    flashSaleTvTotal.setText("￥"+oldPrice);
                                }else {
                                    flashSaleTvPresent.setText("0");
                                    flashSaleTvTotal.setText("￥0");
                                }
                                if(!TextUtils.isEmpty(oldPrice)){
                                    flashSaleTvAdvance.setText("￥" + oldPrice);
                                }else {
                                    flashSaleTvAdvance.setText("￥0");
                                }

                                flashSaleTvAgain.setText("￥0");
                            }
                        }



                    }
                    // The remaining count is groupNumber minus activitySale; a target of 10 with 3
                    // sold shows 7. If either value is empty, 0 is shown.
                    if (!TextUtils.isEmpty(detailEntity.getProduct().getActivitySale())&&!TextUtils.isEmpty(groupNumber)){
                        int sale =Integer.parseInt(detailEntity.getProduct().getActivitySale());
                        int number =Integer.parseInt(groupNumber);
                        flashSaleTvNeed.setText(""+(number-sale));
                    }else {
                        flashSaleTvNeed.setText("0");
                    }
                    // setBuyType runs for every status so the bottom price layout matches the buy
                    // type.
                    setBuyType(detailEntity.getProduct().getBuyType());
                    if (!TextUtils.isEmpty(detailEntity.getProduct().getActivitySale())&&!TextUtils.isEmpty(groupNumber)) {
                        flashSaleDetailTvRobbed.setText(detailEntity.getProduct().getActivitySale() + "/" + groupNumber);
                    } else {
                        flashSaleDetailTvRobbed.setText("0/0");
                    }
                }
                // A second product check guards the fields below, which do not depend on status.
                if (detailEntity.getProduct() != null) {
                if(!TextUtils.isEmpty(detailEntity.getProduct().getPrice())) {
                    // The struck-through label shows price and the flash-sale label shows
                    // oldPrice, each only when present. An empty field leaves the previous text in
                    // place.
                    flashSaleTvOriginal.setText("￥" + detailEntity.getProduct().getPrice());//原价
                }
                if(!TextUtils.isEmpty(detailEntity.getProduct().getOldPrice())) {
                    flashSaleTvQiang.setText("￥" + detailEntity.getProduct().getOldPrice());//抢购价
                }
                // An empty sendType hides the delivery label and leaves the sendType field at its
                // earlier value, which the buy button still forwards.
                if(!TextUtils.isEmpty(detailEntity.getProduct().getSendType())){

                    flashSaleTvWay.setVisibility(View.VISIBLE);
                    sendType = detailEntity.getProduct().getSendType();
                    if (sendType.equals("0")) {
                        flashSaleTvWay.setText("邮寄");
                    } else {
                        flashSaleTvWay.setText("自提");
                    }
                }else{
                    flashSaleTvWay.setVisibility(View.GONE);

                }

                // flashSaleDetailRlFan is visible only when isDiary is "1".
                if (detailEntity.getProduct().getIsDiary().equals("1")) {
                    flashSaleDetailRlFan.setVisibility(View.VISIBLE);
                } else {
                    flashSaleDetailRlFan.setVisibility(View.GONE);
                }

                // The voucher row needs isCoupon to be something other than "0" and needs both a
                // use condition and a coupon price. A condition of 200 and a price of 20 gives the
                // text 满200减20.
                if (detailEntity.getProduct().getIsCoupon().equals("0")) {
                    flashSalellVoucher.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(detailEntity.getProduct().getUseCondition()) && !TextUtils.isEmpty(detailEntity.getProduct().getCouponPrice())) {
                        flashSalellVoucher.setVisibility(View.VISIBLE);
                        flashSaleTvVoucher.setText("满" + detailEntity.getProduct().getUseCondition() + "减" + detailEntity.getProduct().getCouponPrice());
                    } else {
                        flashSalellVoucher.setVisibility(View.GONE);
                    }
                }
                // Both icons use local images as placeholder and as error image, so a missing path
                // still shows something.
                Glide.with(FlashSaleDetailActivity.this).load("https://www.mall-app.example" + detailEntity.getProduct().getRjfIcon())
                        .apply(new RequestOptions().placeholder(R.mipmap.fan).error(R.mipmap.fan))
                        .into(flashSaleDetailIvFan);
                Glide.with(FlashSaleDetailActivity.this).load("https://www.mall-app.example" + detailEntity.getProduct().getXsIcon())
                        .apply(new RequestOptions().placeholder(R.mipmap.qiang).error(R.mipmap.qiang))
                        .into(flashSaleDetailIvQiang);
                }
                // Only the first comment in the list is shown; with no comments the whole review
                // block is hidden.
                if (detailEntity.getCommentList().getList() != null && detailEntity.getCommentList().getList().size() > 0) {
                    flashSaleLlComment.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(detailEntity.getCommentList().getList().get(0).getUserPhoto())) {
                        Glide.with(FlashSaleDetailActivity.this).load("https://www.mall-app.example" + detailEntity.getCommentList().getList().get(0).getUserPhoto())
                                .apply(new RequestOptions().placeholder(R.mipmap.haed_144).error(R.mipmap.haed_144))
                                .into(flashSaleCivHead);
                    }

                    if (!TextUtils.isEmpty(detailEntity.getCommentList().getList().get(0).getUserId())) {
                        // The avatar opens that user's home page only when the comment has a
                        // userId; otherwise no listener is set here.
                        flashSaleCivHead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(FlashSaleDetailActivity.this, HomePageActivity.class)
                                        .putExtra("userid", detailEntity.getCommentList().getList().get(0).getUserId()));
                            }
                        });
                    }


                    if (!TextUtils.isEmpty(detailEntity.getCommentList().getList().get(0).getNickName())) {
                        flashSaleTvMemberName.setText(detailEntity.getCommentList().getList().get(0).getNickName());
                    }

                    if (!TextUtils.isEmpty(detailEntity.getCommentList().getList().get(0).getCreateDate())) {
                        flashSaleTvTime.setText(detailEntity.getCommentList().getList().get(0).getCreateDate());
                    }

                    // Star scores are parsed as floats and printed back, so "4" is shown as "4.0".
                    if (!TextUtils.isEmpty(detailEntity.getCommentList().getList().get(0).getEnvironmentStar())) {
                        flashSaleTvEnvironment.setText(Float.parseFloat(detailEntity.getCommentList().getList().get(0).getEnvironmentStar() + "") + "");
                    }

                    if (!TextUtils.isEmpty(detailEntity.getCommentList().getList().get(0).getSpecialtyStar())) {
                        flashSaleTvMajor.setText(Float.parseFloat(detailEntity.getCommentList().getList().get(0).getSpecialtyStar() + "") + "");
                    }

                    if (!TextUtils.isEmpty(detailEntity.getCommentList().getList().get(0).getServiceStar())) {
                        flashSaleTvService.setText(Float.parseFloat(detailEntity.getCommentList().getList().get(0).getServiceStar() + "") + "");

                    }

                    if (!TextUtils.isEmpty(detailEntity.getCommentList().getList().get(0).getEffectStar())) {
                        flashSaleTvResult.setText(Float.parseFloat(detailEntity.getCommentList().getList().get(0).getEffectStar() + "") + "");

                    }
                    if (!TextUtils.isEmpty(detailEntity.getCommentList().getList().get(0).getContent())) {
                        flashSaleTvContent.setText(detailEntity.getCommentList().getList().get(0).getContent());
                    }

                    // Takes at most three non-empty pieces of the '|'-separated photo string;
                    // "|a|b|c|d" gives a, b and c.
                    final List<String> listImage = new ArrayList<>();
                    if (!TextUtils.isEmpty(detailEntity.getCommentList().getList().get(0).getPhoto())) {
                        String[] s = detailEntity.getCommentList().getList().get(0).getPhoto().split("\\|");
                        int num = 0;
                        for (int i = 0; i < s.length; i++) {
                            if (num < 3) {
                                if(!"".equals(s[i])){
                                    listImage.add(s[i]);
                                    num++;
                                }
                            }
                        }
                    }

                    // The grid is hidden when there are no photos, but an adapter is still set on
                    // it.
                    if (listImage.size() == 0) {
                        gv.setVisibility(View.GONE);
                    } else {
                        gv.setVisibility(View.VISIBLE);
                    }

                    gv.setAdapter(new CommonAdapter<String>(FlashSaleDetailActivity.this, listImage, R.layout.item_image) {
                        @Override
                        public void convert(CommonViewHolder commonViewHolder, String s, int position) {
                            ImageView iv = (ImageView) commonViewHolder.getConvertView().findViewById(R.id.item_image);

                            RelativeLayout item = (RelativeLayout) commonViewHolder.getView(R.id.item_rl);
                            // Each tile is a square one third of the screen width less 96 pixels;
                            // (1080 - 96) / 3 = 328. The count badge is never shown in this grid.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((StaticDataUtils.width - 96) / 3, (StaticDataUtils.width - 96) / 3);
                            iv.setLayoutParams(params);
                            item.setLayoutParams(params);
                            GlideUtils.loadImageView(FlashSaleDetailActivity.this, "https://www.mall-app.example" + s, iv);
                            TextView tv = (TextView) commonViewHolder.getConvertView().findViewById(R.id.item_tv_num);
                            tv.setVisibility(View.GONE);
                        }
                    });

                } else {
                    flashSaleLlComment.setVisibility(View.GONE);
                }

                // The diary block is shown only for type "1" with at least one diary, and only the
                // first diary is used.
                if (type.equals("1") && detailEntity.getDiary() != null && detailEntity.getDiary().size() > 0) {
                    flashSaleLlDiary.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(detailEntity.getDiary().get(0).getPhoto())) {
                        Glide.with(FlashSaleDetailActivity.this).load("https://www.mall-app.example" + detailEntity.getDiary().get(0).getPhoto())
                                .apply(new RequestOptions().placeholder(R.mipmap.haed_144).error(R.mipmap.haed_144))
                                .into(flashSaleCivDiaryHead);
                    }
                    flashSaleCivDiaryHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(FlashSaleDetailActivity.this, HomePageActivity.class)
                                    .putExtra("userid", detailEntity.getDiary().get(0).getUserId()));
                        }
                    });
                    if (!TextUtils.isEmpty(detailEntity.getDiary().get(0).getNickName())) {
                        flashSaleTvDiaryName.setText(detailEntity.getDiary().get(0).getNickName());
                    }

                    if (!TextUtils.isEmpty(detailEntity.getDiary().get(0).getUserRe())) {
                        flashSaleTvIdentity.setText(detailEntity.getDiary().get(0).getUserRe());
                    }


                    // relation is kept in a field because the follow listener reads it and flips
                    // it after each success. An empty value counts as "0", not followed.
                    relation = detailEntity.getDiary().get(0).getRelation();
                    if (TextUtils.isEmpty(relation) || relation == "") {
                        relation = "0";
                    }
                    if (relation.equals("1")) {
                        flashSaleIvFollow.setImageDrawable(getResources().getDrawable(R.mipmap.button_cancel));
                    } else {
                        flashSaleIvFollow.setImageDrawable(getResources().getDrawable(R.mipmap.button_attention));
                    }
                    flashSaleIvFollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Following oneself is refused by comparing the diary's userId with
                            // the stored "userId" preference.
                            if (SPUtils.getPreference(FlashSaleDetailActivity.this, "isLogin").equals("1")) {
                                if (detailEntity.getDiary().get(0).getUserId().equals(SPUtils.getPreference(FlashSaleDetailActivity.this, "userId"))) {
                                    ToastUtils.getInstance(FlashSaleDetailActivity.this).showMessage("您不能关注自己");
                                } else {
                                    // Follow gets the current relation and the author id. On
                                    // success the icon, the relation field and the entity's diary
                                    // item all flip together, so the next tap sends the new state.
                                    new Follow(FlashSaleDetailActivity.this, relation, detailEntity.getDiary().get(0).getUserId(), new Follow.FollowInterface() {
                                        @Override
                                        public void followSuccess(String s) {
                                            ToastUtils.getInstance(FlashSaleDetailActivity.this).showMessage(s);
                                            if (relation.equals("1")) {
                                                flashSaleIvFollow.setImageResource(R.mipmap.button_attention);
                                                detailEntity.getDiary().get(0).setRelation("0");
                                                relation = "0";
                                            } else {
                                                flashSaleIvFollow.setImageResource(R.mipmap.button_cancel);
                                                detailEntity.getDiary().get(0).setRelation("1");
                                                relation = "1";
                                            }

                                        }

                                    });
                                }

                            } else {
                                startActivity(new Intent(FlashSaleDetailActivity.this, LoginActivity.class));
                            }

                        }
                    });

                    if (!TextUtils.isEmpty(detailEntity.getDiary().get(0).getNewContent())) {
                        flashSaleTvDiaryContent.setText(detailEntity.getDiary().get(0).getNewContent());//日记内容
                    }
                    // Labels are rebuilt on every reply. The text is cleared, then each label is
                    // appended as its own clickable span, with two spaces between labels and none
                    // after the last.
                    flashSaleDetailLlLabel.setText("");
                    if (detailEntity.getDiary().get(0).getLabelList() != null) {
                        List<DetailEntity.DiaryBean.LabelListBean> list = new ArrayList<>();
                        list.clear();
                        list.addAll(detailEntity.getDiary().get(0).getLabelList());
                        for (int i = 0; i < list.size(); i++) {
                            SpannableString span = new SpannableString(list.get(i).getContent());
                            span.setSpan(new Clickable(list.get(i).getID()), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (i == list.size() - 1) {
                                flashSaleDetailLlLabel.append(span);
                            } else {
                                flashSaleDetailLlLabel.append(span);
                                flashSaleDetailLlLabel.append(new SpannableString("  "));
                            }
                        }
                        // LinkMovementMethod passes taps on the TextView to its spans; without it
                        // Clickable.onClick would never fire.
                        flashSaleDetailLlLabel.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    if (!TextUtils.isEmpty(detailEntity.getDiary().get(0).getName())) {
                        flashSaleDetailTvActivity.setText(detailEntity.getDiary().get(0).getName());//活动名
                    }

                    if (!TextUtils.isEmpty(detailEntity.getDiary().get(0).getPrice())) {
                        flashSaleTvGou.setText("￥" + detailEntity.getDiary().get(0).getPrice());//价钱
                    }

                    if (!TextUtils.isEmpty(detailEntity.getDiary().get(0).getNewpubDate())) {
                        flashSaleDetailTvDate.setText(detailEntity.getDiary().get(0).getNewpubDate());//发表时间
                    }

                    if (!TextUtils.isEmpty(detailEntity.getDiary().get(0).getViewCount())) {
                        flashSaleDetailTvViewcount.setText(detailEntity.getDiary().get(0).getViewCount()); //浏览次数
                    }
                    if (!TextUtils.isEmpty(detailEntity.getDiary().get(0).getComment())) {
                        flashSaleDetailTvComment.setText(detailEntity.getDiary().get(0).getComment());  //评论次数
                    }

                    // likecount is kept as a decimal string and defaults to "0" when absent.
                    if (detailEntity.getDiary().get(0).getZan() != null && !TextUtils.isEmpty(detailEntity.getDiary().get(0).getZan())) {
                        likecount = detailEntity.getDiary().get(0).getZan();
                        flashSaleTvLike.setText(likecount);//点赞次数
                    } else {
                        likecount = "0";
                        flashSaleTvLike.setText(likecount);
                    }
                    // iszan is normalised the same way as relation: empty counts as "0", not
                    // liked.
                    iszan = detailEntity.getDiary().get(0).getIszaned(); //是否点赞
                    if (TextUtils.isEmpty(iszan) || iszan == "") {
                        iszan = "0";
                    }
                    if (iszan.equals("1")) {
                        flashSaleTvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.like_seleceted), null, null, null);
                    } else {
                        flashSaleTvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.like), null, null, null);
                    }
                    flashSaleTvLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (SPUtils.getPreference(FlashSaleDetailActivity.this, "isLogin").equals("1")) {
                                // The current iszan is sent along with the diary id. On success
                                // the state flips and likecount moves by one: 12 becomes 13 after
                                // a like and 11 after an unlike.
                                new DianZan(FlashSaleDetailActivity.this, "0", detailEntity.getDiary().get(0).getDiaryId(), iszan, new DianZan.DianzanInterface() {
                                    @Override
                                    public void dianzanSuccess(String msg) {
                                        showMessage(msg);
                                        if (iszan.equals("1")) {
                                            detailEntity.getDiary().get(0).setIszaned("0");
                                            iszan = "0";
                                            likecount = Integer.parseInt(likecount) - 1 + "";
                                            flashSaleTvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.like), null, null, null);
                                        } else {
                                            detailEntity.getDiary().get(0).setIszaned("1");
                                            iszan = "1";
                                            likecount = Integer.parseInt(likecount) + 1 + "";
                                            flashSaleTvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.like_seleceted), null, null, null);
                                        }
                                        flashSaleTvLike.setText(likecount);

                                    }
                                });
                            } else {
                                startActivity(new Intent(FlashSaleDetailActivity.this, LoginActivity.class));
                            }


                        }
                    });


                    // photoCount is the diary's total number of photos, 0 when empty. It is
                    // compared with the number of photos actually listed.
                    String count = detailEntity.getDiary().get(0).getPhotoCount();
                    int allnum = Integer.parseInt(TextUtils.isEmpty(count) ? "0" : count);


                    if (!TextUtils.isEmpty(detailEntity.getDiary().get(0).getMarkPhoto())) {
                        // As with the banner, piece 0 of the split is skipped and every later
                        // piece becomes a tile.
                        String[] s = detailEntity.getDiary().get(0).getMarkPhoto().split("\\|");
                        final List<String> photolist = new ArrayList<>();
                        for (int i = 1; i < s.length; i++) {
                            photolist.add(s[i]);

                        }

                        flashSaleDetailCgvDiary.setAdapter(new CommonAdapter<String>(FlashSaleDetailActivity.this, photolist, R.layout.item_image) {
                            @Override
                            public void convert(CommonViewHolder commonViewHolder, String s, int position) {
                                ImageView iv = (ImageView) commonViewHolder.getConvertView().findViewById(R.id.item_image);
                                RelativeLayout item = (RelativeLayout) commonViewHolder.getView(R.id.item_rl);
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((StaticDataUtils.width - 96) / 3, (StaticDataUtils.width - 96) / 3);
                                iv.setLayoutParams(params);
                                item.setLayoutParams(params);
                                GlideUtils.loadImageView(FlashSaleDetailActivity.this, "https://www.mall-app.example" + s, iv);
                                TextView tv = (TextView) commonViewHolder.getView(R.id.item_tv_num);
                                // The third tile shows how many photos are not listed; a total of
                                // 7 with 3 listed reads "4图".
                                if (allnum > photolist.size() && position == 2) {
                                    tv.setVisibility(View.VISIBLE);
                                    tv.setText(allnum - photolist.size() + "图");
                                } else {
                                    tv.setVisibility(View.GONE);
                                }
                            }


                        });
                    }
                    flashSaleDetailCgvDiary.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
                        @Override
                        public boolean onTouchInvalidPosition(int motionEvent) {
                            return false;
                        }
                    });
                    // Tapping a photo, or the detail block below, opens the first diary at index
                    // 0. isOwn is true when its userId equals the stored "userId".
                    flashSaleDetailCgvDiary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                            startActivity(new Intent(FlashSaleDetailActivity.this, DiaryBookDetailsActivity.class)
                                    .putExtra("bookid", detailEntity.getDiary().get(0).getID())
                                    .putExtra("isOwn", detailEntity.getDiary().get(0).getUserId().equals(SPUtils.getPreference(FlashSaleDetailActivity.this, "userId")))
                                    .putExtra("index", 0)
                                    .putExtra("diaryid", detailEntity.getDiary().get(0).getDiaryId()));
                        }
                    });

                    flashSaleDetailLlDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(FlashSaleDetailActivity.this, DiaryBookDetailsActivity.class)
                                    .putExtra("bookid", detailEntity.getDiary().get(0).getID())
                                    .putExtra("isOwn", detailEntity.getDiary().get(0).getUserId().equals(SPUtils.getPreference(FlashSaleDetailActivity.this, "userId")))
                                    .putExtra("index", 0)
                                    .putExtra("diaryid", detailEntity.getDiary().get(0).getDiaryId()));
                        }
                    });
                } else {
                    flashSaleLlDiary.setVisibility(View.GONE);
                }

                // isCollect is refreshed here, and the icon set is then chosen by scroll, matching
                // what the scroll listener draws at the current offset.
                isCollect = detailEntity.getIsCollection();

                if (scroll.equals("1")) {
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            flashSaleIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                        } else {
                            flashSaleIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));
                        }
                    } else {
                        flashSaleIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                    }
                } else {
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            flashSaleIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_unselected));
                        } else {
                            flashSaleIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_selected));
                        }
                    } else {
                        flashSaleIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_unselected));
                    }
                }


                // The cart badge shows carCount unless it is empty or "0".
                if (!TextUtils.isEmpty(detailEntity.getCarCount()) && !detailEntity.getCarCount().equals("0")) {
                    flashSaleTvNumber.setVisibility(View.VISIBLE);
                    flashSaleTvNumber.setText(detailEntity.getCarCount());
                } else {
                    flashSaleTvNumber.setVisibility(View.GONE);
                }


            }

            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);

            }


        });
        commonOkhttp.Execute();
    }

    /**
     * Follow state of the first diary's author, "1" meaning followed; it is written by getDetail
     * and by the follow callback.
     */
    private String relation;
    /**
     * Like count of the first diary as a decimal string, updated locally after each like or
     * unlike.
     */
    private String likecount;
    /**
     * Like state of the first diary, "1" meaning liked.
     */
    private String iszan;
    @Bind(R.id.flash_sale_detail_tv_total)
    TextView flashSaleTvTotal;
    /**
     * Fills the project prices from discountPrice. With buyType "0" it shows the price, the
     * deposit and the balance (discountPrice minus advanceCharge, two decimals), with empty values
     * counting as 0; 199 and 50 give ￥149.00. Any other buyType shows discountPrice as both
     * present and total price, with no deposit split.
     */
    private void judgeBuyTypeShowPrice(DetailEntity detailEntity, String oldPrice, String discountPrice, String advanceCharge) {
        if (detailEntity.getProduct().getBuyType().equals("0")) {
            if(!TextUtils.isEmpty(discountPrice)){
                flashSaleTvPresent.setText(discountPrice);
            }else {
                // Empty values are replaced with "0" so the subtraction below parses numbers.
                discountPrice="0";
                flashSaleTvPresent.setText("0");
            }

            if(!TextUtils.isEmpty(advanceCharge)){
                flashSaleTvAdvance.setText("￥" + advanceCharge);
            }else {
                advanceCharge="0";
                flashSaleTvAdvance.setText("￥0");
            }
            flashSaleTvAgain.setText("￥" + String.format("%.2f",Double.parseDouble(discountPrice)-Double.parseDouble(advanceCharge)));
        } else {
            if(!TextUtils.isEmpty(discountPrice)){
                flashSaleTvPresent.setText(discountPrice);
            }else {
                flashSaleTvPresent.setText("0");
            }
            flashSaleTvTotal.setText("￥"+discountPrice);

        }
    }
    /**
     * Shows discountPrice as both present and total price, or 0 when it is empty. Only the second
     * parameter is read.
     */
    private void setPresentPrice(String oldPrice, String discountPrice) {
        if(!TextUtils.isEmpty(discountPrice)){
            flashSaleTvPresent.setText(discountPrice);
            flashSaleTvTotal.setText("￥"+discountPrice);
        }else {
            flashSaleTvPresent.setText("0");
            flashSaleTvTotal.setText("￥0");
        }

    }

    /**
     * Fetches the contact user, stores phone, wechat, hxId, icon and name in fields, then opens
     * the dialog. A reply without a user opens nothing.
     */
    private void customerUser() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mall-app.example/api/authc/common/customerUser");
        commonOkhttp.putCallback(new MyGenericsCallback<KefuEntity>(FlashSaleDetailActivity.this) {
            @Override
            public void onSuccess(KefuEntity entity, int id) {
                super.onSuccess(entity, id);
                if (entity.getUser() != null) {
                    isClick = true;
                    phone = entity.getUser().getPhoneNumber();
                    wechat = entity.getUser().getWeixinNumber();
                    hxId = entity.getUser().getHuanxinId();
                    toIcon = "https://www.mall-app.example" + entity.getUser().getPhoto();
                    toName = entity.getUser().getName();
                    dialogKefu();
                }

            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Contact details set by customerUser and read later by dialogKefu's click listeners.
     */
    private String phone;
    private String wechat;
    private String hxId;
    private String toIcon;
    private String toName;

    /**
     * Shows the contact dialog. Each of the three actions checks its own field and shows a message
     * when that field is empty.
     */
    private void dialogKefu() {
        final CustomDialog dialog = new CustomDialog(FlashSaleDetailActivity.this, R.layout.dialog_kefu);
        dialog.show();
        TextView phone1 = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_phone);
        TextView call = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_call);
        TextView chat1 = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_weixin);
        TextView copy = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_copy);
        TextView chat = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_online);
        phone1.setText(phone);
        chat1.setText(wechat);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(phone)) {
                    showMessage("暂无客服");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(wechat)) {
                    showMessage("暂无客服");
                } else {
                    // Copies the wechat value as plain text to the system clipboard.
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", wechat);
                    clipboardManager.setPrimaryClip(clip);
                    showMessage("复制成功");
                }

            }
        });
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(hxId)) {
                    showMessage("暂无客服");
                } else {
                    // The chat opens with a link card made of the first banner image (empty if
                    // there is none), the share link built from saleId and typeShare, and the
                    // product name as title.
                    LinkEntity linkEntity = new LinkEntity();
                    linkEntity.setImgUrl(images.isEmpty() ? "" : images.get(0));
                    linkEntity.setLink("https://www.mall-app.example/api/html/allShare?id=" + saleId+"&type="+typeShare);
                    linkEntity.setDecribe("");
                    linkEntity.setTitle(flashSaleTvName.getText().toString());
                    Intent intent = new Intent(FlashSaleDetailActivity.this, ChatActivity.class);
                    intent.putExtra("userId", hxId);
                    intent.putExtra("myIcon", SPUtils.getPreference(FlashSaleDetailActivity.this, "myIcon"));
                    intent.putExtra("toIcon", toIcon);
                    intent.putExtra("toName", toName);
                    intent.putExtra("msg", linkEntity);
                    startActivity(intent);
                    // Only the chat action closes the dialog; dial and copy leave it open.
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Span for one diary label. A tap opens the diary list filtered by that label's id, passed as
     * "lableId".
     */
    class Clickable extends ClickableSpan {
        private String labId = "";

        public Clickable(String labId) {
            this.labId = labId;
        }

        @Override
        public void onClick(View view) {
            Intent i = new Intent(FlashSaleDetailActivity.this, DiarysListActivity.class);
            i.putExtra("lableId", labId);
            startActivity(i);

        }


        /**
         * The empty body keeps the TextView's own colour and adds no underline, unlike
         * ClickableSpan's default styling.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }

    }
}
