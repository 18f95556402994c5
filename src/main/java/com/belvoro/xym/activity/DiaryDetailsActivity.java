/*
 * Shows a single diary entry. It loads the entry from the server, fills the author, project,
 * doctor, rating, photo and comment views, and lets the user follow, like, bookmark, comment,
 * reply, share and tip. onCreate binds views and installs listeners and adapters, then calls
 * diaryDetails; its success callback copies server flags and ids into fields that the click
 * handlers later read and flip locally, without reloading. Tipping is a chain of requests:
 * xymSystemSetting, then getMoney, then reWardDialog, then confirm, then reward. Balance payments
 * insert getIsPwd and showPayDialog before reward. On leaving, the current follow state, like
 * state and counts are posted over EventBus so another screen can refresh its row.
 */
package com.belvoro.xym.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belvoro.xym.entity.DiaryDetailsEntity;
import com.belvoro.xym.entity.MemberCenterEntity;
import com.belvoro.xym.entity.RewardResultEntity;
import com.belvoro.xym.entity.SyssetingEntity;
import com.belvoro.xym.entity.UpdateDetailsEvent;
import com.belvoro.xym.entity.UpdateEvent;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.mymethod.CollectionOrCancle;
import com.belvoro.xym.mymethod.CommentOrReply;
import com.belvoro.xym.mymethod.DianZan;
import com.belvoro.xym.mymethod.Follow;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.GetCountUtils;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.IsLoginUtil;
import com.belvoro.xym.utils.MyShareUtil;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.NestingListView;
import com.belvoro.xym.view.PwdEditText;
import com.belvoro.xym.view.RoundRectImageView;
import com.belvoro.xym.view.StarBar;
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
 * Implements OnLayoutChangeListener so that resizes of the bottom input bar can be read as the
 * soft keyboard opening or closing.
 */
public class DiaryDetailsActivity extends BaseActivity implements View.OnLayoutChangeListener {
    @Bind(R.id.dairydetails_iv_head)
    CircleImageView dairydetailsIvHead;
    @Bind(R.id.dairydetails_tv_name)
    TextView dairydetailsTvName;
    @Bind(R.id.dairydetails_tv_type)
    TextView dairydetailsTvType;
    @Bind(R.id.dairydetails_iv_attention)
    ImageView dairydetailsIvAttention;
    @Bind(R.id.dairydetails_tab_pj)
    TagFlowLayout dairydetailsTabPj;
    @Bind(R.id.dairydetails_iv_pjimg)
    RoundRectImageView dairydetailsIvPjimg;
    @Bind(R.id.dairydetails_tv_pjname)
    TextView dairydetailsTvPjname;
    @Bind(R.id.dairydetails_tv_price)
    TextView dairydetailsTvPrice;
    @Bind(R.id.dairydetails_tv_fen)
    TextView dairydetailsTvFen;
    @Bind(R.id.dairydetails_rl_pingjia)
    RelativeLayout dairydetailsRlPingjia;
    @Bind(R.id.dairydetails_iv_doctorimg)
    CircleImageView dairydetailsIvDoctorimg;
    @Bind(R.id.dairydetails_tv_doctorname)
    TextView dairydetailsTvDoctorname;
    @Bind(R.id.dairydetails_tv_doctorposition)
    TextView dairydetailsTvDoctorposition;
    @Bind(R.id.dairydetails_tv_day)
    TextView dairydetailsTvDay;
    @Bind(R.id.dairydetails_tv_count)
    TextView dairydetailsTvCount;
    @Bind(R.id.dairydetails_ll_img)
    LinearLayout dairydetailsLlImg;
    @Bind(R.id.dairydetails_tv_dashang)
    TextView dairydetailsTvDashang;
    @Bind(R.id.dairydetails_tv_dashang_num)
    TextView dairydetailsTvDashangNum;
    @Bind(R.id.dairydetails_rl_dashang_head)
    RelativeLayout dairydetailsRlDashangHead;
    @Bind(R.id.dairydetails_lv_pinglun)
    NestingListView dairydetailsLvPinglun;
    @Bind(R.id.dairydetails_iv)
    ImageView dairydetailsIv;

    @Bind(R.id.dairydetails_ll)
    LinearLayout dairydetailsLl;
    @Bind(R.id.dairydetails_et_pinglun)
    EditText dairydetailsEtPinglun;

    @Bind(R.id.dairydetails_tv_pinglun2)
    TextView dairydetailsTvPinglun2;
    @Bind(R.id.dairydetails_ll_pinglun2)
    LinearLayout dairydetailsLlPinglun2;
    @Bind(R.id.dairydetails_iv_dianzan2)
    ImageView dairydetailsIvDianzan2;
    @Bind(R.id.dairydetails_tv_dianzan2)
    TextView dairydetailsTvDianzan2;
    @Bind(R.id.dairydetails_ll_dianzan2)
    LinearLayout dairydetailsLlDianzan2;
    @Bind(R.id.dairydetails_iv_shoucang2)
    ImageView dairydetailsIvShoucang2;
    @Bind(R.id.dairydetails_tv_send)
    TextView dairydetailsTvSend;
    @Bind(R.id.dairydetails_tv_time)
    TextView dairydetailsTvTime;
    @Bind(R.id.airydetails_rb)
    StarBar airydetailsRb;
    @Bind(R.id.diarydetails_tv_content)
    TextView diarydetailsTvContent;
    @Bind(R.id.dairydetails_sl)
    PullToRefreshScrollView dairydetailsSl;

