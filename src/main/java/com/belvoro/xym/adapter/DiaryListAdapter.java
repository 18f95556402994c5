/*
 * Binds one diary-book entry to each list row: the author's avatar and name, a follow button, the
 * content, up to three photo thumbnails in a nested grid, clickable project labels, a price,
 * counters and a like toggle. convert reads each value from the bean and attaches click listeners
 * that open other activities or build Follow and DianZan objects with a callback. On success those
 * callbacks change the bean and call notifyDataSetChanged, so the row is rebound from the updated
 * data. The relation and Iszaned fields treat "1" as on and an empty value as "0". Both the follow
 * and like actions first check the "isLogin" preference and open LoginActivity when it is not "1".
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvoro.xym.R;
import com.belvoro.xym.activity.DiaryBookDetailsActivity;
import com.belvoro.xym.activity.DiarysListActivity;
import com.belvoro.xym.activity.HomePageActivity;
import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.activity.ProjectsDetailActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.SelectDoctorDetailsEntity;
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

public class DiaryListAdapter extends CommonAdapter<SelectDoctorDetailsEntity.BookListBean> {
    public DiaryListAdapter(Context context, List<SelectDoctorDetailsEntity.BookListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, final SelectDoctorDetailsEntity.BookListBean item, final int position) {
        if (!TextUtils.isEmpty(item.getPhoto())) {
            // The bean holds a relative path, which is appended to the site host to form the full
            // image URL.
            viewHolder.setImageURL(R.id.item_diaryslist_cimg_head, "https://www.diary-app.example" + item.getPhoto(), R.mipmap.head_96_96, R.mipmap.head_96_96);
        }

        viewHolder.getConvertView().findViewById(R.id.item_diaryslist_cimg_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, HomePageActivity.class)
                        .putExtra("userid", item.getUserId()));
            }
        });

        viewHolder.setText(R.id.item_diaryslist_tv_name, item.getNickName());
        viewHolder.setText(R.id.item_diaryslist_tv_level, item.getLevel());
        //关注
        final ImageView ivAttention = (ImageView) viewHolder.getConvertView().findViewById(R.id.item_diaryslist_img_attention);
        String Iscare = item.getRelation();
        // A missing relation counts as not followed, so the follow button is shown instead of
        // cancel.
        if (TextUtils.isEmpty(Iscare)) {
            Iscare = "0";
        }
        if (Iscare.equals("1")) {
            ivAttention.setImageResource(R.mipmap.button_cancel);
        } else {
            ivAttention.setImageResource(R.mipmap.button_attention);
        }
        ivAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.getPreference(context, "isLogin").equals("1")) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else if (item.getUserId().equals(SPUtils.getPreference(context, "userId"))) {
                    ToastUtils.getInstance(context).showMessage("您不能关注自己");
                } else {
                    // The current relation is passed with an empty value mapped to "0", and it is
                    // read before the callback flips it.
                    new Follow(context, TextUtils.isEmpty(item.getRelation()) ? "0" : item.getRelation(), item.getUserId(), new Follow.FollowInterface() {
                        @Override
                        public void followSuccess(String message) {
                            ToastUtils.getInstance(context).showMessage(message);
                            // On success the local state flips: "1" becomes "0" and the attention
                            // image returns, and any other value becomes "1".
                            if ("1".equals(item.getRelation())) {
                                ivAttention.setImageResource(R.mipmap.button_attention);
                                item.setRelation("0");
                            } else {
                                ivAttention.setImageResource(R.mipmap.button_cancel);
                                item.setRelation("1");
                            }

                            // One author can own several rows, so the new relation is copied to
                            // every bean with the same userId. The redraw then shows a consistent
                            // button on all of them.
                            for (SelectDoctorDetailsEntity.BookListBean item2 : data) {
                                if (item2.getUserId().equals(item.getUserId())) {
                                    item2.setRelation(item.getRelation());
                                }
                            }
                            notifyDataSetChanged();
                        }
                    });
                }

            }
        });
        //内容
        viewHolder.setText(R.id.item_diaryslist_tv_content, item.getNewContent());
        //照片
        String photoCount = item.getPhotoCount();
        if (TextUtils.isEmpty(photoCount)) {
            photoCount = "0";
        }
        // An empty count becomes 0. Any other text that is not a plain integer makes parseInt
        // throw.
        final int photocount = Integer.parseInt(photoCount);
        CanDoBlankGridView lv = (CanDoBlankGridView) viewHolder.getConvertView().findViewById(R.id.item_diaryslist_ngv_photo);
        // The grid is hidden when there are no marked photos and shown otherwise, so a recycled
        // row never keeps the wrong visibility.
        if (TextUtils.isEmpty(item.getMarkPhoto())) {
            lv.setVisibility(View.GONE);
        } else {
            lv.setVisibility(View.VISIBLE);
        }
        // split takes a regex, so the pipe is escaped to split on a literal "|". For example,
        // "a|b|c|d|e" gives five entries, and the loop below adds only b, c and d.
        String[] split = TextUtils.isEmpty(item.getMarkPhoto()) ? new String[0] : item.getMarkPhoto().split("\\|");
        List<String> datanew = new ArrayList<>();
        // the first entry is skipped, at most three thumbnails are shown
        for (int i = 1; i < (split.length > 4 ? 4 : split.length); i++) {
            datanew.add(split[i]);
        }
        // Each thumbnail cell is bound by its own adapter over the selected paths. Inside it, item
        // and position refer to the path and the grid cell, not to the diary row.
        lv.setAdapter(new CommonAdapter<String>(context, datanew, R.layout.item_image) {

            @Override
            public void convert(CommonViewHolder viewHolder, final String item, final int position) {
                ImageView img = (ImageView) viewHolder.getConvertView().findViewById(R.id.item_image);
                RelativeLayout rl = (RelativeLayout) viewHolder.getView(R.id.item_rl);
                // Each cell is a square one third of StaticDataUtils.width minus 96. With 1080
                // that gives 984 / 3 = 328 px, and the image and its container both use it.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((StaticDataUtils.width - 96) / 3, (StaticDataUtils.width - 96) / 3);
                img.setLayoutParams(params);
                rl.setLayoutParams(params);

                TextView tv_num = (TextView) viewHolder.getView(R.id.item_tv_num);
                if (!TextUtils.isEmpty(item))
                    viewHolder.setImageURL(R.id.item_image, "https://www.diary-app.example" + item, R.mipmap.img_120_120, R.mipmap.img_120_120);

                // The overlay count comes from photoCount, not from the number of split paths.
                // With photocount 7, the third cell (position 2) shows "4图", and every other cell
                // hides the label.
                if (photocount > 3 && position == 2) {
                    tv_num.setVisibility(View.VISIBLE);
                    tv_num.setText((photocount - 3) + "图");
                } else {
                    tv_num.setVisibility(View.GONE);
                }
            }
        });
        lv.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition(int motionEvent) {
                return false;
            }
        });
        // Tapping any thumbnail opens the book details. Here position is the tapped grid cell,
        // which shadows the row position used by the row click below.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                context.startActivity(new Intent(context, DiaryBookDetailsActivity.class)
                        .putExtra("bookid", item.getID())
                        .putExtra("isOwn", item.getUserId().equals(SPUtils.getPreference(context, "userId")))
                        .putExtra("index", position)
                        .putExtra("diaryid", item.getDiaryId()));
            }
        });
        //项目
        TextView tvPjName = (TextView) viewHolder.getConvertView().findViewById(R.id.item_diaryslist_tv_pjname);

        // The text is cleared first because the labels below are appended. A recycled view would
        // otherwise keep the previous row's labels.
        tvPjName.setText("");
        List<SelectDoctorDetailsEntity.BookListBean.LabelListBean> labelList = new ArrayList<>();

        labelList.addAll(item.getLabelList());
        for (int i = 0; i < labelList.size(); i++)
        {

            // Each label becomes a span that carries its own ID. Labels are separated by two
            // spaces, with none after the last.
            SpannableString spanString = new SpannableString(labelList.get(i).getContent());
            spanString.setSpan(new Clickable(labelList.get(i).getID()), 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(i==labelList.size()-1){
                tvPjName.append(spanString);
            }else {
                tvPjName.append(spanString);
                tvPjName.append(new SpannableString("  "));
            }
        }
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tvPjName.setMovementMethod(LinkMovementMethod.getInstance());

        viewHolder.setText(R.id.item_diaryslist_tv_subject, item.getName());
        String price = item.getPrice();
        // An empty price becomes "0" before the BigDecimal is built. Non-numeric text would make
        // the BigDecimal constructor throw NumberFormatException.
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        viewHolder.setText(R.id.item_diaryslist_tv_price, DateUtils.twoDecimal(new BigDecimal(price)));

        // The project area opens the project details and passes the author's photo path together
        // with the project ID.
        viewHolder.getConvertView().findViewById(R.id.diaryslist_ll_pj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ProjectsDetailActivity.class).putExtra("projectId", item.getProjectId()).putExtra("photo", item.getPhoto()));
            }
        });

        //时间
        viewHolder.setText(R.id.item_diaryslist_tv_time, item.getNewpubDate());
        //浏览,评论,点赞
        if (!TextUtils.isEmpty(item.getViewCount())) {
            // Each counter is only written when the bean has a value, and GetCountUtils formats it
            // for display.
            viewHolder.setText(R.id.item_diaryslist_tv_browse_num, GetCountUtils.getCount(item.getViewCount()));
        }
        if (!TextUtils.isEmpty(item.getComment())) {
            viewHolder.setText(R.id.item_diaryslist_tv_comment_num, GetCountUtils.getCount(item.getComment()));
        }
        if (!TextUtils.isEmpty(item.getZan())) {
            viewHolder.setText(R.id.item_diaryslist_tv_thumbs_up_num, GetCountUtils.getCount(item.getZan()));
        }

        //赞状态
        TextView tvThumbsUp = (TextView) viewHolder.getConvertView().findViewById(R.id.item_diaryslist_tv_thumbs_up_num);
        Resources resourceUp = context.getResources();
        // setCompoundDrawables draws a drawable using its own bounds, so each icon's bounds are
        // set to its intrinsic minimum size first.
        Drawable suncscb_up = resourceUp.getDrawable(R.mipmap.like_seleceted);
        suncscb_up.setBounds(0, 0, suncscb_up.getMinimumWidth(), suncscb_up.getMinimumHeight());
        Drawable suncsunscb_up = resourceUp.getDrawable(R.mipmap.like);
        suncsunscb_up.setBounds(0, 0, suncsunscb_up.getMinimumWidth(), suncsunscb_up.getMinimumHeight());
        String zaned = item.getIszaned();

        if (TextUtils.isEmpty(zaned)) {
            zaned = "0";
        }
        if (zaned.equals("1")) {
            tvThumbsUp.setCompoundDrawables(suncscb_up, null, null, null);
        } else {
            tvThumbsUp.setCompoundDrawables(suncsunscb_up, null, null, null);
        }
        // The like state is captured when the row is bound. Because a successful like calls
        // notifyDataSetChanged, the row is rebound and the next tap captures the updated value.
        final String finalZaned2 = zaned;
        tvThumbsUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.getPreference(context, "isLogin").equals("1")) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    new DianZan(context, "0", item.getDiaryId(), finalZaned2, new DianZan.DianzanInterface() {
                        @Override
                        public void dianzanSuccess(String message) {
                            ToastUtils.getInstance(context).showMessage(message);
                            String zan = TextUtils.isEmpty(item.getZan()) ? "0" : item.getZan();
                            // The local like flag flips, and the count moves with it, before the
                            // redraw.
                            if ("1".equals(item.getIszaned())) {
                                item.setIszaned("0");
                                // The count is adjusted locally by one, with no reload. An empty
                                // count counts as 0; other text must be a plain integer, or
                                // parseInt throws.
                                item.setZan((Integer.parseInt(zan) - 1) + "");
                            } else {
                                item.setIszaned("1");
                                item.setZan((Integer.parseInt(zan) + 1) + "");
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        //列表点击事件
        viewHolder.getConvertView().findViewById(R.id.item_diaryslist_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DiaryBookDetailsActivity.class)
                        .putExtra("bookid", item.getID())
                        .putExtra("isOwn", item.getUserId().equals(SPUtils.getPreference(context, "userId")))
                        .putExtra("index", position)
                        .putExtra("diaryid", item.getDiaryId()));
            }
        });
    }

    /**
     * A span tied to one project label ID. A tap opens the diary list for that label.
     */
    class Clickable extends ClickableSpan {
        private String labId = "";

        public Clickable(String labId) {
            super();
            this.labId = labId;
        }

        /**
         * Because super is not called, ClickableSpan's default link colour and underline are never
         * applied.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // keeps the label text in its default style
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, DiarysListActivity.class);
            // The extra key is spelled "lableId", so the receiving activity has to read that exact
            // key.
            intent.putExtra("lableId", labId);
            context.startActivity(intent);
        }
    }
}
