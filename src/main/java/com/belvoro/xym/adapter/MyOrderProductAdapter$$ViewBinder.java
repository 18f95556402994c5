/*
 * Connects MyOrderProductAdapter's view fields to the views of one inflated row layout. bind looks
 * up each of the ten ids in source, casts the view to the field's declared type and stores it in
 * target. unbind sets the same ten fields back to null. The adapter calls bind for every row it
 * converts, so after each call the fields point at that row's views only.
 */
package com.belvoro.xym.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.RoundRectImageView;

public class MyOrderProductAdapter$$ViewBinder<T extends MyOrderProductAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and castView throws when the found
   * view does not match the field type. The quoted field name is the text used in those errors, so
   * a layout missing any of these ids fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for each lookup; each pair of lines binds exactly one field.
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
    target.itemOrderItemLlNum = finder.castView(view, R.id.item_order_item_ll_num, "field 'itemOrderItemLlNum'");
    view = finder.findRequiredView(source, R.id.item_order_item_tv_time, "field 'itemOrderItemTvTime'");
    target.itemOrderItemTvTime = finder.castView(view, R.id.item_order_item_tv_time, "field 'itemOrderItemTvTime'");
    view = finder.findRequiredView(source, R.id.item_order_item_tv_btn, "field 'itemOrderItemTvBtn'");
    target.itemOrderItemTvBtn = finder.castView(view, R.id.item_order_item_tv_btn, "field 'itemOrderItemTvBtn'");
    view = finder.findRequiredView(source, R.id.item_order_item_ll_bottom, "field 'itemOrderItemLlBottom'");
    target.itemOrderItemLlBottom = finder.castView(view, R.id.item_order_item_ll_bottom, "field 'itemOrderItemLlBottom'");
  }

  /**
   * Drops every reference that bind stored, so the target stops holding the row's views; reading a
   * field after this yields null.
   */
  @Override public void unbind(T target) {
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
