/*
 * Fills each list row with one diary book: the author's avatar, name and level, a follow button,
 * the diary text, up to three photo thumbnails, clickable label links, the linked project with its
 * price, and the time, view, comment and like counts. Clicks open other screens or a login prompt,
 * or run the follow and like actions. On success, those actions change the bound entries in the
 * shared `data` list and call `notifyDataSetChanged`, so every affected row is redrawn from the
 * new values. The `context` and `data` inherited from `CommonAdapter` are used for all navigation
 * and lookups.
 */
package com.belvoro.xym.adapter;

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
import com.belvoro.xym.activity.DiaryBookDetailsActivity;
import com.belvoro.xym.activity.DiarysListActivity;
import com.belvoro.xym.activity.FlashSaleDetailActivity;
import com.belvoro.xym.activity.GroupBuyingDetailActivity;
import com.belvoro.xym.activity.HomePageActivity;
import com.belvoro.xym.activity.IntegralProjectdetailActivity;
import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.activity.ProjectsDetailActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.HomeDiaryEntity;
import com.belvoro.xym.mymethod.DianZan;
import com.belvoro.xym.mymethod.Follow;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.GetCountUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CanDoBlankGridView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DiaryBookListAdapter extends CommonAdapter<HomeDiaryEntity.BookListBean> {


    public DiaryBookListAdapter(Context context, List<HomeDiaryEntity.BookListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, final HomeDiaryEntity.BookListBean item, final int position) {
        ImageView civHead = holder.getConvertView().findViewById(R.id.item_diaryslist_cimg_head);
        if (!TextUtils.isEmpty(item.getPhoto())) {
            Glide.with(context).load("https://www.photo-host.example" + item.getPhoto()).apply(new RequestOptions().placeholder(R.mipmap.head_96_96).error(R.mipmap.head_96_96).diskCacheStrategy(DiskCacheStrategy.NONE)).into(civHead);
        }

        holder.getConvertView().findViewById(R.id.item_diaryslist_cimg_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, HomePageActivity.class).putExtra("userid", item.getUserId()));//进入他人别墅
            }
        });
        holder.setText(R.id.item_diaryslist_tv_name, item.getNickName());// 设置用户昵称
        holder.setText(R.id.item_diaryslist_tv_level, item.getLevel());//用户等级
        final ImageView gz = (ImageView) holder.getConvertView().findViewById(R.id.item_diaryslist_img_attention);
        String isfocused = item.getRelation();

        // A follow counts only when relation is exactly "1". A null or empty relation is read as
        // "0", so the follow button is shown.
        if ((TextUtils.isEmpty(isfocused) ? "0" : isfocused).equals("1")) {
            gz.setImageResource(R.mipmap.button_cancel);//已关注时显示取消关注
        } else {
            gz.setImageResource(R.mipmap.button_attention);

        }
        gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login gate passes only when the "isLogin" preference equals "1". Otherwise
                // it opens the login screen and stops before any follow request.
                if (!SPUtils.getPreference(context, "isLogin").equals("1")) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // If the row's author is the logged-in user, a toast is shown and no follow
                // request is made.
                if (item.getUserId().equals(SPUtils.getPreference(context, "userId"))) {
                    ToastUtils.getInstance(context).showMessage("您不能关注自己");
                    return;
                }
                // Passes the current relation, with empty read as "0", plus the author id. The
                // image and relation flip only inside the success callback.
                new Follow(context, TextUtils.isEmpty(item.getRelation()) ? "0" : item.getRelation(), item.getUserId(), new Follow.FollowInterface() {
                    @Override
                    public void followSuccess(String entity) {
                        ToastUtils.getInstance(context).showMessage(entity);
                        if ("1".equals(item.getRelation())) {
                            gz.setImageResource(R.mipmap.button_attention);//未关注时
                            item.setRelation("0");
                        } else {
                            gz.setImageResource(R.mipmap.button_cancel);//已关注时
                            item.setRelation("1");
                        }
                        // One author can own several rows, so every entry with the same user id
                        // gets the new relation. Without this, that author's other rows would keep
                        // a stale button after the redraw.
                        for (HomeDiaryEntity.BookListBean bookListBean : data) {
                            if (bookListBean.getUserId().equals(item.getUserId())) {
                                bookListBean.setRelation(item.getRelation());
                            }
                        }
                        notifyDataSetChanged();
                    }
                });

            }
        });
        holder.setText(R.id.item_diaryslist_tv_content, item.getNewContent());// 设置用户日记内容
        // The total photo count drives the "+N" badge on the third thumbnail. It must be empty
        // (read as 0) or a valid integer, or `parseInt` throws.
        int allnum = Integer.parseInt(TextUtils.isEmpty(item.getPhotoCount()) ? "0" : item.getPhotoCount());
        // 设置日记图片
        CanDoBlankGridView ngv = (CanDoBlankGridView) holder.getConvertView().findViewById(R.id.item_diaryslist_ngv_photo);
        if (TextUtils.isEmpty(item.getMarkPhoto())) {
            ngv.setVisibility(View.GONE);
        } else {
            ngv.setVisibility(View.VISIBLE);
        }
        // `markPhoto` is a "|"-separated list. An empty value splits to a single empty element,
        // which leaves no thumbnails.
        final String[] photoList = (TextUtils.isEmpty(item.getMarkPhoto()) ? "" : item.getMarkPhoto()).split("\\|");
        final List<String> pl = new ArrayList<>();
        int pd = photoList.length <= 4 ? photoList.length : 4;
        // Starting at index 1 skips the first segment, and `pd` caps the loop at index 3, so at
        // most three thumbnails appear. Example: "|a|b|c|d" splits into 5 parts, `pd` is 4, and
        // the thumbnails are a, b and c.
        for (int i = 1; i < pd; i++) {
            pl.add(photoList[i]);
        }
        final CommonAdapter<String> imgAdapter = new CommonAdapter<String>(context, pl, R.layout.item_image) {
            @Override
            public void convert(CommonViewHolder holder, String s, int position) {
                TextView tv = (TextView) holder.getView(R.id.item_tv_num);
                ImageView img = holder.getConvertView().findViewById(R.id.item_image);
                RelativeLayout rl = (RelativeLayout) holder.getView(R.id.item_rl);
                // Each cell is a square of side (screen width − 96) / 3. For a width of 1080 that
                // is 328 px, so three cells fit in one row.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((StaticDataUtils.width - 96) / 3, (StaticDataUtils.width - 96) / 3);
                img.setLayoutParams(layoutParams);
                rl.setLayoutParams(layoutParams);
                if (!TextUtils.isEmpty(s)) {
                    Glide.with(context).load("https://www.photo-host.example" + s).apply(new RequestOptions().placeholder(R.mipmap.img_120_120).error(R.mipmap.img_120_120).diskCacheStrategy(DiskCacheStrategy.NONE)).into(img);
                }
                // Only the third cell gets the overflow badge, showing the photos not displayed.
                // Example: `allnum` 7 shows "4图".
                if (allnum > 3 && position == 2) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText((allnum - 3) + "图");
                } else {
                    tv.setVisibility(View.GONE);
                }
            }
        };
        ngv.setAdapter(imgAdapter);

        ngv.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition(int motionEvent) {
                return false;
            }
        });
        ngv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // Tapping a thumbnail opens the diary details at that photo's index. "isOwn" is
                // true when the author is the logged-in user.
                context.startActivity(new Intent(context, DiaryBookDetailsActivity.class).putExtra("bookid", item.getID()).putExtra("isOwn", item.getUserId().equals(SPUtils.getPreference(context, "userId"))).putExtra("index", position1).putExtra("diaryid", item.getDiaryId()));

            }
        });
        TextView tvpName = (TextView) holder.getConvertView().findViewById(R.id.item_diaryslist_tv_pjname);
        SpannableString ss = null;
        // The view may be recycled, so the label text is cleared before appending; otherwise
        // labels from an earlier row would pile up.
        tvpName.setText("");
        List<HomeDiaryEntity.BookListBean.LabelListBean> list = new ArrayList<>();
        // `addAll` throws on a null collection, so `getLabelList()` must never return null.
        list.addAll(item.getLabelList());

        // Each label becomes its own span that carries the label's id. Two spaces are added
        // between labels but not after the last one, so "A", "B" gives "A  B".
        for(int i = 0;i<list.size();i++){
            ss = new SpannableString(list.get(i).getContent());
            ss.setSpan(new Clickable(list.get(i).getID()),0,ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(i == list.size()-1){
                tvpName.append(ss);
            }else{
                tvpName.append(ss);
                ss = new SpannableString("  ");
                tvpName.append(ss);
            }
        }
        // Without `LinkMovementMethod`, taps on the label spans would not reach
        // `Clickable.onClick`.
        tvpName.setMovementMethod(LinkMovementMethod.getInstance());
        holder.setText(R.id.item_diaryslist_tv_subject, item.getName());//项目主题
        String price = item.getPrice();
        // An empty price is shown as 0. A non-numeric price makes the `BigDecimal` constructor
        // throw.
        holder.setText(R.id.item_diaryslist_tv_price, DateUtils.twoDecimal(new BigDecimal(TextUtils.isEmpty(price) ? "0" : price)));//项目价格
        // 项目点过去
        holder.getConvertView().findViewById(R.id.diaryslist_ll_pj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String activityType = TextUtils.isEmpty(item.getActivityType()) ? "" : item.getActivityType();
                String status = TextUtils.isEmpty(item.getStatus1()) ? "" : item.getStatus1();
                // Routing depends on activity type and status. Type "2" with status "0" or "1"
                // opens group buying, and type "4" with "0" or "1" opens the flash sale. Type "5"
                // with status "1" opens the integral project. Every other case, including empty
                // values, opens the plain project detail.
                if (TextUtils.equals(activityType, "2")) {
                    if (status.equals("0") || status.equals("1")) {
                        context.startActivity(new Intent(context, GroupBuyingDetailActivity.class).putExtra("type", "1").putExtra("groupId", item.getProjectId()).putExtra("photo", item.getPhoto()));
                    } else {
                        Intent intent = new Intent(context, ProjectsDetailActivity.class);
                        intent.putExtra("projectId", item.getProjectId());
                        intent.putExtra("photo", item.getPhoto());
                        context.startActivity(intent);//进入项目详情
                    }
                } else if (TextUtils.equals(activityType, "4")) {
                    if (status.equals("0") || status.equals("1")) {
                        context.startActivity(new Intent(context, FlashSaleDetailActivity.class).putExtra("type", "1").putExtra("saleId", item.getProjectId()).putExtra("photo", item.getPhoto()));
                    } else {
                        Intent intent = new Intent(context, ProjectsDetailActivity.class);
                        intent.putExtra("projectId", item.getProjectId());
                        intent.putExtra("photo", item.getPhoto());
                        context.startActivity(intent);//进入项目详情
                    }
                } else if (TextUtils.equals(activityType, "5")) {
                    if (status.equals("1")) {
                        context.startActivity(new Intent(context, IntegralProjectdetailActivity.class).putExtra("id", item.getProjectId()).putExtra("photo", item.getPhoto()));
                    } else {
                        Intent intent = new Intent(context, ProjectsDetailActivity.class);
                        intent.putExtra("projectId", item.getProjectId());
                        intent.putExtra("photo", item.getPhoto());
                        context.startActivity(intent);//进入项目详情
                    }
                } else {
                    Intent intent = new Intent(context, ProjectsDetailActivity.class);
                    intent.putExtra("projectId", item.getProjectId());
                    intent.putExtra("photo", item.getPhoto());
                    context.startActivity(intent);//进入项目详情
                }
            }
        });
        holder.setText(R.id.item_diaryslist_tv_time, item.getNewpubDate());//发表时间
        TextView tvbNum = (TextView) holder.getView(R.id.item_diaryslist_tv_browse_num);
        // A count is written only when its value is non-empty, so an empty value leaves the view's
        // current text in place.
        if (!TextUtils.isEmpty(item.getViewCount())) {
            tvbNum.setText(GetCountUtils.getCount(item.getViewCount()));
        }
        if (!TextUtils.isEmpty(item.getComment())) {
            holder.setText(R.id.item_diaryslist_tv_comment_num, GetCountUtils.getCount(item.getComment()));//评论数
        }
        if (!TextUtils.isEmpty(item.getZan())) {
            holder.setText(R.id.item_diaryslist_tv_thumbs_up_num, GetCountUtils.getCount(item.getZan()));
        }
        //点赞
        final TextView tvThumbsUpNum = holder.getConvertView().findViewById(R.id.item_diaryslist_tv_thumbs_up_num);
        Resources res = context.getResources();
        Drawable drawableLeft = res.getDrawable(R.mipmap.like_seleceted);
        // `setCompoundDrawables` uses each drawable's existing bounds, so bounds are set first to
        // the drawable's minimum size; without them the icon would not show.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        Drawable drawableLeft2 = res.getDrawable(R.mipmap.like);
        drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());

        String iszaned = item.getIszaned();
        if (TextUtils.isEmpty(iszaned)) {
            iszaned = "0";
        }
        if (iszaned.equals("1")) {
            tvThumbsUpNum.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            tvThumbsUpNum.setCompoundDrawables(drawableLeft2, null, null, null);
        }
        // The like state is captured when the row is bound. The success handler redraws the list,
        // which rebinds the row, so the next tap sends the updated state.
        final String finalIszaned = iszaned;
        tvThumbsUpNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.getPreference(context, "isLogin").equals("1")) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                new DianZan(context, "0", item.getDiaryId(), finalIszaned, new DianZan.DianzanInterface() {
                    @Override
                    public void dianzanSuccess(String entity) {
                        ToastUtils.getInstance(context).showMessage(entity);
                        // Toggles like state and count locally after success. The count must parse
                        // as an integer or be empty (counted as 0), e.g. "12" becomes "13" on like
                        // and "11" on unlike.
                        int zan = Integer.parseInt(TextUtils.isEmpty(item.getZan()) ? "0" : item.getZan());
                        if ("1".equals(item.getIszaned())) {
                            item.setIszaned("0");
                            item.setZan((zan - 1) + "");
                        } else {
                            item.setIszaned("1");
                            item.setZan((zan + 1) + "");
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        });
        //整个日记
        holder.getConvertView().findViewById(R.id.item_diaryslist_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the row opens the same details screen, but "index" carries
                // the row position, not a photo index.
                context.startActivity(new Intent(context, DiaryBookDetailsActivity.class).putExtra("bookid", item.getID()).putExtra("isOwn", item.getUserId().equals(SPUtils.getPreference(context, "userId"))).putExtra("index", position).putExtra("diaryid", item.getDiaryId()));
            }
        });
    }

    /**
     * Swaps in the given list as the adapter's data; it is not copied, and then every row is
     * redrawn.
     */
    public void updateList(List<HomeDiaryEntity.BookListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    /**
     * Label link: a tap opens the diary list filtered by this label's id, sent as "lableId".
     */
    class Clickable extends ClickableSpan {
        private String labId = "";
        public Clickable(String labId) {
            this.labId = labId;
        }

        @Override
        public void onClick(View widget) {
            Intent i =  new Intent(context,
                    DiarysListActivity.class);
            i.putExtra("lableId", labId);
            context.startActivity(i);
        }

        /**
         * The body is empty and does not call super, so the label text keeps its normal paint,
         * with no link color or underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }
}
