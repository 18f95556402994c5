/*
 * Shows one category of search results in a pull-to-refresh list: projects, goods, doctors or
 * diary books, picked by the "type" argument. The type decides which adapter initData builds and
 * which of the three okhttpSearch methods runs. Types "1" and "0" share the project request and
 * differ only in which list and adapter receive the rows. setUserVisibleHint, refresh and the
 * pull-down listener reset the shared page to 1 before requesting, and each non-empty response
 * appends rows and advances page. A static instance gives outside code the fragment whose view was
 * created most recently, so it can call refresh.
 */
package com.belvoro.xym.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.DiaryBookDetailsActivity;
import com.belvoro.xym.activity.ExpertTeamHPActivity;
import com.belvoro.xym.activity.FlashSaleDetailActivity;
import com.belvoro.xym.activity.GoodsDetailActivity;
import com.belvoro.xym.activity.GroupBuyingDetailActivity;
import com.belvoro.xym.activity.IntegralGoodsdetailActivity;
import com.belvoro.xym.activity.IntegralProjectdetailActivity;
import com.belvoro.xym.activity.ProjectsDetailActivity;
import com.belvoro.xym.activity.SearchResultActivity;
import com.belvoro.xym.adapter.DiaryBookListAdapter;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.HomeDiaryEntity;
import com.belvoro.xym.entity.HomeSearchDoctorEntity;
import com.belvoro.xym.entity.SearchProjectEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.CountdownView;
import com.belvoro.xym.view.NestingGridView;
import com.belvoro.xym.view.StarBar;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * Lifecycle order: onCreateView binds the views and calls initData, which builds one adapter and
 * the listeners. The first request comes from setUserVisibleHint when the page becomes visible, or
 * from refresh.
 */
public class SearchResultFragment extends BaseFragment {

    /**
     * ButterKnife binds this in onCreateView and sets it back to null in onDestroyView. That is
     * why every network callback checks it for null before ending the refresh animation.
     */
    @Bind(R.id.search_result_plv)
    PullToRefreshListView searchResultPlv;
    private View view;
    /**
     * initData creates only the adapter that matches the argument type, so for a goods fragment
     * this stays null, and for a project fragment mGoodBuyAdapter does.
     */
    private BuyingAdapter mProjectBuyAdapter;
    private BuyingAdapter mGoodBuyAdapter;
    /**
     * Next page to ask for, starting at 1. Every reload sets it back to 1 and each non-empty
     * response adds one, so after two full pages it reads 3.
     */
    private int page = 1;
    /**
     * Sent as the pageSize parameter. page is turned into a string with + "" for the same
     * parameter map.
     */
    private String pageSize = "10";
    private List<SearchProjectEntity.ListBean> projectList;
    private List<SearchProjectEntity.ListBean> goodList;
    private Intent intent;
    /**
     * Category code: "1" opens project details, "0" goods, "3" doctor pages and "4" diary books.
     * initData and setUserVisibleHint fill it from the arguments and refresh overwrites it, but
     * the row click listener reads the argument directly.
     */
    private String type = "";
    private List<HomeSearchDoctorEntity.ListBean> expertList;
    private ExpertTeamAdapter mExpertTeamAdapter;
    /**
     * Set in onCreateView. onDestroy clears it only while it still points at this fragment, so a
     * newer fragment's reference survives the older one's destruction.
     */
    public static SearchResultFragment instance;
    private List<HomeDiaryEntity.BookListBean> list;
    private DiaryBookListAdapter mOperationCaseAdapter;
    /**
     * Search word sent with each request. It is replaced from SearchResultActivity.word each time
     * the fragment becomes visible, or by the argument to refresh.
     */
    public String search = "";
    public boolean isRefresh;


