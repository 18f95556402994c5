/*
 * Connects the invite screen's views to the activity. bind looks up the code text view and the web
 * view by id, casts them and stores them in the target's fields. It also gives each of the four
 * share rows a debouncing click listener that forwards the tapped view to the target's onClick.
 * bind has to run before the activity reads either field. unbind clears only the two fields and
 * leaves the listeners attached to their views.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class InviteFriendsActivity$$ViewBinder<T extends com.belvoro.xym.activity.InviteFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.invite_friends_tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.invite_friends_tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.invite_friends_wb, "field 'inviteFriendsWb'");
    target.inviteFriendsWb = finder.castView(view, R.id.invite_friends_wb, "field 'inviteFriendsWb'");
    view = finder.findRequiredView(source, R.id.invite_friends_ll_kj, "method 'onClick'");
    // DebouncingOnClickListener drops a second click that arrives before the first one's frame has
    // finished, so one quick double tap cannot start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_friends_ll_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_friends_ll_pyq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_friends_ll_wx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two stored fields need clearing, because the click rows were never kept in fields.
    target.tvCode = null;
    target.inviteFriendsWb = null;
  }
}
