/*
 * Connects a MyFragment instance to the views of its inflated layout: bind looks up each required
 * view by id in source through the Finder, casts it into the matching field, and gives the sign-in
 * text, avatar and info row a debouncing click listener that forwards to onViewClicked. unbind
 * sets the same nine fields back to null, so the fragment keeps no view references once its view
 * is gone.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class MyFragment$$ViewBinder<T extends com.belvoro.xym.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup feeds both the field and the click listener, so the view is kept in the local
    // variable instead of being found twice.
    view = finder.findRequiredView(source, R.id.my_tv_sign_in, "field 'myTvSignIn' and method 'onViewClicked'");
    target.myTvSignIn = finder.castView(view, R.id.my_tv_sign_in, "field 'myTvSignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same handler, and onViewClicked tells them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_civ_img, "field 'myCivImg' and method 'onViewClicked'");
    target.myCivImg = finder.castView(view, R.id.my_civ_img, "field 'myCivImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single expression, with no local kept.
    target.myTvName = finder.castView(finder.findRequiredView(source, R.id.my_tv_name, "field 'myTvName'"), R.id.my_tv_name, "field 'myTvName'");
    view = finder.findRequiredView(source, R.id.my_ll_info, "field 'myLlInfo' and method 'onViewClicked'");
    target.myLlInfo = finder.castView(view, R.id.my_ll_info, "field 'myLlInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myLlSignIn = finder.castView(finder.findRequiredView(source, R.id.my_ll_sign_in, "field 'myLlSignIn'"), R.id.my_ll_sign_in, "field 'myLlSignIn'");
    target.myNgvClassifyNum = finder.castView(finder.findRequiredView(source, R.id.my_ngv_classify_num, "field 'myNgvClassifyNum'"), R.id.my_ngv_classify_num, "field 'myNgvClassifyNum'");
    target.myNlvInfo = finder.castView(finder.findRequiredView(source, R.id.my_nlv_info, "field 'myNlvInfo'"), R.id.my_nlv_info, "field 'myNlvInfo'");
    target.myTvLevel = finder.castView(finder.findRequiredView(source, R.id.my_tv_level, "field 'myTvLevel'"), R.id.my_tv_level, "field 'myTvLevel'");
    target.myTvYue = finder.castView(finder.findRequiredView(source, R.id.my_tv_yue, "field 'myTvYue'"), R.id.my_tv_yue, "field 'myTvYue'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the nine fields that bind assigned.
    target.myTvSignIn = null;
    target.myCivImg = null;
    target.myTvName = null;
    target.myLlInfo = null;
    target.myLlSignIn = null;
    target.myNgvClassifyNum = null;
    target.myNlvInfo = null;
    target.myTvLevel = null;
    target.myTvYue = null;
  }
}
