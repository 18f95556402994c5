/*
 * Shows one product, identified by the goodsId intent extra, and lets the user buy it, add it to
 * the cart, collect it, share it, take coupons or reach customer service. getDetail fetches the
 * product on every onResume and after each collect or cart change. It fills the banner, prices,
 * shipping mode, coupon strip and first comment, and records entity, status, activityTpye,
 * categoryId, sendType and isCollect for the click handlers. A scroll listener switches the title
 * bar between a transparent and an opaque white look and notes the state in scroll, so later
 * refreshes pick the matching collect icon. Each server call is a fresh CommonOkhttp request whose
 * callback updates the views.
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
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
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
import com.belvoro.xym.utils.DensityUtil;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.IsLoginUtil;
import com.belvoro.xym.utils.MyShareUtil;
import com.belvoro.xym.utils.MyStatusBarUtil;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.view.Banner;
import com.belvoro.xym.view.CanDoBlankGridView;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.InWebView;
import com.belvoro.xym.view.ObservableScrollView;
import com.belvoro.xym.view.ScrollViewListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bound fields below are filled by ButterKnife in onCreate and used only after that. The
 * private fields after them carry server results between getDetail, the scroll listener and the
 * click handlers.
 */
public class GoodsDetailActivity extends BaseActivity {
    @Bind(R.id.goods_detail_banner)
    Banner goodsDetailBanner;
    @Bind(R.id.goods_detail_tv_name)
    TextView goodsDetailTvName;
    @Bind(R.id.goods_detail_tv_present)
    TextView goodsDetailTvPresent;
    @Bind(R.id.goods_details_tv_original)
    TextView goodsDetailsTvOriginal;
    @Bind(R.id.goods_details_tv_num)
    TextView goodsDetailsTvNum;
    @Bind(R.id.goods_detail_tv_youji)
    TextView goodsDetailTvYouji;
    @Bind(R.id.goods_detail_tv_share)
    TextView goodsDetailTvShare;
    @Bind(R.id.goods_detail_iv_fan)
    ImageView goodsDetailIvFan;
    @Bind(R.id.goods_detail_rl_fan)
    RelativeLayout goodsDetailRlFan;
    @Bind(R.id.goods_detail_ll_service)
    LinearLayout goodsDetailLlService;
    @Bind(R.id.goods_detail_tv_voucher)
    TextView goodsDetailTvVoucher;
    @Bind(R.id.goods_detail_rl_voucher)
    RelativeLayout goodsDetailRlVoucher;
    @Bind(R.id.goods_detail_ll_all)
    LinearLayout goodsDetailLlAll;
    @Bind(R.id.goods_detail_civ_head)
    CircleImageView goodsDetailCivHead;
    @Bind(R.id.goods_detail_tv_member_name)
    TextView goodsDetailTvMemberName;
    @Bind(R.id.goods_detail_tv_time)
    TextView goodsDetailTvTime;
    @Bind(R.id.goods_detail_tv_environment)
    TextView goodsDetailTvEnvironment;
    @Bind(R.id.goods_detail_tv_major)
    TextView goodsDetailTvMajor;
    @Bind(R.id.goods_detail_tv_service)
    TextView goodsDetailTvService;
    @Bind(R.id.goods_detail_tv_result)
    TextView goodsDetailTvResult;
    @Bind(R.id.goods_detail_tv_content)
    TextView goodsDetailTvContent;
    @Bind(R.id.goods_detail_ll_comment)
    LinearLayout goodsDetailLlComment;
    @Bind(R.id.goods_detail_web)
    android.webkit.WebView goodsDetailWeb;
    @Bind(R.id.goods_detail_sv)
    ObservableScrollView goodsDetailSv;
    @Bind(R.id.goods_detail_ib_back)
    ImageButton goodsDetailIbBack;
    @Bind(R.id.goods_detail_tv_number)
    TextView goodsDetailTvNumber;
    @Bind(R.id.goods_detail_fl_car)
    FrameLayout goodsDetailFlCar;
    @Bind(R.id.goods_detail_ib_collect)
    ImageButton goodsDetailIbCollect;
    @Bind(R.id.goods_detail_rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.goods_detail_ll_kefu)
    LinearLayout goodsDetailLlKefu;
    @Bind(R.id.goods_detail_tv_total)
    TextView goodsDetailTvTotal;
    @Bind(R.id.goods_detail_ll_voucher)
    LinearLayout goodsDetailLlVoucher;
    @Bind(R.id.goods_detail_ll_detail)
    LinearLayout goodsDetailLlDetail;
    @Bind(R.id.goods_detail_tv_title)
    TextView goodsDetailTvTitle;
    @Bind(R.id.goods_detail_ib_car)
    ImageButton goodsDetailIbCar;
    @Bind(R.id.goods_detail_ngv_img)
    CanDoBlankGridView gv;

