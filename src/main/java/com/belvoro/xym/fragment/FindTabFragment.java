/*
 * Shows one tab of a find list in a nested list view, choosing by the integer type argument
 * between diary books (types 0 and 1) and notes (every other type). onCreate reads the type, and
 * onCreateView inflates and binds the view, hands it to the pager, subscribes to EventBus and
 * builds the matching adapter. Visibility changes and calls to refresh start a network fetch, and
 * UpdateListEvent posts either reload the diaries or patch one note. Fetches fill bList or nList
 * in place, and the adapters hold those same lists, so notifying the adapter is enough to redraw.
 */
package com.belvoro.xym.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.DiaryBookListAdapter;
import com.belvoro.xym.adapter.NoteListAdapter;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.entity.HomeDiaryEntity;
import com.belvoro.xym.entity.NoteListEntity;
import com.belvoro.xym.entity.UpdateListEvent;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.view.CustomViewPager;
import com.belvoro.xym.view.NestingListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab page of a find list: types 0 and 1 show diary books, every other type shows notes. Data
 * loads when LazyBaseFragment reports the page visible, not at creation. The lint check is
 * suppressed for the constructor that takes a CustomViewPager; the system restores the fragment
 * through the empty one, and onCreateView then takes the pager it is shown in.
 */
@SuppressLint("ValidFragment")
public class FindTabFragment extends LazyBaseFragment {

    /**
     * Filled by ButterKnife in onCreateView and set back to null by the unbind in onDestroyView.
     */
    @Bind(R.id.fragment_find_tab_lv)
    NestingListView fragmentFindTabLv;
    /**
     * Nothing in this class assigns this field, so fetches started by visibility or events pass
     * null, and the callbacks' null checks skip onRefreshComplete; only refresh passes a real
     * pull-to-refresh view.
     */
    private PullToRefreshScrollView scrollView;
    /**
     * Stays -1 until onCreate reads the argument; 0 and 1 pick diaries, 2 picks notes with
     * memberType 0, and any other value picks notes with memberType 1.
     */
    private int type=-1;
    private int index;
    /**
     * One-based page sent as pageNo; page 1 clears the list before appending, and only refresh
     * changes the value.
     */
    private int page = 1;
    /**
     * bList and nList are handed to the adapters once and then only cleared and appended, so the
     * adapters keep seeing the current data.
     */
    private List<HomeDiaryEntity.BookListBean> bList=new ArrayList<>();
    private List<NoteListEntity.NoteListBean> nList=new ArrayList<>();
    private DiaryBookListAdapter diaryListAdapter;
    private NoteListAdapter noteListAdapter;
    /**
     * Pager this page is shown in, taken from the constructor or, when that gave none, from the
     * container in onCreateView.
     */
    private CustomViewPager mVp;

    public FindTabFragment() {
    }

    @SuppressLint("ValidFragment")
    public FindTabFragment(CustomViewPager mVp){
        this.mVp=mVp;
    }

