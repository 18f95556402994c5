/*
 * Assigns ShopCarAdapter's twelve view fields from one cart row. bind looks up each id, which
 * requires the view to exist and match its cast type. unbind nulls the same twelve fields. The
 * fields cover both the plain quantity group and the editable group with its reduce and add
 * buttons, and convert switches between the two.
 */
package com.belvoro.xym.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.RoundRectImageView;

public class ShopCarAdapter$$ViewBinder<T extends ShopCarAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.itemShopCarIvSel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_shop_car_iv_sel, "field 'itemShopCarIvSel'"), R.id.item_shop_car_iv_sel, "field 'itemShopCarIvSel'");
    target.itemShopCarTvMoneyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_shop_car_tv_money_tv, "field 'itemShopCarTvMoneyTv'"), R.id.item_shop_car_tv_money_tv, "field 'itemShopCarTvMoneyTv'");
    target.itemShopCarTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_shop_car_tv_title, "field 'itemShopCarTvTitle'"), R.id.item_shop_car_tv_title, "field 'itemShopCarTvTitle'");
    target.itemShopCarTvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_shop_car_tv_num, "field 'itemShopCarTvNum'"), R.id.item_shop_car_tv_num, "field 'itemShopCarTvNum'");
    target.numTvReduce = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.num_tv_reduce, "field 'numTvReduce'"), R.id.num_tv_reduce, "field 'numTvReduce'");
    target.numTvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.num_tv_number, "field 'numTvNumber'"), R.id.num_tv_number, "field 'numTvNumber'");
    target.numTvAdd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.num_tv_add, "field 'numTvAdd'"), R.id.num_tv_add, "field 'numTvAdd'");
    target.itemShopCarLlNumEdt = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_shop_car_ll_num_edt, "field 'itemShopCarLlNumEdt'"), R.id.item_shop_car_ll_num_edt, "field 'itemShopCarLlNumEdt'");
    // The view with this id must be a RoundRectImageView or a subclass of it, or the cast fails.
    target.itemShopCarIvImg = (RoundRectImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_shop_car_iv_img, "field 'itemShopCarIvImg'"), R.id.item_shop_car_iv_img, "field 'itemShopCarIvImg'");
    target.itemShopCarLlNum = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_shop_car_ll_num, "field 'itemShopCarLlNum'"), R.id.item_shop_car_ll_num, "field 'itemShopCarLlNum'");
    target.itemShopCarTvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_shop_car_tv_money, "field 'itemShopCarTvMoney'"), R.id.item_shop_car_tv_money, "field 'itemShopCarTvMoney'");
    target.itemShopCarTvDeliverType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_shop_car_tv_deliver_type, "field 'itemShopCarTvDeliverType'"), R.id.item_shop_car_tv_deliver_type, "field 'itemShopCarTvDeliverType'");
  }

  /**
   * Nulls all twelve fields. A field added to bind without a matching line here keeps its view
   * reference after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.itemShopCarIvSel = null;
    target.itemShopCarTvMoneyTv = null;
    target.itemShopCarTvTitle = null;
    target.itemShopCarTvNum = null;
    target.numTvReduce = null;
    target.numTvNumber = null;
    target.numTvAdd = null;
    target.itemShopCarLlNumEdt = null;
    target.itemShopCarIvImg = null;
    target.itemShopCarLlNum = null;
    target.itemShopCarTvMoney = null;
    target.itemShopCarTvDeliverType = null;
  }
}
