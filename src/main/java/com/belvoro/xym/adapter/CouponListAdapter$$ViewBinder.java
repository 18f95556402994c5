/*
 * Finds the seven views of a coupon row by resource id, casts them to TextView or LinearLayout and
 * stores them in the fields of the given CouponListAdapter; unbind nulls the same seven fields.
 * CouponListAdapter.convert calls ButterKnife.bind on each row, which runs bind against that row's
 * view before the fields are read.
 */
package com.belvoro.xym.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class CouponListAdapter$$ViewBinder<T extends CouponListAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required: if the row layout lacks one of these ids, bind fails with the
        // quoted field name instead of leaving the field null.
        target.tvCondition = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.item_coupon_list_tv_condition, "field 'tvCondition'"), R.id.item_coupon_list_tv_condition,
                "field 'tvCondition'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_coupon_list_tv_name,
                "field 'tvName'"), R.id.item_coupon_list_tv_name, "field 'tvName'");
        target.tvValidity = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.item_coupon_list_tv_validity, "field 'tvValidity'"), R.id.item_coupon_list_tv_validity,
                "field 'tvValidity'");
        target.llValidity = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.item_coupon_list_ll_validity, "field 'llValidity'"), R.id.item_coupon_list_ll_validity,
                "field 'llValidity'");
        target.tvState = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.item_coupon_list_tv_state, "field 'tvState'"), R.id.item_coupon_list_tv_state, "field 'tvState'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.item_coupon_list_tv_price, "field 'tvPrice'"), R.id.item_coupon_list_tv_price, "field 'tvPrice'");
        target.llBg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_coupon_list_ll_bg,
                "field 'llBg'"), R.id.item_coupon_list_ll_bg, "field 'llBg'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the adapter holds no row views, and any use of the fields before the next
        // bind sees null.
        target.tvCondition = null;
        target.tvName = null;
        target.tvValidity = null;
        target.llValidity = null;
        target.tvState = null;
        target.tvPrice = null;
        target.llBg = null;
    }
}
