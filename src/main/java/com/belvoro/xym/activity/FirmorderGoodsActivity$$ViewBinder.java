/*
 * Links the order screen's layout to the fields of its target: bind finds each view by resource id
 * in the source, casts it to the field's declared type and stores it on the target. Every lookup
 * is required, so a layout that lacks one of these ids fails during bind instead of leaving a null
 * field. Two of the views are also wired to the target's onClick. unbind must come after bind; it
 * clears the eighteen view fields but leaves the click listeners on the views.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class FirmorderGoodsActivity$$ViewBinder<T extends FirmorderGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each castView passes the field name so that a type
        // mismatch between layout and field names the field in its error.
        View view;
        view = finder.findRequiredView(source, R.id.firmorder_goods_ll_add, "field 'firmorderGoodsLlAdd'");
        target.firmorderGoodsLlAdd = finder.castView(view, R.id.firmorder_goods_ll_add, "field 'firmorderGoodsLlAdd'");
        view = finder.findRequiredView(source, R.id.firmorder_goods_tv_name, "field 'firmorderGoodsTvName'");
        target.firmorderGoodsTvName = finder.castView(view, R.id.firmorder_goods_tv_name, "field 'firmorderGoodsTvName'");
        view = finder.findRequiredView(source, R.id.firmorder_goods_tv_phone, "field 'firmorderGoodsTvPhone'");
        target.firmorderGoodsTvPhone = finder.castView(view, R.id.firmorder_goods_tv_phone, "field 'firmorderGoodsTvPhone'");
        view = finder.findRequiredView(source, R.id.firmorder_goods_tv_address, "field 'firmorderGoodsTvAddress'");
        target.firmorderGoodsTvAddress = finder.castView(view, R.id.firmorder_goods_tv_address, "field 'firmorderGoodsTvAddress'");
        view = finder.findRequiredView(source, R.id.firmorder_goods_rl_address, "field 'firmorderGoodsRlAddress'");
        target.firmorderGoodsRlAddress = finder.castView(view, R.id.firmorder_goods_rl_address, "field 'firmorderGoodsRlAddress'");
        view = finder.findRequiredView(source, R.id.firmorder_goods_nlv, "field 'firmorderGoodsNlv'");
        target.firmorderGoodsNlv = finder.castView(view, R.id.firmorder_goods_nlv, "field 'firmorderGoodsNlv'");
        // The description names both the field and onClick, because this one view is both stored
        // on the target and made clickable.
        view = finder.findRequiredView(source, R.id.firmorder_goods_tv_submit, "field 'firmorderGoodsTvSubmit' and method 'onClick'");
        target.firmorderGoodsTvSubmit = finder.castView(view, R.id.firmorder_goods_tv_submit, "field 'firmorderGoodsTvSubmit'");
        // The debouncing listener drops repeated taps until it re-enables itself, so a fast double
        // tap on submit reaches onClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views share the target's single onClick, which tells them apart
                // by view id.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.firmorder_goods_ll_address, "field 'firmorderGoodsLlAddress'");
        target.firmorderGoodsLlAddress = finder.castView(view, R.id.firmorder_goods_ll_address, "field 'firmorderGoodsLlAddress'");
        view = finder.findRequiredView(source, R.id.firmorder_goods_tv_tel, "field 'firmorderGoodsTvTel'");
        target.firmorderGoodsTvTel = finder.castView(view, R.id.firmorder_goods_tv_tel, "field 'firmorderGoodsTvTel'");
        view = finder.findRequiredView(source, R.id.firmorder_projects_tv_name, "field 'firmorderProjectsTvName'");
        target.firmorderProjectsTvName = finder.castView(view, R.id.firmorder_projects_tv_name, "field 'firmorderProjectsTvName'");
        view = finder.findRequiredView(source, R.id.firmorder_goods_et_remark, "field 'firmorderGoodsEtRemark'");
        target.firmorderGoodsEtRemark = finder.castView(view, R.id.firmorder_goods_et_remark, "field 'firmorderGoodsEtRemark'");
        view = finder.findRequiredView(source, R.id.firmorder_goods_ll_project, "field 'firmorderGoodsLlProject'");
        target.firmorderGoodsLlProject = finder.castView(view, R.id.firmorder_goods_ll_project, "field 'firmorderGoodsLlProject'");
        view = finder.findRequiredView(source, R.id.firmorder_goods_tv_moneyname, "field 'firmorderGoodsTvMoneyname'");
        target.firmorderGoodsTvMoneyname = finder.castView(view, R.id.firmorder_goods_tv_moneyname, "field 'firmorderGoodsTvMoneyname'");
        view = finder.findRequiredView(source, R.id.firmorder_goods_tv_money, "field 'firmorderGoodsTvMoney'");
        target.firmorderGoodsTvMoney = finder.castView(view, R.id.firmorder_goods_tv_money, "field 'firmorderGoodsTvMoney'");
        view = finder.findRequiredView(source, R.id.firmorder_goods_tv_arrivename, "field 'firmorderGoodsTvArrivename'");
        target.firmorderGoodsTvArrivename = finder.castView(view, R.id.firmorder_goods_tv_arrivename, "field 'firmorderGoodsTvArrivename'");
        view = finder.findRequiredView(source, R.id.firmorder_goods_tv_arrive, "field 'firmorderGoodsTvArrive'");
        target.firmorderGoodsTvArrive = finder.castView(view, R.id.firmorder_goods_tv_arrive, "field 'firmorderGoodsTvArrive'");
        view = finder.findRequiredView(source, R.id.firmorder_goods_ll_arrive, "field 'firmorderGoodsLlArrive'");
        target.firmorderGoodsLlArrive = finder.castView(view, R.id.firmorder_goods_ll_arrive, "field 'firmorderGoodsLlArrive'");
        view = finder.findRequiredView(source, R.id.firmorder_goods_tv_integral, "field 'firmorderGoodsTvIntegral'");
        target.firmorderGoodsTvIntegral = finder.castView(view, R.id.firmorder_goods_tv_integral, "field 'firmorderGoodsTvIntegral'");
        // This view gets only a click listener and no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.firmorder_goods_rl, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the field references are reset. The views keep their listeners, so after this the
     * target must not read these fields.
     */
    @Override
    public void unbind(T target) {
        target.firmorderGoodsLlAdd = null;
        target.firmorderGoodsTvName = null;
        target.firmorderGoodsTvPhone = null;
        target.firmorderGoodsTvAddress = null;
        target.firmorderGoodsRlAddress = null;
        target.firmorderGoodsNlv = null;
        target.firmorderGoodsTvSubmit = null;
        target.firmorderGoodsLlAddress = null;
        target.firmorderGoodsTvTel = null;
        target.firmorderProjectsTvName = null;
        target.firmorderGoodsEtRemark = null;
        target.firmorderGoodsLlProject = null;
        target.firmorderGoodsTvMoneyname = null;
        target.firmorderGoodsTvMoney = null;
        target.firmorderGoodsTvArrivename = null;
        target.firmorderGoodsTvArrive = null;
        target.firmorderGoodsLlArrive = null;
        target.firmorderGoodsTvIntegral = null;
    }
}
