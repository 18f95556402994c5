/*
 * Connects SubmitOrderActivity's view fields to the views of its inflated layout and wires up the
 * submit button. bind looks up each id under source, casts the view to the field's declared type
 * and stores it on the target. The submit view also gets a click listener that forwards to
 * onViewClicked. unbind clears the same fields, so it belongs after bind, once the target no
 * longer needs its views.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

/**
 * Implements ButterKnife's ViewBinder contract for the activity; ButterKnife.bind(activity) and
 * ButterKnife.unbind(activity) locate this class by the target's class name and call it.
 */
public class SubmitOrderActivity$$ViewBinder<T extends com.belvoro.xym.activity.SubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup: each pair of lines finds a view and then casts
        // that same view before the next lookup replaces it.
        View view;
        // findRequiredView searches only under source and raises an error quoting the description
        // string when the id is absent. A layout missing any of these ids therefore fails here,
        // during bind, rather than later through a null field.
        view = finder.findRequiredView(source, R.id.submitorder_goods_tv_name, "field 'submitorderGoodsTvName'");
        // castView converts the found view to the field's declared type. A view of an incompatible
        // class at this id fails with the same quoted description.
        target.submitorderGoodsTvName = finder.castView(view, R.id.submitorder_goods_tv_name, "field 'submitorderGoodsTvName'");
        view = finder.findRequiredView(source, R.id.submitorder_goods_tv_phone, "field 'submitorderGoodsTvPhone'");
        target.submitorderGoodsTvPhone = finder.castView(view, R.id.submitorder_goods_tv_phone, "field 'submitorderGoodsTvPhone'");
        view = finder.findRequiredView(source, R.id.submitorder_goods_tv_address, "field 'submitorderGoodsTvAddress'");
        target.submitorderGoodsTvAddress = finder.castView(view, R.id.submitorder_goods_tv_address, "field 'submitorderGoodsTvAddress'");
        view = finder.findRequiredView(source, R.id.submitorder_goods_rl_address, "field 'submitorderGoodsRlAddress'");
        target.submitorderGoodsRlAddress = finder.castView(view, R.id.submitorder_goods_rl_address, "field 'submitorderGoodsRlAddress'");
        view = finder.findRequiredView(source, R.id.submitorder_goods_nlv, "field 'submitorderGoodsNlv'");
        target.submitorderGoodsNlv = finder.castView(view, R.id.submitorder_goods_nlv, "field 'submitorderGoodsNlv'");
        view = finder.findRequiredView(source, R.id.submitorder_goods_tv, "field 'submitorderGoodsTv'");
        target.submitorderGoodsTv = finder.castView(view, R.id.submitorder_goods_tv, "field 'submitorderGoodsTv'");
        view = finder.findRequiredView(source, R.id.submitorder_goods_tv_tel, "field 'submitorderGoodsTvTel'");
        target.submitorderGoodsTvTel = finder.castView(view, R.id.submitorder_goods_tv_tel, "field 'submitorderGoodsTvTel'");
        view = finder.findRequiredView(source, R.id.submitorder_goods_tv1, "field 'submitorderGoodsTv1'");
        target.submitorderGoodsTv1 = finder.castView(view, R.id.submitorder_goods_tv1, "field 'submitorderGoodsTv1'");
        view = finder.findRequiredView(source, R.id.submitorder_projects_tv_name, "field 'submitorderProjectsTvName'");
        target.submitorderProjectsTvName = finder.castView(view, R.id.submitorder_projects_tv_name, "field 'submitorderProjectsTvName'");
        view = finder.findRequiredView(source, R.id.submitorder_goods_tv_remark, "field 'submitorderGoodsTvRemark'");
        target.submitorderGoodsTvRemark = finder.castView(view, R.id.submitorder_goods_tv_remark, "field 'submitorderGoodsTvRemark'");
        view = finder.findRequiredView(source, R.id.submitorder_goods_ll_project, "field 'submitorderGoodsLlProject'");
        target.submitorderGoodsLlProject = finder.castView(view, R.id.submitorder_goods_ll_project, "field 'submitorderGoodsLlProject'");
        view = finder.findRequiredView(source, R.id.submitorder_goods_tv_moneyname, "field 'submitorderGoodsTvMoneyname'");
        target.submitorderGoodsTvMoneyname = finder.castView(view, R.id.submitorder_goods_tv_moneyname, "field 'submitorderGoodsTvMoneyname'");
        view = finder.findRequiredView(source, R.id.submitorder_goods_tv_money, "field 'submitorderGoodsTvMoney'");
        target.submitorderGoodsTvMoney = finder.castView(view, R.id.submitorder_goods_tv_money, "field 'submitorderGoodsTvMoney'");
        view = finder.findRequiredView(source, R.id.submitorder_goods_tv_arrivename, "field 'submitorderGoodsTvArrivename'");
        target.submitorderGoodsTvArrivename = finder.castView(view, R.id.submitorder_goods_tv_arrivename, "field 'submitorderGoodsTvArrivename'");
        view = finder.findRequiredView(source, R.id.submitorder_goods_tv_arrive, "field 'submitorderGoodsTvArrive'");
        target.submitorderGoodsTvArrive = finder.castView(view, R.id.submitorder_goods_tv_arrive, "field 'submitorderGoodsTvArrive'");
        view = finder.findRequiredView(source, R.id.submitorder_goods_ll_arrive, "field 'submitorderGoodsLlArrive'");
        target.submitorderGoodsLlArrive = finder.castView(view, R.id.submitorder_goods_ll_arrive, "field 'submitorderGoodsLlArrive'");
        view = finder.findRequiredView(source, R.id.submitorder_goods_tv_integral, "field 'submitorderGoodsTvIntegral'");
        target.submitorderGoodsTvIntegral = finder.castView(view, R.id.submitorder_goods_tv_integral, "field 'submitorderGoodsTvIntegral'");
        // The description names both the field and the click method because this single view
        // serves both. A layout without it breaks the field and the click handler together.
        view = finder.findRequiredView(source, R.id.submitorder_goods_tv_submit, "field 'submitorderGoodsTvSubmit' and method 'onViewClicked'");
        target.submitorderGoodsTvSubmit = finder.castView(view, R.id.submitorder_goods_tv_submit, "field 'submitorderGoodsTvSubmit'");
        // DebouncingOnClickListener ignores a click that follows too closely on the previous one,
        // so a quick double tap reaches onViewClicked, and with it the order request, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the activity itself, so the listener calls its onViewClicked directly.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind assigned, so the activity stops holding its views after
        // unbind. The click listener set on the submit view is not removed by these lines.
        target.submitorderGoodsTvName = null;
        target.submitorderGoodsTvPhone = null;
        target.submitorderGoodsTvAddress = null;
        target.submitorderGoodsRlAddress = null;
        target.submitorderGoodsNlv = null;
        target.submitorderGoodsTv = null;
        target.submitorderGoodsTvTel = null;
        target.submitorderGoodsTv1 = null;
        target.submitorderProjectsTvName = null;
        target.submitorderGoodsTvRemark = null;
        target.submitorderGoodsLlProject = null;
        target.submitorderGoodsTvMoneyname = null;
        target.submitorderGoodsTvMoney = null;
        target.submitorderGoodsTvArrivename = null;
        target.submitorderGoodsTvArrive = null;
        target.submitorderGoodsLlArrive = null;
        target.submitorderGoodsTvIntegral = null;
        target.submitorderGoodsTvSubmit = null;
    }
}
