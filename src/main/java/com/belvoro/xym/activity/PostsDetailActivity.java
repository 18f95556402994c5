/*
 * Shows one post with its author, tags, text, images, reward avatars and first comments, and
 * handles follow, like, favourite, comment, reply, share and reward payment. onCreate binds views
 * and builds the adapters, then getData's callback fills every view and the shared lists item,
 * imglist and commentlist that the adapters read. State strings such as relation, isZaned,
 * isCollection and the counts are loaded by getData, flipped locally by action callbacks, and
 * posted back in an UpdateListEvent on back. Rewards chain requests: xymSystemSetting, getMoney,
 * reWardDialog, confirm, then reward, with getIsPwd and showPayDialog in between for balance
 * payment.
 */
package com.belvoro.xym.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.DiaryCommentAdapter;
import com.belvoro.xym.alipay.AliPay;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.CommentListBean;
import com.belvoro.xym.entity.MemberCenterEntity;
import com.belvoro.xym.entity.NoteDetailsEntity;
import com.belvoro.xym.entity.RewardResultEntity;
import com.belvoro.xym.entity.SyssetingEntity;
import com.belvoro.xym.entity.UpdateEvent;
import com.belvoro.xym.entity.UpdateListEvent;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.mymethod.CollectionOrCancle;
import com.belvoro.xym.mymethod.CommentOrReply;
import com.belvoro.xym.mymethod.DianZan;
import com.belvoro.xym.mymethod.Follow;
import com.belvoro.xym.runtimepermissions.PermissionsManager;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.GetCountUtils;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.IsLoginUtil;
import com.belvoro.xym.utils.MyShareUtil;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.PwdEditText;
import com.belvoro.xym.wxapi.WXPay;
import com.umeng.socialize.UMShareAPI;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 帖子详情
 */
public class PostsDetailActivity extends BaseActivity implements View.OnLayoutChangeListener {

    /**
     * Root layout. onCreate registers the activity as its layout-change listener, so
     * onLayoutChange can infer the soft keyboard from moves of its bottom edge.
     */
    @Bind(R.id.posts_details_ll)
    LinearLayout linearLayout;

    /**
     * The note's user id from getData. It opens the profile, blocks following oneself and is sent
     * as userId with the reward order.
     */
    private String userId;
    /**
     * Loaded by getData. The follow callback swaps it between "1" and "0", and "1" selects the
     * cancel button image.
     */
    private String relation;
    /**
     * isCollection and isZaned hold "1" when set. getData loads them, their action callbacks flip
     * them locally, and "1" selects the highlighted icon.
     */
    private String isCollection;
    private String isZaned;
    /**
     * Counts are kept as decimal strings, defaulting to "0" when the server sends an empty value,
     * because the like and comment callbacks rewrite them with Integer.parseInt; e.g. likecount
     * "9" becomes "10" after a like.
     */
    private String commentcount;
    private String likecount;
    private String viewcount;
    /**
     * Decides which CommentOrReply constructor tv_send uses. The adapter's reply callbacks set it
     * to 2, while ll_pinglun2 and the commentSucesse callback of either send set it back to 1.
     */
    private int pingLunOrHuiFu = 1;// 1：评论，2：回复
    /**
     * Top-level comment id for a reply. It is set together with beUserId by the adapter callbacks
     * and sent only in reply mode.
     */
    private String commentId; // 评论Id
    /**
     * Filled from the password dialog and sent by reward only for way 2.
     */
    private String payPassword;
    private String beUserId = "";
    /**
     * Created in showPayDialog. reward's way-2 success path dismisses it, so that path expects
     * showPayDialog to have run first.
     */
    private CustomDialog payDialog;
    private String createDate = "";
    private String noteId;
    /**
     * The note photo string split on '|'. Element 0 is left out of imglist and imgs[1] is the
     * share thumbnail; e.g. "x|a.jpg|b.jpg" gives images a.jpg and b.jpg, with a.jpg used for
     * sharing.
     */
    private String[] imgs;
    private boolean isOwn;// 是否是自己创建的
    private List<String> imglist = new ArrayList<>();
    private List<CommentListBean> commentlist = new ArrayList<>();
    private DiaryCommentAdapter pingLunAdapter;

    private TagAdapter tagAdapter;

    /**
     * Label list shared with tagAdapter, which was built over this same list object; getData
     * refills it in place and then calls notifyDataChanged.
     */
    private List<NoteDetailsEntity.LabelListBean> item = new ArrayList<>();

