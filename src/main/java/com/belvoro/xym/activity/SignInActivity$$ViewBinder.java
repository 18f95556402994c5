/*
 * Looks up the WebView with id sign_in_wv in the source and stores it in SignInActivity's signInWv
 * field; unbind clears that field again.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class SignInActivity$$ViewBinder<T extends com.belvoro.xym.activity.SignInActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_in_wv, "field 'signInWv'");
    target.signInWv = finder.castView(view, R.id.sign_in_wv, "field 'signInWv'");
  }

  @Override public void unbind(T target) {
    target.signInWv = null;
  }
}
