/*
 * Shows the integral mall screen: a zero list and a discount list of items, the user's current
 * integral, and shortcuts to records, tasks, sign-in, the full lists and customer service.
 * onCreate inflates and binds the layout, then initData wires both adapters to list objects it
 * keeps and fires okhttpIntegralMall, which pull-to-refresh also calls. Each response clears and
 * refills those same lists and ends the refresh indicator. Tapping the service icon while logged
 * in runs customerUser, which stores the contact fields and only then opens dialogKefu, whose
 * buttons read them. The two inner adapters fill the same row layout and differ in which price
 * line they show.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.IntegralMallEntity;
import com.belvoro.xym.entity.KefuEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.hx.ChatActivity;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.NestingListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 积分商城
 */

public class IntegralMallActivity extends BaseActivity {
    /**
     * Filled by the binder when onCreate calls ButterKnife.bind, and set back to null by its
     * unbind.
     */
    @Bind(R.id.integral_mall_ngv_zero)
    NestingListView ngvZero;
    @Bind(R.id.integral_mall_ngv_discount)
    NestingListView ngvDiscount;
    @Bind(R.id.integral_mall_tv_current)
    TextView tvCurrent;
    @Bind(R.id.integral_mall_psv)
    PullToRefreshScrollView integralMallPsv;

    /**
     * Both lists are created once in initData and handed to their adapters, which keep the same
     * instances. The request callback clears and refills them in place and then notifies, so
     * replacing either list with a new object would leave its adapter showing the old one.
     */
    private List<IntegralMallEntity.LingYuanBean> zeroList;
    private IntegralZeroAdapter zeroAdapter;
    private List<IntegralMallEntity.ZhekouBean> discountList;
    private IntegralDiscountAdapter discountAdapter;

