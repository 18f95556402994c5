/*
 * Wires an order row's views into MyOrderAdapter. bind looks up each required view by id in
 * source, casts it to the field's type and stores it in the adapter's package-private field, and
 * unbind nulls the same eight fields. MyOrderAdapter.convert reaches bind through ButterKnife.bind
 * for each row, so these fields are overwritten on every call.
 */
package com.belvoro.xym.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.NestingListView;

public class MyOrderAdapter$$ViewBinder<T extends MyOrderAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the row, and the quoted field
        // description is used in that error. castView does the same when the view has the wrong
        // type.
        view = (View) finder.findRequiredView(source, R.id.item_order_tv_order_num, "field 'itemOrderTvOrderNum'");
        target.itemOrderTvOrderNum = (TextView) finder.castView(view, R.id.item_order_tv_order_num, "field 'itemOrderTvOrderNum'");
        view = (View) finder.findRequiredView(source, R.id.item_order_tv_order_state, "field 'itemOrderTvOrderState'");
        target.itemOrderTvOrderState = (TextView) finder.castView(view, R.id.item_order_tv_order_state, "field 'itemOrderTvOrderState'");
        view = (View) finder.findRequiredView(source, R.id.item_order_nlv, "field 'itemOrderNlv'");
        // The nested product list is cast to the custom NestingListView, so the row layout must
        // declare that class for this id.
        target.itemOrderNlv = (NestingListView) finder.castView(view, R.id.item_order_nlv, "field 'itemOrderNlv'");
        view = (View) finder.findRequiredView(source, R.id.item_order_tv_money, "field 'itemOrderTvMoney'");
        target.itemOrderTvMoney = (TextView) finder.castView(view, R.id.item_order_tv_money, "field 'itemOrderTvMoney'");
        view = (View) finder.findRequiredView(source, R.id.item_order_tv_btn1, "field 'itemOrderTvBtn1'");
        target.itemOrderTvBtn1 = (TextView) finder.castView(view, R.id.item_order_tv_btn1, "field 'itemOrderTvBtn1'");
        view = (View) finder.findRequiredView(source, R.id.item_order_tv_btn2, "field 'itemOrderTvBtn2'");
        target.itemOrderTvBtn2 = (TextView) finder.castView(view, R.id.item_order_tv_btn2, "field 'itemOrderTvBtn2'");
        view = (View) finder.findRequiredView(source, R.id.item_order_ll_bottom, "field 'itemOrderLlBottom'");
        target.itemOrderLlBottom = (LinearLayout) finder.castView(view, R.id.item_order_ll_bottom, "field 'itemOrderLlBottom'");
        view = (View) finder.findRequiredView(source, R.id.item_order_ll, "field 'itemOrderLl'");
        target.itemOrderLl = (LinearLayout) finder.castView(view, R.id.item_order_ll, "field 'itemOrderLl'");
    }

    @Override
    public void unbind(T target) {
        target.itemOrderTvOrderNum = null;
        target.itemOrderTvOrderState = null;
        target.itemOrderNlv = null;
        target.itemOrderTvMoney = null;
        target.itemOrderTvBtn1 = null;
        target.itemOrderTvBtn2 = null;
        target.itemOrderLlBottom = null;
        target.itemOrderLl = null;
    }
}