    /**
     * Title bar opacity on a 0 to 255 scale, written by the scroll listener. initView reads it
     * once, while it is still 0, to build a fully transparent starting colour.
     */
    private float alpha = 0;
    private InWebView wv;
    /**
     * Full image URLs for the banner, also the source of the thumbnail sent with the chat card in
     * dialogKefu. It changes only when a detail reply carries a non-empty banner string.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Collection flag from the last detail reply: "0" means not collected and any other non-empty
     * value means collected. Empty, as before the first reply, is drawn as not collected and makes
     * the collect button do nothing.
     */
    private String isCollect = "";
    private String wechat;
    private String goodsId = "";
    private String phone;
    private DetailEntity entity;
    private boolean isClick = true;
    private String categoryId = "";
    private String sendType = "";
    private CustomDialog dialog;
    /**
     * Shared by the coupon dialog's adapter and searchCoupon, which refills it in place so an open
     * list updates without a new adapter.
     */
    private List<GetCouponEntity.DateBean> couponList = new ArrayList<>();
    private GetCouponAdapter adapter;
    private String hxId;
    private String toIcon;
    private String toName;
    /**
     * Parallel lists handed to the order screen: index i of the amounts matches index i of the
     * ids. The buy button fills exactly one pair.
     */
    private ArrayList<String> arrayAmountCommodity = new ArrayList<>();
    private ArrayList<String> arrayIdCommodity = new ArrayList<>();
    /**
     * "1" while the title bar is in its transparent look and "2" once scrolled past the threshold.
     * getDetail uses it to choose between the two collect icon sets.
     */
    private String scroll = "1";
    /**
     * status and activityTpye come from the product in the last detail reply and gate buying in
     * onClick. Both stay null until a reply with a product arrives.
     */
    private String status;
    private String activityTpye;

