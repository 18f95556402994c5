/*
 * Attaches the layout's web view to the activity's commonWebView field on bind, failing with the
 * quoted field name if it is absent, and clears that field on unbind.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class CommonWebViewActivity$$ViewBinder<T extends com.belvoro.xym.activity.CommonWebViewActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commen_webview, "field 'commonWebView'");
    target.commonWebView = finder.castView(view, R.id.commen_webview, "field 'commonWebView'");
  }

  @Override public void unbind(T target) {
    target.commonWebView = null;
  }
}
