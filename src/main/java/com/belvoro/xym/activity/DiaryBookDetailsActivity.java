/*
 * Shows one diary book: its author, its tags, the linked project with price and star scores, the
 * doctor, a horizontal strip of pictures and a paged list of diary entries. onCreate binds the
 * views and registers with EventBus. initView then reads the intent extras, setAdapter wires
 * adapters onto shared lists, and getData fetches one page, whose success callback refills those
 * lists in place and notifies the adapters. Pull-down reloads from page 1 and pull-up fetches the
 * next page. Leaving the screen posts an UpdateListEvent with one entry's counters, while an
 * UpdateDetailsEvent patches an entry's counters in place.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lzy.imagepicker.bean.ImageItem;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.DiaryAllListAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.RyBaseAdapter;
import com.belvoro.xym.commom.RyBaseHolder;
import com.belvoro.xym.entity.BookDetailsEntity;
import com.belvoro.xym.entity.UpdateDetailsEvent;
import com.belvoro.xym.entity.UpdateListEvent;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.mymethod.Follow;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.IsLoginUtil;
import com.belvoro.xym.utils.MyShareUtil;
import com.belvoro.xym.utils.PicMethodUtil;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.NestingListView;
import com.belvoro.xym.view.RoundRectImageView;
import com.belvoro.xym.view.StarBar;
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
 * Extends BaseActivity, whose setBaseContentView, title bar accessors and finishActivity are used
 * throughout.
 */
public class DiaryBookDetailsActivity extends BaseActivity {

    @Bind(R.id.dairylist_iv_head)
    CircleImageView dairylistIvHead;
    @Bind(R.id.diarylist_tv_name)
    TextView diarylistTvName;
    @Bind(R.id.diarylist_tv_type)
    TextView diarylistTvType;
    @Bind(R.id.diarylist_iv_attention)
    ImageView diarylistIvAttention;
    @Bind(R.id.diarylist_tab_pj)
    TagFlowLayout diarylistTabPj;
    @Bind(R.id.diarylist_iv_pjimg)
    RoundRectImageView diarylistIvPjimg;
    @Bind(R.id.diarylist_tv_pjname)
    TextView diarylistTvPjname;
    @Bind(R.id.diarylist_tv_price)
    TextView diarylistTvPrice;
    @Bind(R.id.diarylist_rb)
    StarBar diarylistRb;
    @Bind(R.id.diarylist_tv_fen)
    TextView diarylistTvFen;
    @Bind(R.id.diarylist_iv_doctorimg)
    CircleImageView diarylistIvDoctorimg;
    @Bind(R.id.diarylist_tv_doctorname)
    TextView diarylistTvDoctorname;
    @Bind(R.id.diarylist_tv_doctorposition)
    TextView diarylistTvDoctorposition;
    @Bind(R.id.diarylist_ry_sqpic)
    RecyclerView diarylistRySqpic;
    @Bind(R.id.diarylist_lv_diary)
    NestingListView diarylistLvDiary;
    @Bind(R.id.dairylist_sl)
    PullToRefreshScrollView dairylistSl;
    @Bind(R.id.diarylist_ll_add)
    LinearLayout diarylistLlAdd;
    @Bind(R.id.diarylist_tv_time)
    TextView diarylistTvTime;
    /**
     * The adapters are built on item, bfPicList and diaryList, so getData clears and refills these
     * same list objects rather than assigning new ones.
     */
    private TagAdapter tagAdapter;
    private List<BookDetailsEntity.BookBean.LabelListBean> item = new ArrayList<>();
    private List<BookDetailsEntity.DiaryListBean> diaryList = new ArrayList<>();
    /**
     * bfPicList feeds the picture strip and bigPiclist holds the matching preview URLs. Both are
     * rebuilt together, so the position of a tapped tile indexes the same picture in each.
     */
    private List<BookDetailsEntity.PicListBean> bfPicList = new ArrayList<>();
    private RyBaseAdapter picAdapter;
    /**
     * page is the next page number to request. It starts at 1, grows by one after each non-empty
     * page and is reset to 1 on pull-down.
     */
    private int page = 1;
    private String bookid;
    /**
     * isOwn comes from the intent. It decides whether the add row shows and the follow icon hides,
     * which auditStatus is sent, and whether entries can be edited.
     */
    private boolean isOwn;
    private DiaryAllListAdapter diaryListAdapter;
    /**
     * userId starts empty so the self-follow check in onViewClicked can call equals on it before
     * any response has arrived.
     */
    private String userId = "";
    private String docId;
    private String prjId = "";
    /**
     * relation is "1" when the follow icon should offer cancelling and anything else when it
     * should offer following. onViewClicked flips it between "1" and "0".
     */
    private String relation = "";
    private String photo;
    private ArrayList<ImageItem> bigPiclist = new ArrayList<>();

