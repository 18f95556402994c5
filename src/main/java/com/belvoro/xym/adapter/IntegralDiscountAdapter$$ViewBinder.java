/*
 * Looks up the nine views of an item_integral_discount row in a source object and stores them in
 * the matching fields of an IntegralDiscountAdapter, then nulls the same fields on unbind. Each
 * lookup is required and passes the field name along, so a layout missing one of these ids is
 * reported by the field it was meant for. castView then checks the found view against the field's
 * type: a CircleImageView for the icon, a LinearLayout for the remaining-price group, and a
 * TextView for the other seven.
 */
package com.belvoro.xym.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.CircleImageView;

public class IntegralDiscountAdapter$$ViewBinder<T extends IntegralDiscountAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One variable is reused for each lookup, and the field assignment keeps only the cast
        // view.
        View view;
        view = finder.findRequiredView(source, R.id.item_Integral_discount_cimg_icon, "field 'cimgIcon'");
        target.cimgIcon = (CircleImageView) finder.castView(view, R.id.item_Integral_discount_cimg_icon, "field 'cimgIcon'");
        view = finder.findRequiredView(source, R.id.item_Integral_discount_tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.item_Integral_discount_tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.item_Integral_discount_tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.item_Integral_discount_tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.item_Integral_discount_tv_integral, "field 'tvIntegral'");
        target.tvIntegral = (TextView) finder.castView(view, R.id.item_Integral_discount_tv_integral, "field 'tvIntegral'");
        view = finder.findRequiredView(source, R.id.item_Integral_discount_tv_surplus_price, "field 'tvSurplusPrice'");
        target.tvSurplusPrice = (TextView) finder.castView(view, R.id.item_Integral_discount_tv_surplus_price, "field 'tvSurplusPrice'");
        view = finder.findRequiredView(source, R.id.item_Integral_discount_ll_surplus_price, "field 'llSurplusPrice'");
        target.llSurplusPrice = (LinearLayout) finder.castView(view, R.id.item_Integral_discount_ll_surplus_price, "field 'llSurplusPrice'");
        view = finder.findRequiredView(source, R.id.item_Integral_discount_tv_prefix, "field 'tvPrefix'");
        target.tvPrefix = (TextView) finder.castView(view, R.id.item_Integral_discount_tv_prefix, "field 'tvPrefix'");
        view = finder.findRequiredView(source, R.id.item_Integral_discount_tv_num, "field 'tvNum'");
        target.tvNum = (TextView) finder.castView(view, R.id.item_Integral_discount_tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.item_Integral_discount_tv_short_integral, "field 'tvShortIntegral'");
        target.tvShortIntegral = (TextView) finder.castView(view, R.id.item_Integral_discount_tv_short_integral, "field 'tvShortIntegral'");
    }

    /**
     * Clears all nine fields set in bind, so the adapter no longer holds the row's views after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.cimgIcon = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvIntegral = null;
        target.tvSurplusPrice = null;
        target.llSurplusPrice = null;
        target.tvPrefix = null;
        target.tvNum = null;
        target.tvShortIntegral = null;
    }
}
