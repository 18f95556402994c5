/*
 * Shows a points-mall product's detail page and the actions for buying it. onCreate binds the
 * views, sets up the title bar, share button, struck-through original price, web description and
 * banner, then asks the server whether the customer-service entry should be visible. onResume
 * fetches the detail again each time the page comes to the front. getDetail fills the views and
 * caches entity, status, sendType, isCollect and images, which later clicks read. Favourite,
 * unfavourite and add-to-cart each fetch the detail again after success, so the badge and
 * favourite icon refresh. The customer-service button loads contact data and opens a dialog for
 * calling, copying and in-app chat.
 */
package com.belvoro.xym.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.hx.ChatActivity;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.IsLoginUtil;
import com.belvoro.xym.utils.MyShareUtil;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.view.Banner;
import com.belvoro.xym.view.CanDoBlankGridView;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.InWebView;
import com.belvoro.xym.view.NestingWebview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IntegralGoodsdetailActivity extends BaseActivity {

    /**
     * ButterKnife fills these package-private fields during onCreate's bind call, and the binder
     * sets them back to null in unbind.
     */
    @Bind(R.id.integral_goodsdetail_banner)
    Banner integralGoodsdetailBanner;
    @Bind(R.id.integral_goodsdetail_tv_title)
    TextView tvTitle;
    @Bind(R.id.integral_goodsdetail_tv_present)
    TextView tvPresent;
    @Bind(R.id.integral_goodsdetail_tv_original)
    TextView tvOriginal;
    @Bind(R.id.integral_goodsdetail_tv_sale)
    TextView tvSale;
    @Bind(R.id.integral_goodsdetail_tv_way)
    TextView tvWay;
    @Bind(R.id.integral_goodsdetail_ll_all)
    LinearLayout llAll;
    @Bind(R.id.integral_goodsdetail_civ_head)
    CircleImageView integralGoodsdetailCivHead;
    @Bind(R.id.integral_goodsdetail_tv_member_name)
    TextView tvMemberName;
    @Bind(R.id.integral_goodsdetail_tv_time)
    TextView tvTime;
    @Bind(R.id.integral_goodsdetail_tv_environment)
    TextView tvEnvironment;
    @Bind(R.id.integral_goodsdetail_tv_major)
    TextView tvMajor;
    @Bind(R.id.integral_goodsdetail_tv_service)
    TextView tvService;
    @Bind(R.id.integral_goodsdetail_tv_result)
    TextView tvResult;
    @Bind(R.id.integral_goodsdetail_tv_content)
    TextView tvContent;
    @Bind(R.id.integral_goodsdetail_ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.integral_goodsdetail_ll_comment)
    LinearLayout llComment;
    @Bind(R.id.integral_goodsdetail_web)
    NestingWebview integralGoodsdetailWeb;
    @Bind(R.id.integral_goodsdetail_ll_kefu)
    LinearLayout llKefu;
    @Bind(R.id.integral_goodsdetail_tv_collect)
    TextView tvCollect;
    @Bind(R.id.integral_goodsdetail_tv_number)
    TextView tvNumber;
    @Bind(R.id.integral_goodsdetail_ngv_img)
    CanDoBlankGridView gv;
    /**
     * Holds full banner image addresses from the latest detail reply; the first one becomes the
     * thumbnail of the chat link card. It stays empty until a reply carrying a banner arrives.
     */
    private ArrayList<String> images = new ArrayList<>();
    private InWebView wv;
    /**
     * "0" means not favourited and any other non-empty value means favourited. While it is still
     * empty, a tap on the favourite button does nothing.
     */
    private String isCollect = "";
    /**
     * The product id from the intent extra "id"; it is sent in every request and built into the
     * share, chat and description links.
     */
    private String id = "";
    private boolean isClick = true;
    /**
     * phone through toName are filled by customerUser just before dialogKefu reads them, so they
     * always reflect the latest contact reply.
     */
    private String phone;
    private String wechat;
    private String hxId;
    private String toIcon;
    private String toName;
    /**
     * Copied from the product. "0" is displayed as mail delivery and any other non-empty value as
     * self pickup, and the raw value is passed on to the order page.
     */
    private String sendType = "";
    /**
     * arrayAmount and arrayId are parallel lists handed to the order page: entry i is the quantity
     * for product id i.
     */
    private ArrayList<String> arrayAmount = new ArrayList<>();
    private ArrayList<String> arrayId = new ArrayList<>();
    /**
     * The product's status1 value. "0" blocks both buying and adding to cart with a "not started"
     * message.
     */
    private String status;
    /**
     * The last detail reply. It is null until the first reply arrives, and click handlers treat
     * null as "product no longer exists".
     */
    private DetailEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_integral_goodsdetail);
        ButterKnife.bind(this);
        // id must be read before initView, because the share link and the web description address
        // are both built from it.
        id = getIntent().getStringExtra("id");
        initView();
        initBanner();

        //初始化客服显示
        keFu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not only in onCreate, refreshes the cart badge and favourite
        // icon after the user comes back from the cart, order or login pages.
        getDetail();
    }

    @OnClick({R.id.integral_goodsdetail_ll_all, R.id.integral_goodsdetail_ll_detail, R.id.integral_goodsdetail_ll_kefu, R.id.integral_goodsdetail_tv_add_shop, R.id.integral_goodsdetail_tv_buy, R.id.integral_goodsdetail_tv_card, R.id.integral_goodsdetail_tv_collect})
    public void onClick(View view) {
        // Every branch that needs a user checks that the stored "isLogin" preference equals "1"
        // and otherwise opens LoginActivity.
        switch (view.getId()) {
            case R.id.integral_goodsdetail_tv_add_shop:
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        // "0".equals(status) is used here so a null status falls through to addCar
                        // instead of stopping the tap.
                        if ("0".equals(status)) {
                            showMessage("活动未开始");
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
            case R.id.integral_goodsdetail_tv_card:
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
            case R.id.integral_goodsdetail_tv_buy:
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        // Buy-now skips the cart: it sends exactly one product with quantity "1"
                        // straight to the order page.
                        if (status.equals("0")) {
                            showMessage("活动未开始");
                        } else {
                            // The lists are fields reused across taps, so they are cleared first.
                            // Without this, a second tap would send two identical entries.
                            arrayAmount.clear();
                            arrayId.clear();
                            arrayAmount.add("1");
                            arrayId.add(id);
                            startActivity(new Intent(this, FirmorderGoodsActivity.class)
                                    .putStringArrayListExtra("amount", arrayAmount)
                                    .putStringArrayListExtra("id", arrayId)
                                    .putExtra("sendType", sendType)
                                    .putExtra("type", "0"));
                        }
                    } else {
                        showMessage("商品已不存在");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.integral_goodsdetail_tv_collect:
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    if (entity != null) {
                        // An empty isCollect means no detail reply has set it yet, and the tap is
                        // ignored without any message.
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
            case R.id.integral_goodsdetail_ll_kefu:
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    // Contacting customer service needs a login but not a loaded product, unlike
                    // the other actions.
                    customerUser();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.integral_goodsdetail_ll_all:
                // Opening all comments needs no login, only a loaded product, and passes the same
                // product id on.
                if (entity != null) {
                    startActivity(new Intent(this, AllEvaluateActivity.class).putExtra("id", id));
                } else {
                    showMessage("商品已不存在");
                }
                break;
        }
    }

    private void initView() {
        setIvBack();
        setTvTitle("商品详情");
        // The title bar's right icon acts as the share button.
        getIvRight().setImageDrawable(getResources().getDrawable(R.mipmap.fenxiang_h));
        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing checks login through IsLoginUtil rather than the "isLogin" preference
                // used in onClick. Without a login the tap does nothing here.
                if (IsLoginUtil.isLogin(IntegralGoodsdetailActivity.this)) {
                    // When the caller passed a "photo" extra, the shared card also gets that
                    // image, prefixed with the shop host. Otherwise it is shared without an image.
                    if (getIntent().getStringExtra("photo") != null) {
                        new MyShareUtil(IntegralGoodsdetailActivity.this, IntegralGoodsdetailActivity.this, tvTitle.getText().toString(), tvTitle.getText().toString(), "https://www.shop.example/api/html/allShare?id=" + id + "&type=3", "https://www.shop.example" + getIntent().getStringExtra("photo"));
                    } else {
                        new MyShareUtil(IntegralGoodsdetailActivity.this, IntegralGoodsdetailActivity.this, tvTitle.getText().toString(), tvTitle.getText().toString(), "https://www.shop.example/api/html/allShare?id=" + id + "&type=3");
                    }
                }
            }
        });

        // OR-ing in the strike-through flag keeps the paint's existing flags, so the original
        // price is drawn crossed out with its other settings unchanged.
        tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        boolean isCookie = getIntent().getBooleanExtra("isCookie", false);
        // The wrapper loads the product description page into the nested web view once per
        // creation; it is not reloaded on resume.
        wv = new InWebView(integralGoodsdetailWeb, this);
        wv.loadUrl("https://www.shop.example/api/html/productDetail?id=" + id);
    }

    private void initBanner() {
        // The banner spans the screen width and is 5/6 as tall. Multiplying before dividing keeps
        // precision: a width of 1080 gives 1080*5/6 = 900, whereas 5/6 alone would be 0 in integer
        // maths.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(StaticDataUtils.width, StaticDataUtils.width * 5 / 6);
        integralGoodsdetailBanner.setLayoutParams(params);
        //设置banner样式
        integralGoodsdetailBanner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        integralGoodsdetailBanner.setIndicatorGravity(6);
        //设置轮播时间
        integralGoodsdetailBanner.setDelayTime(3000);
        //设置是否为自动轮播
        integralGoodsdetailBanner.isAutoPlay(true);
    }

    private void keFu() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/xymsyssetting/xymSystemSetting/keFu");
        okhttp.putCallback(new MyGenericsCallback<KefuShowEntity>(this) {
            @Override
            public void onSuccess(KefuShowEntity data, int extra) {
                super.onSuccess(data, extra);
                // Only "1" shows the customer-service entry; any other value hides it.
                if (data.getIsShow().equals("1")) {
                    llKefu.setVisibility(View.VISIBLE);
                } else {
                    llKefu.setVisibility(View.GONE);
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * 收藏商品
     */
    private void collect() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/collection/xymUserCollection/authc/save");
        okhttp.putParams("type", "0");
        okhttp.putParams("productId", id);
        okhttp.putCallback(new MyGenericsCallback<AddCarEntity>(this) {
            @Override
            public void onSuccess(AddCarEntity data, int extra) {
                super.onSuccess(data, extra);
                // Fetching again after success updates isCollect and the favourite icon, so the
                // next tap does the opposite action.
                getDetail();
            }

            @Override
            public void onSuccessMessage(int intMessage, String strMessage, int extra) {
                super.onSuccessMessage(intMessage, strMessage, extra);
                // The server's message text is shown to the user whether or not the data part of
                // the reply was handled.
                showMessage(strMessage);
            }
        });
        okhttp.Execute();
    }

    /**
     * 取消收藏商品
     */
    private void collectCancel() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/collection/xymUserCollection/delete");
        // Removing a favourite sends only the product id, without the type sent when saving.
        okhttp.putParams("productId", id);
        okhttp.putCallback(new MyGenericsCallback<AddCarEntity>(this) {
            @Override
            public void onSuccess(AddCarEntity data, int extra) {
                super.onSuccess(data, extra);
                getDetail();
            }

            @Override
            public void onSuccessMessage(int intMessage, String strMessage, int extra) {
                super.onSuccessMessage(intMessage, strMessage, extra);
                showMessage(strMessage);
            }
        });
        okhttp.Execute();
    }

    /**
     * 添加到购物车
     */
    private void addCar() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/shopping/xymShoppingCar/authc/save");
        // The cart endpoint names the id parameter "product.id", unlike the "productId" used by
        // the favourite endpoints.
        okhttp.putParams("product.id", id);
        okhttp.putParams("type", "0");
        okhttp.putCallback(new MyGenericsCallback<AddCarEntity>(this) {
            @Override
            public void onSuccess(AddCarEntity data, int extra) {
                super.onSuccess(data, extra);
                // Fetching again picks up the new carCount, so the cart badge number changes right
                // after adding.
                getDetail();
            }

            @Override
            public void onSuccessMessage(int intMessage, String strMessage, int extra) {
                super.onSuccessMessage(intMessage, strMessage, extra);
                showMessage(strMessage);
            }
        });
        okhttp.Execute();
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/product/mallProduct/get");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<DetailEntity>(this) {
            @Override
            public void onSuccess(DetailEntity data, int extra) {
                super.onSuccess(data, extra);
                // A reply that arrives after the page is closed is dropped: Glide refuses a
                // destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                // entity is set before any parsing, so clicks treat the product as present even if
                // later fields are missing.
                entity = data;
                String carCount = data.getCarCount();
                // An empty or null count is treated as "0", and a count of "0" hides the badge.
                // For example, "3" shows the badge with the text 3.
                if (TextUtils.isEmpty(carCount)) {
                    carCount = "0";
                }
                if (TextUtils.equals(carCount, "0")) {
                    tvNumber.setVisibility(View.GONE);
                } else {
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText(carCount);
                }
                if (data.getProduct() != null) {
                    if (!TextUtils.isEmpty(data.getProduct().getBanner())) {
                        ArrayList<String> list = new ArrayList<>();
                        list.clear();
                        // The banner string is split on a literal "|" (escaped because split takes
                        // a regex), and the loop starts at 1, so the first piece is skipped. For
                        // example, "|/a.jpg|/b.jpg" splits into "", "/a.jpg" and "/b.jpg", which
                        // yields two addresses.
                        List<String> imageUrls = Arrays.asList(data.getProduct().getBanner().split("\\|"));
                        // Clearing first stops each refetch on resume from appending the same
                        // images again.
                        images.clear();
                        for (int i = 1; i < imageUrls.size(); i++) {
                            images.add("https://www.shop.example" + imageUrls.get(i));
                        }
                    }
                    // This runs even when the banner string is empty, in which case the banner
                    // gets whatever images the previous reply left (or an empty list).
                    integralGoodsdetailBanner.setImages(images);

                    if (!TextUtils.isEmpty(data.getProduct().getName())) {
                        tvTitle.setText(data.getProduct().getName());
                    }
                    if (!TextUtils.isEmpty(data.getProduct().getDiscountPrice())) {
                        // A discount price of "0" shows points only, for example "120积分".
                        // Otherwise both parts are shown, for example "￥9.9+120积分".
                        if(data.getProduct().getDiscountPrice().equals("0")){
                            tvPresent.setText(data.getProduct().getBuyIntegral() + "积分");
                        }else {
                            tvPresent.setText("￥" + data.getProduct().getDiscountPrice() + "+" + data.getProduct().getBuyIntegral() + "积分");
                        }
                    }
                    if (!TextUtils.isEmpty(data.getProduct().getPrice())) {
                        tvOriginal.setText("￥" + data.getProduct().getPrice());
                    }

                    status = data.getProduct().getStatus1();

                    String activitySale = data.getProduct().getActivitySale();
                    if (!TextUtils.isEmpty(activitySale)) {
                        tvSale.setText(activitySale);
                    } else {
                        // A missing sales figure is shown as 0 rather than leaving earlier text in
                        // place.
                        tvSale.setText("0");
                    }
                    sendType = data.getProduct().getSendType();
                    if (!TextUtils.isEmpty(sendType)) {
                        if (sendType.equals("0")) {
                            tvWay.setText("邮寄");
                        } else {
                            tvWay.setText("自提");
                        }
                    }
                    // Only the first comment is previewed, and the whole comment block is hidden
                    // when the list is null or empty.
                    if (data.getCommentList().getList() != null && data.getCommentList().getList().size() > 0) {
                        llComment.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getUserPhoto())) {
                            Glide.with(IntegralGoodsdetailActivity.this).load("https://www.shop.example" + data.getCommentList().getList().get(0).getUserPhoto())
                                    .apply(new RequestOptions().placeholder(R.mipmap.haed_144).
                                            error(R.mipmap.haed_144))
                                    .into(integralGoodsdetailCivHead);
                        }
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getUserId())) {
                            // Tapping the commenter's avatar opens that user's home page, but only
                            // when the comment carries a user id.
                            integralGoodsdetailCivHead.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(IntegralGoodsdetailActivity.this, HomePageActivity.class)
                                            .putExtra("userid", data.getCommentList().getList().get(0).getUserId()));
                                }
                            });
                        }

                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getNickName())) {
                            tvMemberName.setText(data.getCommentList().getList().get(0).getNickName());
                        }
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getCreateDate())) {
                            tvTime.setText(data.getCommentList().getList().get(0).getCreateDate());
                        }
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getEnvironmentStar())) {
                            // The parse and re-format show a rating of "4" as "4.0". A non-numeric
                            // star string would throw NumberFormatException out of this callback,
                            // and the views after it would not be filled.
                            tvEnvironment.setText(Float.parseFloat(data.getCommentList().getList().get(0).getEnvironmentStar()) + "");
                        }
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getSpecialtyStar())) {
                            tvMajor.setText(Float.parseFloat(data.getCommentList().getList().get(0).getSpecialtyStar()) + "");
                        }
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getServiceStar())) {
                            tvService.setText(Float.parseFloat(data.getCommentList().getList().get(0).getServiceStar()) + "");
                        }
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getEffectStar())) {
                            tvResult.setText(Float.parseFloat(data.getCommentList().getList().get(0).getEffectStar()) + "");
                        }
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getContent())) {
                            tvContent.setText(data.getCommentList().getList().get(0).getContent());
                        }

                        List<String> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(data.getCommentList().getList().get(0).getPhoto())) {
                            // At most three non-empty photo names are kept. For example,
                            // "|a|b||c|d" yields a, b and c; the empty pieces do not count toward
                            // the limit.
                            int count = 0;
                            String[] temp = data.getCommentList().getList().get(0).getPhoto().split("\\|");
                            for (int i = 0; i < temp.length; i++) {
                                if (count < 3) {
                                    if (!"".equals(temp[i])) {
                                        list.add(temp[i]);
                                        count++;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }

                        // The grid is hidden when there are no photos. An adapter is still set
                        // even then, so photos from an earlier reply don't linger.
                        if (list.size() == 0) {
                            gv.setVisibility(View.GONE);
                        } else {
                            gv.setVisibility(View.VISIBLE);
                        }

                        gv.setAdapter(new CommonAdapter<String>(IntegralGoodsdetailActivity.this, list, R.layout.item_image) {
                            @Override
                            public void convert(CommonViewHolder holder, String item, int position) {
                                ImageView imageView = (ImageView) holder.getConvertView().findViewById(R.id.item_image);
                                //获取该布局对象
                                RelativeLayout rl = (RelativeLayout) holder.getView(R.id.item_rl);
                                // Each cell is a square (width-96)/3 pixels wide, so three fit in
                                // a row. For example, a width of 1080 gives 984/3 = 328.
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                        (StaticDataUtils.width - 96) / 3, (StaticDataUtils.width - 96) / 3);
                                imageView.setLayoutParams(params);
                                rl.setLayoutParams(params);

                                // Photo names are relative, so the shop host is put in front
                                // before loading.
                                GlideUtils.loadImageView(IntegralGoodsdetailActivity.this, "https://www.shop.example" + item, imageView);

                                ((TextView) holder.getConvertView().findViewById(R.id.item_tv_num)).setVisibility(View.GONE);
                            }
                        });
                    } else {
                        llComment.setVisibility(View.GONE);
                    }
                }

                // isCollect is refreshed from every reply. An empty or null value shows the
                // not-favourited icon, the same as "0".
                isCollect = data.getIsCollection();
                if (!TextUtils.isEmpty(isCollect)) {
                    if (isCollect.equals("0")) {
                        tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tab_shouc_uns), null, null);
                    } else {
                        tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tan_shoc_s), null, null);
                    }
                } else {
                    tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tab_shouc_uns), null, null);
                }

            }

            @Override
            public void onSuccessMessage(int intMessage, String strMessage, int extra) {
                super.onSuccessMessage(intMessage, strMessage, extra);

            }
        });
        okhttp.Execute();
    }

    private void customerUser() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/authc/common/customerUser");
        okhttp.putCallback(new MyGenericsCallback<KefuEntity>(this) {
            @Override
            public void onSuccess(KefuEntity data, int extra) {
                super.onSuccess(data, extra);
                // The dialog opens only when the reply has a user; otherwise the tap ends with no
                // visible result.
                if (data.getUser() != null) {
                    isClick = true;
                    phone = data.getUser().getPhoneNumber();
                    wechat = data.getUser().getWeixinNumber();
                    hxId = data.getUser().getHuanxinId();
                    toIcon = "https://www.shop.example" + data.getUser().getPhoto();
                    toName = data.getUser().getName();

                    dialogKefu();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * 打开客服dialog
     */
    private void dialogKefu() {
        // A new dialog is built on every tap, and its views are looked up after show() so that the
        // layout has been inflated.
        CustomDialog dialog = new CustomDialog(this, R.layout.dialog_kefu);
        dialog.show();
        TextView tvPhone = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_phone);
        TextView tvCall = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_call);
        TextView tvWeixin = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_weixin);
        TextView tvCopy = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_copy);
        TextView tvOnline = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_online);

        // The dialog shows the phone and WeChat values from the last customerUser reply, which may
        // be empty; each button below checks its own value.
        tvPhone.setText(phone);
        tvWeixin.setText(wechat);

        //拨打电话
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(phone)) {
                    showMessage("暂无客服");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed. NEW_TASK lets it start as its own task.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        //复制微信号
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(wechat)) {
                    showMessage("暂无客服");
                } else {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The WeChat id is copied as plain text to the system clipboard, replacing
                    // what was there.
                    cm.setPrimaryClip(ClipData.newPlainText("Label", wechat));
                    showMessage("复制成功");
                }

            }
        });
        //在线联系
        tvOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(hxId)) {
                    showMessage("暂无客服");
                } else {
                    LinkEntity msg = new LinkEntity();
                    // The chat card uses the first banner image as its thumbnail, or an empty
                    // string when no banner has loaded yet.
                    msg.setImgUrl(images.isEmpty() ? "" : images.get(0));
                    msg.setLink("https://www.shop.example/api/html/allShare?id=" + id + "&type=3");
                    msg.setDecribe("");
                    msg.setTitle(tvTitle.getText().toString());
                    Intent intent = new Intent(IntegralGoodsdetailActivity.this, ChatActivity.class);
                    intent.putExtra("userId", hxId);
                    intent.putExtra("myIcon", SPUtils.getPreference(IntegralGoodsdetailActivity.this, "myIcon"));
                    intent.putExtra("toIcon", toIcon);
                    intent.putExtra("toName", toName);
                    intent.putExtra("msg", msg);
                    startActivity(intent);
                    // Only the chat action closes the dialog. Call and copy leave it open so the
                    // user can try another option.
                    dialog.dismiss();
                }
            }
        });
    }
}
