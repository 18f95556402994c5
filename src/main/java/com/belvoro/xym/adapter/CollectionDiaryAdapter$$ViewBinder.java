/*
 * Fills the fourteen view fields of a collected-diary row adapter from a row view, and unbind
 * clears them. Each lookup uses the ButterKnife finder to find the view by id inside source. The
 * lookup fails with the quoted field description when the view is absent or has another type, and
 * otherwise casts the view to the field's own type. The last field uses an id outside the
 * item_collection_diary naming, but it is still looked up inside source, so the row layout must
 * contain it for bind to succeed.
 */
package com.belvoro.xym.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.CanDoBlankGridView;
import com.belvoro.xym.view.CircleImageView;

public class CollectionDiaryAdapter$$ViewBinder<T extends CollectionDiaryAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * The adapter passes itself as target and the row's convert view as source, so each call
   * replaces all fields with the newest row's views.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.cimgHead = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_collection_diary_cimg_head, "field 'cimgHead'"), R.id.item_collection_diary_cimg_head, "field 'cimgHead'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_collection_diary_tv_name, "field 'tvName'"), R.id.item_collection_diary_tv_name, "field 'tvName'");
    target.tvLevel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_collection_diary_tv_level, "field 'tvLevel'"), R.id.item_collection_diary_tv_level, "field 'tvLevel'");
    target.tvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_collection_diary_tv_cancel, "field 'tvCancel'"), R.id.item_collection_diary_tv_cancel, "field 'tvCancel'");
    target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_collection_diary_tv_content, "field 'tvContent'"), R.id.item_collection_diary_tv_content, "field 'tvContent'");
    // The photo grid; the adapter gives it its own adapter, an item click handler and a handler
    // for touches outside its items.
    target.ngvPhoto = (CanDoBlankGridView) finder.castView((View) finder.findRequiredView(source, R.id.item_collection_diary_ngv_photo, "field 'ngvPhoto'"), R.id.item_collection_diary_ngv_photo, "field 'ngvPhoto'");
    target.tvSubject = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_collection_diary_tv_subject, "field 'tvSubject'"), R.id.item_collection_diary_tv_subject, "field 'tvSubject'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_collection_diary_tv_price, "field 'tvPrice'"), R.id.item_collection_diary_tv_price, "field 'tvPrice'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_collection_diary_tv_time, "field 'tvTime'"), R.id.item_collection_diary_tv_time, "field 'tvTime'");
    target.tvBrowseNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_collection_diary_tv_browse_num, "field 'tvBrowseNum'"), R.id.item_collection_diary_tv_browse_num, "field 'tvBrowseNum'");
    target.tvCommentNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_collection_diary_tv_comment_num, "field 'tvCommentNum'"), R.id.item_collection_diary_tv_comment_num, "field 'tvCommentNum'");
    target.tvThumbsUpNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_collection_diary_tv_thumbs_up_num, "field 'tvThumbsUpNum'"), R.id.item_collection_diary_tv_thumbs_up_num, "field 'tvThumbsUpNum'");
    // The adapter makes this container visible on every bind.
    target.ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_collection_diary_ll, "field 'll'"), R.id.item_collection_diary_ll, "field 'll'");
    // The clickable body of the post, which the adapter uses to open the diary details.
    target.collectionLlPost = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.collection_ll_post, "field 'collectionLlPost'"), R.id.collection_ll_post, "field 'collectionLlPost'");
  }

  /**
   * Clearing the fields releases the adapter's references to the row views; the views keep any
   * listeners already set on them.
   */
  public void unbind(T target) {
    target.cimgHead = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvCancel = null;
    target.tvContent = null;
    target.ngvPhoto = null;
    target.tvSubject = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvBrowseNum = null;
    target.tvCommentNum = null;
    target.tvThumbsUpNum = null;
    target.ll = null;
    target.collectionLlPost = null;
  }
}