    /**
     * Both values go into the arguments, which Android keeps when it re-creates the fragment. type
     * is read back from them, while the search word is later taken from SearchResultActivity.word
     * instead.
     */
    public static SearchResultFragment newInstance(String type, String search) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("search", search);
        SearchResultFragment instance = new SearchResultFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife has to bind before initData runs, because initData calls methods on
        // searchResultPlv straight away.
        view = inflater.inflate(R.layout.fragment_search_result, null);
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);
        // Publishing the fragment here, after binding and before returning, means callers that
        // reach it through instance find the list view already set up.
        instance = this;
        initData();
        return view;
    }

    /**
     * Loads page 1 each time the page becomes visible to the user. It calls
     * getArguments().getString, so the fragment has to be made through newInstance, or the null
     * arguments would throw NullPointerException.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getUserVisibleHint()) {
                page = 1;
                // Taking the word again from the activity means switching tabs after a new search
                // requests the current word, not the one passed to newInstance.
                search = SearchResultActivity.word;
                type = getArguments().getString("type");
                // "1" and "0" go through the same project request. The request sends type, and the
                // response handler reads type to choose the list. Any type other than the four
                // known codes requests nothing.
                if (TextUtils.equals(type, "1") || TextUtils.equals(type, "0")) {
                    try {
                        okhttpSearchProject();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(type, "4")) {
                    okhttpSearchDiary();
                } else if (TextUtils.equals(type, "3")) {
                    okhttpSearchDoctor();
                }
            }
        }
    }


    /**
     * Entry point for a new search from outside. It stores the word and type, starts again at page
     * 1 and dispatches the same way as setUserVisibleHint. The list and adapter for the given type
     * must already exist, which holds when type matches the argument the fragment was created
     * with.
     */
    public void refresh(String search, String type) {
        this.type = type;
        this.search = search;
        page = 1;
        if (TextUtils.equals(this.type, "1") || TextUtils.equals(this.type, "0")) {
            try {
                okhttpSearchProject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(this.type, "4")) {
            okhttpSearchDiary();
        } else if (TextUtils.equals(this.type, "3")) {
            okhttpSearchDoctor();
        }
    }

    private void initData() {
        // The adapters take the type now, before the page has been shown.
        type = getArguments().getString("type");
        // Exactly one of the four adapters is built, chosen by the argument. For any other value
        // the list gets no adapter.
        if (TextUtils.equals(getArguments().getString("type"), "1")) {
            initProjectAdapter();
        } else if (TextUtils.equals(getArguments().getString("type"), "0")) {
            initGoodAdapter();
        } else if (TextUtils.equals(getArguments().getString("type"), "3")) {
            initDoctorAdapter();
        } else if (TextUtils.equals(getArguments().getString("type"), "4")) {
            initDiaryAdapter();
        }

        // BOTH turns on the pull-down gesture, which reloads from page 1, and the pull-up gesture,
        // which fetches the next page. The two callbacks below handle them.
        searchResultPlv.setMode(PullToRefreshBase.Mode.BOTH);
        searchResultPlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With page back at 1, the success handler clears the list before adding, so a
                // reload replaces the rows instead of appending to them.
                page = 1;
                if (TextUtils.equals(type, "1") || TextUtils.equals(type, "0")) {
                    try {
                        okhttpSearchProject();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(type, "4")) {
                    okhttpSearchDiary();
                } else if (TextUtils.equals(type, "3")) {
                    okhttpSearchDoctor();
                }
            }

            // Pull-up keeps page where the last successful response left it, so it fetches the
            // following page. After an empty response page was not advanced, so the same page is
            // asked for again.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (TextUtils.equals(type, "1") || TextUtils.equals(type, "0")) {
                    try {
                        okhttpSearchProject();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(type, "4")) {
                    okhttpSearchDiary();
                } else if (TextUtils.equals(type, "3")) {
                    okhttpSearchDoctor();
                }
            }
        });
        //添加监听
        searchResultPlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The code treats position 1 as the first data row and subtracts one to index the
            // lists. Tapping the first result gives position 1 and reads element 0.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.equals(getArguments().getString("type"), "1")) {
                    String activityType;
                    // A null or empty activity type or status becomes "", so the equals calls
                    // below never run on null.
                    if (TextUtils.isEmpty(projectList.get(position - 1).getActivityType())) {
                        activityType = "";
                    } else activityType = projectList.get(position - 1).getActivityType();
                    String status;
                    if (TextUtils.isEmpty(projectList.get(position - 1).getStatus1())) {
                        status = "";
                    } else status = projectList.get(position - 1).getStatus1();
                    // Activity type "2" opens the group-buy screen only while status is "0" or
                    // "1", with type "1" and the photo. Any other status falls back to the plain
                    // project detail. Type "4" works the same way with the flash-sale screen.
                    if (TextUtils.equals(activityType, "2")) {
                        if (status.equals("0") || status.equals("1")) {
                            //团购
                            startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class)
                                    .putExtra("type", "1")
                                    .putExtra("groupId", projectList.get(position - 1).getID())
                                    .putExtra("photo", projectList.get(position - 1).getPhoto()));
                        } else {
                            intent = new Intent(getActivity(), ProjectsDetailActivity.class);
                            intent.putExtra("projectId", projectList.get(position - 1).getID());
                            intent.putExtra("photo", projectList.get(position - 1).getPhoto());
                            startActivity(intent);
                        }
                    } else if (TextUtils.equals(activityType, "4")) {
                        if (status.equals("0") || status.equals("1")) {
                            //限时抢购
                            startActivity(new Intent(getActivity(), FlashSaleDetailActivity.class)
                                    .putExtra("type", "1")
                                    .putExtra("saleId", projectList.get(position - 1).getID())
                                    .putExtra("photo", projectList.get(position - 1).getPhoto()));
                        } else {
                            intent = new Intent(getActivity(), ProjectsDetailActivity.class);
                            intent.putExtra("projectId", projectList.get(position - 1).getID());
                            intent.putExtra("photo", projectList.get(position - 1).getPhoto());
                            startActivity(intent);
                        }
                    } else if (TextUtils.equals(activityType, "5")) {
                        // Activity type "5" opens the points detail only for status "1". Every
                        // other status opens the ordinary project detail.
                        if (!status.equals("1")) {
                            intent = new Intent(getActivity(), ProjectsDetailActivity.class);
                            intent.putExtra("projectId", projectList.get(position - 1).getID());
                            intent.putExtra("photo", projectList.get(position - 1).getPhoto());
                            startActivity(intent);
                        } else {
                            //积分
                            startActivity(new Intent(getActivity(), IntegralProjectdetailActivity.class)
                                    .putExtra("id", projectList.get(position - 1).getID())
                                    .putExtra("photo", projectList.get(position - 1).getPhoto()));
                        }
                    } else {
                        // Any other activity type, including "", "1" and "3", opens the project
                        // detail with its id and photo.
                        intent = new Intent(getActivity(), ProjectsDetailActivity.class);
                        intent.putExtra("projectId", projectList.get(position - 1).getID());
                        intent.putExtra("photo", projectList.get(position - 1).getPhoto());
                        startActivity(intent);
                    }
                } else if (TextUtils.equals(getArguments().getString("type"), "0")) {
                    String activityType;
                    if (TextUtils.isEmpty(goodList.get(position - 1).getActivityType())) {
                        activityType = "";
                    } else activityType = goodList.get(position - 1).getActivityType();
                    String status;
                    if (TextUtils.isEmpty(goodList.get(position - 1).getStatus1())) {
                        status = "";
                    } else status = goodList.get(position - 1).getStatus1();
                    // activityType was normalised to "" above and is never null, so a plain equals
                    // call works here.
                    if (activityType.equals("2")) {
                        if (status.equals("0") || status.equals("1")) {
                            //团购
                            startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class)
                                    .putExtra("type", "0")
                                    .putExtra("groupId", goodList.get(position - 1).getID())
                                    .putExtra("photo", goodList.get(position - 1).getPhoto()));
                        } else {
                            startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                    .putExtra("goodsId", goodList.get(position - 1).getID())
                                    .putExtra("photo", goodList.get(position - 1).getPhoto()));
                        }
                    } else if (activityType.equals("4")) {
                        if (status.equals("0") || status.equals("1")) {
                            //限时抢购
                            startActivity(new Intent(getActivity(), FlashSaleDetailActivity.class)
                                    .putExtra("type", "0")
                                    .putExtra("saleId", goodList.get(position - 1).getID())
                                    .putExtra("photo", goodList.get(position - 1).getPhoto()));
                        } else {
                            startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                    .putExtra("goodsId", goodList.get(position - 1).getID())
                                    .putExtra("photo", goodList.get(position - 1).getPhoto()));
                        }
                    } else if (activityType.equals("5")) {
                        if (!status.equals("1")) {
                            startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                    .putExtra("goodsId", goodList.get(position - 1).getID())
                                    .putExtra("photo", goodList.get(position - 1).getPhoto()));
                        } else {
                            //积分
                            startActivity(new Intent(getActivity(), IntegralGoodsdetailActivity.class)
                                    .putExtra("id", goodList.get(position - 1).getID())
                                    .putExtra("photo", goodList.get(position - 1).getPhoto()));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                .putExtra("goodsId", goodList.get(position - 1).getID())
                                .putExtra("photo", goodList.get(position - 1).getPhoto()));
                    }
                } else if (TextUtils.equals(getArguments().getString("type"), "3")) {
                    // Doctor rows open the expert page with the doctor's id. The adapter's own
                    // click callback on the inner layout does the same, using a position that is
                    // not shifted.
                    intent = new Intent(getActivity(), ExpertTeamHPActivity.class);
                    intent.putExtra("id", expertList.get(position - 1).getID());
                    startActivity(intent);
                } else if (TextUtils.equals(getArguments().getString("type"), "4")) {
                    intent = new Intent(getActivity(), DiaryBookDetailsActivity.class);
                    intent.putExtra("bookid", list.get(position - 1).getID());
                    // isOwn is true only when the book's userId equals the stored userId
                    // preference. A null userId on the book would throw NullPointerException here.
                    intent.putExtra("isOwn", list.get(position - 1).getUserId().equals(SPUtils.getPreference(getActivity(), "userId")));
                    // index carries the zero-based data position, for example 2 for the third
                    // book.
                    intent.putExtra("index", position - 1);
                    intent.putExtra("diaryid", list.get(position - 1).getDiaryId());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * The request callbacks only clear this list object and add to it before notifying the
     * adapter; they never reassign it.
     */
    private void initDiaryAdapter() {
        list = new ArrayList<>();
        mOperationCaseAdapter = new DiaryBookListAdapter(getActivity(), list, R.layout.item_diarylist_lv);
        // setAdapter is skipped if the list view is not bound.
        if (searchResultPlv != null) {
            searchResultPlv.setAdapter(mOperationCaseAdapter);
        }
    }


    /**
     * Builds the doctor list and adapter, then registers the adapter callback. The callback's
     * position comes from the adapter's convert, so it indexes expertList directly with no minus
     * one.
     */
    private void initDoctorAdapter() {
        expertList = new ArrayList<>();
        mExpertTeamAdapter = new ExpertTeamAdapter(getActivity(), expertList);
        if (searchResultPlv != null) {
            searchResultPlv.setAdapter(mExpertTeamAdapter);
        }
        mExpertTeamAdapter.setCallback(new com.belvoro.xym.adapter.ExpertTeamAdapter.CallBack() {
            @Override
            public void onItemClick(View v, int position) {
                // The type is checked again against the arguments, so the callback acts only in a
                // doctor fragment.
                if (TextUtils.equals(getArguments().getString("type"), "3")) {
                    intent = new Intent(getActivity(), ExpertTeamHPActivity.class);
                    intent.putExtra("id", expertList.get(position).getID());
                    startActivity(intent);
                }
            }
        });
    }

    private void initGoodAdapter() {
        goodList = new ArrayList<>();
        // The type stored in the field just before this call is handed to the adapter. It decides
        // the labels and price rules for every row the adapter draws.
        mGoodBuyAdapter = new BuyingAdapter(getActivity(), goodList, 0, type);
        if (searchResultPlv != null) {
            searchResultPlv.setAdapter(mGoodBuyAdapter);
        }
    }


    private void initProjectAdapter() {
        projectList = new ArrayList<>();
        //项目
        mProjectBuyAdapter = new BuyingAdapter(getActivity(), projectList, 0, type);
        if (searchResultPlv != null) {
            searchResultPlv.setAdapter(mProjectBuyAdapter);
        }
    }

    /**
     * Builds a new request on each call from the current page, page size, word and type, and
     * registers a callback. All three outcomes of the callback end the refresh animation, and only
     * onSuccess changes the data. type is read again when the response arrives, not fixed when the
     * request is sent.
     */
    public void okhttpSearchProject() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/search/homeSerachProject");
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", pageSize);
        commonOkhttp.putParams("search", search);
        // The server gets the same code that chose the list, so a type "0" search asks for goods
        // and a type "1" search asks for projects.
        commonOkhttp.putParams("type", type);
        commonOkhttp.putCallback(new MyGenericsCallback<SearchProjectEntity>(getActivity()) {
            @Override
            public void onSuccess(SearchProjectEntity entity, int id) {
                super.onSuccess(entity, id);
                // Page 1 means a new search or a pull-down, so the old rows are dropped first.
                // This happens before entity is checked, so it happens even when entity is null.
                if (page == 1) {
                    if (TextUtils.equals(type, "1")) {
                        projectList.clear();
                    } else if (TextUtils.equals(type, "0")) {
                        goodList.clear();
                    }
                }
                if (entity != null) {
                    // A missing or empty list calls showNoData with the current page and leaves
                    // page unchanged, so the next pull-up asks for that page again.
                    if (entity.getList() == null || entity.getList().size() == 0) {
                        commonOkhttp.showNoData(getActivity(), page);
                    } else {
                        if (TextUtils.equals(type, "1")) {
                            projectList.addAll(entity.getList());
                        } else if (TextUtils.equals(type, "0")) {
                            goodList.addAll(entity.getList());
                        }
                        // page moves on only after rows are added, so it always names the next
                        // unread page. Page 1 returning 10 rows leaves page at 2.
                        page++;
                    }
                    // The notify follows the clear and add, so the list view redraws from the
                    // updated contents of the matching list.
                    if (TextUtils.equals(type, "1")) {
                        mProjectBuyAdapter.notifyDataSetChanged();
                    } else if (TextUtils.equals(type, "0")) {
                        mGoodBuyAdapter.notifyDataSetChanged();
                    }
                }
                // Runs for every successful response, including a null entity, so the pull
                // indicator stops spinning.
                if (searchResultPlv != null) {
                    searchResultPlv.onRefreshComplete();
                }
            }

            // Non-success results are handled by the base callback first. Here only the indicator
            // is stopped, and the current rows and page stay as they were.
            @Override
            public void onOther(JsonResult<SearchProjectEntity> entity, int id) {
                super.onOther(entity, id);
                if (searchResultPlv != null) {
                    searchResultPlv.onRefreshComplete();
                }
            }

            // Network or parse errors also leave rows and page untouched. A later pull retries the
            // same page.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (searchResultPlv != null) {
                    searchResultPlv.onRefreshComplete();
                }
            }
        });
        // Execute comes last, after the URL, parameters and callback have been set on this new
        // CommonOkhttp object.
        commonOkhttp.Execute();
    }

    /**
     * Same paging scheme as the project request, filling list and mOperationCaseAdapter. It sends
     * a fixed status of "1" and no type parameter.
     */
    public void okhttpSearchDiary() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/search/homeSearchDiary");
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", pageSize);
        commonOkhttp.putParams("search", search);
        commonOkhttp.putParams("status", "1");
        commonOkhttp.putCallback(new MyGenericsCallback<HomeDiaryEntity>(getActivity()) {
            @Override
            public void onSuccess(HomeDiaryEntity entity, int id) {
                super.onSuccess(entity, id);
                // Clearing on page 1 happens before the null check, the same as in the project
                // handler.
                if (page == 1) {
                    list.clear();
                }
                if (entity != null) {
                    if (entity.getBookList() == null || entity.getBookList().size() == 0) {
                        commonOkhttp.showNoData(getActivity(), page);
                    } else {
                        list.addAll(entity.getBookList());
                        page++;
                    }
                    mOperationCaseAdapter.notifyDataSetChanged();
                }
                if (searchResultPlv != null) {
                    searchResultPlv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<HomeDiaryEntity> entity, int id) {
                super.onOther(entity, id);
                if (searchResultPlv != null) {
                    searchResultPlv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (searchResultPlv != null) {
                    searchResultPlv.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Same paging scheme again, filling expertList and mExpertTeamAdapter. Only page, page size
     * and the search word are sent.
     */
    public void okhttpSearchDoctor() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/search/homeSerachDoctor");
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", pageSize);
        commonOkhttp.putParams("search", search);
        commonOkhttp.putCallback(new MyGenericsCallback<HomeSearchDoctorEntity>(getActivity()) {
            @Override
            public void onSuccess(HomeSearchDoctorEntity entity, int id) {
                super.onSuccess(entity, id);
                if (page == 1) {
                    expertList.clear();
                }
                if (entity != null) {
                    if (entity.getList() == null || entity.getList().size() == 0) {
                        commonOkhttp.showNoData(getActivity(), page);
                    } else {
                        expertList.addAll(entity.getList());
                        page++;
                    }
                    mExpertTeamAdapter.notifyDataSetChanged();
                }
                if (searchResultPlv != null) {
                    searchResultPlv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<HomeSearchDoctorEntity> entity, int id) {
                super.onOther(entity, id);
                if (searchResultPlv != null) {
                    searchResultPlv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (searchResultPlv != null) {
                    searchResultPlv.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound list view to null. The null checks in the callbacks handle a
        // response that arrives after the view has gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Compared against this so that destroying an older fragment does not clear a reference a
        // newer one has already set.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Draws one project or goods row. The visible sections, labels and price come from the item's
     * activity type, status and buy type, plus the adapter's type. Each convert binds the row's
     * child views onto this adapter's fields, so those fields refer to the row being drawn. The
     * adapter also listens for the end of every flash-sale countdown and redraws all rows when one
     * ends.
     */
    static class BuyingAdapter extends CommonAdapter<SearchProjectEntity.ListBean> implements CountdownView.OnCountdownEndListener {
        @Bind(R.id.item_buying_tv_cost)
        TextView itemBuyingTvCost;
        @Bind(R.id.item_buying_iv_img)
        CircleImageView ivImg;
        @Bind(R.id.item_buying_tv_title)
        TextView tvTitle;
        @Bind(R.id.item_buying_tv_original)
        TextView tvOriginal;
        @Bind(R.id.item_buying_tv_xl)
        TextView itemBuyingTvXl;
        @Bind(R.id.item_buying_tv_bespoke)
        TextView tvBespoke;
        @Bind(R.id.item_buying_tv_present)
        TextView tvPresent;
        @Bind(R.id.item_buying_tv_status)
        TextView itemBuyingTvStatus;
        @Bind(R.id.item_buying_tv_bg)
        TextView itemBuyingTvBg;
        @Bind(R.id.item_buying_tv_end)
        TextView itemBuyingTvEnd;
        @Bind(R.id.item_buying_iv_free)
        ImageView itemBuyingIvFree;
        @Bind(R.id.item_buying_tv_jian)
        TextView itemBuyingTvJian;
        @Bind(R.id.item_buying_tv_man)
        TextView itemBuyingTvMan;
        @Bind(R.id.item_buying_ll_yhq)
        LinearLayout itemBuyingLlYhq;
        @Bind(R.id.item_buying_ll_zhe)
        LinearLayout itemBuyingLlZhe;
        @Bind(R.id.item_buying_tv_zhe)
        TextView itemBuyingTvZhe;
        @Bind(R.id.item_buying_tv_mian)
        TextView itemBuyingTvMian;
        @Bind(R.id.item_buying_tv_qi)
        TextView itemBuyingTvQi;
        @Bind(R.id.item_buying_ll_fenqi)
        LinearLayout itemBuyingLlFenqi;
        @Bind(R.id.item_buying_iv_yhq)
        ImageView itemBuyingIvYhq;
        @Bind(R.id.item_buying_iv_zk)
        ImageView itemBuyingIvZk;
        @Bind(R.id.item_buying_iv_fqf)
        ImageView itemBuyingIvFqf;
        @Bind(R.id.item_buying_iv_rjf)
        ImageView itemBuyingIvRjf;
        @Bind(R.id.item_buying_iv_tg)
        ImageView itemBuyingIvTg;
        @Bind(R.id.item_buying_iv_xsqg)
        ImageView itemBuyingIvXsqg;
        @Bind(R.id.item_buying_ll_tg)
        LinearLayout itemBuyingLlTg;
        @Bind(R.id.item_buying_ll_date)
        LinearLayout itemBuyingLlDate;
        @Bind(R.id.item_buying_tv_date)
        TextView itemBuyingTvDate;
        @Bind(R.id.item_buying_tv_time)
        TextView itemBuyingTvTime;
        @Bind(R.id.item_buying_tv_quota)
        TextView itemBuyingTvQuota;
        @Bind(R.id.item_buying_ll_xsqg)
        LinearLayout itemBuyingLlXsqg;
        @Bind(R.id.item_buying_tv_recovery)
        TextView itemBuyingTvRecovery;
        @Bind(R.id.item_buying_tv_xsqg_quota)
        TextView itemBuyingTvXsqgQuota;
        @Bind(R.id.item_buying_end)
        CountdownView itemBuyingEnd;
        @Bind(R.id.item_buying_ll_time)
        LinearLayout itemBuyingLlTime;
        @Bind(R.id.item_buying_ll_riji)
        LinearLayout itemBuyingLlRiji;
        /**
         * Recomputed from activitySale at the start of each convert. The default branch replaces
         * it with salesVolume.
         */
        private int sale = 0;
        /**
         * Group size from groupNumber. Together with sale it gives the remaining quota.
         */
        private int num = 0;
        /**
         * These are normalised to "" when the item's value is null or empty. A switch on a null
         * String would throw NullPointerException.
         */
        private String activityType = "";
        private String status = "";
        private String buyType = "";
        private int sellNUm = 0;
        /**
         * Category code from the fragment. "0" selects the goods price rules, and "1" selects the
         * reservation label in the plain and default branches.
         */
        private String type;

        /**
         * Every row uses the item_buying layout. The type string is kept for convert.
         */
        public BuyingAdapter(Context context, List<SearchProjectEntity.ListBean> data, int mineNum, String type) {
            super(context, data, R.layout.item_buying);
            this.type = type;
        }

        @Override
        public void convert(CommonViewHolder holder, SearchProjectEntity.ListBean item, int position) {
            // Binding on each call points the fields at this convert view's children. Recycled
            // rows each hold different child views.
            ButterKnife.bind(this, holder.getConvertView());
            // OR-ing in the strike-through flag keeps the paint's other flags, so the original
            // price is always crossed out. Repeating it on a recycled row changes nothing.
            tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (!TextUtils.isEmpty(item.getPhoto())) {
                Glide.with(context).load("https://www.app.example" + item.getPhoto())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.img_160_160)
                                .error(R.mipmap.img_160_160)).into(ivImg);
            } else {
                // Clearing cancels any Glide load still pending for this view from its previous
                // row, so an old image cannot replace the placeholder later.
                Glide.with(context).clear(ivImg);
                ivImg.setImageResource(R.mipmap.img_160_160);
            }
            if (!TextUtils.isEmpty(item.getName())) {
                tvTitle.setText(item.getName());
            }
            // A missing price shows ￥0 instead of an empty label.
            if (!TextUtils.isEmpty(item.getPrice())) {
                tvOriginal.setText("￥" + item.getPrice());
            } else {
                tvOriginal.setText("￥0");
            }
            // A non-numeric activitySale or groupNumber makes Integer.parseInt throw
            // NumberFormatException, and the row is not drawn.
            if (TextUtils.isEmpty(item.getActivitySale())) {
                sale = 0;
            } else sale = Integer.parseInt(item.getActivitySale());
            String groupNUm = item.getGroupNumber();

            if (TextUtils.isEmpty(groupNUm)) num = 0;
            else num = Integer.parseInt(groupNUm);

            if (TextUtils.isEmpty(item.getBuyType())) buyType = "";
            else buyType = item.getBuyType();//购买类型：0定金

            if (TextUtils.isEmpty(item.getStatus1())) status = "";
            else status = item.getStatus1();

            if (TextUtils.isEmpty(item.getActivityType())) activityType = "";
            else activityType = item.getActivityType();


            // Each branch sets the visibility of the optional sections it touches, because a
            // recycled view keeps what the previous row left. In branch "5", break is reached only
            // inside its status check.
            switch (activityType) {
                // Plain activity rows show the count from activitySale. With status "0" or "1"
                // they show the discount price; any other status shows the old price.
                case "1":
                    itemBuyingIvFree.setVisibility(View.GONE);
                    itemBuyingLlFenqi.setVisibility(View.GONE);
                    itemBuyingLlZhe.setVisibility(View.GONE);
                    itemBuyingLlTg.setVisibility(View.GONE);
                    itemBuyingLlDate.setVisibility(View.INVISIBLE);
                    itemBuyingLlXsqg.setVisibility(View.GONE);
                    itemBuyingLlTime.setVisibility(View.GONE);
                    if (type.equals("1")) {
                        itemBuyingTvXl.setText("已预约:");
                    } else itemBuyingTvXl.setText("已售:");
                    tvBespoke.setText(sale + "");
                    switch (status) {
                        case "0"://未开始
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingTvEnd.setVisibility(View.VISIBLE);
                            itemBuyingTvEnd.setText("未开始");
                            if (TextUtils.equals(type, "0")) {
                                // Price rule used throughout: goods (type "0") show the discount
                                // price; other types show the advance charge when buyType is "0",
                                // and the discount price otherwise. An empty value prints as ￥0.
                                // Example: a project with buyType "0" and advanceCharge "200"
                                // shows ￥200 whatever its discount price is.
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getDiscountPrice()) ? 0 : item.getDiscountPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getAdvanceCharge()) ? 0 : item.getAdvanceCharge()));
                            } else {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getDiscountPrice()) ? 0 : item.getDiscountPrice()));
                            }
                            break;

                        case "1"://进行中
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingTvEnd.setVisibility(View.GONE);
                            if (TextUtils.equals(type, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getDiscountPrice()) ? 0 : item.getDiscountPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getAdvanceCharge()) ? 0 : item.getAdvanceCharge()));
                            } else {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getDiscountPrice()) ? 0 : item.getDiscountPrice()));
                            }
                            break;

                        // Any status other than "0" and "1" swaps the discount price for the old
                        // price. Projects with buyType "0" still show the advance charge.
                        default:
                            itemBuyingTvEnd.setVisibility(View.GONE);
                            itemBuyingTvBg.setVisibility(View.GONE);
                            if (TextUtils.equals(type, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getOldPrice()) ? 0 : item.getOldPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getAdvanceCharge()) ? 0 : item.getAdvanceCharge()));
                            } else {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getOldPrice()) ? 0 : item.getOldPrice()));
                            }
                            break;
                    }
                    break;
                // Group-buy rows fill the group block with the sold count, the remaining places
                // and the old price. Status then decides whether the date row shows the begin
                // time, the end time or nothing.
                case "2"://团购
                    itemBuyingIvFree.setVisibility(View.GONE);
                    itemBuyingLlFenqi.setVisibility(View.GONE);
                    itemBuyingLlZhe.setVisibility(View.GONE);
                    itemBuyingLlXsqg.setVisibility(View.GONE);
                    itemBuyingLlTime.setVisibility(View.GONE);

                    tvBespoke.setText(sale + "");

                    // Remaining places are group size minus sold, with zero as the floor.
                    // groupNumber 50 and activitySale 12 show 38; 10 and 15 show 0 instead of -5.
                    if ((num - sale) <= 0) {
                        itemBuyingTvQuota.setText("0");
                    } else itemBuyingTvQuota.setText((num - sale) + "");

                    itemBuyingTvCost.setText("￥" + (TextUtils.isEmpty(item.getOldPrice()) ? 0 : item.getOldPrice()));
                    // Status "0" shows the begin time and status "1" the end time in the date row.
                    // Any other status hides the group block and falls back to ordinary sold or
                    // reserved figures.
                    switch (status) {
                        case "0"://未开始
                            itemBuyingLlTg.setVisibility(View.VISIBLE);
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingTvEnd.setVisibility(View.VISIBLE);

                            itemBuyingTvEnd.setText("未开始");
                            itemBuyingLlDate.setVisibility(View.VISIBLE);
                            itemBuyingTvTime.setText("开始时间");
                            itemBuyingTvDate.setText(item.getBeginTime());
                            itemBuyingTvXl.setText("已团购:");
                            if (TextUtils.equals(type, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getDiscountPrice()) ? 0 : item.getDiscountPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getAdvanceCharge()) ? 0 : item.getAdvanceCharge()));
                            } else {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getDiscountPrice()) ? 0 : item.getDiscountPrice()));
                            }
                            break;
                        case "1"://进行中
                            itemBuyingLlTg.setVisibility(View.VISIBLE);
                            itemBuyingTvEnd.setVisibility(View.GONE);
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingLlDate.setVisibility(View.VISIBLE);
                            itemBuyingTvDate.setText(item.getEndTime());
                            itemBuyingTvTime.setText("结束时间");
                            itemBuyingTvXl.setText("已团购:");
                            if (TextUtils.equals(type, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getDiscountPrice()) ? 0 : item.getDiscountPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getAdvanceCharge()) ? 0 : item.getAdvanceCharge()));
                            } else {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getDiscountPrice()) ? 0 : item.getDiscountPrice()));
                            }
                            break;
                        default:
                            itemBuyingLlTg.setVisibility(View.GONE);
                            itemBuyingTvEnd.setVisibility(View.GONE);
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingLlDate.setVisibility(View.INVISIBLE);
                            if (TextUtils.equals(type, "0")) {
                                itemBuyingTvXl.setText("已售:");
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getOldPrice()) ? 0 : item.getOldPrice()));
                            } else {
                                itemBuyingTvXl.setText("已预约:");
                                if (TextUtils.equals(buyType, "0")) {
                                    tvPresent.setText("￥" + (TextUtils.isEmpty(item.getAdvanceCharge()) ? 0 : item.getAdvanceCharge()));
                                } else {
                                    tvPresent.setText("￥" + (TextUtils.isEmpty(item.getOldPrice()) ? 0 : item.getOldPrice()));
                                }
                            }
                            // The count here is salesVolume, replacing the activitySale figure set
                            // above. It is appended as text without being parsed.
                            tvBespoke.setText(item.getSalesVolume() + "");
                            break;
                    }
                    break;

                // Shows the free icon, the instalment section and the discount section with a
                // fixed ￥0 price. The instalment text joins the per-period amount and the period
                // count: meiQi "300" with byStages "12" gives ￥300x12, and an empty amount counts
                // as 0.
                case "3":
                    itemBuyingIvFree.setVisibility(View.VISIBLE);
                    itemBuyingLlFenqi.setVisibility(View.VISIBLE);
                    itemBuyingLlZhe.setVisibility(View.VISIBLE);
                    itemBuyingLlTg.setVisibility(View.GONE);
                    itemBuyingLlDate.setVisibility(View.INVISIBLE);
                    itemBuyingLlXsqg.setVisibility(View.GONE);
                    itemBuyingLlTime.setVisibility(View.GONE);
                    itemBuyingTvEnd.setVisibility(View.GONE);
                    itemBuyingTvBg.setVisibility(View.GONE);
                    tvPresent.setText("￥0");
                    itemBuyingTvXl.setText("已预约:");
                    tvBespoke.setText(sale + "");
                    String mianqifu = item.getMeiQi();
                    if (TextUtils.isEmpty(mianqifu)) mianqifu = "0";
                    itemBuyingTvMian.setText("￥" + mianqifu);
                    itemBuyingTvQi.setText("￥" + mianqifu + "x" + item.getByStages());
                    itemBuyingTvZhe.setText(item.getDiscount());
                    break;
                // Flash-sale rows show the count from activitySale, the old price in the recovery
                // field and the remaining quota, clamped the same way as for group buys. Statuses
                // "0" and "1" start a countdown; "2" shows the end label and hides the countdown.
                case "4":   //限时抢购
                    itemBuyingIvFree.setVisibility(View.GONE);
                    itemBuyingLlFenqi.setVisibility(View.GONE);
                    itemBuyingLlZhe.setVisibility(View.GONE);
                    itemBuyingLlTg.setVisibility(View.GONE);
                    itemBuyingLlDate.setVisibility(View.INVISIBLE);
                    itemBuyingTvXl.setText("已抢:");
                    tvBespoke.setText(sale + "");
                    itemBuyingTvRecovery.setText("￥" + (TextUtils.isEmpty(item.getOldPrice()) ? 0 : item.getOldPrice()));
                    if ((num - sale) <= 0) {
                        itemBuyingTvXsqgQuota.setText("0");
                    } else itemBuyingTvXsqgQuota.setText((num - sale) + "");

                    switch (status) {
                        case "0"://未开始

                            itemBuyingLlXsqg.setVisibility(View.VISIBLE);
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingTvEnd.setVisibility(View.VISIBLE);
                            itemBuyingTvEnd.setText("未开始");
                            itemBuyingLlTime.setVisibility(View.VISIBLE);
                            itemBuyingTvStatus.setText("距离活动开始");
                            itemBuyingTvXl.setText("已抢:");
                            // The parsed begin time is multiplied by 1000 and compared with
                            // System.currentTimeMillis(), so it is treated as seconds. A start 90
                            // seconds away leaves 90000 ms to count down.
                            long startTime = DateUtils.dateToTimeStamp(item.getBeginTime(), "yyyy-MM-dd HH:mm:ss") * 1000;
                            long endTime = System.currentTimeMillis();
                            //监听每一次倒计时的时间
                            itemBuyingEnd.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                                @Override
                                public void onInterval(CountdownView cv, long remainTime) {
                                    if (data.size() > 0) {
                                        item.setRemainingTime(remainTime);
                                    }
                                }
                            });
                            // The stored remaining time is reset from the clock before start. Each
                            // rebind therefore restarts the countdown from the real time left, not
                            // from the last tick.
                            item.setRemainingTime(startTime - endTime);
                            itemBuyingEnd.start(item.getRemainingTime());
                            // The adapter itself is the end listener, so reaching zero calls onEnd
                            // and redraws every row.
                            itemBuyingEnd.setOnCountdownEndListener(this);
                            if (TextUtils.equals(type, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getDiscountPrice()) ? 0 : item.getDiscountPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getAdvanceCharge()) ? 0 : item.getAdvanceCharge()));
                            } else {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getDiscountPrice()) ? 0 : item.getDiscountPrice()));
                            }
                            break;
                        case "1"://进行中
                            itemBuyingTvEnd.setVisibility(View.GONE);
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingLlXsqg.setVisibility(View.VISIBLE);
                            itemBuyingLlTime.setVisibility(View.VISIBLE);
                            itemBuyingTvStatus.setText("距离活动结束");
                            itemBuyingTvXl.setText("已抢:");
                            // Same countdown as status "0", but measured to the end time. The
                            // status label changes to the one for the time left until the end.
                            long endStartTime = DateUtils.dateToTimeStamp(item.getEndTime(), "yyyy-MM-dd HH:mm:ss") * 1000;
                            long endEndTime = System.currentTimeMillis();
                            //监听每一次倒计时的时间
                            itemBuyingEnd.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                                @Override
                                public void onInterval(CountdownView cv, long remainTime) {
                                    if (data.size() > 0) {
                                        item.setRemainingTime(remainTime);
                                    }
                                }
                            });
                            item.setRemainingTime(endStartTime - endEndTime);
                            itemBuyingEnd.start(item.getRemainingTime());
                            itemBuyingEnd.setOnCountdownEndListener(this);
                            if (TextUtils.equals(type, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getDiscountPrice()) ? 0 : item.getDiscountPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getAdvanceCharge()) ? 0 : item.getAdvanceCharge()));
                            } else {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getDiscountPrice()) ? 0 : item.getDiscountPrice()));
                            }
                            break;
                        // Status "2" hides both the flash-sale block and the countdown, and shows
                        // the end label with its own text and the old price.
                        case "2"://已抢完
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingTvEnd.setVisibility(View.VISIBLE);
                            itemBuyingTvEnd.setText("已抢完");
                            itemBuyingLlXsqg.setVisibility(View.GONE);
                            itemBuyingLlTime.setVisibility(View.GONE);
                            itemBuyingTvXl.setText("已抢:");
                            if (TextUtils.equals(type, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getOldPrice()) ? 0 : item.getOldPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getAdvanceCharge()) ? 0 : item.getAdvanceCharge()));
                            } else {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getOldPrice()) ? 0 : item.getOldPrice()));
                            }
                            break;
                        // Any other flash-sale status shows ordinary sold or reserved figures, the
                        // same way the group-buy default does.
                        default:
                            itemBuyingTvEnd.setVisibility(View.GONE);
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingLlXsqg.setVisibility(View.GONE);
                            itemBuyingLlTime.setVisibility(View.GONE);
                            if (TextUtils.equals(type, "0")) {
                                itemBuyingTvXl.setText("已售:");
                                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getOldPrice()) ? 0 : item.getOldPrice()));
                            } else {
                                itemBuyingTvXl.setText("已预约:");
                                if (TextUtils.equals(buyType, "0")) {
                                    tvPresent.setText("￥" + (TextUtils.isEmpty(item.getAdvanceCharge()) ? 0 : item.getAdvanceCharge()));
                                } else {
                                    tvPresent.setText("￥" + (TextUtils.isEmpty(item.getOldPrice()) ? 0 : item.getOldPrice()));
                                }
                            }
                            break;
                    }
                    break;
                case "5"://积分
                    // Only status "1" is drawn as a points row here. Any other status goes on into
                    // default because break sits inside this if.
                    if (status.equals("1")) {//进行中
                        itemBuyingIvFree.setVisibility(View.GONE);
                        itemBuyingLlFenqi.setVisibility(View.GONE);
                        itemBuyingLlZhe.setVisibility(View.GONE);
                        itemBuyingLlTg.setVisibility(View.GONE);
                        itemBuyingLlDate.setVisibility(View.INVISIBLE);
                        itemBuyingLlXsqg.setVisibility(View.GONE);
                        itemBuyingLlRiji.setVisibility(View.GONE);
                        itemBuyingLlTime.setVisibility(View.GONE);
                        itemBuyingTvXl.setText("已兑:");
                        tvBespoke.setText(sale + "");

                        // Both type branches give the same text: points alone when the discount
                        // price is empty or "0", otherwise price plus points. Discount "99" with
                        // buyIntegral 500 gives ￥99+500 followed by the points suffix.
                        if (TextUtils.equals(type, "0")) {
                            if (TextUtils.isEmpty(item.getDiscountPrice())) {
                                tvPresent.setText(item.getBuyIntegral() + "积分");
                            } else if (item.getDiscountPrice().equals("0")) {
                                tvPresent.setText(item.getBuyIntegral() + "积分");
                            } else
                                tvPresent.setText("￥" + item.getDiscountPrice() + "+" + item.getBuyIntegral() + "积分");
                        } else {
                            if (TextUtils.isEmpty(item.getDiscountPrice())) {
                                tvPresent.setText(item.getBuyIntegral() + "积分");
                            } else if (item.getDiscountPrice().equals("0")) {
                                tvPresent.setText(item.getBuyIntegral() + "积分");
                            } else
                                tvPresent.setText("￥" + item.getDiscountPrice() + "+" + item.getBuyIntegral() + "积分");
                        }
                        break;
                    }
                    // 不在进行中的积分项目按其他类型显示
                default:
                    // Also reached by points rows whose status is not "1". The sold count is
                    // parsed again from salesVolume here, so these rows show that figure instead
                    // of activitySale.
                    itemBuyingIvFree.setVisibility(View.GONE);
                    itemBuyingLlFenqi.setVisibility(View.GONE);
                    itemBuyingLlZhe.setVisibility(View.GONE);
                    itemBuyingLlTg.setVisibility(View.GONE);
                    itemBuyingLlDate.setVisibility(View.INVISIBLE);
                    itemBuyingLlXsqg.setVisibility(View.GONE);
                    itemBuyingLlTime.setVisibility(View.GONE);
                    if (type.equals("1")) {
                        itemBuyingTvXl.setText("已预约:");
                    } else itemBuyingTvXl.setText("已售:");
                    if (TextUtils.isEmpty(item.getSalesVolume())) {
                        sale = 0;
                    } else sale = Integer.parseInt(item.getSalesVolume());
                    tvBespoke.setText(sale + "");
                    itemBuyingTvEnd.setVisibility(View.GONE);
                    itemBuyingTvBg.setVisibility(View.GONE);
                    if (TextUtils.equals(type, "0")) {
                        tvPresent.setText("￥" + (TextUtils.isEmpty(item.getOldPrice()) ? 0 : item.getOldPrice()));
                    } else if (TextUtils.equals(buyType, "0")) {
                        tvPresent.setText("￥" + (TextUtils.isEmpty(item.getAdvanceCharge()) ? 0 : item.getAdvanceCharge()));
                    } else {
                        tvPresent.setText("￥" + (TextUtils.isEmpty(item.getOldPrice()) ? 0 : item.getOldPrice()));
                    }
                    break;
            }
            //积分项目不显示
            if (TextUtils.equals(activityType, "5")) {
                itemBuyingLlYhq.setVisibility(View.GONE);
                itemBuyingLlRiji.setVisibility(View.GONE);
            } else {
                if (item.getIsCoupon().equals("0")) {
                    itemBuyingLlYhq.setVisibility(View.GONE);
                } else {
                    // The coupon block needs both the use condition and the coupon amount. If
                    // either is empty it stays hidden even when isCoupon is not "0".
                    if (TextUtils.isEmpty(item.getUseCondition()) || TextUtils.isEmpty(item.getCouponPrice())) {
                        itemBuyingLlYhq.setVisibility(View.GONE);
                    } else {
                        itemBuyingLlYhq.setVisibility(View.VISIBLE);
                        itemBuyingTvMan.setText(item.getUseCondition());
                        itemBuyingTvJian.setText(item.getCouponPrice());
                    }
                }
                if (item.getIsDiary().equals("1")) itemBuyingLlRiji.setVisibility(View.VISIBLE);
                else itemBuyingLlRiji.setVisibility(View.GONE);
            }
            // Each badge icon loads only when its path is present, with the site host put in
            // front. The placeholder and error images are local fallbacks for the same badge.
            if (!TextUtils.isEmpty(item.getRjfIcon())) {
                Glide.with(context).load("https://www.app.example" + item.getRjfIcon()).apply(new RequestOptions().placeholder(R.mipmap.fan).error(R.mipmap.fan)).into(itemBuyingIvRjf);
            }
            if (!TextUtils.isEmpty(item.getFqfIcon())) {
                Glide.with(context).load("https://www.app.example" + item.getFqfIcon()).apply(new RequestOptions().placeholder(R.mipmap.mian).error(R.mipmap.mian)).into(itemBuyingIvFqf);
            }
            if (!TextUtils.isEmpty(item.getZkIcon())) {
                Glide.with(context).load("https://www.app.example" + item.getZkIcon()).apply(new RequestOptions().placeholder(R.mipmap.zhe).error(R.mipmap.zhe)).into(itemBuyingIvZk);
            }
            if (!TextUtils.isEmpty(item.getYhqIcon())) {
                Glide.with(context).load("https://www.app.example" + item.getYhqIcon()).apply(new RequestOptions().placeholder(R.mipmap.quan).error(R.mipmap.quan)).into(itemBuyingIvYhq);
            }
            if (!TextUtils.isEmpty(item.getTgIcon())) {
                Glide.with(context).load("https://www.app.example" + item.getTgIcon()).apply(new RequestOptions().placeholder(R.mipmap.tuan).error(R.mipmap.tuan)).into(itemBuyingIvTg);
            }
            if (!TextUtils.isEmpty(item.getXsIcon())) {
                Glide.with(context).load("https://www.app.example" + item.getXsIcon()).apply(new RequestOptions().placeholder(R.mipmap.qiang).error(R.mipmap.qiang)).into(itemBuyingIvXsqg);
            }

        }

        @Override
        public void onEnd(CountdownView cv) {
            // Called when a row's countdown reaches zero. Redrawing every row recomputes remaining
            // times from the clock and the item's status.
            notifyDataSetChanged();
        }
    }

    /**
     * Draws one doctor row: name, position label, department label, case count, avatar,
     * member-level stars and a grid of skill names. Like BuyingAdapter, it binds the row's views
     * onto its own fields in each convert and attaches the click callback there.
     */
    public static class ExpertTeamAdapter extends CommonAdapter<HomeSearchDoctorEntity.ListBean> {

        @Bind(R.id.item_expert_team_cimg_head)
        CircleImageView cimgHead;
        @Bind(R.id.item_expert_team_img_identification)
        ImageView imgIdentification;
        @Bind(R.id.item_expert_team_tv_doctor_name)
        TextView tvDoctorName;
        @Bind(R.id.item_expert_team_tv_doctor_position)
        TextView tvDoctorPosition;
        @Bind(R.id.item_expert_team_tv_hospital_name)
        TextView tvHospitalName;
        @Bind(R.id.item_expert_team_tv_case_num)
        TextView tvCaseNum;
        @Bind(R.id.item_expert_team_ll_score)
        StarBar llScore;
        @Bind(R.id.item_expert_team_ngv_project)
        NestingGridView ngvProject;
        @Bind(R.id.item_expert_team_ll_click)
        LinearLayout llClick;
        /**
         * Typed as the CallBack of the separate adapter-package class. convert attaches the click
         * listener only while this is non-null, so rows drawn before setCallback get a listener
         * only when they are drawn again.
         */
        private com.belvoro.xym.adapter.ExpertTeamAdapter.CallBack callback;

        public void setCallback(com.belvoro.xym.adapter.ExpertTeamAdapter.CallBack callback) {
            this.callback = callback;
        }

        public ExpertTeamAdapter(Context context, List<HomeSearchDoctorEntity.ListBean> data) {
            super(context, data, R.layout.item_expert_team);
        }

        @Override
        public void convert(CommonViewHolder holder, HomeSearchDoctorEntity.ListBean item, int position) {
            // Binding each time points the fields at this row's recycled views before they are
            // filled.
            ButterKnife.bind(this, holder.getConvertView());
            if (callback != null) {
                llClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured per row and passed on unchanged, so the
                        // receiver indexes the data list directly.
                        callback.onItemClick(llClick, position);
                    }
                });
            }
            String name = item.getName();
            String photo = item.getPhoto();
            String zhiwu = item.getPositionLabel();
            String leibie = item.getDepartmentLabel();
            String anli = item.getCases();
            item.getSpecialtyStar();
            item.getEffectStar();
            item.getServiceStar();

            // Skills arrive as one comma-separated string. "a,b,c" becomes three grid cells, each
            // drawn from item_hot_history.
            String project = item.getSkillInProId();
            if (!TextUtils.isEmpty(project)) {
                List<String> projectList = Arrays.asList(project.split(","));
                project.split(",");
                ngvProject.setAdapter(new CommonAdapter<String>(context, projectList, R.layout.item_hot_history) {
                    @Override
                    public void convert(CommonViewHolder holder, String item, int position) {
                        TextView textView = (TextView) holder.getView(R.id.item_tv_hot_history);
                        textView.setText(item);
                        // Each skill cell is given a white background, main-colour text, and
                        // left-aligned, vertically centred text.
                        textView.setBackgroundColor(context.getResources().getColor(R.color.white));
                        textView.setTextColor(context.getResources().getColor(R.color.maincolor));
                        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    }
                });
            }
            if (!TextUtils.isEmpty(name)) {
                tvDoctorName.setText(name);
            }

            if (!TextUtils.isEmpty(zhiwu)) {
                tvDoctorPosition.setText(zhiwu);
            }
            if (!TextUtils.isEmpty(leibie)) {
                tvHospitalName.setText(leibie);
            }
            if (!TextUtils.isEmpty(name)) {
                tvDoctorName.setText(name);
            }
            if (!TextUtils.isEmpty(anli)) {
                tvCaseNum.setText(anli + "");
            }

            // The avatar path is put after the site host and loaded through GlideUtils.
            GlideUtils.loadImageView(context, "https://www.app.example" + photo, cimgHead);
            // memberLevel sets the stars: "4.5" gives 4.5 and empty gives 0. A non-numeric value
            // makes Float.parseFloat throw NumberFormatException.
            if (TextUtils.isEmpty(item.getMemberLevel())) {
                llScore.setStar(0.0f);
            } else
                llScore.setStar(Float.parseFloat(item.getMemberLevel()));
            llScore.setClickable(false);
        }

        /**
         * Same shape as the callback the adapter takes, but the field and setter above use the
         * adapter package's CallBack type.
         */
        public interface CallBack {
            public void onItemClick(View v, int position);
        }
    }
}
