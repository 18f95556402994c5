/*
 * Shows a confirm-order screen for products passed in the launching Intent, computes per-product
 * and total amounts, and sends the order to the shop server. setDataToView reads the extras and
 * switches the header between an address form (type "0") and a contact form (any other type), then
 * hands the products to FirmorderAapter. Each convert call derives a row's price label, its
 * amounts and its integral count, stores them on the matching mList entry, and the last row's
 * convert has getTotalPrice sum them into the all* fields. orderSubmit sends those totals plus the
 * per-item "list" extra and routes on the response. The activity is registered on the default
 * EventBus from onCreate until onDestroy.
 */
package com.belvoro.xym.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.FirmOrderEntity;
import com.belvoro.xym.entity.OrderRefreshEvent;
import com.belvoro.xym.entity.SubmitEntity;
import com.belvoro.xym.entity.SubmitOrderEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.NestingListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bound view fields are package-private so SubmitOrderActivity$$ViewBinder can assign them
 * directly. They are null before ButterKnife.bind runs in onCreate and again after unbind in
 * onDestroy.
 */
public class SubmitOrderActivity extends BaseActivity {
    @Bind(R.id.submitorder_goods_tv_name)
    TextView submitorderGoodsTvName;
    @Bind(R.id.submitorder_goods_tv_phone)
    TextView submitorderGoodsTvPhone;
    @Bind(R.id.submitorder_goods_tv_address)
    TextView submitorderGoodsTvAddress;
    @Bind(R.id.submitorder_goods_rl_address)
    RelativeLayout submitorderGoodsRlAddress;
    @Bind(R.id.submitorder_goods_nlv)
    NestingListView submitorderGoodsNlv;
    @Bind(R.id.submitorder_goods_tv)
    TextView submitorderGoodsTv;
    @Bind(R.id.submitorder_goods_tv_tel)
    TextView submitorderGoodsTvTel;
    @Bind(R.id.submitorder_goods_tv1)
    TextView submitorderGoodsTv1;
    @Bind(R.id.submitorder_projects_tv_name)
    TextView submitorderProjectsTvName;
    @Bind(R.id.submitorder_goods_ll_project)
    LinearLayout submitorderGoodsLlProject;
    @Bind(R.id.submitorder_goods_tv_moneyname)
    TextView submitorderGoodsTvMoneyname;
    @Bind(R.id.submitorder_goods_tv_remark)
    TextView submitorderGoodsTvRemark;
    /**
     * Holds the header's main amount: the summed subtotals in address mode, or the summed now-paid
     * amounts otherwise, both written by getTotalPrice.
     */
    @Bind(R.id.submitorder_goods_tv_money)
    TextView submitorderGoodsTvMoney;
    @Bind(R.id.submitorder_goods_tv_arrivename)
    TextView submitorderGoodsTvArrivename;
    /**
     * In address mode this shows the raw freight extra. In the other mode getTotalPrice overwrites
     * it with the summed on-arrival amount.
     */
    @Bind(R.id.submitorder_goods_tv_arrive)
    TextView submitorderGoodsTvArrive;
    @Bind(R.id.submitorder_goods_ll_arrive)
    LinearLayout submitorderGoodsLlArrive;
    /**
     * Shows allIntegral, the summed integral counts of all rows.
     */
    @Bind(R.id.submitorder_goods_tv_integral)
    TextView submitorderGoodsTvIntegral;
    @Bind(R.id.submitorder_goods_tv_submit)
    TextView submitorderGoodsTvSubmit;

    /**
     * Read from the "type" extra. "0" selects the address form and the subtotal pricing path; any
     * other value selects the contact form and the split into a now-paid and an on-arrival amount.
     */
    private String type = "";
    /**
     * Consulted only when type is "0"; the value "0" makes the address block visible and loads the
     * address extras.
     */
    private String sendType = "";
    /**
     * The three address values stay "" unless both type and sendType are "0". orderSubmit sends
     * them as userName, phone and address in address mode.
     */
    private String addressPhone = "";
    private String addressAddress = "";
    private String addressName = "";
    /**
     * These are filled only outside address mode. commont is still sent in both modes, so in
     * address mode it goes out as "".
     */
    private String userName = "";
    private String userPhone = "";
    private String commont = "";
    /**
     * Read only in address mode. orderSubmit parses it as a double for the address-mode total, so
     * the freight extra must hold a number there; it is also sent unchanged as the freight
     * parameter in both modes.
     */
    private String feight = "";
    /**
     * allOrder, allArrive, allIntegral and allxiaoji are written by getTotalPrice and read by
     * orderSubmit. They stay 0 until the last list row has been converted, so a submit before that
     * sends zero totals.
     */
    private double allOrder = 0;
    private double allArrive = 0;
    private int allIntegral = 0;
    private double allxiaoji = 0;
    private FirmorderAapter apter;

    /**
     * The "data" extra; only its product list is used, copied into mList in setDataToView.
     */
    private FirmOrderEntity entity;