    /**
     * Customer-service contact values, written by customerUser's success callback and read by
     * dialogKefu and its button listeners. Each stays null until the first successful request and
     * is overwritten on the next.
     */
    private String phone;
    private String wechat;
    private String hxId;
    private String toIcon;
    private String toName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_integral_mall);
        // Binding has to follow setBaseContentView, because the binder's required lookups need the
        // layout's views to exist.
        ButterKnife.bind(this);

        setIvBack();
        setTvTitle("积分商城");
        // The right-hand title text doubles as the entry to ScoreDetailActivity.
        getTvRight().setText("积分明细");
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(IntegralMallActivity.this, ScoreDetailActivity.class));
            }
        });
        // Keeps the two lists from taking focus, so the enclosing pull-to-refresh scroll view does
        // not jump to them when their rows are filled.
        ngvZero.setFocusable(false);
        ngvDiscount.setFocusable(false);
        // initData runs after binding because it sets adapters and listeners on the bound list
        // views.
        initData();
    }

    private void initData() {
        // 零元购适配器的数据源和连接适配器
        zeroList = new ArrayList<>();
        // Passing true makes this adapter hide llSurplusPrice in every zero-list row.
        zeroAdapter = new IntegralZeroAdapter(this, zeroList, true);
        ngvZero.setAdapter(zeroAdapter);
        ngvZero.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Returns early on an empty list. Otherwise position i indexes zeroList directly,
                // because the adapter displays exactly that list in order.
                if (zeroList == null || zeroList.size() == 0) {
                    return;
                }
                // Only type "0" opens the goods detail. Every other value, such as "1", falls to
                // default and opens the project detail. Both intents carry the id, type, photo and
                // isZero true.
                switch (zeroList.get(i).getType()) {
                    case "0":
                        //商品
                        startActivity(new Intent(IntegralMallActivity.this, IntegralGoodsdetailActivity.class)
                                .putExtra("id", zeroList.get(i).getId())
                                .putExtra("type", zeroList.get(i).getType())
                                .putExtra("isZero", true)
                                .putExtra("photo", zeroList.get(i).getPhoto()));
                        break;
                    default:
                        //项目
                        startActivity(new Intent(IntegralMallActivity.this, IntegralProjectdetailActivity.class)
                                .putExtra("id", zeroList.get(i).getId())
                                .putExtra("type", zeroList.get(i).getType())
                                .putExtra("isZero", true)
                                .putExtra("photo", zeroList.get(i).getPhoto()));
                        break;
                }
            }
        });
        discountList = new ArrayList<>();
        // Passing false keeps llSurplusPrice visible in every discount row.
        discountAdapter = new IntegralDiscountAdapter(this, discountList, false);
        ngvDiscount.setAdapter(discountAdapter);
        ngvDiscount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (discountList == null || discountList.size() == 0) {
                    return;
                }
                // Same split as the zero list, with type "0" going to goods detail and anything
                // else to project detail, but these intents carry no isZero extra.
                if (discountList.get(position).getType().equals("0")) {
                    // 跳转商品详情
                    startActivity(new Intent(IntegralMallActivity.this, IntegralGoodsdetailActivity.class)
                            .putExtra("id", discountList.get(position).getId())
                            .putExtra("type", discountList.get(position).getType())
                            .putExtra("photo", discountList.get(position).getPhoto()));
                } else {
                    // 跳转项目详情
                    startActivity(new Intent(IntegralMallActivity.this, IntegralProjectdetailActivity.class)
                            .putExtra("id", discountList.get(position).getId())
                            .putExtra("type", discountList.get(position).getType())
                            .putExtra("photo", discountList.get(position).getPhoto()));
                }
            }
        });
        //请求数据
        okhttpIntegralMall();

        // Pull-to-refresh repeats the same request. Each of the three callbacks in
        // okhttpIntegralMall ends the refresh indicator.
        integralMallPsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                okhttpIntegralMall();
            }
        });
    }

    /**
     * Builds a request, sets its URL and callback, and only then executes it. On success it
     * replaces both lists in place and sets the integral text.
     */
    public void okhttpIntegralMall() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.shop.example/api/home/integralMall");
        commonOkhttp.putCallback(new MyGenericsCallback<IntegralMallEntity>(this) {
            @Override
            public void onSuccess(IntegralMallEntity response, int i) {
                super.onSuccess(response, i);
                // A null response leaves both lists and the integral text as they were, and only
                // the refresh indicator is ended.
                if (response != null) {
                    List<IntegralMallEntity.LingYuanBean> lingYuanlist = response.getLingYuan();
                    // clear() runs even when the new list is null or empty, so an empty section in
                    // the response empties that section on screen instead of keeping stale rows.
                    zeroList.clear();
                    if (lingYuanlist != null && lingYuanlist.size() != 0) {
                        zeroList.addAll(lingYuanlist);
                    }
                    zeroAdapter.notifyDataSetChanged();

                    List<IntegralMallEntity.ZhekouBean> zhekouList = response.getZhekou();
                    discountList.clear();
                    if (zhekouList != null && zhekouList.size() != 0) {
                        discountList.addAll(zhekouList);
                    }
                    discountAdapter.notifyDataSetChanged();

                    String integralMallEntity = response.getIntegral();
                    // A null or empty integral string is shown as "0"; any other value is shown
                    // exactly as received.
                    if (TextUtils.isEmpty(integralMallEntity)) {
                        tvCurrent.setText("0");
                    } else {
                        tvCurrent.setText(integralMallEntity);
                    }
                }
                // integralMallPsv is null after the binder's unbind, and this check covers a
                // callback that runs after that.
                if (integralMallPsv != null) {
                    integralMallPsv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                if (integralMallPsv != null) {
                    integralMallPsv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<IntegralMallEntity> response, int i) {
                // Like onError, this path only ends the indicator, leaving the lists and integral
                // text unchanged.
                super.onOther(response, i);
                if (integralMallPsv != null) {
                    integralMallPsv.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Only these six ids get a listener from the binder.
     */
    @OnClick({R.id.integral_mall_ll_record_exchange, R.id.integral_mall_ll_make_work,
            R.id.integral_mall_ll_sign_in, R.id.integral_mall_ll_more_zero,
            R.id.integral_mall_ll_more_discount, R.id.integral_mall_iv_kefu})
    public void onViewClicked(View view) {
        // Each id opens one screen. The two "more" entries open the same IntegralDiscountActivity
        // and differ only in the isZero extra: true for the zero list, false for the discount
        // list.
        switch (view.getId()) {
            case R.id.integral_mall_ll_record_exchange:     //兑换记录
                startActivity(new Intent(this, ExchangeRecordActivity.class).putExtra("isZero", true));
                break;
            case R.id.integral_mall_ll_make_work:           //做任务赚积分
                startActivity(new Intent(this, TaskCenterActivity.class));
                break;
            case R.id.integral_mall_ll_sign_in:             //签到有礼
                startActivity(new Intent(this, SignInActivity.class));
                break;
            case R.id.integral_mall_ll_more_zero:           //零元购更多
                startActivity(new Intent(this, IntegralDiscountActivity.class)
                        .putExtra("isZero", true));
                break;
            case R.id.integral_mall_ll_more_discount:       //积分抵现更多
                startActivity(new Intent(this, IntegralDiscountActivity.class)
                        .putExtra("isZero", false));
                break;
            case R.id.integral_mall_iv_kefu:         //在线客服
                // Only the stored value "1" counts as logged in. Any other value opens
                // LoginActivity instead of requesting the contact.
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {//已登录状态的操作
                    customerUser();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * On success, copies the returned user's contact values into the activity fields before
     * opening the dialog, so the dialog and its buttons read this response's values.
     */
    private void customerUser() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.shop.example/api/authc/common/customerUser");
        commonOkhttp.putCallback(new MyGenericsCallback<KefuEntity>(this) {
            @Override
            public void onSuccess(KefuEntity response, int i) {
                super.onSuccess(response, i);
                // When the response has no user, nothing is stored and no dialog opens.
                if (response.getUser() != null) {
                    /*
                     * 拨打电话
                     * 进入聊天界面
                     * 复制微信号
                     */
                    phone = response.getUser().getPhoneNumber();
                    wechat = response.getUser().getWeixinNumber();
                    hxId = response.getUser().getHuanxinId();
                    toIcon = "https://www.shop.example" + response.getUser().getPhoto();
                    toName = response.getUser().getName();
                    dialogKefu();
                }
            }
        });
        commonOkhttp.Execute();
    }
    //客服弹窗 dialog_kefu

    private void dialogKefu() {
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_kefu);
        dialog.show();
        TextView tvPhone = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_phone);
        TextView tvCall = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_call);
        TextView tvWeixin = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_weixin);
        TextView tvCopy = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_copy);
        TextView tvOnline = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_online);

        // The two labels show the values as of opening; the listeners read the fields again on
        // each tap.
        tvPhone.setText(phone);
        tvWeixin.setText(wechat);
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty number shows a message instead of dialing. ACTION_DIAL only opens the
                // dialer with the number filled in, so no call permission is involved, and the
                // dialog stays open.
                if (TextUtils.isEmpty(phone)) {
                    showMessage("暂无客服");
                    return;
                }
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
                // Puts the wechat value on the clipboard as plain text under the label "Label".
                // Like the call button, this leaves the dialog open.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", wechat));
                showMessage("复制成功");
            }
        });
        tvOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the only button that dismisses the dialog, and it does so after starting
                // ChatActivity. myIcon comes from stored preferences, while toIcon and toName come
                // from the response.
                if (TextUtils.isEmpty(hxId)) {
                    showMessage("暂无客服");
                    return;
                }
                Intent intent = new Intent(IntegralMallActivity.this, ChatActivity.class);
                intent.putExtra("userId", hxId);
                intent.putExtra("myIcon", SPUtils.getPreference(IntegralMallActivity.this, "myIcon"));
                intent.putExtra("toIcon", toIcon);
                intent.putExtra("toName", toName);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }


    /*
    ------------------------------------零元购商品
     */
    public class IntegralZeroAdapter extends CommonAdapter<IntegralMallEntity.LingYuanBean> {
        /**
         * These fields are rebound on every convert call, so they refer to the row currently being
         * converted and are meaningful only inside convert.
         */
        @Bind(R.id.item_Integral_discount_cimg_icon)
        CircleImageView cimgIcon;
        @Bind(R.id.item_Integral_discount_tv_name)
        TextView tvName;
        @Bind(R.id.item_Integral_discount_tv_price)
        TextView tvPrice;
        @Bind(R.id.item_Integral_discount_tv_integral)
        TextView tvIntegral;
        @Bind(R.id.item_Integral_discount_tv_surplus_price)
        TextView tvSurplusPrice;
        @Bind(R.id.item_Integral_discount_ll_surplus_price)
        LinearLayout llSurplusPrice;
        @Bind(R.id.item_Integral_discount_tv_prefix)
        TextView tvPrefix;
        @Bind(R.id.item_Integral_discount_tv_num)
        TextView tvNum;
        @Bind(R.id.item_Integral_discount_tv_short_integral)
        TextView tvShortIntegral;

        /**
         * isZero only switches llSurplusPrice between GONE and VISIBLE; the rest of the row is
         * filled the same way either way.
         */
        private boolean isZero;//item的布局 “零元购”为true，“积分抵现”为 false

        public IntegralZeroAdapter(Context context, List<IntegralMallEntity.LingYuanBean> list, boolean isZero) {
            super(context, list, R.layout.item_integral_discount);
            this.isZero = isZero;
        }

        @Override
        public void convert(CommonViewHolder helper, IntegralMallEntity.LingYuanBean item, int position) {
            // Binding per call points the fields at this row's views. Visibility and the texts set
            // below are reassigned on each call, so a reused row does not keep the previous item's
            // values for them.
            ButterKnife.bind(this, helper.getConvertView());
            if (isZero) {
                llSurplusPrice.setVisibility(View.GONE);
            } else {
                llSurplusPrice.setVisibility(View.VISIBLE);
            }
            // OR-ing the flag keeps the paint's other flags, and repeating it on a reused row
            // changes nothing.
            tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线

            String integral = item.getBuyIntegral();//单品积分
            String name = item.getName();//名称
            item.getOldPrice();//现金价格
            String photo = item.getPhoto();//商品图片
            String xiangcha = item.getXiangcha();//单品积分差
            String yiDui = item.getYiDui();//已兑

            // Null or empty values are shown as "0", the name included.
            if (TextUtils.isEmpty(integral)) {
                tvIntegral.setText("0");
            } else {
                tvIntegral.setText(integral);
            }
            if (TextUtils.isEmpty(name)) {
                tvName.setText("0");
            } else {
                tvName.setText(name);
            }
            if (TextUtils.isEmpty(yiDui)) {
                tvNum.setText("0");
            } else {
                tvNum.setText(yiDui);
            }
            if (TextUtils.isEmpty(xiangcha)) {
                tvShortIntegral.setText("0");
            } else {
                // The gap must parse as an int and is shown without its sign, so "-30" and "30"
                // both show "30"; a decimal such as "1.5" throws NumberFormatException.
                int i = Math.abs(Integer.valueOf(xiangcha));
                tvShortIntegral.setText(i + "");
            }
            if (TextUtils.isEmpty(String.valueOf(item.getPrice()))) {
                tvPrice.setText("0");
            } else {
                tvPrice.setText(item.getPrice() + "");
            }

            // The item photo path is appended to the site root and loaded into cimgIcon through
            // GlideUtils.
            GlideUtils.loadImageView(IntegralMallActivity.this, "https://www.shop.example" + photo, cimgIcon);
        }
    }

    /*
   ------------------------------------积分抵现适配器
    */
    public class IntegralDiscountAdapter extends CommonAdapter<IntegralMallEntity.ZhekouBean> {
        /**
         * As in the zero adapter, these fields are rebound to the current row on every convert
         * call.
         */
        @Bind(R.id.item_Integral_discount_cimg_icon)
        CircleImageView cimgIcon;
        @Bind(R.id.item_Integral_discount_tv_name)
        TextView tvName;
        @Bind(R.id.item_Integral_discount_tv_price)
        TextView tvPrice;
        @Bind(R.id.item_Integral_discount_tv_integral)
        TextView tvIntegral;
        @Bind(R.id.item_Integral_discount_tv_surplus_price)
        TextView tvSurplusPrice;
        @Bind(R.id.item_Integral_discount_ll_surplus_price)
        LinearLayout llSurplusPrice;
        @Bind(R.id.item_Integral_discount_tv_prefix)
        TextView tvPrefix;
        @Bind(R.id.item_Integral_discount_tv_num)
        TextView tvNum;
        @Bind(R.id.item_Integral_discount_tv_short_integral)
        TextView tvShortIntegral;

        /**
         * initData constructs this adapter with false, so the surplus-price row shows for every
         * discount item.
         */
        private boolean isZero;//item的布局 “零元购”为true，“积分抵现”为 false

        /*积分抵现适配器*/
        public IntegralDiscountAdapter(Context context, List<IntegralMallEntity.ZhekouBean> list, boolean isZero) {
            super(context, list, R.layout.item_integral_discount);
            this.isZero = isZero;
        }

        @Override
        public void convert(CommonViewHolder helper, IntegralMallEntity.ZhekouBean item, int position) {
            // Rebinding per call, as in the zero adapter, so the writes below land on this row's
            // views.
            ButterKnife.bind(this, helper.getConvertView());
            if (isZero) {
                llSurplusPrice.setVisibility(View.GONE);
            } else {
                llSurplusPrice.setVisibility(View.VISIBLE);
            }
            tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线

            String integral = item.getBuyIntegral();//单品积分
            String name = item.getName();//名称
            item.getOldPrice();
            String photo = item.getPhoto();//商品图片
            String xiangcha = item.getXiangcha();//单品积分差
            String yiDui = item.getYiDui();//已兑
            String discountPrice = item.getDiscountPrice();//优惠

            if (TextUtils.isEmpty(integral)) {
                tvIntegral.setText("0");
            } else {
                // Unlike the zero adapter, the integral is parsed as a double and shown without
                // sign, so "-20" displays as "20.0"; a value that does not parse throws
                // NumberFormatException.
                double i = Math.abs(Double.valueOf(integral).doubleValue());
                tvIntegral.setText(i + "");
            }
            if (TextUtils.isEmpty(name)) {
                tvName.setText("0");
            } else {
                tvName.setText(name);
            }
            if (TextUtils.isEmpty(yiDui)) {
                tvNum.setText("0");
            } else {
                tvNum.setText(yiDui);
            }
            if (TextUtils.isEmpty(xiangcha)) {
                tvShortIntegral.setText("0");
            } else {
                // The gap is shown as received, sign included, whereas the zero adapter shows its
                // absolute value.
                tvShortIntegral.setText(xiangcha);
            }
            if (TextUtils.isEmpty(String.valueOf(item.getPrice()))) {
                tvPrice.setText("0");
            } else {
                tvPrice.setText(item.getPrice() + "");
            }
            // discountPrice fills tvSurplusPrice, which only this adapter writes; a null or empty
            // value shows "0".
            if (TextUtils.isEmpty(discountPrice)) {
                tvSurplusPrice.setText("0");
            } else {
                tvSurplusPrice.setText(discountPrice + "");
            }
            // Same image handling as the zero adapter: the photo path is appended to the site root
            // before loading.
            GlideUtils.loadImageView(IntegralMallActivity.this, "https://www.shop.example" + photo, cimgIcon);
        }
    }
}