    private String prjname;

    /**
     * bookDate and prjname are kept from the response only to be passed on to
     * ReleaseDiaryActivity.
     */
    private String bookDate;
    /**
     * activityType and status are set together from each response, with empty values stored as "".
     * That way status is non-null whenever activityType has matched one of the cases in
     * onViewClicked.
     */
    private String activityType;
    private String status;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_diarylist);
        ButterKnife.bind(this);
        // Registration pairs with the unregister in onDestroy, and MAIN delivery lets
        // UpdateDetailsEventBus touch views directly.
        EventBus.getDefault().register(this);
        // The order matters: initView must set isOwn and bookid before setAdapter hands them to
        // DiaryAllListAdapter and getData sends them.
        initView();
        setAdapter();
        getData();
    }

    /**
     * Applies counters changed on another screen back to this list. position indexes diaryList
     * directly, so it must be inside the current list. The follow icon is redrawn from the event's
     * relation, and the event's rownum is stored as the entry's hits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateDetailsEventBus(UpdateDetailsEvent updateDetailsEvent) {
        int position = updateDetailsEvent.getPosition();
        relation = updateDetailsEvent.getRelation();
        if (relation.equals("1"))
            diarylistIvAttention.setImageResource(R.mipmap.button_cancel);
        else diarylistIvAttention.setImageResource(R.mipmap.button_attention);
        diaryList.get(position).setZans(updateDetailsEvent.getZans());
        diaryList.get(position).setZaned(updateDetailsEvent.getZaned());
        diaryList.get(position).setComments(updateDetailsEvent.getComments());
        diaryList.get(position).setHits(updateDetailsEvent.getRownum());
        diaryListAdapter.notifyDataSetChanged();
    }

    /**
     * Reads isOwn and bookid from the intent and configures the title bar and refresh view. The
     * diaryid and index extras are read only when leaving.
     */
    private void initView() {
        if (getIntent() != null) {
            isOwn = getIntent().getBooleanExtra("isOwn", false);
            // For the owner, the add-entry row is shown in place of the follow icon.
            if (isOwn) {
                diarylistLlAdd.setVisibility(View.VISIBLE);
                diarylistIvAttention.setVisibility(View.GONE);
            }
        }
        bookid = getIntent().getStringExtra("bookid");
        setTvTitle("日记");
        getIvRight().setImageResource(R.mipmap.nav_share);
        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing requires a login. If the first entry has a picStr, its second
                // '|'-separated segment becomes the share image; for "a|/p/1.jpg" that is
                // "/p/1.jpg" appended to the base URL. Otherwise a blank description with no image
                // is shared.
                if (IsLoginUtil.isLogin(DiaryBookDetailsActivity.this)) {
                    if (diaryList != null && diaryList.size() > 0 && !TextUtils.isEmpty(diaryList.get(0).getPicStr()))
                        new MyShareUtil(DiaryBookDetailsActivity.this, DiaryBookDetailsActivity.this,
                                "花语日记分享", diaryList.get(0).getContent(),
                                "https://www.diary.example/api/html/allShare?id=" + bookid + "&type=" + 6,
                                "https://www.diary.example" + diaryList.get(0).getPicStr().split("\\|")[1]);
                    else new MyShareUtil(DiaryBookDetailsActivity.this, DiaryBookDetailsActivity.this,
                            "花语日记分享", " ",
                            "https://www.diary.example/api/html/allShare?id=" + bookid + "&type=" + 6);
                }
            }
        });
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before leaving, this finds the last entry whose id equals the diaryid extra; if
                // none matches, tempPosition stays 0 and the first entry's counters are sent. The
                // index extra (default 0) goes along with the counters in the event.
                if (diaryList.size() > 0) {
                    int tempPosition = 0;
                    for (int i = 0; i < diaryList.size(); i++) {
                        if (getIntent().getStringExtra("diaryid").equals(diaryList.get(i).getId())) {
                            tempPosition = i;
                        }
                    }
                    EventBus.getDefault().post(new UpdateListEvent(getIntent().getIntExtra("index", 0),
                            "diary", relation, diaryList.get(tempPosition).getZaned(),
                            diaryList.get(tempPosition).getZans(),
                            diaryList.get(tempPosition).getComments(),
                            diaryList.get(tempPosition).getRownum()));
                }
                finishActivity();
            }
        });

        // Mode.BOTH enables both pull-down, which reloads from page 1, and pull-up, which loads
        // the next page.
        dairylistSl.setMode(PullToRefreshBase.Mode.BOTH);
        dairylistSl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // With page back at 1, the success callback clears diaryList before adding, so a
                // reload replaces the entries instead of appending.
                page = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up leaves page alone because it already points one past the last non-empty
                // page.
                getData();
            }
        });

        // The star bar is made non-clickable; it only shows the rating that getData sets.
        diarylistRb.setClickable(false);

    }

    /**
     * Builds the tag, picture and entry adapters over the shared lists. Later refreshes go through
     * notify calls on these same adapters.
     */
    private void setAdapter() {
        tagAdapter = new TagAdapter<BookDetailsEntity.BookBean.LabelListBean>(item) {
            @Override
            public View getView(FlowLayout parent, int position, BookDetailsEntity.BookBean.LabelListBean labelListBean) {
                TextView tv = (TextView) LayoutInflater.from(DiaryBookDetailsActivity.this).
                        inflate(R.layout.item_prj, parent, false);
                // Each tag is a fresh TextView inflated from item_prj that shows the label content
                // at that position of item.
                tv.setText(item.get(position).getContent());
                return tv;
            }
        };
        diarylistTabPj.setAdapter(tagAdapter);
        diarylistTabPj.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tag tap opens DiarysListActivity with that label's ID passed as a string under
                // "lableId".
                Intent it = new Intent(DiaryBookDetailsActivity.this, DiarysListActivity.class);
                it.putExtra("lableId", "" + item.get(position).getID());
                startActivity(it);
                return false;
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false);
        diarylistRySqpic.setLayoutManager(manager);
        picAdapter = new RyBaseAdapter<BookDetailsEntity.PicListBean>(R.layout.item_ry_pic, bfPicList) {
            @Override
            protected void convert(RyBaseHolder holder, BookDetailsEntity.PicListBean picListBean, int position) {
                super.convert(holder, picListBean, position);
                LinearLayout ll = (LinearLayout) holder.getView(R.id.gv_pic_iv_ll);
                ImageView gv_pic_iv_type = (ImageView) holder.getView(R.id.gv_pic_iv_type);
                // Each picture cell is a square with a side of one third of StaticDataUtils.width
                // minus 96, plus a 12 right margin. With a width of 1080, (1080 - 96) / 3 = 328,
                // so each tile is 328 by 328.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((StaticDataUtils.width - 96) / 3
                        , (StaticDataUtils.width - 96) / 3);
                layoutParams.setMargins(0, 0, 12, 0);
                ll.setLayoutParams(layoutParams);
                gv_pic_iv_type.setLayoutParams(layoutParams);
                // The strip loads urlMarkPath with disk caching off, while a tap previews
                // bigPiclist, which is built from urlPath.
                Glide.with(DiaryBookDetailsActivity.this).load("https://www.diary.example" + picListBean.getUrlMarkPath())
                        .apply(new RequestOptions().placeholder(R.mipmap.img_120_120)
                                .error(R.mipmap.img_120_120)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(gv_pic_iv_type);
            }
        };
        diarylistRySqpic.setAdapter(picAdapter);
        picAdapter.setItemClickListener(new RyBaseHolder.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The strip's position indexes bigPiclist, which getData fills in the same order
                // as bfPicList.
                PicMethodUtil.previewMulti(DiaryBookDetailsActivity.this, bigPiclist, position);
            }
        });

        // isOwn and bookid are passed in at construction, so initView must already have set them.
        diaryListAdapter = new DiaryAllListAdapter(this, diaryList, R.layout.item_diaryalllist_lv
                , isOwn, bookid, new DiaryAllListAdapter.OnClickInterface() {
            @Override
            public void updateDiary(int position) {
                // Editing requires the isLogin preference to be "1". Even then, only an owner
                // tapping an entry whose status is "2" opens ReleaseDiaryActivity; any other tap
                // does nothing.
                if (!SPUtils.getPreference(DiaryBookDetailsActivity.this, "isLogin").equals("1")) {
                    startActivity(new Intent(DiaryBookDetailsActivity.this, LoginActivity.class));
                } else {
                    if (isOwn && diaryList.get(position).getStatus().equals("2")) {
                        startActivity(new Intent(DiaryBookDetailsActivity.this, ReleaseDiaryActivity.class)
                                .putExtra("date", bookDate).putExtra("pjname", prjname).putExtra("bookid", bookid)
                                .putExtra("diaryid", diaryList.get(position).getId()));
                    }
                }
            }
        });
        diarylistLvDiary.setAdapter(diaryListAdapter);
    }

    /**
     * Requests one page of book details for bookid, sending the current page as pageNo with a
     * pageSize of 10. The owner sends an empty auditStatus and everyone else sends "1".
     */
    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.diary.example/api/xym/diary/xymDiaryBook/bookDetails");
        commonOkhttp.putParams("id", bookid);
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putParams("auditStatus", isOwn ? "" : "1");
        commonOkhttp.putCallback(new MyGenericsCallback<BookDetailsEntity>(this) {
            @Override
            public void onSuccess(BookDetailsEntity bookDetailsEntity, int record) {
                super.onSuccess(bookDetailsEntity, record);
                // dairylistSl is null once onDestroy has unbound the views, so a response arriving
                // after the screen is gone is dropped here.
                if (dairylistSl == null) {
                    return;
                }
                // Header views are refreshed only when the response carries a book. The picture
                // strip and entry list below are updated either way.
                if (bookDetailsEntity.getBook() != null) {
                    userId = bookDetailsEntity.getBook().getUserId();
                    docId = bookDetailsEntity.getBook().getDocId();
                    prjId = bookDetailsEntity.getBook().getProjectId();
                    GlideUtils.loadImageViewHead(DiaryBookDetailsActivity.this, "https://www.diary.example" + bookDetailsEntity.getBook().getUserPhoto(), dairylistIvHead);
                    diarylistTvName.setText(bookDetailsEntity.getBook().getUserName());
                    diarylistTvType.setText(bookDetailsEntity.getBook().getLevel());
                    relation = bookDetailsEntity.getBook().getRelation();
                    // An empty relation becomes "0", so the icon choice and the later toggle in
                    // onViewClicked work with "0" or "1".
                    if (TextUtils.isEmpty(relation)) relation = "0";
                    if (relation.equals("1"))
                        diarylistIvAttention.setImageResource(R.mipmap.button_cancel);
                    else
                        diarylistIvAttention.setImageResource(R.mipmap.button_attention);
                    bookDate = bookDetailsEntity.getBook().getCreateDate();
                    diarylistTvTime.setText("创建于" + bookDetailsEntity.getBook().getCreateDate() + " · " +
                            "共 " + bookDetailsEntity.getBook().getDiaryCount() + " 篇日记");
                    // Clearing and refilling item keeps the list object that the TagAdapter was
                    // built on.
                    item.clear();
                    item.addAll(bookDetailsEntity.getBook().getLabelList());
                    tagAdapter.notifyDataChanged();
                    photo = bookDetailsEntity.getBook().getProjectPhoto();
                    GlideUtils.loadImageView(DiaryBookDetailsActivity.this,
                            "https://www.diary.example" + bookDetailsEntity.getBook().getProjectPhoto(), diarylistIvPjimg);
                    prjname = bookDetailsEntity.getBook().getProName();
                    diarylistTvPjname.setText(bookDetailsEntity.getBook().getProName());
                    activityType = TextUtils.isEmpty(bookDetailsEntity.getBook().getActivityType()) ? "" :
                            bookDetailsEntity.getBook().getActivityType();
                    status = TextUtils.isEmpty(bookDetailsEntity.getBook().getStatus1()) ? "" :
                            bookDetailsEntity.getBook().getStatus1();
                    // Price and rating are set only when present. The price is parsed as a
                    // BigDecimal and formatted by DateUtils.twoDecimal, and the rating is parsed
                    // as a float for the star bar.
                    if (!TextUtils.isEmpty(bookDetailsEntity.getBook().getDiscountPrice()))
                        diarylistTvPrice.setText("¥ " + DateUtils.twoDecimal(new BigDecimal(bookDetailsEntity.getBook().getDiscountPrice())));
                    if (!TextUtils.isEmpty(bookDetailsEntity.getBook().getEvalStar()))
                        diarylistRb.setStar(Float.parseFloat(bookDetailsEntity.getBook().getEvalStar()));
                    diarylistTvFen.setText("环境 " + bookDetailsEntity.getBook().getEnvironmentStar() + "  专业度 " +
                            bookDetailsEntity.getBook().getSpecialtyStar() + "  服务 " +
                            bookDetailsEntity.getBook().getServiceStar() + "  效果 " +
                            bookDetailsEntity.getBook().getEffectStar());
                    GlideUtils.loadImageViewHead(DiaryBookDetailsActivity.this, "https://www.diary.example" + bookDetailsEntity.getBook().getDocPhoto(), diarylistIvDoctorimg);
                    diarylistTvDoctorname.setText(bookDetailsEntity.getBook().getDocName());
                    diarylistTvDoctorposition.setText(bookDetailsEntity.getBook().getZhiwei());
                }
                // The picture lists are rebuilt from every response, including pull-up pages,
                // while the entry list below is appended to.
                bfPicList.clear();
                bigPiclist.clear();
                bfPicList.addAll(bookDetailsEntity.getPicList());
                for (BookDetailsEntity.PicListBean mBean : bfPicList) {
                    // Each preview item is the base URL plus urlPath, kept in bfPicList's order.
                    bigPiclist.add(new ImageItem("https://www.diary.example" + mBean.getUrlPath()));
                }
                picAdapter.notifyDataSetChanged();

                // Only page 1 clears diaryList. For example, a first page of 10 entries leaves 10
                // in the list and page at 2, and the next pull-up requests page 2 and appends. An
                // empty page leaves page unchanged and calls showNoData, so another pull-up
                // repeats the same request.
                if (page == 1) {
                    diaryList.clear();
                }
                if (bookDetailsEntity.getDiaryList().size() > 0) {
                    diaryList.addAll(bookDetailsEntity.getDiaryList());
                    page++;
                } else {
                    commonOkhttp.showNoData(DiaryBookDetailsActivity.this, page);
                }
                diaryListAdapter.notifyDataSetChanged();
                // Every callback path ends the refresh indicator so the scroll view does not stay
                // in its loading state.
                dairylistSl.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors and other result codes only stop the indicator; the lists and page keep
                // their previous values.
                super.onError(call, e, id);
                if (dairylistSl == null) {
                    return;
                }
                dairylistSl.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<BookDetailsEntity> jsonResult, int code) {
                super.onOther(jsonResult, code);
                if (dairylistSl == null) {
                    return;
                }
                dairylistSl.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * One handler for all six clickable views, reached through the debounced listeners the binder
     * attaches and dispatched by view id.
     */
    @OnClick({R.id.dairylist_iv_head,
            R.id.diarylist_ll_doctor, R.id.diarylist_rl_pj, R.id.diarylist_rl_pingjia,
            R.id.diarylist_ll_add, R.id.diarylist_iv_attention
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dairylist_iv_head:
                startActivity(new Intent(this, HomePageActivity.class).putExtra("userid", userId));
                break;
            case R.id.diarylist_ll_doctor:
                startActivity(new Intent(this, ExpertTeamHPActivity.class).putExtra("id", docId));
                break;
            case R.id.diarylist_rl_pj:
                // open the activity page while status allows it, otherwise the plain project page
                if (TextUtils.equals(activityType, "2")) {
                    if (status.equals("0") || status.equals("1"))
                        startActivity(new Intent(this, GroupBuyingDetailActivity.class).putExtra("type", "1")
                                .putExtra("groupId", prjId).putExtra("photo", photo));
                    else {
                        Intent it = new Intent(this, ProjectsDetailActivity.class);
                        it.putExtra("projectId", prjId);
                        it.putExtra("photo", photo);
                        startActivity(it);
                    }
                } else if (TextUtils.equals(activityType, "4")) {//秒杀
                    if (status.equals("0") || status.equals("1"))
                        startActivity(new Intent(this, FlashSaleDetailActivity.class).putExtra("type", "1")
                                .putExtra("saleId", prjId).putExtra("photo", photo));
                    else {
                        Intent it = new Intent(this, ProjectsDetailActivity.class);
                        it.putExtra("projectId", prjId);
                        it.putExtra("photo", photo);
                        startActivity(it);
                    }
                } else if (TextUtils.equals(activityType, "5")) {
                    if (status.equals("1"))
                        startActivity(new Intent(this, IntegralProjectdetailActivity.class)
                                .putExtra("id", prjId).putExtra("photo", photo));
                    else {
                        Intent it = new Intent(this, ProjectsDetailActivity.class);
                        it.putExtra("projectId", prjId);
                        it.putExtra("photo", photo);
                        startActivity(it);
                    }
                } else {
                    Intent it = new Intent(this, ProjectsDetailActivity.class);
                    it.putExtra("projectId", prjId);
                    it.putExtra("photo", photo);
                    startActivity(it);
                }
                break;
            case R.id.diarylist_rl_pingjia://评价列表
                // prjId is passed, so AllEvaluateActivity is opened for the project linked to this
                // book.
                startActivity(new Intent(this, AllEvaluateActivity.class).putExtra("id", prjId));
                break;
            case R.id.diarylist_ll_add://添加
                // Adding an entry requires login. The new entry receives the book's date, project
                // name and bookid.
                if (!SPUtils.getPreference(this, "isLogin").equals("1")) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, ReleaseDiaryActivity.class)
                        .putExtra("date", bookDate).putExtra("pjname", prjname).putExtra("bookid", bookid));
                break;
            case R.id.diarylist_iv_attention:
                // Following requires login and is refused with a message when the author's userId
                // equals the stored userId preference.
                if (!SPUtils.getPreference(this, "isLogin").equals("1")) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (userId.equals(SPUtils.getPreference(this, "userId"))) {
                    ToastUtils.getInstance(this).showMessage("您不能关注自己");
                    return;
                }
                // Follow receives the current relation and the author's userId. The icon and
                // relation are flipped only inside followSuccess.
                new Follow(this, relation, userId, new Follow.FollowInterface() {
                    @Override
                    public void followSuccess(String msg) {
                        ToastUtils.getInstance(DiaryBookDetailsActivity.this).showMessage(msg);
                        // Guards against the views having been unbound by onDestroy before the
                        // follow request finished.
                        if (diarylistIvAttention == null) {
                            return;
                        }
                        if (relation.equals("1")) {
                            diarylistIvAttention.setImageResource(R.mipmap.button_attention);
                            relation = "0";
                        } else {
                            diarylistIvAttention.setImageResource(R.mipmap.button_cancel);
                            relation = "1";
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so the share library can handle screens it started
        // from here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which the network and follow callbacks check to detect
        // a closed screen. Unregistering stops UpdateDetailsEvent delivery.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press (repeat count 0) sends the same UpdateListEvent as the title bar's
        // back icon and then finishes. Held-key repeats skip that and go straight to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (diaryList.size() > 0) {
                int tempPosition = 0;
                for (int i = 0; i < diaryList.size(); i++) {
                    if (getIntent().getStringExtra("diaryid").equals(diaryList.get(i).getId())) {
                        tempPosition = i;
                    }
                }
                EventBus.getDefault().post(new UpdateListEvent(getIntent().getIntExtra("index", 0),
                        "diary", relation, diaryList.get(tempPosition).getZaned(),
                        diaryList.get(tempPosition).getZans(),
                        diaryList.get(tempPosition).getComments(),
                        diaryList.get(tempPosition).getRownum()));
            }
            finishActivity();
        }

        return super.onKeyDown(keyCode, event);
    }
}