    /**
     * Instance method: the new fragment gets this fragment's mVp, which may be null, plus the type
     * in its arguments, which onCreate and onCreateView both read.
     */
    public FindTabFragment newInstance(int type) {
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        FindTabFragment fragment=new FindTabFragment(mVp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments to be set, as newInstance does; a fragment built without them fails
        // here.
        type=getArguments().getInt("type");

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_find_tab,container,false);
        AutoUtils.auto(view);
        ButterKnife.bind(this,view);
        if (mVp == null) {
            // The cast holds only when the fragment's container is itself a CustomViewPager.
            mVp = (CustomViewPager) container;
        }
        // Hands the pager this view under the position given by the type argument.
        mVp.setObjectForPosition(view,getArguments().getInt("type"));
        // greenrobot EventBus throws when an already-registered subscriber registers again, so the
        // check guards a repeated onCreateView.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Must follow ButterKnife.bind, because setAdapter writes to the bound list view.
        setAdapter();
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible){
            if (type==0||type==1){
                getDiary(scrollView);
            }else{
                getNote(scrollView);
            }

        }
    }

    /**
     * This runs on the main thread because it changes adapter data. Diary events refetch the diary
     * list. Any other event patches the note at event.getPosition() in place when that row holds
     * the event's note; events from other lists leave nList alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshEventBus(UpdateListEvent event){
        // Kept so the note branch can find the row the event refers to.
        index = event.getPosition();
        if (event.getType().equals("diary")){
            getDiary(scrollView);
        }else if (index < nList.size() && nList.get(index).getID().equals(event.getNoteId())){
            nList.get(index).setRelation(event.getRelation());
            nList.get(index).setIsZaned(event.getZaned());
            nList.get(index).setZan(event.getZans());
            nList.get(index).setComment(event.getComments());
            nList.get(index).setView(event.getRownum());
            // The rows were changed in place, so notifying the adapter is enough to redraw them.
            noteListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds a diary request: type 0 adds isRecommend=1, type 1 omits it, and both send the
     * current page with a page size of 10.
     */
    private void getDiary(final PullToRefreshScrollView scrollView) {
        final CommonOkhttp commonOkhttp=new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/find/RecommendIndex");
        if (type==0){
            commonOkhttp.putParams("isRecommend","1");
        }
        commonOkhttp.putParams("pageNo",""+page);
        commonOkhttp.putParams("pageSize","10");
        commonOkhttp.putCallback(new MyGenericsCallback<HomeDiaryEntity>(getActivity()){
            @Override
            public void onSuccess(HomeDiaryEntity response, int id) {
                super.onSuccess(response, id);
                // Page 1 replaces the list, so a refresh with page 1 and 10 results leaves exactly
                // those 10; a later page appends after them.
                if (page==1){
                    bList.clear();
                }
                // An empty page leaves the list as it is, apart from the page-1 clear, and asks
                // the helper to show its no-data notice for that page.
                if (response.getBookList().size()>0){
                    bList.addAll(response.getBookList());
                }else{
                    commonOkhttp.showNoData(getActivity(),page);
                }
                // diaryListAdapter exists only when setAdapter ran with type 0 or 1.
                if (diaryListAdapter!=null){
                    diaryListAdapter.notifyDataSetChanged();
                }
                if (scrollView!=null){
                    scrollView.onRefreshComplete();
                }

            }

            // Success, error and other responses all end the refresh animation, so the pull
            // indicator never stays spinning.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (scrollView!=null){
                    scrollView.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<HomeDiaryEntity> response, int id) {
                super.onOther(response, id);
                if (scrollView!=null){
                    scrollView.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }


    /**
     * Builds a note request: type 2 sends memberType 0, every other type sends 1, with the same
     * paging as diaries.
     */
    private void getNote(final PullToRefreshScrollView scrollView) {
        final CommonOkhttp commonOkhttp=new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/xym/user/xymApiUser/findNotes");
        if (type == 2){
            commonOkhttp.putParams("memberType", "0");
        }else {
            commonOkhttp.putParams("memberType", "1");
        }
        commonOkhttp.putParams("pageNo",""+page);
        commonOkhttp.putParams("pageSize","10");
        commonOkhttp.putCallback(new MyGenericsCallback<NoteListEntity>(getActivity()){
            @Override
            public void onSuccess(NoteListEntity response, int id) {
                super.onSuccess(response, id);
                if (page==1){
                    nList.clear();
                }
                if (response.getNoteList().size()>0){
                    nList.addAll(response.getNoteList());
                }else{
                    commonOkhttp.showNoData(getActivity(),page);
                }
                // Relies on setAdapter having created noteListAdapter, which it does for every
                // type other than 0 and 1.
                noteListAdapter.notifyDataSetChanged();
                if (scrollView!=null){
                    scrollView.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<NoteListEntity> response, int id) {
                super.onOther(response, id);
                if (scrollView!=null){
                    scrollView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (scrollView!=null){
                    scrollView.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Both adapters use the same row layout; the note adapter is also given the type.
     */
    private void setAdapter() {
        if (type==0||type==1){
            diaryListAdapter=new DiaryBookListAdapter(getActivity(),bList,R.layout.item_diarylist_lv);
            fragmentFindTabLv.setAdapter(diaryListAdapter);
        }else{
            noteListAdapter=new NoteListAdapter(getActivity(),nList,R.layout.item_diarylist_lv,type);
            fragmentFindTabLv.setAdapter(noteListAdapter);
        }

    }
    /**
     * Stores the page and type, then fetches with the given scroll view so its refresh animation
     * ends; setAdapter is not run again, so the list keeps the adapter chosen when the view was
     * created.
     */
    public void refresh(int page,int type, PullToRefreshScrollView scrollView) {
        this.page=page;
        this.type=type;
        if (type==0||type==1){
            getDiary(scrollView);
        }else{
            getNote(scrollView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the list view, and unregistering stops events after the view is gone;
        // the next onCreateView registers again.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
