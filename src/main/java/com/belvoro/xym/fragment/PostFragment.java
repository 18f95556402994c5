/*
 * Shows a user's notes in a NestingListView. Becoming visible loads page 1 for the userid
 * argument. refresh and a type-2 HomePageEvent from EventBus let the hosting screen choose the
 * page, the user and the PullToRefreshScrollView whose indicator stops when the load ends. getData
 * sends the request and, on success, replaces nList for page 1 or appends to it for later pages
 * before notifying the adapter. page is never advanced here, so callers supply it.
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
import com.belvoro.xym.adapter.HomePagerPostAdapter;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.entity.HomePageEvent;
import com.belvoro.xym.entity.PostListEntity;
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

/*
* 主页fragment-帖子
* */
public class PostFragment extends LazyBaseFragment {

    @Bind(R.id.riji_lv)
    NestingListView rijiLv;

    private int page=1;
    private List<PostListEntity.NoteListBean>nList=new ArrayList<>();
    private HomePagerPostAdapter adapter;
    /**
     * Read from the "userid" argument in onCreate and sent as the id request parameter.
     */
    private String userid="";
    /**
     * Passed to getData when the fragment turns visible; getData's callbacks check it for null
     * before ending the refresh.
     */
    private PullToRefreshScrollView scrollView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_riji,null);
        ButterKnife.bind(this,view);
        // The check avoids a second registration, which EventBus rejects with an exception, when
        // onCreateView runs again for the same instance; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(PostFragment.this);
        }
        setAdapter();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userid =getArguments().getString("userid");

    }

    private void setAdapter() {
        adapter=new HomePagerPostAdapter(getActivity(),nList,R.layout.item_homepageriji_lv);
        rijiLv.setAdapter(adapter);
    }
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible){
            page=1;
            getData(scrollView, userid);
        }
    }

    /**
     * Lets a host set the page and scroll view directly; for example, refresh(2, sv, uid) requests
     * the second page and appends it to nList.
     */
    public void refresh(int page, PullToRefreshScrollView
                        scrollView,String userid){
        this.page=page;
        getData(scrollView,userid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homePageEventBus(HomePageEvent event){
        // Only type 2 events are handled here, and others are ignored. ThreadMode.MAIN delivers on
        // the main thread, where nList and the adapter are changed.
        if (event.getType()==2){
            page=event.getPage();
            getData(event.getPscrollView(),event.getUserId());
        }
    }

    private void getData(final PullToRefreshScrollView scrollView,String userid) {

        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.backend.example/api/xym/user/xymApiUser/findNote");
        commonOkhttp.putParams("id", userid);
        // Captured so the callback decides between clearing and appending by the page this request
        // asked for, even if page changes before the reply arrives.
        final int requestPage = page;
        commonOkhttp.putParams("pageNo", requestPage + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<PostListEntity>(getActivity()) {
            @Override
            public void onSuccess(PostListEntity response, int id) {
                super.onSuccess(response, id);
                if (requestPage == 1) {
                    nList.clear();
                }
                if (response.getNoteList().size() > 0) {
                    nList.addAll(response.getNoteList());
                } else {
                    commonOkhttp.showNoData(getActivity(), requestPage);
                }
                // adapter exists only after onCreateView has run, so a reply to a refresh call
                // made earlier skips the notify.
                if (adapter!=null)
                adapter.notifyDataSetChanged();
                // This is the caller's scroll view, which may be null.
                if (scrollView != null)
                    scrollView.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<PostListEntity> result, int id) {
                super.onOther(result, id);
                if (scrollView != null)
                    scrollView.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (scrollView != null)
                    scrollView.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreateView, so EventBus stops
        // delivering events to this instance once it is destroyed.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(PostFragment.this);
    }
}
