/*
 * Binds PreoperativeInfoActivity's grid and its project and doctor text views, and attaches a
 * debounced click listener to the finish button. findRequiredView throws if an id is missing from
 * the layout, and castView checks each view's type. unbind clears the three fields but does not
 * remove the listener.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class PreoperativeInfoActivity$$ViewBinder<T extends PreoperativeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.preoperativeinfoGv = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.preoperativeinfo_gv, "field 'preoperativeinfoGv'"), R.id.preoperativeinfo_gv, "field 'preoperativeinfoGv'");
    target.preoperativeinfoTvPj = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.preoperativeinfo_tv_pj, "field 'preoperativeinfoTvPj'"), R.id.preoperativeinfo_tv_pj, "field 'preoperativeinfoTvPj'");
    target.preoperativeinfoTvDoctor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.preoperativeinfo_tv_doctor, "field 'preoperativeinfoTvDoctor'"), R.id.preoperativeinfo_tv_doctor, "field 'preoperativeinfoTvDoctor'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.preoperativeinfo_btn_finish, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The target method takes no arguments, so the clicked view is not passed on.
          target.onViewClicked();
        }
      }
  );
  }

  /**
   * After this the fields are null, which the activity's network callback checks for.
   */
  @Override public void unbind(T target) {
    target.preoperativeinfoGv = null;
    target.preoperativeinfoTvPj = null;
    target.preoperativeinfoTvDoctor = null;
  }
}
