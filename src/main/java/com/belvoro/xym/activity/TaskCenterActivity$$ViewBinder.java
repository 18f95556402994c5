/*
 * Binds the six views of the task-center screen onto the activity. For each one it finds the view
 * in the source by resource id, casts it to the field's type and stores it on the target. unbind
 * later sets the same six fields back to null.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.NestingListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskCenterActivity$$ViewBinder<T extends com.belvoro.xym.activity.TaskCenterActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView stops with an error if the id is not found in the source. The quoted
		// field name is the label used in that error message.
		view = finder.findRequiredView(source, R.id.task_center_tv_score, "field 'TvScore'");
		target.TvScore = finder.castView(view, R.id.task_center_tv_score, "field 'TvScore'");
		view = finder.findRequiredView(source, R.id.my_civ_img, "field 'myCivImg'");
		target.myCivImg = finder.castView(view, R.id.my_civ_img, "field 'myCivImg'");
		view = finder.findRequiredView(source, R.id.my_tv_name, "field 'myTvName'");
		target.myTvName = finder.castView(view, R.id.my_tv_name, "field 'myTvName'");
		view = finder.findRequiredView(source, R.id.my_tv_level, "field 'myTvLevel'");
		target.myTvLevel = finder.castView(view, R.id.my_tv_level, "field 'myTvLevel'");
		view = finder.findRequiredView(source, R.id.task_center_lv, "field 'taskCenterLv'");
		target.taskCenterLv = finder.castView(view, R.id.task_center_lv, "field 'taskCenterLv'");
		view = finder.findRequiredView(source, R.id.task_center_sv, "field 'sv'");
		target.sv = finder.castView(view, R.id.task_center_sv, "field 'sv'");
	}

	/**
	 * Only the field references are cleared here. No listeners were attached in bind, so there is
	 * nothing else to detach.
	 */
	@Override public void unbind(T target) {
		target.TvScore = null;
		target.myCivImg = null;
		target.myTvName = null;
		target.myTvLevel = null;
		target.taskCenterLv = null;
		target.sv = null;
	}
}