    /**
     * Backing list of tagAdapter. It is cleared and refilled in place on every load, so the
     * adapter keeps the same list reference.
     */
    private List<DiaryDetailsEntity.LabelListBean> item = new ArrayList<>();
    private TagAdapter tagAdapter;
    private int page = 1;
    /**
     * Server flags kept as strings, where "1" means set: isCollection for bookmarked and relation
     * for already following. userId is the diary author's id, used for the profile link, the
     * follow call and the tip order.
     */
    private String isCollection;
    private String userId;
    private String relation;
    private String diaryid = "";
    /**
     * Photo paths without the host part. The host is prepended when loading, and the first entry
     * also becomes the share thumbnail.
     */
    private List<String> imglist = new ArrayList<>();
    /**
     * Shared with pingLunAdapter, so edits here followed by notifyDataSetChanged update the
     * comment list on screen.
     */
    private List<CommentListBean> commentlist=new ArrayList<>();
    private DiaryCommentAdapter pingLunAdapter;
    /**
     * Target of a reply, set by the adapter's reply callbacks and read only when type is 1.
     * commentId is always the top-level comment; beUserId is the person being answered.
     */
    private String commentId;
    private String beUserId;
    /**
     * 0 means the send button posts a new comment on the diary, and 1 means it posts a reply. A
     * successful send resets it to 0.
     */
    private int type = 0;
    private String bookid;
    /**
     * Counts are kept as decimal strings. They default to "0" in setDataToView so the like and
     * comment handlers can run Integer.parseInt on them.
     */
    private String viewcount;
    private String commentcount;
    private String likecount;
    private String isZaned;
    /**
     * customDialog holds the tip amount and payment choice; payDialog asks for the balance-payment
     * password. reward dismisses both on success.
     */
    private CustomDialog customDialog;
    private String payPassword;
    private CustomDialog payDialog;
    //0 微信支付 1 支付宝支付 2余额支付
    private int payWay = -1;
    /**
     * projectId comes from the diary and drives both project navigation paths; pjId holds the same
     * server value.
     */
    private String projectId;
    private String pjId;
    /**
     * Kept so the summary line can be rebuilt after a like or comment without another request.
     */
    private String createDate = "";
    /**
     * These two pick the target screen when the project row is tapped. Both default to a non-null
     * value, so comparing them never dereferences null.
     */
    private String activityType;
    private String status;
    private String projectPhoto;
    private String docId;
    /**
     * Sub-ratings for the score line, defaulting to "0.0" when the server omits them.
     */
    private String effectStar;
    private String serviceStar;
    private String specialtyStar;
    private String environmentStar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. The content view must exist before ButterKnife.bind, and initView
        // and setAdapter use bound fields. Both adapters must exist before the first response
        // arrives, because diaryDetails' success callback notifies them. Only this first load
        // passes "1" as the IsAddView flag.
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_diarydetails);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
        setAdapter();
        diaryDetails("1");
    }

    /**
     * Any UpdateEvent posted elsewhere reloads the details on the main thread, using the same flag
     * value as the pull-to-refresh reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateEventBus(UpdateEvent event) {
        diaryDetails("");
    }

    private void initView() {
        // Reads the diary id from the "id" extra; every request, share link and child screen uses
        // it.
        bookid = getIntent().getStringExtra("bookid");
        diaryid = getIntent().getStringExtra("id");
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing "index" extra reads as 0 and still posts; only an explicit -1
                // suppresses the update event. The event carries the current relation, like flag
                // and the three counts.
                if (getIntent().getIntExtra("index", 0) != -1) {
                    EventBus.getDefault().post(new UpdateDetailsEvent(getIntent().getIntExtra("index", 0), relation, isZaned, likecount, commentcount, viewcount));
                }
                finishActivity();
            }
        });
        setTvTitle("日记详情");
        getIvRight().setImageResource(R.mipmap.nav_share);
        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing requires login. When the diary has photos, the first one (with the host
                // prepended) is passed as the share image; otherwise the shorter constructor is
                // used.
                if (IsLoginUtil.isLogin(DiaryDetailsActivity.this)) {
                    if (imglist != null && imglist.size() > 0) {
                        new MyShareUtil(DiaryDetailsActivity.this, DiaryDetailsActivity.this, "班蝶日记分享", diarydetailsTvContent.getText().toString(), "https://www.app.example/api/html/allShare?id=" + diaryid+"&type=1", "https://www.app.example"+imglist.get(0));
                    } else {
                        new MyShareUtil(DiaryDetailsActivity.this, DiaryDetailsActivity.this, "班蝶日记分享", diarydetailsTvContent.getText().toString(), "https://www.app.example/api/html/allShare?id=" + diaryid+"&type=1");
                    }
                }
            }
        });
        // The layout change listener is attached to the bottom input bar; onLayoutChange compares
        // its old and new bottom edges.
        dairydetailsLl.addOnLayoutChangeListener(this);
        // Both pull directions reload the whole entry. Pull-down also resets page to 1 first.
        dairydetailsSl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                diaryDetails("");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                diaryDetails("");
            }
        });
        // The star bar only displays the rating, so touches on it are disabled.
        airydetailsRb.setClickable(false);
        // projectId is null until the first load succeeds, so a tap before then starts the
        // evaluation screen without an id.
        dairydetailsRlPingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(DiaryDetailsActivity.this,AllEvaluateActivity.class).putExtra("id", projectId));

            }
        });
    }

    /**
     * Requests the diary with a fixed first page of two comments, so the screen only ever shows a
     * short preview of the comments. IsAddView is forwarded unchanged from the caller. Every
     * outcome ends the pull-to-refresh animation, provided the view still exists.
     */
    private void diaryDetails(String IsAddView) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/diary/xymDiary/diaryDetails");
        okhttp.putParams("id", diaryid);
        okhttp.putParams("pageNo", "1");
        okhttp.putParams("pageSize", "2");
        okhttp.putParams("IsAddView", IsAddView);
        okhttp.putCallback(new MyGenericsCallback<DiaryDetailsEntity>(this) {
            @Override
            public void onSuccess(DiaryDetailsEntity result, int id) {
                super.onSuccess(result, id);
                // After onDestroy, ButterKnife.unbind has set the bound fields to null. A response
                // arriving late therefore returns here instead of touching views that no longer
                // exist.
                if (dairydetailsSl == null) {
                    return;
                }
                // These fields are copied before setDataToView because it reads isCollection,
                // isZaned and relation to pick icons. It calls isCollection.equals directly, so
                // isCollection must not be null at that point.
                userId = result.getDiary().getUserId();
                relation = result.getDiary().getRelation();
                pjId = result.getDiary().getProjectId();
                isCollection = result.getDiary().getIsCollection();
                isZaned = result.getDiary().getZaned();
                docId=result.getDiary().getDocId();
                setDataToView(result.getDiary());
                // Labels and comments are replaced in place, then each adapter is notified,
                // keeping the references the adapters were built with.
                item.clear();
                item.addAll(result.getLabelList());
                tagAdapter.notifyDataChanged();
                setDaShangHead(result.getRewardPhotos());
                commentlist.clear();
                commentlist.addAll(result.getCommentList());
                pingLunAdapter.notifyDataSetChanged();
                // Stops the refresh indicator, whether this load came from a pull gesture or not.
                dairydetailsSl.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<DiaryDetailsEntity> response, int id) {
                super.onOther(response, id);
                if (dairydetailsSl == null) {
                    return;
                }
                dairydetailsSl.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (dairydetailsSl == null) {
                    return;
                }
                dairydetailsSl.onRefreshComplete();
            }
        });
        okhttp.Execute();
    }

    private void setDataToView(DiaryDetailsEntity.DiaryBean diary) {
        GlideUtils.loadImageViewHead(this, "https://www.app.example" + diary.getUserPhoto(), dairydetailsIvHead);
        dairydetailsTvName.setText(diary.getUserName());
        dairydetailsTvType.setText(diary.getLevel());
        // Blank counts become "0". For example, a missing zan value gives likecount "0", so a
        // later like makes it "1" instead of failing to parse.
        viewcount = TextUtils.isEmpty(diary.getViewCount()) ? "0" : diary.getViewCount();
        commentcount = TextUtils.isEmpty(diary.getComment()) ? "0" : diary.getComment();
        likecount = TextUtils.isEmpty(diary.getZan()) ? "0" : diary.getZan();
        createDate=diary.getCreateDate();
        // The summary line is built from the creation date plus the view, comment and like counts,
        // each formatted by GetCountUtils. The like and comment handlers rebuild the same string
        // after changing a count.
        dairydetailsTvTime.setText("创建于" + diary.getCreateDate() + " · " + GetCountUtils.getCount(viewcount) + "浏览 · " + GetCountUtils.getCount(commentcount) + "评论 · " + GetCountUtils.getCount(likecount) + "点赞");
        dairydetailsTvDianzan2.setText(GetCountUtils.getCount(likecount));
        dairydetailsTvPinglun2.setText(GetCountUtils.getCount(commentcount));
        projectPhoto = diary.getProjectPhoto();
        projectId = diary.getProjectId();
        // Blank activity type and status become non-null values, so onViewClicked can call
        // status.equals without a null check.
        activityType = TextUtils.isEmpty(diary.getActivityType()) ? "" : diary.getActivityType();
        status = TextUtils.isEmpty(diary.getStatus1()) ? "" : diary.getStatus1();
        GlideUtils.loadImageView(this, "https://www.app.example" + diary.getProjectPhoto(), dairydetailsIvPjimg);
        dairydetailsTvPjname.setText(diary.getProName());
        // Price is formatted to two decimals only when present; otherwise the view keeps whatever
        // text it had.
        if (!TextUtils.isEmpty(diary.getDiscountPrice())) {
            dairydetailsTvPrice.setText("¥ " + DateUtils.twoDecimal(new BigDecimal(diary.getDiscountPrice())));
        }
        if (!TextUtils.isEmpty(diary.getEvalStar())) {
            // The overall rating string is parsed as a float only when non-empty; malformed text
            // would throw NumberFormatException here.
            airydetailsRb.setStar(Float.parseFloat(diary.getEvalStar()));
        }

        environmentStar = TextUtils.isEmpty(diary.getEnvironmentStar()) ? "0.0" : diary.getEnvironmentStar();
        specialtyStar = TextUtils.isEmpty(diary.getSpecialtyStar()) ? "0.0" : diary.getSpecialtyStar();
        serviceStar = TextUtils.isEmpty(diary.getServiceStar()) ? "0.0" : diary.getServiceStar();
        effectStar = TextUtils.isEmpty(diary.getEffectStar()) ? "0.0" : diary.getEffectStar();

        dairydetailsTvFen.setText("环境 " + environmentStar +"  "+"专业度 "+specialtyStar+"  "+"服务 "+serviceStar+"  "+"效果 "+ effectStar);

        GlideUtils.loadImageViewHead(this, "https://www.app.example" + diary.getDocPhoto(), dairydetailsIvDoctorimg);
        dairydetailsTvDoctorname.setText(diary.getDocName());
        dairydetailsTvDoctorposition.setText(diary.getZhiwei());
        dairydetailsTvDay.setText("术后第" + diary.getDay() + "天");
        dairydetailsTvCount.setText("第" + diary.getRownum() + "篇日记");
        diarydetailsTvContent.setText(diary.getContent());
        imglist.clear();
        // Splits the photo string on "|" and skips index 0. For example, "|/a.jpg|/b.jpg" splits
        // into "", "/a.jpg" and "/b.jpg", adding two paths. A string with no separator adds none.
        String[] photo = diary.getDiaryPhoto().split("\\|");
        for (int i = 1; i < photo.length; i++) {
            imglist.add(photo[i]);
        }
        setTieZiImg(imglist);
        dairydetailsTvDashangNum.setText("打赏" + diary.getRewardCount() + "人");
        // isCollection was set just before this call in onSuccess; the like and follow icons below
        // also guard against an empty flag.
        if (isCollection.equals("1")) {
            dairydetailsIvShoucang2.setImageResource(R.mipmap.tab_collect_selected);
        } else {
            dairydetailsIvShoucang2.setImageResource(R.mipmap.tab_collect);
        }
        if (!TextUtils.isEmpty(isZaned) && isZaned.equals("1")) {
            dairydetailsIvDianzan2.setImageResource(R.mipmap.tab_praise_selected);
        } else {
            dairydetailsIvDianzan2.setImageResource(R.mipmap.tab_praise);
        }
        if (!TextUtils.isEmpty(relation) && relation.equals("1")) {
            dairydetailsIvAttention.setImageResource(R.mipmap.button_cancel);
        } else {
            dairydetailsIvAttention.setImageResource(R.mipmap.button_attention);
        }
    }

    private void setAdapter() {
        // The tag view takes its text from item.get(position), the same list the adapter was built
        // on. Each label inflates a fresh TextView from item_prj.
        tagAdapter = new TagAdapter<DiaryDetailsEntity.LabelListBean>(item) {
            @Override
            public View getView(FlowLayout parent, int position, DiaryDetailsEntity.LabelListBean o) {
                TextView tv = (TextView) LayoutInflater.from(DiaryDetailsActivity.this).inflate(R.layout.item_prj, parent, false);
                tv.setText(item.get(position).getContent());
                return tv;
            }
        };
        dairydetailsTabPj.setAdapter(tagAdapter);
        dairydetailsTabPj.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(DiaryDetailsActivity.this, DiarysListActivity.class);
                intent.putExtra("lableId", item.get(position).getID());
                startActivity(intent);
                return false;
            }
        });

        // The "0" argument is the same value the like, comment and reply calls pass for a diary.
        // The two callbacks switch the input bar into reply mode.
        pingLunAdapter = new DiaryCommentAdapter(DiaryDetailsActivity.this, commentlist, R.layout.item_tiezi_pinglun, "0", new DiaryCommentAdapter.GetOnClickInteface() {
            @Override
            public void repalyToComment(int index, String nickname) {
                // Sets reply mode, focuses the field, forces the keyboard open, shows the nickname
                // as the hint and clears the old text. It then records the comment and user ids
                // that onViewClicked sends with the reply.
                type = 1;
                dairydetailsEtPinglun.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(dairydetailsEtPinglun, InputMethodManager.SHOW_FORCED);
                dairydetailsEtPinglun.setHint("回复" + nickname + ":");
                dairydetailsEtPinglun.setText("");
                commentId = commentlist.get(index).getID();
                beUserId = commentlist.get(index).getUserId();
            }

            @Override
            public void replyToReply(int index, int position, String nickname) {
                type = 1;
                dairydetailsEtPinglun.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(dairydetailsEtPinglun, InputMethodManager.SHOW_FORCED);
                dairydetailsEtPinglun.setHint("回复" + nickname + ":");
                dairydetailsEtPinglun.setText("");
                commentId = commentlist.get(index).getID();
                // Replying to a nested reply still targets the top-level comment's id, but the
                // addressed user is the author of the nested reply at position.
                beUserId = commentlist.get(index).getCommentRequestList().get(position).getUserId();
            }
        });
        dairydetailsLvPinglun.setAdapter(pingLunAdapter);

    }


    /**
     * Rebuilds the photo column from scratch. Each image is as wide as the display, with
     * wrap-content height capped at five widths; a 1080-pixel-wide display allows at most 5400
     * pixels of height. Loading failures fall back to the placeholder image.
     */
    private void setTieZiImg(List<String> path) {
        dairydetailsLlImg.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < path.size(); i++) {
            View view = inflater.inflate(R.layout.item_tiezi_img, null);
            ImageView imgPath = (ImageView) view.findViewById(R.id.item_tiezi_iv);
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int width = display.getWidth();
            ViewGroup.LayoutParams params = imgPath.getLayoutParams();
            params.width = width;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imgPath.setLayoutParams(params);
            imgPath.setMaxWidth(width);
            imgPath.setMaxHeight(width * 5);
            Glide.with(this).load("https://www.app.example" + path.get(i)).apply(new RequestOptions().placeholder(R.mipmap.img_750_560).error(R.mipmap.img_750_560)).into(imgPath);
            dairydetailsLlImg.addView(view);
        }
    }

    /**
     * Draws the tipper avatars as a row of overlapping 54×54-pixel images. Each one is shifted 36
     * pixels right of the previous: i=0 is at 0, i=1 at 36, i=2 at 72. Neighbours therefore
     * overlap by 18 pixels.
     */
    private void setDaShangHead(List<DiaryDetailsEntity.RewardPhotosBean> path) {
        dairydetailsRlDashangHead.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < path.size(); i++) {
            View view = inflater.inflate(R.layout.item_head, null);
            ImageView imgPath = (ImageView) view.findViewById(R.id.item_head_civ_head);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(54, 54);
            layoutParams.setMargins(36 * i, 0, 0, 0);
            imgPath.setLayoutParams(layoutParams);

            Glide.with(this).load("https://www.app.example" + path.get(i).getPhoto()).apply(new RequestOptions().placeholder(R.mipmap.head_96_96).error(R.mipmap.head_96_96)).into(imgPath);
            dairydetailsRlDashangHead.addView(view);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which is what the null checks in diaryDetails rely on.
        // Unregistering stops UpdateEvent from reaching a destroyed activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.dairydetails_iv_attention, R.id.dairydetails_ll_doctor,R.id.dairydetails_ll_dashang, R.id.dairydetails_ll_pinglun, R.id.dairydetails_tv_dashang, R.id.dairydetails_ll_dianzan2, R.id.dairydetails_iv_shoucang2, R.id.dairydetails_tv_send, R.id.dairydetails_iv_head, R.id.diarydetails_rl_pj})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id. Most actions first check the "isLogin" preference
        // for "1" and send the user to the login screen otherwise.
        switch (view.getId()) {
            case R.id.dairydetails_iv_head:
                startActivity(new Intent(this, HomePageActivity.class).putExtra("userid", userId));
                break;
            case R.id.dairydetails_iv_attention:
                if (!SPUtils.getPreference(DiaryDetailsActivity.this, "isLogin").equals("1")) {
                    startActivity(new Intent(DiaryDetailsActivity.this, LoginActivity.class));
                } else {
                    // The author cannot follow themselves; the author id is compared with the
                    // stored login id before any request is made.
                    if (userId.equals(SPUtils.getPreference(DiaryDetailsActivity.this, "userId"))) {
                        ToastUtils.getInstance(DiaryDetailsActivity.this).showMessage("您不能关注自己");
                        return;
                    }
                    // Follow receives the current relation. On success only the local flag and
                    // icon flip, for example from "1" with the cancel icon to "0" with the follow
                    // icon. No reload happens.
                    new Follow(this, relation, userId, new Follow.FollowInterface() {
                        @Override
                        public void followSuccess(String msg) {
                            ToastUtils.getInstance(DiaryDetailsActivity.this).showMessage(msg);
                            if ("1".equals(relation)) {
                                dairydetailsIvAttention.setImageResource(R.mipmap.button_attention);
                                relation = "0";
                            } else {
                                dairydetailsIvAttention.setImageResource(R.mipmap.button_cancel);
                                relation = "1";
                            }
                        }
                    });
                }
                break;
            case R.id.dairydetails_ll_doctor:
                startActivity(new Intent(this, ExpertTeamHPActivity.class).putExtra("id", docId));
                break;
            case R.id.dairydetails_tv_dashang:
                if (!SPUtils.getPreference(DiaryDetailsActivity.this, "isLogin").equals("1")) {
                    startActivity(new Intent(DiaryDetailsActivity.this, LoginActivity.class));
                } else {
                    // Tipping starts by fetching which payment methods are enabled; the dialog
                    // opens only after that and the balance request both succeed.
                    xymSystemSetting();
                }
                break;
            case R.id.dairydetails_ll_dashang:
                startActivity(new Intent(DiaryDetailsActivity.this,RewardActivity.class).putExtra("id",diaryid));
                break;
            case R.id.dairydetails_ll_dianzan2:
                if (!SPUtils.getPreference(DiaryDetailsActivity.this, "isLogin").equals("1")) {
                    startActivity(new Intent(DiaryDetailsActivity.this, LoginActivity.class));
                } else {
                    // DianZan receives the current like flag. On success the flag flips locally,
                    // and likecount changes by one, for example "12" to "13" when liking or "12"
                    // to "11" when unliking. The like badge and the summary line are then redrawn.
                    new DianZan(DiaryDetailsActivity.this, "0", diaryid, isZaned, new DianZan.DianzanInterface() {
                        @Override
                        public void dianzanSuccess(String msg) {

                            showMessage(msg);
                            if ("1".equals(isZaned)) {
                                isZaned = "0";
                                likecount = ((Integer.parseInt(likecount) - 1) + "");
                                dairydetailsIvDianzan2.setImageResource(R.mipmap.tab_praise);
                            } else {
                                isZaned = "1";
                                likecount = ((Integer.parseInt(likecount) + 1) + "");
                                dairydetailsIvDianzan2.setImageResource(R.mipmap.tab_praise_selected);
                            }
                            dairydetailsTvDianzan2.setText(GetCountUtils.getCount(likecount));
                            dairydetailsTvTime.setText("创建于" + createDate + " · " + GetCountUtils.getCount(viewcount) + "浏览 · " + GetCountUtils.getCount(commentcount) + "评论 · " + GetCountUtils.getCount(likecount) + "点赞");

                        }
                    });
                }
                break;
            case R.id.dairydetails_ll_pinglun:

                startActivity(new Intent(this, CompleteCommentActivity.class).putExtra("Id", diaryid).putExtra("zantype", "0"));

                break;
            case R.id.dairydetails_tv_send:
                if (!SPUtils.getPreference(DiaryDetailsActivity.this, "isLogin").equals("1")) {
                    startActivity(new Intent(DiaryDetailsActivity.this, LoginActivity.class));
                } else {
                    // Spaces are removed before the blank check, so input made only of spaces is
                    // rejected.
                    if (dairydetailsEtPinglun.getText().toString().replace(" ", "").equals("")) {
                        showMessage("请输入内容");
                    } else {
                        if (type == 0) {
                            // New comment on the diary. The first callback resets the input bar;
                            // the second updates the local list and counts.
                            new CommentOrReply(DiaryDetailsActivity.this, "0", diaryid, dairydetailsEtPinglun.getText().toString(), new CommentOrReply.CommentInterface() {
                                @Override
                                public void commentSucesse(String msg) {
                                    type = 0;
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(dairydetailsEtPinglun
                                                    .getWindowToken(),
                                            0);
                                    dairydetailsEtPinglun.setHint("我也说一句...");
                                    dairydetailsEtPinglun.setText("");
                                }

                                @Override
                                public void commentSucesse1(CommentListBean event) {
                                    // The new comment is built locally from the server's ids and
                                    // date plus the text still in the field. It is added if the
                                    // list is empty, otherwise it replaces entry 0, so the preview
                                    // keeps its length.
                                    CommentListBean commentListBean = new CommentListBean();
                                    commentListBean.setUserId(event.getBeUserId());
                                    commentListBean.setID(event.getCommentId());
                                    commentListBean.setContent(dairydetailsEtPinglun.getText().toString());
                                    commentListBean.setCreateDate(event.getCreateDate());
                                    commentListBean.setNickName(event.getNickName());
                                    commentListBean.setUserPhoto(event.getHeadUrl());
                                    commentListBean.setZaned("0");
                                    commentListBean.setCommentRequestList(new ArrayList<>());
                                    // commentcount is incremented as an integer; for example, "4"
                                    // becomes "5". Both the comment badge and the summary line are
                                    // then refreshed.
                                    commentcount = (Integer.parseInt(commentcount) + 1) + "";
                                    dairydetailsTvPinglun2.setText(GetCountUtils.getCount(commentcount));
                                    dairydetailsTvTime.setText("创建于" + createDate + " · " + GetCountUtils.getCount(viewcount) + "浏览 · " + GetCountUtils.getCount(commentcount) + "评论 · " + GetCountUtils.getCount(likecount) + "点赞");
                                    if (commentlist.size()==0){
                                        commentlist.add(commentListBean);
                                    }else {
                                        commentlist.set(0,commentListBean);
                                    }
                                    pingLunAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            // Reply to the comment chosen through the adapter callbacks, sent with
                            // the recorded commentId and beUserId.
                            new CommentOrReply(DiaryDetailsActivity.this, "0", commentId, beUserId, dairydetailsEtPinglun.getText().toString(), new CommentOrReply.CommentInterface() {
                                @Override
                                public void commentSucesse(String msg) {
                                    if (dairydetailsEtPinglun.getText().toString().replace(" ", "").equals("")) {
                                        showMessage("请输入内容");
                                    } else {
                                        type = 0;
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(dairydetailsEtPinglun
                                                        .getWindowToken(),
                                                0);
                                        dairydetailsEtPinglun.setHint("我也说一句...");
                                        dairydetailsEtPinglun.setText("");
                                        // After a reply, the entry is reloaded so the nested
                                        // replies come from the server.
                                        page = 1;
                                        diaryDetails("");
                                    }
                                }

                                @Override
                                public void commentSucesse1(CommentListBean event) {
                                    CommentListBean commentListBean = new CommentListBean();
                                    commentListBean.setUserId(event.getBeUserId());
                                    commentListBean.setID(event.getCommentId());
                                    commentListBean.setContent(dairydetailsEtPinglun.getText().toString());
                                    commentListBean.setCreateDate(event.getCreateDate());
                                    if (commentlist.size()==0){
                                        commentlist.add(commentListBean);
                                    }else {
                                        commentlist.set(0,commentListBean);
                                    }

                                    commentlist.set(0,commentListBean);
                                    pingLunAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                    }
                }
                break;

            case R.id.dairydetails_iv_shoucang2:
                if (!SPUtils.getPreference(DiaryDetailsActivity.this, "isLogin").equals("1")) {
                    startActivity(new Intent(DiaryDetailsActivity.this, LoginActivity.class));
                } else {
                    // The two CollectionOrCancle constructors differ by the extra "2" argument:
                    // the one without it is used while bookmarked, the one with it while not. On
                    // success the flag and icon flip locally.
                    if (isCollection.equals("1")) {
                        new CollectionOrCancle(DiaryDetailsActivity.this, diaryid, new CollectionOrCancle.CollectionInterface() {
                            @Override
                            public void success(String msg) {
                                isCollection = "0";
                                dairydetailsIvShoucang2.setImageResource(R.mipmap.tab_collect);
                            }
                        });
                    } else {
                        new CollectionOrCancle(DiaryDetailsActivity.this, "2", diaryid, new CollectionOrCancle.CollectionInterface() {
                            @Override
                            public void success(String msg) {
                                isCollection = "1";
                                dairydetailsIvShoucang2.setImageResource(R.mipmap.tab_collect_selected);

                            }
                        });
                    }
                }
                break;

            case R.id.diarydetails_rl_pj:
                // Picks the project screen from activityType and status. Type "2" with status "0"
                // or "1" goes to the group-buying screen, and type "4" with those statuses to the
                // flash-sale screen. Type "5" with status "1" goes to the points screen. Every
                // other combination opens the regular project detail.
                if (TextUtils.equals(activityType, "2")) {
                    if (status.equals("0") || status.equals("1")) {
                        startActivity(new Intent(DiaryDetailsActivity.this, GroupBuyingDetailActivity.class).putExtra("type", "1").putExtra("groupId", projectId).putExtra("photo", projectPhoto));
                    } else {
                        Intent intent = new Intent(this, ProjectsDetailActivity.class);
                        intent.putExtra("projectId", projectId);
                        intent.putExtra("photo", projectPhoto);
                        startActivity(intent);
                    }
                } else if (TextUtils.equals(activityType, "4")) {
                    if (status.equals("0") || status.equals("1")) {
                        startActivity(new Intent(DiaryDetailsActivity.this, FlashSaleDetailActivity.class).putExtra("type", "1").putExtra("saleId", projectId).putExtra("photo", projectPhoto));
                    } else {
                        Intent intent = new Intent(this, ProjectsDetailActivity.class);
                        intent.putExtra("projectId", projectId);
                        intent.putExtra("photo", projectPhoto);
                        startActivity(intent);
                    }
                } else if (TextUtils.equals(activityType, "5")) {
                    if (status.equals("1")) {
                        startActivity(new Intent(DiaryDetailsActivity.this, IntegralProjectdetailActivity.class).putExtra("id", projectId).putExtra("photo", projectPhoto));
                    } else {
                        Intent intent = new Intent(this, ProjectsDetailActivity.class);
                        intent.putExtra("projectId", projectId);
                        intent.putExtra("photo", projectPhoto);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(this, ProjectsDetailActivity.class);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("photo", projectPhoto);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so share callbacks started from the share button
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Tip flow state: dsMoney is the entered amount, yue is the balance string from getMoney, and
     * intentNum is the order number from confirm, used when paying from the balance.
     */
    private String dsMoney = "";
    private String yue;
    private String intentNum = "";

    // Soft keyboard shown: only the send button; keyboard hidden: restore the bottom actions
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both edges must be non-zero, which skips the first layout pass, and the change must
        // exceed 100 pixels. For example, bottom moving from 1800 to 1000 (a shrink of 800) hides
        // the action buttons, and moving back restores them. Smaller changes leave the bar as it
        // is.
        if (bottom != 0 && oldBottom != 0 && oldBottom - bottom > 100) {
            dairydetailsLlPinglun2.setVisibility(View.GONE);
            dairydetailsLlDianzan2.setVisibility(View.GONE);
            dairydetailsIvShoucang2.setVisibility(View.GONE);
            dairydetailsTvSend.setVisibility(View.VISIBLE);
        } else if (bottom != 0 && oldBottom != 0 && bottom - oldBottom > 100) {
            dairydetailsLlPinglun2.setVisibility(View.VISIBLE);
            dairydetailsLlDianzan2.setVisibility(View.VISIBLE);
            dairydetailsIvShoucang2.setVisibility(View.VISIBLE);
            dairydetailsTvSend.setVisibility(View.GONE);
        }

    }


    /**
     * Requests system setting type 24. The response must contain at least two entries, because
     * index 0 and index 1 are read unconditionally.
     */
    private void xymSystemSetting() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/xymsyssetting/xymSystemSetting");
        okhttp.putParams("type", "24");
        okhttp.putCallback(new MyGenericsCallback<SyssetingEntity>(this) {
            @Override
            public void onSuccess(SyssetingEntity result, int id) {
                super.onSuccess(result, id);
                //微信：0.关闭 1.打开   支付宝：0.关闭 1.打开
                getMoney(result.getData().get(0).getIsOn(), result.getData().get(1).getIsOn());
            }
        });
        okhttp.Execute();
    }

    private void reWardDialog(String weixinIsOn, String zhifubaoIsOn) {
        // Resets payWay each time the dialog opens, so a method chosen in an earlier dialog is not
        // reused.
        payWay = -1;
        customDialog = new CustomDialog(this, R.layout.dialog_tiezi_dashang, true);
        customDialog.show();
        TextView tvYue = (TextView) customDialog.findViewById(R.id.tv_yue);
        // yue must already hold a numeric string, because new BigDecimal(yue) throws otherwise;
        // getMoney sets it just before calling this method.
        tvYue.setText("余额支付 (可用余额:¥ " + DateUtils.twoDecimal(new BigDecimal(yue)) + ")");
        ImageView ivYue = (ImageView) customDialog.findViewById(R.id.dialog_tiezi_dashang_iv_yue);
        ImageView ivZhifu = (ImageView) customDialog.findViewById(R.id.dialog_tiezi_dashang_iv_zhifubao);
        ImageView ivWeixin = (ImageView) customDialog.findViewById(R.id.dialog_tiezi_dashang_iv_weixin);
        final EditText etDashangjine = (EditText) customDialog.findViewById(R.id.dialog_tiezi_dashang_et_money);
        LinearLayout zhifubaoLinear = (LinearLayout) customDialog.findViewById(R.id.dialog_tiezi_dashang_ll_zhifubao);
        LinearLayout weixinLinear = (LinearLayout) customDialog.findViewById(R.id.dialog_tiezi_dashang_ll_weixin);
        // A method row is hidden only for the exact value "0"; any other flag value shows it.
        if (weixinIsOn.equals("0")) {
            weixinLinear.setVisibility(View.GONE);
        } else {
            weixinLinear.setVisibility(View.VISIBLE);
        }
        if (zhifubaoIsOn.equals("0")) {
            zhifubaoLinear.setVisibility(View.GONE);
        } else {
            zhifubaoLinear.setVisibility(View.VISIBLE);
        }
        customDialog.findViewById(R.id.dialog_tiezi_dashang_ll_yue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row sets payWay to its own code and shows only its own check mark. Tapping
                // an already-selected row changes nothing.
                if (payWay != 2) {
                    payWay = 2;
                    ivYue.setVisibility(View.VISIBLE);
                    ivZhifu.setVisibility(View.GONE);
                    ivWeixin.setVisibility(View.GONE);
                }
            }
        });

        customDialog.findViewById(R.id.dialog_tiezi_dashang_ll_zhifubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payWay != 1) {
                    payWay = 1;
                    ivYue.setVisibility(View.GONE);
                    ivZhifu.setVisibility(View.VISIBLE);
                    ivWeixin.setVisibility(View.GONE);
                }
            }
        });
        customDialog.findViewById(R.id.dialog_tiezi_dashang_ll_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payWay != 0) {
                    payWay = 0;
                    ivYue.setVisibility(View.GONE);
                    ivZhifu.setVisibility(View.GONE);
                    ivWeixin.setVisibility(View.VISIBLE);
                }
            }
        });
        customDialog.findViewById(R.id.dialog_tiezi_dashang_tv_dashang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty amount, then range, then payment method. "0" and
                // "150" fail the range check, and "abc" parses to -1 and fails it too. "5" with no
                // method chosen gets the choose-method message.
                if ("".equals(etDashangjine.getText().toString().replace(" ", ""))) {
                    showMessage("请输入打赏金额");
                } else if (parseAmount(etDashangjine.getText().toString().replace(" ", "")) > 100 || parseAmount(etDashangjine.getText().toString().replace(" ", "")) < 0.01) {
                    showMessage("打赏金额范围为0.01-100元");
                } else {
                    if (payWay == -1) {
                        showMessage("请选择支付方式");
                    } else {
                        dsMoney = etDashangjine.getText().toString();
                        confirm();
                    }
                }
            }
        });
        etDashangjine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps at most two decimal places by deleting the third digit after the point.
                // For "12.345", the point is at 2 and 6-2-1=3 exceeds 2, so index 5 is deleted,
                // giving "12.34". Input with no point, or with the point first, returns unchanged.
                String stemp = s.toString();
                int posDot = stemp.indexOf(".");
                //  如果没有小数点
                if (posDot <= 0) {
                    return;
                }
                if (stemp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
    }

    /**
     * Maps unparsable text to -1, which is below the 0.01 minimum, so bad input lands on the range
     * message.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Creates the tip order for this diary. payWay is copied into the final variable way so the
     * callback branches on the method that was actually sent, even if the dialog selection changes
     * meanwhile.
     */
    private void confirm() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/pay/confirmRewardOrder");
        okhttp.putParams("money", dsMoney);
        okhttp.putParams("userId", userId);
        final int way = payWay;
        okhttp.putParams("type", way + "");
        okhttp.putParams("fkId", diaryid);
        okhttp.putParams("isDiary", "1");
        okhttp.putCallback(new MyGenericsCallback<String>(this) {

            @Override
            public void onSuccess(String result, int id) {
                super.onSuccess(result, id);
                // For balance payment the order number is kept for later. Both the amount and the
                // balance are parsed as doubles; for example, an amount of "5" against a balance
                // of "3.2" stops with the insufficient-balance message.
                if (way == 2) {
                    intentNum = result;
                    if (Double.parseDouble(dsMoney) > Double.parseDouble(yue)) {
                        showMessage("余额不足，请选择其他支付方式");
                    } else {
                        getIsPwd();
                    }
                } else {
                    // WeChat and Alipay orders go straight to reward with the returned order
                    // number.
                    reward(result);
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Pays the given order with the current payWay. Only balance payment adds the password entered
     * in showPayDialog.
     */
    private void reward(String indentNum) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/pay/rewardOrder");
        okhttp.putParams("indentNum", indentNum);
        final int way = payWay;
        okhttp.putParams("type", way + "");
        if (way == 2) {
            okhttp.putParams("payPassword", payPassword);
        }
        okhttp.putCallback(new MyGenericsCallback<RewardResultEntity>(this) {
            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
                // For balance payment the server's message is shown as is.
                if (way == 2) {
                    showMessage(msg);
                }
            }

            @Override
            public void onSuccess(RewardResultEntity result, int id) {
                super.onSuccess(result, id);
                // Way 0 hands the signed fields to WXPay and way 1 passes the returned body to
                // AliPay. Way 2 is already settled, so the password dialog closes and the diary
                // reloads to show the new tip.
                if (way == 0) {
                    new WXPay(DiaryDetailsActivity.this, result.getAppid(), result.getPartnerid(), result.getPrepayid(), result.getPackages(), result.getNonceStr(), result.getTimestamp(), result.getSign());
                } else if (way == 1) {
                    new AliPay(DiaryDetailsActivity.this, result.getZhifubaoBody());
                } else if (way == 2) {
                    payDialog.dismiss();
                    showMessage("支付成功");
                    page = 1;
                    diaryDetails("");
                }

                // The amount dialog is dismissed for every payment method once the order request
                // succeeds.
                customDialog.dismiss();
            }
        });
        okhttp.Execute();
    }

    private void getMoney(final String weixinIsOn, final String zhifubaoIsOn) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/user/xymApiUser/authc/memberCenter");
        okhttp.putCallback(new MyGenericsCallback<MemberCenterEntity>(this) {
            @Override
            public void onSuccess(MemberCenterEntity result, int id) {
                super.onSuccess(result, id);
                // The balance is stored as a string before the dialog opens, because reWardDialog
                // formats it and confirm later compares against it.
                yue = result.getBalance() + "";
                reWardDialog(weixinIsOn, zhifubaoIsOn);
            }
        });
        okhttp.Execute();
    }

    private void getIsPwd() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/user/xymApiUser/isPayPassword");
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String result, int id) {
                super.onSuccess(result, id);
                // The result "0" sends the user to set up a payment password; any other result
                // asks for the existing one.
                if (result.equals("0")) {
                    goToActivity(SettingPayPswActivity.class);
                } else {
                    showPayDialog();
                }
            }

        });
        okhttp.Execute();
    }

    private void showPayDialog() {
        payDialog = new CustomDialog(DiaryDetailsActivity.this, R.layout.dialog_input_pay_pwd, R.style.inputDialogTheme);
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.show();
        TextView tvPrice = (TextView) payDialog.findViewById(R.id.dialog_pay_tv_price);

        // Spaces are stripped before the amount is formatted to two decimals; dsMoney has already
        // passed the range check.
        tvPrice.setText(" ¥ " + DateUtils.twoDecimal(new BigDecimal(dsMoney.replace(" ", ""))));
        TextView tvCancel = (TextView) payDialog.findViewById(R.id.dialog_pay_tv_cancel);
        TextView tvSure = (TextView) payDialog.findViewById(R.id.dialog_pay_tv_sure);
        final PwdEditText petPwd = (PwdEditText) payDialog.findViewById(R.id.dialog_pet_pwd);

        petPwd.setOnInputFinishListener(new PwdEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String psw) {

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is read when the confirm button is tapped. An empty value shows a
                // prompt; anything else is sent with the stored order number.
                payPassword = petPwd.getText().toString();
                if (TextUtils.isEmpty(payPassword)) {
                    showMessage("请输入支付密码");
                } else {
                    reward(intentNum);
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of Back (repeat count 0) posts the same update event as the toolbar
        // back arrow before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //按下的如果是BACK，同时没有重复
            if (getIntent().getIntExtra("index", 0) != -1) {
                EventBus.getDefault().post(new UpdateDetailsEvent(getIntent().getIntExtra("index", 0), relation, isZaned, likecount, commentcount, viewcount));
            }
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
}
