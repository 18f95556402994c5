/*
 * Connects each @Bind field of TagPostAdapter to the view with the matching id inside a given
 * source view. bind looks up each of the thirteen views as required, casts it to the field's type
 * and stores it on the target. unbind sets the same fields back to null. TagPostAdapter.convert
 * calls ButterKnife.bind(this, rowView) for every row, so after that call the fields point at the
 * views of the row being filled.
 */
package com.belvoro.xym.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.CanDoBlankGridView;
import com.belvoro.xym.view.CircleImageView;

/**
 * Implements ButterKnife's ViewBinder for TagPostAdapter, so ButterKnife.bind(adapter, rowView)
 * arrives here with the row view as the source.
 */
public class TagPostAdapter$$ViewBinder<T extends TagPostAdapter> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single holder reused for every lookup; each found view is cast and stored before the
        // next lookup overwrites it.
        View view;
        // findRequiredView fails if the source holds no view with this id, and the quoted field
        // name is what its error message reports.
        view = finder.findRequiredView(source, R.id.item_diaryslist_cimg_head, "field 'cimgHead'");
        // castView converts the found view to the field's declared type, here CircleImageView, and
        // fails with the same field name if the view is of another type.
        target.cimgHead = finder.castView(view, R.id.item_diaryslist_cimg_head, "field 'cimgHead'");
        view = finder.findRequiredView(source, R.id.item_diaryslist_tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.item_diaryslist_tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.item_diaryslist_tv_level, "field 'tvLevel'");
        target.tvLevel = finder.castView(view, R.id.item_diaryslist_tv_level, "field 'tvLevel'");
        view = finder.findRequiredView(source, R.id.item_diaryslist_tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.item_diaryslist_tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.item_diaryslist_ngv_photo, "field 'ngvPhoto'");
        target.ngvPhoto = finder.castView(view, R.id.item_diaryslist_ngv_photo, "field 'ngvPhoto'");
        view = finder.findRequiredView(source, R.id.item_diaryslist_tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.item_diaryslist_tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.item_diaryslist_tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.item_diaryslist_tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.item_diaryslist_tv_browse_num, "field 'tvBrowseNum'");
        target.tvBrowseNum = finder.castView(view, R.id.item_diaryslist_tv_browse_num, "field 'tvBrowseNum'");
        view = finder.findRequiredView(source, R.id.item_diaryslist_tv_comment_num, "field 'tvCommentNum'");
        target.tvCommentNum = finder.castView(view, R.id.item_diaryslist_tv_comment_num, "field 'tvCommentNum'");
        view = finder.findRequiredView(source, R.id.item_diaryslist_tv_thumbs_up_num, "field 'tvThumbsUpNum'");
        target.tvThumbsUpNum = finder.castView(view, R.id.item_diaryslist_tv_thumbs_up_num, "field 'tvThumbsUpNum'");
        // The field names from here on follow the layout ids rather than the short names used
        // above; the lookups work the same way.
        view = finder.findRequiredView(source, R.id.item_diaryslist_img_attention, "field 'itemDiaryslistImgAttention'");
        target.itemDiaryslistImgAttention = finder.castView(view, R.id.item_diaryslist_img_attention, "field 'itemDiaryslistImgAttention'");
        view = finder.findRequiredView(source, R.id.item_diaryslist_tv_status, "field 'itemDiaryslistTvStatus'");
        target.itemDiaryslistTvStatus = finder.castView(view, R.id.item_diaryslist_tv_status, "field 'itemDiaryslistTvStatus'");
        // diaryslistLlPj is bound like the other fields even though convert hides it on every row.
        view = finder.findRequiredView(source, R.id.diaryslist_ll_pj, "field 'diaryslistLlPj'");
        target.diaryslistLlPj = finder.castView(view, R.id.diaryslist_ll_pj, "field 'diaryslistLlPj'");
    }

    @Override
    public void unbind(T target) {
        // Clears all thirteen fields bound above, in the same order, so the adapter holds no
        // references to the row's views after unbind.
        target.cimgHead = null;
        target.tvName = null;
        target.tvLevel = null;
        target.tvContent = null;
        target.ngvPhoto = null;
        target.tvPrice = null;
        target.tvTime = null;
        target.tvBrowseNum = null;
        target.tvCommentNum = null;
        target.tvThumbsUpNum = null;
        target.itemDiaryslistImgAttention = null;
        target.itemDiaryslistTvStatus = null;
        target.diaryslistLlPj = null;
    }
}
