/*
 * Shows the user's coupons, one row per UserCouponEntity.DataBean. A single status applies to the
 * whole list, not to each coupon, and it selects the background and state label. setStatus stores
 * the status and redraws every row. convert rebinds the shared view fields to the current row,
 * then fills in the name, amount, validity and spend condition.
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
import com.belvoro.xym.entity.UserCouponEntity;

import java.util.List;

/**
 * 优惠劵列表
 */
public class CouponListAdapter extends CommonAdapter<UserCouponEntity.DataBean> {
    @Bind(R.id.item_coupon_list_tv_condition)
    TextView tvCondition;
    @Bind(R.id.item_coupon_list_tv_name)
    TextView tvName;
    @Bind(R.id.item_coupon_list_tv_validity)
    TextView tvValidity;
    @Bind(R.id.item_coupon_list_ll_validity)
    LinearLayout llValidity;
    @Bind(R.id.item_coupon_list_tv_state)
    TextView tvState;
    @Bind(R.id.item_coupon_list_tv_price)
    TextView tvPrice;
    @Bind(R.id.item_coupon_list_ll_bg)
    LinearLayout llBg;
    /**
     * Compared as text: 1 unused, 2 used, 3 expired. Any other value, null included, matches no
     * branch in convert and leaves the background, validity and state views unchanged.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        // The redraw is needed because status is read only inside convert.
        notifyDataSetChanged();
    }

    public CouponListAdapter(Context context, List<UserCouponEntity.DataBean> datas) {
        super(context, datas, R.layout.item_coupon_list);
    }

    @Override
    public void convert(CommonViewHolder holder, UserCouponEntity.DataBean dataBean, int position) {

        ButterKnife.bind(this, holder.getConvertView());

        // Unused coupons show the validity line on the quanbg background; used and expired ones
        // hide it and show a text label on the quanbu_hui background.
        if (TextUtils.equals(status, "1")) {//未使用
            llBg.setBackgroundResource(R.mipmap.quanbg);
            llValidity.setVisibility(View.VISIBLE);
            tvState.setVisibility(View.GONE);

        } else if (TextUtils.equals(status, "2")) {//已使用
            llValidity.setVisibility(View.GONE);
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已使用");
            llBg.setBackgroundResource(R.mipmap.quanbu_hui);

        } else if (TextUtils.equals(status, "3")) {
            llValidity.setVisibility(View.GONE);
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已过期");
            llBg.setBackgroundResource(R.mipmap.quanbu_hui);

        }

        String name = dataBean.getName();
        String timeStr = dataBean.getTimeStr();
        String price = dataBean.getPrice();
        String useCondition = dataBean.getUseCondition();//满多少钱

        tvName.setText(name);
        tvPrice.setText(price);
        tvValidity.setText(timeStr);
        // Builds the condition line from useCondition and price, e.g. useCondition 100 with price
        // 20 gives 满100减20.
        tvCondition.setText("满" + useCondition + "减" + price);

    }
}
