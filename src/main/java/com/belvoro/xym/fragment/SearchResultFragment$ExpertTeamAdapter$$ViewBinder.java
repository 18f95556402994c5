/*
 * Fills nine view fields of a SearchResultFragment.ExpertTeamAdapter target from a source view and
 * clears them on unbind. Every item_expert_team id is required, so the source must contain all
 * nine, and each view found is cast to its field's declared type. unbind nulls the same nine
 * fields in the same order.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class SearchResultFragment$ExpertTeamAdapter$$ViewBinder<T extends SearchResultFragment.ExpertTeamAdapter> implements ButterKnife.ViewBinder<T> {

    /**
     * A missing id or a mismatched view type throws at that line, leaving fields assigned above it
     * set and the rest untouched. The quoted field name is used only in that error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        target.cimgHead = finder.castView((View) finder.findRequiredView(source, R.id.item_expert_team_cimg_head, "field 'cimgHead'"), R.id.item_expert_team_cimg_head, "field 'cimgHead'");
        target.tvDoctorName = finder.castView((View) finder.findRequiredView(source, R.id.item_expert_team_tv_doctor_name, "field 'tvDoctorName'"), R.id.item_expert_team_tv_doctor_name, "field 'tvDoctorName'");
        target.tvDoctorPosition = finder.castView((View) finder.findRequiredView(source, R.id.item_expert_team_tv_doctor_position, "field 'tvDoctorPosition'"), R.id.item_expert_team_tv_doctor_position, "field 'tvDoctorPosition'");
        target.imgIdentification = finder.castView((View) finder.findRequiredView(source, R.id.item_expert_team_img_identification, "field 'imgIdentification'"), R.id.item_expert_team_img_identification, "field 'imgIdentification'");
        target.tvHospitalName = finder.castView((View) finder.findRequiredView(source, R.id.item_expert_team_tv_hospital_name, "field 'tvHospitalName'"), R.id.item_expert_team_tv_hospital_name, "field 'tvHospitalName'");
        target.tvCaseNum = finder.castView((View) finder.findRequiredView(source, R.id.item_expert_team_tv_case_num, "field 'tvCaseNum'"), R.id.item_expert_team_tv_case_num, "field 'tvCaseNum'");
        target.ngvProject = finder.castView((View) finder.findRequiredView(source, R.id.item_expert_team_ngv_project, "field 'ngvProject'"), R.id.item_expert_team_ngv_project, "field 'ngvProject'");
        target.llScore = finder.castView((View) finder.findRequiredView(source, R.id.item_expert_team_ll_score, "field 'llScore'"), R.id.item_expert_team_ll_score, "field 'llScore'");
        target.llClick = finder.castView((View) finder.findRequiredView(source, R.id.item_expert_team_ll_click, "field 'llClick'"), R.id.item_expert_team_ll_click, "field 'llClick'");
    }

    /**
     * Clears references only and leaves the views themselves unchanged. Keep this list in step
     * with bind so that no field still points at a view once the target is unbound.
     */
    @Override
    public void unbind(T target) {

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
