/*
 * Connects the withdrawal screen's views to the activity. bind looks up each of twenty view ids in
 * the source, casts each view to its matching field's type and stores it on the target. It also
 * gives the three option rows and the confirm view a debounced click listener, and each listener
 * forwards to the target's single onViewClicked handler. unbind clears the same twenty fields. The
 * target's fields cannot be private, because this class assigns them directly from the same
 * package.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

/**
 * T may be the activity itself or any subclass of it, so a subclass's inherited fields are filled
 * the same way.
 */
public class WhithdrawActivity$$ViewBinder<T extends WhithdrawActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws an exception naming the quoted field when the
   * id is not in the source, so a layout missing any of these ids stops binding there. castView
   * then casts the view to the field's declared type. The local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.withdraw_tv1, "field 'withdrawTv1'");
    target.withdrawTv1 = finder.castView(view, R.id.withdraw_tv1, "field 'withdrawTv1'");
    view = finder.findRequiredView(source, R.id.withdraw_et_money, "field 'withdrawEtMoney'");
    target.withdrawEtMoney = finder.castView(view, R.id.withdraw_et_money, "field 'withdrawEtMoney'");
    view = finder.findRequiredView(source, R.id.withdraw_tv2, "field 'withdrawTv2'");
    target.withdrawTv2 = finder.castView(view, R.id.withdraw_tv2, "field 'withdrawTv2'");
    view = finder.findRequiredView(source, R.id.withdrawals_iv_weixin, "field 'withdrawalsIvWeixin'");
    target.withdrawalsIvWeixin = finder.castView(view, R.id.withdrawals_iv_weixin, "field 'withdrawalsIvWeixin'");
    // The description names both the field and onViewClicked because this view also gets a click
    // listener below, so a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.withdrawals_ll_weixin, "field 'withdrawalsLlWeixin' and method 'onViewClicked'");
    target.withdrawalsLlWeixin = finder.castView(view, R.id.withdrawals_ll_weixin, "field 'withdrawalsLlWeixin'");
    // DebouncingOnClickListener filters out rapid repeat taps, so a fast double tap on a row or on
    // the confirm view does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // The clicked view is passed on unchanged, and onViewClicked tells the four sources apart
        // by its id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.withdrawals_iv_zhifubao, "field 'withdrawalsIvZhifubao'");
    target.withdrawalsIvZhifubao = finder.castView(view, R.id.withdrawals_iv_zhifubao, "field 'withdrawalsIvZhifubao'");
    view = finder.findRequiredView(source, R.id.withdrawals_ll_zhifubao, "field 'withdrawalsLlZhifubao' and method 'onViewClicked'");
    target.withdrawalsLlZhifubao = finder.castView(view, R.id.withdrawals_ll_zhifubao, "field 'withdrawalsLlZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.withdrawals_iv_yinhangka, "field 'withdrawalsIvYinhangka'");
    target.withdrawalsIvYinhangka = finder.castView(view, R.id.withdrawals_iv_yinhangka, "field 'withdrawalsIvYinhangka'");
    view = finder.findRequiredView(source, R.id.withdrawals_ll_yinhangka, "field 'withdrawalsLlYinhangka' and method 'onViewClicked'");
    target.withdrawalsLlYinhangka = finder.castView(view, R.id.withdrawals_ll_yinhangka, "field 'withdrawalsLlYinhangka'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_et_name, "field 'withdrawEtName'");
    target.withdrawEtName = finder.castView(view, R.id.withdraw_et_name, "field 'withdrawEtName'");
    view = finder.findRequiredView(source, R.id.withdraw_et_num, "field 'withdrawEtNum'");
    target.withdrawEtNum = finder.castView(view, R.id.withdraw_et_num, "field 'withdrawEtNum'");
    view = finder.findRequiredView(source, R.id.withdraw_et_hang, "field 'withdrawEtHang'");
    target.withdrawEtHang = finder.castView(view, R.id.withdraw_et_hang, "field 'withdrawEtHang'");
    view = finder.findRequiredView(source, R.id.withdraw_tv_confirm, "field 'withdrawTvConfirm' and method 'onViewClicked'");
    target.withdrawTvConfirm = finder.castView(view, R.id.withdraw_tv_confirm, "field 'withdrawTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.withdrawal_ll_yhk, "field 'withdrawalLlYhk'");
    target.withdrawalLlYhk = finder.castView(view, R.id.withdrawal_ll_yhk, "field 'withdrawalLlYhk'");
    // Binding follows the id, not the field name: withdrawal_tv_name fills withdrawTvName, and
    // just below, withdraw_ll_hang fills withdrawalLlHang.
    view = finder.findRequiredView(source, R.id.withdrawal_tv_name, "field 'withdrawTvName'");
    target.withdrawTvName = finder.castView(view, R.id.withdrawal_tv_name, "field 'withdrawTvName'");
    view = finder.findRequiredView(source, R.id.withdraw_ll_hang, "field 'withdrawalLlHang'");
    target.withdrawalLlHang = finder.castView(view, R.id.withdraw_ll_hang, "field 'withdrawalLlHang'");
    view = finder.findRequiredView(source, R.id.withdrawal_tv_account, "field 'withdrawTvAccount'");
    target.withdrawTvAccount = finder.castView(view, R.id.withdrawal_tv_account, "field 'withdrawTvAccount'");
    view = finder.findRequiredView(source, R.id.withdraw_tv_explain1, "field 'withdrawTvExplain1'");
    target.withdrawTvExplain1 = finder.castView(view, R.id.withdraw_tv_explain1, "field 'withdrawTvExplain1'");
    view = finder.findRequiredView(source, R.id.withdraw_tv_explain2, "field 'withdrawTvExplain2'");
    target.withdrawTvExplain2 = finder.castView(view, R.id.withdraw_tv_explain2, "field 'withdrawTvExplain2'");
    view = finder.findRequiredView(source, R.id.withdraw_tv_explain3, "field 'withdrawTvExplain3'");
    target.withdrawTvExplain3 = finder.castView(view, R.id.withdraw_tv_explain3, "field 'withdrawTvExplain3'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views. The click listeners set in
   * bind stay on the views, and any target code that reads these fields after this call gets null.
   */
  @Override public void unbind(T target) {
    target.withdrawTv1 = null;
    target.withdrawEtMoney = null;
    target.withdrawTv2 = null;
    target.withdrawalsIvWeixin = null;
    target.withdrawalsLlWeixin = null;
    target.withdrawalsIvZhifubao = null;
    target.withdrawalsLlZhifubao = null;
    target.withdrawalsIvYinhangka = null;
    target.withdrawalsLlYinhangka = null;
    target.withdrawEtName = null;
    target.withdrawEtNum = null;
    target.withdrawEtHang = null;
    target.withdrawTvConfirm = null;
    target.withdrawalLlYhk = null;
    target.withdrawTvName = null;
    target.withdrawalLlHang = null;
    target.withdrawTvAccount = null;
    target.withdrawTvExplain1 = null;
    target.withdrawTvExplain2 = null;
    target.withdrawTvExplain3 = null;
  }
}
