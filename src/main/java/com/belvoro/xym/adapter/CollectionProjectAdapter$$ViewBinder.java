/*
 * Looks up the five views of a collected-project row by resource id, casts each one to its field
 * type and stores it in the matching field of the given adapter; unbind sets the same five fields
 * back to null. ButterKnife.bind on the adapter reaches this class, so bind must run before
 * convert reads any of those fields.
 */
package com.belvoro.xym.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.RoundRectImageView;

public class CollectionProjectAdapter$$ViewBinder<T extends CollectionProjectAdapter>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the row layout lacks the
        // id, so a renamed or removed id shows up at bind time instead of as a later null field.
        target.itemCollectionProjectIvImg = (RoundRectImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.item_collection_project_iv_img, "field 'itemCollectionProjectIvImg'"),
                R.id.item_collection_project_iv_img, "field 'itemCollectionProjectIvImg'");
        target.itemCollectionProjectTvName = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.item_collection_project_tv_name, "field 'itemCollectionProjectTvName'"),
                R.id.item_collection_project_tv_name, "field 'itemCollectionProjectTvName'");
        target.itemCollectionProjectTv = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.item_collection_project_tv, "field 'itemCollectionProjectTv'"), R.id.item_collection_project_tv,
                "field 'itemCollectionProjectTv'");
        target.itemCollectionProjectTvMoney = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.item_collection_project_tv_money, "field 'itemCollectionProjectTvMoney'"),
                R.id.item_collection_project_tv_money, "field 'itemCollectionProjectTvMoney'");
        target.itemCollectionProjectTvCancel = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.item_collection_project_tv_cancel, "field 'itemCollectionProjectTvCancel'"),
                R.id.item_collection_project_tv_cancel, "field 'itemCollectionProjectTvCancel'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the adapter's references to the row views; the fields stay
        // null until the next bind.
        target.itemCollectionProjectIvImg = null;
        target.itemCollectionProjectTvName = null;
        target.itemCollectionProjectTv = null;
        target.itemCollectionProjectTvMoney = null;
        target.itemCollectionProjectTvCancel = null;
    }
}
