/*
 * Binds the voucher_center_plv view into the fragment's voucherCenterPlv field, and clears that
 * field on unbind.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class VoucherCenterFragment$$ViewBinder<T extends com.belvoro.xym.fragment.VoucherCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so a layout without this id fails here instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.voucher_center_plv, "field 'voucherCenterPlv'");
    target.voucherCenterPlv = (PullToRefreshListView) finder.castView(view, R.id.voucher_center_plv, "field 'voucherCenterPlv'");
  }

  @Override
  public void unbind(T target) {
    target.voucherCenterPlv = null;
  }
}
