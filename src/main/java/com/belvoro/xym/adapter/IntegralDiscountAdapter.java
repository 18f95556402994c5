/*
 * Renders item_integral_discount rows for a list of strings. Only the isZero switch and the
 * crossed-out price style are applied to each row; no row text is filled from the item. convert
 * rebinds the shared view fields to each row's view before using them.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.view.CircleImageView;

import java.util.List;

public class IntegralDiscountAdapter extends CommonAdapter<String> {
    /**
     * Fixed at construction: true hides the remaining-price group in every row, false shows it.
     */
    private boolean isZero;

    public IntegralDiscountAdapter(Context context, List<String> data, boolean isZero) {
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
    public void convert(CommonViewHolder holder, String item, int position) {
        ButterKnife.bind(this, holder.getConvertView());
        // Both branches set visibility, so a recycled row never keeps the state of the row it
        // showed before.
        if (isZero) {
            llSurplusPrice.setVisibility(View.GONE);
        } else {
            llSurplusPrice.setVisibility(View.VISIBLE);
        }
        // OR-ing in the flag keeps the paint's other flags, so running this again on a recycled
        // row has no further effect.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