    private int page = 1;
    /**
     * Read from the intent (default 2) and forwarded unchanged to TagPostListActivity when a tag
     * is tapped.
     */
    private int type = 2;
    private CustomDialog customDialog;
    /**
     * Reward amount text as typed, kept after validation. confirm sends it, the balance check
     * parses it and the password dialog formats it.
     */
    private String dsMoney = "";
    /**
     * Order id returned by confirm for way 2, held until the password dialog calls reward with it.
     */
    private String intentNum = "";
    /**
     * Balance as a string from getMoney. reWardDialog parses it with BigDecimal for the label, and
     * confirm uses Double.parseDouble to compare it with dsMoney.
     */
    private String yue = "";
    /**
     * -1 means no method chosen. Way 0 leads to WXPay, 1 to AliPay, and 2 to balance payment with
     * a password.
     */
    private int payWay = -1;
    @Bind(R.id.posts_detail_pull_refresh_scrollview)
    PullToRefreshScrollView sv;
    @Bind(R.id.posts_detail_civ_head)
    CircleImageView postsDetailCivHead;
    @Bind(R.id.posts_detail_tv_name)
    TextView postsDetailTvName;
    @Bind(R.id.posts_detail_tv_level)
    TextView postsDetailTvLevel;
    @Bind(R.id.posts_detail_iv_attention)
    ImageView postsDetailIvAttention;
    @Bind(R.id.posts_detail_tv_time)
    TextView postsDetailTvTime;
    @Bind(R.id.posts_detail_tab_biaoqian)
    TagFlowLayout postsDetailTabBiaoqian;
    @Bind(R.id.posts_detail_tv_content)
    TextView postsDetailTvContent;
    @Bind(R.id.posts_detail_ll_img)
    LinearLayout postsDetailLlImg;

