/*
 * Connects the exchange-record adapter's eight view fields to the views of one inflated row. bind
 * looks up each id in the source view and casts it to the field's type, and unbind clears the same
 * eight fields. ButterKnife.bind(this, view) in the adapter's convert reaches this class through
 * the target class name plus $$ViewBinder, so bind runs once for every row that convert handles.
 */
package com.belvoro.xym.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class ExchangeRecordAdapter$$ViewBinder<T extends ExchangeRecordAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null if the row layout lacks this id; the
    // quoted text names the field in that error message.
    view = finder.findRequiredView(source, R.id.item_exchange_record_cimg_icon, "field 'cimgIcon'");
    target.cimgIcon = finder.castView(view, R.id.item_exchange_record_cimg_icon, "field 'cimgIcon'");
    view = finder.findRequiredView(source, R.id.item_exchange_record_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.item_exchange_record_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_exchange_record_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.item_exchange_record_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.item_exchange_record_tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.item_exchange_record_tv_integral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.item_exchange_record_tv_surplus_price, "field 'tvSurplusPrice'");
    target.tvSurplusPrice = finder.castView(view, R.id.item_exchange_record_tv_surplus_price, "field 'tvSurplusPrice'");
    view = finder.findRequiredView(source, R.id.item_exchange_record_ll_surplus_price, "field 'llSurplusPrice'");
    target.llSurplusPrice = finder.castView(view, R.id.item_exchange_record_ll_surplus_price, "field 'llSurplusPrice'");
    view = finder.findRequiredView(source, R.id.item_exchange_record_tv_prefix, "field 'tvPrefix'");
    target.tvPrefix = finder.castView(view, R.id.item_exchange_record_tv_prefix, "field 'tvPrefix'");
    view = finder.findRequiredView(source, R.id.item_exchange_record_tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.item_exchange_record_tv_num, "field 'tvNum'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the adapter's references to the views of the last bound row.
    target.cimgIcon = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvIntegral = null;
    target.tvSurplusPrice = null;
    target.llSurplusPrice = null;
    target.tvPrefix = null;
    target.tvNum = null;
  }
}
