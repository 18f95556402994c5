/*
 * Fills each row of a list of tagged posts from a TagNoteListEntity.DataBean. convert first binds
 * the row's views into this adapter's own fields through ButterKnife, so those fields describe
 * only the row being filled at that moment. It then sets the review status, follow button, avatar,
 * text, up to three thumbnails, clickable tag labels, counts and like icon. Click handlers capture
 * the row's item and position: deleting a rejected post and following an author both change the
 * shared data list and call notifyDataSetChanged, while like and tag clicks are passed out through
 * the CallBack given to setCallBack.
 */
package com.belvoro.xym.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.activity.ExpertTeamHPActivity;
import com.belvoro.xym.activity.HomePageActivity;
import com.belvoro.xym.activity.PostsDetailActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.entity.TagNoteListEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.mymethod.Follow;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CanDoBlankGridView;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.DialogCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * Each element of data is one post; CommonAdapter calls convert with it and its index for every
 * row it draws.
 */
public class TagPostAdapter extends CommonAdapter<TagNoteListEntity.DataBean> {

    @Bind(R.id.item_diaryslist_cimg_head)
    CircleImageView cimgHead;
    @Bind(R.id.item_diaryslist_tv_name)
    TextView tvName;
    @Bind(R.id.item_diaryslist_tv_level)
    TextView tvLevel;
    @Bind(R.id.item_diaryslist_tv_content)
    TextView tvContent;
    @Bind(R.id.item_diaryslist_ngv_photo)
    CanDoBlankGridView ngvPhoto;
    @Bind(R.id.item_diaryslist_tv_price)
    TextView tvPrice;
    @Bind(R.id.item_diaryslist_tv_time)
    TextView tvTime;
    @Bind(R.id.item_diaryslist_tv_browse_num)
    TextView tvBrowseNum;
    @Bind(R.id.item_diaryslist_tv_comment_num)
    TextView tvCommentNum;
    @Bind(R.id.item_diaryslist_tv_thumbs_up_num)
    TextView tvThumbsUpNum;
    /**
     * Receives tag and like clicks; it may be null, and then the like button gets no listener and
     * tag clicks are ignored.
     */
    private CallBack callBack;


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Sent as the "type" extra when a row opens the post detail screen.
     */
    private int type;
    @Bind(R.id.item_diaryslist_img_attention)
    ImageView itemDiaryslistImgAttention;
    @Bind(R.id.item_diaryslist_tv_status)
    TextView itemDiaryslistTvStatus;

    @Bind(R.id.diaryslist_ll_pj)
    LinearLayout diaryslistLlPj;

    /**
     * Every row uses the item_diarylist_lv layout, which must contain all the ids bound below.
     */
    public TagPostAdapter(Context context, List<TagNoteListEntity.DataBean> data) {
        super(context, data, R.layout.item_diarylist_lv);
        type = this.type;
    }

