/*
 * Fills item_integral_discount rows from IntegralZeroEntity.JifenListBean records, showing name,
 * points needed, redeemed count, points short, two prices and an image loaded from a remote host.
 * convert rebinds the shared view fields to each row, applies the isZero visibility and the
 * strike-through style, then writes each text. A null or empty value is written as "0". isZero is
 * fixed at construction and applies to every row alike.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.view.CircleImageView;

import java.util.List;

public class IntegralZeroAdapter extends CommonAdapter<IntegralZeroEntity.JifenListBean> {
    /**
     * true hides the remaining-price group on every row; false shows it.
     */
    private boolean isZero;

    public IntegralZeroAdapter(Context context, List<IntegralZeroEntity.JifenListBean> data, boolean isZero) {
        super(context, data, R.layout.item_integral_discount);
        this.isZero = isZero;
    }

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

    @Override
    public void convert(CommonViewHolder holder, IntegralZeroEntity.JifenListBean item, int position) {
        // Must precede every field access, because the shared fields are repointed at this row's
        // views.
        ButterKnife.bind(this, holder.getConvertView());
        if (isZero) {
            llSurplusPrice.setVisibility(View.GONE);
        } else {
            llSurplusPrice.setVisibility(View.VISIBLE);
        }
        // Crosses out the price text; OR-ing keeps the paint's other flags, so repeating this on a
        // recycled row changes nothing.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        String buyIntegral = item.getBuyIntegral();//购买所需积分
        String name = item.getName();//商城积分商品名称
        String oldPrice = item.getOldPrice();//原价
        String photo = item.getPhoto();//商城积分商品图片
        String xiangcha = item.getXiangcha();//需要兑换还是差的积分数
        String yiDui = item.getYiDui();//已经兑换到几份
        String discountPrice = item.getDiscountPrice();//折扣价
        // Every text below is always written, with "0" for a null or empty value, so no row keeps
        // text from the view it recycled.
        if (TextUtils.isEmpty(buyIntegral)) {
            tvIntegral.setText("0");
        } else {
            tvIntegral.setText(buyIntegral);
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
            // The shortfall is parsed and shown without its sign, e.g. "-120" shows 120. A
            // non-numeric string makes Integer.valueOf throw NumberFormatException.
            tvShortIntegral.setText(Math.abs(Integer.valueOf(xiangcha)) + "");
        }
        if (TextUtils.isEmpty(item.getPrice())) {
            tvPrice.setText("0");
        } else {
            tvPrice.setText(item.getPrice() + "");
        }
        if (TextUtils.isEmpty(discountPrice)) {
            tvSurplusPrice.setText("0");
        } else {
            tvSurplusPrice.setText(discountPrice + "");
        }
        // The image address is the fixed host followed by photo, and GlideUtils loads it into the
        // round icon view.
        GlideUtils.loadImageView(context, "https://www.mall-host.example" + photo, cimgIcon);

    }
}
