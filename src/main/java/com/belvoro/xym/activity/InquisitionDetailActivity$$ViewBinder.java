/*
 * Connects InquisitionDetailActivity's five annotated view fields to views in its layout. bind
 * finds each required view by resource id, casts it to the field's type (a CircleImageView, two
 * TextViews, an ImageView and a WebView) and assigns it. unbind sets all five fields back to null,
 * so the activity no longer holds the views.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.CircleImageView;

public class InquisitionDetailActivity$$ViewBinder<T extends InquisitionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a missing id in the layout fails the binding instead
    // of leaving the field null. The description string names the field in that failure.
    view = finder.findRequiredView(source, R.id.inquisition_detail_cimg_head, "field 'cimgHead'");
    target.cimgHead = (CircleImageView) finder.castView(view, R.id.inquisition_detail_cimg_head, "field 'cimgHead'");
    view = finder.findRequiredView(source, R.id.inquisition_detail_tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.inquisition_detail_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.inquisition_detail_tv_level, "field 'tvLevel'");
    target.tvLevel = (TextView) finder.castView(view, R.id.inquisition_detail_tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.inquisition_detail_img_identification, "field 'imgIdentification'");
    target.imgIdentification = (ImageView) finder.castView(view, R.id.inquisition_detail_img_identification, "field 'imgIdentification'");
    view = finder.findRequiredView(source, R.id.inquisition_detail_web_inquiry_scheme, "field 'webInquiryScheme'");
    target.webInquiryScheme = (WebView) finder.castView(view, R.id.inquisition_detail_web_inquiry_scheme, "field 'webInquiryScheme'");
  }

  @Override
  public void unbind(T target) {
    target.cimgHead = null;
    target.tvName = null;
    target.tvLevel = null;
    target.imgIdentification = null;
    target.webInquiryScheme = null;
  }
}