    /**
     * The same list is passed to the adapter as its data. convert stores computed amounts on its
     * entries and getTotalPrice reads them back, which makes it the state the adapter and the
     * totals share.
     */
    private List<FirmOrderEntity.ProductBean> mList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_submitorder);
        // Binding happens before setDataToView attaches the adapter. The list therefore has no
        // rows yet, and the ids this layout shares with the row layout can only resolve to the
        // header's own views.
        ButterKnife.bind(this);
        // Matched by unregister in onDestroy. While registered, every String event posted on the
        // default bus reaches paySuccess.
        EventBus.getDefault().register(this);
        setIvBack();
        setTvTitle("提交订单");
        // Must follow bind, since it writes into the bound header views and the list.
        setDataToView();
    }

    /**
     * EventBus routes by event type, so any String posted on the default bus while this activity
     * is registered closes it, whatever the text. Delivery happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(String s) {
        finishActivity();
    }

    /**
     * Per-item submit data. setDataToView replaces this empty list with the "list" extra, and
     * orderSubmit sends its entries as list[i].* parameters. It is kept separately from mList, so
     * its order and size are whatever the launcher supplied.
     */
    private List<SubmitEntity> submitBean = new ArrayList<>();

    /**
     * Handles the back key on its own. It closes the screen, posts an OrderRefreshEvent to the
     * default bus and returns true, so the superclass's back handling does not also run. Other
     * keys, and the back key's ACTION_UP, go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishActivity();
            EventBus.getDefault().post(new OrderRefreshEvent());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the launch extras, configures the header for one of the two modes, and only then
     * attaches the adapter. The "type" extra must be present because it is compared with equals
     * directly. The same holds for "sendType" whenever type is "0".
     */
    private void setDataToView() {
        type = getIntent().getStringExtra("type");
        sendType = getIntent().getStringExtra("sendType");
        entity = (FirmOrderEntity) getIntent().getSerializableExtra("data");
        submitBean = (List<SubmitEntity>) getIntent().getSerializableExtra("list");

        // Address mode: the contact/project block is hidden and the amount rows are labelled for a
        // subtotal and a freight charge.
        if (type.equals("0")) {
            submitorderGoodsLlProject.setVisibility(View.GONE);
            // Only sendType "0" shows and fills the address block. With any other sendType the
            // address fields stay "", and orderSubmit sends them that way.
            if (sendType.equals("0")) {
                submitorderGoodsRlAddress.setVisibility(View.VISIBLE);
                addressName = getIntent().getStringExtra("userName");
                addressPhone = getIntent().getStringExtra("phone");
                addressAddress = getIntent().getStringExtra("address");
                submitorderGoodsTvName.setText(addressName);
                submitorderGoodsTvPhone.setText(addressPhone);
                submitorderGoodsTvAddress.setText(addressAddress);
            }
            submitorderGoodsTvMoneyname.setText("金额:");
            submitorderGoodsTvArrivename.setText("运费:");
            // The freight string is shown as-is in the arrive row. getTotalPrice never overwrites
            // that row in this mode, so the freight stays visible.
            feight = getIntent().getStringExtra("freight");
            submitorderGoodsTvArrive.setText(feight);
        } else {
            // Contact mode: the block shows the name, phone and remark extras, and the two amount
            // rows are labelled for the now-paid part and the on-arrival part that getTotalPrice
            // fills.
            submitorderGoodsLlProject.setVisibility(View.VISIBLE);
            userName = getIntent().getStringExtra("userName");
            userPhone = getIntent().getStringExtra("phone");
            commont = getIntent().getStringExtra("commont");
            submitorderGoodsTvTel.setText(userPhone);
            submitorderProjectsTvName.setText(userName);
            submitorderGoodsTvRemark.setText(commont);
            submitorderGoodsTvMoneyname.setText("预付金:");
            submitorderGoodsTvArrivename.setText("到院付:");
        }

        // The product references go into mList, which is also the adapter's data. The amounts
        // convert stores on each product are therefore the ones getTotalPrice later sums.
        mList.addAll(entity.getProduct());
        apter = new FirmorderAapter(this, mList, R.layout.item_firmorder_goods);
        submitorderGoodsNlv.setAdapter(apter);

    }

    /**
     * Fills one row per product and computes its amounts. Its view fields are re-bound to the
     * current row at the start of every convert, so they are only meaningful inside that call.
     */
    class FirmorderAapter extends CommonAdapter<FirmOrderEntity.ProductBean> {
        //商品列表的adapter
        @Bind(R.id.submitorder_goods_iv_img)
        CircleImageView itemFirmorderGoodsIvImg;
        @Bind(R.id.submitorder_goods_tv_title)
        TextView itemFirmorderGoodsTvTitle;
        @Bind(R.id.submitorder_goods_tv_sendType)
        TextView itemFirmorderGoodsTvSendType;
        @Bind(R.id.submitorder_goods_ll_send)
        LinearLayout itemFirmorderGoodsLlSend;
        @Bind(R.id.submitorder_goods_tv_price)
        TextView itemFirmorderGoodsTvPrice;
        @Bind(R.id.submitorder_goods_tv_count)
        TextView itemFirmorderGoodsTvCount;
        @Bind(R.id.submitorder_goods_tv_coupon)
        TextView itemFirmorderGoodsTvCoupon;
        @Bind(R.id.submitorder_goods_rl_coupon)
        RelativeLayout itemFirmorderGoodsRlCoupon;
        @Bind(R.id.submitorder_goods_tv_integral)
        TextView itemFirmorderGoodsTvIntegral;
        @Bind(R.id.submitorder_goods_rl_integral)
        RelativeLayout itemFirmorderGoodsRlIntegral;
        @Bind(R.id.submitorder_goods_tv_card)
        TextView itemFirmorderGoodsTvCard;
        @Bind(R.id.submitorder_goods_rl_card)
        RelativeLayout itemFirmorderGoodsRlCard;
        @Bind(R.id.submitorder_goods_tv_discount)
        TextView itemFirmorderGoodsTvDiscount;
        @Bind(R.id.submitorder_goods_rl_discount)
        RelativeLayout itemFirmorderGoodsRlDiscount;
        @Bind(R.id.submitorder_goods_tv_stages)
        TextView itemFirmorderGoodsTvStages;
        @Bind(R.id.submitorder_goods_rl_stages)
        RelativeLayout itemFirmorderGoodsRlStages;
        @Bind(R.id.submitorder_goods_tv_order)
        TextView itemFirmorderGoodsTvOrder;
        @Bind(R.id.submitorder_goods_rl_order)
        RelativeLayout itemFirmorderGoodsRlOrder;
        @Bind(R.id.submitorder_goods_tv_arrive)
        TextView itemFirmorderGoodsTvArrive;
        @Bind(R.id.submitorder_goods_rl_arrive)
        RelativeLayout itemFirmorderGoodsRlArrive;
        @Bind(R.id.submitorder_goods_tv_xioaji)
        TextView itemFirmorderGoodsTvXioaji;
        @Bind(R.id.submitorder_goods_rl_xiaoji)
        RelativeLayout itemFirmorderGoodsRlXiaoji;
        /**
         * These are instance fields shared across rows. convert reassigns activityType and
         * cardType at its start, and each pricing branch sets status before it is stored.
         */
        private String activityType = "";
        private String status = "";
        private String buyType = "";
        private String cardType = "";

        public FirmorderAapter(Context context, List<FirmOrderEntity.ProductBean> data, int layoutId) {
            super(context, data, R.layout.item_submitorder_goods);
        }

        /**
         * Binds the row, loads the image, then chooses a pricing branch by product type and
         * activity type. Type "1" rows get a now-paid amount (priceOrder) and an on-arrival amount
         * (arrive2), stored through setAdvance and setArrive. Type "0" rows get a single subtotal
         * stored through setSubtotal. Both store the integral count. Prices, amounts and integrals
         * are parsed with parseDouble and parseInt, so those bean strings must be numeric on the
         * paths that read them.
         */
        @Override
        public void convert(CommonViewHolder holder, FirmOrderEntity.ProductBean bean, final int position) {
            // Points the adapter's fields at this row's views. Every view access below then writes
            // to the row currently being converted.
            ButterKnife.bind(this, holder.getConvertView());

            // The bean's photo path is appended to the shop host. The placeholder image shows
            // while loading and also replaces a failed load.
            Glide.with((Context) context).load("https://shop.example" + bean.getPhoto()).apply(new RequestOptions().placeholder(R.mipmap.img_339_339).error(R.mipmap.img_339_339)).into(itemFirmorderGoodsIvImg);
            itemFirmorderGoodsTvTitle.setText(bean.getName());
            // Only sendType "0" gets the mailed label; any other value, not just "1", gets the
            // pickup label.
            if (bean.getSendType().equals("0")) itemFirmorderGoodsTvSendType.setText("邮寄");
            else itemFirmorderGoodsTvSendType.setText("自提");
            String pri = "";

            // couponJian stays "0.00" unless a selected coupon replaces it, so subtracting it
            // changes nothing when no coupon is chosen.
            String couponJian = "0.00";
            String priceOrder = "";
            String arrive2 = "";

            // discount and stage stay 0 unless a card is selected. discount is the card value
            // divided by ten, and stage is the card's free part.
            double discount = 0;
            double stage = 0;

            // An empty advance charge counts as "0.00" instead of failing to parse below.
            String advance = bean.getAdvanceCharge();
            if (TextUtils.isEmpty(advance)) advance = "0.00";

            // Null or empty activity and card types become "". The switches below send "" to their
            // default cases.
            activityType = TextUtils.isEmpty(bean.getActivityType()) ? "" : bean.getActivityType();
            cardType = TextUtils.isEmpty(bean.getCardType()) ? "" : bean.getCardType();

            // A String switch needs getType() to be non-null. A type other than "1" or "0" sets
            // none of the row's amounts, leaving its price views showing whatever they last held.
            switch (bean.getType()) {
                case "1":
                    // Type "1" rows hide the send-type block and use the now-paid and on-arrival
                    // rows instead of the subtotal row.
                    itemFirmorderGoodsLlSend.setVisibility(View.GONE);
                    switch (activityType) {
                        case "1":
                        case "2":
                        case "4":
                            // Activity types "1", "2" and "4" share one layout: coupon, now-paid
                            // and on-arrival rows are shown, while the card, discount, stages,
                            // integral and subtotal rows are hidden.
                            itemFirmorderGoodsRlCoupon.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlIntegral.setVisibility(View.GONE);
                            itemFirmorderGoodsRlCard.setVisibility(View.GONE);
                            itemFirmorderGoodsRlDiscount.setVisibility(View.GONE);
                            itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                            itemFirmorderGoodsRlOrder.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlArrive.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlXiaoji.setVisibility(View.GONE);
                            // The coupon label has three states: no coupons owned, coupons owned
                            // but none selected, or a selected coupon, whose reduction becomes
                            // couponJian.
                            if (bean.getUserCoupon().size() == 0)
                                itemFirmorderGoodsTvCoupon.setText("暂无");
                            else if (TextUtils.isEmpty(bean.getSelectCouponId()))
                                itemFirmorderGoodsTvCoupon.setText("请选择");
                            else {
                                couponJian = bean.getSelectCouponJian();
                                itemFirmorderGoodsTvCoupon.setText("满" + bean.getSelectCouponMan() + "减" + couponJian);
                            }

                            // buyType "1" pays the whole price now, so nothing is left for
                            // arrival. Otherwise the advance times the amount is paid now, and the
                            // rest of the unit price times the amount is paid on arrival. Example:
                            // price 100, advance 20, amount 2 gives 40.00 now (less any coupon) and
                            // 160.00 on arrival.
                            if (!TextUtils.isEmpty(bean.getBuyType()) && bean.getBuyType().equals("1")) {
                                // status1 "1" prices from discountPrice, otherwise from oldPrice.
                                // Example: discountPrice 80, amount 2, coupon 10 gives "150.00"
                                // paid now.
                                if (!TextUtils.isEmpty(bean.getStatus1()) && bean.getStatus1().equals("1")) {
                                    pri = "￥" + bean.getDiscountPrice();
                                    priceOrder = String.format("%.2f", Double.parseDouble(bean.getDiscountPrice()) * Integer.parseInt(bean.getAmount()) - Double.parseDouble(couponJian)) + "";
                                } else {
                                    pri = "￥" + bean.getOldPrice();
                                    priceOrder = String.format("%.2f", Double.parseDouble(bean.getOldPrice()) * Integer.parseInt(bean.getAmount()) - Double.parseDouble(couponJian)) + "";
                                }
                                arrive2 = "0.00";
                            } else {
                                pri = "￥" + advance;
                                priceOrder = String.format("%.2f", Double.parseDouble(advance) * Integer.parseInt(bean.getAmount()) - Double.parseDouble(couponJian)) + "";
                                if (!TextUtils.isEmpty(bean.getStatus1()) && bean.getStatus1().equals("1"))
                                    arrive2 = String.format("%.2f", (Double.parseDouble(bean.getDiscountPrice()) - Double.parseDouble(advance)) * Integer.parseInt(bean.getAmount())) + "";
                                else
                                    arrive2 = String.format("%.2f", (Double.parseDouble(bean.getOldPrice()) - Double.parseDouble(advance)) * Integer.parseInt(bean.getAmount())) + "";
                            }

                            // These activity types add no integral to the row.
                            status = "0";

                            break;
                        // Activity type "3" adds the card row. A selected card's discount and free
                        // part feed the formulas that follow.
                        case "3":
                            itemFirmorderGoodsRlCoupon.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlIntegral.setVisibility(View.GONE);
                            itemFirmorderGoodsRlCard.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlDiscount.setVisibility(View.GONE);
                            itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                            itemFirmorderGoodsRlOrder.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlArrive.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlXiaoji.setVisibility(View.GONE);
                            if (bean.getUserCoupon().size() == 0)
                                itemFirmorderGoodsTvCoupon.setText("暂无");
                            else if (TextUtils.isEmpty(bean.getSelectCouponId()))
                                itemFirmorderGoodsTvCoupon.setText("请选择");
                            else {
                                couponJian = bean.getSelectCouponJian();
                                itemFirmorderGoodsTvCoupon.setText("满" + bean.getSelectCouponMan() + "减" + couponJian);
                            }

                            // A card applies only when isCard is "1" and a card has been selected.
                            // Then discount and stage are set, the discount row appears, and the
                            // stages row appears only for cardType "1".
                            if (bean.getIsCard().equals("1")) {
                                if (bean.getUserCard().size() == 0)
                                    itemFirmorderGoodsTvCard.setText("暂无");
                                else if (TextUtils.isEmpty(bean.getSelectCardId()))
                                    itemFirmorderGoodsTvCard.setText("请选择");
                                else {
                                    itemFirmorderGoodsRlDiscount.setVisibility(View.VISIBLE);
                                    if (cardType.equals("1"))
                                        itemFirmorderGoodsRlStages.setVisibility(View.VISIBLE);
                                    else
                                        itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                                    itemFirmorderGoodsTvCard.setText(bean.getSelectCardName());
                                    String dis = bean.getSelectCardDiscount();
                                    if (!TextUtils.isEmpty(dis))
                                        itemFirmorderGoodsTvDiscount.setText(dis + "折");
                                    // Example: a card discount of "9.5" gives 0.95. dis is parsed
                                    // even when empty, unlike the label line just above, which
                                    // checks for that.
                                    discount = Double.parseDouble(dis) / 10;

                                    // The free part is the share the cardType "1" formulas leave
                                    // undiscounted; when absent it counts as 0.
                                    if (!TextUtils.isEmpty(bean.getSelectCardFreePart()))
                                        stage = Double.parseDouble(bean.getSelectCardFreePart());
                                    else stage = 0;
                                    // Shows the selected card's price and stage count in the
                                    // stages row.
                                    itemFirmorderGoodsTvStages.setText("￥" + bean.getSelectCardPrice() + "x" + bean.getSelectCardStage() + "期");
                                }
                            } else itemFirmorderGoodsTvCard.setText("不支持使用");

                            status = "0";

                            // buyType "0" pays an advance now. The now-paid amount is the smaller
                            // of the advance total and the card-adjusted total, and any remainder
                            // goes to the on-arrival amount.
                            if (bean.getBuyType().equals("0")) {
                                pri = "￥" + bean.getAdvanceCharge();

                                // sale is the advance total and old is the undiscounted total. old
                                // stays 0 when the old price or amount is empty.
                                double sale = Double.parseDouble(advance) * Integer.parseInt(bean.getAmount());
                                double old = 0;
                                if (!TextUtils.isEmpty(bean.getOldPrice()) && !TextUtils.isEmpty(bean.getAmount()))
                                    old = Double.parseDouble(bean.getOldPrice()) * Integer.parseInt(bean.getAmount());
                                double cha = 0;
                                double fenqi = 0;
                                switch (cardType) {
                                    case "0":
                                        // Example: oldPrice 100, amount 2, card "8", advance 20.
                                        // old is 200 and the discounted total is 160, which
                                        // exceeds sale 40, so 40.00 (less coupon) is paid now and
                                        // 120.00 on arrival. With advance 90, sale is 180 ≥ 160,
                                        // so 160.00 (less coupon) is paid now and 0.00 on arrival.
                                        if (old * discount <= sale) {
                                            priceOrder = String.format("%.2f", old * discount - Double.parseDouble(couponJian)) + "";
                                            arrive2 = "0.00";
                                        } else {
                                            priceOrder = String.format("%.2f", sale - Double.parseDouble(couponJian)) + "";
                                            cha = old * discount - sale;
                                            arrive2 = String.format("%.2f", cha) + "";
                                        }
                                        break;
                                    case "1":
                                        // Only the part above the free part is discounted.
                                        // Example: old 200, stage 50, discount 0.8 gives 50 + 150
                                        // × 0.8 = 170. Against sale 40 that is 40.00 now and
                                        // 130.00 on arrival.
                                        fenqi = stage + (old - stage) * discount;
                                        if (fenqi <= sale) {
                                            priceOrder = String.format("%.2f", fenqi - Double.parseDouble(couponJian)) + "";
                                            arrive2 = "0.00";
                                        } else {
                                            priceOrder = String.format("%.2f", sale - Double.parseDouble(couponJian)) + "";
                                            arrive2 = String.format("%.2f", stage + (old - stage) * discount - sale) + "";
                                        }
                                        break;
                                    // Without a recognised card type no discount applies: old 200
                                    // with sale 40 gives 40.00 (less coupon) now and 160.00 on
                                    // arrival.
                                    default:
                                        priceOrder = String.format("%.2f", sale - Double.parseDouble(couponJian)) + "";
                                        cha = old - sale;
                                        arrive2 = String.format("%.2f", cha) + "";
                                        break;
                                }
                            } else {
                                // Any buyType other than "0" pays the whole card-adjusted total
                                // now and leaves nothing for arrival.
                                pri = "￥" + bean.getOldPrice();
                                double old = Double.parseDouble(bean.getOldPrice()) * Integer.parseInt(bean.getAmount());
                                switch (cardType) {
                                    case "0":
                                        priceOrder = String.format("%.2f", old * discount - Double.parseDouble(couponJian)) + "";
                                        break;
                                    case "1":
                                        // When the free part exceeds the total, old is used as-is.
                                        // Example: old 200, stage 50, discount 0.8, coupon 10
                                        // gives 150 × 0.8 + 50 − 10 = "160.00".
                                        if (old - stage >= 0)
                                            priceOrder = String.format("%.2f", (old - stage) * discount + stage - Double.parseDouble(couponJian)) + "";
                                        else
                                            priceOrder = old + "";
                                        break;
                                    default:
                                        priceOrder = String.format("%.2f", old - Double.parseDouble(couponJian)) + "";
                                        break;
                                }
                                arrive2 = "0.00";
                            }

                            break;
                        // Activity type "5" splits on status1: "1" is an integral purchase, while
                        // any other value follows the same coupon-and-card pricing as type "3".
                        case "5":
                            if (bean.getStatus1().equals("1")) {
                                itemFirmorderGoodsRlCoupon.setVisibility(View.GONE);
                                itemFirmorderGoodsRlIntegral.setVisibility(View.VISIBLE);
                                itemFirmorderGoodsRlCard.setVisibility(View.GONE);
                                itemFirmorderGoodsRlDiscount.setVisibility(View.GONE);
                                itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                                itemFirmorderGoodsRlOrder.setVisibility(View.VISIBLE);
                                itemFirmorderGoodsRlArrive.setVisibility(View.VISIBLE);
                                itemFirmorderGoodsRlXiaoji.setVisibility(View.GONE);

                                // Only the exact string "0" counts as integral-only. Any other
                                // price, "0.00" included, takes the cash-plus-integral branch.
                                if (bean.getDiscountPrice().equals("0")) {
                                    pri = bean.getBuyIntegral() + "积分";
                                    priceOrder = "0";
                                    arrive2 = "0.00";
                                } else {
                                    pri = "￥" + bean.getDiscountPrice() + "+" + bean.getBuyIntegral() + "积分";
                                    // The cash part is discountPrice × amount, with no coupon
                                    // subtracted in this branch.
                                    priceOrder = String.format("%.2f", Double.parseDouble(bean.getDiscountPrice()) * Integer.parseInt(bean.getAmount())) + "";
                                    arrive2 = "0.00";
                                }
                                // The row's integral count is buyIntegral × amount; for example,
                                // 50 × 3 stores "150".
                                status = Integer.parseInt(bean.getBuyIntegral()) * Integer.parseInt(bean.getAmount()) + "";
                            } else {
                                itemFirmorderGoodsRlCoupon.setVisibility(View.VISIBLE);
                                itemFirmorderGoodsRlIntegral.setVisibility(View.GONE);
                                itemFirmorderGoodsRlCard.setVisibility(View.VISIBLE);
                                itemFirmorderGoodsRlDiscount.setVisibility(View.GONE);
                                itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                                itemFirmorderGoodsRlOrder.setVisibility(View.VISIBLE);
                                itemFirmorderGoodsRlArrive.setVisibility(View.VISIBLE);
                                itemFirmorderGoodsRlXiaoji.setVisibility(View.GONE);
                                if (bean.getUserCoupon().size() == 0)
                                    itemFirmorderGoodsTvCoupon.setText("暂无");
                                else if (TextUtils.isEmpty(bean.getSelectCouponId()))
                                    itemFirmorderGoodsTvCoupon.setText("请选择");
                                else {
                                    couponJian = bean.getSelectCouponJian();
                                    itemFirmorderGoodsTvCoupon.setText("满" + bean.getSelectCouponMan() + "减" + couponJian);
                                }

                                if (bean.getIsCard().equals("1")) {
                                    if (bean.getUserCard().size() == 0)
                                        itemFirmorderGoodsTvCard.setText("暂无");
                                    else if (TextUtils.isEmpty(bean.getSelectCardId()))
                                        itemFirmorderGoodsTvCard.setText("请选择");
                                    else {
                                        itemFirmorderGoodsRlDiscount.setVisibility(View.VISIBLE);
                                        if (cardType.equals("1"))
                                            itemFirmorderGoodsRlStages.setVisibility(View.VISIBLE);
                                        else
                                            itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                                        itemFirmorderGoodsTvCard.setText(bean.getSelectCardName());
                                        String dis = bean.getSelectCardDiscount();

                                        discount = Double.parseDouble(dis) / 10;

                                        if (!TextUtils.isEmpty(bean.getSelectCardFreePart()))
                                            stage = Double.parseDouble(bean.getSelectCardFreePart());
                                        else stage = 0;

                                        itemFirmorderGoodsTvDiscount.setText(dis + "折");
                                        itemFirmorderGoodsTvStages.setText("￥" + bean.getSelectCardPrice() + "x" + bean.getSelectCardStage() + "期");
                                    }
                                } else itemFirmorderGoodsTvCard.setText("不支持使用");

                                // Here a null or empty buyType takes the advance path. Type "3"
                                // instead calls equals on buyType directly.
                                if (!TextUtils.isEmpty(bean.getBuyType()) && bean.getBuyType().equals("1")) {
                                    pri = "￥" + bean.getOldPrice();
                                    double old = Double.parseDouble(bean.getOldPrice()) * Integer.parseInt(bean.getAmount());
                                    switch (cardType) {
                                        case "0":
                                            priceOrder = String.format("%.2f", old * discount - Double.parseDouble(couponJian)) + "";
                                            break;
                                        case "1":
                                            if (old - stage >= 0)
                                                priceOrder = String.format("%.2f", (old - stage) * discount + stage - Double.parseDouble(couponJian)) + "";
                                            else
                                                priceOrder = old + "";
                                            break;
                                        default:
                                            priceOrder = String.format("%.2f", old - Double.parseDouble(couponJian)) + "";
                                            break;
                                    }
                                    arrive2 = "0.00";
                                } else {
                                    pri = "￥" + advance;
                                    double sale = Double.parseDouble(advance) * Integer.parseInt(bean.getAmount());
                                    double old = Double.parseDouble(bean.getOldPrice()) * Integer.parseInt(bean.getAmount());
                                    double cha = 0;
                                    double fenqi = 0;
                                    switch (cardType) {
                                        case "0":
                                            if (old * discount <= sale) {
                                                priceOrder = String.format("%.2f", old * discount - Double.parseDouble(couponJian)) + "";
                                                arrive2 = "0.00";
                                            } else {
                                                priceOrder = String.format("%.2f", sale - Double.parseDouble(couponJian)) + "";
                                                cha = old * discount - sale;
                                                arrive2 = String.format("%.2f", cha) + "";
                                            }
                                            break;
                                        case "1":
                                            fenqi = stage + (old - stage) * discount;
                                            if (fenqi <= sale) {
                                                priceOrder = String.format("%.2f", fenqi - Double.parseDouble(couponJian)) + "";
                                                arrive2 = "0.00";
                                            } else {
                                                priceOrder = String.format("%.2f", sale - Double.parseDouble(couponJian)) + "";
                                                arrive2 = String.format("%.2f", stage + (old - stage) * discount - sale) + "";
                                            }
                                            break;
                                        default:
                                            priceOrder = String.format("%.2f", sale - Double.parseDouble(couponJian)) + "";
                                            cha = old - sale;
                                            arrive2 = String.format("%.2f", cha) + "";
                                            break;
                                    }
                                }
                                status = "0";
                            }
                            break;
                        // Any other activity type, the empty one included, uses the
                        // coupon-and-card pricing with no integral.
                        default:
                            itemFirmorderGoodsRlCoupon.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlIntegral.setVisibility(View.GONE);
                            itemFirmorderGoodsRlCard.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlDiscount.setVisibility(View.GONE);
                            itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                            itemFirmorderGoodsRlOrder.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlArrive.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlXiaoji.setVisibility(View.GONE);
                            if (bean.getUserCoupon().size() == 0)
                                itemFirmorderGoodsTvCoupon.setText("暂无");
                            else if (TextUtils.isEmpty(bean.getSelectCouponId()))
                                itemFirmorderGoodsTvCoupon.setText("请选择");
                            else {
                                couponJian = bean.getSelectCouponJian();
                                itemFirmorderGoodsTvCoupon.setText("满" + bean.getSelectCouponMan() + "减" + couponJian);
                            }

                            if (bean.getIsCard().equals("1")) {
                                if (bean.getUserCard().size() == 0)
                                    itemFirmorderGoodsTvCard.setText("暂无");
                                else if (TextUtils.isEmpty(bean.getSelectCardId()))
                                    itemFirmorderGoodsTvCard.setText("请选择");
                                else {
                                    itemFirmorderGoodsRlDiscount.setVisibility(View.VISIBLE);
                                    if (cardType.equals("1"))
                                        itemFirmorderGoodsRlStages.setVisibility(View.VISIBLE);
                                    else
                                        itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                                    itemFirmorderGoodsTvCard.setText(bean.getSelectCardName());
                                    String dis = bean.getSelectCardDiscount();
                                    discount = Double.parseDouble(dis) / 10;

                                    if (!TextUtils.isEmpty(bean.getSelectCardFreePart()))
                                        stage = Double.parseDouble(bean.getSelectCardFreePart());
                                    else stage = 0;

                                    itemFirmorderGoodsTvDiscount.setText(dis + "折");
                                    itemFirmorderGoodsTvStages.setText("￥" + bean.getSelectCardPrice() + "x" + bean.getSelectCardStage() + "期");
                                }
                            } else itemFirmorderGoodsTvCard.setText("不支持使用");

                            status = "0";

                            if (!TextUtils.isEmpty(bean.getBuyType()) && bean.getBuyType().equals("1")) {
                                pri = "￥" + bean.getOldPrice();
                                double old = Double.parseDouble(bean.getOldPrice()) * Integer.parseInt(bean.getAmount());
                                switch (cardType) {
                                    case "0":
                                        priceOrder = String.format("%.2f", old * discount - Double.parseDouble(couponJian)) + "";
                                        break;
                                    case "1":
                                        if (old - stage >= 0)
                                            priceOrder = String.format("%.2f", (old - stage) * discount + stage - Double.parseDouble(couponJian)) + "";
                                        else
                                            priceOrder = old + "";
                                        break;
                                    default:
                                        priceOrder = String.format("%.2f", old - Double.parseDouble(couponJian)) + "";
                                        break;
                                }
                                arrive2 = "0.00";
                            } else {
                                pri = "￥" + advance;
                                double sale = Double.parseDouble(advance) * Integer.parseInt(bean.getAmount());
                                double old = Double.parseDouble(bean.getOldPrice()) * Integer.parseInt(bean.getAmount());
                                double cha = 0;
                                double fenqi = 0;
                                switch (cardType) {
                                    case "0":
                                        if (old * discount <= sale) {
                                            priceOrder = String.format("%.2f", old * discount - Double.parseDouble(couponJian)) + "";
                                            arrive2 = "0.00";
                                        } else {
                                            priceOrder = String.format("%.2f", sale - Double.parseDouble(couponJian)) + "";
                                            cha = old * discount - sale;
                                            arrive2 = String.format("%.2f", cha) + "";
                                        }
                                        break;
                                    case "1":
                                        fenqi = stage + (old - stage) * discount;
                                        if (fenqi <= sale) {
                                            priceOrder = String.format("%.2f", fenqi - Double.parseDouble(couponJian)) + "";
                                            arrive2 = "0.00";
                                        } else {
                                            priceOrder = String.format("%.2f", sale - Double.parseDouble(couponJian)) + "";
                                            arrive2 = String.format("%.2f", stage + (old - stage) * discount - sale) + "";
                                        }
                                        break;
                                    default:
                                        priceOrder = String.format("%.2f", sale - Double.parseDouble(couponJian)) + "";
                                        cha = old - sale;
                                        arrive2 = String.format("%.2f", cha) + "";
                                        break;
                                }
                            }

                            break;
                    }
                    // Stores the row's results on the mList entry at this position for
                    // getTotalPrice, then shows them. The currency sign is added here rather than
                    // inside the branches.
                    itemFirmorderGoodsTvPrice.setText(pri);
                    mList.get(position).setAdvance(priceOrder);
                    itemFirmorderGoodsTvOrder.setText("￥" + priceOrder);
                    mList.get(position).setArrive(arrive2);
                    itemFirmorderGoodsTvArrive.setText("￥" + arrive2);
                    // status is stored as the row's integral count, "0" on every path except the
                    // integral purchase.
                    mList.get(position).setAllIntegral("" + status);
                    itemFirmorderGoodsTvIntegral.setText(status + "积分");
                    break;
                // Type "0" rows show one subtotal row in place of the now/on-arrival split, and
                // have no card path.
                case "0":
                    itemFirmorderGoodsLlSend.setVisibility(View.VISIBLE);
                    switch (activityType) {
                        case "1":
                        case "2":
                        case "4":
                            itemFirmorderGoodsRlCoupon.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlIntegral.setVisibility(View.GONE);
                            itemFirmorderGoodsRlCard.setVisibility(View.GONE);
                            itemFirmorderGoodsRlDiscount.setVisibility(View.GONE);
                            itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                            // Now-paid and on-arrival rows are hidden for type "0"; its only
                            // amount is the subtotal row.
                            itemFirmorderGoodsRlOrder.setVisibility(View.GONE);
                            itemFirmorderGoodsRlArrive.setVisibility(View.GONE);
                            itemFirmorderGoodsRlXiaoji.setVisibility(View.VISIBLE);

                            if (bean.getUserCoupon().size() == 0)
                                itemFirmorderGoodsTvCoupon.setText("暂无");
                            else if (TextUtils.isEmpty(bean.getSelectCouponId()))
                                itemFirmorderGoodsTvCoupon.setText("请选择");
                            else {
                                couponJian = bean.getSelectCouponJian();
                                itemFirmorderGoodsTvCoupon.setText("满" + bean.getSelectCouponMan() + "减" + couponJian);
                            }

                            // status1 "1" prices from discountPrice, otherwise from oldPrice,
                            // minus any selected coupon.
                            if (!TextUtils.isEmpty(bean.getStatus1()) && bean.getStatus1().equals("1")) {
                                pri = "￥" + bean.getDiscountPrice();
                                priceOrder = String.format("%.2f", Double.parseDouble(bean.getDiscountPrice()) * Integer.parseInt(bean.getAmount()) - Double.parseDouble(couponJian)) + "";
                            } else {
                                pri = "￥" + bean.getOldPrice();
                                priceOrder = String.format("%.2f", Double.parseDouble(bean.getOldPrice()) * Integer.parseInt(bean.getAmount()) - Double.parseDouble(couponJian)) + "";
                            }

                            status = "0";

                            break;
                        case "5":
                            // For type "0", activity type "5" without status1 "1" is priced like
                            // the default case; with "1" it is an integral purchase.
                            if (!bean.getStatus1().equals("1")) {
                                itemFirmorderGoodsRlCoupon.setVisibility(View.VISIBLE);
                                itemFirmorderGoodsRlIntegral.setVisibility(View.GONE);
                                itemFirmorderGoodsRlCard.setVisibility(View.GONE);
                                itemFirmorderGoodsRlDiscount.setVisibility(View.GONE);
                                itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                                itemFirmorderGoodsRlOrder.setVisibility(View.GONE);
                                itemFirmorderGoodsRlArrive.setVisibility(View.GONE);
                                itemFirmorderGoodsRlXiaoji.setVisibility(View.VISIBLE);

                                if (bean.getUserCoupon().size() == 0)
                                    itemFirmorderGoodsTvCoupon.setText("暂无");
                                else if (TextUtils.isEmpty(bean.getSelectCouponId()))
                                    itemFirmorderGoodsTvCoupon.setText("请选择");
                                else {
                                    couponJian = bean.getSelectCouponJian();
                                    itemFirmorderGoodsTvCoupon.setText("满" + bean.getSelectCouponMan() + "减" + couponJian);
                                }

                                if (TextUtils.isEmpty("")) {
                                    pri = "￥" + bean.getOldPrice();
                                    priceOrder = String.format("%.2f", Double.parseDouble(bean.getOldPrice()) * Integer.parseInt(bean.getAmount()) - Double.parseDouble(couponJian)) + "";
                                }

                                status = "0";

                            } else {
                                itemFirmorderGoodsRlCoupon.setVisibility(View.GONE);
                                itemFirmorderGoodsRlIntegral.setVisibility(View.VISIBLE);
                                itemFirmorderGoodsRlCard.setVisibility(View.GONE);
                                itemFirmorderGoodsRlDiscount.setVisibility(View.GONE);
                                itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                                itemFirmorderGoodsRlOrder.setVisibility(View.GONE);
                                itemFirmorderGoodsRlArrive.setVisibility(View.GONE);
                                itemFirmorderGoodsRlXiaoji.setVisibility(View.VISIBLE);

                                // Integral-only when the discount price is exactly "0". Otherwise
                                // the cash part is discountPrice × amount, and the row's integral
                                // count is buyIntegral × amount.
                                if (bean.getDiscountPrice().equals("0")) {
                                    pri = bean.getBuyIntegral() + "积分";
                                    priceOrder = "0.00";
                                } else {
                                    pri = "￥" + bean.getDiscountPrice() + "+" + bean.getBuyIntegral() + "积分";
                                    priceOrder = String.format("%.2f", Double.parseDouble(bean.getDiscountPrice()) * Integer.parseInt(bean.getAmount()) - Double.parseDouble("0.00")) + "";
                                }
                                status = Integer.parseInt(bean.getBuyIntegral()) * Integer.parseInt(bean.getAmount()) + "";
                            }

                            break;
                        // Example: oldPrice 30, amount 2, coupon 5 gives a subtotal of "55.00".
                        default:
                            itemFirmorderGoodsRlCoupon.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlIntegral.setVisibility(View.GONE);
                            itemFirmorderGoodsRlCard.setVisibility(View.GONE);
                            itemFirmorderGoodsRlDiscount.setVisibility(View.GONE);
                            itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                            itemFirmorderGoodsRlOrder.setVisibility(View.GONE);
                            itemFirmorderGoodsRlArrive.setVisibility(View.GONE);
                            itemFirmorderGoodsRlXiaoji.setVisibility(View.VISIBLE);

                            if (bean.getUserCoupon().size() == 0)
                                itemFirmorderGoodsTvCoupon.setText("暂无");
                            else if (TextUtils.isEmpty(bean.getSelectCouponId()))
                                itemFirmorderGoodsTvCoupon.setText("请选择");
                            else {
                                couponJian = bean.getSelectCouponJian();
                                itemFirmorderGoodsTvCoupon.setText("满" + bean.getSelectCouponMan() + "减" + couponJian);
                            }

                            pri = "￥" + bean.getOldPrice();
                            priceOrder = String.format("%.2f", Double.parseDouble(bean.getOldPrice()) * Integer.parseInt(bean.getAmount()) - Double.parseDouble(couponJian)) + "";
                            status = "0";

                            break;
                    }
                    // Type "0" stores its amount with setSubtotal, the field getTotalPrice sums in
                    // address mode.
                    itemFirmorderGoodsTvPrice.setText(pri);
                    mList.get(position).setSubtotal(priceOrder);
                    itemFirmorderGoodsTvXioaji.setText("￥" + priceOrder);
                    mList.get(position).setAllIntegral("" + status);
                    itemFirmorderGoodsTvIntegral.setText(status + "积分");
                    break;
            }

            // An empty amount leaves the count view as it was.
            String count = bean.getAmount();
            if (!TextUtils.isEmpty(count))
                itemFirmorderGoodsTvCount.setText("x" + count);

            // Totals are recomputed only when the last position is converted. They reflect
            // whatever earlier rows had stored by then, and a later re-convert of an earlier row
            // changes them only when the last row converts again.
            if (position == mList.size() - 1) {
                getTotalPrice();
            }
        }
    }

    /**
     * Reached through the binder's debounced listener. Each accepted click sends a new order
     * request.
     */
    @OnClick(R.id.submitorder_goods_tv_submit)
    public void onViewClicked() {
        orderSubmit();
    }

    /**
     * Builds the save-order request from the header fields and from the totals getTotalPrice left
     * in the all* fields, then routes on the response.
     */
    private void orderSubmit() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://shop.example/api/shop/order/mallOrder/save");
        // commont, freight and type are sent in both modes; a value not read in the current mode
        // goes out as "".
        okhttp.putParams("commont", commont);
        okhttp.putParams("freight", feight);
        okhttp.putParams("type", type);

        if (type.equals("0")) {
            // Adds the freight to the subtotal sum and sends the double unformatted. Example:
            // allxiaoji 99.5 with freight "10" sends "109.5". An empty or non-numeric freight
            // makes parseDouble throw.
            okhttp.putParams("total", "" + (allxiaoji + Double.parseDouble(feight)));
            okhttp.putParams("userName", addressName);
            okhttp.putParams("phone", addressPhone);
            okhttp.putParams("address", addressAddress);
        } else {
            okhttp.putParams("userName", userName);
            okhttp.putParams("phone", userPhone);
            // In contact mode total is only the now-paid sum; the on-arrival sum is sent
            // separately as tailTotal.
            okhttp.putParams("total", "" + allOrder);
        }
        // tailTotal is sent in both modes. In address mode it is 0, because getTotalPrice sums
        // allArrive only outside that mode.
        okhttp.putParams("tailTotal", "" + allArrive);
        okhttp.putParams("totalIntegral", "" + allIntegral);
        okhttp.putParams("ios", "1");
        // Items come from submitBean, not mList, and are indexed list[0], list[1] and so on. An
        // empty list sends no item parameters.
        for (int i = 0; i < submitBean.size(); i++) {
            okhttp.putParams("list[" + i + "].productId", submitBean.get(i).getProductId());
            okhttp.putParams("list[" + i + "].userCouponId", submitBean.get(i).getUserCouponId());
            okhttp.putParams("list[" + i + "].payment", submitBean.get(i).getPayment());
            okhttp.putParams("list[" + i + "].userCardId", submitBean.get(i).getUserCardId());
            okhttp.putParams("list[" + i + "].discount", submitBean.get(i).getDiscount());
            okhttp.putParams("list[" + i + "].usedintegral", submitBean.get(i).getUsedintegral());
            okhttp.putParams("list[" + i + "].tailMoney", submitBean.get(i).getTailMoney());
        }

        okhttp.putCallback(new MyGenericsCallback<SubmitOrderEntity>(SubmitOrderActivity.this) {
            @Override
            public void onSuccess(SubmitOrderEntity entity, int id) {
                // On success the payment screen opens with the server's order id and total. This
                // screen is not finished here.
                super.onSuccess(entity, id);
                Intent intent = new Intent(SubmitOrderActivity.this, PaymentActivity.class);
                intent.putExtra("become", "firmorder");
                intent.putExtra("orderId", entity.getOrderId() + "");
                intent.putExtra("price", entity.getTotal() + "");
                startActivity(intent);
            }

            @Override
            public void onOther(JsonResult<SubmitOrderEntity> jsonResult, int id) {
                super.onOther(jsonResult, id);
                // Response code 10 is handled as already paid: a toast, the success screen,
                // closing this one, and a "success" String post that reaches every String
                // subscriber. Any other code gets only the superclass handling.
                if (jsonResult.getCode() == 10) {
                    Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_LONG).show();
                    goToActivity(PaySuccessActivity.class);
                    finishActivity();
                    EventBus.getDefault().post("success");
                }
            }
        });
        // The request is started here; the callbacks above run when the response arrives.
        okhttp.Execute();
    }

    /**
     * Resets the four totals before summing, so repeated calls do not accumulate. Empty stored
     * values are skipped, so a row whose convert has not run adds nothing.
     */
    private void getTotalPrice() {
        allArrive = 0;
        allOrder = 0;
        allIntegral = 0;
        allxiaoji = 0;

        // Address mode sums subtotals and integral counts. Example: subtotals "40.00" and "59.50"
        // with integrals "0" and "150" show ¥99.50 and 150.
        if (type.equals("0")) {
            for (FirmOrderEntity.ProductBean bean : mList) {
                if (!TextUtils.isEmpty(bean.getAllIntegral()))
                    allIntegral += Integer.parseInt(bean.getAllIntegral());
                if (!TextUtils.isEmpty(bean.getSubtotal())) {
                    allxiaoji += Double.parseDouble(bean.getSubtotal());
                }
            }
            submitorderGoodsTvMoney.setText("￥" + String.format("%.2f", allxiaoji));
            submitorderGoodsTvIntegral.setText(allIntegral + "");
        } else {
            // Contact mode sums the now-paid and on-arrival amounts separately and overwrites the
            // arrive row with the on-arrival total.
            for (FirmOrderEntity.ProductBean bean : mList) {
                if (!TextUtils.isEmpty(bean.getAllIntegral()))
                    allIntegral += Integer.parseInt(bean.getAllIntegral());
                if (!TextUtils.isEmpty(bean.getAdvance()))
                    allOrder += Double.parseDouble(bean.getAdvance());
                if (!TextUtils.isEmpty(bean.getArrive()))
                    allArrive += Double.parseDouble(bean.getArrive());
            }
            submitorderGoodsTvMoney.setText("￥" + String.format("%.2f", allOrder));
            submitorderGoodsTvArrive.setText("￥" + String.format("%.2f", allArrive));
            submitorderGoodsTvIntegral.setText(allIntegral + "");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bind and register from onCreate. After this the bound fields are null and
        // String events no longer reach paySuccess.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

}
