/*
 * Connects the view fields of MyOrderDetailProjectActivity to the views in its layout through the
 * ButterKnife.ViewBinder contract. bind looks up fifteen ids in the source and stores each view,
 * cast to the field's declared type, in the matching target field. unbind sets the same fifteen
 * fields back to null. The activity's onCreate calls ButterKnife.bind(this), which reaches bind,
 * so these fields hold views only after that call.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

/**
 * T is bounded by the activity type so that bind and unbind can write its package-private fields
 * directly. The binder keeps no state of its own, so one instance can serve any number of targets.
 */
public class MyOrderDetailProjectActivity$$ViewBinder<T extends com.belvoro.xym.activity.MyOrderDetailProjectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the source, so every one of these views must
   * exist in the layout set by setBaseContentView before ButterKnife.bind runs. castView then
   * converts each view to its field's type, so a mismatch between the layout widget and the field
   * type fails here rather than at first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each pair of lines finds a view and stores it
    // at once, so the order of the pairs has no effect on the result.
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_nlv, "field 'orderDetailNlv'");
    target.orderDetailNlv = finder.castView(view, R.id.order_detail_nlv, "field 'orderDetailNlv'");
    view = finder.findRequiredView(source, R.id.order_detail_project_tv_history_phone_tv, "field 'orderDetailProjectTvHistoryPhoneTv'");
    target.orderDetailProjectTvHistoryPhoneTv = finder.castView(view, R.id.order_detail_project_tv_history_phone_tv, "field 'orderDetailProjectTvHistoryPhoneTv'");
    view = finder.findRequiredView(source, R.id.order_detail_project_iv_phone, "field 'orderDetailProjectIvPhone'");
    target.orderDetailProjectIvPhone = finder.castView(view, R.id.order_detail_project_iv_phone, "field 'orderDetailProjectIvPhone'");
    view = finder.findRequiredView(source, R.id.order_detail_project_tv_btn1, "field 'orderDetailProjectTvBtn1'");
    target.orderDetailProjectTvBtn1 = finder.castView(view, R.id.order_detail_project_tv_btn1, "field 'orderDetailProjectTvBtn1'");
    view = finder.findRequiredView(source, R.id.order_detail_project_tv_btn2, "field 'orderDetailProjectTvBtn2'");
    target.orderDetailProjectTvBtn2 = finder.castView(view, R.id.order_detail_project_tv_btn2, "field 'orderDetailProjectTvBtn2'");
    view = finder.findRequiredView(source, R.id.order_detail_project_rl_bottom, "field 'orderDetailProjectRlBottom'");
    target.orderDetailProjectRlBottom = finder.castView(view, R.id.order_detail_project_rl_bottom, "field 'orderDetailProjectRlBottom'");
    view = finder.findRequiredView(source, R.id.order_detail_project_tv_history_phone, "field 'orderDetailProjectTvHistoryPhone'");
    target.orderDetailProjectTvHistoryPhone = finder.castView(view, R.id.order_detail_project_tv_history_phone, "field 'orderDetailProjectTvHistoryPhone'");
    view = finder.findRequiredView(source, R.id.order_detail_project_tv_history_address, "field 'orderDetailProjectTvHistoryAddress'");
    target.orderDetailProjectTvHistoryAddress = finder.castView(view, R.id.order_detail_project_tv_history_address, "field 'orderDetailProjectTvHistoryAddress'");
    view = finder.findRequiredView(source, R.id.order_detail_project_tv_money_deposit, "field 'orderDetailProjectTvMoneyDeposit'");
    target.orderDetailProjectTvMoneyDeposit = finder.castView(view, R.id.order_detail_project_tv_money_deposit, "field 'orderDetailProjectTvMoneyDeposit'");
    view = finder.findRequiredView(source, R.id.order_detail_project_tv_num, "field 'orderDetailProjectTvNum'");
    target.orderDetailProjectTvNum = finder.castView(view, R.id.order_detail_project_tv_num, "field 'orderDetailProjectTvNum'");
    view = finder.findRequiredView(source, R.id.order_detail_project_tv_money_come, "field 'orderDetailProjectTvMoneyCome'");
    target.orderDetailProjectTvMoneyCome = finder.castView(view, R.id.order_detail_project_tv_money_come, "field 'orderDetailProjectTvMoneyCome'");
    view = finder.findRequiredView(source, R.id.order_detail_project_tv_time, "field 'orderDetailProjectTvTime'");
    target.orderDetailProjectTvTime = finder.castView(view, R.id.order_detail_project_tv_time, "field 'orderDetailProjectTvTime'");
    view = finder.findRequiredView(source, R.id.order_detail_project_tv_order_num, "field 'orderDetailProjectTvOrderNum'");
    target.orderDetailProjectTvOrderNum = finder.castView(view, R.id.order_detail_project_tv_order_num, "field 'orderDetailProjectTvOrderNum'");
    view = finder.findRequiredView(source, R.id.order_detail_project_tv_phone, "field 'orderDetailProjectTvPhone'");
    target.orderDetailProjectTvPhone = finder.castView(view, R.id.order_detail_project_tv_phone, "field 'orderDetailProjectTvPhone'");
    view = finder.findRequiredView(source, R.id.order_detail_ll_hospital, "field 'orderDetailLlHospital'");
    target.orderDetailLlHospital = finder.castView(view, R.id.order_detail_ll_hospital, "field 'orderDetailLlHospital'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the target stops holding those views. Any
   * access to them afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.orderDetailNlv = null;
    target.orderDetailProjectTvHistoryPhoneTv = null;
    target.orderDetailProjectIvPhone = null;
    target.orderDetailProjectTvBtn1 = null;
    target.orderDetailProjectTvBtn2 = null;
    target.orderDetailProjectRlBottom = null;
    target.orderDetailProjectTvHistoryPhone = null;
    target.orderDetailProjectTvHistoryAddress = null;
    target.orderDetailProjectTvMoneyDeposit = null;
    target.orderDetailProjectTvNum = null;
    target.orderDetailProjectTvMoneyCome = null;
    target.orderDetailProjectTvTime = null;
    target.orderDetailProjectTvOrderNum = null;
    target.orderDetailProjectTvPhone = null;
    target.orderDetailLlHospital = null;
  }
}
