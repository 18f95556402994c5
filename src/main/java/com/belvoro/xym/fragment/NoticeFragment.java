/*
 * Shows the user's messages as a paged pull-to-refresh list. It loads page 1 when the fragment
 * becomes visible or on pull-down, and the next page on pull-up. Each request sends the current
 * page and a page size of 10. A successful response goes to setData, which replaces or appends
 * rows and advances page. Other outcomes only stop the refresh indicator after the base callback
 * handles them.
 */
package com.belvoro.xym.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.MessageEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class NoticeFragment extends LazyBaseFragment {


    @Bind(R.id.plv)
    PullToRefreshListView plv;

    /**
     * Next page to request; reset to 1 for a reload, incremented by setData only when a non-empty
     * page arrives.
     */
    private int page = 1;
    ArrayList<MessageEntity.DataBean> mData;
    CommonAdapter<MessageEntity.DataBean> mAdapter;
    private String id;

    public NoticeFragment() {
    }

    public static NoticeFragment newInstance(String id) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        // Binding must come before initPlv, which uses plv.
        ButterKnife.bind(this, view);

        initPlv();
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Every time the fragment becomes visible, the messages reload from page 1.
        if (isVisible) {
            page = 1;
            okhttpMessage();
        }
    }

    private void initPlv() {
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<MessageEntity.DataBean>(getActivity(), mData, R.layout.item_notice) {
            @Override
            public void convert(CommonViewHolder holder, MessageEntity.DataBean item, int position) {
                TextView tvTime = (TextView) holder.getView(R.id.item_message_tv_time);
                TextView tvContent = (TextView) holder.getView(R.id.item_message_tv_content);
                tvTime.setText(item.getCreateDate());
                tvContent.setText(item.getContent());
            }
        };
        plv.setAdapter(mAdapter);
        // Pull-down resets page to 1; pull-up keeps it, since it already points one past the last
        // loaded page.
        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                okhttpMessage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                okhttpMessage();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void okhttpMessage() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/xym/message/xymUserMessage/authc/list");
        // The current value of page is sent as is.
        commonOkhttp.putParams("pageNo", "" + page);
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<MessageEntity>(getActivity()) {
            @Override
            public void onSuccess(MessageEntity response, int id) {
                super.onSuccess(response, id);
                // If the view was destroyed before the response arrived, nothing is touched,
                // including the list data.
                if (plv == null) {
                    return;
                }
                plv.onRefreshComplete();
                setData(response);
            }

            // Non-success results go to the base handling; no data is applied, and only the
            // refresh indicator is stopped.
            @Override
            public void onOther(JsonResult<MessageEntity> result, int id) {
                super.onOther(result, id);
                if (plv == null) {
                    return;
                }
                plv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (plv == null) {
                    return;
                }
                plv.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Page 1 clears the list first. A non-empty page is appended and advances page; for example,
     * page 1 with 10 messages leaves 10 rows and page set to 2. An empty later page shows an
     * end-of-list toast and leaves page unchanged.
     */
    private void setData(MessageEntity messageEntity) {
        if (page == 1) {
            mData.clear();
        }
        if (messageEntity.getData() == null || messageEntity.getData().size() == 0) {
            if (page != 1) {
                ToastUtils.getInstance(getActivity()).showMessage(getString(R.string.list_bottom));
            }
        } else {
            mData.addAll(messageEntity.getData());
            page++;
        }
        mAdapter.notifyDataSetChanged();
    }
}
