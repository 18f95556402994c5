/*
 * Shows one paged product list for a special-field screen. newInstance stores the category, type
 * and activity ids as arguments. mallProduct loads pages of 15 items into mList, which
 * BuyingAdapter displays. A reload starts at page 1 whenever the fragment becomes visible, and the
 * host can call refresh with its pull-to-refresh control. The first item's icon also fills a
 * header image in the host, so the fragment must sit inside SpecialFieldActivity.
 */
package com.belvoro.xym.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.GoodsDetailActivity;
import com.belvoro.xym.activity.ProjectsDetailActivity;
import com.belvoro.xym.activity.SpecialFieldActivity;
import com.belvoro.xym.adapter.BuyingAdapter;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.entity.MallEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.view.NestingListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SpecialFieldFragment extends LazyBaseFragment {
    @Bind(R.id.special_field_nlv)
    NestingListView specialFieldNlv;

    //适配器
    private BuyingAdapter adapter;
    /**
     * This list is shared with the adapter and changed in place, then redrawn with
     * notifyDataSetChanged.
     */
    private List<MallEntity.DataBean> mList = new ArrayList<>();

    /**
     * Holds the next page to request; page 1 means the reply replaces the list rather than
     * appending to it.
     */
    private int page = 1;
    private String firstId = "", type = "", activityId = "";
    private PullToRefreshScrollView refreshView;   //刷新控件

    /**
     * Storing the ids as arguments lets them survive fragment recreation; onCreate and initView
     * read them back.
     */
    public static SpecialFieldFragment newInstance(String firstId, String type, String activityId) {
        Bundle args = new Bundle();
        args.putString("firstId", firstId);
        args.putString("type", type);
        args.putString("activityId", activityId);
        SpecialFieldFragment fragment = new SpecialFieldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes creation through newInstance; without arguments, getArguments is null.
        firstId = getArguments().getString("firstId");
        type = getArguments().getString("type");
        activityId = getArguments().getString("activityId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_field, null);
        ButterKnife.bind(this, view);

        initAdapter();

        return view;
    }

    /**
     * Updates the type used by later requests and clicks. With isRefresh true it restarts at page
     * 1; otherwise it requests the next page and appends it.
     */
    public void refresh(String type, boolean isRefresh, PullToRefreshScrollView refreshView) {
        this.type = type;
        if (isRefresh)
            page = 1;
        mallProduct(refreshView);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        if (isVisible) {
            page = 1;
            mallProduct(refreshView);
        }
    }

    private void initAdapter() {
        firstId = getArguments().getString("firstId");
        type = getArguments().getString("type");
        // Keeps the nested list from taking focus away from the scroll content around it.
        specialFieldNlv.setFocusable(false);
        //加载列表数据
        adapter = new BuyingAdapter(getActivity(), mList, R.layout.item_buying, type);
        specialFieldNlv.setAdapter(adapter);
        specialFieldNlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转商品详情
                if (type.equals("0"))
                    startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                            .putExtra("goodsId", mList.get(position).getID()).putExtra("type", type).putExtra("photo", mList.get(position).getPhoto()));
                    //跳转项目详情
                else
                    startActivity(new Intent(getActivity(), ProjectsDetailActivity.class)
                            .putExtra("projectId", mList.get(position).getID()).putExtra("type", type).putExtra("photo", mList.get(position).getPhoto()));
            }
        });
    }

    //获取数据
    private void mallProduct(final PullToRefreshScrollView refreshView) {
        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.shop-api.example/api/xym/product/mallProduct");
        commonOkhttp.putParams("type", type);
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", "15");
        // The fragment's firstId is sent as the secondCategory filter.
        commonOkhttp.putParams("secondCategory", firstId);
        commonOkhttp.putParams("activityId", activityId);
        commonOkhttp.putCallback(new MyGenericsCallback<MallEntity>(getActivity()) {
            @Override
            public void onSuccess(MallEntity response, int id) {
                super.onSuccess(response, id);
                // If the activity is gone the reply is dropped, and the refresh control is not
                // completed either.
                if (getActivity() == null)
                    return;
                //清除数据
                if (page == 1)
                    mList.clear();
                //添加数据
                if (response.getData() != null && response.getData().size() != 0) {
                    // Casts the host to SpecialFieldActivity, so hosting this fragment elsewhere
                    // fails here.
                    ImageView iv_img = (ImageView) ((SpecialFieldActivity) getActivity()).findViewById(R.id.special_field_iv_img);
                    // Only the first item's icon feeds the header image, and the same image serves
                    // as both placeholder and error image.
                    if (!TextUtils.isEmpty(response.getData().get(0).getIcon())) {
                        //加载顶部图片
                        Glide.with(getActivity())
                                .load("https://www.shop-api.example" + response.getData().get(0).getIcon())
                                .apply(new RequestOptions().placeholder(R.mipmap.img_218_218).error(R.mipmap.img_218_218))
                                .into(iv_img);
                    }

                    mList.addAll(response.getData());
                    // The page advances only after a non-empty reply. For example, after the first
                    // load page is 2, so refresh with isRefresh false then requests pageNo 2.
                    page++;
                }
                //没有数据
                else
                    commonOkhttp.showNoData(getActivity(), page);
                //更新适配器
                adapter.notifyDataSetChanged();
                //刷新控件
                if (refreshView != null)
                    refreshView.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                //刷新控件
                if (refreshView != null)
                    refreshView.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<MallEntity> jsonResult, int id) {
                super.onOther(jsonResult, id);
                //刷新控件
                if (refreshView != null)
                    refreshView.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears specialFieldNlv; the adapter and mList are kept.
        ButterKnife.unbind(this);
    }
}
