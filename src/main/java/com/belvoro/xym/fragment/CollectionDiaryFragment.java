/*
 * Shows the user's collected diary books in a pull-to-refresh list, loaded page by page from the
 * diaryCollection endpoint. The adapter, the network callbacks and the click handlers all share
 * the one list instance, so each reload clears and refills it in place and then notifies the
 * adapter. page is reset to 1 when the fragment becomes visible, on pull-down and after a delete
 * succeeds, and each non-empty response advances it so that pull-up fetches the following page.
 * Cancelling an item stores its id in bookId, posts a delete and reloads the list from page 1 on
 * success.
 */
package com.belvoro.xym.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.DiaryBookDetailsActivity;
import com.belvoro.xym.adapter.CollectionDiaryAdapter;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.entity.HomeDiaryEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.SPUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CollectionDiaryFragment extends LazyBaseFragment {
    @Bind(R.id.collection_diary_plv)
    PullToRefreshListView collectionPlv;
    private CollectionDiaryAdapter mAdapter;
    /**
     * Next page to request, where 1 means the next response replaces the list instead of appending
     * to it.
     */
    private int page = 1;
    private String pageSize = "10";
    private List<HomeDiaryEntity.BookListBean> list;
    /**
     * Id of the book being uncollected, written just before okhttpDeleteCollection is called,
     * which reads it.
     */
    private String bookId = "";

    /**
     * Puts the string under the "type" argument, which no code in this class reads back.
     */
    public static CollectionDiaryFragment newInstance(String s) {
        Bundle args = new Bundle();
        args.putString("type", s);

        CollectionDiaryFragment fragment = new CollectionDiaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_diary, null);
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);
        // initData uses collectionPlv, so it must run after ButterKnife.bind has filled that
        // field.
        initData();
        return view;
    }

    /**
     * Each time the fragment turns visible, the list is fetched again from page 1, while hiding it
     * triggers no request.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            page = 1;
            selectDiaryCollection();
        }
    }

    private void initData() {
        list = new ArrayList<>();
        mAdapter = new CollectionDiaryAdapter(getActivity(), list);
        collectionPlv.setAdapter(mAdapter);
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which requests the
        // current value of page.
        collectionPlv.setMode(PullToRefreshBase.Mode.BOTH);
        collectionPlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                selectDiaryCollection();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is left unchanged because it already points past the last non-empty page
                // that was loaded.
                selectDiaryCollection();
            }
        });

        mAdapter.setCallBack(new CollectionDiaryAdapter.CallBack() {
            @Override
            public void onCancelClick(View view, int position) {
                // The adapter's position is used as a list index without the header offset that
                // the item click handler subtracts.
                bookId = list.get(position).getID();
                okhttpDeleteCollection();
            }
        });

        collectionPlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // isOwn is true when the book's user id equals the stored userId preference; for
            // example, tapping position 3 opens the book at list index 2 and passes index 2.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the pull-to-refresh header takes the first position
                startActivity(new Intent(getActivity(), DiaryBookDetailsActivity.class)
                        .putExtra("bookid", list.get(position - 1).getID())
                        .putExtra("isOwn", list.get(position - 1).getUserId().equals(SPUtils.getPreference(getActivity(), "userId")))
                        .putExtra("index", position - 1)
                        .putExtra("diaryid", list.get(position - 1).getDiaryId())
                );
            }
        });
    }

    /**
     * The request is sent asynchronously, and the callback reads page when the response arrives,
     * not when the request was sent.
     */
    public void selectDiaryCollection() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.sample-shop.example/api/app/collection/userCollection/authc/diaryCollection");
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", pageSize);

        commonOkhttp.putCallback(new MyGenericsCallback<HomeDiaryEntity>(getActivity()) {
            @Override
            public void onSuccess(HomeDiaryEntity entity, int id) {
                super.onSuccess(entity, id);
                // A response for page 1 replaces the list and later pages append to it; for
                // example, page 1 returns 10 books, page becomes 2, and the next pull-up requests
                // page 2.
                if (page == 1) {
                    list.clear();
                }
                // On an empty page, page is not advanced, so the next pull-up asks for the same
                // page again, and showNoData receives that page number.
                if (entity.getBookList().size() > 0) {
                    list.addAll(entity.getBookList());
                    page++;
                } else {
                    commonOkhttp.showNoData(getActivity(), page);
                }
                mAdapter.notifyDataSetChanged();
                // The response can arrive after onDestroyView has cleared collectionPlv, so the
                // refresh indicator is only stopped while the view is still bound.
                if (collectionPlv != null) {
                    collectionPlv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On error only the indicator is stopped, and both list and page keep their
                // current values.
                super.onError(call, e, id);
                if (collectionPlv != null) {
                    collectionPlv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<HomeDiaryEntity> result, int id) {
                // Any other result type is handled like an error: the indicator stops and the list
                // and page stay as they were.
                super.onOther(result, id);
                if (collectionPlv != null) {
                    collectionPlv.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * bookId is sent as the productId parameter, and only a success message resets page and
     * reloads the list.
     */
    public void okhttpDeleteCollection() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.sample-shop.example/api/app/collection/userCollection/deleteDiaryBook");
        okhttp.putParams("productId", bookId);

        okhttp.putCallback(new MyGenericsCallback<JsonResult>(getActivity()) {

            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
                page = 1;
                selectDiaryCollection();
            }
        });
        okhttp.Execute();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets collectionPlv to null, which is the state the pending callbacks check
        // for.
        ButterKnife.unbind(this);
    }
}
