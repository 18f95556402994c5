/*
 * Connects PersonInfoActivity's fields and its click handler to the views of the inflated layout.
 * bind looks up each required id in the source, casts the view to the field's type and stores it
 * on the target. For five of the views it also installs a debounced click listener that forwards
 * to onViewClicked(View). unbind clears the same eight fields, and bind must run only after the
 * layout is set, since every lookup is required.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T so one binder serves PersonInfoActivity and any subclass of it; ButterKnife finds
 * this class by the $$ViewBinder suffix on the activity's name.
 */
public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null when the id is absent; it fails with the quoted
    // description, so a layout missing this view stops binding at once.
    view = finder.findRequiredView(source, R.id.personal_info_civ, "field 'personalInfoCiv' and method 'onViewClicked'");
    target.personalInfoCiv = finder.castView(view, R.id.personal_info_civ, "field 'personalInfoCiv'");
    // The debounced listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap opens one picker dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header row and the two edit fields are bound without listeners; only the avatar, sex,
    // age, phone and signature views react to clicks.
    view = finder.findRequiredView(source, R.id.person_info_ll_head, "field 'personInfoLlHead'");
    target.personInfoLlHead = finder.castView(view, R.id.person_info_ll_head, "field 'personInfoLlHead'");
    view = finder.findRequiredView(source, R.id.person_info_edt_nikename, "field 'personInfoEdtNikename'");
    target.personInfoEdtNikename = finder.castView(view, R.id.person_info_edt_nikename, "field 'personInfoEdtNikename'");
    view = finder.findRequiredView(source, R.id.person_info_tv_sex, "field 'personInfoTvSex' and method 'onViewClicked'");
    target.personInfoTvSex = finder.castView(view, R.id.person_info_tv_sex, "field 'personInfoTvSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_info_edt_name, "field 'personInfoEdtName'");
    target.personInfoEdtName = finder.castView(view, R.id.person_info_edt_name, "field 'personInfoEdtName'");
    view = finder.findRequiredView(source, R.id.person_info_tv_age, "field 'personInfoTvAge' and method 'onViewClicked'");
    target.personInfoTvAge = finder.castView(view, R.id.person_info_tv_age, "field 'personInfoTvAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_info_tv_phone, "field 'personInfoTvPhone' and method 'onViewClicked'");
    target.personInfoTvPhone = finder.castView(view, R.id.person_info_tv_phone, "field 'personInfoTvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_info_tv_autograph, "field 'personInfoTvAutograph' and method 'onViewClicked'");
    target.personInfoTvAutograph = finder.castView(view, R.id.person_info_tv_autograph, "field 'personInfoTvAutograph'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling each bound field lets the views be released while the activity object lives on; the
   * listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.personalInfoCiv = null;
    target.personInfoLlHead = null;
    target.personInfoEdtNikename = null;
    target.personInfoTvSex = null;
    target.personInfoEdtName = null;
    target.personInfoTvAge = null;
    target.personInfoTvPhone = null;
    target.personInfoTvAutograph = null;
  }
}
