/*
 * Connects the fragment's collectionPlv field to the pull-to-refresh list view with id
 * collection_post_plv, failing if that view is absent, and sets the field back to null on unbind.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class CollectionPostFragment$$ViewBinder<T extends CollectionPostFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.collectionPlv= (PullToRefreshListView) finder.castView((View)finder.findRequiredView(source,R.id.collection_post_plv,"field 'collectionPlv'"),R.id.collection_post_plv,"field 'collectionPlv'");
    }
    @Override
    public void unbind(T target){
        target.collectionPlv=null;
    }
}
