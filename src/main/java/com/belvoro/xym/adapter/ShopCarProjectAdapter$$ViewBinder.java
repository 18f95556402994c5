/*
 * Binds the shop-car adapter's twelve view fields to the views of the row passed as source. bind
 * looks up each view by id and casts it to the field's type, storing it on the target, and unbind
 * clears every one of those fields to null. The adapter's convert triggers bind once per row it
 * draws, so the fields always point at the most recently bound row.
 */
package com.belvoro.xym.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.RoundRectImageView;

public class ShopCarProjectAdapter$$ViewBinder<T extends ShopCarProjectAdapter> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups follow the same id-then-cast pattern for every field. The text argument only
        // names the field in failure messages.
        view = finder.findRequiredView(source, R.id.item_shop_car_iv_sel, "field 'itemShopCarIvSel'");
        target.itemShopCarIvSel = (ImageView) finder.castView(view, R.id.item_shop_car_iv_sel, "field 'itemShopCarIvSel'");
        view = finder.findRequiredView(source, R.id.item_shop_car_tv_money_tv, "field 'itemShopCarTvMoneyTv'");
        target.itemShopCarTvMoneyTv = (TextView) finder.castView(view, R.id.item_shop_car_tv_money_tv, "field 'itemShopCarTvMoneyTv'");
        view = finder.findRequiredView(source, R.id.item_shop_car_tv_title, "field 'itemShopCarTvTitle'");
        target.itemShopCarTvTitle = (TextView) finder.castView(view, R.id.item_shop_car_tv_title, "field 'itemShopCarTvTitle'");
        view = finder.findRequiredView(source, R.id.item_shop_car_tv_num, "field 'itemShopCarTvNum'");
        target.itemShopCarTvNum = (TextView) finder.castView(view, R.id.item_shop_car_tv_num, "field 'itemShopCarTvNum'");
        view = finder.findRequiredView(source, R.id.num_tv_reduce, "field 'numTvReduce'");
        target.numTvReduce = (TextView) finder.castView(view, R.id.num_tv_reduce, "field 'numTvReduce'");
        view = finder.findRequiredView(source, R.id.num_tv_number, "field 'numTvNumber'");
        target.numTvNumber = (TextView) finder.castView(view, R.id.num_tv_number, "field 'numTvNumber'");
        view = finder.findRequiredView(source, R.id.num_tv_add, "field 'numTvAdd'");
        target.numTvAdd = (TextView) finder.castView(view, R.id.num_tv_add, "field 'numTvAdd'");
        view = finder.findRequiredView(source, R.id.item_shop_car_ll_num_edt, "field 'itemShopCarLlNumEdt'");
        target.itemShopCarLlNumEdt = (LinearLayout) finder.castView(view, R.id.item_shop_car_ll_num_edt, "field 'itemShopCarLlNumEdt'");
        view = finder.findRequiredView(source, R.id.item_shop_car_iv_img, "field 'itemShopCarIvImg'");
        // The product image needs the project's RoundRectImageView, so the view with this id must
        // be of that class for the cast to succeed.
        target.itemShopCarIvImg = (RoundRectImageView) finder.castView(view, R.id.item_shop_car_iv_img, "field 'itemShopCarIvImg'");
        view = finder.findRequiredView(source, R.id.item_shop_car_ll_num, "field 'itemShopCarLlNum'");
        target.itemShopCarLlNum = (LinearLayout) finder.castView(view, R.id.item_shop_car_ll_num, "field 'itemShopCarLlNum'");
        view = finder.findRequiredView(source, R.id.item_shop_car_tv_money, "field 'itemShopCarTvMoney'");
        target.itemShopCarTvMoney = (TextView) finder.castView(view, R.id.item_shop_car_tv_money, "field 'itemShopCarTvMoney'");
        view = finder.findRequiredView(source, R.id.item_shop_car_tv_deliver_type, "field 'itemShopCarTvDeliverType'");
        target.itemShopCarTvDeliverType = (TextView) finder.castView(view, R.id.item_shop_car_tv_deliver_type, "field 'itemShopCarTvDeliverType'");
    }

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
