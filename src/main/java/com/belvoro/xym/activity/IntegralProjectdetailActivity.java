/*
 * Shows one project, whose price combines cash and points (积分), identified by the "id" intent
 * extra, and lets the user collect it, put it in the cart, buy it, share it and contact customer
 * service. onCreate binds views, prepares the title bar, banner and embedded web page, and asks
 * whether the service entry should be visible; onResume then calls getDetail, whose callback fills
 * the page and stores the entity, status and collection flag that onClick reads. Actions needing
 * an account check the stored isLogin preference and open LoginActivity otherwise. Collect, cancel
 * and add-to-cart requests call getDetail again on success, and customerUser fills the contact
 * fields that dialogKefu shows.
 */
package com.belvoro.xym.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.AddCarEntity;
import com.belvoro.xym.entity.DetailEntity;
import com.belvoro.xym.entity.KefuEntity;
import com.belvoro.xym.entity.KefuShowEntity;
import com.belvoro.xym.entity.LinkEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.hx.ChatActivity;
import com.belvoro.xym.mymethod.DianZan;
import com.belvoro.xym.mymethod.Follow;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.IsLoginUtil;
import com.belvoro.xym.utils.MyShareUtil;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.Banner;
import com.belvoro.xym.view.CanDoBlankGridView;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.InWebView;
import com.belvoro.xym.view.NestingWebview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 项目商详
 */

public class IntegralProjectdetailActivity extends BaseActivity {
    @Bind(R.id.integral_prodetail_banner)
    Banner integralProdetailBanner;
    /**
     * Full image URLs for the banner, rebuilt by getDetail; dialogKefu reads it when building the
     * chat message.
     */
    private ArrayList<String> images = new ArrayList<>();
    @Bind(R.id.integral_prodetail_tv_title)
    TextView tvTitle;
    @Bind(R.id.integral_prodetail_tv_present)
    TextView tvPresent;
    @Bind(R.id.integral_prodetail_tv_original)
    TextView tvOriginal;
    @Bind(R.id.integral_prodetail_tv_appoint)
    TextView tvAppoint;//预约人数
    @Bind(R.id.integral_prodetail_ll_all)
    LinearLayout llAll;
    @Bind(R.id.integral_prodetail_civ_head)
    CircleImageView integralProdetailCivHead;
    @Bind(R.id.integral_prodetail_tv_member_name)
    TextView tvMemberName;
    @Bind(R.id.integral_prodetail_tv_time)
    TextView tvTime;
    @Bind(R.id.integral_prodetail_tv_environment)
    TextView tvEnvironment;
    @Bind(R.id.integral_prodetail_tv_major)
    TextView tvMajor;
    @Bind(R.id.integral_prodetail_tv_service)
    TextView tvService;
    @Bind(R.id.integral_prodetail_tv_result)
    TextView tvResult;
    @Bind(R.id.integral_prodetail_tv_content)
    TextView tvContent;
    @Bind(R.id.integral_prodetail_ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.integral_prodetail_ll_comment)
    LinearLayout llComment;
    @Bind(R.id.integral_prodetail_ll_diary_all)
    RelativeLayout llDiaryAll;
    @Bind(R.id.integral_prodetail_civ_diaryhead)
    CircleImageView integralProdetailCivDiaryhead;
    @Bind(R.id.integral_prodetail_tv_diary_name)
    TextView tvDiaryName;
    @Bind(R.id.integral_prodetail_tv_identity)
    TextView tvIdentity;
    @Bind(R.id.integral_prodetail_iv_follow)
    ImageView integralProdetailIvFollow;
    @Bind(R.id.integral_prodetail_tv_diary_content)
    TextView tvDiaryContent;
    @Bind(R.id.integral_prodetail_cgv_diary)
    CanDoBlankGridView integralProdetailCgvDiary;
    @Bind(R.id.integral_prodetail_ll_label)
    TextView llLabel;
    @Bind(R.id.integral_prodetail_tv_gou)
    TextView tvGou;
    @Bind(R.id.integral_prodetail_tv_gouprice)
    TextView tvGouprice;
    @Bind(R.id.integral_prodetail_tv_diarytime)
    TextView tvDiarytime;
    @Bind(R.id.integral_prodetail_tv_liu)
    TextView tvLiu;
    @Bind(R.id.integral_prodetail_tv_like)
    TextView tvLike;
    @Bind(R.id.integral_prodetail_tv_pinglun)
    TextView tvPinglun;
    @Bind(R.id.integral_prodetail_ll_diary_detail)
    LinearLayout llDiaryDetail;
    @Bind(R.id.integral_prodetail_ll_diary)
    LinearLayout llDiary;
    @Bind(R.id.integral_prodetail_web)
    NestingWebview integralProdetailWeb;
    /**
     * Wrapper around the bound NestingWebview, created once in initView.
     */
    private InWebView wv;
    @Bind(R.id.integral_prodetail_rl_pj)
    RelativeLayout integralProdetailRlPj;
    @Bind(R.id.integral_prodetail_ll_kefu)
    LinearLayout llKefu;

