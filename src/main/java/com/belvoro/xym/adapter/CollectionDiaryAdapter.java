/*
 * Renders each collected diary as a row with its author, text, up to three preview photos,
 * clickable labels, price, counts and a like toggle, and starts other activities from taps.
 * convert rebinds the adapter's shared view fields to the current row and fills them from one
 * BookListBean. Because rows are recycled, the grid adapter, the label text and the like icon are
 * reset on each call. Likes go through DianZan, and on success the bean's like flag and count
 * change in place and the whole list is redrawn. Removing a collection is left to the CallBack set
 * by the owner.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.activity.DiaryBookDetailsActivity;
import com.belvoro.xym.activity.DiarysListActivity;
import com.belvoro.xym.activity.HomePageActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.HomeDiaryEntity;
import com.belvoro.xym.mymethod.DianZan;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.GetCountUtils;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CanDoBlankGridView;
import com.belvoro.xym.view.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏-收藏日记的适配器
 */

public class CollectionDiaryAdapter extends CommonAdapter<HomeDiaryEntity.BookListBean> {

    /**
     * All rows share these fields, because convert rebinds them to the current row each time; the
     * click handlers therefore capture the bean and position instead of reading these fields
     * later.
     */
    @Bind(R.id.item_collection_diary_cimg_head)
    CircleImageView cimgHead;
    @Bind(R.id.item_collection_diary_tv_name)
    TextView tvName;
    @Bind(R.id.item_collection_diary_tv_level)
    TextView tvLevel;
    @Bind(R.id.item_collection_diary_tv_cancel)
    TextView tvCancel;
    @Bind(R.id.item_collection_diary_tv_content)
    TextView tvContent;
    @Bind(R.id.item_collection_diary_ngv_photo)
    CanDoBlankGridView ngvPhoto;
    @Bind(R.id.item_collection_diary_tv_subject)
    TextView tvSubject;
    @Bind(R.id.item_collection_diary_tv_price)
    TextView tvPrice;
    @Bind(R.id.item_collection_diary_tv_time)
    TextView tvTime;
    @Bind(R.id.item_collection_diary_tv_browse_num)
    TextView tvBrowseNum;
    @Bind(R.id.item_collection_diary_tv_comment_num)
    TextView tvCommentNum;
    @Bind(R.id.item_collection_diary_tv_thumbs_up_num)
    TextView tvThumbsUpNum;
    @Bind(R.id.item_collection_diary_ll)
    LinearLayout ll;
    @Bind(R.id.collection_ll_post)
    LinearLayout collectionLlPost;

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * If this is null when a row binds, that row's cancel control gets no handler.
     */
    private CallBack callBack;

    public interface CallBack {
        void onCancelClick(View view, int position);
    }

    /**
     * The CommonAdapter base inflates each row from the item_collection_diary layout.
     */
    public CollectionDiaryAdapter(Context context, List<HomeDiaryEntity.BookListBean> datas) {
        super(context, datas, R.layout.item_collection_diary);
    }