    /**
     * Sets the layout before ButterKnife.bind, because binding needs every view to exist. It then
     * sets up the banner, the scroll listener and the web view, and asks whether to show customer
     * service. Product data is not loaded here: onResume runs right after and calls getDetail,
     * which by then has goodsId from initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        // Hides the title bar returned by getRlTitle; this page draws its own bar, rlTitle, over
        // the banner.
        getRlTitle().setVisibility(View.GONE);
        //      给原价设置画横线
        goodsDetailsTvOriginal.getPaint().setFlags(goodsDetailsTvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // initBanner must configure the banner before the first getDetail reply calls setImages;
        // that request only starts in onResume, after this method.
        initBanner();
        initView();
        keFu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the page, so the cart count and collection state reflect any
        // change made while the login, cart or order screens opened from here were in front.
        getDetail();
    }

    /**
     * Reads goodsId before anything uses it: the web view URL here and every later request depend
     * on it.
     */
    private void initView() {
        goodsId = getIntent().getStringExtra("goodsId");
        // alpha is still 0 here, so the status bar starts with a fully transparent colour over the
        // banner.
        MyStatusBarUtil.setTranslucentForImageViewInFragment(this, rlTitle, Color.argb((int) alpha, 107, 177, 165));

        // Splits the scroll position into three bands. At y <= 0, and up to a threshold of screen
        // width * 50 / 79 in integer maths (683 for a 1080-wide screen), the bar stays transparent
        // with the first icon set. Beyond the threshold the bar turns opaque white, the title
        // shows and the alternate icons are used. In each band the collect icon follows isCollect
        // the same way getDetail does.
        goodsDetailSv.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y <= 0) {   //设置标题的背景颜色
                    scroll = "1";
                    alpha = 0;
                    rlTitle.setBackgroundColor(0);
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(GoodsDetailActivity.this, rlTitle, 0);
                    goodsDetailIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.fanhui_d));
                    goodsDetailTvTitle.setVisibility(View.GONE);
                    goodsDetailIbCar.setImageDrawable(getResources().getDrawable(R.mipmap.gouwuche));
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            goodsDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                        } else {
                            goodsDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));
                        }
                    } else {
                        goodsDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                    }
                } else if (y > 0 && y <= DensityUtil.getScreenSize(GoodsDetailActivity.this).x * 50 / 79) { //滑动距离小于banner图的高度时，计算透明度
                    scroll = "1";
                    // The cast happens before dividing, so the quotient is fractional: y = 300 on
                    // a 1080-wide screen gives 300 / 1080 * 50 / 79 ≈ 0.176 and alpha ≈ 44.8. Only
                    // alpha is updated; the bar background stays 0 in this band.
                    float scale = (float) y / DensityUtil.getScreenSize(GoodsDetailActivity.this).x * 50 / 79;
                    alpha = (255 * scale);
                    // 只是layout背景透明
                    rlTitle.setBackgroundColor(0);
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(GoodsDetailActivity.this, rlTitle, 0);
                    goodsDetailIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.fanhui_d));
                    goodsDetailTvTitle.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            goodsDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                        } else {
                            goodsDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));
                        }
                    } else {
                        goodsDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                    }
                    goodsDetailIbCar.setImageDrawable(getResources().getDrawable(R.mipmap.gouwuche));
                } else {
                    // Marks the opaque state so that a getDetail reply arriving now keeps the star
                    // icons instead of the transparent-bar ones.
                    scroll = "2";
                    alpha = 255;   //滑动距离大于banner图的高度时，设置背景和字体颜色颜色透明度为白色
                    rlTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(GoodsDetailActivity.this, rlTitle, Color.argb(255, 255, 255, 255));
                    goodsDetailIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.nav_back));
                    goodsDetailTvTitle.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {
                            goodsDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_unselected));
                        } else {
                            goodsDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_selected));
                        }
                    } else {
                        goodsDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_unselected));
                    }
                    goodsDetailIbCar.setImageDrawable(getResources().getDrawable(R.mipmap.gouwuche_h));
                }
                System.out.println("==============" + y);
                System.out.println("=====homeSl.getScrollY()=====integral====" + rlTitle.getScrollY());
            }
        });
        getIntent().getBooleanExtra("isCookie", false);
        // InWebView wraps the bound web view. The product description page is loaded by id,
        // independently of the getDetail request.
        wv = new InWebView(goodsDetailWeb, this);
        wv.loadUrl("https://www.shop.example/api/html/productDetail?id=" + goodsId);
    }

    /**
     * Single handler for the ten clickable views, reached through the debouncing listeners,
     * branching by view id. Most actions require the isLogin preference to be "1" and send the
     * user to LoginActivity otherwise. Most also require an entity from a successful getDetail
     * reply and show a message when there is none yet.
     */
    @OnClick({R.id.goods_detail_tv_share, R.id.goods_detail_ib_back, R.id.goods_detail_rl_fan,
            R.id.goods_detail_ll_kefu, R.id.goods_detail_rl_voucher, R.id.goods_detail_ll_all,
            R.id.goods_detail_ib_collect, R.id.goods_detail_ib_car, R.id.goods_detail_tv_add_shop,
            R.id.goods_detail_tv_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_detail_tv_add_shop:  //加入购物车
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        // Buying is open when the product has no activity type, or when its status
                        // is not "0". status is read only when activityTpye is non-empty, and
                        // getDetail sets the two together. For example, activityTpye "1" with
                        // status "0" shows the not-started message; with status "1" it proceeds.
                        if (TextUtils.isEmpty(activityTpye) || !status.equals("0")) {
                            addCar();
                        } else {
                            showMessage("活动未开始");
                        }
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.goods_detail_tv_buy:  //立即购买
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        if (TextUtils.isEmpty(activityTpye) || !status.equals("0")) {
                            // The lists are fields, so they are cleared first. Otherwise each tap
                            // would add another pair and the order screen would receive the
                            // product several times.
                            arrayAmountCommodity.clear();
                            arrayIdCommodity.clear();
                            arrayAmountCommodity.add("1");
                            arrayIdCommodity.add(goodsId);
                            Intent intent1 = new Intent(this, FirmorderGoodsActivity.class);
                            intent1.putStringArrayListExtra("amount", arrayAmountCommodity);
                            intent1.putStringArrayListExtra("id", arrayIdCommodity);
                            // sendType comes from the last detail reply and is still "" if the
                            // product gave none.
                            intent1.putExtra("sendType", sendType);
                            intent1.putExtra("type", "0");
                            startActivity(intent1);
                        } else {
                            showMessage("活动未开始");
                        }
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.goods_detail_ib_back://返回
                finishActivity();
                break;
            case R.id.goods_detail_rl_fan://日记服务
                // Opens a fixed service page in CommonWebViewActivity with isCookie set to true.
                // It needs neither a login nor a loaded product.
                Intent iii = new Intent(this, CommonWebViewActivity.class).putExtra("title", "服务").putExtra("url", "https://www.shop.example/api/html/mallService?id=1cfa5aae11f3434899782e03389a97a3").putExtra("isCookie", true);
                startActivity(iii);
                break;
            case R.id.goods_detail_ll_kefu: //客服
                // Login is checked before any request is made; customerUser then opens the dialog
                // only once its reply arrives.
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    customerUser();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.goods_detail_rl_voucher://优惠券
                if (entity != null) {
                    // Starts the coupon request and opens the dialog at once with whatever
                    // couponList holds. The reply arrives later, after popVoucher has created
                    // adapter, so searchCoupon's notifyDataSetChanged reaches the list now on
                    // screen.
                    searchCoupon();
                    popVoucher();
                } else {
                    showMessage("商品已不存在");
                }

                break;
            case R.id.goods_detail_ll_all: //查看全部评价
                if (entity != null) {
                    Intent intent = new Intent(this, AllEvaluateActivity.class);
                    intent.putExtra("id", goodsId);
                    startActivity(intent);
                } else {
                    showMessage("商品已不存在");
                }

                break;
            case R.id.goods_detail_ib_collect: //收藏
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        // With an empty isCollect, as before the first reply, the tap does
                        // nothing. Otherwise "0" adds the product to the collection and any other
                        // value removes it.
                        if (!TextUtils.isEmpty(isCollect)) {
                            if (isCollect.equals("0")) {//未收藏
                                collect();
                            } else {//已收藏
                                collectCancel();
                            }
                        }

                    } else {
                        showMessage("商品已不存在");
                    }

                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.goods_detail_ib_car: //购物车
                // Here the product check comes before the login check, so a missing product shows
                // its message even to a logged-out user.
                if (entity != null) {
                    if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                        goToActivity(ShopCarActivity.class);
                    } else {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    showMessage("商品已不存在");
                }
                break;
            case R.id.goods_detail_tv_share: //分享
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        // A second login test through IsLoginUtil follows the preference check;
                        // sharing proceeds only if both pass.
                        if (IsLoginUtil.isLogin(this)) {
                            // When the opener passed a photo path, it is prefixed with the host
                            // and used as the share image; otherwise MyShareUtil is built without
                            // one. Title and text are both the product name currently on screen.
                            if (getIntent().getStringExtra("photo") != null) {
                                new MyShareUtil(this, this, goodsDetailTvName.getText().toString(), goodsDetailTvName.getText().toString(), "https://www.shop.example/api/html/allShare?id=" + goodsId + "&type=3", "https://www.shop.example" + getIntent().getStringExtra("photo"));
                            } else {
                                new MyShareUtil(this, this, goodsDetailTvName.getText().toString(), goodsDetailTvName.getText().toString(),
                                        "https://www.shop.example/api/html/allShare?id=" + goodsId + "&type=3"
                                );
                            }
                        }
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }


                break;
        }
    }

    //客服是否显示
    private void keFu() {
        // Shows the customer service entry only when the reply's isShow is "1"; any other value
        // hides it. The layout's initial visibility holds until the reply comes.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/xymsyssetting/xymSystemSetting/keFu");
        okhttp.putCallback(new MyGenericsCallback<KefuShowEntity>(this) {
            @Override
            public void onSuccess(KefuShowEntity data, int id) {
                super.onSuccess(data, id);
                if (data.getIsShow().equals("1")) {
                    goodsDetailLlKefu.setVisibility(View.VISIBLE);
                } else {
                    goodsDetailLlKefu.setVisibility(View.GONE);
                }
            }
        });
        okhttp.Execute();
    }

    //收藏
    private void collect() {
        // Adds the product to the user's collection as type "0". On success it reloads the detail,
        // which updates isCollect and the icon. The server's message is shown through
        // onSuccessMessage.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/collection/xymUserCollection/authc/save");
        okhttp.putParams("type", "0");
        okhttp.putParams("productId", goodsId);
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

    //取消收藏
    private void collectCancel() {
        // Removes the product from the collection by productId alone, then reloads the detail the
        // same way collect does.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/collection/xymUserCollection/delete");
        okhttp.putParams("productId", goodsId);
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

    //弹出优惠券
    private void popVoucher() {
        // Builds a new dialog and adapter on each call over the shared couponList, replacing the
        // dialog and adapter fields. A tap on an entry requests the coupon only when that entry's
        // isGet is "1".
        dialog = new CustomDialog(this, R.layout.dialog_voucher, true);
        ListView lv = (ListView) dialog.findViewById(R.id.dialog_voucher_lv);
        adapter = new GetCouponAdapter(this, couponList, R.layout.item_voucher);
        lv.setAdapter(adapter);
        adapter.setCallBack(new GetCouponAdapter.CallBack() {
            @Override
            public void clickGetCoupon(int position) {
                if (couponList.get(position).getIsGet().equals("1")) {
                    getCoupon(couponList.get(position).getID());
                }
            }
        });
        dialog.show();
    }

    //领取优惠券
    private void getCoupon(String couponId) {
        // Claims one coupon by id and, on success, reruns searchCoupon so the entries in the open
        // dialog show their new state.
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
            public void onSuccessMessage(int code, String message, int id) {
                super.onSuccessMessage(code, message, id);
                showMessage(message);
            }
        });
        okhttp.Execute();
    }

    //查询当前商品的优惠券
    private void searchCoupon() {


        // Looks up coupons for categoryId, which is taken from the product's first category in the
        // last detail reply and is empty before it.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/product/mallProduct/authc/searchCoupon");
        okhttp.putParams("categoryId", categoryId);
        okhttp.putParams("isProduct", "0");
        okhttp.putCallback(new MyGenericsCallback<GetCouponEntity>(this) {
            @Override
            public void onSuccess(GetCouponEntity data, int id) {
                super.onSuccess(data, id);
                // The list is replaced only when the reply has at least one coupon; an empty or
                // missing list leaves the previous entries in place. adapter is set by popVoucher,
                // which onClick calls right after starting this request.
                if (data.getDate() != null && data.getDate().size() > 0) {
                    couponList.clear();
                    couponList.addAll(data.getDate());
                    adapter.notifyDataSetChanged();
                }

            }
        });
        okhttp.Execute();
    }

    //添加购物车
    private void addCar() {
        // Adds the product as type "0" under the product.id parameter; on success getDetail
        // refreshes the cart count badge.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/shopping/xymShoppingCar/authc/save");
        okhttp.putParams("product.id", goodsId);
        okhttp.putParams("type", "0");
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

    //获取商品详情
    private void getDetail() {

        // Fetches the product with its comments, collection flag and cart count. It is called from
        // onResume and after collect, collectCancel and addCar succeed, so replies can overlap.
        // Each reply rewrites the views and fields it covers.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/product/mallProduct/get");
        okhttp.putParams("id", goodsId);
        okhttp.putCallback(new MyGenericsCallback<DetailEntity>(this) {
            @Override
            public void onSuccess(DetailEntity dateBean, int id) {
                super.onSuccess(dateBean, id);
                // A reply that arrives after the page is closed is dropped: Glide refuses a
                // destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                // entity is set before the product check, so a reply without a product still
                // counts as loaded for the click handlers.
                entity = dateBean;
                if (dateBean.getProduct() != null) {
                    categoryId = dateBean.getProduct().getFirstCategory();
                    if (!TextUtils.isEmpty(dateBean.getProduct().getBanner())) {
                        ArrayList<String> images = new ArrayList<>();
                        images.clear();
                        String str = dateBean.getProduct().getBanner();
                        // The banner string is '|'-separated, and the loop starts at index 1. For
                        // example, "|/a.jpg|/b.jpg" splits into "", "/a.jpg" and "/b.jpg",
                        // yielding two URLs with the host prefixed.
                        String[] split = str.split("\\|");
                        List<String> lists;
                        lists = Arrays.asList(split);
                        // The field is cleared only here, so a reply without a banner string
                        // leaves the previous images, and setImages below shows them again.
                        GoodsDetailActivity.this.images.clear();
                        //跳过第一个元素
                        for (int i = 1; i < lists.size(); i++) {
                            GoodsDetailActivity.this.images.add("https://www.shop.example" + lists.get(i));
                        }
                    }
                    goodsDetailBanner.setImages(GoodsDetailActivity.this.images);

                    if (!TextUtils.isEmpty(dateBean.getProduct().getName())) {
                        goodsDetailTvName.setText(dateBean.getProduct().getName());
                    }

                    // Price choice: activity type "1" with status "0" or "1" shows discountPrice
                    // and salesVolume. Type "1" with any other status shows oldPrice and
                    // activitySale, and any other type shows oldPrice and salesVolume. The same
                    // price goes to the main label and the bottom total. An empty price shows
                    // "￥0", and empty sales show "0".
                    String oldPrice = dateBean.getProduct().getOldPrice();
                    String discountPrice = dateBean.getProduct().getDiscountPrice();
                    // Kept in fields because onClick reads both to decide whether buying is open.
                    status = dateBean.getProduct().getStatus1();
                    activityTpye = dateBean.getProduct().getActivityType();
                    //活动
                    if (activityTpye.equals("1")) {
                        if (status.equals("0") || status.equals("1")) {
                            //销量
                            if (!TextUtils.isEmpty(dateBean.getProduct().getSalesVolume())) {
                                goodsDetailsTvNum.setText(dateBean.getProduct().getSalesVolume());
                            } else {
                                goodsDetailsTvNum.setText("0");
                            }
                            //现价
                            if (!TextUtils.isEmpty(discountPrice)) {
                                goodsDetailTvPresent.setText("￥" + discountPrice);
                                goodsDetailTvTotal.setText("￥" + discountPrice);
                            } else {
                                goodsDetailTvPresent.setText("￥0");
                                goodsDetailTvTotal.setText("￥0");
                            }
                        } else {
                            //销量
                            if (!TextUtils.isEmpty(dateBean.getProduct().getActivitySale())) {
                                goodsDetailsTvNum.setText(dateBean.getProduct().getActivitySale());
                            } else {
                                goodsDetailsTvNum.setText("0");
                            }
                            //现价
                            if (!TextUtils.isEmpty(oldPrice)) {
                                goodsDetailTvPresent.setText("￥" + oldPrice);
                                goodsDetailTvTotal.setText("￥" + oldPrice);
                            } else {
                                goodsDetailTvPresent.setText("￥0");
                                goodsDetailTvTotal.setText("￥0");
                            }
                        }

                    } else {//非活动
                        //销量
                        if (!TextUtils.isEmpty(dateBean.getProduct().getSalesVolume())) {
                            goodsDetailsTvNum.setText(dateBean.getProduct().getSalesVolume());
                        } else {
                            goodsDetailsTvNum.setText("0");
                        }

                        if (!TextUtils.isEmpty(oldPrice)) {
                            //现价
                            goodsDetailTvPresent.setText("￥" + oldPrice);
                            goodsDetailTvTotal.setText("￥" + oldPrice);
                        } else {
                            goodsDetailTvPresent.setText("￥0");
                            goodsDetailTvTotal.setText("￥0");
                        }


                    }


                    //原价
                    if (!TextUtils.isEmpty(dateBean.getProduct().getPrice())) {
                        // Set only when present, so an empty price leaves the previous or layout
                        // text, which has been struck through since onCreate.
                        goodsDetailsTvOriginal.setText("￥" + dateBean.getProduct().getPrice());
                    }

                    //邮寄

                    if (!TextUtils.isEmpty(dateBean.getProduct().getSendType())) {
                        goodsDetailTvYouji.setVisibility(View.VISIBLE);
                        // Stored for the buy intent; "0" shows 邮寄 and every other non-empty value
                        // shows 自提.
                        sendType = dateBean.getProduct().getSendType();
                        if (sendType.equals("0")) {
                            //邮寄
                            goodsDetailTvYouji.setText("邮寄");
                        } else {
                            //自提
                            goodsDetailTvYouji.setText("自提");
                        }
                    } else {
                        goodsDetailTvYouji.setVisibility(View.GONE);
                    }

                    // isDiary "1" shows both the service row and the service block; any other
                    // value hides both.
                    if (dateBean.getProduct().getIsDiary().equals("1")) {
                        goodsDetailRlFan.setVisibility(View.VISIBLE);
                        goodsDetailLlService.setVisibility(View.VISIBLE);
                    } else {
                        goodsDetailRlFan.setVisibility(View.GONE);
                        goodsDetailLlService.setVisibility(View.GONE);
                    }

                    if (dateBean.getProduct().getIsCoupon().equals("0")) {//无优惠券
                        goodsDetailLlVoucher.setVisibility(View.GONE);
                    } else {//有优惠券
                        // Both parts are needed for the label; for example, useCondition "100"
                        // with couponPrice "20" gives "满100减20". A coupon product missing either
                        // part is shown as having none.
                        if (!TextUtils.isEmpty(dateBean.getProduct().getUseCondition()) && !TextUtils.isEmpty(dateBean.getProduct().getCouponPrice())) {
                            goodsDetailLlVoucher.setVisibility(View.VISIBLE);
                            goodsDetailTvVoucher.setText("满" + dateBean.getProduct().getUseCondition() + "减" + dateBean.getProduct().getCouponPrice());
                        } else {
                            goodsDetailLlVoucher.setVisibility(View.GONE);
                        }

                    }

                    //饭图标
                    if (!TextUtils.isEmpty(dateBean.getProduct().getRjfIcon())) {
                        // The placeholder and the error image are the same resource, so a failed
                        // load looks the same as a load still in progress.
                        Glide.with(GoodsDetailActivity.this).load("https://www.shop.example" + dateBean.getProduct().getRjfIcon()).apply(new RequestOptions().placeholder(R.mipmap.fan).error(R.mipmap.fan)).into(goodsDetailIvFan);
                    }

                    //评论
                    if (dateBean.getCommentList() != null && dateBean.getCommentList().getList().size() > 0) {

                        // Only the first comment is shown; a missing comment list or an empty one
                        // hides the whole section.
                        goodsDetailLlComment.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(dateBean.getCommentList().getList().get(0).getUserPhoto())) {
                            Glide.with(GoodsDetailActivity.this).load("https://www.shop.example" + dateBean.getCommentList().getList().get(0).getUserPhoto()).apply(new RequestOptions().placeholder(R.mipmap.haed_144).error(R.mipmap.haed_144)).into(goodsDetailCivHead);
                        }
                        if (!TextUtils.isEmpty(dateBean.getCommentList().getList().get(0).getUserId())) {
                            // The avatar opens HomePageActivity for that commenter and is made
                            // clickable only when a user id is present.
                            goodsDetailCivHead.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(GoodsDetailActivity.this, HomePageActivity.class).putExtra("userid", dateBean.getCommentList().getList().get(0).getUserId()));
                                }
                            });
                        }


                        if (!TextUtils.isEmpty(dateBean.getCommentList().getList().get(0).getNickName())) {
                            goodsDetailTvMemberName.setText(dateBean.getCommentList().getList().get(0).getNickName());
                        }

                        if (!TextUtils.isEmpty(dateBean.getCommentList().getList().get(0).getCreateDate())) {
                            goodsDetailTvTime.setText(dateBean.getCommentList().getList().get(0).getCreateDate());
                        }

                        if (!TextUtils.isEmpty(dateBean.getCommentList().getList().get(0).getEnvironmentStar())) {
                            // Parsing the score and turning it back into text normalises it: "4"
                            // shows as "4.0" and "4.50" as "4.5".
                            goodsDetailTvEnvironment.setText(Float.parseFloat(dateBean.getCommentList().getList().get(0).getEnvironmentStar()) + "");
                        }

                        if (!TextUtils.isEmpty(dateBean.getCommentList().getList().get(0).getSpecialtyStar())) {
                            goodsDetailTvMajor.setText(Float.parseFloat(dateBean.getCommentList().getList().get(0).getSpecialtyStar()) + "");
                        }

                        if (!TextUtils.isEmpty(dateBean.getCommentList().getList().get(0).getServiceStar())) {
                            goodsDetailTvService.setText(Float.parseFloat(dateBean.getCommentList().getList().get(0).getServiceStar()) + "");
                        }

                        if (!TextUtils.isEmpty(dateBean.getCommentList().getList().get(0).getEffectStar())) {
                            goodsDetailTvResult.setText(Float.parseFloat(dateBean.getCommentList().getList().get(0).getEffectStar()) + "");
                        }

                        if (!TextUtils.isEmpty(dateBean.getCommentList().getList().get(0).getContent())) {
                            goodsDetailTvContent.setText(dateBean.getCommentList().getList().get(0).getContent());
                        }



                        List<String> photos= new ArrayList<>();
                        if (!TextUtils.isEmpty(dateBean.getCommentList().getList().get(0).getPhoto())) {

                            // Keeps at most three non-empty paths, in their original order; for
                            // example, "a||b|c|d" gives a, b and c. The loop still runs over every
                            // piece but adds nothing once i reaches 3.
                            String[] split= dateBean.getCommentList().getList().get(0).getPhoto().split("\\|");
                            int i=0;
                            for (int j = 0; j < split.length; j++) {
                                if (i<3){
                                    if (!"".equals(split[j])){
                                        i++;
                                        photos.add(split[j]);
                                    }
                                }
                            }
                        }
                        // The grid is hidden when no photo survives the filter, but the adapter is
                        // still set below with the empty list.
                        if (photos.size()==0){
                            gv.setVisibility(View.GONE);
                        }else {
                            gv.setVisibility(View.VISIBLE);
                        }



                        gv.setAdapter(new CommonAdapter<String>(GoodsDetailActivity.this, photos, R.layout.item_image) {
                            @Override
                            public void convert(CommonViewHolder viewHolder, String item, int position) {
                                ImageView imageview = (ImageView) viewHolder.getConvertView().findViewById(R.id.item_image);
                                RelativeLayout relativeLayout = (RelativeLayout) viewHolder.getView(R.id.item_rl);
                                // Each tile is square, a third of StaticDataUtils.width after 96
                                // is taken off: a width of 1080 gives (1080 - 96) / 3 = 328. The
                                // same params are applied to the image and to its container.
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((StaticDataUtils.width - 96) / 3, (StaticDataUtils.width - 96) / 3);
                                imageview.setLayoutParams(layoutParams);
                                relativeLayout.setLayoutParams(layoutParams);
                                GlideUtils.loadImageView(GoodsDetailActivity.this, "https://www.shop.example" + item
                                        , imageview);
                                TextView num = (TextView) viewHolder.getConvertView().findViewById(R.id.item_tv_num);
                                // The count label in the item layout is hidden on every tile.
                                num.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        goodsDetailLlComment.setVisibility(View.GONE);
                    }

                }
                // Read outside the product block, so the collect state is refreshed even when the
                // reply has no product.
                isCollect = dateBean.getIsCollection();
                // Picks the icon set that matches the title bar look recorded by the scroll
                // listener, so a refresh does not put the transparent-bar icon on an opaque bar.
                if (scroll.equals("1")) {
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {//未收藏
                            goodsDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                        } else {
                            goodsDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));
                        }
                    } else {
                        goodsDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang));
                    }
                } else {
                    if (!TextUtils.isEmpty(isCollect)) {
                        if (isCollect.equals("0")) {//未收藏
                            goodsDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_unselected));
                        } else {
                            goodsDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_selected));
                        }
                    } else {
                        goodsDetailIbCollect.setImageDrawable(getResources().getDrawable(R.mipmap.star_unselected));
                    }
                }

                // The badge shows only a non-empty count other than "0": "3" shows it, while "0"
                // or an empty count hides it.
                if (!TextUtils.isEmpty(dateBean.getCarCount()) && !dateBean.getCarCount().equals("0")) {
                    goodsDetailTvNumber.setVisibility(View.VISIBLE);
                    goodsDetailTvNumber.setText(dateBean.getCarCount());
                } else {
                    goodsDetailTvNumber.setVisibility(View.GONE);
                }

            }

            @Override
            public void onSuccessMessage(int code, String message, int id) {
                super.onSuccessMessage(code, message, id);
            }
        });
        okhttp.Execute();
    }

    //初始化banner
    private void initBanner() {
        //设置banner的宽高
        goodsDetailBanner.setLayoutParams(new LinearLayout.LayoutParams(StaticDataUtils.width, StaticDataUtils.width * 5 / 6));
        // The banner height set just above is five sixths of StaticDataUtils.width, so 1080 gives
        // 900; the style, indicator gravity, delay and autoplay settings follow.
        goodsDetailBanner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        goodsDetailBanner.setIndicatorGravity(6);
        goodsDetailBanner.setDelayTime(3000);
        goodsDetailBanner.isAutoPlay(true);


    }

    //在线客服
    private void customerUser() {
        // Fetches the service contact, caches the phone, WeChat id, chat id, icon and name in
        // fields, and then opens the dialog. If the reply has no user, nothing opens and the
        // fields keep their earlier values.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/authc/common/customerUser");
        okhttp.putCallback(new MyGenericsCallback<KefuEntity>(this) {
            @Override
            public void onSuccess(KefuEntity data, int id) {
                super.onSuccess(data, id);
                if (data.getUser() != null) {
                    phone = data.getUser().getPhoneNumber();
                    wechat = data.getUser().getWeixinNumber();
                    hxId = data.getUser().getHuanxinId();
                    // The photo path is made absolute with the host, as for the other images on
                    // this page.
                    toIcon = "https://www.shop.example" + data.getUser().getPhoto();
                    toName = data.getUser().getName();
                    dialogKefu();
                }

            }
        });
        okhttp.Execute();
    }

    //弹出客服对话框
    private void dialogKefu() {
        // The dialog is shown before its views are looked up; the views come from the dialog's own
        // layout. All three actions read the fields customerUser just filled and show 暂无客服 when
        // their value is empty.
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_kefu);
        dialog.show();
        TextView tv_phone = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_phone);
        TextView tv_call = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_call);
        TextView tv_weixin = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_weixin);
        TextView tv_copy = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_copy);
        TextView tv_online = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_online);