    private String phone;//客服电话
    private String wechat;//客服微信
    private String hxId;//环信id
    /**
     * Collection flag from the last detail response: "0" makes the collect button call collect,
     * any other non-empty value calls collectCancel, and an empty value makes the button do
     * nothing.
     */
    private String isCollect = "";
    /**
     * Product id from the "id" extra; every request, share link and child screen in this class
     * uses it.
     */
    private String id = "";

    /**
     * relation, likecount and iszan mirror the first diary's state and are flipped locally in the
     * follow and like callbacks, so the icons and count change without a reload; the next
     * getDetail overwrites them.
     */
    private String relation;//关注
    private String likecount;//点赞数量
    private String iszan;//是否点赞
    @Bind(R.id.integral_prodetail_ngv_img)
    CanDoBlankGridView gv;
    private boolean isClick = true;
    @Bind(R.id.integral_prodetail_tv_number)
    TextView tvNumber;

    /**
     * Customer-service avatar URL and name stored by customerUser and handed to ChatActivity.
     */
    private String toIcon;
    private String toName;
    /**
     * Last detail response; it is null until the first getDetail succeeds, and onClick treats null
     * as a product that no longer exists.
     */
    private DetailEntity entity;
    /**
     * Copied from getStatus1() on each load; "0" blocks add-to-cart and buy with the "活动未开始"
     * message.
     */
    private String status;//=0活动未开始
    /**
     * Parallel lists for FirmorderGoodsActivity: entry i of arrayAmount is the quantity for entry
     * i of arrayId. They are fields reused across clicks, so they are cleared before each buy.
     */
    private ArrayList<String> arrayAmount = new ArrayList<>();
    private ArrayList<String> arrayId = new ArrayList<>();
    @Bind(R.id.integral_prodetail_tv_collect)
    TextView tvCollect;


