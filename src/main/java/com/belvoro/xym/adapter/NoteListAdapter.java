/*
 * Renders one note per row of a list: avatar and name, a follow button or, on the user's own
 * notes, a review-status label, the text, up to three photo thumbnails in a nested grid, clickable
 * tag labels, the date and the browse, comment and like counts. Clicks open the author page, the
 * note detail or a tag's post list. Follow, like and delete run through Follow, DianZan and
 * CommonOkhttp. Their success callbacks change the beans in data and call notifyDataSetChanged, so
 * the next convert redraws from the updated beans.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.ExpertTeamHPActivity;
import com.belvoro.xym.activity.HomePageActivity;
import com.belvoro.xym.activity.PostsDetailActivity;
import com.belvoro.xym.activity.TagPostListActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.entity.NoteListEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.mymethod.DianZan;
import com.belvoro.xym.mymethod.Follow;
import com.belvoro.xym.utils.GetCountUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CanDoBlankGridView;
import com.belvoro.xym.view.DialogCommon;

import java.util.ArrayList;
import java.util.List;

public class NoteListAdapter extends CommonAdapter<NoteListEntity.NoteListBean> {


    public NoteListAdapter(Context context, List<NoteListEntity.NoteListBean> data, int layoutId, int type) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(final CommonViewHolder holder, NoteListEntity.NoteListBean bean, final int position) {

        // The avatar loads only when a photo path is present, with Glide's disk cache turned off.
        if (!TextUtils.isEmpty(bean.getUserPhoto()))
            Glide.with(context)
                    .load("https://www.shop.example" + bean.getUserPhoto())
                    .apply(new RequestOptions().placeholder(R.mipmap.img_120_120)
                            .error(R.mipmap.img_120_120).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into((ImageView) holder.getConvertView().findViewById(R.id.item_diaryslist_cimg_head));


        // finalBean, finalBean1 and finalBean2 all refer to this same bean; they only give the
        // listeners below a final reference.
        final NoteListEntity.NoteListBean finalBean = bean;
        holder.getConvertView().findViewById(R.id.item_diaryslist_cimg_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 authors open HomePageActivity under the extra "userid"; any other type
                // opens ExpertTeamHPActivity under "id".
                if (finalBean.getType() == 0) {
                    context.startActivity(new Intent(context, HomePageActivity.class).putExtra("userid", finalBean.getUserId()));
                } else {
                    context.startActivity(new Intent(context, ExpertTeamHPActivity.class).putExtra("id", finalBean.getUserId()));
                }


            }
        });
        holder.setText(R.id.item_diaryslist_tv_name, bean.getNickName());
        holder.setText(R.id.item_diaryslist_tv_level, bean.getUserLevel());

        final ImageView img = (ImageView) holder.getConvertView().findViewById(R.id.item_diaryslist_img_attention);
        TextView status = (TextView) holder.getView(R.id.item_diaryslist_tv_status);

        // The note counts as the user's own when its userId equals the stored "userId" preference;
        // such rows show the status label instead of the follow button.
        if (bean.getUserId().equals(SPUtils.getPreference(context, "userId"))) {
            status.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
        }

        // Relation "1" shows the cancel image; any other value shows the follow image.
        if (bean.getRelation().equals("1")) {
            img.setImageResource(R.mipmap.button_cancel);
        } else {
            img.setImageResource(R.mipmap.button_attention);
        }

        final NoteListEntity.NoteListBean finalBean1 = bean;
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalBean1.getUserId().equals(SPUtils.getPreference(context, "userId"))) {
                    ToastUtils.getInstance(context).showMessage("您不能关注自己");
                    return;
                }
                // Follow is given the current relation and user id; nothing changes locally until
                // followSuccess runs.
                new Follow(context, finalBean1.getRelation(), finalBean1.getUserId(), new Follow.FollowInterface() {
                    @Override
                    public void followSuccess(String message) {
                        ToastUtils.getInstance(context).showMessage(message);

                        // Flips relation between "1" and "0" and swaps the image to match, so a
                        // second successful tap undoes the first.
                        if (finalBean1.getRelation().equals("1")) {
                            img.setImageResource(R.mipmap.button_attention);
                            finalBean1.setRelation("0");
                        } else {
                            img.setImageResource(R.mipmap.button_cancel);
                            finalBean1.setRelation("1");
                        }

                        // The same author can own several notes in the list, so the new relation
                        // is copied to each of them before the redraw. E.g. following user "7"
                        // from one row switches every row by user "7" to the cancel image.
                        for (NoteListEntity.NoteListBean b : data) {
                            if (b.getUserId().equals(finalBean1.getUserId())) {
                                b.setRelation(finalBean1.getRelation());
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        });


        // Status "0" is pending review, "1" passed and "2" rejected or deleted, each with its own
        // text and color; any other value sets neither.
        if (finalBean1.getStatus().equals("0")) {
            status.setText("审核中");
            status.setTextColor(context.getResources().getColor(R.color.c_d06d6d));
        } else if (finalBean1.getStatus().equals("1")) {
            status.setText("已通过");
            status.setTextColor(context.getResources().getColor(R.color.c_999999));
        } else if (finalBean1.getStatus().equals("2")) {
            status.setText("已驳回/删除");
            status.setTextColor(context.getResources().getColor(R.color.c_d06d6d));
        }


        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status "2" reacts to a tap. It asks for confirmation in a DialogCommon, and
                // confirming closes the dialog and sends a delete request with this note's ID.
                if (finalBean1.getStatus().equals("2")) {

                    final DialogCommon d = new DialogCommon(context, "确定要删除吗？", "确定");
                    d.getDialog().show();
                    d.getTvOk().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            d.getDialog().dismiss();
                            CommonOkhttp okhttp = new CommonOkhttp();
                            okhttp.putUrl("https://www.shop.example/api/xym/note/xymNote/delete");
                            okhttp.putParams("id", finalBean1.getID());
                            // The callback is built with context cast to Activity, so this adapter
                            // must be created with an Activity context or the cast throws when a
                            // delete is confirmed.
                            okhttp.putCallback(new MyGenericsCallback<EmptyEntity>((Activity)context) {
                                @Override
                                public void onSuccessMessage(int code, String msg, int id) {
                                    super.onSuccessMessage(code, msg, id);
                                    // Removes this row's entry from the list by reference.
                                    data.remove(finalBean1);
                                    // Once the bean is gone, the refresh drops its row and shifts
                                    // later rows up; the server's message is shown after that.
                                    notifyDataSetChanged();
                                    ToastUtils.getInstance(context).showMessage(msg);
                                }
                            });
                            okhttp.Execute();
                        }
                    });
                }
            }
        });


        holder.setText(R.id.item_diaryslist_tv_content, finalBean1.getContent());

        CanDoBlankGridView photo = (CanDoBlankGridView) holder.getConvertView().findViewById(R.id.item_diaryslist_ngv_photo);
        if (TextUtils.isEmpty(finalBean1.getPhoto())) {
            photo.setVisibility(View.GONE);
        } else photo.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(finalBean1.getPhoto())) {
            // The photo string is split on '|', index 0 is skipped whatever it holds, and empty
            // pieces are dropped. E.g. "|a.jpg||b.jpg" splits into "", "a.jpg", "", "b.jpg" and
            // yields photolist [a.jpg, b.jpg].
            String[] s = finalBean1.getPhoto().split("\\|");

            final List<String> photolist = new ArrayList<>();
            List<String> list = new ArrayList<>();
            for (int i = 1; i < s.length; i++) {
                if (s[i] != null && !s[i].equals("")) {
                    photolist.add(s[i]);
                }
            }

            //最多显示3张图片
            if (photolist.size() > 3) {
                // photolist keeps the full count for the badge, while list, which is the grid's
                // data, is cut to the first three.
                list.addAll(photolist.subList(0, 3));
            } else {
                list.addAll(photolist);
            }
            photo.setAdapter(new CommonAdapter<String>(context, list, R.layout.item_image) {
                @Override
                public void convert(CommonViewHolder holder, String url, int position) {
                    ImageView item_image = (ImageView) holder.getView(R.id.item_image);
                    TextView item_tv_num = (TextView) holder.getView(R.id.item_tv_num);
                    RelativeLayout item_rl = (RelativeLayout) holder.getView(R.id.item_rl);

                    // Each cell is a square of (StaticDataUtils.width - 96) / 3 pixels, applied to
                    // both the image and its container; a width of 1080 gives 984 / 3 = 328.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((StaticDataUtils.width - 96) / 3, (StaticDataUtils.width - 96) / 3);
                    item_image.setLayoutParams(lp);
                    item_rl.setLayoutParams(lp);
                    if (!TextUtils.isEmpty(url))
                        Glide.with(context)
                                .load("https://www.shop.example" + url)

                                .apply(new RequestOptions().placeholder(R.mipmap.img_120_120)
                                        .error(R.mipmap.img_120_120).diskCacheStrategy(DiskCacheStrategy.NONE))
                                .into(item_image);

                    // Only the third cell carries the badge, which counts the photos left out:
                    // with five photos it reads "2图". This position is the inner grid's, not the
                    // row's.
                    if (photolist.size() > 3 && position == 2) {
                        item_tv_num.setVisibility(View.VISIBLE);
                        item_tv_num.setText((photolist.size() - 3) + "图");
                    } else item_tv_num.setVisibility(View.GONE);


                }
            });
        }

        photo.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition(int motionEvent) {
                return false;
            }
        });

        final NoteListEntity.NoteListBean finalBean2 = bean;
        photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // A thumbnail tap opens the note detail with type 2 for type 0 authors and 3
                // otherwise, isOwn from the same userId check, and index set to the tapped photo's
                // position.
                context.startActivity(new Intent(context, PostsDetailActivity.class).putExtra("noteId", finalBean2.getID()).putExtra("type", finalBean2.getType() == 0 ? 2 : 3)
                        .putExtra("isOwn", finalBean2.getUserId().equals(SPUtils.getPreference(context, "userId"))).putExtra("index", pos));
            }
        });


        TextView tv_pjname = (TextView) holder.getConvertView().findViewById(R.id.item_diaryslist_tv_pjname);
        // The label line is cleared first because labels are appended, and a reused row view would
        // otherwise keep the previous note's labels.
        tv_pjname.setText("");
        List<NoteListEntity.NoteListBean.LabelListBean> listdata = new ArrayList<>();
        // getLabelList must not return null, since ArrayList.addAll throws on a null collection.
        listdata.addAll(finalBean2.getLabelList());
        for (int i = 0; i < listdata.size(); i++) {
            SpannableString spanableInfo = new SpannableString(listdata.get(i).getContent());
            Clickable clickableSpan = new Clickable(listdata.get(i).getID());
            // Each label's whole text becomes one Clickable that carries that label's ID. Labels
            // are joined by two spaces with none after the last, so tags A, B and C give "A  B
            // C".
            spanableInfo.setSpan(clickableSpan, 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (i == listdata.size() - 1) {

                tv_pjname.append(spanableInfo);
            } else {
                tv_pjname.append(spanableInfo);
                tv_pjname.append(new SpannableString("  "));
            }

        }
        // Without LinkMovementMethod the TextView does not pass taps to the spans, and the labels
        // would not open their tag lists.
        tv_pjname.setMovementMethod(LinkMovementMethod.getInstance());
        holder.getConvertView().findViewById(R.id.diaryslist_ll_pj).setVisibility(View.GONE);

        holder.setText(R.id.item_diaryslist_tv_time, finalBean1.getCreateDate());

        // Each count is formatted by GetCountUtils only when present; an empty value leaves the
        // view's current text in place.
        if (!TextUtils.isEmpty(finalBean1.getView())) {
            holder.setText(R.id.item_diaryslist_tv_browse_num, GetCountUtils.getCount(finalBean1.getView()));
        }

        if (!TextUtils.isEmpty(finalBean1.getComment())) {
            holder.setText(R.id.item_diaryslist_tv_comment_num, GetCountUtils.getCount(finalBean1.getComment()));
        }

        if (!TextUtils.isEmpty(finalBean1.getZan())) {
            holder.setText(R.id.item_diaryslist_tv_thumbs_up_num, GetCountUtils.getCount(finalBean1.getZan()));
        }

        TextView dianzan = (TextView) holder.getConvertView().findViewById(R.id.item_diaryslist_tv_thumbs_up_num);
        Resources res = context.getResources();
        Drawable drawable_liked_1 = res.getDrawable(R.mipmap.like_seleceted);
        // setCompoundDrawables draws with the drawable's current bounds, and zero bounds draw
        // nothing, so each icon is first sized to its minimum width and height.
        drawable_liked_1.setBounds(0, 0, drawable_liked_1.getMinimumWidth(), drawable_liked_1.getMinimumHeight());
        Drawable drawable_liked_2 = res.getDrawable(R.mipmap.like);
        drawable_liked_2.setBounds(0, 0, drawable_liked_2.getMinimumWidth(), drawable_liked_2.getMinimumHeight());

        if (finalBean1.getIsZaned().equals("1")) {
            dianzan.setCompoundDrawables(drawable_liked_1, null, null, null);
        } else {
            dianzan.setCompoundDrawables(drawable_liked_2, null, null, null);
        }

        //点赞
        holder.getConvertView().findViewById(R.id.item_diaryslist_tv_thumbs_up_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DianZan receives "1", the note ID and the current like state; the bean changes
                // only after dianzanSuccess runs.
                new DianZan(context, "1", finalBean1.getID(), finalBean1.getIsZaned(), new DianZan.DianzanInterface() {
                    @Override
                    public void dianzanSuccess(String msg) {
                        ToastUtils.getInstance(context).showMessage(msg);
                        // Zan must hold an integer string or be empty (counted as 0), or parseInt
                        // throws. A liked note with "12" becomes unliked with "11".
                        int zan = TextUtils.isEmpty(finalBean1.getZan()) ? 0 : Integer.parseInt(finalBean1.getZan());
                        // Toggles the like state, moves the count by one in the same direction,
                        // and then redraws all rows from data.
                        if (finalBean1.getIsZaned().equals("1")) {
                            finalBean1.setIsZaned("0");
                            finalBean1.setZan((zan - 1) + "");
                        } else {
                            finalBean1.setIsZaned("1");
                            finalBean1.setZan((zan + 1) + "");
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        });


        holder.getConvertView().findViewById(R.id.item_diaryslist_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row-wide click opens the same detail screen as a thumbnail tap, but here
                // index carries the row's position in the list rather than a photo index.
                context.startActivity(new Intent(context, PostsDetailActivity.class).putExtra("noteId", finalBean2.getID()).putExtra("type", finalBean2.getType() == 0 ? 2 : 3)
                        .putExtra("isOwn", finalBean2.getUserId().equals(SPUtils.getPreference(context, "userId"))).putExtra("index", position));
            }
        });
    }

    /**
     * Span for one tag label that opens TagPostListActivity with its labId. As an inner class it
     * reaches the adapter's context for startActivity.
     */
    class Clickable extends ClickableSpan {
        private String labId = "";

        public Clickable(String labId) {
            this.labId = labId;
        }

        @Override
        public void onClick(View view) {
            context.startActivity(new Intent(context, TagPostListActivity.class).putExtra("labId", labId));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // leaves the label text without link color or underline
        }
    }

}
