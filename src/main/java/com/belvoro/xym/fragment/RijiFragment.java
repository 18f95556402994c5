/*
 * Shows a user's diary entries in a nested list, loaded ten per page for the user id taken from
 * the arguments. A load starts in one of three ways: the fragment becoming visible, which always
 * loads page 1; a direct refresh call; or a HomePageEvent of type 1 delivered on the main thread.
 * The last two take the page and the scroll view from the caller. getData replaces or appends to
 * bList depending on the requested page and ends the given scroll view's refresh on every outcome.
 */
package com.belvoro.xym.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.HomepageRijiAdapter;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.entity.HomeDiaryEntity;
import com.belvoro.xym.entity.HomePageEvent;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.view.NestingListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页-日记
 */
public class RijiFragment extends LazyBaseFragment{

    @Bind(R.id.riji_lv)NestingListView rijiLv;
    private PullToRefreshScrollView scrollView;
    /**
     * Page to send with the next request; callers set it, and it is never advanced here.
     */
    private int page = 1;
    private HomepageRijiAdapter adapter;
    /**
     * Backing list handed to the adapter and changed in place.
     */
    private List<HomeDiaryEntity.BookListBean> bList = new ArrayList<>();
    private String userId = "";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_riji,null);
        ButterKnife.bind(this, view);
        // onCreateView can run again for the same fragment instance, and EventBus throws when one
        // subscriber is registered twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        setAdapter();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments that carry the user id under "userid".
        userId = getArguments().getString("userid");
    }

    /**
     * 设置adapter
     */
    private void setAdapter() {
        adapter = new HomepageRijiAdapter(getActivity(),bList,R.layout.item_homepageriji_lv);
        rijiLv.setAdapter(adapter);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads from page 1 each time the fragment becomes visible, which replaces the list.
        if (isVisible){
            page = 1;
            getData(scrollView,userId);
        }
    }

    /**
     * Lets a parent load a chosen page into this list and end the refresh on its own scroll view.
     */
    public void refresh(int page,PullToRefreshScrollView pscrollView, String userId){
        this.page = page;
        getData(pscrollView,userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homePageEventBus(HomePageEvent event){
        // Only type 1 events are meant for this list; all other types are ignored.
        if (event.getType() == 1){
            page = event.getPage();
            getData(event.getPscrollView(),event.getUserId());
        }
    }

    /**
     * 网络请求
     * @param pscrollView
     */
    private void getData(final PullToRefreshScrollView pscrollView, String userid){
        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mallapp.example/api/xym/user/xymApiUser/findDiary");
        commonOkhttp.putParams("id",userid);
        // Captured so the response is handled by the page it was sent for, even if another load
        // changes page before this response returns.
        final int requestPage = page;
        commonOkhttp.putParams("pageNo",requestPage+"");
        commonOkhttp.putParams("pageSize","10");
        commonOkhttp.putCallback(new MyGenericsCallback<HomeDiaryEntity>(getActivity()) {
            @Override
            public void onSuccess(HomeDiaryEntity homeDiaryEntity, int id) {
                super.onSuccess(homeDiaryEntity, id);
                if (requestPage == 1){
                    bList.clear();
                }
                // An empty batch keeps the current rows and passes the requested page to
                // showNoData.
                if (homeDiaryEntity.getBookList().size() > 0) {
                    bList.addAll(homeDiaryEntity.getBookList());
                }else {
                    commonOkhttp.showNoData(getActivity(),requestPage);
                }
                if (adapter != null){
                    adapter.notifyDataSetChanged();
                }
                // pscrollView can be null depending on the caller, so the refresh is ended only
                // when one was given.
                if (pscrollView != null) {
                    pscrollView.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<HomeDiaryEntity> homeDiaryEntityJsonResult, int id) {
                super.onOther(homeDiaryEntityJsonResult, id);
                if (pscrollView != null) {
                    pscrollView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (pscrollView != null) {
                    pscrollView.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Pairs with the registration in onCreateView, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
    }

}
