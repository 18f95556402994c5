/*
 * Connects the member-center activity's fields to its inflated layout and sends the clicks of five
 * of those views to the activity's single onViewClicked handler. bind must run after the layout is
 * set, because every lookup requires its view to exist. unbind later nulls all fourteen fields so
 * the activity stops holding view references. The ids and field names here must match the
 * annotations on MemberCenterActivity.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class MemberCenterActivity$$ViewBinder<T extends MemberCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused throughout. Each pair of lines looks up one id, then casts and stores
    // it. Where a listener follows, it attaches to that same view before the next lookup replaces
    // it.
    View view;
    // findRequiredView throws, quoting the description, if the id is absent from source. A layout
    // missing any of these ids therefore fails at bind time instead of leaving a null field for
    // later.
    view = finder.findRequiredView(source, R.id.member_center_tv_next_grade, "field 'memberCenterTvNextGrade'");
    // castView casts to the field's declared type, so a view of another type at this id fails
    // here.
    target.memberCenterTvNextGrade = finder.castView(view, R.id.member_center_tv_next_grade, "field 'memberCenterTvNextGrade'");
    view = finder.findRequiredView(source, R.id.my_civ_img, "field 'myCivImg'");
    target.myCivImg = finder.castView(view, R.id.my_civ_img, "field 'myCivImg'");
    view = finder.findRequiredView(source, R.id.my_tv_name, "field 'myTvName'");
    target.myTvName = finder.castView(view, R.id.my_tv_name, "field 'myTvName'");
    view = finder.findRequiredView(source, R.id.my_tv_level, "field 'myTvLevel'");
    target.myTvLevel = finder.castView(view, R.id.my_tv_level, "field 'myTvLevel'");
    view = finder.findRequiredView(source, R.id.member_center_ll_yue_detail, "field 'memberCenterLlYueDetail' and method 'onViewClicked'");
    target.memberCenterLlYueDetail = finder.castView(view, R.id.member_center_ll_yue_detail, "field 'memberCenterLlYueDetail'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap starts one page and not two. doClick passes the view to onViewClicked, which
    // tells the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.member_center_tv_yue, "field 'memberCenterTvYue'");
    target.memberCenterTvYue = finder.castView(view, R.id.member_center_tv_yue, "field 'memberCenterTvYue'");
    view = finder.findRequiredView(source, R.id.member_center_tv_recharge, "field 'memberCenterTvRecharge' and method 'onViewClicked'");
    target.memberCenterTvRecharge = finder.castView(view, R.id.member_center_tv_recharge, "field 'memberCenterTvRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.member_center_tv_whithdraw, "field 'memberCenterTvWhithdraw' and method 'onViewClicked'");
    target.memberCenterTvWhithdraw = finder.castView(view, R.id.member_center_tv_whithdraw, "field 'memberCenterTvWhithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.member_center_tv_not_use, "field 'memberCenterTvNotUse'");
    target.memberCenterTvNotUse = finder.castView(view, R.id.member_center_tv_not_use, "field 'memberCenterTvNotUse'");
    view = finder.findRequiredView(source, R.id.member_center_tv_not_use_detail, "field 'memberCenterTvNotUseDetail' and method 'onViewClicked'");
    target.memberCenterTvNotUseDetail = finder.castView(view, R.id.member_center_tv_not_use_detail, "field 'memberCenterTvNotUseDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.member_center_tv_used, "field 'memberCenterTvUsed'");
    target.memberCenterTvUsed = finder.castView(view, R.id.member_center_tv_used, "field 'memberCenterTvUsed'");
    view = finder.findRequiredView(source, R.id.member_center_tv_used_detail, "field 'memberCenterTvUsedDetail' and method 'onViewClicked'");
    target.memberCenterTvUsedDetail = finder.castView(view, R.id.member_center_tv_used_detail, "field 'memberCenterTvUsedDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid and the scroll view get no listener here; the activity sets the grid's adapter and
    // item listener itself.
    view = finder.findRequiredView(source, R.id.member_center_ngv_classify, "field 'memberCenterNgvClassify'");
    target.memberCenterNgvClassify = finder.castView(view, R.id.member_center_ngv_classify, "field 'memberCenterNgvClassify'");
    view = finder.findRequiredView(source, R.id.member_center_sv, "field 'memberCenterSv'");
    target.memberCenterSv = finder.castView(view, R.id.member_center_sv, "field 'memberCenterSv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the destroyed activity's views be collected. The click
    // listeners set in bind remain on the views.
    target.memberCenterTvNextGrade = null;
    target.myCivImg = null;
    target.myTvName = null;
    target.myTvLevel = null;
    target.memberCenterLlYueDetail = null;
    target.memberCenterTvYue = null;
    target.memberCenterTvRecharge = null;
    target.memberCenterTvWhithdraw = null;
    target.memberCenterTvNotUse = null;
    target.memberCenterTvNotUseDetail = null;
    target.memberCenterTvUsed = null;
    target.memberCenterTvUsedDetail = null;
    target.memberCenterNgvClassify = null;
    target.memberCenterSv = null;
  }
}