    @Bind(R.id.posts_detail_tv_dashang)
    TextView postsDetailTvDashang;
    @Bind(R.id.posts_detail_tv_dashang_num)
    TextView postsDetailTvDashangNum;
    @Bind(R.id.posts_detail_rl_dashang_head)
    RelativeLayout postsDetailRlDashangHead;
    @Bind(R.id.posts_detail_ll_dashang)
    LinearLayout postsDetailLlDashang;
    @Bind(R.id.posts_detail_ll_pinglun)
    LinearLayout postsDetailLlPinglun;
    @Bind(R.id.posts_detail_lv_pinglun)
    ListView postsDetailLvPinglun;
    @Bind(R.id.posts_detail_et_pinglun)
    EditText postsDetailEtPinglun;
    @Bind(R.id.posts_detail_tv_pinglun2)
    TextView postsDetailTvPinglun2;
    @Bind(R.id.posts_detail_ll_pinglun2)
    LinearLayout postsDetailLlPinglun2;
    @Bind(R.id.posts_detail_iv_dianzan2)
    ImageView postsDetailIvDianzan2;
    @Bind(R.id.posts_detail_tv_dianzan2)
    TextView postsDetailTvDianzan2;
    @Bind(R.id.posts_detail_ll_dianzan2)
    LinearLayout postsDetailLlDianzan2;
    @Bind(R.id.posts_detail_iv_shoucang2)
    ImageView postsDetailIvShoucang2;
    @Bind(R.id.posts_detail_tv_send)
    TextView postsDetailTvSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_posts_detail);
        // Must run before initView and initData, which touch bound fields such as
        // postsDetailTabBiaoqian and sv.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        // initData creates tagAdapter and pingLunAdapter; getData's callback notifies both, so
        // they must exist before the first request.
        initData();
        linearLayout.addOnLayoutChangeListener(this);
        // Read before getData, which sends it as the id parameter; sharing, actions and the reward
        // order also use it.
        noteId = getIntent().getStringExtra("noteId");
        isOwn = getIntent().getBooleanExtra("isOwn", false);
        type = getIntent().getIntExtra("type", 2);
        // The first load sends IsAddView "1". Every later reload (pull-down, UpdateEvent, after a
        // reply or a balance payment) sends an empty string.
        getData("1");
    }

    /**
     * Delivered on the main thread because it reloads views through getData. Registration in
     * onCreate and unregistration in onDestroy limit when it can fire.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateEventBus(UpdateEvent updateEvent) {
        getData("");
    }

    private void initView() {
        setTvTitle("帖子详情");

        // Sharing requires login. When imgs has more than one element, imgs[1] is appended to the
        // host as the thumbnail; otherwise the MyShareUtil overload without an image is used.
        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLoginUtil.isLogin(PostsDetailActivity.this)) {
                    if (imgs != null && imgs.length > 1) {
                        new MyShareUtil(PostsDetailActivity.this, PostsDetailActivity.this, "班蝶帖子分享", postsDetailTvContent.getText().toString(), "https://www.app.example/api/html/allShare?id=" + noteId + "&type=0", "https://www.app.example" + imgs[1]);
                    } else {
                        new MyShareUtil(PostsDetailActivity.this, PostsDetailActivity.this, "班蝶帖子分享", postsDetailTvContent.getText().toString(), "https://www.app.example/api/html/allShare?id=" + noteId + "&type=0");
                    }
                }
            }
        });

        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back and the hardware back key post the same event. It carries the
                // current relation, like state and counts for the list position in the "index"
                // extra, skipped for -1; without the extra, index defaults to 0.
                if (getIntent().getIntExtra("index", 0) != -1)
                    EventBus.getDefault().post(new UpdateListEvent(getIntent().getIntExtra("index", 0), "post", relation, isZaned, likecount, commentcount, viewcount, getIntent().getStringExtra("noteId")));
                finishActivity();
            }
        });
    }

    /**
     * Fetches the post with comment page 1 of size 2. One callback fills every view and list from
     * the response.
     */
    private void getData(final String isAddView) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/xym/note/xymNote/details");
        commonOkhttp.putParams("id", noteId);
        commonOkhttp.putParams("pageNo", "1");
        commonOkhttp.putParams("pageSize", "2");
        commonOkhttp.putParams("IsAddView", isAddView);
        commonOkhttp.putCallback(new MyGenericsCallback<NoteDetailsEntity>(this) {
            @Override
            public void onSuccess(NoteDetailsEntity responseBean, int id) {
                super.onSuccess(responseBean, id);
                // unbind in onDestroy nulls sv, so a response arriving after the activity is gone
                // stops here instead of touching released views. onError and onOther use the same
                // check.
                if (sv == null) {
                    return;
                }
                userId = responseBean.getNote().getUserId();
                relation = responseBean.getNote().getRelation();
                isCollection = responseBean.getNote().getIsCollection();
                isZaned = responseBean.getNote().getZaned();
                // "1" shows the selected icon; any other value shows the plain one. The same rule
                // applies to collection and relation below.
                if (isZaned.equals("1")) {
                    postsDetailIvDianzan2.setImageResource(R.mipmap.tab_praise_selected);
                } else {
                    postsDetailIvDianzan2.setImageResource(R.mipmap.tab_praise);
                }
                if (isCollection.equals("1")) {
                    postsDetailIvShoucang2.setImageResource(R.mipmap.tab_collect_selected);
                } else {
                    postsDetailIvShoucang2.setImageResource(R.mipmap.tab_collect);
                }
                GlideUtils.loadImageViewHead(PostsDetailActivity.this, "https://www.app.example" + responseBean.getNote().getUserPhoto(), postsDetailCivHead);
                postsDetailTvName.setText(responseBean.getNote().getUserName());
                postsDetailTvLevel.setText(responseBean.getNote().getLevel());

                if (relation.equals("1")) {
                    postsDetailIvAttention.setImageResource(R.mipmap.button_cancel);
                } else {
                    postsDetailIvAttention.setImageResource(R.mipmap.button_attention);
                }
                createDate = responseBean.getNote().getCreateDate();
                // Empty counts become "0" so the like and comment callbacks have a number for
                // Integer.parseInt. GetCountUtils.getCount formats them only for display.
                viewcount = TextUtils.isEmpty(responseBean.getNote().getViewCount()) ? "0" : responseBean.getNote().getViewCount();
                commentcount = TextUtils.isEmpty(responseBean.getNote().getComment()) ? "0" : responseBean.getNote().getComment();
                likecount = TextUtils.isEmpty(responseBean.getNote().getZan()) ? "0" : responseBean.getNote().getZan();
                postsDetailTvTime.setText("创建于" + createDate + " · "
                        + GetCountUtils.getCount(viewcount) + "浏览 · "
                        + GetCountUtils.getCount(commentcount) + "评论 · "
                        + GetCountUtils.getCount(likecount) + "点赞");
                postsDetailTvDianzan2.setText(GetCountUtils.getCount(likecount));
                postsDetailTvPinglun2.setText(GetCountUtils.getCount(commentcount));
                // The list is cleared and refilled rather than replaced because tagAdapter holds
                // this exact list; commentlist below follows the same rule for pingLunAdapter.
                item.clear();
                item.addAll(responseBean.getLabelList());
                tagAdapter.notifyDataChanged();
                postsDetailTvContent.setText(responseBean.getNote().getContent());
                imglist.clear();
                if (!TextUtils.isEmpty(responseBean.getNote().getNotePhoto())) {
                    // split takes a regex, so the pipe is escaped; an unescaped "|" would split
                    // between every character.
                    imgs = responseBean.getNote().getNotePhoto().split("\\|");
                    // Starts at 1, so the first segment never becomes an image; e.g. three
                    // segments give two images.
                    for (int i = 1; i < imgs.length; i++) {
                        imglist.add(imgs[i]);
                    }
                }
                // Runs even with an empty list, which removes images left from a previous load.
                setTieZiImg(imglist);
                postsDetailTvDashangNum.setText("打赏" + responseBean.getNote().getRewardCount() + "人");
                setDaShangHead(responseBean.getRewardPhotos());
                commentlist.clear();
                commentlist.addAll(responseBean.getCommentList());
                pingLunAdapter.notifyDataSetChanged();
                // Ends the pull-to-refresh spinner. Success, error and other results all call it,
                // so a failed or rejected reload also stops the spinner.
                sv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (sv == null) {
                    return;
                }
                sv.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<NoteDetailsEntity> responseBean, int id) {
                super.onOther(responseBean, id);
                if (sv == null) {
                    return;
                }
                sv.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();
    }

    private void initData() {

        // Each tag is one inflated item_prj TextView showing the content of item at that position.
        tagAdapter = new TagAdapter<NoteDetailsEntity.LabelListBean>(item) {
            @Override
            public View getView(FlowLayout parent, int position, NoteDetailsEntity.LabelListBean labelListBean) {
                TextView tv =
                        (TextView) LayoutInflater.from(PostsDetailActivity.this).inflate(R.layout.item_prj, parent, false);
                tv.setText(item.get(position).getContent());
                return tv;
            }
        };
        postsDetailTabBiaoqian.setAdapter(tagAdapter);
        postsDetailTabBiaoqian.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                startActivity(new Intent(PostsDetailActivity.this, TagPostListActivity.class).putExtra("labId", item.get(position).getID()).putExtra("type", type));
                return false;
            }
        });

        // The reply callbacks put the send button into reply mode: mode 2, focus, forced keyboard,
        // "reply to name" hint, cleared text, and stored commentId and beUserId. For a reply to a
        // reply, commentId is still the top-level comment's id and beUserId comes from the nested
        // reply at huifuPosition.
        pingLunAdapter = new DiaryCommentAdapter(this, commentlist, R.layout.item_tiezi_pinglun, "1", new DiaryCommentAdapter.GetOnClickInteface() {
            @Override
            public void repalyToComment(int position, String usreName) {
                pingLunOrHuiFu = 2;
                postsDetailEtPinglun.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(postsDetailEtPinglun, InputMethodManager.SHOW_FORCED);
                postsDetailEtPinglun.setHint("回复" + usreName + ":");
                postsDetailEtPinglun.setText("");
                commentId = commentlist.get(position).getID();
                beUserId = commentlist.get(position).getUserId();
            }

            @Override
            public void replyToReply(int position, int huifuPosition, String userName) {
                pingLunOrHuiFu = 2;
                postsDetailEtPinglun.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(postsDetailEtPinglun, InputMethodManager.SHOW_FORCED);
                postsDetailEtPinglun.setHint("回复" + userName + ":");
                postsDetailEtPinglun.setText("");
                commentId = commentlist.get(position).getID();
                beUserId = commentlist.get(position).getCommentRequestList().get(huifuPosition).getUserId();
            }
        });
        postsDetailLvPinglun.setAdapter(pingLunAdapter);
        // Only pull from start is enabled, so only onPullDownToRefresh is triggered by the list;
        // it reloads the post.
        sv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                getData("");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    /**
     * Rebuilds the image column from scratch. Each path becomes an item_tiezi_img view as wide as
     * the display, with wrap_content height capped at five times that width. On a 1080-pixel
     * display each image is 1080 wide and at most 5400 high; Glide shows the same placeholder
     * while loading and on error.
     */
    private void setTieZiImg(List<String> list) {
        postsDetailLlImg.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < list.size(); i++) {
            // With a null parent the item root loses its XML layout params. The inner ImageView
            // keeps its params from the item layout, so getLayoutParams below returns an object to
            // overwrite.
            View tieZiImgView = inflater.inflate(R.layout.item_tiezi_img, null);
            ImageView tieZiImg = (ImageView) tieZiImgView.findViewById(R.id.item_tiezi_iv);

            //==============得到动态宽高=============================
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();// Display 中存储了和显示大小有关的一些信息
            ViewGroup.LayoutParams para;
            para = tieZiImg.getLayoutParams();
            para.width = width;
            para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tieZiImg.setLayoutParams(para);
            tieZiImg.setMaxWidth(width);
            tieZiImg.setMaxHeight((width * 5));

            Glide.with(this)
                    .load("https://www.app.example" + list.get(i))
                    .apply(new RequestOptions().placeholder(R.mipmap.img_750_560).error(R.mipmap.img_750_560))
                    .into(tieZiImg);
            postsDetailLlImg.addView(tieZiImgView);
        }
    }

    /**
     * Overlaps the reward avatars. Each is 54×54 pixels with a left margin of 36·i, so neighbours
     * overlap by 18 pixels; the third avatar (i = 2) starts at 72.
     */
    private void setDaShangHead(List<NoteDetailsEntity.RewardPhotosBean> list) {
        postsDetailRlDashangHead.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < list.size(); i++) {
            View headView = inflater.inflate(R.layout.item_head, null);
            ImageView circleImageView = (ImageView) headView.findViewById(R.id.item_head_civ_head);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(54, 54);
            layoutParams.setMargins(36 * i, 0, 0, 0);
            circleImageView.setLayoutParams(layoutParams);
            Glide.with(this).load("https://www.app.example" + list.get(i).getPhoto()).apply(new RequestOptions().placeholder(R.mipmap.head_96_96).error(R.mipmap.head_96_96)).into(circleImageView);
            postsDetailRlDashangHead.addView(headView);
        }
    }

    /**
     * Handles the five ids of the post section. ll_dashang opens RewardActivity while tv_dashang
     * starts the reward dialog chain.
     */
    @OnClick({R.id.posts_detail_civ_head, R.id.posts_detail_iv_attention, R.id.posts_detail_ll_dashang, R.id.posts_detail_ll_pinglun, R.id.posts_detail_tv_dashang})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.posts_detail_ll_pinglun:  //评论
                intent = new Intent(this, CompleteCommentActivity.class);
                intent.putExtra("Id", noteId);
                intent.putExtra("zantype", "1");
                startActivity(intent);
                break;

            case R.id.posts_detail_ll_dashang: //打赏
                startActivity(new Intent(this, RewardActivity.class).putExtra("id", noteId));

                break;

            case R.id.posts_detail_civ_head: //个人主页
                startActivity(new Intent(this, HomePageActivity.class).putExtra("userid", userId));
                break;
            case R.id.posts_detail_iv_attention: //关注
                // Compared with the logged-in user id stored in preferences, so following oneself
                // is stopped before any request.
                if (userId.equals(SPUtils.getPreference(PostsDetailActivity.this, "userId"))) {
                    ToastUtils.getInstance(PostsDetailActivity.this).showMessage("您不能关注自己");
                    return;
                }
                // Follow receives the current relation so it can choose between following and
                // cancelling. On success the local relation and button image flip without a
                // reload.
                new Follow(PostsDetailActivity.this, relation, userId, new Follow.FollowInterface() {
                    @Override
                    public void followSuccess(String message) {
                        ToastUtils.getInstance(PostsDetailActivity.this).showMessage(message);
                        if (relation.equals("1")) {
                            postsDetailIvAttention.setImageResource(R.mipmap.button_attention);
                            relation = "0";
                        } else {
                            postsDetailIvAttention.setImageResource(R.mipmap.button_cancel);
                            relation = "1";
                        }
                    }
                });


                break;

            case R.id.posts_detail_tv_dashang: //系统设置
                xymSystemSetting();
                break;
        }
    }

    @OnClick({R.id.posts_detail_ll_pinglun2, R.id.posts_detail_ll_dianzan2, R.id.posts_detail_iv_shoucang2, R.id.posts_detail_tv_send})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.posts_detail_ll_pinglun2: //评论
                // Switches back to commenting on the post itself and clears the text. commentId
                // and beUserId keep old values but are sent only in mode 2.
                pingLunOrHuiFu = 1;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(postsDetailEtPinglun, InputMethodManager.SHOW_FORCED);
                postsDetailEtPinglun.setHint("我也说一句...");
                postsDetailEtPinglun.setText("");
                break;

            case R.id.posts_detail_ll_dianzan2:  //点赞
                // DianZan receives the current isZaned. On success the state and icon flip and
                // likecount moves by one (e.g. "10" to "9" when un-liking), then the bar count and
                // the summary line are redrawn.
                new DianZan(PostsDetailActivity.this, "1", noteId, isZaned, new DianZan.DianzanInterface() {
                    @Override
                    public void dianzanSuccess(String message) {
                        showMessage(message);
                        if (isZaned.equals("1")) {
                            isZaned = "0";
                            likecount = (Integer.parseInt(likecount) - 1) + "";
                            postsDetailIvDianzan2.setImageResource(R.mipmap.tab_praise);
                        } else {
                            isZaned = "1";
                            likecount = (Integer.parseInt(likecount) + 1) + "";
                            postsDetailIvDianzan2.setImageResource(R.mipmap.tab_praise_selected);
                        }
                        postsDetailTvDianzan2.setText(GetCountUtils.getCount(likecount));
                        postsDetailTvTime.setText("创建于" + createDate + " · "
                                + GetCountUtils.getCount(viewcount) + "浏览 · "
                                + GetCountUtils.getCount(commentcount) + "评论 · "
                                + GetCountUtils.getCount(likecount) + "点赞");
                    }
                });
                break;

            case R.id.posts_detail_iv_shoucang2:  //收藏
                // Uses the CollectionOrCancle constructor without "3" when already collected and
                // the one with "3" otherwise. The icon and isCollection change only in the success
                // callback.
                if (isCollection.equals("1")) {
                    new CollectionOrCancle(PostsDetailActivity.this, noteId, new CollectionOrCancle.CollectionInterface() {
                        @Override
                        public void success(String message) {
                            isCollection = "0";
                            postsDetailIvShoucang2.setImageResource(R.mipmap.tab_collect);
                        }
                    });
                } else {
                    new CollectionOrCancle(PostsDetailActivity.this, "3", noteId, new CollectionOrCancle.CollectionInterface() {
                        @Override
                        public void success(String message) {
                            isCollection = "1";
                            postsDetailIvShoucang2.setImageResource(R.mipmap.tab_collect_selected);
                        }
                    });
                }
                break;

            case R.id.posts_detail_tv_send://发表评论或回复
                // Only ASCII spaces are stripped, and only for this emptiness check; the text is
                // sent as typed.
                if (postsDetailEtPinglun.getText().toString().replace(" ", "").equals("")) {
                    showMessage("请输入内容");
                    return;
                }

                if (pingLunOrHuiFu == 1) {
                    // Comment mode. commentSucesse1 builds a local CommentListBean from the server
                    // bean (BeUserId as user, CommentId as id, HeadUrl as photo) plus the edit box
                    // text and increments commentcount. The new bean goes to index 0, set over the
                    // first entry if the list is non-empty, added if empty.
                    new CommentOrReply(PostsDetailActivity.this, "1", noteId, postsDetailEtPinglun.getText().toString(), new CommentOrReply.CommentInterface() {
                        @Override
                        public void commentSucesse(String commentId) {
                            pingLunOrHuiFu = 1;
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(postsDetailEtPinglun.getWindowToken(), 0);
                            postsDetailEtPinglun.setHint("我也说一句...");
                            postsDetailEtPinglun.setText("");
                        }

                        @Override
                        public void commentSucesse1(CommentListBean CommentListBean) {
                            CommentListBean commentListBean = new CommentListBean();
                            commentListBean.setUserId(CommentListBean.getBeUserId());
                            commentListBean.setID(CommentListBean.getCommentId());
                            commentListBean.setContent(postsDetailEtPinglun.getText().toString());
                            commentListBean.setCreateDate(CommentListBean.getCreateDate());
                            commentListBean.setNickName(CommentListBean.getNickName());
                            commentListBean.setUserPhoto(CommentListBean.getHeadUrl());
                            commentListBean.setZaned("0");
                            commentListBean.setCommentRequestList(new ArrayList<CommentListBean.CommentRequestListBean>());
                            commentcount = (Integer.parseInt(commentcount) + 1) + "";
                            postsDetailTvPinglun2.setText(GetCountUtils.getCount(commentcount));
                            postsDetailTvTime.setText("创建于" + createDate + " · "
                                    + GetCountUtils.getCount(viewcount) + "浏览 · "
                                    + GetCountUtils.getCount(commentcount) + "评论 · "
                                    + GetCountUtils.getCount(likecount) + "点赞");
                            if (commentlist.size() == 0) {
                                commentlist.add(commentListBean);
                            } else {
                                commentlist.set(0, commentListBean);
                            }
                            pingLunAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // Reply mode sends the stored commentId and beUserId. commentSucesse resets
                    // the input and then reloads the whole post, so the reply appears from server
                    // data.
                    new CommentOrReply(PostsDetailActivity.this, "1", commentId, beUserId, postsDetailEtPinglun.getText().toString(), new CommentOrReply.CommentInterface() {
                        @Override
                        public void commentSucesse(String message) {
                            pingLunOrHuiFu = 1;
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(postsDetailEtPinglun.getWindowToken(), 0);
                            postsDetailEtPinglun.setHint("我也说一句...");
                            postsDetailEtPinglun.setText("");
                            page = 1;
                            getData("");
                        }

                        @Override
                        public void commentSucesse1(CommentListBean CommentListBean) {
                            CommentListBean commentListBean = new CommentListBean();
                            commentListBean.setUserId(CommentListBean.getBeUserId());
                            commentListBean.setID(CommentListBean.getCommentId());
                            commentListBean.setContent(postsDetailEtPinglun.getText().toString());
                            commentListBean.setCreateDate(CommentListBean.getCreateDate());
                            if (commentlist.size() == 0) {
                                commentlist.add(commentListBean);
                            } else {
                                commentlist.set(0, commentListBean);
                            }
                            pingLunAdapter.notifyDataSetChanged();
                        }
                    });
                }
                break;
        }
    }


    /**
     * A drop of the root's bottom edge by more than 100 pixels counts as the keyboard opening: the
     * comment, like and favourite controls hide and send shows. A rise of more than 100 reverses
     * this, and a zero bottom on either side is ignored; e.g. 1800 to 1100 shows send, 1800 to
     * 1750 changes nothing.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //监听键盘是否弹出
        if (bottom != 0 && oldBottom != 0 && oldBottom - bottom > 100) {
            postsDetailLlPinglun2.setVisibility(View.GONE);
            postsDetailLlDianzan2.setVisibility(View.GONE);
            postsDetailIvShoucang2.setVisibility(View.GONE);
            postsDetailTvSend.setVisibility(View.VISIBLE);
        } else if (bottom != 0 && oldBottom != 0 && bottom - oldBottom > 100) {
            postsDetailLlPinglun2.setVisibility(View.VISIBLE);
            postsDetailLlDianzan2.setVisibility(View.VISIBLE);
            postsDetailIvShoucang2.setVisibility(View.VISIBLE);
            postsDetailTvSend.setVisibility(View.GONE);
        }
    }

    /**
     * 打赏--系统设置
     */
    private void xymSystemSetting() {
        // Requests setting type "24". Entry 0's isOn becomes weixinOn and entry 1's becomes
        // zhifubaoOn, so the response needs at least two entries before getMoney fetches the
        // balance.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/xymsyssetting/xymSystemSetting");
        okhttp.putParams("type", "24");
        okhttp.putCallback(new MyGenericsCallback<SyssetingEntity>(this) {
            @Override
            public void onSuccess(SyssetingEntity responseBean, int id) {
                super.onSuccess(responseBean, id);
                getMoney(responseBean.getData().get(0).getIsOn(), responseBean.getData().get(1).getIsOn());

            }
        });
        okhttp.Execute();
    }

    /**
     * 打赏弹框
     *
     * @param weixinOn
     * @param zhifubaoOn
     */
    private void reWardDialog(String weixinOn, String zhifubaoOn) {
        // Reset so each new dialog starts with no method chosen, and the reward button refuses
        // until a row is tapped.
        payWay = -1;
        customDialog = new CustomDialog(PostsDetailActivity.this, R.layout.dialog_tiezi_dashang, true);
        customDialog.show();
        ((TextView) customDialog.findViewById(R.id.tv_yue)).setText("余额支付 (可用余额:¥ " + DateUtils.twoDecimal(new BigDecimal(yue)) + ")");
        final ImageView ivYue = (ImageView) customDialog.findViewById(R.id.dialog_tiezi_dashang_iv_yue);
        final ImageView ivApy = (ImageView) customDialog.findViewById(R.id.dialog_tiezi_dashang_iv_zhifubao);
        final ImageView ivWx = (ImageView) customDialog.findViewById(R.id.dialog_tiezi_dashang_iv_weixin);
        final EditText etMoney = (EditText) customDialog.findViewById(R.id.dialog_tiezi_dashang_et_money);
        final LinearLayout llZfb = (LinearLayout) customDialog.findViewById(R.id.dialog_tiezi_dashang_ll_zhifubao);
        final LinearLayout llWx = (LinearLayout) customDialog.findViewById(R.id.dialog_tiezi_dashang_ll_weixin);

        // A flag of "0" hides that method's row; any other value shows it.
        if (weixinOn.equals("0")) {
            llWx.setVisibility(View.GONE);
        } else {
            llWx.setVisibility(View.VISIBLE);
        }
        if (zhifubaoOn.equals("0")) {
            llZfb.setVisibility(View.GONE);
        } else {
            llZfb.setVisibility(View.VISIBLE);
        }

        customDialog.findViewById(R.id.dialog_tiezi_dashang_ll_yue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row sets its way and shows only its own check image: the balance row sets
                // 2, the zhifubao row 1 and the weixin row 0. Tapping the selected row again
                // changes nothing.
                if (payWay != 2) {
                    payWay = 2;
                    ivYue.setVisibility(View.VISIBLE);
                    ivApy.setVisibility(View.GONE);
                    ivWx.setVisibility(View.GONE);
                }
            }
        });

        customDialog.findViewById(R.id.dialog_tiezi_dashang_ll_zhifubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payWay != 1) {
                    payWay = 1;
                    ivYue.setVisibility(View.GONE);
                    ivApy.setVisibility(View.VISIBLE);
                    ivWx.setVisibility(View.GONE);

                }
            }
        });


        customDialog.findViewById(R.id.dialog_tiezi_dashang_ll_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payWay != 0) {
                    payWay = 0;
                    ivYue.setVisibility(View.GONE);
                    ivApy.setVisibility(View.GONE);
                    ivWx.setVisibility(View.VISIBLE);


                }
            }
        });

        customDialog.findViewById(R.id.dialog_tiezi_dashang_tv_dashang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects blank text and amounts outside 0.01 to 100 after removing spaces;
                // unparsable text gives -1 from parseAmount and fails the lower bound. For example
                // "100" passes, while "100.01" and "abc" fail.
                if ("".equals(etMoney.getText().toString().replace(" ", ""))) {
                    showMessage("请输入打赏金额");
                    return;
                }  else if (parseAmount(etMoney.getText().toString()
                        .replace(" ", "")) > 100
                        || parseAmount(etMoney.getText()
                        .toString().replace(" ", "")) < 0.01) {
                    showMessage("打赏金额范围为0.01-100元");
                    return;
                }

                // Method is checked after the amount, so an invalid amount is reported first.
                if (payWay == -1) {
                    showMessage("请选择支付方式");
                    return;
                }
                dsMoney = etMoney.getText().toString();
                confirm();
            }
        });


        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Limits input to two decimals: with more than two digits after the dot, the
                // character at posDot + 3 is deleted, so "1.234" becomes "1.23". The deletion runs
                // this watcher again, which then finds two decimals and stops; no dot, or a dot at
                // index 0, returns early.
                String temp = s.toString();
                int posDot = temp.indexOf(".");

                if (posDot <= 0)
                    return;
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });


    }

    /**
     * Returns -1 for text Double.parseDouble rejects, below the 0.01 minimum, so such text is
     * refused as out of range.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 确认打赏订单
     */
    private void confirm() {
        // Confirms the order. payWay is copied into way so the callback uses the method chosen at
        // submit time even if the selection changes before the response. For way 2 the returned id
        // is kept and payment waits for the balance check and password; other ways pass the id
        // straight to reward.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/pay/confirmRewardOrder");
        okhttp.putParams("money", dsMoney);
        okhttp.putParams("userId", userId);
        final int way = payWay;
        okhttp.putParams("type", way + "");
        okhttp.putParams("fkId", noteId);
        okhttp.putParams("isDiary", "0");
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String id, int code) {
                super.onSuccess(id, code);

                if (way == 2) {
                    intentNum = id;
                    // E.g. dsMoney "5" with yue "3.5" shows the insufficient-balance message and
                    // stops before the password step.
                    if (Double.parseDouble(dsMoney) > Double.parseDouble(yue)) {
                        showMessage("余额不足，请选择其他支付方式");
                    } else {
                        getIsPwd();
                    }
                } else {
                    reward(id);
                }

            }
        });
        okhttp.Execute();
    }

    /**
     * 打赏
     */
    private void reward(String id) {
        // Pays the confirmed order. Way 0 hands the returned fields to WXPay, way 1 the body to
        // AliPay, and way 2 closes the password dialog and reloads the post. Every success case
        // then closes the reward dialog.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/pay/rewardOrder");
        okhttp.putParams("indentNum", id);
        final int way = payWay;
        okhttp.putParams("type", way + "");
        if (way == 2) {
            okhttp.putParams("payPassword", payPassword);
        }
        okhttp.putCallback(new MyGenericsCallback<RewardResultEntity>(this) {
            @Override
            public void onSuccess(RewardResultEntity bean, int code) {
                super.onSuccess(bean, code);
                if (way == 0) {
                    new WXPay(PostsDetailActivity.this, bean.getAppid(), bean.getPartnerid(), bean.getPrepayid(), bean.getPackages(), bean.getNonceStr(), bean.getTimestamp(), bean.getSign());
                } else if (way == 1) {
                    new AliPay(PostsDetailActivity.this, bean.getZhifubaoBody());
                } else if (way == 2) {
                    payDialog.dismiss();
                    showMessage("支付成功");
                    page = 1;
                    getData("");
                }
                customDialog.dismiss();
            }

            @Override
            public void onSuccessMessage(int otherM, String msg, int code) {
                // The server's message is shown only for balance payment, e.g. when the password
                // is rejected.
                super.onSuccessMessage(otherM, msg, code);
                if (way == 2) {
                    showMessage(msg);
                }
            }

        });
        okhttp.Execute();
    }

    /**
     * Fetches the balance into yue before opening the dialog, because reWardDialog parses yue for
     * its label.
     */
    private void getMoney(final String weixinOn, final String zhifubaoOn) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/user/xymApiUser/authc/memberCenter");
        okhttp.putCallback(new MyGenericsCallback<MemberCenterEntity>(this) {
            @Override
            public void onSuccess(MemberCenterEntity bean, int code) {
                super.onSuccess(bean, code);
                yue = "" + bean.getBalance();
                reWardDialog(weixinOn, zhifubaoOn);
            }


        });

        okhttp.Execute();
    }

    /**
     * 获取是否设置了支付密码
     */
    private void getIsPwd() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/user/xymApiUser/isPayPassword");
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String bean, int code) {
                super.onSuccess(bean, code);
                // "0" opens SettingPayPswActivity instead of the password dialog; any other value
                // goes on to showPayDialog.
                if (bean.equals("0")) {
                    goToActivity(SettingPayPswActivity.class);
                } else {
                    showPayDialog();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * 打开支付弹框
     */
    private void showPayDialog() {

        // The amount line is filled from dsMoney. The entered password is stored in payPassword for
        // reward() to send.
        payDialog = new CustomDialog(PostsDetailActivity.this, R.layout.dialog_input_pay_pwd, R.style.inputDialogTheme);
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.show();
        ((TextView) payDialog.findViewById(R.id.dialog_pay_tv_price)).setText(" ¥ " + DateUtils.twoDecimal(new BigDecimal(dsMoney.trim())));
        TextView tvCancel = (TextView) payDialog.findViewById(R.id.dialog_pay_tv_cancel);
        TextView tvOk = (TextView) payDialog.findViewById(R.id.dialog_pay_tv_sure);
        final PwdEditText etPwd = (PwdEditText) payDialog.findViewById(R.id.dialog_pet_pwd);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });

        // An empty password stops here with a prompt. Otherwise reward is called with the order id
        // from confirm, and the dialog stays open until reward's way-2 success dismisses it.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPassword = etPwd.getText().toString();
                if (TextUtils.isEmpty(payPassword)) {
                    showMessage("请输入支付密码");

                    return;
                }
                reward(intentNum);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to PermissionsManager so its pending permission requests are
        // answered.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    //增加回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI so a share started from this screen gets its
        // result.
        UMShareAPI.get(PostsDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) posts the update event and finishes; the key
        // still falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (getIntent().getIntExtra("index", 0) != -1)
                EventBus.getDefault().post(new UpdateListEvent(getIntent().getIntExtra("index", 0), "post", relation, isZaned, likecount, commentcount, viewcount, getIntent().getStringExtra("noteId")));
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views. The sv null checks in getData's callbacks depend on this for
        // responses that arrive late.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
