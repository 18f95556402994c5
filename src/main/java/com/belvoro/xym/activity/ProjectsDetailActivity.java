/*
 * Shows one mall product. It loads the product on every resume, fills the banner, price block, top
 * comment, top diary, collection icon and cart badge, and loads the product's HTML page into an
 * embedded web view. Clicks on cart, buy, collect, share and customer service first check the
 * "isLogin" preference and open the login screen when it is not "1". Shared fields link the flows:
 * entity stays null until a detail reply arrives and gates most actions, isCollect and scroll
 * together choose the collect icon, and categoryId from the reply scopes the coupon search.
 * couponList and adapter are shared by the coupon dialog and the coupon search.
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
import android.text.Spannable;
import android.text.SpannableString;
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
import com.belvoro.xym.utils.DensityUtil;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.IsLoginUtil;
import com.belvoro.xym.utils.LogUtils;
import com.belvoro.xym.utils.MyShareUtil;
import com.belvoro.xym.utils.MyStatusBarUtil;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.Banner;
import com.belvoro.xym.view.CanDoBlankGridView;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.InWebView;
import com.belvoro.xym.view.NestingWebview;
import com.belvoro.xym.view.ObservableScrollView;
import com.belvoro.xym.view.ScrollViewListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Only one product is shown per instance, identified by the "projectId" intent extra. Views are
 * bound by ButterKnife, so none of them may be touched before the bind call in onCreate.
 */
public class ProjectsDetailActivity extends BaseActivity {

    @Bind(R.id.projects_detail_ib_back)
    ImageButton projectsDetailIbBack;
    @Bind(R.id.projects_detail_tv_title)
    TextView projectsDetailTvTitle;
    @Bind(R.id.projects_detail_ib_car)
    ImageButton projectsDetailIbCar;
    @Bind(R.id.projects_detail_iv_collect)
    ImageButton projectsDetailIvCollect;
    @Bind(R.id.projects_detail_banner)
    Banner projectsDetailBanner;
    @Bind(R.id.projects_detail_tv_name)
    TextView projectsDetailTvName;
    @Bind(R.id.projects_detail_rl_mian)
    RelativeLayout projectsDetailRlMian;
    @Bind(R.id.projects_detail_rl_fan)
    RelativeLayout projectsDetailRlFan;
    @Bind(R.id.projects_detail_tv_num)
    TextView projectsDetailTvNum;
    @Bind(R.id.projects_detail_ll_label)
    TextView projectsDetailLlLabel;
    @Bind(R.id.projects_detail_tv_present)
    TextView projectsDetailTvPresent;
    @Bind(R.id.projects_detail_tv_original)
    TextView projectsDetailTvOriginal;
    @Bind(R.id.projects_detail_rl_zhe)
    RelativeLayout projectsDetailRlZhe;
    @Bind(R.id.projects_detail_tv_gou)
    TextView projectsDetailTvGou;
    @Bind(R.id.projects_detail_tv_way)
    TextView projectsDetailTvWay;
    @Bind(R.id.projects_detail_rl_voucher)
    RelativeLayout projectsDetailRlVoucher;
    @Bind(R.id.projects_detail_tv_voucher)
    TextView projectsDetailTvVoucher;
    @Bind(R.id.projects_detail_ll_service)
    LinearLayout projectsDetailLlService;
    @Bind(R.id.projects_detail_iv_fan)
    ImageView projectsDetailIvFan;
    @Bind(R.id.projects_detail_tv_mian)
    TextView projectsDetailTvMian;
    @Bind(R.id.projects_detail_tv_qi)
    TextView projectsDetailTvQi;
    @Bind(R.id.projects_detail_tv_zhe)
    TextView projectsDetailTvZhe;
    @Bind(R.id.projects_detail_iv_mian)
    ImageView projectsDetailIvMian;
    @Bind(R.id.projects_detail_iv_zhe)
    ImageView projectsDetailIvZhe;
    @Bind(R.id.projects_detail_tv_total)
    TextView projectsDetailTvTotal;
    @Bind(R.id.projects_detail_ll_comment)
    LinearLayout projectsDetailLlComment;
    @Bind(R.id.projects_detail_tv_share)
    TextView projectsDetailTvShare;
    @Bind(R.id.projects_detail_ll_voucher)
    LinearLayout projectsDetailLlVoucher;
    @Bind(R.id.projects_detail_civ_head)
    CircleImageView projectsDetailCivHead;
    @Bind(R.id.projects_detail_tv_member_name)
    TextView projectsDetailTvMemberName;
    @Bind(R.id.projects_detail_tv_time)
    TextView projectsDetailTvTime;
    @Bind(R.id.projects_detail_ll_detail)
    LinearLayout projectsDetailLlDetail;
    @Bind(R.id.projects_detail_sv)
    ObservableScrollView projectsDetailSv;

    /**
     * Title bar opacity from 0 to 255, kept by the scroll listener. It is read when initView first
     * tints the status bar, when it is still 0.
     */
    private float alpha = 0;
    /**
     * Full banner image URLs built from the product's banner string. The chat card in dialogKefu
     * also takes its first entry as its image.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Last detail reply. It is null until the first reply arrives, and most click handlers treat
     * null as "product no longer exists".
     */
    private DetailEntity entity;
    @Bind(R.id.projects_detail_web)
    NestingWebview projectsDetailWeb;

    /**
     * Wraps the bound NestingWebview and loads the product's HTML description page once, in
     * initView.
     */
    private InWebView wv;
    @Bind(R.id.projects_detail_civ_diary_head)
    CircleImageView projectsDetailCivDiaryHead;
    @Bind(R.id.projects_detail_tv_diary_name)
    TextView projectsDetailTvDiaryName;
    @Bind(R.id.projects_detail_tv_identity)
    TextView projectsDetailTvIdentity;
    @Bind(R.id.projects_detail_iv_follow)
    ImageView projectsDetailIvFollow;
    @Bind(R.id.projects_detail_tv_diary_content)
    TextView projectsDetailTvDiaryContent;
    @Bind(R.id.projects_detail_ngv_img)
    CanDoBlankGridView projectsDetailNgvImg;
    @Bind(R.id.projects_detail_cgv_diary)
    CanDoBlankGridView projectsDetailCgvDiary;
    @Bind(R.id.projects_detail_tv_activity)
    TextView projectsDetailTvActivity;
    @Bind(R.id.projects_detail_tv_environment)
    TextView projectsDetailTvEnvironment;
    @Bind(R.id.projects_detail_tv_major)
    TextView projectsDetailTvMajor;
    @Bind(R.id.projects_detail_tv_service)
    TextView projectsDetailTvService;
    @Bind(R.id.projects_detail_tv_result)
    TextView projectsDetailTvResult;
    @Bind(R.id.projects_detail_tv_content)
    TextView projectsDetailTvContent;
    @Bind(R.id.projects_detail_tv_date)
    TextView projectsDetailTvDate;
    @Bind(R.id.projects_detail_tv_viewcount)
    TextView projectsDetailTvViewcount;
    @Bind(R.id.projects_detail_tv_comment)
    TextView projectsDetailTvComment;
    @Bind(R.id.projects_detail_tv_like)
    TextView projectsDetailTvLike;
    @Bind(R.id.projects_detail_ll_price)
    LinearLayout projectsDetailLlPrice;
    @Bind(R.id.projects_detail_ll_pay)
    LinearLayout projectsDetailLlPay;
    @Bind(R.id.projects_detail_tv_advance)
    TextView projectsDetailTvAdvance;
    @Bind(R.id.projects_detail_tv_again)
    TextView projectsDetailTvAgain;
    @Bind(R.id.projects_detail_ll_diary_detail)
    LinearLayout projectsDetailLlDiaryDetail;
    @Bind(R.id.projects_detail_ll_diary)
    LinearLayout projectsDetailLlDiary;
    @Bind(R.id.projects_detail_ll_diary_all)
    LinearLayout projectsDetailLlDiaryAll;
    @Bind(R.id.projects_detail_ll_all)
    LinearLayout projectsDetailLlAll;
    @Bind(R.id.projects_detail_ib_number)
    TextView projectsDetailIbNumber;
    @Bind(R.id.projects_detail_fl_car)
    FrameLayout projectsDetailFlCar;
    @Bind(R.id.projects_detail_ll_kefu)
    LinearLayout projectsDetailLlKefu;
    /**
     * Collection flag from the detail reply: "0" means not collected and any other non-empty value
     * means collected. Empty or null shows the not-collected icon, and a click on collect then
     * does nothing.
     */
    private String isCollect = "";
    /**
     * Product id from the intent. It is used in every request parameter and page URL on this
     * screen.
     */
    private String projectId = "";
    /**
     * Activity type from the last reply. "1" and "3" pick special price layouts, and a non-empty
     * value makes cart and buy check status first.
     */
    private String activityType;
    /**
     * Product status from the last reply. For activity products, "0" blocks cart and buy with
     * "活动未开始". In the "1" layout, "0" and "1" show the discount price.
     */
    private String status;
    private boolean isClick = true;
    private String phone;
    private String wechat;
    private String hxId;
    private String toIcon;
    private String toName;
    /**
     * First category of the product, set by getDetail and sent by searchCoupon. Before the first
     * reply it is "".
     */
    private String categoryId = "";
    private GetCouponAdapter adapter;
    private String sendType = "";
    /**
     * Coupons shown in the voucher dialog. The adapter holds this same list, so searchCoupon
     * refills it in place instead of replacing it.
     */
    private List<GetCouponEntity.DateBean> couponList = new ArrayList<>();
    private CustomDialog dialog;
    /**
     * Parallel lists handed to the order screen. Buy now clears both and puts in one entry each:
     * amount "1" with this product's id.
     */
    private ArrayList<String> arrayAmountProject = new ArrayList<>();
    private ArrayList<String> arrayIdProject = new ArrayList<>();

