/*
 * Copies the views of InquiryOneActivity's layout into its four fields and routes the next
 * button's clicks to onViewClicked. bind runs from ButterKnife.bind and unbind from
 * ButterKnife.unbind.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class InquiryOneActivity$$ViewBinder<T extends InquiryOneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by its resource ID in source. findRequiredView fails with the quoted
   * description if the ID is absent, and castView fails if the view is not of the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.inquiryOneRg = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.inquiry_one_rg,
        "field 'inquiryOneRg'"), R.id.inquiry_one_rg, "field 'inquiryOneRg'");
    target.inquiryOneFlImmprove = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source,
        R.id.inquiry_one_fl_immprove, "field 'inquiryOneFlImmprove'"), R.id.inquiry_one_fl_immprove,
        "field 'inquiryOneFlImmprove'");
    target.inquiryOneFlJingli = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source,
        R.id.inquiry_one_fl_jingli, "field 'inquiryOneFlJingli'"), R.id.inquiry_one_fl_jingli,
        "field 'inquiryOneFlJingli'");
    target.inquiyOneLlJingli = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
        R.id.inquiy_one_ll_jingli, "field 'inquiyOneLlJingli'"), R.id.inquiy_one_ll_jingli,
        "field 'inquiyOneLlJingli'");
    ((View) finder.findRequiredView(source, R.id.inquiry_one_btn_next, "method 'onViewClicked'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      // The debouncing listener drops a repeat click that arrives before the first has been
      // handled, so one double tap does not submit twice.
      @Override public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the four view fields are cleared; the button keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.inquiryOneRg = null;
    target.inquiryOneFlImmprove = null;
    target.inquiryOneFlJingli = null;
    target.inquiyOneLlJingli = null;
  }
}
