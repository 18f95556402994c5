/*
 * Connects the expert-team adapter's nine view fields to one inflated row. bind finds each id in
 * the source view and casts it to the declared field type, covering the round head image, the text
 * labels, the nested grid, the star bar and the clickable layout. unbind clears the same nine
 * fields. The adapter's convert calls ButterKnife.bind(this, ...) for every row, so this binding
 * is redone each time.
 */
package com.belvoro.xym.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class ExpertTeamAdapter$$ViewBinder<T extends ExpertTeamAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the quoted field name in the message,
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.item_expert_team_cimg_head, "field 'cimgHead'");
    target.cimgHead = finder.castView(view, R.id.item_expert_team_cimg_head, "field 'cimgHead'");
    view = finder.findRequiredView(source, R.id.item_expert_team_tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.item_expert_team_tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.item_expert_team_tv_doctor_position, "field 'tvDoctorPosition'");
    target.tvDoctorPosition = finder.castView(view, R.id.item_expert_team_tv_doctor_position, "field 'tvDoctorPosition'");
    view = finder.findRequiredView(source, R.id.item_expert_team_img_identification, "field 'imgIdentification'");
    target.imgIdentification = finder.castView(view, R.id.item_expert_team_img_identification, "field 'imgIdentification'");
    view = finder.findRequiredView(source, R.id.item_expert_team_tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.item_expert_team_tv_hospital_name, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.item_expert_team_tv_case_num, "field 'tvCaseNum'");
    target.tvCaseNum = finder.castView(view, R.id.item_expert_team_tv_case_num, "field 'tvCaseNum'");
    view = finder.findRequiredView(source, R.id.item_expert_team_ngv_project, "field 'ngvProject'");
    target.ngvProject = finder.castView(view, R.id.item_expert_team_ngv_project, "field 'ngvProject'");
    view = finder.findRequiredView(source, R.id.item_expert_team_ll_score, "field 'llScore'");
    target.llScore = finder.castView(view, R.id.item_expert_team_ll_score, "field 'llScore'");
    view = finder.findRequiredView(source, R.id.item_expert_team_ll_click, "field 'llClick'");
    target.llClick = finder.castView(view, R.id.item_expert_team_ll_click, "field 'llClick'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all nine fields releases the adapter's references to the last row's views.
    target.cimgHead = null;
    target.tvDoctorName = null;
    target.tvDoctorPosition = null;
    target.imgIdentification = null;
    target.tvHospitalName = null;
    target.tvCaseNum = null;
    target.ngvProject = null;
    target.llScore = null;
    target.llClick = null;
  }
}
