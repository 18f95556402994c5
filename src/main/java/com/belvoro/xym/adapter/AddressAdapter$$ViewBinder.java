/*
 * Fills the seven view fields of an address row adapter from a row view, and clears them again.
 * bind looks up each id inside source through the ButterKnife finder, which fails with the quoted
 * field description when a view is missing or has the wrong type, and then casts it to the field's
 * own type. unbind sets every field to null.
 */
package com.belvoro.xym.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class AddressAdapter$$ViewBinder<T extends AddressAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * The adapter's convert calls this once for each row it binds, so after each call the fields
   * hold the views of the row bound most recently.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_address_tv_name, "field 'tvName'"), R.id.item_address_tv_name, "field 'tvName'");
    target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_address_tv_phone, "field 'tvPhone'"), R.id.item_address_tv_phone, "field 'tvPhone'");
    target.tvSite = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_address_tv_site, "field 'tvSite'"), R.id.item_address_tv_site, "field 'tvSite'");
    target.ivDefault = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_address_iv_default, "field 'ivDefault'"), R.id.item_address_iv_default, "field 'ivDefault'");
    target.llDefault = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_address_ll_default, "field 'llDefault'"), R.id.item_address_ll_default, "field 'llDefault'");
    target.tvDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_address_tv_delete, "field 'tvDelete'"), R.id.item_address_tv_delete, "field 'tvDelete'");
    target.tvEdit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_address_tv_edit, "field 'tvEdit'"), R.id.item_address_tv_edit, "field 'tvEdit'");
  }

  /**
   * This only drops the references; listeners already set on the views stay attached to them.
   */
  public void unbind(T target) {
    target.tvName = null;
    target.tvPhone = null;
    target.tvSite = null;
    target.ivDefault = null;
    target.llDefault = null;
    target.tvDelete = null;
    target.tvEdit = null;
  }
}
