/*
 * Copies each view of one inflated evaluation row into the matching package-private fields of an
 * EvaluateAdapter, and clears those fields again. The adapter starts this through
 * ButterKnife.bind(this, view) each time it builds a row. bind looks up the sixteen ids in the
 * source view, casts each to its field's declared type and stores it, so afterwards the target's
 * fields all point into that single row. unbind sets the same sixteen fields back to null,
 * dropping the adapter's references to that row.
 */
package com.belvoro.xym.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

/**
 * The bound T accepts EvaluateAdapter or any subclass, and the fields are written directly because
 * the binder sits in the adapter's package.
 */
public class EvaluateAdapter$$ViewBinder<T extends com.belvoro.xym.adapter.EvaluateAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is cast and stored before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails with an error naming the quoted field if this id is absent from the
    // source view, so every id listed here must exist in the row layout the adapter inflates.
    view = finder.findRequiredView(source, R.id.evaluate_edt, "field 'evaluateEdt'");
    // castView casts the view to the field's declared type, EditText here; a widget of another
    // type makes the bind fail instead of storing a wrong object.
    target.evaluateEdt = finder.castView(view, R.id.evaluate_edt, "field 'evaluateEdt'");
    view = finder.findRequiredView(source, R.id.evaluate_gv, "field 'evaluateGv'");
    target.evaluateGv = finder.castView(view, R.id.evaluate_gv, "field 'evaluateGv'");
    view = finder.findRequiredView(source, R.id.evaluate_star_environment, "field 'evaluateStarEnvironment'");
    // Each of the four star fields is declared as a StarBarTouch, so each of these four casts
    // needs that widget type in the layout.
    target.evaluateStarEnvironment = finder.castView(view, R.id.evaluate_star_environment, "field 'evaluateStarEnvironment'");
    view = finder.findRequiredView(source, R.id.evaluate_star_major, "field 'evaluateStarMajor'");
    target.evaluateStarMajor = finder.castView(view, R.id.evaluate_star_major, "field 'evaluateStarMajor'");
    view = finder.findRequiredView(source, R.id.evaluate_star_service, "field 'evaluateStarService'");
    target.evaluateStarService = finder.castView(view, R.id.evaluate_star_service, "field 'evaluateStarService'");
    view = finder.findRequiredView(source, R.id.evaluate_star_effect, "field 'evaluateStarEffect'");
    target.evaluateStarEffect = finder.castView(view, R.id.evaluate_star_effect, "field 'evaluateStarEffect'");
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
    view = finder.findRequiredView(source, R.id.item_order_item_ll_num, "field 'itemOrderItemLlNum'");
    // This field is declared as a LinearLayout and the bottom field below as a RelativeLayout, so
    // the layout containers must be of those types.
    target.itemOrderItemLlNum = finder.castView(view, R.id.item_order_item_ll_num, "field 'itemOrderItemLlNum'");
    view = finder.findRequiredView(source, R.id.item_order_item_tv_time, "field 'itemOrderItemTvTime'");
    target.itemOrderItemTvTime = finder.castView(view, R.id.item_order_item_tv_time, "field 'itemOrderItemTvTime'");
    view = finder.findRequiredView(source, R.id.item_order_item_tv_btn, "field 'itemOrderItemTvBtn'");
    target.itemOrderItemTvBtn = finder.castView(view, R.id.item_order_item_tv_btn, "field 'itemOrderItemTvBtn'");
    view = finder.findRequiredView(source, R.id.item_order_item_ll_bottom, "field 'itemOrderItemLlBottom'");
    target.itemOrderItemLlBottom = finder.castView(view, R.id.item_order_item_ll_bottom, "field 'itemOrderItemLlBottom'");
  }

  @Override
  public void unbind(T target) {
    // This list must name the same fields that bind sets, or a view of the last bound row would
    // stay referenced after unbinding.
    target.evaluateEdt = null;
    target.evaluateGv = null;
    target.evaluateStarEnvironment = null;
    target.evaluateStarMajor = null;
    target.evaluateStarService = null;
    target.evaluateStarEffect = null;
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
  }
}
