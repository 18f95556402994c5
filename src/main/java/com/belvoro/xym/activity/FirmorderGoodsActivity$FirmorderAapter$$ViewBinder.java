/*
 * Fills the fields of the adapter instance passed as target with the views of one list row. The
 * adapter itself holds the fields, so each bind call overwrites all twenty-two of them with the
 * views found in source. After any call, they point at the row bound most recently. Each id is
 * looked up as required and cast to its field's type, so a row layout that lacks one of them fails
 * here. unbind clears the same twenty-two fields; no listeners are attached or removed.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class FirmorderGoodsActivity$FirmorderAapter$$ViewBinder<T extends FirmorderGoodsActivity.FirmorderAapter> implements ButterKnife.ViewBinder<T> {
    /**
     * The adapter's convert calls this for every row before it reads any field. All twenty-two
     * assignments must finish first, or convert would write into views of an earlier row.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field's declared type decides what castView returns. If a row layout uses this id
        // for some other view class, the cast fails and the message carries the field name.
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_iv_img, "field 'itemFirmorderGoodsIvImg'");
        target.itemFirmorderGoodsIvImg = finder.castView(view, R.id.item_firmorder_goods_iv_img, "field 'itemFirmorderGoodsIvImg'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_tv_title, "field 'itemFirmorderGoodsTvTitle'");
        target.itemFirmorderGoodsTvTitle = finder.castView(view, R.id.item_firmorder_goods_tv_title, "field 'itemFirmorderGoodsTvTitle'");
        // The id keeps its mixed case and must match the layout resource exactly as written.
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_tv_sendType, "field 'itemFirmorderGoodsTvSendType'");
        target.itemFirmorderGoodsTvSendType = finder.castView(view, R.id.item_firmorder_goods_tv_sendType, "field 'itemFirmorderGoodsTvSendType'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_ll_send, "field 'itemFirmorderGoodsLlSend'");
        target.itemFirmorderGoodsLlSend = finder.castView(view, R.id.item_firmorder_goods_ll_send, "field 'itemFirmorderGoodsLlSend'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_tv_price, "field 'itemFirmorderGoodsTvPrice'");
        target.itemFirmorderGoodsTvPrice = finder.castView(view, R.id.item_firmorder_goods_tv_price, "field 'itemFirmorderGoodsTvPrice'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_tv_count, "field 'itemFirmorderGoodsTvCount'");
        target.itemFirmorderGoodsTvCount = finder.castView(view, R.id.item_firmorder_goods_tv_count, "field 'itemFirmorderGoodsTvCount'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_tv_coupon, "field 'itemFirmorderGoodsTvCoupon'");
        target.itemFirmorderGoodsTvCoupon = finder.castView(view, R.id.item_firmorder_goods_tv_coupon, "field 'itemFirmorderGoodsTvCoupon'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_rl_coupon, "field 'itemFirmorderGoodsRlCoupon'");
        target.itemFirmorderGoodsRlCoupon = finder.castView(view, R.id.item_firmorder_goods_rl_coupon, "field 'itemFirmorderGoodsRlCoupon'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_tv_integral, "field 'itemFirmorderGoodsTvIntegral'");
        target.itemFirmorderGoodsTvIntegral = finder.castView(view, R.id.item_firmorder_goods_tv_integral, "field 'itemFirmorderGoodsTvIntegral'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_rl_integral, "field 'itemFirmorderGoodsRlIntegral'");
        target.itemFirmorderGoodsRlIntegral = finder.castView(view, R.id.item_firmorder_goods_rl_integral, "field 'itemFirmorderGoodsRlIntegral'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_tv_card, "field 'itemFirmorderGoodsTvCard'");
        target.itemFirmorderGoodsTvCard = finder.castView(view, R.id.item_firmorder_goods_tv_card, "field 'itemFirmorderGoodsTvCard'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_rl_card, "field 'itemFirmorderGoodsRlCard'");
        target.itemFirmorderGoodsRlCard = finder.castView(view, R.id.item_firmorder_goods_rl_card, "field 'itemFirmorderGoodsRlCard'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_tv_discount, "field 'itemFirmorderGoodsTvDiscount'");
        target.itemFirmorderGoodsTvDiscount = finder.castView(view, R.id.item_firmorder_goods_tv_discount, "field 'itemFirmorderGoodsTvDiscount'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_rl_discount, "field 'itemFirmorderGoodsRlDiscount'");
        target.itemFirmorderGoodsRlDiscount = finder.castView(view, R.id.item_firmorder_goods_rl_discount, "field 'itemFirmorderGoodsRlDiscount'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_tv_stages, "field 'itemFirmorderGoodsTvStages'");
        target.itemFirmorderGoodsTvStages = finder.castView(view, R.id.item_firmorder_goods_tv_stages, "field 'itemFirmorderGoodsTvStages'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_rl_stages, "field 'itemFirmorderGoodsRlStages'");
        target.itemFirmorderGoodsRlStages = finder.castView(view, R.id.item_firmorder_goods_rl_stages, "field 'itemFirmorderGoodsRlStages'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_tv_order, "field 'itemFirmorderGoodsTvOrder'");
        target.itemFirmorderGoodsTvOrder = finder.castView(view, R.id.item_firmorder_goods_tv_order, "field 'itemFirmorderGoodsTvOrder'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_rl_order, "field 'itemFirmorderGoodsRlOrder'");
        target.itemFirmorderGoodsRlOrder = finder.castView(view, R.id.item_firmorder_goods_rl_order, "field 'itemFirmorderGoodsRlOrder'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_tv_arrive, "field 'itemFirmorderGoodsTvArrive'");
        target.itemFirmorderGoodsTvArrive = finder.castView(view, R.id.item_firmorder_goods_tv_arrive, "field 'itemFirmorderGoodsTvArrive'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_rl_arrive, "field 'itemFirmorderGoodsRlArrive'");
        target.itemFirmorderGoodsRlArrive = finder.castView(view, R.id.item_firmorder_goods_rl_arrive, "field 'itemFirmorderGoodsRlArrive'");
        // The text id is spelled xioaji while its row container below uses xiaoji. Each must match
        // its own layout id as written.
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_tv_xioaji, "field 'itemFirmorderGoodsTvXioaji'");
        target.itemFirmorderGoodsTvXioaji = finder.castView(view, R.id.item_firmorder_goods_tv_xioaji, "field 'itemFirmorderGoodsTvXioaji'");
        view = finder.findRequiredView(source, R.id.item_firmorder_goods_rl_xiaoji, "field 'itemFirmorderGoodsRlXiaoji'");
        target.itemFirmorderGoodsRlXiaoji = finder.castView(view, R.id.item_firmorder_goods_rl_xiaoji, "field 'itemFirmorderGoodsRlXiaoji'");
    }

    /**
     * Clears the references so the adapter no longer holds the last bound row's views. Nothing
     * else was attached in bind, so nothing else is undone here.
     */
    @Override
    public void unbind(T target) {
        target.itemFirmorderGoodsIvImg = null;
        target.itemFirmorderGoodsTvTitle = null;
        target.itemFirmorderGoodsTvSendType = null;
        target.itemFirmorderGoodsLlSend = null;
        target.itemFirmorderGoodsTvPrice = null;
        target.itemFirmorderGoodsTvCount = null;
        target.itemFirmorderGoodsTvCoupon = null;
        target.itemFirmorderGoodsRlCoupon = null;
        target.itemFirmorderGoodsTvIntegral = null;
        target.itemFirmorderGoodsRlIntegral = null;
        target.itemFirmorderGoodsTvCard = null;
        target.itemFirmorderGoodsRlCard = null;
        target.itemFirmorderGoodsTvDiscount = null;
        target.itemFirmorderGoodsRlDiscount = null;
        target.itemFirmorderGoodsTvStages = null;
        target.itemFirmorderGoodsRlStages = null;
        target.itemFirmorderGoodsTvOrder = null;
        target.itemFirmorderGoodsRlOrder = null;
        target.itemFirmorderGoodsTvArrive = null;
        target.itemFirmorderGoodsRlArrive = null;
        target.itemFirmorderGoodsTvXioaji = null;
        target.itemFirmorderGoodsRlXiaoji = null;
    }
}
