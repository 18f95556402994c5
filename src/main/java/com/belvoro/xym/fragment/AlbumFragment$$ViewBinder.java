/*
 * Wires AlbumFragment's grid field: bind finds the album_gv view in the source, failing when it is
 * absent, and casts it into target.albumGv, while unbind clears the field again.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class AlbumFragment$$ViewBinder<T extends AlbumFragment> implements butterknife.ButterKnife.ViewBinder<T> {

	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.album_gv, "field 'albumGv'");
		target.albumGv = finder.castView(view, R.id.album_gv, "field 'albumGv'");
	}

	@Override public void unbind(T target) {
		target.albumGv = null;
	}
}
