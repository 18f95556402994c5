/*
 * Copies views from an inflated layout into the twelve annotated view fields of the order-detail
 * screen, and clears them again. bind looks up each id in the source through the finder, casts the
 * found view to the field's declared type and stores it on the target. unbind sets the same twelve
 * fields back to null. bind must run after the layout holding these ids is in place, which the
 * activity does right after setting its content view; the fields hold views only until unbind.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.NestingListView;

/**
 * The type parameter lets one binder fill any subclass of the order-detail activity, since it only
 * touches fields declared on that activity.
 */
public class MyOrderDetailCommodityActivity$$ViewBinder<T extends com.belvoro.xym.activity.MyOrderDetailCommodityActivity> implements ButterKnife.ViewBinder<T> {
    public MyOrderDetailCommodityActivity$$ViewBinder() {
    }

    /**
     * Each assignment is a required lookup: if the id is absent from the source, ButterKnife's
     * findRequiredView throws instead of leaving the field null, and the quoted field description
     * is the text used in that error. The casts then force the found view into the field's type,
     * so a layout using an incompatible widget class for one of these ids fails during bind rather
     * than later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.orderDetailCommodityTvNamePhone = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.order_detail_commodity_tv_name_phone, "field 'orderDetailCommodityTvNamePhone'"), R.id.order_detail_commodity_tv_name_phone, "field 'orderDetailCommodityTvNamePhone'"));
        target.orderDetailCommodityTvAddress = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.order_detail_commodity_tv_address, "field 'orderDetailCommodityTvAddress'"), R.id.order_detail_commodity_tv_address, "field 'orderDetailCommodityTvAddress'"));
        target.orderDetailCommodityNlv = (NestingListView)((NestingListView)finder.castView((View)finder.findRequiredView(source, R.id.order_detail_commodity_nlv, "field 'orderDetailCommodityNlv'"), R.id.order_detail_commodity_nlv, "field 'orderDetailCommodityNlv'"));
        target.orderDetailCommodityTvPrice = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.order_detail_commodity_tv_price, "field 'orderDetailCommodityTvPrice'"), R.id.order_detail_commodity_tv_price, "field 'orderDetailCommodityTvPrice'"));
        target.orderDetailCommodityTvNum = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.order_detail_commodity_tv_num, "field 'orderDetailCommodityTvNum'"), R.id.order_detail_commodity_tv_num, "field 'orderDetailCommodityTvNum'"));
        target.orderDetailCommodityTvOrderNum = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.order_detail_commodity_tv_order_num, "field 'orderDetailCommodityTvOrderNum'"), R.id.order_detail_commodity_tv_order_num, "field 'orderDetailCommodityTvOrderNum'"));
        target.orderDetailCommodityTvTime = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.order_detail_commodity_tv_time, "field 'orderDetailCommodityTvTime'"), R.id.order_detail_commodity_tv_time, "field 'orderDetailCommodityTvTime'"));
        target.orderDetailCommodityTvBtn1 = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.order_detail_commodity_tv_btn1, "field 'orderDetailCommodityTvBtn1'"), R.id.order_detail_commodity_tv_btn1, "field 'orderDetailCommodityTvBtn1'"));
        target.orderDetailCommodityTvBtn2 = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.order_detail_commodity_tv_btn2, "field 'orderDetailCommodityTvBtn2'"), R.id.order_detail_commodity_tv_btn2, "field 'orderDetailCommodityTvBtn2'"));
        target.orderDetailCommodityRlBottom = (RelativeLayout)((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.order_detail_commodity_rl_bottom, "field 'orderDetailCommodityRlBottom'"), R.id.order_detail_commodity_rl_bottom, "field 'orderDetailCommodityRlBottom'"));
        target.orderDetailCommoditySv = (ScrollView)((ScrollView)finder.castView((View)finder.findRequiredView(source, R.id.order_detail_commodity_sv, "field 'orderDetailCommoditySv'"), R.id.order_detail_commodity_sv, "field 'orderDetailCommoditySv'"));
        // The address block is bound like the rest even though the activity later hides it for
        // some send types; setting GONE keeps the view in the hierarchy, so this lookup still
        // succeeds.
        target.orderDetailCommodityLlAddress = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.order_detail_commodity_ll_address, "field 'orderDetailCommodityLlAddress'"), R.id.order_detail_commodity_ll_address, "field 'orderDetailCommodityLlAddress'"));
    }

    /**
     * Clears exactly the fields bind filled, dropping the activity's references to its views; code
     * reading these fields after unbind sees null.
     */
    @Override
    public void unbind(T target) {
        target.orderDetailCommodityTvNamePhone = null;
        target.orderDetailCommodityTvAddress = null;
        target.orderDetailCommodityNlv = null;
        target.orderDetailCommodityTvPrice = null;
        target.orderDetailCommodityTvNum = null;
        target.orderDetailCommodityTvOrderNum = null;
        target.orderDetailCommodityTvTime = null;
        target.orderDetailCommodityTvBtn1 = null;
        target.orderDetailCommodityTvBtn2 = null;
        target.orderDetailCommodityRlBottom = null;
        target.orderDetailCommoditySv = null;
        target.orderDetailCommodityLlAddress = null;
    }
}
