/*
 * Fills each list row with one comment: the commenter's avatar, name and time, a like toggle with
 * count, the comment text, and a nested list of replies. In each reply, both user names and the
 * reply text are clickable spans. Taps on the comment text or a reply's text are passed to the
 * host through `GetOnClickInteface`. The "more" link opens a single-comment screen. The `type`
 * given at construction is sent with every like request and with that screen's intent.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvoro.xym.R;
import com.belvoro.xym.activity.HomePageActivity;
import com.belvoro.xym.activity.SingleCommentActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.CommentListBean;
import com.belvoro.xym.mymethod.DianZan;
import com.belvoro.xym.utils.GetCountUtils;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.NestingListView;

import java.util.List;

public class DiaryCommentAdapter extends CommonAdapter<CommentListBean> {

    /**
     * An opaque category string, passed unchanged to `DianZan` and to `SingleCommentActivity`.
     */
    private String type;
    public DiaryCommentAdapter(Context context, List<CommentListBean> data, int layoutId, String type, GetOnClickInteface getOnClickInteface) {
        super(context, data, layoutId);
        this.type = type;
        this.getOnClickInteface = getOnClickInteface;
    }

    @Override
    public void convert(CommonViewHolder holder, final CommentListBean item, final int position) {
        ImageView imageView = (ImageView) holder.getConvertView().findViewById(R.id.item_tiezi_pinglun_civ_head);
        GlideUtils.loadImageViewHead(context, "https://www.photo-host.example" +item.getUserPhoto(),imageView );

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, HomePageActivity.class).putExtra("userid",item.getUserId()));//进入他人别墅
            }
        });
        holder.setText(R.id.item_tiezi_pinglun_tv_name,item.getNickName());
        holder.setText(R.id.item_tiezi_pinglun_tv_time,item.getCreateDate());
        ImageView zan = (ImageView) holder.getConvertView().findViewById(R.id.item_tiezi_pinglun_iv_zan);
        TextView zanSize =  (TextView) holder.getConvertView().findViewById(R.id.item_tiezi_pinglun_tv_zan);
        // `getZaned()` must be non-null, since `equals` is called on it; only "1" shows the liked
        // icon.
        if(item.getZaned().equals("1")){
            zan.setImageResource(R.mipmap.like_seleceted);
        }else{
            zan.setImageResource(R.mipmap.like);
        }
        zanSize.setText(GetCountUtils.getCount(item.getZanCount()));
        holder.getConvertView().findViewById(R.id.item_tiezi_pinglun_ll_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the type, comment id, commenter id and current like state. Icon and count
                // change only in the success callback, through the redraw.
                new DianZan(context,type,item.getID(),item.getUserId(),item.getZaned(),new DianZan.DianzanInterface() {
                    @Override
                    public void dianzanSuccess(String entity) {
                        ToastUtils.getInstance(context).showMessage(entity);
                        // Like state and count change only after the server confirms. zanCount
                        // must parse as an integer or be empty (counted as 0).
                        int zanCount = TextUtils.isEmpty(item.getZanCount()) ? 0 : Integer.parseInt(item.getZanCount());
                        if(item.getZaned().equals("1")){
                            item.setZaned("0");
                            item.setZanCount((zanCount-1)+"");
                        }else{
                            item.setZaned("1");
                            item.setZanCount((zanCount+1)+"");
                        }
                        notifyDataSetChanged();
                    }
                });

            }
        });
        holder.setText(R.id.item_tiezi_pinglun_tv_pinglun,item.getContent());
        ((TextView)holder.getView(R.id.item_tiezi_pinglun_tv_pinglun)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the host this comment's row position and its text, for replying to the
                // comment itself.
                getOnClickInteface.repalyToComment(position,item.getContent());
            }
        });
        LinearLayout linearLayout  = (LinearLayout) holder.getView(R.id.item_tiezi_pinglun_ll_huifu);
        // The reply list must be non-null. When it is empty, the whole reply box is hidden.
        if(item.getCommentRequestList().size()==0){
            linearLayout.setVisibility(View.GONE);
        }else{
            linearLayout.setVisibility(View.VISIBLE);
        }
        final NestingListView lv = (NestingListView) holder.getView(R.id.item_tiezi_pinglun_lv_huifu);
        lv.setAdapter(new CommonAdapter<CommentListBean.CommentRequestListBean>(context, item.getCommentRequestList(),R.layout.item_tiezi_huifu) {
            @Override
            public void convert(CommonViewHolder holder, final CommentListBean.CommentRequestListBean itemHF, final int po) {
                TextView textView = (TextView) holder.getView(R.id.item_tiezi_tv);
                String name1 =itemHF.getUserNickName();
                String name2 =itemHF.getBeUserNickName();

                // The text is "name1 回复 name2 : content", and " 回复 " is 4 characters long.
                // Example: "Ann", "Bo", "hi" gives 14 characters, with spans 0–3 (Ann), 7–9 (Bo)
                // and 9–14 (" : hi").
                SpannableString spannableString = new SpannableString(name1+" 回复 "+name2+" : "+itemHF.getContent());
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6bb1a5")), 0,name1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Flag 1 opens the replying user's home page, and flag 2 (below) opens the
                // replied-to user's home page.
                spannableString.setSpan(new Clickable(1,itemHF.getUserId()),0,name1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6bb1a5")), name1.length()+4,name1.length()+4+name2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new Clickable(2,itemHF.getBeUserId()),name1.length()+4,name1.length()+4+name2.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), name1.length()+4+name2.length(),name1.length()+4+3+name2.length()+itemHF.getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The text span uses flag 3 and carries the outer comment position and this
                // reply's position, so the host can tell which reply was tapped.
                spannableString.setSpan(new Clickable(3,itemHF.getContent(),position,po),name1.length()+4+name2.length(),name1.length()+4+3+name2.length()+itemHF.getContent().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
                // Without `LinkMovementMethod`, the spans would not receive taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });

        TextView tvmore = (TextView) holder.getConvertView().findViewById(R.id.item_tiezi_pinglun_tv_huifu_more);
        // The "more" link shows only when there are more than two replies.
        if(item.getCommentRequestList().size()>2){
            tvmore.setVisibility(View.VISIBLE);
        } else{
            tvmore.setVisibility(View.GONE);
        }

        tvmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SingleCommentActivity.class);
                intent.putExtra("commentId", item.getID());
                intent.putExtra("type",type);
                context.startActivity(intent);
            }
        });

    }
    /**
     * A reply-text span: `flag` picks the action, and `firsti` and `secondi` are used only when
     * flag is 3.
     */
    class Clickable extends ClickableSpan {
        private String str = "";
        private int flag = 0;
        private int firsti;
        private int secondi;

        public Clickable(int flag, String str) {
            this.flag = flag;
            this.str = str;
        }

        public Clickable(int flag, String str, int firsti, int secondi) {
            this.flag = flag;
            this.str = str;
            this.firsti = firsti;
            this.secondi = secondi;

        }

        @Override
        public void onClick(View widget) {
            if (flag == 1) {
                context.startActivity(new Intent(context, HomePageActivity.class).putExtra("userid", str));//进入他人别墅
            } else if (flag == 2) {
                context.startActivity(new Intent(context, HomePageActivity.class).putExtra("userid", str));//进入他人别墅
            } else if (flag == 3) {
                getOnClickInteface.replyToReply(firsti,secondi,str);
            }
        }

        /**
         * The body is empty and does not call super, so the spans keep the colors set by
         * `ForegroundColorSpan`, with no link styling.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

    /**
     * Set in the constructor and called on comment-text and flag-3 taps, so it must be non-null
     * before any such tap.
     */
    public GetOnClickInteface getOnClickInteface;

    /**
     * The host implements this to reply to a comment, given its row position, or to a reply, given
     * the comment and reply positions, each with the tapped text.
     */
    public interface GetOnClickInteface{
        void repalyToComment(int position,String name);
        void replyToReply(int firstPosition,int secondPosition,String name);
    }
}
