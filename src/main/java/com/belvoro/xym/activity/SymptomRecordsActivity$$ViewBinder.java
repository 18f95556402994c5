/*
 * Wires SymptomRecordsActivity's three RadioGroup fields and its commit button to views found in
 * the source, and clears those fields again on unbind. bind must run before the activity touches
 * the groups. Every lookup is required, so a missing id or a view of the wrong type fails with the
 * quoted field or method name in the message.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class SymptomRecordsActivity$$ViewBinder<T extends SymptomRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.symptomrecords_rg_zzd, "field 'symptomrecordsRgZzd'");
    target.symptomrecordsRgZzd = (RadioGroup) finder.castView(view, R.id.symptomrecords_rg_zzd, "field 'symptomrecordsRgZzd'");
    view = finder.findRequiredView(source, R.id.symptomrecords_rg_ttg, "field 'symptomrecordsRgTtg'");
    target.symptomrecordsRgTtg = (RadioGroup) finder.castView(view, R.id.symptomrecords_rg_ttg, "field 'symptomrecordsRgTtg'");
    view = finder.findRequiredView(source, R.id.symptomrecords_rg_bhd, "field 'symptomrecordsRgBhd'");
    target.symptomrecordsRgBhd = (RadioGroup) finder.castView(view, R.id.symptomrecords_rg_bhd, "field 'symptomrecordsRgBhd'");
    view = finder.findRequiredView(source, R.id.symptomrecords_btn_commit, "method 'onViewClicked'");
    // The commit button gets a debouncing listener, so rapid repeated taps are dropped instead of
    // each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the three group fields are nulled here; the click listener stays attached to the button
   * view.
   */
  @Override
  public void unbind(T target) {
    target.symptomrecordsRgZzd = null;
    target.symptomrecordsRgTtg = null;
    target.symptomrecordsRgBhd = null;
  }
}
