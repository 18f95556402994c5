/*
 * Fills each row of a coupon list from a CouponListBean: the validity range, name, price, spending
 * condition, a coupon-type label, and an action label with a matching background. convert runs
 * once per row and binds that row's views into this adapter's own fields, so those fields always
 * point at the row being filled at that moment. Colours, type label and action text depend on the
 * status string set through setStatus, where "1" is a project coupon and "2" a goods coupon. A tap
 * on the action text is passed with the row position to the CallBack, so setCallback is expected
 * before any row can be tapped.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.VoucherCenterEntity;

import java.util.List;

public class VoucherCenterAdapter extends CommonAdapter<VoucherCenterEntity.CouponListBean> {
    @Bind(R.id.item_voucher_center_tv_condition)
    TextView tvCondition;
    @Bind(R.id.item_voucher_center_tv_name)
    TextView tvName;
    @Bind(R.id.item_voucher_center_tv_validity)
    TextView tvValidity;
    @Bind(R.id.item_voucher_center_tv_operate)
    TextView tvOperate;
    @Bind(R.id.item_voucher_center_tv_coupon_type)
    TextView tvCouponType;
    @Bind(R.id.item_voucher_center_tv_price)
    TextView tvPrice;
    @Bind(R.id.item_voucher_center_tv_unit)
    TextView tvUnit;
    @Bind(R.id.item_voucher_center_ll_operate)
    LinearLayout llOperate;
    @Bind(R.id.item_voucher_center_ll_bg)
    LinearLayout llBg;

    /**
     * Applies to every row; only "1" and "2" are styled, and any other value, null included,
     * leaves colours, type label and action text as the layout or an earlier convert left them.
     */
    private String status;
    /**
     * Receives taps on a row's action text, together with that row's position.
     */
    private CallBack callback;

    public VoucherCenterAdapter.CallBack getCallback() {
        return callback;
    }

    public void setCallback(VoucherCenterAdapter.CallBack callback) {
        this.callback = callback;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * item_voucher_center is the row layout that CommonAdapter inflates and later passes back
     * through the holder.
     */
    public VoucherCenterAdapter(Context context, List<VoucherCenterEntity.CouponListBean> list) {
        super(context, list, R.layout.item_voucher_center);

    }


    @Override
    public void convert(CommonViewHolder holder, VoucherCenterEntity.CouponListBean bean, final int position) {
        // The view fields belong to the adapter, not the row, so they are rebound on every call
        // and are only valid for the row in this call.
        ButterKnife.bind(this, holder.getConvertView());

        bean.getAllCanUse();
        String beginTime = bean.getBeginTime();
        String endTime = bean.getEndTime();
        bean.getFirstLabel();
        String name = bean.getName();
        String number = bean.getNumber();
        bean.getTotalNumber();
        String price = bean.getPrice();
        String isGet = bean.getIsGet();
        String useCondition = bean.getUseCondition();
        bean.getType();
        // Only the part before the first space of each value is kept, so "A 10:00" and "B 18:00"
        // show as "A-B"; if either value is empty, the validity text is not set at all.
        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
            tvValidity.setText(beginTime.split(" ")[0] + "-" + endTime.split(" ")[0]);
        }
        // An empty name leaves whatever text the view already had.
        if (!TextUtils.isEmpty(name))
            tvName.setText(name);
        if (!TextUtils.isEmpty(price)) {
            tvPrice.setText(price);
        } else {
            tvPrice.setText("0");
        }
        // The condition is wrapped as 满…可用, so useCondition "100" shows 满100可用; an empty value
        // shows 满0可用.
        if (!TextUtils.isEmpty(useCondition)) {
            tvCondition.setText("满" + useCondition + "可用");
        } else {
            tvCondition.setText("满0可用");
        }


        // An empty stock count is treated as "0", which sends the row into the sold-out branch
        // below.
        if (TextUtils.isEmpty(number))
            number = "0";
//        项目优惠券|1
//        商品优惠券|2
        if (TextUtils.equals(status, "1")) {//项目优惠券
            tvUnit.setTextColor(context.getResources().getColor(R.color.maincolor));//¥
            tvPrice.setTextColor(context.getResources().getColor(R.color.maincolor));//钱数
            tvCondition.setTextColor(context.getResources().getColor(R.color.maincolor));
            tvCouponType.setText("【项目优惠券】");

            // A sold-out row uses the grey lqzx_hbg background whatever isGet says; max ems 3 fits
            // the three-character label on one line.
            if (number.equals("0")) {//已经抢完


                llBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.lqzx_hbg));

                tvOperate.setText("已抢完");
                tvOperate.setMaxEms(3);


            } else {//可以抢

                // If isGet is empty, or is anything other than "0" or "1", both the background and
                // the action text are left unchanged.
                if (!TextUtils.isEmpty(isGet)) {//0已领取，1是立即领取


                    if (TextUtils.equals(isGet, "0")) {//已领取
                        llBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.lqzx_hbg));
                        tvOperate.setText("已领取");
                        tvOperate.setMaxEms(3);


                    } else if (TextUtils.equals(isGet, "1")) {//立即领取
                        // Claimable project coupons get lqzx_xmbg, while claimable goods coupons
                        // below get lqzx_spbg; max ems 2 wraps the four-character label onto two
                        // lines.
                        llBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.lqzx_xmbg));
                        tvOperate.setText("立即领取");
                        tvOperate.setMaxEms(2);


                    }
                }
            }
        } else if (TextUtils.equals(status, "2")) {//商品优惠券

            // Goods coupons use c_d06d6d for the currency sign, the amount and the condition, in
            // place of maincolor.
            tvUnit.setTextColor(context.getResources().getColor(R.color.c_d06d6d));//¥
            tvPrice.setTextColor(context.getResources().getColor(R.color.c_d06d6d));//钱数
            tvCondition.setTextColor(context.getResources().getColor(R.color.c_d06d6d));
            tvCouponType.setText("【商品优惠券】");

            if (number.equals("0")) {//已经抢完

                llBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.lqzx_hbg));
                tvOperate.setText("已抢完");
                tvOperate.setMaxEms(3);

            } else {//可以抢

            /*アイテムごとのbgとアイテムごとの領取狀態*/
                if (!TextUtils.isEmpty(isGet)) {//0已领取，1是立即领取
                    if (TextUtils.equals(isGet, "0")) {//已领取
                        llBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.lqzx_hbg));
                        tvOperate.setText("已领取");
                        tvOperate.setMaxEms(3);


                    } else if (TextUtils.equals(isGet, "1")) {//立即领取
                        llBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.lqzx_spbg));
                        tvOperate.setText("立即领取");
                        tvOperate.setMaxEms(2);


                    }
                }
            }
        }


        // Each call sets a new listener that captures this row's position, replacing the previous
        // one, so a reused view reports its current position.
        tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onOperateClick(view, position);
            }
        });
    }

    public interface CallBack {
        void onOperateClick(View view, int position);
    }


}
