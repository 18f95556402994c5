/*
 * Fills the fifteen view fields of the list adapter from one row view. bind looks up each id under
 * the given source, casts the view to the field's type and stores it, and unbind sets the same
 * fields back to null. The adapter calls bind again for every row it draws, so each call
 * overwrites the fields with the views of the row being drawn.
 */
package com.belvoro.xym.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.CanDoBlankGridView;
import com.belvoro.xym.view.CircleImageView;

/**
 * The generic bound lets one binder serve the adapter or any subclass of it.
 */
public class CollectionPostFragment$CollectionDiaryAdapter$$ViewBinder<T extends CollectionPostFragment.CollectionDiaryAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is missing from the row layout. The description string
        // names the field in that error, and castView reports a wrong view type the same way.
        target.cimgHead= (CircleImageView) finder.castView((View)finder.findRequiredView(source,R.id.item_collection_diary_cimg_head,"field 'cimgHead'"),R.id.item_collection_diary_cimg_head,"field 'cimgHead'");
        target.tvName= (TextView) finder.castView((View)finder.findRequiredView(source,R.id.item_collection_diary_tv_name,"field 'tvName'"),R.id.item_collection_diary_tv_name,"field 'tvName'");
        target.tvLevel= (TextView) finder.castView((View)finder.findRequiredView(source,R.id.item_collection_diary_tv_level,"field 'tvLevel'"),R.id.item_collection_diary_tv_level,"field 'tvLevel'");
        target.tvCancel= (TextView) finder.castView((View)finder.findRequiredView(source,R.id.item_collection_diary_tv_cancel,"field 'tvCancel'"),R.id.item_collection_diary_tv_cancel,"field 'tvCancel'");
        target.tvContent= (TextView) finder.castView((View)finder.findRequiredView(source,R.id.item_collection_diary_tv_content,"field 'tvContent'"),R.id.item_collection_diary_tv_content,"field 'tvContent'");
        // The photo grid is cast to the custom CanDoBlankGridView type, so the row layout must
        // declare that class for this id and not a plain GridView.
        target.ngvPhoto= (CanDoBlankGridView) finder.castView((View)finder.findRequiredView(source,R.id.item_collection_diary_ngv_photo,"field 'ngvPhoto'"),R.id.item_collection_diary_ngv_photo,"field 'ngvPhoto'");
        target.imgStatus= (ImageView) finder.castView((View)finder.findRequiredView(source,R.id.item_collection_diary_img_status,"field 'imgStatus'"),R.id.item_collection_diary_img_status,"field 'imgStatus'");
        target.tvPart= (TextView) finder.castView((View)finder.findRequiredView(source,R.id.item_collection_diary_tv_part,"field 'tvPart'"),R.id.item_collection_diary_tv_part,"field 'tvPart'");
        target.tvSubject= (TextView) finder.castView((View)finder.findRequiredView(source,R.id.item_collection_diary_tv_subject,"field 'tvSubject'"),R.id.item_collection_diary_tv_subject,"field 'tvSubject'");
        target.tvPrice= (TextView) finder.castView((View)finder.findRequiredView(source,R.id.item_collection_diary_tv_price,"field 'tvPrice'"),R.id.item_collection_diary_tv_price,"field 'tvPrice'");
        target.tvTime= (TextView) finder.castView((View)finder.findRequiredView(source,R.id.item_collection_diary_tv_time,"field 'tvTime'"),R.id.item_collection_diary_tv_time,"field 'tvTime'");
        target.tvBrowseNum= (TextView) finder.castView((View)finder.findRequiredView(source,R.id.item_collection_diary_tv_browse_num,"field 'tvBrowseNum'"),R.id.item_collection_diary_tv_browse_num,"field 'tvBrowseNum'");
        target.tvCommentNum= (TextView) finder.castView((View)finder.findRequiredView(source,R.id.item_collection_diary_tv_comment_num,"field 'tvCommentNum'"),R.id.item_collection_diary_tv_comment_num,"field 'tvCommentNum'");
        target.tvThumbsUpNum= (TextView) finder.castView((View)finder.findRequiredView(source,R.id.item_collection_diary_tv_thumbs_up_num,"field 'tvThumbsUpNum'"),R.id.item_collection_diary_tv_thumbs_up_num,"field 'tvThumbsUpNum'");
        // Unlike the other ids, this one lacks the item_collection_diary prefix. It is still
        // required to exist inside the same row view, so the row layout must contain it.
        target.collectionLlPost= (LinearLayout) finder.castView((View)finder.findRequiredView(source,R.id.collection_ll_post,"field 'collectionLlPost'"),R.id.collection_ll_post,"field 'collectionLlPost'");
    }
    @Override
    public void unbind(T target){
        // Releasing every field lets the row views be collected. Any field added to bind needs a
        // matching line here.
        target.cimgHead=null;
        target.tvName=null;
        target.tvLevel=null;
        target.tvCancel=null;
        target.tvContent=null;
        target.ngvPhoto=null;
        target.imgStatus=null;
        target.tvPart=null;
        target.tvSubject=null;
        target.tvPrice=null;
        target.tvTime=null;
        target.tvBrowseNum=null;
        target.tvCommentNum=null;
        target.tvThumbsUpNum=null;
        target.collectionLlPost=null;
    }
}