    /**
     * ButterKnife.bind must follow setBaseContentView so the ids exist, and initView and
     * initBanner use bound fields, so they come after bind; keFu runs once per creation, unlike
     * getDetail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_integral_projectdetail);
        ButterKnife.bind(this);
        // Read before initView, which puts id into the web page URL and the share link.
        id = getIntent().getStringExtra("id");
        initView();
        initBanner();
        keFu();
    }

    /**
     * Loading here rather than in onCreate reloads the page every time the user comes back, for
     * example from LoginActivity or ShopCarActivity, so the collection state and cart count are
     * current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDetail();
    }

    /**
     * One handler for eight ids, each given a debounced listener by the binder. Guests are sent to
     * LoginActivity for service, collect, cart, add and buy; the diary and comment list screens
     * need only a loaded entity. llDiaryDetail is in the list but has no case, so its click does
     * nothing until getDetail replaces its listener with one that opens the diary.
     */
    @OnClick({R.id.integral_prodetail_ll_kefu, R.id.integral_prodetail_ll_all, R.id.integral_prodetail_ll_diary_all,
            R.id.integral_prodetail_tv_buy,R.id.integral_prodetail_tv_add_shop, R.id.integral_prodetail_tv_card,
            R.id.integral_prodetail_tv_collect, R.id.integral_prodetail_ll_diary_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.integral_prodetail_ll_diary_all://日记
                if (entity != null) {
                    startActivity(new Intent(this, DiarysListActivity.class).putExtra("id", id));
                } else {
                    showMessage("商品已不存在");
                }
                break;
            case R.id.integral_prodetail_ll_kefu://客服
                // isLogin is kept as a string preference; only "1" counts as logged in.
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    customerUser();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.integral_prodetail_ll_all://所有评论
                if (entity != null) {
                    startActivity(new Intent(this, AllEvaluateActivity.class).putExtra("id", id));
                } else {
                    showMessage("商品已不存在");
                }
                break;
            case R.id.integral_prodetail_tv_collect:
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        // With an empty flag the click has no effect, because there is no known
                        // state to toggle.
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
            case R.id.integral_prodetail_tv_card:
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
            case R.id.integral_prodetail_tv_add_shop:
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        // A status of "0" stops here with a message; the return leaves onClick
                        // entirely, the same effect as break.
                        if (status.equals("0")) {
                            showMessage("活动未开始");
                            return;
                        }
                        addCar();
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.integral_prodetail_tv_buy://立即购买
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        if (status.equals("0")) {
                            showMessage("活动未开始");
                            return;
                        }
                        // Buying from this page always orders exactly one unit of this product:
                        // each list holds a single entry, amount "1" and this id.
                        arrayAmount.clear();
                        arrayId.clear();
                        arrayAmount.add("1");
                        arrayId.add(id);
                        startActivity(new Intent(this, FirmorderGoodsActivity.class).
                                putStringArrayListExtra("amount", arrayAmount).putStringArrayListExtra("id", arrayId).
                                putExtra("sendType", "1").putExtra("type", "1"));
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
     * Sets up the title bar with a share button, strikes through the original price and starts
     * loading the embedded web page; none of this waits for the detail response.
     */
    private void initView() {
        setIvBack();
        setTvTitle("项目详情");
        getIvRight().setImageDrawable(getResources().getDrawable(R.mipmap.fenxiang_h));
        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLoginUtil.isLogin(IntegralProjectdetailActivity.this)) {
                    // When the launching screen passed a "photo" path, the share includes an image
                    // URL formed by prefixing the site host; otherwise the shorter MyShareUtil
                    // constructor is used. Title and description both take tvTitle's current text,
                    // which getDetail fills.
                    if (getIntent().getStringExtra("photo") != null) {
                        new MyShareUtil(
                                IntegralProjectdetailActivity.this,
                                IntegralProjectdetailActivity.this,
                                tvTitle.getText().toString(),
                                tvTitle.getText().toString(),
                                "https://www.shop.example/api/html/allShare?id=" + id + "&type=4",
                                "https://www.shop.example" + getIntent().getStringExtra("photo")
                        );
                    } else {
                        new MyShareUtil(
                                IntegralProjectdetailActivity.this,
                                IntegralProjectdetailActivity.this,
                                tvTitle.getText().toString(),
                                tvTitle.getText().toString(),
                                "https://www.shop.example/api/html/allShare?id=" + id + "&type=4"
                        );
                    }
                }
            }
        });
        // Strike-through is added to the flags already set on the paint.
        tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        getIntent().getBooleanExtra("isCookie", false);
        // The page URL carries id in its query string, so id must already be read; the page is
        // loaded once and not reloaded in onResume.
        wv = new InWebView(integralProdetailWeb, this);
        wv.loadUrl("https://www.shop.example/api/html/projectDetail?id=" + id);
    }


    /**
     * The banner height is five sixths of StaticDataUtils.width, e.g. 1080 gives 900; images
     * arrive later through setImages in getDetail.
     */
    private void initBanner() {
        integralProdetailBanner.setLayoutParams(new LinearLayout.LayoutParams(StaticDataUtils.width, StaticDataUtils.width * 5 / 6));
        integralProdetailBanner.setBannerStyle(1);
        integralProdetailBanner.setIndicatorGravity(6);
        integralProdetailBanner.setDelayTime(3000);
        integralProdetailBanner.isAutoPlay(true);
    }

    /**
     * Asks the server whether customer service is offered and shows llKefu only when getIsShow()
     * is "1"; any other value hides it.
     */
    private void keFu() {
        CommonOkhttp httpKefu = new CommonOkhttp();
        httpKefu.putUrl("https://www.shop.example/api/xym/xymsyssetting/xymSystemSetting/keFu");
        httpKefu.putCallback(new MyGenericsCallback<KefuShowEntity>(this) {
            @Override
            public void onSuccess(KefuShowEntity response, int id) {
                super.onSuccess(response, id);
                if (response.getIsShow().equals("1")) {//显示
                    llKefu.setVisibility(View.VISIBLE);
                } else {
                    llKefu.setVisibility(View.GONE);
                }
            }
        });
        httpKefu.Execute();
    }

    /**
     * Saves this product with type "1" to the user's collection; on success getDetail reloads, so
     * isCollect and the collect icon change only after the server confirms.
     */
    private void collect() {
        CommonOkhttp okhttpMyBill = new CommonOkhttp();
        okhttpMyBill.putUrl("https://www.shop.example/api/xym/collection/xymUserCollection/authc/save");
        okhttpMyBill.putParams("type", "1");
        okhttpMyBill.putParams("productId", id);
        okhttpMyBill.putCallback(new MyGenericsCallback<AddCarEntity>(this) {
            @Override
            public void onSuccess(AddCarEntity response, int id) {
                super.onSuccess(response, id);
                getDetail();
            }

            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
                // The message the callback receives for this request is shown to the user as is.
                showMessage(msg);
            }
        });
        okhttpMyBill.Execute();
    }

    /**
     * Removes this product from the collection by productId alone; success likewise reloads the
     * details.
     */
    private void collectCancel() {
        CommonOkhttp okhttpMyBill = new CommonOkhttp();
        okhttpMyBill.putUrl("https://www.shop.example/api/xym/collection/xymUserCollection/delete");
        okhttpMyBill.putParams("productId", id);
        okhttpMyBill.putCallback(new MyGenericsCallback<AddCarEntity>(this) {
            @Override
            public void onSuccess(AddCarEntity response, int id) {
                super.onSuccess(response, id);
                getDetail();
            }

            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
                showMessage(msg);

            }
        });
        okhttpMyBill.Execute();
    }

    /**
     * Adds this product to the cart under "product.id" with type "1"; the reload on success
     * refreshes the cart badge from getCarCount().
     */
    private void addCar() {
        CommonOkhttp okhttpMyBill = new CommonOkhttp();
        okhttpMyBill.putUrl("https://www.shop.example/api/xym/shopping/xymShoppingCar/authc/save");
        okhttpMyBill.putParams("product.id", id);
        okhttpMyBill.putParams("type", "1");
        okhttpMyBill.putCallback(new MyGenericsCallback<AddCarEntity>(this) {
            @Override
            public void onSuccess(AddCarEntity response, int id) {
                super.onSuccess(response, id);
                getDetail();
            }

            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
                showMessage(msg);
            }
        });
        okhttpMyBill.Execute();
    }

    /**
     * Fetches the product, its first comment and its first diary, then fills every section. It
     * runs on each onResume and after collect, cancel and add-to-cart succeed, so each step either
     * overwrites or hides what the previous run set. Sections missing from the response are
     * hidden, while fields with empty values keep whatever text the view already has.
     */
    private void getDetail() {
        CommonOkhttp accountPage = new CommonOkhttp();
        accountPage.putUrl("https://www.shop.example/api/xym/product/mallProduct/get");
        accountPage.putParams("id", id);
        accountPage.putCallback(new MyGenericsCallback<DetailEntity>(this) {
            @Override
            public void onSuccess(final DetailEntity response, int id) {
                super.onSuccess(response, id);
                // A reply that arrives after the page is closed is dropped: Glide refuses a
                // destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                // Stored before anything else, so onClick stops reporting a missing product as
                // soon as any response arrives, even one whose product part is null.
                entity = response;
                String count = response.getCarCount();
                // An empty or missing cart count is treated as "0", which hides the badge; "3"
                // shows the badge with 3.
                if (TextUtils.isEmpty(count)) {
                    count = "0";
                }
                if (TextUtils.equals(count, "0")) {
                    tvNumber.setVisibility(View.GONE);
                } else {
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText(count);
                }
                if (response.getProduct() != null) {
                    if (!TextUtils.isEmpty(response.getProduct().getBanner())) {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.clear();
                        // A banner string "|/a.jpg|/b.jpg" splits into "", "/a.jpg" and "/b.jpg";
                        // the loop starts at index 1, so images becomes the two host-prefixed
                        // paths. When the banner string is empty, this block is skipped and images
                        // keeps its earlier contents.
                        List<String> all = Arrays.asList(response.getProduct().getBanner().split("\\|"));
                        images.clear();
                        for (int i = 1; i < all.size(); i++) {
                            images.add("https://www.shop.example" + all.get(i));
                        }
                    }
                    // Called even when the banner string was empty, so the banner then gets
                    // whatever images already holds.
                    integralProdetailBanner.setImages(images);//设置图片
                    if (!TextUtils.isEmpty(response.getProduct().getName())) {
                        tvTitle.setText(response.getProduct().getName());
                    }
                    if (!TextUtils.isEmpty(response.getProduct().getDiscountPrice())) {
                        // A discount price of "0" shows points only; otherwise cash plus points
                        // are shown, e.g. discount "99" and buyIntegral "200" give "￥99+200积分". An
                        // empty discount price leaves the text unchanged.
                        if (response.getProduct().getDiscountPrice().equals("0")) {
                            tvPresent.setText(response.getProduct().getBuyIntegral() + "积分");
                        } else {
                            tvPresent.setText("￥" + response.getProduct().getDiscountPrice() + "+" + response.getProduct().getBuyIntegral() + "积分");
                        }
                    }
                    // Set only when the product part is present; otherwise status keeps its value
                    // from an earlier load.
                    status = response.getProduct().getStatus1();//=0活动未开始
                    if (!TextUtils.isEmpty(response.getProduct().getPrice())) {
                        tvOriginal.setText("￥" + response.getProduct().getPrice());
                    }
                    // An empty sale count shows "0" rather than keeping older text.
                    String num = response.getProduct().getActivitySale();
                    if (!TextUtils.isEmpty(num)) {
                        tvAppoint.setText(num);
                    } else {
                        tvAppoint.setText("0");
                    }

                    // Only the first comment is displayed; with no comments the whole comment
                    // section is hidden.
                    if ((response.getCommentList().getList() != null) && (response.getCommentList().getList().size() > 0)) {
                        //评论
                        llComment.setVisibility(View.VISIBLE);
                        // Glide loads the host-prefixed avatar and shows haed_144 while loading
                        // and on failure; without a photo path the view keeps its previous image.
                        if (!TextUtils.isEmpty(response.getCommentList().getList().get(0).getUserPhoto())) {
                            Glide.with(IntegralProjectdetailActivity.this).load("https://www.shop.example" + response.getCommentList().getList().get(0).getUserPhoto()).apply(new RequestOptions().placeholder(R.mipmap.haed_144).error(R.mipmap.haed_144)).into(integralProdetailCivHead);
                        }
                        // The avatar opens the commenter's HomePageActivity only when a user id is
                        // present; without one, no listener is set and any listener from an
                        // earlier load stays.
                        if (!TextUtils.isEmpty(response.getCommentList().getList().get(0).getUserId())) {
                            integralProdetailCivHead.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(IntegralProjectdetailActivity.this, HomePageActivity.class).putExtra("userid", response.getCommentList().getList().get(0).getUserId()));
                                }
                            });
                        }

                        if (!TextUtils.isEmpty(response.getCommentList().getList().get(0).getNickName())) {
                            tvMemberName.setText(response.getCommentList().getList().get(0).getNickName());
                        }
                        if (!TextUtils.isEmpty(response.getCommentList().getList().get(0).getCreateDate())) {
                            tvTime.setText(response.getCommentList().getList().get(0).getCreateDate());
                        }
                        if (!TextUtils.isEmpty(response.getCommentList().getList().get(0).getEnvironmentStar())) {
                            // Star values are parsed and printed back as floats, so "4" is shown
                            // as "4.0" and "4.5" stays "4.5".
                            tvEnvironment.setText("" + Float.parseFloat(response.getCommentList().getList().get(0).getEnvironmentStar()));
                        }
                        if (!TextUtils.isEmpty(response.getCommentList().getList().get(0).getSpecialtyStar())) {
                            tvMajor.setText("" + Float.parseFloat(response.getCommentList().getList().get(0).getSpecialtyStar()));
                        }
                        if (!TextUtils.isEmpty(response.getCommentList().getList().get(0).getServiceStar())) {
                            tvService.setText("" + Float.parseFloat(response.getCommentList().getList().get(0).getServiceStar()));
                        }
                        if (!TextUtils.isEmpty(response.getCommentList().getList().get(0).getEffectStar())) {
                            tvResult.setText("" + Float.parseFloat(response.getCommentList().getList().get(0).getEffectStar()));
                        }
                        if (!TextUtils.isEmpty(response.getCommentList().getList().get(0).getContent())) {
                            tvContent.setText(response.getCommentList().getList().get(0).getContent());
                        }
                        List<String> photo = new ArrayList<>();
                        if (!TextUtils.isEmpty(response.getCommentList().getList().get(0).getPhoto())) {
                            String[] p = response.getCommentList().getList().get(0).getPhoto().split("\\|");
                            int pn = 0;
                            // Takes at most three non-empty segments: "|a|b||c|d" yields a, b and
                            // c. Empty segments anywhere are skipped, not just the first.
                            for (int npp = 0; npp < p.length && pn < 3; npp++) {
                                if (!"".equals(p[npp])) {
                                    photo.add(p[npp]);
                                    pn++;
                                }
                            }
                        }
                        // The adapter is still set with the empty list, so photos from an earlier
                        // load do not remain in the grid.
                        if (photo.size() == 0) {
                            gv.setVisibility(View.GONE);
                        } else {
                            gv.setVisibility(View.VISIBLE);
                        }
                        gv.setAdapter(new CommonAdapter<String>(IntegralProjectdetailActivity.this, photo, R.layout.item_image) {
                            @Override
                            public void convert(CommonViewHolder holder, String str, int i) {

                                ImageView iv = (ImageView) holder.getConvertView().findViewById(R.id.item_image);
                                RelativeLayout rl = (RelativeLayout) holder.getView(R.id.item_rl);
                                // Each cell is a square (StaticDataUtils.width - 96) / 3 on a
                                // side, e.g. 1080 gives 328; the same params are applied to the
                                // image and its container.
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((StaticDataUtils.width - 96) / 3, (StaticDataUtils.width - 96) / 3);
                                iv.setLayoutParams(lp);
                                rl.setLayoutParams(lp);
                                GlideUtils.loadImageView(IntegralProjectdetailActivity.this, "https://www.shop.example" + str, iv);
                                TextView tv = (TextView) holder.getConvertView().findViewById(R.id.item_tv_num);
                                // The count badge in the shared item layout is always hidden for
                                // comment photos; only the diary grid fills it.
                                tv.setVisibility(View.GONE);

                            }
                        });
                    } else {
                        llComment.setVisibility(View.GONE);
                    }

                    // Only the first diary is shown, and every listener below captures this
                    // response, so clicks act on the data from the load that set them.
                    if ((response.getDiary() != null) && (response.getDiary().size() > 0)) {
                        llDiary.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(response.getDiary().get(0).getPhoto())) {
                            Glide.with(IntegralProjectdetailActivity.this).load("https://www.shop.example" + response.getDiary().get(0).getPhoto()).apply(new RequestOptions().placeholder(R.mipmap.haed_144).error(R.mipmap.haed_144)).into(integralProdetailCivDiaryhead);
                        }
                        integralProdetailCivDiaryhead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(IntegralProjectdetailActivity.this, HomePageActivity.class).putExtra("userid", response.getDiary().get(0).getUserId()));
                            }
                        });
                        if (!TextUtils.isEmpty(response.getDiary().get(0).getNickName())) {
                            tvDiaryName.setText(response.getDiary().get(0).getNickName());
                        }
                        if (!TextUtils.isEmpty(response.getDiary().get(0).getUserRe())) {
                            tvIdentity.setText(response.getDiary().get(0).getUserRe());
                        }
                        //关注
                        relation = response.getDiary().get(0).getRelation();
                        // A missing relation counts as "0"; "1" shows the cancel image, and
                        // anything else shows the follow image.
                        if (TextUtils.isEmpty(relation) || relation == "") {
                            relation = "0";
                        }
                        if (relation.equals("1")) {
                            integralProdetailIvFollow.setImageResource(R.mipmap.button_cancel);
                        } else {
                            integralProdetailIvFollow.setImageResource(R.mipmap.button_attention);
                        }
                        integralProdetailIvFollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The login check happens when the button is clicked, not when the
                                // listener is set.
                                if (!SPUtils.getPreference(IntegralProjectdetailActivity.this, "isLogin").equals("1")) {
                                    startActivity(new Intent(IntegralProjectdetailActivity.this, LoginActivity.class));
                                    return;
                                }
                                // Following oneself is refused by comparing the diary author's id
                                // with the stored userId.
                                if (response.getDiary().get(0).getUserId().equals(SPUtils.getPreference(IntegralProjectdetailActivity.this, "userId"))) {
                                    ToastUtils.getInstance(IntegralProjectdetailActivity.this).showMessage("您不能关注自己");
                                    return;
                                }
                                // Follow receives the current relation and the author's id; the
                                // icon, relation and cached response are switched only inside
                                // followSuccess.
                                new Follow(IntegralProjectdetailActivity.this, relation, response.getDiary().get(0).getUserId(), new Follow.FollowInterface() {
                                    @Override
                                    public void followSuccess(String msg) {
                                        ToastUtils.getInstance(IntegralProjectdetailActivity.this).showMessage(msg);
                                        if (relation.equals("1")) {
                                            integralProdetailIvFollow.setImageResource(R.mipmap.button_attention);
                                            response.getDiary().get(0).setRelation("0");
                                            relation = "0";
                                        } else {
                                            integralProdetailIvFollow.setImageResource(R.mipmap.button_cancel);
                                            response.getDiary().get(0).setRelation("1");
                                            relation = "1";
                                        }
                                    }
                                });
                            }
                        });
                        if (!TextUtils.isEmpty(response.getDiary().get(0).getNewContent())) {
                            tvDiaryContent.setText(response.getDiary().get(0).getNewContent());
                        }
                        // Cleared first because this method appends spans and runs repeatedly;
                        // without the reset, labels would pile up on every resume.
                        llLabel.setText("");
                        if (response.getDiary().get(0).getLabelList() != null) {
                            List<DetailEntity.DiaryBean.LabelListBean> labelListBeen = new ArrayList<>();
                            labelListBeen.clear();
                            labelListBeen.addAll(response.getDiary().get(0).getLabelList());
                            for (int npp = 0; npp < labelListBeen.size(); npp++) {
                                // Each label becomes a span over its whole text, and clicking it
                                // opens the diary list for that label's ID.
                                SpannableString spanStr = new SpannableString(labelListBeen.get(npp).getContent());
                                //可以单独给某段文字设置点击事件
                                spanStr.setSpan(new Clickable(labelListBeen.get(npp).getID()), 0, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Both branches append the label, and all but the last also add a
                                // two-space separator, so labels A, B, C read "A  B  C".
                                if (npp == labelListBeen.size() - 1) {
                                    llLabel.append(spanStr);
                                } else {
                                    llLabel.append(spanStr);
                                    llLabel.append(new SpannableString("  "));
                                }
                            }
                            // LinkMovementMethod makes the TextView pass touches to its
                            // ClickableSpans; without it the labels are not clickable.
                            llLabel.setMovementMethod(LinkMovementMethod.getInstance());
                        }

                        if (!TextUtils.isEmpty(response.getDiary().get(0).getName())) {
                            tvGou.setText(response.getDiary().get(0).getName());
                        }
                        if (!TextUtils.isEmpty(response.getDiary().get(0).getPrice())) {
                            tvGouprice.setText("￥" + response.getDiary().get(0).getPrice());
                        }
                        if (!TextUtils.isEmpty(response.getDiary().get(0).getNewpubDate())) {
                            tvDiarytime.setText(response.getDiary().get(0).getNewpubDate());
                        }
                        if (!TextUtils.isEmpty(response.getDiary().get(0).getViewCount())) {
                            tvLiu.setText(response.getDiary().get(0).getViewCount());
                        }
                        if (!TextUtils.isEmpty(response.getDiary().get(0).getComment())) {
                            tvPinglun.setText(response.getDiary().get(0).getComment());
                        }
                        //赞
                        if ((response.getDiary().get(0).getZan() == null) || TextUtils.isEmpty(response.getDiary().get(0).getZan())) {
                            // A null or empty like count is shown and stored as "0", so the like
                            // callback has a number to parse in likecount.
                            likecount = "0";
                            tvLike.setText(likecount);
                        } else {
                            likecount = response.getDiary().get(0).getZan();
                            tvLike.setText(likecount);
                        }
                        iszan = response.getDiary().get(0).getIszaned();
                        if (TextUtils.isEmpty(iszan) || iszan == "") {
                            iszan = "0";
                        }
                        if (iszan.equals("1")) {
                            tvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.like_seleceted), null, null, null);
                        } else {
                            tvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.like), null, null, null);
                        }
                        // Toggles from the stored iszan: DianZan gets the diary id and the current
                        // state, and on success the count moves by one, e.g. "12" becomes "13"
                        // when liking and "11" when unliking, with the icon switched to match.
                        tvLike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!SPUtils.getPreference(IntegralProjectdetailActivity.this, "isLogin").equals("1")) {
                                    startActivity(new Intent(IntegralProjectdetailActivity.this, LoginActivity.class));
                                    return;
                                }
                                new DianZan(IntegralProjectdetailActivity.this, "0", response.getDiary().get(0).getDiaryId(), iszan, new DianZan.DianzanInterface() {
                                    @Override
                                    public void dianzanSuccess(String msg) {
                                        showMessage(msg);
                                        // iszan and the cached response are updated together, so
                                        // the next click sends the new state.
                                        if (iszan.equals("1")) {
                                            response.getDiary().get(0).setIszaned("0");
                                            iszan = "0";
                                            likecount = "" + (Integer.parseInt(likecount) - 1);
                                            tvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.like), null, null, null);
                                        } else {
                                            response.getDiary().get(0).setIszaned("1");
                                            iszan = "1";
                                            likecount = "" + (Integer.parseInt(likecount) + 1);
                                            tvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.like_seleceted), null, null, null);
                                        }
                                        tvLike.setText(likecount);
                                    }
                                });
                            }
                        });
                        // Total photo count for the diary; an empty value is treated as 0 before
                        // parsing.
                        String photocount = response.getDiary().get(0).getPhotoCount();
                        if (TextUtils.isEmpty(photocount)) {
                            photocount = "0";
                        }
                        final int allnum = Integer.parseInt(photocount);

                        // With an empty mark-photo string, the grid keeps any adapter set by an
                        // earlier load.
                        if (!TextUtils.isEmpty(response.getDiary().get(0).getMarkPhoto())) {
                            String[] p = response.getDiary().get(0).getMarkPhoto().split("\\|");
                            final List<String> photolist = new ArrayList<>();
                            // the first segment is skipped
                            for (int npp = 1; npp < p.length; npp++) {
                                photolist.add(p[npp]);
                            }
                            integralProdetailCgvDiary.setAdapter(new CommonAdapter<String>(IntegralProjectdetailActivity.this, photolist, R.layout.item_image) {
                                @Override
                                public void convert(CommonViewHolder holder, String str, int i) {

                                    ImageView iv = (ImageView) holder.getConvertView().findViewById(R.id.item_image);
                                    RelativeLayout rl = (RelativeLayout) holder.getView(R.id.item_rl);
                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((StaticDataUtils.width - 96) / 3, (StaticDataUtils.width - 96) / 3);
                                    iv.setLayoutParams(lp);
                                    rl.setLayoutParams(lp);
                                    GlideUtils.loadImageView(IntegralProjectdetailActivity.this, "https://www.shop.example" + str, iv);
                                    TextView tv = (TextView) holder.getView(R.id.item_tv_num);
                                    // The third cell shows how many photos are not listed:
                                    // photoCount 7 with three listed paths puts "4图" on position
                                    // 2. When the count does not exceed the list size, or on other
                                    // positions, the badge is hidden.
                                    if (allnum > photolist.size() && i == 2) {//显示剩余图片
                                        tv.setVisibility(View.VISIBLE);
                                        tv.setText((allnum - photolist.size()) + "图");
                                    } else {
                                        tv.setVisibility(View.GONE);
                                    }
                                }
                            });
                            integralProdetailCgvDiary.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
                                @Override
                                public boolean onTouchInvalidPosition(int motionEvent) {
                                    return false;
                                }
                            });
                        }
                        // Grid taps and the llDiaryDetail area open the same diary screen at index
                        // 0, and isOwn tells that screen whether the diary author is the stored
                        // user. Setting llDiaryDetail's listener here replaces the debounced one
                        // from binding, which onClick had no case for.
                        integralProdetailCgvDiary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                startActivity(new Intent(IntegralProjectdetailActivity.this, DiaryBookDetailsActivity.class)
                                        .putExtra("bookid", response.getDiary().get(0).getID())
                                        .putExtra("isOwn", response.getDiary().get(0).getUserId().equals(SPUtils.getPreference(IntegralProjectdetailActivity.this, "userId")))
                                        .putExtra("index", 0)
                                        .putExtra("diaryid", response.getDiary().get(0).getDiaryId()));
                            }
                        });
                        llDiaryDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(IntegralProjectdetailActivity.this, DiaryBookDetailsActivity.class)
                                        .putExtra("bookid", response.getDiary().get(0).getID())
                                        .putExtra("isOwn", response.getDiary().get(0).getUserId().equals(SPUtils.getPreference(IntegralProjectdetailActivity.this, "userId")))
                                        .putExtra("index", 0)
                                        .putExtra("diaryid", response.getDiary().get(0).getDiaryId()));
                            }
                        });
                    } else {
                        llDiary.setVisibility(View.GONE);
                    }
                }
                // Read outside the product check, so the collect icon is updated even when the
                // product part is missing; empty or "0" shows the unselected icon, and any other
                // value shows the selected one.
                isCollect = response.getIsCollection();
                if (!TextUtils.isEmpty(isCollect)) {
                    if (isCollect.equals("0")) {
                        tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.tab_shouc_uns),null,null);
                    } else {
                        tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.tan_shoc_s),null,null);
                    }
                }else{
                    tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.tab_shouc_uns),null,null);
                }
            }

            // The message sent with the detail response is not shown, unlike those for the collect
            // and cart requests.
            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
            }
        });
        accountPage.Execute();
    }

    /**
     * A label span that remembers its label id and opens DiarysListActivity with it under the
     * "lableId" extra. updateDrawState has an empty body, so ClickableSpan's default link colour
     * and underline are not applied and the labels look like plain text.
     */
    class Clickable extends ClickableSpan {
        private String labId = "";

        public Clickable(String labId) {
            this.labId = labId;
        }

        @Override
        public void onClick(View widget) {
            //点击相关逻辑操作
            startActivity(new Intent(IntegralProjectdetailActivity.this, DiarysListActivity.class)
                    .putExtra("lableId", labId));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            //这里可以设置效果
        }

    }


    /**
     * Fetches the customer-service contact. Only when a user object comes back are phone, wechat,
     * hxId, avatar and name stored and the dialog opened, so dialogKefu reads the values this call
     * has just set.
     */
    private void customerUser() {
        CommonOkhttp httDefine = new CommonOkhttp();
        httDefine.putUrl("https://www.shop.example/api/authc/common/customerUser");
        httDefine.putCallback(new MyGenericsCallback<KefuEntity>(this) {
            @Override
            public void onSuccess(KefuEntity response, int id) {
                super.onSuccess(response, id);
                if (response.getUser() != null) {
                    isClick = true;
                    phone = response.getUser().getPhoneNumber();
                    wechat = response.getUser().getWeixinNumber();
                    hxId = response.getUser().getHuanxinId();
                    toIcon = "https://www.shop.example" + response.getUser().getPhoto();
                    toName = response.getUser().getName();
                    dialogKefu();
                }
            }

            // Non-success results and errors only reset isClick; no dialog opens.
            @Override
            public void onOther(JsonResult<KefuEntity> result, int id) {
                super.onOther(result, id);
                isClick = true;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                isClick = true;
            }
        });
        httDefine.Execute();
    }

    /**
     * Each action in the dialog checks its own value and shows "暂无客服" when that value is empty, so
     * a missing phone does not block copying the wechat value or starting the online chat.
     */
    private void dialogKefu() {
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_kefu);
        dialog.show();
        //电话
        TextView tvPhone = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_phone);
        //打电话
        TextView tvCall = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_call);
        //微信
        TextView tvWeixin = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_weixin);
        //复制
        TextView tvCopy = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_copy);
        //在线
        TextView tvOnline = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_online);
        tvPhone.setText(phone);
        tvWeixin.setText(wechat);
        //拨打
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phone)) {
                    showMessage("暂无客服");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, and no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        //复制
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(wechat)) {
                    showMessage("暂无客服");
                    return;
                }
                // The wechat value goes onto the clipboard as plain text under the label "Label".
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);//获得系统剪贴板管理器
                cmb.setPrimaryClip(ClipData.newPlainText("Label", wechat));
                showMessage("复制成功");
            }
        });
        //在线
        tvOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(hxId)) {
                    showMessage("暂无客服");
                    return;
                }
                LinkEntity linkEntity = new LinkEntity();
                // The chat link card takes the first banner image as its thumbnail, or none
                // without banner images.
                linkEntity.setImgUrl(images.isEmpty() ? "" : images.get(0));
                linkEntity.setLink("https://www.shop.example/api/html/allShare?id=" + id + "&type=4");
                linkEntity.setDecribe("");
                linkEntity.setTitle(tvTitle.getText().toString());
                // The chat screen gets hxId as the peer, the user's own icon from preferences, the
                // service avatar and name from customerUser, and the link card for this product.
                Intent intent = new Intent(IntegralProjectdetailActivity.this, ChatActivity.class);
                intent.putExtra("userId", hxId);
                intent.putExtra("myIcon", SPUtils.getPreference(IntegralProjectdetailActivity.this, "myIcon"));
                intent.putExtra("toIcon", toIcon);
                intent.putExtra("toName", toName);
                intent.putExtra("msg", linkEntity);
                startActivity(intent);
                // Only the online-chat action dismisses the dialog; dialing and copying leave it
                // open.
                dialog.dismiss();
            }
        });

    }
}
