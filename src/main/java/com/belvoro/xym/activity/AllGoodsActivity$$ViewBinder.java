/*
 * Connects AllGoodsActivity's fields and click handling to its inflated layout through
 * ButterKnife's ViewBinder contract. bind finds ten views by resource id, casts each one to its
 * field's type and stores it on the activity. It then attaches click listeners to five more views,
 * all of which forward to the activity's single onClick, and that method tells them apart by view
 * id. unbind clears only the stored fields. bind must run after the activity's content view
 * exists, because every lookup is required.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class AllGoodsActivity$$ViewBinder<T extends com.belvoro.xym.activity.AllGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding there. castView reports the same
    // name if the view does not match the field's type.
    view = finder.findRequiredView(source, R.id.all_goods_tv_sales, "field 'allGoodsTvSales'");
    target.allGoodsTvSales = finder.castView(view, R.id.all_goods_tv_sales, "field 'allGoodsTvSales'");
    view = finder.findRequiredView(source, R.id.all_goods_iv_sales, "field 'allGoodsIvSales'");
    target.allGoodsIvSales = finder.castView(view, R.id.all_goods_iv_sales, "field 'allGoodsIvSales'");
    view = finder.findRequiredView(source, R.id.all_goods_tv_price, "field 'allGoodsTvPrice'");
    target.allGoodsTvPrice = finder.castView(view, R.id.all_goods_tv_price, "field 'allGoodsTvPrice'");
    view = finder.findRequiredView(source, R.id.all_goods_iv_price, "field 'allGoodsIvPrice'");
    target.allGoodsIvPrice = finder.castView(view, R.id.all_goods_iv_price, "field 'allGoodsIvPrice'");
    view = finder.findRequiredView(source, R.id.all_goods_tv_score, "field 'allGoodsTvScore'");
    target.allGoodsTvScore = finder.castView(view, R.id.all_goods_tv_score, "field 'allGoodsTvScore'");
    view = finder.findRequiredView(source, R.id.all_goods_iv_score, "field 'allGoodsIvScore'");
    target.allGoodsIvScore = finder.castView(view, R.id.all_goods_iv_score, "field 'allGoodsIvScore'");
    view = finder.findRequiredView(source, R.id.all_goods_tv_screen, "field 'allGoodsTvScreen'");
    target.allGoodsTvScreen = finder.castView(view, R.id.all_goods_tv_screen, "field 'allGoodsTvScreen'");
    view = finder.findRequiredView(source, R.id.all_goods_iv_screen, "field 'allGoodsIvScreen'");
    target.allGoodsIvScreen = finder.castView(view, R.id.all_goods_iv_screen, "field 'allGoodsIvScreen'");
    view = finder.findRequiredView(source, R.id.all_goods_ll_filter, "field 'allGoodsLlFilter'");
    target.allGoodsLlFilter = finder.castView(view, R.id.all_goods_ll_filter, "field 'allGoodsLlFilter'");
    view = finder.findRequiredView(source, R.id.all_goods_prlv, "field 'allGoodsPrlv'");
    target.allGoodsPrlv = finder.castView(view, R.id.all_goods_prlv, "field 'allGoodsPrlv'");
    // These five clickable containers are looked up but not kept in fields; only their listeners
    // reference them.
    view = finder.findRequiredView(source, R.id.all_goods_ll_sales, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that follow the first in quick succession, so a
    // double tap on a sort header runs onClick, and therefore mallProduct, once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all_goods_ll_price, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all_goods_ll_score, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all_goods_ll_screen, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all_goods_iv_kefu, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the ten stored fields are nulled; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.allGoodsTvSales = null;
    target.allGoodsIvSales = null;
    target.allGoodsTvPrice = null;
    target.allGoodsIvPrice = null;
    target.allGoodsTvScore = null;
    target.allGoodsIvScore = null;
    target.allGoodsTvScreen = null;
    target.allGoodsIvScreen = null;
    target.allGoodsLlFilter = null;
    target.allGoodsPrlv = null;
  }
}
