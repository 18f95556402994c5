/*
 * Connects ExpertTeamHPActivity to the views of its layout and routes three of those views' clicks
 * to the activity. bind looks each view up by id in source, casts it to the type of the matching
 * field and stores it on the target. It also attaches listeners that forward taps to
 * onViewClicked. unbind clears the twelve stored fields and leaves the click listeners on the
 * views. bind must run after the layout is in place, which the activity ensures by calling
 * ButterKnife.bind right after setting its content view.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class ExpertTeamHPActivity$$ViewBinder<T extends ExpertTeamHPActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for each of the three views that need a click listener, so each
    // listener attaches to the view most recently looked up.
    View view;
    // The attention image is both stored in a field and made clickable, so a single lookup serves
    // both. The description string names the field and the method that would be affected if the id
    // were absent.
    view = finder.findRequiredView(source, R.id.expert_team_hp_img_attention, "field 'expertTeamHpImgAttention' and method 'onViewClicked'");
    target.expertTeamHpImgAttention = finder.castView(view, R.id.expert_team_hp_img_attention, "field 'expertTeamHpImgAttention'");
    // The debouncing listener collapses a burst of rapid taps, so onViewClicked runs once rather
    // than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these lines looks up a required view and casts it to the declared field type in one
    // step, because no listener is needed on these views.
    target.expertTeamHpCivImg = finder.castView(finder.findRequiredView(source, R.id.expert_team_hp_civ_img, "field 'expertTeamHpCivImg'"), R.id.expert_team_hp_civ_img, "field 'expertTeamHpCivImg'");
    target.tvDoctorName = finder.castView(finder.findRequiredView(source, R.id.expert_team_hp_tv_doctor_name, "field 'tvDoctorName'"), R.id.expert_team_hp_tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorPosition = finder.castView(finder.findRequiredView(source, R.id.expert_team_hp_tv_doctor_position, "field 'tvDoctorPosition'"), R.id.expert_team_hp_tv_doctor_position, "field 'tvDoctorPosition'");
    target.tvYear = finder.castView(finder.findRequiredView(source, R.id.expert_team_hp_tv_year, "field 'tvYear'"), R.id.expert_team_hp_tv_year, "field 'tvYear'");
    target.llLevel = finder.castView(finder.findRequiredView(source, R.id.expert_team_hp_ll_level, "field 'llLevel'"), R.id.expert_team_hp_ll_level, "field 'llLevel'");
    target.tvCaseNum = finder.castView(finder.findRequiredView(source, R.id.expert_team_hp_tv_comment_num, "field 'tvCaseNum'"), R.id.expert_team_hp_tv_comment_num, "field 'tvCaseNum'");
    target.tvEffectScore = finder.castView(finder.findRequiredView(source, R.id.expert_team_hp_tv_effect_score, "field 'tvEffectScore'"), R.id.expert_team_hp_tv_effect_score, "field 'tvEffectScore'");
    target.tvMajorScore = finder.castView(finder.findRequiredView(source, R.id.expert_team_hp_tv_major_score, "field 'tvMajorScore'"), R.id.expert_team_hp_tv_major_score, "field 'tvMajorScore'");
    target.tvServiceScore = finder.castView(finder.findRequiredView(source, R.id.expert_team_hp_tv_service_score, "field 'tvServiceScore'"), R.id.expert_team_hp_tv_service_score, "field 'tvServiceScore'");
    target.ngvZero = finder.castView(finder.findRequiredView(source, R.id.expert_team_hp_ngv_zero, "field 'ngvZero'"), R.id.expert_team_hp_ngv_zero, "field 'ngvZero'");
    target.expertTeamHpPsv = finder.castView(finder.findRequiredView(source, R.id.expert_team_hp_psv, "field 'expertTeamHpPsv'"), R.id.expert_team_hp_psv, "field 'expertTeamHpPsv'");
    // The introduction and honor rows are looked up only to attach listeners and are never stored
    // in fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.expert_team_hp_ll_doctor_introduce, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.expert_team_hp_ll_doctor_honor, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields set in bind are nulled, which drops the target's references to its views. The
   * listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.expertTeamHpImgAttention = null;
    target.expertTeamHpCivImg = null;
    target.tvDoctorName = null;
    target.tvDoctorPosition = null;
    target.tvYear = null;
    target.llLevel = null;
    target.tvCaseNum = null;
    target.tvEffectScore = null;
    target.tvMajorScore = null;
    target.tvServiceScore = null;
    target.ngvZero = null;
    target.expertTeamHpPsv = null;
  }
}