    /**
     * Follow state of the top diary's author, normalised to "0" or "1". Each follow success flips
     * it so the next click sends the opposite state.
     */
    private String relation;
    /**
     * Like state of the top diary, normalised to "0" or "1" and flipped after each like success.
     */
    private String iszan;
    /**
     * Displayed like count of the top diary, as a decimal string. A like success adds or removes
     * one.
     */
    private String likecount;

    /**
     * "1" while the page is at or near the top, where the transparent icon set applies. "2" once
     * the scroll passes the banner threshold, where the white-bar icon set applies. getDetail
     * reads it to pick the matching collect icon.
     */
    private String scroll = "1";
    @Bind(R.id.projects_detail_rl_title)
    RelativeLayout rlTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class supplies a title bar of its own, which is hidden on the next lines
        // because this page draws its own overlay bar (rlTitle).
        setBaseContentView(R.layout.activity_projects_detail);
        // Must run before any bound view is used; every step below touches bound fields.
        ButterKnife.bind(this);
        getRlTitle().setVisibility(View.GONE);
        // OR-ing the strike-through flag into the existing flags keeps the other paint settings,
        // so the original price is shown crossed out.
        projectsDetailTvOriginal.getPaint().setFlags(projectsDetailTvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中间的横线
        // Read before initView, because initView builds the web page URL from it. If the extra is
        // missing, the field becomes null and appears as "null" in concatenated URLs.
        projectId = getIntent().getStringExtra("projectId");
        // Sizes and configures the banner before any images arrive. getDetail only supplies images
        // later.
        initBanner();
        initView();

        // Called once per creation, unlike getDetail, which runs on every resume. The
        // customer-service entry keeps whatever visibility the first reply gave it.
        keFu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched here rather than in onCreate, so it runs on first show and again
        // on every return from login, cart, order or collection screens. Price, collection state
        // and cart count therefore stay current.
        getDetail();
    }


