/*
 * Draws one row per diary entry of a book: the post-surgery day, an ordinal or review-status
 * label, the text, up to three thumbnails, the date, and formatted view, comment and like counts.
 * Tapping a thumbnail or the row opens DiaryDetailsActivity with the entry id, the book id and an
 * index. A tap on the label goes to the OnClickInterface with the row position. The like control
 * checks the login preference and sends the toggle through DianZan; on success it updates the
 * entry's like state and count in place and redraws the list.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.DiaryDetailsActivity;
import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.BookDetailsEntity;
import com.belvoro.xym.mymethod.DianZan;
import com.belvoro.xym.utils.GetCountUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CanDoBlankGridView;

import java.util.ArrayList;
import java.util.List;

public class DiaryAllListAdapter extends CommonAdapter<BookDetailsEntity.DiaryListBean> {

    /**
     * Passed unchanged to DiaryDetailsActivity as the bookid extra.
     */
    private String bookid;

    /**
     * When true the label reflects the entry's review status; when false it always shows the
     * ordinal built from rownum.
     */
    private boolean isOwn;//是否是记录的管理者

    /**
     * Called on every label tap without a null check, so the constructor argument must not be
     * null.
     */
    public OnClickInterface onClickInterface;

    public DiaryAllListAdapter(Context context, List<BookDetailsEntity.DiaryListBean> datas, int layoutId, boolean isOwn, String bookid, OnClickInterface onClickInterface) {
        super(context, datas, layoutId);
        this.isOwn = isOwn;
        this.bookid = bookid;
        this.onClickInterface = onClickInterface;

    }


    @Override
    public void convert(final CommonViewHolder holder, final BookDetailsEntity.DiaryListBean item, final int position) {

        holder.setText(R.id.item_diaryalllist_tv_day, "术后第" + item.getDay() + "天");
        TextView tv_count = (TextView) holder.getView(R.id.item_diaryalllist_tv_count);
        if (isOwn) {
            // status must be non-null. 0 (in review) and 2 (rejected) use the c_d06d6d colour, 1
            // shows the ordinal in c_666666, and any other value leaves the label as it was.
            if (item.getStatus().equals("0")) {
                tv_count.setText("审核中");
                tv_count.setTextColor(context.getResources().getColor(R.color.c_d06d6d));
            } else if (item.getStatus().equals("1")) {
                tv_count.setText("第" + item.getRownum() + "篇日记");
                tv_count.setTextColor(context.getResources().getColor(R.color.c_666666));
            } else if (item.getStatus().equals("2")) {
                tv_count.setText("未通过/重新编辑");
                tv_count.setTextColor(context.getResources().getColor(R.color.c_d06d6d));
            }
        } else {
            tv_count.setText("第" + item.getRownum() + "篇日记");
        }
        // The label tap reaches updateDiary for every row, whatever the owner flag or status.
        tv_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickInterface.updateDiary(position);
            }
        });
        holder.setText(R.id.item_diaryalllist_tv_content, item.getContent());
        final CanDoBlankGridView gv_photo = (CanDoBlankGridView) holder.getConvertView().findViewById(R.id.item_diaryalllist_gv_photo);
        // allnum drives the overflow badge; an empty picCount counts as 0, and non-integer text
        // throws NumberFormatException.
        final int allnum;
        if (!TextUtils.isEmpty(item.getPicCount())) {
            allnum = Integer.parseInt(item.getPicCount());
        } else {
            allnum = 0;
        }
        // The pipe is escaped because split takes a regular expression; picStr must be non-null.
        String[] pics = item.getPicStr().split("\\|");
        List<String> gvList = new ArrayList<>();
        int size;
        // Caps the segments at four. Because the loop below starts at index 1, the grid gets at
        // most three paths: a|b|c|d|e gives b, c, d, and |x gives x.
        if (pics.length <= 4) {
            size = pics.length;
        } else {
            size = 4;
        }

        for (int i = 1; i < size; i++) {
            gvList.add(pics[i]);
        }
        gv_photo.setAdapter(new CommonAdapter<String>(context, gvList, R.layout.item_image) {
            @Override
            public void convert(CommonViewHolder holder, String item, int position) {
                ImageView item_image = (ImageView) holder.getView(R.id.item_image);
                TextView item_tv_num = (TextView) holder.getView(R.id.item_tv_num);
                RelativeLayout rl_img = (RelativeLayout) holder.getView(R.id.item_rl);
                // Cells are square with side (StaticDataUtils.width - 96) / 3 in integer division,
                // e.g. width 1080 gives 328; the same params size both the image and its
                // container.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((StaticDataUtils.width - 96) / 3, (StaticDataUtils.width - 96) / 3);//设置宽高
                item_image.setLayoutParams(params);
                rl_img.setLayoutParams(params);
                if (!TextUtils.isEmpty(item)) {
                    // Disk caching is off, so each cell bind loads the image again unless Glide
                    // still holds it in memory; the placeholder also stands in after a failed
                    // load.
                    Glide.with(context).load("https://www.media.example" + item)
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.img_120_120) //加载成功之前占位图
                                    .error(R.mipmap.img_120_120)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(item_image);
                }
                // position here is the cell index within the grid. When allnum exceeds 3, only the
                // third cell shows the count beyond three, e.g. allnum 7 gives 4图.
                if (allnum > 3) {
                    if (position == 2) {
                        item_tv_num.setVisibility(View.VISIBLE);
                    } else {
                        item_tv_num.setVisibility(View.GONE);
                    }
                    item_tv_num.setText((allnum - 3) + "图");
                } else {
                    item_tv_num.setVisibility(View.GONE);
                }

            }
        });
        gv_photo.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition(int motionEvent) {
                return false;
            }
        });
        // The index extra is the tapped grid cell's position, so cell 0 corresponds to the second
        // picStr segment; an entry with no id opens nothing.
        gv_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!TextUtils.isEmpty(item.getId())) {
                    context.startActivity(new Intent(context, DiaryDetailsActivity.class).putExtra("id", item.getId()).putExtra("bookid", bookid).putExtra("index", position));
                }
            }
        });
        holder.setText(R.id.item_diaryalllist_tv_time, item.getCreateDate());//日期时间
        // The like count shown here is recomputed after the like handler below rewrites zans.
        holder.setText(R.id.item_diaryalllist_tv_viewnum, GetCountUtils.getCount(item.getHits()));//阅读量
        holder.setText(R.id.item_diaryalllist_tv_commentnum, GetCountUtils.getCount(item.getComments()));//评论量
        holder.setText(R.id.item_diaryalllist_tv_likenum, GetCountUtils.getCount(item.getZans()));//点赞量
        TextView item_diaryalllist_tv_likenum = (TextView) holder.getConvertView().findViewById(R.id.item_diaryalllist_tv_likenum);
        Resources res = context.getResources();
        final Drawable smipmap = res.getDrawable(R.mipmap.like_seleceted);
        // setCompoundDrawables draws a drawable only within its bounds, so each icon first gets
        // its minimum size.
        smipmap.setBounds(0, 0, smipmap.getMinimumWidth(), smipmap.getMinimumHeight());
        Drawable nmipmap = res.getDrawable(R.mipmap.like);
        nmipmap.setBounds(0, 0, nmipmap.getMinimumWidth(), nmipmap.getMinimumHeight());
        // zaned 1 selects the like_seleceted icon and is the value the like handler flips; it must
        // be non-null.
        if (item.getZaned().equals("1")) {
            item_diaryalllist_tv_likenum.setCompoundDrawables(smipmap, null, null, null);
        } else {
            item_diaryalllist_tv_likenum.setCompoundDrawables(nmipmap, null, null, null);
        }
        item_diaryalllist_tv_likenum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unless the preference holds 1, the tap only opens LoginActivity; getPreference
                // must not return null here.
                String isLogin = SPUtils.getPreference(context, "isLogin");
                if (!isLogin.equals("1")) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // DianZan receives the first argument 0, the entry id and the current zaned value;
                // local state changes only inside dianzanSuccess.
                new DianZan(context, "0", item.getId(), item.getZaned(), new DianZan.DianzanInterface() {
                    @Override
                    public void dianzanSuccess(String content) {
                        ToastUtils.getInstance(context).showMessage(content);
                        // On success the local state flips and zans moves by one, e.g. "12"
                        // becomes "13" on liking. zans must therefore be an integer string or
                        // empty (counted as 0).
                        int zans = TextUtils.isEmpty(item.getZans()) ? 0 : Integer.parseInt(item.getZans());
                        if (item.getZaned().equals("1")) {
                            item.setZaned("0");
                            item.setZans((zans - 1) + "");
                        } else {
                            item.setZaned("1");
                            item.setZans((zans + 1) + "");
                        }
                        // Redraws every row so this row's icon and count pick up the flipped
                        // values.
                        notifyDataSetChanged();
                    }
                });

            }
        });
        // A row tap sends the row position as index, unlike the grid tap, which sends a cell
        // index.
        holder.getConvertView().findViewById(R.id.item_diaryalllist_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(item.getId())) {
                    context.startActivity(new Intent(context, DiaryDetailsActivity.class).putExtra("id", item.getId()).putExtra("bookid", bookid).putExtra("index", position));
                }

            }
        });
    }

    public interface OnClickInterface {
        /**
         * pos is the row position passed to convert.
         */
        void updateDiary(int pos);
    }
}
