/*
 * Finds each of the six required views of DoctorIntroductionActivity by id, casts it to the
 * field's declared type and stores it in the field, in the same order that unbind later nulls
 * them. Each lookup passes a field description that findRequiredView reports if the id is absent
 * from the layout.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class DoctorIntroductionActivity$$ViewBinder<T extends com.belvoro.xym.activity.DoctorIntroductionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity bound with ButterKnife.bind(this), source is the activity itself, and the
   * views are searched in its content.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.doctor_introduction_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.doctor_introduction_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.doctor_introduction_tv_hold_position, "field 'tvHoldPosition'");
    target.tvHoldPosition = finder.castView(view, R.id.doctor_introduction_tv_hold_position, "field 'tvHoldPosition'");
    // This field is declared as NestingGridView, so the layout element with this id must be of
    // that type or the cast fails.
    view = finder.findRequiredView(source, R.id.doctor_introduction_ngv_good_projects, "field 'ngvGoodProjects'");
    target.ngvGoodProjects = finder.castView(view, R.id.doctor_introduction_ngv_good_projects, "field 'ngvGoodProjects'");
    view = finder.findRequiredView(source, R.id.doctor_introduction_tv_teaching_background, "field 'tvTeachingBackground'");
    target.tvTeachingBackground = finder.castView(view, R.id.doctor_introduction_tv_teaching_background, "field 'tvTeachingBackground'");
    view = finder.findRequiredView(source, R.id.doctor_introduction_tv_employment_time, "field 'tvEmploymentTime'");
    target.tvEmploymentTime = finder.castView(view, R.id.doctor_introduction_tv_employment_time, "field 'tvEmploymentTime'");
    view = finder.findRequiredView(source, R.id.doctor_introduction_tv_personal_profile, "field 'tvPersonalProfile'");
    target.tvPersonalProfile = finder.castView(view, R.id.doctor_introduction_tv_personal_profile, "field 'tvPersonalProfile'");
  }

  /**
   * Nulling the fields drops the view references; any field bound above must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvHoldPosition = null;
    target.ngvGoodProjects = null;
    target.tvTeachingBackground = null;
    target.tvEmploymentTime = null;
    target.tvPersonalProfile = null;
  }
}
