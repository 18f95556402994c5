/*
 * Binds the new-address form: three text inputs and a tappable address field are found by id and
 * stored in the activity's fields. The address field and the submit button both forward clicks to
 * the activity's single onClick(View). Any missing view makes binding fail with the quoted field
 * or method description.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class NewAddressActivity$$ViewBinder<T extends com.belvoro.xym.activity.NewAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_address_et_contacts, "field 'newAddressEtContacts'");
    target.newAddressEtContacts = finder.castView(view, R.id.new_address_et_contacts, "field 'newAddressEtContacts'");
    view = finder.findRequiredView(source, R.id.new_address_et_phone, "field 'newAddressEtPhone'");
    target.newAddressEtPhone = finder.castView(view, R.id.new_address_et_phone, "field 'newAddressEtPhone'");
    // This view is both stored as a field and given a click listener, so the one lookup serves
    // both uses named in the description.
    view = finder.findRequiredView(source, R.id.new_address_tv_address, "field 'newAddressTvAddress' and method 'onClick'");
    target.newAddressTvAddress = finder.castView(view, R.id.new_address_tv_address, "field 'newAddressTvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_address_et_deail, "field 'newAddressEtDeail'");
    target.newAddressEtDeail = finder.castView(view, R.id.new_address_et_deail, "field 'newAddressEtDeail'");

    // Submit has no field; it exists here only to route its clicks.
    view = finder.findRequiredView(source, R.id.new_address_tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Unbind clears the four fields but leaves both click listeners on their views.
    target.newAddressEtContacts = null;
    target.newAddressEtPhone = null;
    target.newAddressTvAddress = null;
    target.newAddressEtDeail = null;
  }
}
