/*
 * Binds PostActivity's grid, content field and tag text view from the layout, and sends clicks on
 * the tag row and the release button to its onViewClicked. findRequiredView throws when an id is
 * missing from the layout, and castView checks the view's type, so a layout change surfaces here
 * at bind time. Each listener is a DebouncingOnClickListener, which drops rapid repeat taps.
 * unbind clears the three fields but does not remove the listeners.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;
import com.belvoro.xym.view.NestingGridView;

public class PostActivity$$ViewBinder<T extends PostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.postGvPic = (NestingGridView) finder.castView((View) finder.findRequiredView(source, R.id.post_gv_pic, "field 'postGvPic'"), R.id.post_gv_pic, "field 'postGvPic'");
    target.postEtContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.post_et_content, "field 'postEtContent'"), R.id.post_et_content, "field 'postEtContent'");
    target.postTvAddtag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.post_tv_addtag, "field 'postTvAddtag'"), R.id.post_tv_addtag, "field 'postTvAddtag'");
    View view;
    // Both views route to the same onViewClicked, which tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.post_rl_tag, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      }
  );
    view = (View) finder.findRequiredView(source, R.id.post_btn_release, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      }
  );
  }

  /**
   * Nulling these lets callbacks check the views for null after the screen is gone.
   */
  @Override public void unbind(T target) {
    target.postGvPic = null;
    target.postEtContent = null;
    target.postTvAddtag = null;
  }
}
