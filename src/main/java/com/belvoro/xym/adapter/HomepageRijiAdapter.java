/*
 * Binds one diary-book row on the home page: latest entry text, up to three photo thumbnails,
 * clickable labels, a linked project name and price, date, counts and a like toggle. convert runs
 * for every row on recycled views, so each call resets the item-dependent views, the grid adapter,
 * the listeners and the label text. Photo and row taps open DiaryBookDetailsActivity with the book
 * ID, the diary ID, an ownership flag taken from the stored "userId" preference, and an index. The
 * project area opens ProjectsDetailActivity. A like tap goes through DianZan against the diary ID;
 * on success it flips the item's flag and string count locally and redraws the list.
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

import com.belvoro.xym.R;
import com.belvoro.xym.activity.DiaryBookDetailsActivity;
import com.belvoro.xym.activity.DiarysListActivity;
import com.belvoro.xym.activity.ProjectsDetailActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.HomeDiaryEntity;
import com.belvoro.xym.mymethod.DianZan;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.GetCountUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CanDoBlankGridView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HomepageRijiAdapter extends CommonAdapter<HomeDiaryEntity.BookListBean> {
    public HomepageRijiAdapter(Context context, List<HomeDiaryEntity.BookListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(final CommonViewHolder holder, final HomeDiaryEntity.BookListBean item, final int position) {
        holder.setText(R.id.item_riji_tv_content,item.getNewContent());
        // photoCount only drives the overflow badge; an empty value counts as 0, and a non-numeric
        // value makes parseInt throw NumberFormatException.
        int allnum = 0;

        if(TextUtils.isEmpty(item.getPhotoCount())){
            allnum = 0;
        }else{
            allnum = Integer.parseInt(item.getPhotoCount());
        }

        CanDoBlankGridView iv = (CanDoBlankGridView) holder.getConvertView().findViewById(R.id.item_riji_gv_photo);
        if(!TextUtils.isEmpty(item.getMarkPhoto())){
            // MarkPhoto is split on "|", and segments 1 to 3 at most are shown: "a|b|c|d|e" shows
            // b, c and d, and "a" alone yields an empty grid.
            String[] photos = item.getMarkPhoto().split("\\|");
            List<String> photoList = new ArrayList<>();
            int size = 4;
            if(photos.length <= 4){
                size = photos.length;
            }
            for(int i=1;i<size;i++){
                photoList.add(photos[i]);
            }
            final int finalAllnum = allnum;
            iv.setAdapter(new CommonAdapter<String>(context,photoList,R.layout.item_image) {
                @Override
                public void convert(CommonViewHolder holder, String item, int position) {
                    ImageView image = (ImageView) holder.getView(R.id.item_image);
                    TextView tv_num = (TextView) holder.getView(R.id.item_tv_num);
                    RelativeLayout rl = (RelativeLayout) holder.getView(R.id.item_rl);
                    // Square cells one third of (screen width minus 96): with a width of 1080,
                    // each side is 328 px.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((StaticDataUtils.width-96)/3,(StaticDataUtils.width-96)/3);
                    image.setLayoutParams(params);
                    rl.setLayoutParams(params);

                    if(!TextUtils.isEmpty(item)){
                        holder.setImageURL(R.id.item_image, "https://img.host.example" + item, R.mipmap.img_120_120, R.mipmap.img_120_120);
                    }
                    // Only the third cell shows how many photos are left beyond the three
                    // displayed, e.g. a photoCount of 5 gives "2图".
                    if(finalAllnum > 3&&position ==2){
                        tv_num.setVisibility(View.VISIBLE);
                        tv_num.setText(finalAllnum -3+"图");
                    }else{
                        tv_num.setVisibility(View.GONE);
                    }
                }
            });
            iv.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(int motionEvent) {
                    return false;
                }
            });
            iv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the tapped grid cell (0 to 2) and shadows the row position,
                    // so "index" tells which photo was tapped; a row tap sends the row's position
                    // instead.
                    context.startActivity(new Intent(context, DiaryBookDetailsActivity.class)
                            .putExtra("bookid", item.getID())
                            .putExtra("isOwn", item.getUserId().equals(SPUtils.getPreference(context, "userId")))
                            .putExtra("index", position)
                            .putExtra("diaryid", item.getDiaryId()));
                }
            });
        }else{
            // Clears the grid adapter and listener a recycled row may still carry from another
            // book.
            iv.setAdapter(null);
            iv.setOnItemClickListener(null);
        }
        TextView tv_pjName = (TextView)holder.getConvertView().findViewById(R.id.item_riji_tv_pjname);
        // Emptied before appending so a recycled row does not keep the previous book's labels.
        tv_pjName.setText("");
        List<HomeDiaryEntity.BookListBean.LabelListBean>  labelEntities = new ArrayList<>();
        labelEntities.addAll(item.getLabelList());
        for(int i =0;i<labelEntities.size();i++){
            SpannableString string = new SpannableString(labelEntities.get(i).getContent());
            // Each label's whole text becomes one span carrying its ID.
            string.setSpan(new Clickable(labelEntities.get(i).getID()),0,string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Labels are separated by two spaces, with none after the last.
            if(i == labelEntities.size()-1){//最后一个
                tv_pjName.append(string);
            }else{
                tv_pjName.append(string);
                tv_pjName.append(new SpannableString("  "));
            }
        }
        // Needed for taps on the label spans to reach Clickable.onClick.
        tv_pjName.setMovementMethod(LinkMovementMethod.getInstance());
        holder.setText(R.id.item_riji_tv_subject,item.getName());
        String priceStr;
        // An empty price is shown as 0; a non-numeric price makes the BigDecimal constructor throw
        // NumberFormatException.
        if(TextUtils.isEmpty(item.getPrice())){
            priceStr = "0";
        }else{
            priceStr = item.getPrice();
        }
        // The parsed price is passed through DateUtils.twoDecimal before it is shown.
        holder.setText(R.id.item_riji_tv_price,DateUtils.twoDecimal(new BigDecimal(priceStr)));
        holder.getConvertView().findViewById(R.id.item_riji_ll_buypj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The project ID sent is item.getID(), the same ID sent as "bookid" from the other
                // taps, together with the item's photo string.
                String projectId = item.getID();
                context.startActivity(new Intent(context, ProjectsDetailActivity.class)
                        .putExtra("projectId",projectId)
                        .putExtra("photo",item.getPhoto()));
            }
        });
        holder.setText(R.id.item_riji_tv_time,item.getNewpubDate());
        // Counts are turned into strings and passed through GetCountUtils.getCount for display.
        holder.setText(R.id.item_riji_tv_viewnum, GetCountUtils.getCount(item.getViewCount()+""));
        holder.setText(R.id.item_riji_tv_commentnum, GetCountUtils.getCount(item.getComment()+""));
        holder.setText(R.id.item_riji_tv_likenum, GetCountUtils.getCount(item.getZan()+""));
        TextView tv_like = (TextView)holder.getConvertView().findViewById(R.id.item_riji_tv_likenum);
        //修改Button文字左边的图标
        final Resources resources = context.getResources();
        Drawable drawable_selected = resources.getDrawable(R.mipmap.like_seleceted);
        //必须设置Bounds，否则图标无效
        drawable_selected.setBounds(0, 0,drawable_selected.getMinimumWidth(), drawable_selected.getMinimumHeight());
        Drawable drawable = resources.getDrawable(R.mipmap.like);
        drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // A flag of "1" shows the filled like icon, and any other value shows the outline icon.
        if(item.getIszaned().equals("1")) {
            tv_like.setCompoundDrawables(drawable_selected,null, null, null);
        }else{
            tv_like.setCompoundDrawables(drawable,null, null, null);
        }
        holder.getConvertView().findViewById(R.id.item_riji_tv_likenum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request uses "0" and the diary ID rather than the book ID; only the success
                // callback is handled.
                new DianZan(context, "0", item.getDiaryId(), item.getIszaned(), new DianZan.DianzanInterface() {
                    @Override
                    public void dianzanSuccess(String msg) {
                        ToastUtils.getInstance(context).showMessage(msg);
                        // The like count is held as a string: an empty value counts as 0, so ""
                        // with flag "0" becomes flag "1" and count "1", and a non-numeric value
                        // makes parseInt throw.
                        int zan = TextUtils.isEmpty(item.getZan()) ? 0 : Integer.parseInt(item.getZan());
                        if (item.getIszaned().equals("1")) {
                            item.setIszaned("0");
                            item.setZan(zan - 1+"");
                        } else {
                            item.setIszaned("1");
                            item.setZan(zan + 1+"");
                        }
                        // Rebinds the visible rows so the icon and count reflect the toggled item.
                        HomepageRijiAdapter.this.notifyDataSetChanged();
                    }
                    });
            }
        });
        // A row tap passes the row's own position as "index".
        holder.getConvertView().findViewById(R.id.item_riji_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DiaryBookDetailsActivity.class)
                        .putExtra("bookid",item.getID())
                        .putExtra("isOwn", item.getUserId().equals(SPUtils.getPreference(context, "userId")))
                        .putExtra("index",position)
                        .putExtra("diaryid", item.getDiaryId()));
            }
        });
    }
    /**
     * Span for one label; a tap opens DiarysListActivity with the label ID under the "lableId"
     * key.
     */
    class Clickable extends ClickableSpan {
        private String labId = "";
        public Clickable(String id){this.labId = id;}
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, DiarysListActivity.class);
            intent.putExtra("lableId",labId);
            context.startActivity(intent);
        }
        @Override
        public void updateDrawState(TextPaint ds) {}
    }
}
