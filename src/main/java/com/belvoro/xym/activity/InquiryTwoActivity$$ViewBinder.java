/*
 * Binds InquiryTwoActivity's two radio groups, nesting grid view, medical-history EditText and
 * "other" LinearLayout to their views, and sends next-button clicks to onViewClicked.
 * ButterKnife.bind runs this binding in onCreate before setAdapter and setListener, which use
 * these fields. unbind sets all five fields back to null.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class InquiryTwoActivity$$ViewBinder<T extends InquiryTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the layout lacks the id or the view does
    // not match the field's type.
    view = finder.findRequiredView(source, R.id.inquiry_two_rg_way, "field 'inquiryTwoRgWay'");
    target.inquiryTwoRgWay = finder.castView(view, R.id.inquiry_two_rg_way, "field 'inquiryTwoRgWay'");
    view = finder.findRequiredView(source, R.id.inquiry_two_rg_price, "field 'inquiryTwoRgPrice'");
    target.inquiryTwoRgPrice = finder.castView(view, R.id.inquiry_two_rg_price, "field 'inquiryTwoRgPrice'");
    view = finder.findRequiredView(source, R.id.inquiry_two_gv, "field 'inquiryTwoGv'");
    target.inquiryTwoGv = finder.castView(view, R.id.inquiry_two_gv, "field 'inquiryTwoGv'");
    view = finder.findRequiredView(source, R.id.inquiry_two_et_medicalhistory, "field 'inquiryTwoEtMedicalhistory'");
    target.inquiryTwoEtMedicalhistory = finder.castView(view, R.id.inquiry_two_et_medicalhistory, "field 'inquiryTwoEtMedicalhistory'");
    view = finder.findRequiredView(source, R.id.inquiry_two_ll_other, "field 'inquiryTwoLlOther'");
    target.inquiryTwoLlOther = finder.castView(view, R.id.inquiry_two_ll_other, "field 'inquiryTwoLlOther'");
    view = finder.findRequiredView(source, R.id.inquiry_two_btn_next, "method 'onViewClicked'");
    // The debouncing listener ignores rapid repeat taps, so one double tap does not run validation
    // and the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.inquiryTwoRgWay = null;
    target.inquiryTwoRgPrice = null;
    target.inquiryTwoGv = null;
    target.inquiryTwoEtMedicalhistory = null;
    target.inquiryTwoLlOther = null;
  }
}
