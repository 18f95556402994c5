/*
 * Connects OperationCaseFragment to its layout: bind finds the view with id operation_case_nlv in
 * the given source, casts it to PullToRefreshListView and stores it in operationCaseNlv, and
 * unbind sets that field back to null.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class OperationCaseFragment$$ViewBinder<T extends OperationCaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.operation_case_nlv, "field 'operationCaseNlv'");
    target.operationCaseNlv = (PullToRefreshListView) finder.castView(view, R.id.operation_case_nlv, "field 'operationCaseNlv'");
  }

  @Override
  public void unbind(T target) {
    target.operationCaseNlv = null;
  }
}
