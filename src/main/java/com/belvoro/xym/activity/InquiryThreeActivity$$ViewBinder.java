/*
 * Binds InquiryThreeActivity's three EditText fields to their views in the bound layout and sends
 * taps on the next button to onViewClicked. unbind sets the three fields back to null.
 * InquiryThreeActivity's record callback checks one of these fields for null before it writes to
 * the views.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class InquiryThreeActivity$$ViewBinder<T extends InquiryThreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, and castView
    // fails if the view does not match the field's type.
    view = finder.findRequiredView(source, R.id.inquiry_three_et_medicine, "field 'inquiryThreeEtMedicine'");
    target.inquiryThreeEtMedicine = finder.castView(view, R.id.inquiry_three_et_medicine, "field 'inquiryThreeEtMedicine'");
    view = finder.findRequiredView(source, R.id.inquiry_three_et_allergy, "field 'inquiryThreeEtAllergy'");
    target.inquiryThreeEtAllergy = finder.castView(view, R.id.inquiry_three_et_allergy, "field 'inquiryThreeEtAllergy'");
    view = finder.findRequiredView(source, R.id.inquiry_three_et_add, "field 'inquiryThreeEtAdd'");
    target.inquiryThreeEtAdd = finder.castView(view, R.id.inquiry_three_et_add, "field 'inquiryThreeEtAdd'");
    // This layout's next button uses the id inquiry_two_btn_next. The debouncing listener ignores
    // rapid repeat taps, so a double tap does not start two saves.
    view = finder.findRequiredView(source, R.id.inquiry_two_btn_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.inquiryThreeEtMedicine = null;
    target.inquiryThreeEtAllergy = null;
    target.inquiryThreeEtAdd = null;
  }
}