    @Override
    public void convert(CommonViewHolder holder, final TagNoteListEntity.DataBean item, final int position) {
        // Must run before anything else in convert, because every bound field below is repointed
        // here to this row's views.
        ButterKnife.bind(this, holder.getConvertView());
        diaryslistLlPj.setVisibility(View.GONE);
        String status = item.getStatus();
        // A missing or empty status counts as "0" (under review); a status other than "0", "1" or
        // "2" leaves the label's text and color unchanged.
        if (TextUtils.isEmpty(status)) status = "0";
        if (TextUtils.equals(status, "0")) {
            itemDiaryslistTvStatus.setText("审核中");
            itemDiaryslistTvStatus.setTextColor(context.getResources().getColor(R.color.c_d47777));
        } else if (TextUtils.equals(status, "1")) {
            itemDiaryslistTvStatus.setText("已通过");
            itemDiaryslistTvStatus.setTextColor(context.getResources().getColor(R.color.c_999999));
        } else if (TextUtils.equals(status, "2")) {
            itemDiaryslistTvStatus.setText("已驳回/删除");
            itemDiaryslistTvStatus.setTextColor(context.getResources().getColor(R.color.c_d47777));
        }

        // The author's own posts show the review status, while other users' posts show the follow
        // button instead.
        if(item.getUser().getID().equals(SPUtils.getPreference(context,"userId"))){
            itemDiaryslistTvStatus.setVisibility(View.VISIBLE);
            itemDiaryslistImgAttention.setVisibility(View.GONE);
        }else{
            itemDiaryslistTvStatus.setVisibility(View.GONE);
            itemDiaryslistImgAttention.setVisibility(View.VISIBLE);
        }

        itemDiaryslistTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a post with status "2" can be deleted from here; the status is read when
                // the click happens, not when the row was drawn.
                if ("2".equals(item.getStatus())) {
                    final DialogCommon dialogCommon = new DialogCommon(context,"确定要删除吗？","确定");
                    dialogCommon.getDialog().show();
                    dialogCommon.getTvOk().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogCommon.getDialog().dismiss();
                            final CommonOkhttp okhttp = new CommonOkhttp();
                            okhttp.putUrl("https://www.sample.example/api/xym/note/xymNote/delete");
                            okhttp.putParams("id", item.getID());
                            // The cast requires the adapter's context to be an Activity, otherwise
                            // it throws ClassCastException when the dialog is confirmed.
                            okhttp.putCallback(new MyGenericsCallback<EmptyEntity>((Activity) context) {
                                @Override
                                public void onSuccessMessage(int code, String message, int id) {
                                    super.onSuccessMessage(code, message, id);
                                    // Removes this row's entry from the list by reference, then
                                    // redraws the list.
                                    data.remove(item);
                                    notifyDataSetChanged();
                                    ToastUtils.getInstance(context).showMessage(message);
                                }
                            });
                            okhttp.Execute();
                        }
                    });
                }
            }
        });


        // 是否关注（0未关注，1关注）
        if (item.getRelation().equals("1")) {
            // Relation "1" (already following) shows the cancel button; any other value shows the
            // follow button.
            itemDiaryslistImgAttention.setImageResource(R.mipmap.button_cancel);
        } else {
            itemDiaryslistImgAttention.setImageResource(R.mipmap.button_attention);
        }

        //关注
        itemDiaryslistImgAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getUser().getID().equals(SPUtils.getPreference(context, "userId"))) {
                    ToastUtils.getInstance(context).showMessage("您不能关注自己");
                } else {
                    // Follow receives the current relation and the author's id; the relation is
                    // flipped locally only after followSuccess reports success.
                    new Follow(context, item.getRelation(), item.getUser().getID(), new Follow.FollowInterface() {
                        @Override
                        public void followSuccess(String message) {
                            ToastUtils.getInstance(context).showMessage(message);
                            if (item.getRelation().equals("1")) {
                                itemDiaryslistImgAttention.setImageResource(R.mipmap.button_attention);
                                item.setRelation("0");
                            } else {
                                itemDiaryslistImgAttention.setImageResource(R.mipmap.button_cancel);
                                item.setRelation("1");
                            }
                            //同步关注状态到列表
                            for (TagNoteListEntity.DataBean bean : data) {
                                if (bean.getUser().getID().equals(item.getUser().getID())) {
                                    bean.setRelation(item.getRelation());
                                }
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        if (item != null) {
            // Photo paths in the data are relative, so the site host is prefixed to form the full
            // image address.
            GlideUtils.loadImageViewHead(context, "https://www.sample.example" + item.getUser().getPhoto(), cimgHead);
        }
        cimgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" opens the expert page with extra "id". Type "0" opens the user home
                // page with extra "userid". Any other type does nothing.
                if (item.getType().equals("1")) {
                    context.startActivity(new Intent(context, ExpertTeamHPActivity.class).putExtra("id", item.getUserId()));
                } else if (item.getType().equals("0")) {
                    context.startActivity(new Intent(context, HomePageActivity.class).putExtra("userid", item.getUserId()));
                }
            }
        });
        tvName.setText(item.getUser().getNickName());
        tvLevel.setText(item.getUser().getMemberLevelLabel());
        tvContent.setText(item.getContent());

        String photoCount = item.getPhotoCount();

        // A missing or empty photo count counts as "0", so the "+n图" overlay below stays hidden.
        final String finalAllNum = TextUtils.isEmpty(photoCount) ? "0" : photoCount;
        if (!TextUtils.isEmpty(item.getPhoto())) {

            // The photo field is split on a literal '|'; the backslashes escape it because split
            // takes a regular expression.
            final String[] images = item.getPhoto().split("\\|");
            List<String> urls = new ArrayList<>();
            // The index starts at 1, so the first part is skipped, and len is capped at 4, so at
            // most three thumbnails appear. For example, parts p0 to p5 give urls p1, p2 and p3.
            int len = images.length <= 4 ? images.length : 4;
            for (int i = 1; i < len; i++) {
                urls.add(images[i]);
            }

            ngvPhoto.setAdapter(new CommonAdapter<String>(context, urls, R.layout.item_image) {
                @Override
                public void convert(CommonViewHolder holder, String item, int position) {
                    ImageView img = holder.getView(R.id.item_image);
                    TextView num = holder.getView(R.id.item_tv_num);
                    if (!TextUtils.isEmpty(item)) {
                        holder.setImageURL(R.id.item_image, "https://www.sample.example" + item, R.mipmap.img_120_120, R.mipmap.img_120_120);
                    }

                    // The third thumbnail (position 2) carries the count of photos that are not
                    // shown. For a count of 7 it reads "4图". A count that is not a number throws
                    // NumberFormatException here.
                    if (Integer.valueOf(finalAllNum) > 3 && position == 2) {
                        num.setVisibility(View.VISIBLE);
                        num.setText(Integer.valueOf(finalAllNum) - 3 + "图");
                    } else {
                        num.setVisibility(View.GONE);
                    }
                }
            });
            // Answers false for every touch that lands on a part of the grid with no cell.
            ngvPhoto.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(int motionEvent) {
                    return false;
                }
            });
        } else {
            // Clears any thumbnails left on this view when the post has no photos.
            ngvPhoto.setAdapter(null);
        }
        // The tag line is not one of the bound fields, so it is looked up directly in the row. It
        // is emptied first because the labels below are appended to it.
        final TextView tv = (TextView) holder.getConvertView().findViewById(R.id.item_diaryslist_tv_pjname);
        tv.setText("");
        // Each comma-separated label becomes a clickable span that carries the row position and
        // the label's index. For example, "a,b" shows as "a  b", with spans reporting (position,
        // 0) and (position, 1); only the last label has no trailing gap.
        for (int i = 0; i < item.getLabels().split(",").length; i++) {
            SpannableString spannableStringImport = new SpannableString(item.getLabels().split(",")[i]);
            spannableStringImport.setSpan(new Clickable(tv, position, i),
                    0, spannableStringImport.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (i == item.getLabels().split(",").length - 1) {
                tv.append(spannableStringImport);
            } else {
                tv.append(spannableStringImport);
                tv.append(new SpannableString("  "));
            }

        }
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so tag
        // clicks would never reach the callback.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tvTime.setText(item.getCreateDate());
        // Appending "" turns the counts into Strings, so setText never takes a number as a
        // resource id.
        tvBrowseNum.setText(item.getHits() + "");
        tvCommentNum.setText(item.getComments() + "");
        tvThumbsUpNum.setText(item.getZans() + "");

        Resources res = context.getResources();
        Drawable likeSel = res.getDrawable(R.mipmap.like_seleceted);
        // setCompoundDrawables draws only drawables whose bounds are set, so both icons get their
        // natural size first.
        likeSel.setBounds(0, 0, likeSel.getMinimumWidth(), likeSel.getMinimumHeight());
        Drawable like = res.getDrawable(R.mipmap.like);
        like.setBounds(0, 0, like.getMinimumWidth(), like.getMinimumHeight());
        String isZaned = item.getIsZaned();
        // A missing or empty like flag counts as "0" and shows the plain icon; any other value
        // shows the selected icon.
        if (TextUtils.equals(TextUtils.isEmpty(isZaned) ? "0" : isZaned, "0")) {
            tvThumbsUpNum.setCompoundDrawables(like, null, null, null);
        } else {
            tvThumbsUpNum.setCompoundDrawables(likeSel, null, null, null);
        }
        // The callback is checked when the row is drawn, so setCallBack must be called before the
        // rows are drawn for the like button to respond.
        if (callBack != null) {
            tvThumbsUpNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回调：点赞
                    callBack.onThumbsUpClick(v, position);
                }
            });
        }

        // A tap anywhere on the row opens the post detail screen with the post id, type, whether
        // the viewer wrote the post, and the row index.
        LinearLayout getview = (LinearLayout) holder.getView(R.id.item_diaryslist_ll);
        getview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                context.startActivity(new Intent(context, PostsDetailActivity.class)
                        .putExtra("noteId", item.getID())
                        .putExtra("type", type)
                        .putExtra("isOwn", item.getUser().getID().equals(SPUtils.getPreference(context, "userId")))//是否是自己
                        .putExtra("index", position));

            }

        });

    }


    /**
     * Rebuilds lablearea with one TextView per comma-separated name, at 11.5sp in the main color,
     * with five spaces after every name but the last. When a callback is set at build time,
     * clicking a name reports the given position and that name's index.
     */
    public void setProjectShow(Context activity,
                               final LinearLayout lablearea,
                               String projectname, final int position) {

        lablearea.removeAllViews();
        for (int i = 0; i < projectname.split(",").length; i++) {

            final TextView lablename = new TextView(activity);
            lablearea.addView(lablename);
            lablename.setTextColor(activity.getResources().getColor(R.color.maincolor));
            if (i == projectname.split(",").length - 1) {
                lablename.setText(projectname.split(",")[i]);
            } else {
                lablename.setText(projectname.split(",")[i] + "     ");
            }
            lablename.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.5f);
            // A final copy of i is needed so the listener created in this loop pass keeps this
            // pass's index.
            final int finalI2 = i;
            if (callBack != null) {


                lablename.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //标签项目点击，回调
                        callBack.onLabelClick(lablename, position, finalI2);
                    }
                });
            }

        }
    }


    /**
     * A span for one tag label, remembering the row (position1) and the label's index within that
     * row (position2).
     */
    class Clickable extends ClickableSpan {
        private TextView tv;
        private int position1, position2;

        public Clickable(TextView tv, int position1, int position2) {
            super();

            this.position1 = position1;
            this.position2 = position2;
            this.tv = tv;
        }

        @Override
        public void onClick(View widget) {
            //标签项目点击，回调
            if (callBack != null) {
                // The callback is checked at click time, so a callback set after the row was drawn
                // still receives tag clicks.
                callBack.onLabelClick(tv, position1, position2);
            }
        }

        /**
         * The empty body replaces ClickableSpan's default of link color and underline, so the
         * labels keep the TextView's own text style.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }


    }

    /**
     * Implemented by the screen that owns the list. The label positions match the Clickable and
     * setProjectShow arguments, and the like position is the row index.
     */
    public interface CallBack {
        //标签项目点击，回调
        void onLabelClick(View view, int position1, int position2);

        //点赞更改，回调
        void onThumbsUpClick(View view, int position);
    }
}