//      显示电话与微信
        tv_phone.setText(phone);
        tv_weixin.setText(wechat);
//      电话
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(phone)) {
                    // ACTION_DIAL opens the dialer with the number filled in; the user still has
                    // to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    showMessage("暂无客服");
                }
            }
        });
//      微信复制
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the WeChat id to the system clipboard as plain text and confirms with a
                // message.
                if (!TextUtils.isEmpty(wechat)) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", wechat);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    showMessage("复制成功");
                } else {
                    showMessage("暂无客服");
                }
            }
        });
//      在线客服
        tv_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat with the service user and passes a link card for this product. The
                // card holds the first banner image, or "" when none has loaded, plus the share
                // URL and the on-screen product name. The dialog closes only when the chat
                // actually starts.
                if (!TextUtils.isEmpty(hxId)) {
                    LinkEntity msg = new LinkEntity();
                    msg.setImgUrl(images.isEmpty() ? "" : images.get(0));
                    msg.setLink("https://www.shop.example/api/html/allShare?id=" + goodsId + "&type=3");
                    msg.setDecribe("");
                    msg.setTitle(goodsDetailTvName.getText().toString());
                    Intent intent = new Intent(GoodsDetailActivity.this, ChatActivity.class);
                    intent.putExtra("userId", hxId);
                    // The user's own avatar is read from the myIcon preference at the moment of
                    // the tap.
                    intent.putExtra("myIcon", SPUtils.getPreference(GoodsDetailActivity.this, "myIcon"));
                    intent.putExtra("toIcon", toIcon);
                    intent.putExtra("toName", toName);
                    intent.putExtra("msg", msg);
                    startActivity(intent);
                    dialog.dismiss();
                } else {
                    showMessage("暂无客服");
                }
            }
        });

    }
}
