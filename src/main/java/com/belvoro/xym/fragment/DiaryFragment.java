/*
 * Loads a paged diary list for one pager position and shows it in a nesting list view.
 * onCreateView binds views, registers with EventBus, records the view in the pager for its
 * position and builds the adapter. Each time the fragment becomes visible, onFragmentVisibleChange
 * reloads page 1 using the firstId argument. selectHomeDiary posts the request, and its callback
 * clears the list on page 1, appends results and advances page for the next call. EventBus events
 * carrying this fragment's position request further pages, and onDestroyView undoes the binding,
 * the registration and the static instance reference.
 */
package com.belvoro.xym.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.adapter.DiaryBookListAdapter;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.entity.EventBusEntity;
import com.belvoro.xym.entity.HomeDiaryEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.view.CustomViewPager;
import com.belvoro.xym.view.NestingListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for one position of a CustomViewPager. It shows that position's diary list and reloads
 * from page 1 whenever it becomes visible. The system restores it through the empty constructor,
 * and onCreateView then takes the pager it is shown in.
 */
@SuppressLint("ValidFragment")
public class DiaryFragment extends LazyBaseFragment {
    @Bind(R.id.diary_nlv)
    NestingListView diaryNlv;
    private DiaryBookListAdapter mAdapter;
    private String firstId = "";
    private List<HomeDiaryEntity.BookListBean> dList = new ArrayList<>();
    /**
     * Next page to request. It is set to 1 before a reload and raised by each non-empty response,
     * so after page 1 returns items it holds 2.
     */
    private int page = 1;
    /**
     * Starts true and is cleared by the first selectHomeDiary call with a page other than 1. From
     * then on, that method ignores its page argument for non-1 pages.
     */
    private boolean isRefresh = true;
    /**
     * Static handle to the fragment whose view currently exists. onCreateView sets it, and
     * onDestroyView clears it only while it still points to this fragment.
     */
    public static DiaryFragment instance;
    private CustomViewPager mVp;

    public DiaryFragment() {
    }

    @SuppressLint("ValidFragment")

    public DiaryFragment(CustomViewPager mVp) {
        this.mVp = mVp;
    }

    public DiaryFragment newInstance(int position, int type, String firstId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("firstId", firstId);
        bundle.putInt("position", position);
        DiaryFragment diaryFragment = new DiaryFragment(mVp);
        diaryFragment.setArguments(bundle);
        return diaryFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_diary, null);
        AutoUtils.auto(inflate);
        ButterKnife.bind(this, inflate);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        instance = this;
        // After a restore through the empty constructor mVp is null, so the container is taken as
        // the pager. It must be a CustomViewPager or the cast throws.
        if (mVp == null) {
            mVp = (CustomViewPager) container;
        }
        mVp.setObjectForPosition(inflate, getArguments().getInt("position"));
        initData();
        return inflate;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Becoming visible always restarts from page 1, so onSuccess clears dList and earlier
            // pages are dropped.
            firstId = getArguments().getString("firstId");
            page = 1;
            selectHomeDiary(firstId, page);
        }

    }


    public void initData() {
        dList = new ArrayList<>();
        mAdapter = new DiaryBookListAdapter(getActivity(), dList, R.layout.item_diarylist_lv);
        diaryNlv.setAdapter(mAdapter);
        diaryNlv.setFocusable(false);


    }

    /**
     * An empty firstId sends no firstId parameter. For page 1 this.page becomes 1; otherwise the
     * page argument is used only the first time, and later calls send this.page.
     */
    public void selectHomeDiary(String firstId, int page) {
        if (page == 1) {
            this.page = 1;
        } else {
            if (isRefresh) {
                this.page = page;
                isRefresh = false;
            }
        }
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/homeMessage/selectHomeDiray");
        if (!TextUtils.isEmpty(firstId))
            commonOkhttp.putParams("firstId", firstId);
        commonOkhttp.putParams("pageNo", "" + this.page);
        commonOkhttp.putParams("pageSize", "5");

        commonOkhttp.putCallback(new MyGenericsCallback<HomeDiaryEntity>(getActivity()) {
            @Override
            public void onSuccess(HomeDiaryEntity homeDiaryEntity, int id) {
                super.onSuccess(homeDiaryEntity, id);
                if (DiaryFragment.this.page == 1) {
                    dList.clear();
                }
                // An empty or missing list leaves page unchanged, so the next call asks for the
                // same page again.
                if (homeDiaryEntity.getBookList() == null || homeDiaryEntity.getBookList().size() == 0) {
                    commonOkhttp.showNoData(getActivity(), DiaryFragment.this.page);
                } else {
                    dList.addAll(homeDiaryEntity.getBookList());
                    DiaryFragment.this.page++;
                }
                if (mAdapter != null) {
                    mAdapter.updateList(dList);
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Delivered on the main thread. Only events whose position equals this fragment's position
     * argument (0 if absent) trigger a load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateDetailsEventBus(EventBusEntity eventBusEntity) {
        if (eventBusEntity.getPosition() == getArguments().getInt("position", 0)) {
            selectHomeDiary(eventBusEntity.getId(), eventBusEntity.getPage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (instance == this) {
            instance = null;
        }

    }
}
