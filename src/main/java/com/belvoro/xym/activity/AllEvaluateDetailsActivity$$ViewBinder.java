/*
 * Connects the detail screen's avatar, member name, time, four rating texts, content and photo
 * grid to the activity's fields, and nulls them when the activity is unbound. The ids are those of
 * item_all_evaluate because the activity uses that row layout as its whole content. bind therefore
 * runs with the activity itself as source when onCreate calls ButterKnife.bind. Every lookup is
 * required: a missing id stops binding with an error that quotes the field name.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.CanDoBlankGridView;
import com.belvoro.xym.view.CircleImageView;

public class AllEvaluateDetailsActivity$$ViewBinder<T extends com.belvoro.xym.activity.AllEvaluateDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is found and then cast to the field's declared type, and the quoted field name appears
   * in any error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_all_evaluate_civ_head, "field 'itemAllEvaluateCivHead'");
    // The avatar must be a CircleImageView, the same type the list row binder expects for this id.
    target.itemAllEvaluateCivHead = (CircleImageView) finder.castView(view, R.id.item_all_evaluate_civ_head, "field 'itemAllEvaluateCivHead'");
    view = finder.findRequiredView(source, R.id.item_all_evaluate_tv_member_name, "field 'itemAllEvaluateTvMemberName'");
    target.itemAllEvaluateTvMemberName = (TextView) finder.castView(view, R.id.item_all_evaluate_tv_member_name, "field 'itemAllEvaluateTvMemberName'");
    view = finder.findRequiredView(source, R.id.item_all_evaluate_tv_time, "field 'itemAllEvaluateTvTime'");
    target.itemAllEvaluateTvTime = (TextView) finder.castView(view, R.id.item_all_evaluate_tv_time, "field 'itemAllEvaluateTvTime'");
    view = finder.findRequiredView(source, R.id.item_all_evaluate_tv_environment, "field 'itemAllEvaluateTvEnvironment'");
    target.itemAllEvaluateTvEnvironment = (TextView) finder.castView(view, R.id.item_all_evaluate_tv_environment, "field 'itemAllEvaluateTvEnvironment'");
    view = finder.findRequiredView(source, R.id.item_all_evaluate_tv_major, "field 'itemAllEvaluateTvMajor'");
    target.itemAllEvaluateTvMajor = (TextView) finder.castView(view, R.id.item_all_evaluate_tv_major, "field 'itemAllEvaluateTvMajor'");
    view = finder.findRequiredView(source, R.id.item_all_evaluate_tv_service, "field 'itemAllEvaluateTvService'");
    target.itemAllEvaluateTvService = (TextView) finder.castView(view, R.id.item_all_evaluate_tv_service, "field 'itemAllEvaluateTvService'");
    view = finder.findRequiredView(source, R.id.item_all_evaluate_tv_result, "field 'itemAllEvaluateTvResult'");
    target.itemAllEvaluateTvResult = (TextView) finder.castView(view, R.id.item_all_evaluate_tv_result, "field 'itemAllEvaluateTvResult'");
    view = finder.findRequiredView(source, R.id.item_all_evaluate_tv_content, "field 'itemAllEvaluateTvContent'");
    target.itemAllEvaluateTvContent = (TextView) finder.castView(view, R.id.item_all_evaluate_tv_content, "field 'itemAllEvaluateTvContent'");
    view = finder.findRequiredView(source, R.id.item_all_evaluate_ngv_img, "field 'itemAllEvaluateNgvImg'");
    // The photo grid must be a CanDoBlankGridView, because the activity later sets an adapter and
    // a click listener on it.
    target.itemAllEvaluateNgvImg = (CanDoBlankGridView) finder.castView(view, R.id.item_all_evaluate_ngv_img, "field 'itemAllEvaluateNgvImg'");
  }

  /**
   * Called from the activity's onDestroy through ButterKnife.unbind. Afterwards every field is
   * null, which the response callback checks before touching any view.
   */
  @Override
  public void unbind(T target) {
    target.itemAllEvaluateCivHead = null;
    target.itemAllEvaluateTvMemberName = null;
    target.itemAllEvaluateTvTime = null;
    target.itemAllEvaluateTvEnvironment = null;
    target.itemAllEvaluateTvMajor = null;
    target.itemAllEvaluateTvService = null;
    target.itemAllEvaluateTvResult = null;
    target.itemAllEvaluateTvContent = null;
    target.itemAllEvaluateNgvImg = null;
  }
}
