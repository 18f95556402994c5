/*
 * Looks up the seven views of an inquisition list row in a source object and stores them in the
 * matching fields of an InquisitionAdapter, then clears those fields again on unbind. The single
 * LinearLayout is the tappable see area and the rest are TextViews. bind has to run before the
 * adapter reads any of these fields, and after unbind every one of them is null until the next
 * bind.
 */
package com.belvoro.xym.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class InquisitionAdapter$$ViewBinder<T extends InquisitionAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One variable is reused for every lookup and only the cast result is kept. Each required
        // lookup passes the field name along, so a row layout lacking one of these ids is reported
        // by the field it was meant for.
        View view;
        view = finder.findRequiredView(source, R.id.item_inquisition_tv_project, "field 'tvProject'");
        target.tvProject = (TextView) finder.castView(view, R.id.item_inquisition_tv_project, "field 'tvProject'");
        view = finder.findRequiredView(source, R.id.item_inquisition_tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.item_inquisition_tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.item_inquisition_tv_describe, "field 'tvDescribe'");
        target.tvDescribe = (TextView) finder.castView(view, R.id.item_inquisition_tv_describe, "field 'tvDescribe'");
        view = finder.findRequiredView(source, R.id.item_inquisition_tv_doctor_name, "field 'tvDoctorName'");
        target.tvDoctorName = (TextView) finder.castView(view, R.id.item_inquisition_tv_doctor_name, "field 'tvDoctorName'");
        view = finder.findRequiredView(source, R.id.item_inquisition_tv_see, "field 'tvSee'");
        target.tvSee = (TextView) finder.castView(view, R.id.item_inquisition_tv_see, "field 'tvSee'");
        view = finder.findRequiredView(source, R.id.item_inquisition_ll_see, "field 'llSee'");
        target.llSee = (LinearLayout) finder.castView(view, R.id.item_inquisition_ll_see, "field 'llSee'");
        view = finder.findRequiredView(source, R.id.item_inquisition_tv_doctor_replay, "field 'tvDoctorReplay'");
        target.tvDoctorReplay = (TextView) finder.castView(view, R.id.item_inquisition_tv_doctor_replay, "field 'tvDoctorReplay'");
    }

    /**
     * Nulls all seven fields set in bind, so the adapter holds no references to the row's views
     * afterwards.
     */
    @Override
    public void unbind(T target) {
        target.tvProject = null;
        target.tvTime = null;
        target.tvDescribe = null;
        target.tvDoctorName = null;
        target.tvSee = null;
        target.llSee = null;
        target.tvDoctorReplay = null;
    }
}
