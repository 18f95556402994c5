/*
 * Connects the fourteen views of ApplyRefundActivity's layout to its fields by id, and sends
 * clicks on the refund-reason view and the submit view to the activity's onViewClicked. For each
 * id, binding looks the view up in source, requires it to be present and casts it to the type of
 * its field. unbind later nulls the same fields so the activity no longer holds them.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;
import com.belvoro.xym.view.RoundRectImageView;

public class ApplyRefundActivity$$ViewBinder<T extends ApplyRefundActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The same local view is reused for every lookup, so a click listener has to be attached
     * before view is reassigned to the next id.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description only labels the field, so that an error for a missing or wrongly
        // typed view can name the field that failed.
        view = finder.findRequiredView(source, R.id.item_order_item_iv_img, "field 'itemOrderItemIvImg'");
        target.itemOrderItemIvImg = finder.castView(view, R.id.item_order_item_iv_img, "field 'itemOrderItemIvImg'");
        view = finder.findRequiredView(source, R.id.item_order_item_tv_title, "field 'itemOrderItemTvTitle'");
        target.itemOrderItemTvTitle = finder.castView(view, R.id.item_order_item_tv_title, "field 'itemOrderItemTvTitle'");
        view = finder.findRequiredView(source, R.id.item_order_item_tv_money_tv, "field 'itemOrderItemTvMoneyTv'");
        target.itemOrderItemTvMoneyTv = finder.castView(view, R.id.item_order_item_tv_money_tv, "field 'itemOrderItemTvMoneyTv'");
        view = finder.findRequiredView(source, R.id.item_order_item_tv_money, "field 'itemOrderItemTvMoney'");
        target.itemOrderItemTvMoney = finder.castView(view, R.id.item_order_item_tv_money, "field 'itemOrderItemTvMoney'");
        view = finder.findRequiredView(source, R.id.item_order_item_tv_num_tv, "field 'itemOrderItemTvNumTv'");
        target.itemOrderItemTvNumTv = finder.castView(view, R.id.item_order_item_tv_num_tv, "field 'itemOrderItemTvNumTv'");
        view = finder.findRequiredView(source, R.id.item_order_item_tv_num, "field 'itemOrderItemTvNum'");
        target.itemOrderItemTvNum = finder.castView(view, R.id.item_order_item_tv_num, "field 'itemOrderItemTvNum'");
        // This quantity row is bound here even though the activity hides it in initTitle.
        view = finder.findRequiredView(source, R.id.item_order_item_ll_num, "field 'itemOrderItemLlNum'");
        target.itemOrderItemLlNum = finder.castView(view, R.id.item_order_item_ll_num, "field 'itemOrderItemLlNum'");
        view = finder.findRequiredView(source, R.id.item_order_item_tv_time, "field 'itemOrderItemTvTime'");
        target.itemOrderItemTvTime = finder.castView(view, R.id.item_order_item_tv_time, "field 'itemOrderItemTvTime'");
        view = finder.findRequiredView(source, R.id.item_order_item_tv_btn, "field 'itemOrderItemTvBtn'");
        target.itemOrderItemTvBtn = finder.castView(view, R.id.item_order_item_tv_btn, "field 'itemOrderItemTvBtn'");
        view = finder.findRequiredView(source, R.id.item_order_item_ll_bottom, "field 'itemOrderItemLlBottom'");
        target.itemOrderItemLlBottom = finder.castView(view, R.id.item_order_item_ll_bottom, "field 'itemOrderItemLlBottom'");
        // This message also names onViewClicked because the reason view serves both as a field and
        // as a click source.
        view = finder.findRequiredView(source, R.id.apply_refund_tv_reason, "field 'applyRefundTvReason' and method 'onViewClicked'");
        target.applyRefundTvReason = finder.castView(view, R.id.apply_refund_tv_reason, "field 'applyRefundTvReason'");
        // The debouncing listener ignores a repeat click that arrives right after an accepted one,
        // so a quick double tap opens the reason picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The activity tells the two click sources apart by view.getId() in its switch.
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.apply_refund_tv_money, "field 'applyRefundTvMoney'");
        target.applyRefundTvMoney = finder.castView(view, R.id.apply_refund_tv_money, "field 'applyRefundTvMoney'");
        // castView takes its target type from the field, so this lookup yields the EditText where
        // the refund explanation is typed.
        view = finder.findRequiredView(source, R.id.apply_refund_tv_describe, "field 'applyRefundTvDescribe'");
        target.applyRefundTvDescribe = finder.castView(view, R.id.apply_refund_tv_describe, "field 'applyRefundTvDescribe'");
        // Submit shares the same handler, where a click runs the reason check and then the refund
        // request.
        view = finder.findRequiredView(source, R.id.apply_refund_tv_submit, "field 'applyRefundTvSubmit' and method 'onViewClicked'");
        target.applyRefundTvSubmit = finder.castView(view, R.id.apply_refund_tv_submit, "field 'applyRefundTvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Nulls every field set in bind. The click listeners stay attached to the views and are not
     * removed here.
     */
    @Override
    public void unbind(T target) {
        target.itemOrderItemIvImg = null;
        target.itemOrderItemTvTitle = null;
        target.itemOrderItemTvMoneyTv = null;
        target.itemOrderItemTvMoney = null;
        target.itemOrderItemTvNumTv = null;
        target.itemOrderItemTvNum = null;
        target.itemOrderItemLlNum = null;
        target.itemOrderItemTvTime = null;
        target.itemOrderItemTvBtn = null;
        target.itemOrderItemLlBottom = null;
        target.applyRefundTvReason = null;
        target.applyRefundTvMoney = null;
        target.applyRefundTvDescribe = null;
        target.applyRefundTvSubmit = null;
    }
}
