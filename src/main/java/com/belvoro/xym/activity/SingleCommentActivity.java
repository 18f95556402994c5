/*
 * Shows one diary or note comment with its replies and lets the user like it or reply. onCreate
 * reads the comment id and type from the intent, wires the views and then calls getData. getData
 * posts to a diary or note endpoint and fills the header, like state and the shared reply list
 * that HuiFuAdapter draws. Taps on the author, the comment text, a reply row or a span in a reply
 * open a profile or the input bar. Sending a reply through CommentOrReply reloads everything with
 * getData, while a like only updates the local count and icon.
 */
package com.belvoro.xym.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.AllRequestEntity;
import com.belvoro.xym.entity.CommentListBean;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.mymethod.CommentOrReply;
import com.belvoro.xym.mymethod.DianZan;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.NestingListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The id, type, author and like fields are set from the intent or the server response and read
 * later by the click handlers.
 */
public class SingleCommentActivity extends BaseActivity {


    @Bind(R.id.single_comment_civ_head)
    CircleImageView singleCommentCivHead;
    @Bind(R.id.single_comment_tv_name)
    TextView singleCommentTvName;
    @Bind(R.id.single_comment_tv_time)
    TextView singleCommentTvTime;
    @Bind(R.id.single_comment_iv_zan)
    ImageView singleCommentIvZan;
    @Bind(R.id.single_comment_tv_zan)
    TextView singleCommentTvZan;
    @Bind(R.id.single_comment_ll_zan)
    LinearLayout singleCommentLlZan;
    @Bind(R.id.single_comment_tv_pinglun)
    TextView singleCommentTvPinglun;
    @Bind(R.id.single_comment_lv_huifu)
    NestingListView singleCommentLvHuifu;
    @Bind(R.id.single_comment_et_comment)
    EditText singleCommentEtComment;
    @Bind(R.id.single_comment_tv_send)
    TextView singleCommentTvSend;
    @Bind(R.id.single_comment_ll_comment)
    LinearLayout singleCommentLlComment;
    /**
     * Rows drawn by HuiFuAdapter and read by position when a reply row or reply span is tapped.
     */
    private List<AllRequestEntity.CommentListBean.CommentRequestListBean> rList = new ArrayList<>();

    private String commentId;
    private String userId;
    /**
     * The "0" default is replaced in onCreate by the intent extra, which must not be null because
     * getData calls equals on it.
     */
    private String type = "0";
    /**
     * The user a sent reply is addressed to. It is set when the comment text or a reply's content
     * span is tapped.
     */
    private String beUserId;
    /**
     * "1" means the current user has liked the comment; any other value counts as not liked.
     */
    private String isZaned;
    private String zanCount;

    private HuiFuAdapter huiFuAdapter;
    @Bind(R.id.single_comment_sv)
    ScrollView single_comment_sv;

