/*
 * Shows a discovery screen: a header filled from one request with banner images, two scrolling
 * lists of article titles and a grid of recommended doctors, and a paged feed below it. The shared
 * fields type and page drive the feed: types 0 and 1 load diary books into bList, types 2 and 3
 * load notes into nList, and one list view shows whichever adapter setAdapter last installed.
 * Pulling down reloads the header and page 1, pulling up asks for the next page, and a tab click
 * sets type and reloads from page 1. Each feed callback drops responses whose page or type has
 * gone stale.
 */
package com.belvoro.xym.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.ChooseDiaryActivity;
import com.belvoro.xym.activity.CommonWebViewActivity;
import com.belvoro.xym.activity.ExpertTeamActivity;
import com.belvoro.xym.activity.ExpertTeamHPActivity;
import com.belvoro.xym.activity.InquiryOneActivity;
import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.activity.PostActivity;
import com.belvoro.xym.adapter.DiaryBookListAdapter;
import com.belvoro.xym.adapter.NoteListAdapter;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.entity.FindTopEntity;
import com.belvoro.xym.entity.HomeDiaryEntity;
import com.belvoro.xym.entity.IsHaveAskEntity;
import com.belvoro.xym.entity.NoteListEntity;
import com.belvoro.xym.entity.UpdateListEvent;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.MyStatusBarUtil;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.view.Banner;
import com.belvoro.xym.view.DialogCommon;
import com.belvoro.xym.view.NestingGridView;
import com.belvoro.xym.view.NestingListView;
import com.belvoro.xym.view.NoticeView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFragment extends BaseFragment {

    @Bind(R.id.fragment_find_rl_title)
    RelativeLayout fragment_find_rl_title;

    @Bind(R.id.fragment_find_gv_doctor)
    NestingGridView fragmentFindGvDoctor;
    @Bind(R.id.fragment_find_ll_doctor)
    LinearLayout fragmentFindLlDoctor;
    @Bind(R.id.fragment_find_noticview_hot)
    NoticeView fragmentFindNoticviewHot;
    @Bind(R.id.fragment_find_noticview_new)
    NoticeView fragmentFindNoticviewNew;


    /**
     * Full image URLs built from bannerList in the same order, so index i here and index i in
     * bannerList describe the same slide.
     */
    List<String> banner = new ArrayList<>();

    @Bind(R.id.fragment_find_scrollview)
    PullToRefreshScrollView fragment_find_scrollview;
    /**
     * Decor view of the host activity; the popup is shown centred over it.
     */
    private View parent;
    /**
     * The most recently created popup; the callbacks in selectIsHave and deleteAskRecord's caller
     * dismiss it through this field.
     */
    private PopupWindow window;

    private GvDoctorAdapter gvDoctorAdapter;
    private DiaryBookListAdapter diaryListAdapter;
    private NoteListAdapter noteListAdapter;
    private DialogCommon dialogCommon;
    /**
     * Position carried by the last UpdateListEvent, used as an index into nList.
     */
    private int index;

    List<FindTopEntity.BannerListBean> bannerList = new ArrayList<>();

    private List<FindTopEntity.DoctorListBean> doctorList = new ArrayList<>();

    /**
     * Listed in the same order as the type codes, so titles[type] names the selected feed.
     */
    private String[] titles = {"推荐", "美丽日记", "热帖", "医生说"};

    private Fragment[] mDataFragment = new Fragment[titles.length];

    @Bind(R.id.fragment_find_banner)
    Banner fragmentFindBanner;

    /**
     * Last offset of the inner ScrollView, written by the scroll listener and read by changeColor
     * to decide whether to jump back to the tab row.
     */
    private int mScrollY = 0;
    /**
     * tab
     */
    @Bind(R.id.find_v_tj)
    View findVTj;
    @Bind(R.id.find_v_rj)
    View findVRj;
    @Bind(R.id.find_v_rt)
    View findVRt;
    @Bind(R.id.find_v_yss)
    View findVYss;
    @Bind(R.id.find_lv)
    NestingListView findLv;
    @Bind(R.id.find_tv_tj)
    TextView findTvTj;
    @Bind(R.id.find_tv_rj)
    TextView findTvRj;
    @Bind(R.id.find_tv_rt)
    TextView findTvRt;
    @Bind(R.id.find_tv_yss)
    TextView findTvYss;
    @Bind(R.id.find_ll)
    LinearLayout findLl;
    @Bind(R.id.find_tv_tj1)
    TextView findTvTj1;
    @Bind(R.id.find_v_tj1)
    View findVTj1;
    @Bind(R.id.find_tv_rj1)
    TextView findTvRj1;
    @Bind(R.id.find_v_rj1)
    View findVRj1;
    @Bind(R.id.find_tv_rt1)
    TextView findTvRt1;
    @Bind(R.id.find_v_rt1)
    View findVRt1;
    @Bind(R.id.find_tv_yss1)
    TextView findTvYss1;
    @Bind(R.id.find_v_yss1)
    View findVYss1;
    @Bind(R.id.find_ll1)
    LinearLayout findLl1;


    /**
     * One-based page of the current feed. A response to a page-1 request replaces the list
     * instead of appending to it.
     */
    private int page = 1;

    private int currentIndex = 0;
    //参数类型0 推荐 1日记 2 热贴 3医生说
    private int type = 0;
    /**
     * Diary rows for types 0 and 1; the diary adapter is built over this same list instance, so it
     * is only cleared and refilled, never reassigned.
     */
    private List<HomeDiaryEntity.BookListBean> bList = new ArrayList<>();
    /**
     * Notes for types 2 and 3, shared with the note adapter the same way; RefreshEventBus also
     * edits entries in place by position.
     */
    private List<NoteListEntity.NoteListBean> nList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, null);
        // Binding has to precede initData and setAdapter, which dereference the bound views
        // straight away.
        ButterKnife.bind(this, view);
        // onCreateView can run again for the same instance, and EventBus rejects a second
        // registration of a subscriber that is already registered.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), fragment_find_rl_title, getResources().getColor(R.color.colorPrimaryDark));

        // Order matters: initData configures views and the refresh listener, setAdapter installs
        // the list adapter for the current type, and only then are the header and feed requested
        // so their callbacks find adapters in place.
        initData();
        setAdapter();
        getFindindexData();
        // Types 0 and 1 use the diary endpoint and bList; types 2 and 3 use the notes endpoint and
        // nList.
        if (type == 0 || type == 1) {
            getDiary(fragment_find_scrollview);
        } else {
            getNote(fragment_find_scrollview);
        }

        return view;
    }
   /**
    * Runs on the main thread. A "diary" event resets page to 1 and reloads through getDiary. Any
    * other event patches one note only if its position is still inside nList and the note there
    * has the event's id; for example position 3 with nList holding 2 notes is ignored, so a stale
    * position never overwrites a different note.
    */
   @Subscribe(threadMode=ThreadMode.MAIN)
    public void RefreshEventBus(UpdateListEvent event){
       index =event.getPosition();
       if(event.getType().equals("diary")){
           page=1;
           getDiary(fragment_find_scrollview);
       }else if (index < nList.size() && nList.get(index).getID().equals(event.getNoteId())){
           nList.get(index).setRelation(event.getRelation());
           nList.get(index).setIsZaned(event.getZaned());
           nList.get(index).setZan(event.getZans());
           nList.get(index).setComment(event.getComments());
           nList.get(index).setView(event.getRownum());
           noteListAdapter.notifyDataSetChanged();
       }


   }

    /**
     * 获取发现页数据
     */
    private void getFindindexData() {
        // One request fills the whole header; each success replaces banner, both title lists and
        // doctorList rather than appending.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app-host.example/api/find/findIndex");
        commonOkhttp.putCallback(new MyGenericsCallback<FindTopEntity>(getActivity()) {
            @Override
            public void onSuccess(FindTopEntity data, int id) {
                super.onSuccess(data, id);
                // A response arriving after onDestroyView finds the bound views null and is
                // discarded here before any of them is touched.
                if (fragment_find_scrollview == null) return;
                bannerList.clear();
                bannerList.addAll(data.getBannerList());


                banner.clear();
                for (int i = 0; i < bannerList.size(); i++) {
                    // Photo paths come back relative and are prefixed with the host to form
                    // loadable URLs.
                    banner.add("https://www.app-host.example" + bannerList.get(i).getPhoto());
                }
                fragmentFindBanner.setImages(banner);

                // The anonymous ArrayList subclass fills itself in its initializer, so list
                // position i holds the title of article i, which the click listener relies on to
                // look up the matching id.
                List<String> listNoticview_new = new ArrayList<String>() {
                    {
                        for (int i = 0; i < data.getNewArticleList().size(); i++) {
                            add(data.getNewArticleList().get(i).getTitle());
                        }

                    }
                };
                fragmentFindNoticviewNew.setNoticeList(listNoticview_new);
                // data is captured from this response, so a click uses the article list that
                // produced the visible titles even if a later refresh has not yet replaced the
                // listener.
                fragmentFindNoticviewNew.setOnItemClickListener(new NoticeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(TextView textView, int position) {
                        Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                        intent.putExtra("title", "资讯详情");
                        intent.putExtra("isCookie", true);
                        intent.putExtra("url", "https://www.app-host.example/api/html/articleDetail?id=" + data.getNewArticleList().get(position).getID());
                        startActivity(intent);
                    }
                });

                List<String> listNoticview_hot = new ArrayList<String>() {
                    {
                        for (int i = 0; i < data.getHotArticleList().size(); i++) {
                            add(data.getHotArticleList().get(i).getTitle());
                        }
                    }
                };
                fragmentFindNoticviewHot.setNoticeList(listNoticview_hot);
                fragmentFindNoticviewHot.setOnItemClickListener(new NoticeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(TextView textView, int position) {
                        Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                        intent.putExtra("title", "资讯详情");
                        intent.putExtra("isCookie", true);
                        intent.putExtra("url", "https://www.app-host.example/api/html/articleDetail?id=" + data.getHotArticleList().get(position).getID());
                        startActivity(intent);
                    }
                });


                // doctorList is the list the grid adapter was built over, so it is refilled in
                // place and the adapter notified instead of being reassigned.
                doctorList.clear();
                doctorList.addAll(data.getDoctorList());
                gvDoctorAdapter.notifyDataSetChanged();
                // Both this header request and the feed request call onRefreshComplete; whichever
                // finishes first ends the pull indicator.
                fragment_find_scrollview.onRefreshComplete();
            }

            // On either failure path only the refresh indicator is reset; the header keeps
            // whatever it showed before.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (fragment_find_scrollview != null) fragment_find_scrollview.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<FindTopEntity> jsonResult, int id) {
                super.onOther(jsonResult, id);
                if (fragment_find_scrollview != null) fragment_find_scrollview.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();
    }


    /**
     * Configures the header widgets and the pull-to-refresh behaviour once per created view; it
     * must run after binding.
     */
    private void initData() {


        // Fixes the banner at half of StaticDataUtils.width, a 2:1 shape; with a width of 1080 the
        // banner is 540 tall.
        fragmentFindBanner.getLayoutParams().height = StaticDataUtils.width / 2;
        fragmentFindBanner.setBannerStyle(1);
        fragmentFindBanner.setIndicatorGravity(6);
        fragmentFindBanner.setDelayTime(5000);
        fragmentFindBanner.isAutoPlay(true);
        // Banner positions start at 1, so position - 1 indexes bannerList: the first slide arrives
        // as 1 and reads entry 0. When a banner has no link, a server page addressed by the
        // banner's ID is opened instead.
        fragmentFindBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                intent.putExtra("title", bannerList.get(position - 1).getTitle());
                if (TextUtils.isEmpty(bannerList.get(position - 1).getLink())) {
                    intent.putExtra("url", "https://www.app-host.example/api/html/banner?id=" + bannerList.get(position - 1).getID());
                } else {
                    intent.putExtra("url", bannerList.get(position - 1).getLink());
                }
                startActivity(intent);
            }
        });

        //推荐专家
        gvDoctorAdapter = new GvDoctorAdapter(getActivity(), doctorList, R.layout.item_tuijian_doctor);
        fragmentFindGvDoctor.setAdapter(gvDoctorAdapter);
        // Grid position equals the index in doctorList because the adapter is built over that same
        // list.
        fragmentFindGvDoctor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getActivity(), ExpertTeamHPActivity.class).putExtra("id", doctorList.get(position).getDocId()));
            }
        });

        //设置上下拉刷新
        fragment_find_scrollview.getRefreshableView().getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            // Fires on every scroll of the inner ScrollView. Once the offset reaches the top of
            // the inline tab row findLl, the pinned copy findLl1 is shown; scrolling back above
            // hides it. With findLl at 800, an offset of 820 shows the copy and 790 hides it.
            @Override
            public void onScrollChanged() {
                //判断右侧tab的显示隐藏
                if (fragment_find_scrollview.getRefreshableView().getScrollY() >= findLl.getTop()) {
                    findLl1.setVisibility(View.VISIBLE);
                } else {
                    findLl1.setVisibility(View.GONE);
                }
                // Stored for changeColor, which reads it outside this listener.
                mScrollY = fragment_find_scrollview.getRefreshableView().getScrollY();
            }
        });
        // BOTH enables pull down for a full reload and pull up for the next page.
        fragment_find_scrollview.setMode(PullToRefreshBase.Mode.BOTH);
        fragment_find_scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                // Only a pull down reloads the header; pulling up touches the feed alone.
                getFindindexData();
                // page is reset before the feed request reads it, so the response replaces the
                // list and any later-page response still in flight is discarded by the stale
                // check.
                page = 1;
                if (type == 0 || type == 1) {
                    getDiary(fragment_find_scrollview);
                } else {
                    getNote(fragment_find_scrollview);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Incremented before the request, so from page 2 this asks for pageNo 3 and the
                // response is appended to the current list.
                page++;
                if (type == 0 || type == 1) {
                    getDiary(fragment_find_scrollview);
                } else {
                    getNote(fragment_find_scrollview);
                }
            }
        });
    }


    //推荐专家适配器
    private class GvDoctorAdapter extends CommonAdapter<FindTopEntity.DoctorListBean> {
        public GvDoctorAdapter(Context context, List<FindTopEntity.DoctorListBean> list, int layoutRes) {
            super(context, list, R.layout.item_tuijian_doctor);
        }

        /**
         * Fills one grid cell; the photo path is prefixed with the host in the same way as the
         * banner images.
         */
        @Override
        public void convert(CommonViewHolder holder, FindTopEntity.DoctorListBean item, int position) {
            holder.setImageURL(R.id.item_tuijian_doctor_iv, "https://www.app-host.example" + item.getPhoto(), R.mipmap.head_96_96, R.mipmap.head_96_96);
            holder.setText(R.id.item_tuijian_doctor_name, item.getName());
            holder.setText(R.id.item_tuijian_doctor_subject, item.getSkillInProId());
        }
    }

    //发现页的跳转
    @OnClick({R.id.fragment_find_ll_doctor, R.id.fragment_find_tv_publish, R.id.find_ll_tj, R.id.find_ll_rj, R.id.find_ll_rt, R.id.find_ll_yss,
            R.id.find_ll_tj1, R.id.find_ll_rj1, R.id.find_ll_rt1, R.id.find_ll_yss1})
    public void onViewClicked(View view) {
        // The inline tab row and the pinned copy map to the same four type codes, so either row
        // selects the same feed; any tab click, even on the current one, restyles both rows and
        // reloads from page 1.
        switch (view.getId()) {
            case R.id.fragment_find_ll_doctor:
                //专家团队
                startActivity(new Intent(getActivity(), ExpertTeamActivity.class));
                break;
            case R.id.fragment_find_tv_publish:

                // Only a stored value of "1" counts as logged in; any other value sends the user
                // to LoginActivity instead of opening the publish popup.
                if (SPUtils.getPreference(getActivity(), "isLogin").equals("1")) {
                    showPopupWindow();
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            // Each tab case sets type before changeColor, because changeColor, setAdapter and the
            // fetch all read the new value.
            case R.id.find_ll_tj:
                type = 0;
                initColor();
                changeColor(type);
                break;
            case R.id.find_ll_rj:
                type = 1;
                initColor();
                changeColor(type);
                break;
            case R.id.find_ll_rt:
                type = 2;
                initColor();
                changeColor(type);
                break;
            case R.id.find_ll_yss:
                type = 3;
                initColor();
                changeColor(type);
                break;
            case R.id.find_ll_tj1:
                type = 0;
                initColor();
                changeColor(type);
                break;
            case R.id.find_ll_rj1:
                type = 1;
                initColor();
                changeColor(type);
                break;
            case R.id.find_ll_rt1:
                type = 2;
                initColor();
                changeColor(type);
                break;
            case R.id.find_ll_yss1:
                type = 3;
                initColor();
                changeColor(type);
                break;
        }
    }

    /**
     * Puts all eight tab labels, in both rows, back to the unselected colour and hides every
     * underline, so changeColor only has to mark the chosen pair.
     */
    private void initColor() {
        findTvTj.setTextColor(getResources().getColor(R.color.c_333333));
        findVTj.setVisibility(View.GONE);
        findTvRj.setTextColor(getResources().getColor(R.color.c_333333));
        findVRj.setVisibility(View.GONE);
        findTvRt.setTextColor(getResources().getColor(R.color.c_333333));
        findVRt.setVisibility(View.GONE);
        findTvYss.setTextColor(getResources().getColor(R.color.c_333333));
        findVYss.setVisibility(View.GONE);
        findTvTj1.setTextColor(getResources().getColor(R.color.c_333333));
        findVTj1.setVisibility(View.GONE);
        findTvRj1.setTextColor(getResources().getColor(R.color.c_333333));
        findVRj1.setVisibility(View.GONE);
        findTvRt1.setTextColor(getResources().getColor(R.color.c_333333));
        findVRt1.setVisibility(View.GONE);
        findTvYss1.setTextColor(getResources().getColor(R.color.c_333333));
        findVYss1.setVisibility(View.GONE);
    }

    /**
     * Highlights the same tab in both rows to keep them in step; the final else covers type 3 and
     * any other value. It then swaps the adapter and reloads the feed from page 1.
     */
    private void changeColor(int type) {
        if (type == 0) {
            findTvTj.setTextColor(getResources().getColor(R.color.maincolor));
            findVTj.setVisibility(View.VISIBLE);

            findTvTj1.setTextColor(getResources().getColor(R.color.maincolor));
            findVTj1.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            findTvRj.setTextColor(getResources().getColor(R.color.maincolor));
            findVRj.setVisibility(View.VISIBLE);


            findTvRj1.setTextColor(getResources().getColor(R.color.maincolor));
            findVRj1.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            findTvRt.setTextColor(getResources().getColor(R.color.maincolor));
            findVRt.setVisibility(View.VISIBLE);

            findTvRt1.setTextColor(getResources().getColor(R.color.maincolor));
            findVRt1.setVisibility(View.VISIBLE);
        } else {
            findTvYss.setTextColor(getResources().getColor(R.color.maincolor));
            findVYss.setVisibility(View.VISIBLE);

            findTvYss1.setTextColor(getResources().getColor(R.color.maincolor));
            findVYss1.setVisibility(View.VISIBLE);
        }
        //悬浮tab显示时滚动回tab所在位置
        if (mScrollY > findLl1.getTop() && findLl1.getVisibility() == View.VISIBLE) {
            // Reached only while the pinned row is visible and the last offset is past its top;
            // jumping to findLl's top brings the tab row to the top so the reloaded list is seen
            // from its first item.
            fragment_find_scrollview.getRefreshableView().scrollTo(0, findLl.getTop());
        }
        // The new adapter shows the old rows of bList or nList until the page-1 response clears
        // them.
        setAdapter();
        // Reset before the fetch reads page, so the response replaces the list instead of
        // appending.
        page = 1;
        if (type == 0 || type == 1) {
            getDiary(fragment_find_scrollview);
        } else {
            getNote(fragment_find_scrollview);
        }

    }

    /**
     * Builds a fresh adapter over the shared list on every call; the note adapter also receives
     * type, so it is recreated when switching between types 2 and 3.
     */
    private void setAdapter() {
        if (type == 0 || type == 1) {
            diaryListAdapter = new DiaryBookListAdapter(getActivity(), bList, R.layout.item_diarylist_lv);
            findLv.setAdapter(diaryListAdapter);
        } else {
            noteListAdapter = new NoteListAdapter(getActivity(), nList, R.layout.item_diarylist_lv, type);
            findLv.setAdapter(noteListAdapter);
        }
    }


    /**
     * Each call inflates a new layout and a new PopupWindow and overwrites window, so later
     * dismiss calls act on this latest popup.
     */
    private void showPopupWindow() {
        parent = getActivity().getWindow().getDecorView();
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_release, null);
        // FILL_PARENT in both directions makes the popup cover the whole window.
        window = new PopupWindow(popView, WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.FILL_PARENT);


        //取消
        popView.findViewById(R.id.release_ibtn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        //美丽日记
        popView.findViewById(R.id.release_tv_rj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ChooseDiaryActivity.class));
                window.dismiss();
            }
        });
        //发布帖子
        popView.findViewById(R.id.release_tv_tz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PostActivity.class));
                window.dismiss();
            }
        });
        //发起问诊
        popView.findViewById(R.id.release_tv_tw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This option does not dismiss the popup itself; selectIsHave's callbacks close it
                // once the server has answered.
                selectIsHave();
            }
        });
        // A background drawable is set together with setOutsideTouchable(true) so that touches
        // outside the popup dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(0xf2f7f7f7));
        window.setOutsideTouchable(true);
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);


    }

    /**
     * Asks the server whether an earlier consultation record exists before starting one, and
     * decides what to open from the answer.
     */
    private void selectIsHave() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-host.example/api/ask/selectIsHave");
        okhttp.putCallback(new MyGenericsCallback<IsHaveAskEntity>(getActivity()) {
            @Override
            public void onSuccess(IsHaveAskEntity data, int id) {
                super.onSuccess(data, id);
                // A value of 0 shows a dialog offering to continue the record in getRecordId;
                // confirming opens InquiryOneActivity with that id. Any other value closes the
                // popup and starts a new consultation with an empty recordId.
                if (data.getIsHava() == 0) {
                    dialogCommon = new DialogCommon(getActivity(), "是否继续上次的问诊?", "确认");
                    dialogCommon.getDialog().show();
                    dialogCommon.getTvOk().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), InquiryOneActivity.class).putExtra("recordId", data.getRecordId()));
                            dialogCommon.getDialog().dismiss();
                            window.dismiss();
                        }
                    });
                    dialogCommon.getTvCancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup closes at once, but the dialog stays open until
                            // deleteAskRecord succeeds and dismisses it.
                            deleteAskRecord(data.getRecordId());
                            window.dismiss();
                        }
                    });
                } else {
                    window.dismiss();
                    startActivity(new Intent(getActivity(), InquiryOneActivity.class).putExtra("recordId", ""));
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Deletes the given consultation record; on success it closes the dialog that selectIsHave
     * stored in dialogCommon and opens a fresh consultation. On failure only the base callback
     * runs, so the dialog remains shown.
     */
    private void deleteAskRecord(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-host.example/api/ask/deleteAskRecord");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<EmptyEntity>(getActivity()) {
            @Override
            public void onSuccess(EmptyEntity data, int id) {
                super.onSuccess(data, id);
                // dialogCommon is the dialog from the selectIsHave call that led here, so the
                // cancel path must have run first.
                dialogCommon.getDialog().dismiss();
                startActivity(new Intent(getActivity(), InquiryOneActivity.class).putExtra("recordId", ""));
            }
        });
        okhttp.Execute();
    }

    /**
     * Called when the host shows or hides this fragment without recreating its view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // On becoming visible both adapters are redrawn, since their lists may have changed while
        // hidden, for example through RefreshEventBus; either adapter can still be null if its
        // feed type was never selected.
        if (!hidden) {
            if(diaryListAdapter!=null){
                diaryListAdapter.notifyDataSetChanged();
            }
            if(noteListAdapter!=null){
                noteListAdapter.notifyDataSetChanged();
            }
        }
        // The status bar treatment is applied again on both hide and show.
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), fragment_find_rl_title, getResources().getColor(R.color.colorPrimaryDark));

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, and later network callbacks rely on that to skip
        // work on a dead view.
        ButterKnife.unbind(this);
    }

    /**
     * 获取日记本列表数据
     *
     */
    private void getDiary(final PullToRefreshScrollView scrollView) {
        // Type 0 adds isRecommend=1 and type 1 sends the same request without it; pageSize is
        // fixed at 10.
        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app-host.example/api/find/RecommendIndex");
        if (type == 0) {
            commonOkhttp.putParams("isRecommend", "1");
        }
        // page and type are captured when the request starts and compared with the live fields on
        // arrival. If a user on page 3 pulls down, page becomes 1 and a late page-3 response, with
        // requestPage 3 and page 1, is dropped.
        final int requestPage = page;
        final int requestType = type;
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<HomeDiaryEntity>(getActivity()) {
            @Override
            public void onSuccess(HomeDiaryEntity data, int id) {
                super.onSuccess(data, id);
                // A response for another feed, or for a later page after the list went back to
                // page 1, no longer belongs to the list and is ignored.
                if (requestType != type || (requestPage != 1 && page == 1)) {
                    return;
                }
                // The page this request sent decides whether the list is replaced.
                if (requestPage == 1) {
                    bList.clear();
                }
                // An empty page leaves bList unchanged, apart from the page-1 clear above, and
                // hands the requested page number to showNoData.
                if (data.getBookList().size() > 0) {
                    bList.addAll(data.getBookList());
                } else {
                    commonOkhttp.showNoData(getActivity(),requestPage);
                }


                // The diary adapter exists only once setAdapter has run for type 0 or 1, hence the
                // null check.
                if (diaryListAdapter != null) {
                    diaryListAdapter.notifyDataSetChanged();
                }

                if (scrollView != null) {
                    scrollView.onRefreshComplete();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (scrollView != null) {
                    scrollView.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<HomeDiaryEntity> jsonResult, int id) {
                super.onOther(jsonResult, id);
                if (scrollView != null) {
                    scrollView.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();

    }




    /**
     * 热帖或者医生说数据
     *
     */
    private void getNote(final PullToRefreshScrollView scrollView) {
        // Fetches notes for the hot posts feed or the doctor feed; memberType 0 is sent for type 2
        // and 1 for any other type, which from this fragment means type 3.
        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app-host.example/api/xym/user/xymApiUser/findNotes");
        if (type == 2) {
            commonOkhttp.putParams("memberType", "0");
        } else {
            commonOkhttp.putParams("memberType", "1");
        }
        final int requestPage = page;
        final int requestType = type;

        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<NoteListEntity>(getActivity()) {
            @Override
            public void onSuccess(NoteListEntity data, int id) {
                super.onSuccess(data, id);
                // Same staleness rule as getDiary: a response for another type, or for a later
                // page after a reset to page 1, is ignored.
                if (requestType != type || (requestPage != 1 && page == 1)) {
                    return;
                }
                if (requestPage == 1) {
                    nList.clear();
                }
                if (data.getNoteList().size() > 0) {
                    nList.addAll(data.getNoteList());
                } else {
                    commonOkhttp.showNoData(getActivity(),requestPage);
                }



                // Safe to use without a null check here because the type check above guarantees
                // type is still 2 or 3, and setAdapter always creates the note adapter for those
                // types before getNote runs.
                noteListAdapter.notifyDataSetChanged();

                if (scrollView != null) {
                    scrollView.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<NoteListEntity> jsonResult, int id) {
                super.onOther(jsonResult, id);
                if (scrollView != null) {
                    scrollView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (scrollView != null) {
                    scrollView.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();

    }

    /**
     * Scroll offset saved when the fragment stops being visible to the user and restored when it
     * becomes visible again.
     */
    private int scrollY = 0;
    private int scrollX = 0;

    /**
     * Can be called before the view exists or after it is unbound, so nothing happens while the
     * scroll view field is null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (fragment_find_scrollview != null) {
            if (isVisibleToUser) {
                // The restore is posted so it runs after the pending layout pass rather than
                // against an unmeasured view.
                fragment_find_scrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        fragment_find_scrollview.scrollTo(scrollX, scrollY);
                    }
                });

            } else {
                // Saves the offset at the moment of hiding so the next visible call can return to
                // it.
                scrollX = fragment_find_scrollview.getScrollX();
                scrollY = fragment_find_scrollview.getScrollY();
            }
        }

    }


}