    private void initView() {
        // alpha is still 0 here, so the status bar starts with a fully transparent tint matching
        // the transparent title bar over the banner.
        MyStatusBarUtil.setTranslucentForImageViewInFragment(ProjectsDetailActivity.this, rlTitle, Color.argb((int) alpha, 107, 177, 165));

        // The scroll offset picks one of three bands. At the top and within the banner height, the
        // bar is transparent with light icons. Past the banner height, the bar is white with dark
        // icons and the title is shown.
        projectsDetailSv.setScrollViewListener(new ScrollViewListener() {

            @Override
            public void onScrollChanged(ObservableScrollView scrollView,
                                        int x, int y, int oldx, int oldy) {

                // At or above the top, the bar is fully transparent and the title is hidden. The
                // collect icon uses the light set: "0" or empty gives shoucang and any other value
                // gives yishoucang.
                if (y <= 0) {
                    scroll = "1";
                    alpha = 0;
                    rlTitle.setBackgroundColor(0);
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(ProjectsDetailActivity.this, rlTitle, 0);
                    projectsDetailIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.fanhui_d));
                    projectsDetailTvTitle.setVisibility(View.GONE);
                    projectsDetailIbCar.setImageDrawable(getResources().getDrawable(R.mipmap.gouwuche));
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            projectsDetailIvCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));

                        } else {
                            projectsDetailIvCollect.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));

                        }
                    } else {
                        projectsDetailIvCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                    }
                } else if (y > 0 && y <= DensityUtil.getScreenSize(ProjectsDetailActivity.this).x * 50 / 79) {
                    scroll = "1";
                    // The computed alpha is kept in the field. In this band the bar is still
                    // painted with color 0 and the light icons, so on screen it matches the top
                    // band.
                    float scale = (float) y / DensityUtil.getScreenSize(ProjectsDetailActivity.this).x * 50 / 79;
                    alpha = (255 * scale);
                    rlTitle.setBackgroundColor(0);
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(ProjectsDetailActivity.this, rlTitle, 0);
                    projectsDetailIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.fanhui_d));
                    projectsDetailTvTitle.setVisibility(View.GONE);
                    projectsDetailIbCar.setImageDrawable(getResources().getDrawable(R.mipmap.gouwuche));
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            projectsDetailIvCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));

                        } else {
                            projectsDetailIvCollect.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));

                        }
                    } else {
                        projectsDetailIvCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                    }
                } else {
                    // Past the threshold, scroll becomes "2". getDetail uses it so that a reload
                    // while scrolled down shows the star icons instead of the light ones.
                    scroll = "2";
                    alpha = 255;
                    // The bar and the status bar tint become opaque white. The back and cart icons
                    // switch to dark versions that stay visible on white.
                    rlTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(ProjectsDetailActivity.this, rlTitle, Color.argb(255, 255, 255, 255));
                    projectsDetailIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.nav_back));
                    projectsDetailTvTitle.setVisibility(View.VISIBLE);
                    projectsDetailIbCar.setImageDrawable(getResources().getDrawable(R.mipmap.gouwuche_h));
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            projectsDetailIvCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_unselected));

                        } else {
                            projectsDetailIvCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_selected));

                        }
                    } else {
                        projectsDetailIvCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_unselected));
                    }
                }

                // Prints every scroll offset and the bar's own scroll to standard output on each
                // scroll event.
                System.out.println("==============" + y);
                System.out.println("=====homeSl.getScrollY()=========" + rlTitle.getScrollY());
            }
        });

        boolean isCookie = getIntent().getBooleanExtra("isCookie", false);
        // The web view shows the product's rich description as an HTML page served by the shop
        // host, separately from the native fields that getDetail fills.
        wv = new InWebView(projectsDetailWeb, this);
        LogUtils.logE("详情H5=======", "https://www.shop.example/api/html/projectDetail?id=" + projectId);
        wv.loadUrl("https://www.shop.example/api/html/projectDetail?id=" + projectId);

    }

    /**
     * Most actions need two things: the "isLogin" preference equal to "1", and a loaded entity.
     * Without login the click opens LoginActivity, and without entity it shows "商品已不存在". The two
     * service rows need neither.
     */
    @OnClick({R.id.projects_detail_ib_back, R.id.projects_detail_ib_car, R.id.projects_detail_iv_collect, R.id.projects_detail_ll_all, R.id.projects_detail_ll_diary_all, R.id.projects_detail_ll_kefu, R.id.projects_detail_rl_fan, R.id.projects_detail_rl_mian, R.id.projects_detail_rl_voucher, R.id.projects_detail_tv_add_shop, R.id.projects_detail_tv_buy, R.id.projects_detail_tv_share})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.projects_detail_ib_back:
                finishActivity();
                break;
            case R.id.projects_detail_ib_car:
                // getPreference is called and compared with equals directly, so the login flag is
                // read as a string and only "1" counts as logged in.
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
            case R.id.projects_detail_tv_add_shop:
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        // A non-empty activityType marks an activity product. When its status is
                        // "0", the click stops with "活动未开始" instead of adding to the cart.
                        if (!TextUtils.isEmpty(activityType) && activityType != "") {
                            if (status.equals("0")) {
                                showMessage("活动未开始");
                                return;
                            } else {
                                addCar();
                            }
                        } else {
                            addCar();
                        }
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.projects_detail_tv_buy:
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        if (!TextUtils.isEmpty(activityType) && activityType != "") {
                            if (status.equals("0")) {
                                showMessage("活动未开始");
                                return;
                            }
                        }

                        // Both lists are cleared before reuse, so repeated taps never send more
                        // than one item to the order screen.
                        arrayAmountProject.clear();
                        arrayIdProject.clear();

                        arrayAmountProject.add("1");
                        arrayIdProject.add(projectId);

                        // The order screen gets the two parallel lists (amount "1", this id), the
                        // sendType field and type "1".
                        startActivity(new Intent(ProjectsDetailActivity.this, FirmorderGoodsActivity.class)
                                .putStringArrayListExtra("amount", arrayAmountProject)
                                .putStringArrayListExtra("id", arrayIdProject)
                                .putExtra("sendType", sendType)
                                .putExtra("type", "1")
                        );
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.projects_detail_iv_collect:
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        // Collect toggles on the current flag: "0" saves and anything else
                        // deletes. Each path reloads the detail afterwards. When isCollect is
                        // empty, nothing is sent.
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
            case R.id.projects_detail_ll_all:
                if (entity != null) {
                    startActivity(new Intent(this, AllEvaluateActivity.class).putExtra("id", projectId));
                } else {
                    showMessage("商品已不存在");
                }
                break;
            case R.id.projects_detail_ll_diary_all:
                if (entity != null) {
                    startActivity(new Intent(this, DiarysListActivity.class).putExtra("id", projectId));
                } else {
                    showMessage("商品已不存在");
                }
                break;
            case R.id.projects_detail_ll_kefu:
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    customerUser();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

            // Both service rows open the same web screen with a fixed mallService page id each and
            // the cookie flag set. They need neither login nor a loaded product.
            case R.id.projects_detail_rl_fan:
                startActivity(new Intent(ProjectsDetailActivity.this, CommonWebViewActivity.class)
                        .putExtra("title", "服务")
                        .putExtra("url", "https://www.shop.example/api/html/mallService?id=1cfa5aae11f3434899782e03389a97a3")
                        .putExtra("isCookie", true));
                break;
            case R.id.projects_detail_rl_mian:
                startActivity(new Intent(ProjectsDetailActivity.this, CommonWebViewActivity.class)
                        .putExtra("title", "服务")
                        .putExtra("url", "https://www.shop.example/api/html/mallService?id=8e5740c011b549a79280b8e6e0b01ca1")
                        .putExtra("isCookie", true));
                break;

            case R.id.projects_detail_rl_voucher:
                if (entity != null) {
                    // The two calls share couponList and adapter. popVoucher builds the dialog
                    // with a new adapter over couponList, and searchCoupon's reply refills
                    // couponList and notifies the adapter held in the field.
                    searchCoupon();
                    popVoucher();
                } else {
                    showMessage("商品已不存在");
                }
                break;
            case R.id.projects_detail_tv_share:
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        // This second check comes after the preference check. When
                        // IsLoginUtil.isLogin returns false, the click ends with no message.
                        if (IsLoginUtil.isLogin(this)) {
                            // When the caller passed a "photo" path, it is appended to the shop
                            // host as the share image. Otherwise the share call is built without
                            // an image argument. Both share the product name as title and text.
                            if (getIntent().getStringExtra("photo") != null) {
                                MyShareUtil myShareUtil = new MyShareUtil(this, this, projectsDetailTvName.getText().toString(), projectsDetailTvName.getText().toString(), "https://www.shop.example/api/html/allShare?id=" + projectId + "&type=4", "https://www.shop.example" + getIntent().getStringExtra("photo"));
                            } else {
                                MyShareUtil myShareUtil = new MyShareUtil(this, this, projectsDetailTvName.getText().toString(), projectsDetailTvName.getText().toString(), "https://www.shop.example/api/html/allShare?id=" + projectId + "&type=4");
                            }
                        } else {
                            return;
                        }
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
        }
    }

    /**
     * Asks the server whether the customer-service entry should appear. Only an isShow of "1"
     * shows it; every other value hides it.
     */
    private void keFu() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/xymsyssetting/xymSystemSetting/keFu");
        okhttp.putCallback(new MyGenericsCallback<KefuShowEntity>(this) {
            @Override
            public void onSuccess(KefuShowEntity data, int id) {
                super.onSuccess(data, id);

                if (data.getIsShow().equals("1")) {
                    projectsDetailLlKefu.setVisibility(View.VISIBLE);
                } else {
                    projectsDetailLlKefu.setVisibility(View.GONE);
                }

            }
        });
        okhttp.Execute();
    }

    /**
     * Saves the product to the user's collection (type "1" here), toasts the server message and
     * reloads the detail, so isCollect and the icon follow.
     */
    private void collect() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/collection/xymUserCollection/authc/save");
        okhttp.putParams("type", "1");
        okhttp.putParams("productId", projectId);
        okhttp.putCallback(new MyGenericsCallback<AddCarEntity>(this) {
            @Override
            public void onSuccess(AddCarEntity data, int id) {
                super.onSuccess(data, id);
                getDetail();
            }

            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
                showMessage(msg);
            }
        });
        okhttp.Execute();
    }

    /**
     * Removes the product from the user's collection by productId alone, without the type
     * parameter that collect sends. It toasts the server message and reloads the detail so the
     * collect icon follows.
     */
    private void collectCancel() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/collection/xymUserCollection/delete");
        okhttp.putParams("productId", projectId);
        okhttp.putCallback(new MyGenericsCallback<AddCarEntity>(this) {
            @Override
            public void onSuccess(AddCarEntity data, int id) {
                super.onSuccess(data, id);
                getDetail();
            }

            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
                showMessage(msg);
            }
        });
        okhttp.Execute();
    }

    /**
     * Each tap builds a new dialog and a new adapter over the shared couponList. The adapter field
     * is replaced each time, and searchCoupon notifies the one in the field.
     */
    private void popVoucher() {
        dialog = new CustomDialog(this, R.layout.dialog_voucher, true);
        ListView listView = (ListView) dialog.findViewById(R.id.dialog_voucher_lv);
        adapter = new GetCouponAdapter(this, couponList, R.layout.item_voucher);
        listView.setAdapter(adapter);
        adapter.setCallBack(new GetCouponAdapter.CallBack() {
            @Override
            public void clickGetCoupon(int position) {
                // Only a coupon whose isGet is "1" sends a claim. A tap on any other row does
                // nothing.
                if (couponList.get(position).getIsGet().equals("1")) {
                    getCoupon(couponList.get(position).getID());
                }
            }
        });
        dialog.show();
    }

    /**
     * Claims one coupon by id and toasts the server message. On success it searches again, so the
     * dialog's list shows the updated claim states.
     */
    private void getCoupon(String couponId) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/product/mallProduct/authc/getCoupon");
        okhttp.putParams("couponId", couponId);
        okhttp.putCallback(new MyGenericsCallback<AddCarEntity>(this) {
            @Override
            public void onSuccess(AddCarEntity data, int id) {
                super.onSuccess(data, id);

                searchCoupon();
            }

            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
                showMessage(msg);
            }
        });
        okhttp.Execute();
    }

    /**
     * Lists the coupons usable for this product's first category, with isProduct "1". categoryId
     * comes from the last detail reply, so a search before any reply sends "".
     */
    private void searchCoupon() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/product/mallProduct/authc/searchCoupon");
        okhttp.putParams("categoryId", categoryId);
        okhttp.putParams("isProduct", "1");
        okhttp.putCallback(new MyGenericsCallback<GetCouponEntity>(this) {
            @Override
            public void onSuccess(GetCouponEntity data, int id) {
                super.onSuccess(data, id);
                // A null or empty reply leaves couponList and the dialog as they were, so earlier
                // coupons stay on screen.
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
     * Adds one of this product to the cart with product.id and type "1". On success it reloads the
     * detail, which refreshes the cart-count badge from carCount.
     */
    private void addCar() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/shopping/xymShoppingCar/authc/save");
        okhttp.putParams("product.id", projectId);
        okhttp.putParams("type", "1");
        okhttp.putCallback(new MyGenericsCallback<AddCarEntity>(this) {
            @Override
            public void onSuccess(AddCarEntity data, int id) {
                super.onSuccess(data, id);

                getDetail();
            }

            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
                showMessage(msg);
            }
        });
        okhttp.Execute();
    }

    /**
     * Fetches the product and re-renders the page. Every field is rewritten on each call, because
     * this runs on each resume and after collect, cart and coupon actions. The callback runs in
     * order: store entity, fill the product sections when a product is present, then always update
     * the collect icon and cart badge.
     */
    private void getDetail() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/product/mallProduct/get");
        okhttp.putParams("id", projectId);
        okhttp.putCallback(new MyGenericsCallback<DetailEntity>(this) {
            @Override
            public void onSuccess(DetailEntity data, int id) {
                super.onSuccess(data, id);
                // A reply that arrives after the page is closed is dropped: Glide refuses a
                // destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                // entity is set even when the reply has no product. Click handlers then see a
                // non-null entity, while dialogKefu still checks getProduct before building its
                // chat card.
                entity = data;

                if (data.getProduct() != null) {

                    // Stored for searchCoupon, which scopes the voucher list to this category.
                    categoryId = data.getProduct().getFirstCategory();

                    // The banner string is split on "|". The loop starts at index 1, so the piece
                    // before the first bar is skipped. For example, "|/a.jpg|/b.jpg" gives two
                    // URLs on the shop host. When the string is empty, images keeps its earlier
                    // contents.
                    if (!TextUtils.isEmpty(data.getProduct().getBanner())) {
                        List<String> list = new ArrayList<>();
                        list.clear();
                        String str = data.getProduct().getBanner();
                        list = Arrays.asList(str.split("\\|"));
                        images.clear();
                        for (int i = 1; i < list.size(); i++) {
                            images.add("https://www.shop.example" + list.get(i));
                        }
                    }
                    // Runs even when the banner string is empty, so the banner then shows whatever
                    // images already holds.
                    projectsDetailBanner.setImages(images);

                    if (!TextUtils.isEmpty(data.getProduct().getName())) {
                        projectsDetailTvName.setText(data.getProduct().getName());
                    }
                    // oldPrice is the price shown for normal and type "3" products. discountPrice
                    // replaces it in the "1" layout when status is "0" or "1". advanceCharge is
                    // the deposit used when buyType is "0".
                    String oldPrice = data.getProduct().getOldPrice();//当前价格
                    String discountPrice = data.getProduct().getDiscountPrice();
                    String advanceCharge = data.getProduct().getAdvanceCharge();
                    status = data.getProduct().getStatus1();

                    // Three layouts follow. activityType "1" is an activity product with its own
                    // sales count, "3" shows the installment and discount rows, and anything else
                    // is a normal product using salesVolume. A null activityType is a normal product.
                    activityType = data.getProduct().getActivityType();
                    if ("1".equals(activityType)) {
                        projectsDetailRlMian.setVisibility(View.GONE);
                        projectsDetailRlZhe.setVisibility(View.GONE);

                        // For activity type "1", the service row and the fan row appear together,
                        // and only when isDiary is "1".
                        if (data.getProduct().getIsDiary().equals("1")) {
                            projectsDetailLlService.setVisibility(View.VISIBLE);
                            projectsDetailRlFan.setVisibility(View.VISIBLE);
                        } else {
                            projectsDetailRlFan.setVisibility(View.GONE);
                            projectsDetailLlService.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(data.getProduct().getActivitySale())) {
                            projectsDetailTvNum.setText(data.getProduct().getActivitySale());
                        } else {
                            projectsDetailTvNum.setText("0");
                        }

                        // In the "1" layout, a status other than "0" and "1" shows oldPrice. The
                        // branch below shows discountPrice for status "0" or "1".
                        if (!status.equals("0") && !status.equals("1")) {
                            // buyType "0" is the deposit layout: the pay block shows the price,
                            // the deposit and the remainder. Any other buyType shows the price
                            // block with the price as the total.
                            if (data.getProduct().getBuyType().equals("0")) {
                                projectsDetailLlPrice.setVisibility(View.GONE);
                                projectsDetailLlPay.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(oldPrice)) {
                                    projectsDetailTvPresent.setText("￥" + oldPrice);
                                } else {
                                    projectsDetailTvPresent.setText("￥0");
                                }


                                if (!TextUtils.isEmpty(advanceCharge)) {
                                    projectsDetailTvAdvance.setText("￥" + advanceCharge);
                                } else {
                                    projectsDetailTvAdvance.setText("￥0");
                                }

                                if (!TextUtils.isEmpty(oldPrice) && !TextUtils.isEmpty(advanceCharge)) {
                                    // The remainder is price minus deposit, with two decimals. For
                                    // example, "1000" and "200" give "￥800.00". If either is
                                    // empty, the remainder shows "￥0".
                                    projectsDetailTvAgain.setText("￥" + String.format("%.2f", Float.parseFloat(oldPrice) - Float.parseFloat(advanceCharge)));
                                } else {
                                    projectsDetailTvAgain.setText("￥0");
                                }
                            } else {
                                projectsDetailLlPrice.setVisibility(View.VISIBLE);
                                projectsDetailLlPay.setVisibility(View.GONE);

                                if (!TextUtils.isEmpty(oldPrice)) {
                                    projectsDetailTvPresent.setText("￥" + oldPrice);
                                } else {
                                    projectsDetailTvPresent.setText("￥0");
                                }

                                if (!TextUtils.isEmpty(oldPrice)) {
                                    projectsDetailTvTotal.setText("￥" + oldPrice);
                                } else {
                                    projectsDetailTvTotal.setText("￥0");
                                }
                            }

                        } else {

                            if (data.getProduct().getBuyType().equals("0")) {//支付定金
                                projectsDetailLlPrice.setVisibility(View.GONE);
                                projectsDetailLlPay.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(discountPrice)) {
                                    projectsDetailTvPresent.setText("￥" + discountPrice);
                                } else {
                                    projectsDetailTvPresent.setText("￥0");
                                }

                                if (!TextUtils.isEmpty(advanceCharge)) {
                                    projectsDetailTvAdvance.setText("￥" + advanceCharge);
                                } else {
                                    projectsDetailTvAdvance.setText("￥0");
                                }

                                if (!TextUtils.isEmpty(discountPrice) && !TextUtils.isEmpty(advanceCharge)) {

                                    // This branch uses double, while the other layouts use float.
                                    // For example, "599" and "100" give "￥499.00".
                                    double aDouble = Double.parseDouble(discountPrice) - Double.parseDouble(advanceCharge);
                                    projectsDetailTvAgain.setText("￥" + String.format("%.2f", aDouble));
                                } else {
                                    projectsDetailTvAgain.setText("￥0");
                                }
                            } else {
                                projectsDetailLlPrice.setVisibility(View.VISIBLE);
                                projectsDetailLlPay.setVisibility(View.GONE);

                                if (!TextUtils.isEmpty(discountPrice)) {
                                    projectsDetailTvPresent.setText("￥" + discountPrice);
                                } else {
                                    projectsDetailTvPresent.setText("￥0");
                                }

                                if (!TextUtils.isEmpty(discountPrice)) {
                                    projectsDetailTvTotal.setText("￥" + discountPrice);
                                } else {
                                    projectsDetailTvTotal.setText("￥0");
                                }
                            }
                        }

                    } else if ("3".equals(activityType)) {
                        // In the type "3" layout, the instalment and discount rows and the service
                        // row are always visible. Only the fan row depends on isDiary, and the
                        // sales count comes from activitySale.
                        projectsDetailTvPresent.setText("￥0");
                        projectsDetailRlMian.setVisibility(View.VISIBLE);
                        projectsDetailRlZhe.setVisibility(View.VISIBLE);
                        projectsDetailLlService.setVisibility(View.VISIBLE);
                        if (data.getProduct().getIsDiary().equals("1")) {
                            projectsDetailRlFan.setVisibility(View.VISIBLE);
                        } else {
                            projectsDetailRlFan.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(data.getProduct().getActivitySale())) {
                            projectsDetailTvNum.setText(data.getProduct().getActivitySale());
                        } else {
                            projectsDetailTvNum.setText("0");
                        }

                        if (data.getProduct().getBuyType().equals("0")) {//支付定金
                            projectsDetailLlPrice.setVisibility(View.GONE);
                            projectsDetailLlPay.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(oldPrice)) {
                                projectsDetailTvPresent.setText("￥" + oldPrice);
                            } else {
                                projectsDetailTvPresent.setText("￥0");
                            }

                            if (!TextUtils.isEmpty(advanceCharge)) {
                                projectsDetailTvAdvance.setText("￥" + advanceCharge);
                            } else {
                                projectsDetailTvAdvance.setText("￥0");
                            }

                            if (!TextUtils.isEmpty(oldPrice) && !TextUtils.isEmpty(advanceCharge)) {
                                Float aa = Float.parseFloat(oldPrice) - Float.parseFloat(advanceCharge);
                                projectsDetailTvAgain.setText("￥" + String.format("%.2f", aa));
                            } else {
                                projectsDetailTvAgain.setText("￥0");
                            }
                        } else {
                            projectsDetailLlPrice.setVisibility(View.VISIBLE);
                            projectsDetailLlPay.setVisibility(View.GONE);

                            if (!TextUtils.isEmpty(oldPrice)) {
                                projectsDetailTvPresent.setText("￥" + oldPrice);
                            } else {
                                projectsDetailTvPresent.setText("￥0");
                            }

                            if (!TextUtils.isEmpty(oldPrice)) {
                                projectsDetailTvTotal.setText("￥" + oldPrice);
                            } else {
                                projectsDetailTvTotal.setText("￥0");
                            }
                        }

                    } else {

                        projectsDetailRlMian.setVisibility(View.GONE);
                        projectsDetailRlZhe.setVisibility(View.GONE);

                        if (data.getProduct().getIsDiary().equals("1")) {
                            projectsDetailLlService.setVisibility(View.VISIBLE);
                            projectsDetailRlFan.setVisibility(View.VISIBLE);
                        } else {
                            projectsDetailRlFan.setVisibility(View.GONE);
                            projectsDetailLlService.setVisibility(View.GONE);
                        }

                        // Normal products count sales from salesVolume instead of activitySale. An
                        // empty value shows "0".
                        if (!TextUtils.isEmpty(data.getProduct().getSalesVolume())) {
                            projectsDetailTvNum.setText(data.getProduct().getSalesVolume());
                        } else {
                            projectsDetailTvNum.setText("0");
                        }

                        if (data.getProduct().getBuyType().equals("0")) {//支付定金
                            projectsDetailLlPrice.setVisibility(View.GONE);
                            projectsDetailLlPay.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(oldPrice)) {
                                projectsDetailTvPresent.setText("￥" + oldPrice);
                            } else {
                                projectsDetailTvPresent.setText("￥0");
                            }

                            if (!TextUtils.isEmpty(advanceCharge)) {
                                projectsDetailTvAdvance.setText("￥" + advanceCharge);
                            } else {
                                projectsDetailTvAdvance.setText("￥0");
                            }

                            if (!TextUtils.isEmpty(oldPrice) && !TextUtils.isEmpty(advanceCharge)) {
                                Float aa = Float.parseFloat(oldPrice) - Float.parseFloat(advanceCharge);
                                projectsDetailTvAgain.setText("￥" + String.format("%.2f", aa));
                            } else {
                                projectsDetailTvAgain.setText("￥0");
                            }
                        } else {
                            projectsDetailLlPrice.setVisibility(View.VISIBLE);
                            projectsDetailLlPay.setVisibility(View.GONE);

                            if (!TextUtils.isEmpty(oldPrice)) {
                                projectsDetailTvPresent.setText("￥" + oldPrice);
                            } else {
                                projectsDetailTvPresent.setText("￥0");
                            }

                            if (!TextUtils.isEmpty(oldPrice)) {
                                projectsDetailTvTotal.setText("￥" + oldPrice);
                            } else {
                                projectsDetailTvTotal.setText("￥0");
                            }
                        }
                    }
                    // The way row is hidden for every product type.
                    projectsDetailTvWay.setVisibility(View.GONE);
                    // The crossed-out original price is set only when present. When it is empty,
                    // the view keeps its previous text.
                    if (!TextUtils.isEmpty(data.getProduct().getPrice())) {
                        projectsDetailTvOriginal.setText("￥" + data.getProduct().getPrice());
                    }

                    if (!TextUtils.isEmpty(data.getProduct().getMeiQi())) {
                        projectsDetailTvMian.setText("￥" + data.getProduct().getMeiQi());
                    }

                    if (!TextUtils.isEmpty(data.getProduct().getByStages())) {
                        // The instalment line joins the per-period amount and the period count.
                        // For example, meiQi "100" and byStages "12" show "￥100x12".
                        projectsDetailTvQi.setText("￥" + data.getProduct().getMeiQi() + "x" + data.getProduct().getByStages());
                    }

                    if (!TextUtils.isEmpty(data.getProduct().getDiscount())) {
                        projectsDetailTvZhe.setText(data.getProduct().getDiscount());
                    }

                    // isCoupon "0" hides the voucher row. Otherwise the row needs both a threshold
                    // and an amount: "300" and "50" show "满300减50". If either is missing, the row
                    // is hidden.
                    if (data.getProduct().getIsCoupon().equals("0")) {
                        projectsDetailLlVoucher.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(data.getProduct().getUseCondition()) && !TextUtils.isEmpty(data.getProduct().getCouponPrice())) {
                            projectsDetailLlVoucher.setVisibility(View.VISIBLE);
                            projectsDetailTvVoucher.setText("满" + data.getProduct().getUseCondition() + "减" + data.getProduct().getCouponPrice());
                        } else {
                            projectsDetailLlVoucher.setVisibility(View.GONE);
                        }
                    }


                    // Each badge icon path is appended to the shop host. Its placeholder doubles
                    // as the error image, so a failed load still shows the bundled icon.
                    if (!TextUtils.isEmpty(data.getProduct().getRjfIcon())) {
                        Glide.with(ProjectsDetailActivity.this)
                                .load("https://www.shop.example" + data.getProduct().getRjfIcon())
                                .apply(new RequestOptions().placeholder(R.mipmap.fan).error(R.mipmap.fan))
                                .into(projectsDetailIvFan);
                    }
                    if (!TextUtils.isEmpty(data.getProduct().getFqfIcon())) {
                        Glide.with(ProjectsDetailActivity.this)
                                .load("https://www.shop.example" + data.getProduct().getFqfIcon())
                                .apply(new RequestOptions().placeholder(R.mipmap.mian).error(R.mipmap.mian))
                                .into(projectsDetailIvMian);
                    }
                    if (!TextUtils.isEmpty(data.getProduct().getZkIcon())) {
                        Glide.with(ProjectsDetailActivity.this)
                                .load("https://www.shop.example" + data.getProduct().getZkIcon())
                                .apply(new RequestOptions().placeholder(R.mipmap.zhe).error(R.mipmap.zhe))
                                .into(projectsDetailIvZhe);
                    }


                    // Only the first comment is shown. The section is hidden when the list is null
                    // or empty.
                    if (data.getCommentList().getList() != null && data.getCommentList().getList().size() > 0) {
                        projectsDetailLlComment.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getUserPhoto())) {
                            Glide.with(ProjectsDetailActivity.this)
                                    .load("https://www.shop.example" + data.getCommentList().getList().get(0).getUserPhoto())
                                    .apply(new RequestOptions().placeholder(R.mipmap.haed_144).error(R.mipmap.haed_144))
                                    .into(projectsDetailCivHead);
                        }
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getUserId())) {
                            // The avatar opens the commenter's home page only when a user id is
                            // present. Otherwise no listener is set in this pass.
                            projectsDetailCivHead.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(ProjectsDetailActivity.this, HomePageActivity.class).putExtra("userid", data.getCommentList().getList().get(0).getUserId()));
                                }
                            });
                        }

                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getNickName())) {
                            projectsDetailTvMemberName.setText(data.getCommentList().getList().get(0).getNickName());
                        }

                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getCreateDate())) {
                            projectsDetailTvTime.setText(data.getCommentList().getList().get(0).getCreateDate());
                        }

                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getEnvironmentStar())) {
                            // Star ratings are parsed as floats and shown back as text, so "4"
                            // appears as "4.0". A non-numeric value would throw here.
                            projectsDetailTvEnvironment.setText(Float.parseFloat(data.getCommentList().getList().get(0).getEnvironmentStar()) + "");
                        }

                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getSpecialtyStar())) {
                            projectsDetailTvMajor.setText(Float.parseFloat(data.getCommentList().getList().get(0).getSpecialtyStar()) + "");
                        }

                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getServiceStar())) {
                            projectsDetailTvService.setText(Float.parseFloat(data.getCommentList().getList().get(0).getServiceStar()) + "");
                        }

                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getEffectStar())) {

                            projectsDetailTvResult.setText(Float.parseFloat(data.getCommentList().getList().get(0).getEffectStar()) + "");
                        }

                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getContent())) {
                            projectsDetailTvContent.setText(data.getCommentList().getList().get(0).getContent());
                        }

                        // at most three non-empty comment photos
                        List<String> imgList = new ArrayList<>();
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getPhoto())) {
                            String[] splitimg = data.getCommentList().getList().get(0).getPhoto().split("\\|");
                            for (String str : splitimg) {
                                // Empty pieces from the split are skipped, and collection stops at
                                // three. For example, "a|b||c|d" keeps a, b and c.
                                if (!"".equals(str) && imgList.size() < 3) {
                                    imgList.add(str);
                                }
                            }
                        }
                        if (imgList.size() == 0) {
                            projectsDetailNgvImg.setVisibility(View.GONE);
                        } else {
                            projectsDetailNgvImg.setVisibility(View.VISIBLE);
                        }
                        // A new adapter is set on every reload, with square cells. The count
                        // overlay is hidden because comment photos never show a remainder.
                        projectsDetailNgvImg.setAdapter(new CommonAdapter<String>(ProjectsDetailActivity.this, imgList, R.layout.item_image) {
                            @Override
                            public void convert(CommonViewHolder holder, String item, int position) {
                                ImageView imageView = ((ImageView) holder.getConvertView().findViewById(R.id.item_image));
                                RelativeLayout rl = holder.getView(R.id.item_rl);
                                // Cells are square with a side of (StaticDataUtils.width - 96) /
                                // 3. For a width of 1080, that is 328 pixels.
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((StaticDataUtils.width - 96) / 3, (StaticDataUtils.width - 96) / 3);
                                imageView.setLayoutParams(lp);
                                rl.setLayoutParams(lp);
                                GlideUtils.loadImageView(ProjectsDetailActivity.this, "https://www.shop.example" + item, imageView);

                                TextView tvNum = holder.getConvertView().findViewById(R.id.item_tv_num);
                                tvNum.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        projectsDetailLlComment.setVisibility(View.GONE);
                    }

                    // Only the first diary is shown. The section is hidden when the diary list is
                    // null or empty.
                    if (data.getDiary() != null && data.getDiary().size() > 0) {
                        projectsDetailLlDiary.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(data.getDiary().get(0).getPhoto())) {
                            Glide.with(ProjectsDetailActivity.this)
                                    .load("https://www.shop.example" + data.getDiary().get(0).getPhoto())
                                    .apply(new RequestOptions().placeholder(R.mipmap.haed_144).error(R.mipmap.haed_144))
                                    .into(projectsDetailCivDiaryHead);
                        }
                        // The diary avatar listener is set even without a photo, and it opens the
                        // author's home page by user id.
                        projectsDetailCivDiaryHead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(ProjectsDetailActivity.this, HomePageActivity.class).putExtra("userid", data.getDiary().get(0).getUserId()));
                            }
                        });

                        if (!TextUtils.isEmpty(data.getDiary().get(0).getNickName())) {
                            projectsDetailTvDiaryName.setText(data.getDiary().get(0).getNickName());
                        }

                        if (!TextUtils.isEmpty(data.getDiary().get(0).getUserRe())) {
                            projectsDetailTvIdentity.setText(data.getDiary().get(0).getUserRe());
                        }

                        // A null or empty relation becomes "0". "1" shows the cancel button and
                        // "0" shows the follow button.
                        relation = data.getDiary().get(0).getRelation();
                        if (TextUtils.isEmpty(relation) || relation == "") {
                            relation = "0";
                        }
                        if (relation.equals("1")) {
                            projectsDetailIvFollow.setImageDrawable(getResources().getDrawable(R.mipmap.button_cancel));
                        } else {
                            projectsDetailIvFollow.setImageDrawable(getResources().getDrawable(R.mipmap.button_attention));
                        }
                        // The follow button needs login and refuses the user's own diary with
                        // "您不能关注自己". The click order matters: the login check runs before the user
                        // id comparison.
                        projectsDetailIvFollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (SPUtils.getPreference(ProjectsDetailActivity.this, "isLogin").equals("1")) {

                                } else {
                                    startActivity(new Intent(ProjectsDetailActivity.this, LoginActivity.class));
                                    return;
                                }

                                // The comparison is against the "userId" preference. A match means
                                // the diary is the viewer's own.
                                if (data.getDiary().get(0).getUserId().equals(SPUtils.getPreference(ProjectsDetailActivity.this, "userId"))) {
                                    ToastUtils.getInstance(ProjectsDetailActivity.this).showMessage("您不能关注自己");
                                    return;
                                }

                                System.out.println("+-++++relation++++" + relation);
                                // The relation passed to Follow is the field value, which each
                                // success flips.
                                new Follow(ProjectsDetailActivity.this, relation, data.getDiary().get(0).getUserId(), new Follow.FollowInterface() {
                                    @Override
                                    public void followSuccess(String message) {
                                        ToastUtils.getInstance(ProjectsDetailActivity.this).showMessage(message);
                                        if (relation.equals("1")) {

                                            projectsDetailIvFollow.setImageResource(R.mipmap.button_attention);
                                            data.getDiary().get(0).setRelation("0");
                                            relation = "0";
                                        } else {

                                            projectsDetailIvFollow.setImageResource(R.mipmap.button_cancel);
                                            data.getDiary().get(0).setRelation("1");
                                            relation = "1";
                                        }
                                    }
                                });
                            }
                        });

                        if (!TextUtils.isEmpty(data.getDiary().get(0).getNewContent())) {
                            projectsDetailTvDiaryContent.setText(data.getDiary().get(0).getNewContent());
                        }

                        // Cleared first because reloads append to the same view. Without this,
                        // labels would repeat on each resume.
                        projectsDetailLlLabel.setText("");
                        if (data.getDiary().get(0).getLabelList() != null) {
                            List<DetailEntity.DiaryBean.LabelListBean> labelList = new ArrayList<>();
                            labelList.clear();
                            labelList.addAll(data.getDiary().get(0).getLabelList());
                            for (int i = 0; i < labelList.size(); i++) {
                                // Each label becomes a clickable span that carries its id. A tap
                                // opens the diary list filtered by that label.
                                SpannableString str = new SpannableString(labelList.get(i).getContent());


                                str.setSpan(
                                        //直接引用自定义对象
                                        new Clickable(labelList.get(i).getID()), 0, str.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // Labels are joined by two spaces, with no trailing separator
                                // after the last one.
                                if (i == labelList.size() - 1) {
                                    projectsDetailLlLabel.append(str);
                                } else {
                                    projectsDetailLlLabel.append(str);
                                    projectsDetailLlLabel.append(new SpannableString("  "));
                                }
                            }
                            // LinkMovementMethod makes the TextView pass touches to its
                            // ClickableSpans. Without it, the labels would not respond.
                            projectsDetailLlLabel.setMovementMethod(LinkMovementMethod.getInstance());
                        }

                        if (!TextUtils.isEmpty(data.getDiary().get(0).getName())) {
                            projectsDetailTvActivity.setText(data.getDiary().get(0).getName());
                        }

                        if (!TextUtils.isEmpty(data.getDiary().get(0).getPrice())) {
                            projectsDetailTvGou.setText("￥" + data.getDiary().get(0).getPrice());
                        }

                        if (!TextUtils.isEmpty(data.getDiary().get(0).getNewpubDate())) {
                            projectsDetailTvDate.setText(data.getDiary().get(0).getNewpubDate());
                        }

                        if (!TextUtils.isEmpty(data.getDiary().get(0).getViewCount())) {
                            projectsDetailTvViewcount.setText(data.getDiary().get(0).getViewCount());
                        }

                        if (!TextUtils.isEmpty(data.getDiary().get(0).getComment())) {
                            projectsDetailTvComment.setText(data.getDiary().get(0).getComment());
                        }

                        // When the like count is missing, likecount and the view fall back to "0".
                        if (data.getDiary().get(0).getZan() != null && !TextUtils.isEmpty(data.getDiary().get(0).getZan())) {
                            likecount = data.getDiary().get(0).getZan();
                            projectsDetailTvLike.setText(likecount);
                        } else {
                            likecount = "0";
                            projectsDetailTvLike.setText(likecount);
                        }

                        // A null or empty like flag becomes "0". "1" shows the filled heart and
                        // "0" the empty one.
                        iszan = data.getDiary().get(0).getIszaned();
                        if (TextUtils.isEmpty(iszan) || iszan == "") {
                            iszan = "0";
                        }
                        if (iszan.equals("1")) {
                            projectsDetailTvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.like_seleceted), null, null, null);
                        } else {
                            projectsDetailTvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.like), null, null, null);
                        }
                        projectsDetailTvLike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (SPUtils.getPreference(ProjectsDetailActivity.this, "isLogin").equals("1")) {

                                } else {
                                    startActivity(new Intent(ProjectsDetailActivity.this, LoginActivity.class));
                                    return;
                                }
                                // "0" is the target type passed to DianZan. iszan is the field
                                // value, which each success flips.
                                new DianZan(ProjectsDetailActivity.this, "0", data.getDiary().get(0).getDiaryId(), iszan, new DianZan.DianzanInterface() {
                                    @Override
                                    public void dianzanSuccess(String message) {
                                        showMessage(message);
                                        if (iszan.equals("1")) {
                                            data.getDiary().get(0).setIszaned("0");
                                            iszan = "0";
                                            // The count moves by one on each success. For example,
                                            // "12" becomes "11" on unlike and "13" on like. A
                                            // non-numeric likecount would throw here.
                                            likecount = Integer.parseInt(likecount) - 1 + "";
                                            projectsDetailTvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.like), null, null, null);
                                        } else {
                                            data.getDiary().get(0).setIszaned("1");
                                            iszan = "1";
                                            likecount = Integer.parseInt(likecount) + 1 + "";
                                            projectsDetailTvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.like_seleceted), null, null, null);
                                        }
                                        projectsDetailTvLike.setText(likecount);
                                    }
                                });
                            }
                        });

                        // A missing photoCount counts as 0, and then no remainder overlay appears.
                        String photoCount = data.getDiary().get(0).getPhotoCount();
                        int allnum = Integer.parseInt(TextUtils.isEmpty(photoCount) ? "0" : photoCount);

                        // The piece before the first "|" is skipped here too. "|a|b|c" gives three
                        // photos. Without markPhoto, this pass sets no adapter on the grid.
                        if (!TextUtils.isEmpty(data.getDiary().get(0).getMarkPhoto())) {
                            String[] split = data.getDiary().get(0).getMarkPhoto().split("\\|");
                            List<String> photolist = new ArrayList<>();
                            for (int i = 1; i < split.length; i++) {
                                photolist.add(split[i]);
                            }
                            projectsDetailCgvDiary.setAdapter(new CommonAdapter<String>(ProjectsDetailActivity.this, photolist, R.layout.item_image) {
                                @Override
                                public void convert(CommonViewHolder holder, String item, int position) {
                                    ImageView imageView = ((ImageView) holder.getConvertView().findViewById(R.id.item_image));
                                    RelativeLayout rl = holder.getView(R.id.item_rl);
                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((StaticDataUtils.width - 96) / 3, (StaticDataUtils.width - 96) / 3);
                                    imageView.setLayoutParams(lp);
                                    rl.setLayoutParams(lp);
                                    GlideUtils.loadImageView(ProjectsDetailActivity.this, "https://www.shop.example" + item, imageView);

                                    // third cell shows how many photos are not displayed
                                    TextView tvNum = holder.getView(R.id.item_tv_num);
                                    // The third cell shows how many photos are not displayed. For
                                    // example, photoCount "9" with three marked photos shows "6图"
                                    // on the cell at position 2.
                                    if (allnum > photolist.size() && position == 2) {
                                        tvNum.setVisibility(View.VISIBLE);
                                        tvNum.setText((allnum - photolist.size()) + "图");
                                    } else {
                                        tvNum.setVisibility(View.GONE);
                                    }
                                }
                            });
                            // The listener returns false for touches on empty grid space.
                            projectsDetailCgvDiary.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
                                @Override
                                public boolean onTouchInvalidPosition(int motionEvent) {
                                    return false;
                                }
                            });
                        }
                        // A photo tap and a tap on the diary body open the same diary detail, at
                        // index 0, with isOwn set when the author matches the "userId" preference.
                        projectsDetailCgvDiary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                startActivity(new Intent(ProjectsDetailActivity.this, DiaryBookDetailsActivity.class).putExtra("bookid", data.getDiary().get(0).getID()).putExtra("isOwn", data.getDiary().get(0).getUserId().equals(SPUtils.getPreference(ProjectsDetailActivity.this, "userId"))).putExtra("index", 0).putExtra("diaryid", data.getDiary().get(0).getDiaryId()));
                            }
                        });
                        projectsDetailLlDiaryDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(ProjectsDetailActivity.this, DiaryBookDetailsActivity.class).putExtra("bookid", data.getDiary().get(0).getID()).putExtra("isOwn", data.getDiary().get(0).getUserId().equals(SPUtils.getPreference(ProjectsDetailActivity.this, "userId"))).putExtra("index", 0).putExtra("diaryid", data.getDiary().get(0).getDiaryId()));
                            }
                        });
                    } else {
                        projectsDetailLlDiary.setVisibility(View.GONE);
                    }

                }

                // This runs whether or not a product was present. scroll picks the icon set: "1"
                // uses the light icons over the banner and "2" uses the stars on the white bar.
                // Empty or "0" shows the not-collected variant.
                isCollect = data.getIsCollection();
                if (scroll.equals("1")) {
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            projectsDetailIvCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));

                        } else {
                            projectsDetailIvCollect.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));

                        }
                    } else {
                        projectsDetailIvCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                    }
                } else {
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            projectsDetailIvCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_unselected));

                        } else {
                            projectsDetailIvCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_selected));

                        }
                    } else {
                        projectsDetailIvCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_unselected));
                    }
                }
                // The cart badge appears only for a non-empty count other than "0", and shows the
                // count as sent.
                if (!TextUtils.isEmpty(data.getCarCount()) && !data.getCarCount().equals("0")) {
                    projectsDetailIbNumber.setVisibility(View.VISIBLE);
                    projectsDetailIbNumber.setText(data.getCarCount());
                } else {
                    projectsDetailIbNumber.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
            }
        });
        okhttp.Execute();
    }

    /**
     * A span that opens the diary list filtered by the label id passed at construction.
     */
    class Clickable extends ClickableSpan {
        private String labId = "";

        public Clickable(String labId) {
            this.labId = labId;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(ProjectsDetailActivity.this, DiarysListActivity.class);
            intent.putExtra("lableId", labId);
            startActivity(intent);
        }

        /**
         * The empty override skips ClickableSpan's default styling, so labels keep the TextView's
         * own color and get no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // 底部不加下划线
        }
    }

    private void initBanner() {
        // The banner spans the full width held in StaticDataUtils, with a height of five sixths of
        // it. A width of 1080 gives 900.
        projectsDetailBanner.setLayoutParams(new LinearLayout.LayoutParams(StaticDataUtils.width, StaticDataUtils.width * 5 / 6));
        //设置banner样式
        projectsDetailBanner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        projectsDetailBanner.setIndicatorGravity(6);
        //设置轮播时间
        projectsDetailBanner.setDelayTime(3000);
        //设置是否为自动轮播
        projectsDetailBanner.isAutoPlay(true);

    }

    /**
     * Fetches the customer-service contact. Only a reply with a user fills the contact fields and
     * opens the dialog; otherwise nothing is shown.
     */
    private void customerUser() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/authc/common/customerUser");
        okhttp.putCallback(new MyGenericsCallback<KefuEntity>(this) {
            @Override
            public void onSuccess(KefuEntity data, int id) {
                super.onSuccess(data, id);
                if (data.getUser() != null) {
                    isClick = true;
                    phone = data.getUser().getPhoneNumber();
                    wechat = data.getUser().getWeixinNumber();
                    hxId = data.getUser().getHuanxinId();
                    // The contact photo path is joined to the shop host for the chat screen.
                    // toName and hxId come from the same reply.
                    toIcon = "https://www.shop.example" + data.getUser().getPhoto();
                    toName = data.getUser().getName();
                    dialogKefu();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Builds a new dialog on each call from the fields customerUser just set. The local dialog
     * hides the voucher dialog field, so the dismiss below closes this one.
     */
    private void dialogKefu() {
        CustomDialog dialog = new CustomDialog(ProjectsDetailActivity.this, R.layout.dialog_kefu);
        dialog.show();
        TextView phoneTv = dialog.findViewById(R.id.dialog_kefu_tv_phone);
        final TextView callTv = dialog.findViewById(R.id.dialog_kefu_tv_call);
        final TextView weixinTv = dialog.findViewById(R.id.dialog_kefu_tv_weixin);
        final TextView copyTv = dialog.findViewById(R.id.dialog_kefu_tv_copy);
        TextView onlineTv = dialog.findViewById(R.id.dialog_kefu_tv_online);

        // The phone and WeChat texts are shown as received and may be empty. Each action below
        // checks its own value and shows "暂无客服" when it is empty.
        phoneTv.setText(phone);
        weixinTv.setText(wechat);

        callTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(phone)) {
                    // ACTION_DIAL opens the dialer with the number filled in, so the user must
                    // still confirm the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    showMessage("暂无客服");
                }

            }
        });

        copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(wechat)) {
                    // Puts the WeChat id on the system clipboard as plain text and confirms with
                    // "复制成功".
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", wechat);
                    cmb.setPrimaryClip(clipData);
                    showMessage("复制成功");
                } else {
                    showMessage("暂无客服");
                }

            }
        });


        onlineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The chat opens with a product card. Building it needs a loaded product in
                // entity; without banner images the card has no image.
                if (!TextUtils.isEmpty(hxId)) {
                    if (entity == null || entity.getProduct() == null) {
                        showMessage("商品已不存在");
                        return;
                    }

                    LinkEntity msg = new LinkEntity();
                    // The card image is the first banner URL, or "" when there is none. The link
                    // is the product's share page, as used by the share action.
                    msg.setImgUrl(images.isEmpty() ? "" : images.get(0));
                    msg.setLink("https://www.shop.example/api/html/allShare?id=" + projectId + "&type=4");
                    msg.setDecribe("");
                    msg.setTitle(projectsDetailTvName.getText().toString());
                    msg.setPid(projectId);
                    msg.setType(entity.getProduct().getType());
                    msg.setActivityType(entity.getProduct().getActivityType());
                    msg.setStatus(entity.getProduct().getStatus1());
                    // The card passes on the caller's "photo" extra, which is null when the caller
                    // did not send one.
                    msg.setPhoto(getIntent().getStringExtra("photo"));


                    Intent intent = new Intent(ProjectsDetailActivity.this, ChatActivity.class);
                    intent.putExtra("userId", hxId);
                    intent.putExtra("myIcon", SPUtils.getPreference(ProjectsDetailActivity.this, "myIcon"));
                    intent.putExtra("toIcon", toIcon);
                    intent.putExtra("toName", toName);
                    intent.putExtra("msg", msg);
                    startActivity(intent);
                    // The dialog closes only after the chat screen is started. On the error paths
                    // it stays open.
                    dialog.dismiss();
                } else {
                    showMessage("暂无客服");
                }

            }
        });
    }

}