    @Override
    @RequiresApi(api = 23)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or the bound views cannot be
        // found.
        setBaseContentView(R.layout.activity_single_comment);
        ButterKnife.bind(this);
        commentId = getIntent().getStringExtra("commentId");
        type = getIntent().getStringExtra("type");
        // initData creates huiFuAdapter before getData runs, because getData's success callback
        // notifies that adapter.
        initView();
        initData();
        getData();
    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        // Type "0" loads a diary comment; any other value loads a note comment. Both send the
        // comment id as "id".
        if (type.equals("0")) {
            okhttp.putUrl("https://app-server.example/api/xym/diary/xymDiary/requestIsAll");
        } else {
            okhttp.putUrl("https://app-server.example/api/xym/note/xymNote/requestIsAll");
        }
        okhttp.putParams("id", commentId);
        okhttp.putCallback(new MyGenericsCallback<AllRequestEntity>(SingleCommentActivity.this) {
            @Override
            public void onSuccess(AllRequestEntity entity, int id) {
                super.onSuccess(entity, id);
                userId = entity.getCommentList().getUserId();
                // The server returns a relative photo path, so the host is put in front of it.
                GlideUtils.loadImageViewHead(SingleCommentActivity.this, "https://app-server.example" +
                        entity.getCommentList().getUserPhoto(), singleCommentCivHead);
                singleCommentTvName.setText(entity.getCommentList().getNickName());
                singleCommentTvTime.setText(entity.getCommentList().getCreateDate());
                singleCommentTvZan.setText(entity.getCommentList().getZanCount());
                isZaned = entity.getCommentList().getZaned();
                // The icon follows the server's liked flag: "1" shows the selected heart, anything
                // else the plain one.
                if (entity.getCommentList().getZaned().equals("1")) {
                    singleCommentIvZan.setImageResource(R.mipmap.like_seleceted);
                } else {
                    singleCommentIvZan.setImageResource(R.mipmap.like);
                }
                // zanCount is kept as a string. The like handler parses it as an int, so it must
                // hold digits only or be empty (counted as 0).
                zanCount = entity.getCommentList().getZanCount();
                singleCommentTvZan.setText(zanCount);
                singleCommentTvPinglun.setText(entity.getCommentList().getContent());

                // rList is cleared and refilled rather than replaced, so it stays the instance
                // initData passed to HuiFuAdapter before notifyDataSetChanged.
                rList.clear();
                rList.addAll(entity.getCommentList().getCommentRequestList());
                huiFuAdapter.notifyDataSetChanged();

            }
        });
        okhttp.Execute();
    }

    private void initData() {
        huiFuAdapter = new HuiFuAdapter(SingleCommentActivity.this, rList, 0);
        singleCommentLvHuifu.setAdapter(huiFuAdapter);
        // A tap on a reply row opens the input bar and shows the keyboard. The hint quotes that
        // reply's content.
        singleCommentLvHuifu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                singleCommentLlComment.setVisibility(View.VISIBLE);
                singleCommentEtComment.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Flag 2 is InputMethodManager.SHOW_FORCED.
                inputManager.showSoftInput(singleCommentEtComment, 2);
                singleCommentEtComment.setHint("回复" + rList.get(position).getContent() + ":");
                singleCommentEtComment.setText("");
            }
        });
        singleCommentLvHuifu.setFocusable(false);
    }


    @RequiresApi(api = 23)
    private void initView() {
        setIvBack();
        setTvTitle("全部回复");
        // Any touch on the scroll area closes the input bar, hides the keyboard and discards the
        // typed text.
        single_comment_sv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏评论窗口
                singleCommentLlComment.setVisibility(View.GONE);
                //清除焦点
                singleCommentEtComment.clearFocus();
                //隐藏软键盘
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(singleCommentEtComment.getWindowToken(), 0);
                //清空所输内容
                singleCommentEtComment.setText("");

                // Returning false leaves the event unconsumed, so the scroll view still scrolls.
                return false;
            }
        });
    }


    @OnClick({R.id.single_comment_civ_head, R.id.single_comment_tv_name, R.id.single_comment_ll_zan,
            R.id.single_comment_tv_pinglun, R.id.single_comment_tv_send})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // userId is only known after getData succeeds, so a tap before then sends a null
            // extra.
            case R.id.single_comment_civ_head:
                startActivity(new Intent(this, HomePageActivity.class).putExtra("userid", userId));
                break;
            case R.id.single_comment_ll_zan:  //点赞
                // DianZan is given the current liked flag. On success the icon and count are
                // flipped here without reloading.
                new DianZan(this, type, commentId, userId, isZaned, new DianZan.DianzanInterface() {
                    @Override
                    public void dianzanSuccess(String s) {
                        ToastUtils.getInstance(SingleCommentActivity.this).showMessage(s);
                        int zan = TextUtils.isEmpty(zanCount) ? 0 : Integer.parseInt(zanCount);
                        // Worked example: isZaned "1" and zanCount "5" become "0" and "4"; isZaned
                        // "0" and "5" become "1" and "6".
                        if (isZaned.equals("1")) {
                            isZaned = "0";
                            zanCount = (zan - 1) + "";
                            singleCommentIvZan.setImageResource(R.mipmap.like);
                        } else {
                            isZaned = "1";
                            zanCount = (zan + 1) + "";
                            singleCommentIvZan.setImageResource(R.mipmap.like_seleceted);
                        }
                        singleCommentTvZan.setText(zanCount);
                    }
                });
                break;
            // A tap on the comment text opens the input bar to reply to the comment's author.
            case R.id.single_comment_tv_pinglun: //发表评论
                singleCommentLlComment.setVisibility(View.VISIBLE);
                singleCommentEtComment.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(singleCommentEtComment, 2);
                singleCommentEtComment.setHint("回复" + singleCommentTvName.getText().toString() + ":");
                singleCommentEtComment.setText("");
                beUserId = userId;

                break;
            case R.id.single_comment_tv_send:  //确认发布评论
                // Only spaces are stripped before the emptiness check, so text of only spaces is
                // refused with a message.
                if (singleCommentEtComment.getText().toString().replace(" ", "").equals("")) {
                    showMessage("请输入内容");
                    return;
                }
                // The reply is sent with the comment id, type and beUserId current at the moment
                // of sending.
                new CommentOrReply(SingleCommentActivity.this, type, commentId, beUserId, singleCommentEtComment.getText().toString(),
                        new CommentOrReply.CommentInterface() {
                            @Override
                            public void commentSucesse(String s) {
                                singleCommentLlComment.setVisibility(View.GONE);
                                //清除焦点
                                singleCommentEtComment.clearFocus();
                                //隐藏软键盘
                                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                manager.hideSoftInputFromWindow(singleCommentEtComment.getWindowToken(), 0);
                                //清空所输内容
                                singleCommentEtComment.setText("");
                                // Reloading replaces the reply list, so the new reply shows only
                                // if the server returns it.
                                getData();
                            }

                            @Override
                            public void commentSucesse1(CommentListBean s) {

                            }
                        });
                break;
        }
    }

    /**
     * Draws each reply as one clickable line: the replier, " 回复 ", the addressee, " : ", then the
     * content.
     */
    public class HuiFuAdapter extends CommonAdapter<AllRequestEntity.CommentListBean.CommentRequestListBean> {

        public HuiFuAdapter(Context context, List<AllRequestEntity.CommentListBean.CommentRequestListBean> list, int layoutId) {
            // The row layout is fixed to item_tiezi_huifu whatever layoutId is passed.
            super(context, list, R.layout.item_tiezi_huifu);
        }

        @Override
        public void convert(CommonViewHolder holder, AllRequestEntity.CommentListBean.CommentRequestListBean commentRequestListBean, int position) {
            TextView view = (TextView) holder.getView(R.id.item_tiezi_tv);
            String userNickName = commentRequestListBean.getUserNickName();
            String beUserNickName = commentRequestListBean.getBeUserNickName();
            // Offsets below follow this text: " 回复 " is 4 characters and " : " is 3. With names
            // "Ann" and "Bo" and content "hi", the text is 14 characters long. The spans cover
            // 0–3, 7–9 and 9–14.
            SpannableString spannableString = new SpannableString((userNickName + " 回复 " +
                    beUserNickName + " : " + commentRequestListBean.getContent()));
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6bb1a5")), 0,
                    userNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Flag 1 opens the replier's home page when their name is tapped.
            spannableString.setSpan(new Clickable(1, commentRequestListBean.getUserId()), 0,
                    userNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6bb1a5")),
                    (userNickName.length() + 4), (userNickName.length() + beUserNickName.length() + 4),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Flag 2 opens the addressee's home page. The span starts after the replier's name
            // plus the 4-character separator.
            spannableString.setSpan(new Clickable(2, commentRequestListBean.getBeUserId()),
                    userNickName.length() + 4, (userNickName.length() + beUserNickName.length() + 4),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                    (userNickName.length() + beUserNickName.length() + 4),
                    (userNickName.length() + beUserNickName.length() + commentRequestListBean.getContent().length() + 7),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Flag 3 covers " : " and the content, ending at the text's last character. Its
            // position lets a tap find the reply in rList.
            spannableString.setSpan(new Clickable(3, commentRequestListBean.getContent(), position),
                    (userNickName.length() + beUserNickName.length() + 4),
                    (userNickName.length() + beUserNickName.length() + commentRequestListBean.getContent().length() + 7),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);
            // LinkMovementMethod lets the TextView send taps to the ClickableSpans; without it the
            // spans do not react.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Handles a tap on one span, chosen by flag: 1 or 2 opens the home page of the user id in str,
     * and 3 opens the reply box.
     */
    class Clickable extends ClickableSpan {
        private int flag = 0;
        private String str = "";
        private int position;

        public Clickable(int flag, String str) {
            this.flag = flag;
            this.str = str;
        }

        /**
         * Only the content span uses this constructor. The two-argument one leaves position at 0.
         */
        public Clickable(int flag, String str, int position) {
            this.flag = flag;
            this.str = str;
            this.position = position;

        }
        @Override
        public void onClick(View widget) {
            if (flag == 1) {
                startActivity(new Intent(SingleCommentActivity.this, HomePageActivity.class).putExtra("userid",str));
            } else if (flag == 2) {
                startActivity(new Intent(SingleCommentActivity.this, HomePageActivity.class).putExtra("userid",str));
            } else if (flag == 3) {
                // Opens the input bar and shows the keyboard, with str, the reply's content, as
                // the hint.
                singleCommentLlComment.setVisibility(View.VISIBLE);
                singleCommentEtComment.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(singleCommentEtComment, 2);
                singleCommentEtComment.setHint("回复" + str + ":");
                singleCommentEtComment.setText("");
                // The reply being answered becomes the addressee of the next sent reply.
                beUserId = rList.get(position).getUserId();
            }
        }

        /**
         * The empty override keeps ClickableSpan from drawing link color and underline, so the
         * ForegroundColorSpans set the look.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

}
