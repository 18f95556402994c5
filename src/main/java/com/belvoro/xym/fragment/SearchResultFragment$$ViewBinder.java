/*
 * Connects a SearchResultFragment to its layout: bind finds the required view with id
 * search_result_plv in source and stores it in searchResultPlv, and unbind drops that reference
 * again.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class SearchResultFragment$$ViewBinder<T extends SearchResultFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        target.searchResultPlv = finder.castView((View) finder.findRequiredView(source, R.id.search_result_plv, "field 'searchResultPlv'"), R.id.search_result_plv, "field 'searchResultPlv'");
    }

    @Override
    public void unbind(T target) {

        target.searchResultPlv = null;
    }
}
