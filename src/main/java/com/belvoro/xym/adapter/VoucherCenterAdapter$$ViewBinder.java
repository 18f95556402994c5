/*
 * Looks up the nine views of a voucher-center row inside the given source and stores them in the
 * matching fields of a VoucherCenterAdapter. bind resolves each id through the ButterKnife Finder,
 * which requires the view to be present and casts it to TextView or LinearLayout. The quoted field
 * name labels the error the finder reports when a view is missing. unbind sets the same nine
 * fields back to null, so the adapter stops holding views from the last bound row.
 */
package com.belvoro.xym.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class VoucherCenterAdapter$$ViewBinder<T extends VoucherCenterAdapter> implements ButterKnife.ViewBinder<T> {

    /**
     * Every view is looked up with findRequiredView, so a layout without one of these ids makes
     * binding throw, naming the field, instead of leaving that field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_voucher_center_tv_condition, "field 'tvCondition'");
        target.tvCondition = finder.<TextView>castView(view, R.id.item_voucher_center_tv_condition, "field 'tvCondition'");
        view = finder.findRequiredView(source, R.id.item_voucher_center_tv_name, "field 'tvName'");
        target.tvName = finder.<TextView>castView(view, R.id.item_voucher_center_tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.item_voucher_center_tv_validity, "field 'tvValidity'");
        target.tvValidity = finder.<TextView>castView(view, R.id.item_voucher_center_tv_validity, "field 'tvValidity'");
        view = finder.findRequiredView(source, R.id.item_voucher_center_tv_operate, "field 'tvOperate'");
        target.tvOperate = finder.<TextView>castView(view, R.id.item_voucher_center_tv_operate, "field 'tvOperate'");
        view = finder.findRequiredView(source, R.id.item_voucher_center_tv_coupon_type, "field 'tvCouponType'");
        target.tvCouponType = finder.<TextView>castView(view, R.id.item_voucher_center_tv_coupon_type, "field 'tvCouponType'");
        view = finder.findRequiredView(source, R.id.item_voucher_center_tv_price, "field 'tvPrice'");
        target.tvPrice = finder.<TextView>castView(view, R.id.item_voucher_center_tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.item_voucher_center_tv_unit, "field 'tvUnit'");
        target.tvUnit = finder.<TextView>castView(view, R.id.item_voucher_center_tv_unit, "field 'tvUnit'");
        view = finder.findRequiredView(source, R.id.item_voucher_center_ll_operate, "field 'llOperate'");
        target.llOperate = finder.<LinearLayout>castView(view, R.id.item_voucher_center_ll_operate, "field 'llOperate'");
        view = finder.findRequiredView(source, R.id.item_voucher_center_ll_bg, "field 'llBg'");
        target.llBg = finder.<LinearLayout>castView(view, R.id.item_voucher_center_ll_bg, "field 'llBg'");
    }

    /**
     * This must clear exactly the fields that bind sets; a field added to bind but not cleared
     * here would keep its view after unbind.
     */
    @Override public void unbind(T target) {
        target.tvCondition = null;
        target.tvName = null;
        target.tvValidity = null;
        target.tvOperate = null;
        target.tvCouponType = null;
        target.tvPrice = null;
        target.tvUnit = null;
        target.llOperate = null;
        target.llBg = null;
    }
}