    @Override
    public void convert(CommonViewHolder holder, final HomeDiaryEntity.BookListBean t, final int position) {
        // This must come first, so the fields refer to this row's views.
        ButterKnife.bind(this, holder.getConvertView());
        if (callBack != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onCancelClick(v, position);
                }
            });
        }
        ll.setVisibility(View.VISIBLE);
        cimgHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The stored photo path is relative, so the image host prefix is added to it.
        GlideUtils.loadImageViewHead(context, "https://images.example" + t.getPhoto(), cimgHead);
        cimgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the avatar opens the author's home page, keyed by the "userid" extra.
                context.startActivity(new Intent(context, HomePageActivity.class)
                        .putExtra("userid", t.getUserId()));

            }
        });
        tvName.setText(t.getNickName());
        tvLevel.setText(t.getLevel());
        tvContent.setText(t.getNewContent());
        // The total photo count stays 0 when empty and drives the "more photos" badge below.
        int allnum = 0;
        if (!TextUtils.isEmpty(t.getPhotoCount())) {
            allnum = Integer.parseInt(t.getPhotoCount());
        }
        if (!TextUtils.isEmpty(t.getMarkPhoto())) {
            // Photo paths arrive as one string separated by "|"; split takes a regex, so the bar
            // is escaped.
            String[] photourl = t.getMarkPhoto().split("\\|");
            List list1 = new ArrayList();

            // Skip the first photo and show at most the next three
            if (photourl.length <= 4) {
                // For "a|b|c|d|e|f" the else branch runs i from 0 to 3 and keeps b, c and d; for
                // "a|b" only b is kept.
                for (int i = 0; i < photourl.length; i++) {
                    if (i != 0) {
                        list1.add(photourl[i]);
                    }
                }
            } else {
                for (int i = 0; i < 4; i++) {
                    if (i != 0) {
                        list1.add(photourl[i]);
                    }
                }
            }

            // Copied to a final local so the inner adapter can read it.
            final int finalAllnum = allnum;
            ngvPhoto.setAdapter(new CommonAdapter<String>(context, list1, R.layout.item_image) {
                @Override
                public void convert(CommonViewHolder holder, String t, int position) {
                    ImageView image = (ImageView) holder.getView(R.id.item_image);
                    TextView tvnum = (TextView) holder.getView(R.id.item_tv_num);
                    if (!TextUtils.isEmpty(t)) {
                        holder.setImageURL(R.id.item_image, "https://images.example" + t, R.mipmap.img_120_120, R.mipmap.img_120_120);
                    }
                    // The badge sits on the third cell and counts photos beyond three: a
                    // photoCount of 7 gives "4图", and with 3 or fewer no cell shows it.
                    if (Integer.valueOf(finalAllnum) > 3) {
                        if (position == 2) {
                            tvnum.setVisibility(View.VISIBLE);
                            tvnum.setText(Integer.valueOf(finalAllnum) - 3 + "图");
                        } else {
                            tvnum.setVisibility(View.GONE);
                        }
                    } else {
                        tvnum.setVisibility(View.GONE);
                    }
                }
            });
            ngvPhoto.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(int motionEvent) {
                    return false;
                }
            });
            ngvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the tapped photo's index in the grid, which shadows the row
                    // position, so this "index" differs from the one the post body sends below.
                    // "isOwn" is true when the author's id equals the stored "userId".
                    context.startActivity(new Intent(context, DiaryBookDetailsActivity.class)
                            .putExtra("bookid", t.getID())
                            .putExtra("isOwn", t.getUserId().equals(SPUtils.getPreference(context, "userId")))
                            .putExtra("index", position)
                            .putExtra("diaryid", t.getDiaryId()));
                }
            });
        } else {
            // Clears any photo grid left over from a recycled row when this diary has no marked
            // photos.
            ngvPhoto.setAdapter(null);
        }


        TextView label = (TextView) holder.getConvertView().findViewById(R.id.item_collection_diary_tv_pjname);
        // Reset because a recycled row may still hold another diary's labels, which append would
        // otherwise extend.
        label.setText("");
        List<HomeDiaryEntity.BookListBean.LabelListBean> labelList = new ArrayList<>();
        labelList.addAll(t.getLabelList());
        for (int i = 0; i < labelList.size(); i++) {
            SpannableString spannableString = new SpannableString(labelList.get(i).getContent());
            // The whole label text is one span that carries the label id.
            spannableString.setSpan(new Clickable(labelList.get(i).getID()), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Two spaces go between labels but none after the last one.
            if (i == labelList.size() - 1) {
                label.append(spannableString);
            } else {
                label.append(spannableString);
                label.append(new SpannableString("  "));
            }
        }
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        label.setMovementMethod(LinkMovementMethod.getInstance());
        tvSubject.setText(t.getName());
        String price = t.getPrice();
        if (TextUtils.isEmpty(price)) {
            // An empty string would make the BigDecimal constructor throw, so an empty price is
            // shown as zero instead.
            price = "0";
        }
        tvPrice.setText(DateUtils.twoDecimal(new BigDecimal(price)));
        tvTime.setText(t.getNewpubDate());
        tvBrowseNum.setText(GetCountUtils.getCount(t.getViewCount() + ""));
        tvCommentNum.setText(GetCountUtils.getCount(t.getComment() + ""));
        tvThumbsUpNum.setText(GetCountUtils.getCount(t.getZan() + ""));
        final Resources resources = context.getResources();
        final Drawable likeseleceted = resources.getDrawable(R.mipmap.like_seleceted);
        // setCompoundDrawables draws each icon using the drawable's own bounds, so both icons get
        // bounds of their minimum size first.
        likeseleceted.setBounds(
                0,
                0,
                likeseleceted.getMinimumWidth(),
                likeseleceted.getMinimumHeight()
        );

        final Drawable like = resources.getDrawable(R.mipmap.like);
        like.setBounds(
                0,
                0,
                like.getMinimumWidth(),
                like.getMinimumHeight()
        );

        // A missing like flag counts as not liked, so only "1" shows the selected heart.
        String iszane = t.getIszaned();
        if (TextUtils.isEmpty(iszane)) {
            iszane = "0";
        }
        if (iszane.equals("1")) {
            tvThumbsUpNum.setCompoundDrawables(likeseleceted, null, null, null);
        } else {
            tvThumbsUpNum.setCompoundDrawables(like, null, null, null);
        }
        tvThumbsUpNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the diary id and the current like flag, with empty sent as "0", to
                // DianZan; the row changes only in the success callback.
                new DianZan(context, "0", t.getDiaryId(), TextUtils.isEmpty(t.getIszaned()) ? "0" : t.getIszaned(),
                        new DianZan.DianzanInterface() {
                            @Override
                            public void dianzanSuccess(String message) {
                                ToastUtils.getInstance(context).showMessage(message);
                                // The like is toggled in place: a liked bean with zan "5" becomes
                                // not liked with "4", and an unliked one with empty zan becomes
                                // liked with "1". notifyDataSetChanged then redraws the list from
                                // the updated beans.
                                int zan = TextUtils.isEmpty(t.getZan()) ? 0 : Integer.parseInt(t.getZan());
                                if ("1".equals(t.getIszaned())) {
                                    t.setIszaned("0");
                                    t.setZan((zan - 1) + "");
                                } else {
                                    t.setIszaned("1");
                                    t.setZan((zan + 1) + "");
                                }
                                notifyDataSetChanged();
                            }
                        });
            }
        });
        collectionLlPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here "index" is the row's position in the collection list.
                context.startActivity(new Intent(context, DiaryBookDetailsActivity.class)
                        .putExtra("bookid", t.getID())
                        .putExtra("isOwn", t.getUserId().equals(SPUtils.getPreference(context, "userId")))
                        .putExtra("index", position)
                        .putExtra("diaryid", t.getDiaryId()));

            }
        });
    }


    /**
     * A span that opens the diary list for one label id, passed as the "lableId" extra.
     */
    class Clickable extends ClickableSpan {
        private String labId = "";

        public Clickable(String labId) {
            this.labId = labId;
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(context, DiarysListActivity.class);
            intent.putExtra("lableId", labId);
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Leave the label text without link styling
        }
    }
}
