/*
 * Shows a product's evaluations in a paged pull-to-refresh list and opens a detail screen for a
 * tapped row. onCreate binds views, wraps mList in the adapter and loads the first page. Pull-down
 * resets page to 1 and reloads, and pull-up requests whatever page number is held in page.
 * getData's callback replaces mList on page 1 or appends later pages, and advances page only when
 * rows came back. AllEvaluateAdapter fills each row from one DataBean, rebinding its view fields
 * to that row before writing to them.
 */
package com.belvoro.xym.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.DetailsCommentEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.view.CanDoBlankGridView;
import com.belvoro.xym.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AllEvaluateActivity extends BaseActivity {

    @Bind(R.id.all_evaluate_prlv)
    PullToRefreshListView allEvaluatePrlv;
    /**
     * Shared with mAdapter and changed in place by getData, which must call notifyDataSetChanged
     * after each change.
     */
    private List<DetailsCommentEntity.DataBean> mList = new ArrayList<>();
    private AllEvaluateAdapter mAdapter;
    /**
     * The next page to request, counting from 1. Pull-down resets it to 1, and getData raises it
     * only after a non-empty page, so it never skips a page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_all_evaluate);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("全部评价");
        initView();
        getData();

    }

    private void initView() {
        mAdapter = new AllEvaluateAdapter(this, mList, R.layout.item_all_evaluate);
        allEvaluatePrlv.setAdapter(mAdapter);
        // BOTH turns on pull-down refresh and pull-up load-more, which reach the two callbacks of
        // the listener below.
        allEvaluatePrlv.setMode(PullToRefreshBase.Mode.BOTH);
        allEvaluatePrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting before the fetch makes the response clear the list instead of
                // appending to it.
                page = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is left unchanged because it already names the next page not yet fetched.
                getData();
            }
        });

        allEvaluatePrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Passes on the product id this screen received plus the tapped comment's order id,
            // which the detail screen sends with its own request.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list header shifts positions by one
                startActivity(new Intent(AllEvaluateActivity.this,AllEvaluateDetailsActivity.class)
                        .putExtra("id",getIntent().getStringExtra("id"))
                        .putExtra("orderid",mList.get(position-1).getOrderId()));
            }
        });
    }

    /**
     * Requests ten comments per page for the product id from the launching Intent. orderId is sent
     * empty here, while the detail screen sends a specific one.
     */
    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app-host.example/api/xym/productcomment/xymProductComment");
        commonOkhttp.putParams("productId", getIntent().getStringExtra("id"));
        commonOkhttp.putParams("orderId", "");
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<DetailsCommentEntity>(this) {
            @Override
            public void onSuccess(DetailsCommentEntity response, int id) {
                super.onSuccess(response, id);
                // The list is cleared only on a successful first-page response, so a failed
                // refresh leaves the old rows on screen.
                if (page == 1) {
                    mList.clear();
                }
                // Example: page 2 returns 10 rows, so they are appended and page becomes 3. If
                // page 3 then returns 0 rows, page stays 3 and showNoData receives 3.
                if (response.getData().size()>0){
                    mList.addAll(response.getData());
                    page++;
                }else{
                    commonOkhttp.showNoData(AllEvaluateActivity.this,page);
                }
                mAdapter.notifyDataSetChanged();
                // All three callback paths end the refresh, so the pull indicator is released
                // whether the request succeeds, fails or returns another result.
                allEvaluatePrlv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                allEvaluatePrlv.onRefreshComplete();

            }

            @Override
            public void onOther(JsonResult<DetailsCommentEntity> result, int id) {
                super.onOther(result, id);
                allEvaluatePrlv.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();


    }


    class AllEvaluateAdapter extends CommonAdapter<DetailsCommentEntity.DataBean> {

        @Bind(R.id.item_all_evaluate_civ_head)
        CircleImageView itemAllEvaluateCivHead;
        @Bind(R.id.item_all_evaluate_tv_member_name)
        TextView itemAllEvaluateTvMemberName;
        @Bind(R.id.item_all_evaluate_tv_time)
        TextView itemAllEvaluateTvTime;
        @Bind(R.id.item_all_evaluate_tv_environment)
        TextView itemAllEvaluateTvEnvironment;
        @Bind(R.id.item_all_evaluate_tv_major)
        TextView itemAllEvaluateTvMajor;
        @Bind(R.id.item_all_evaluate_tv_service)
        TextView itemAllEvaluateTvService;
        @Bind(R.id.item_all_evaluate_tv_result)
        TextView itemAllEvaluateTvResult;
        @Bind(R.id.item_all_evaluate_tv_content)
        TextView itemAllEvaluateTvContent;
        @Bind(R.id.item_all_evaluate_ngv_img)
        CanDoBlankGridView itemAllEvaluateNgvImg;

        /**
         * The superclass always receives the item_all_evaluate layout, and the layoutId argument
         * is not read.
         */
        public AllEvaluateAdapter(Context context, List<DetailsCommentEntity.DataBean> itemList, int layoutId) {
            super(context, itemList, R.layout.item_all_evaluate);
        }

        @Override
        public void convert(CommonViewHolder viewHolder, DetailsCommentEntity.DataBean item, int position) {
            // Rebinds the fields to this row's view first. Without this step, the setters below
            // would hit null fields or another row's views.
            ButterKnife.bind(this, viewHolder.getConvertView());

            GlideUtils.loadImageViewHead(AllEvaluateActivity.this, "https://www.app-host.example" + item.getUserPhoto(), itemAllEvaluateCivHead);
            itemAllEvaluateTvMemberName.setText(item.getNickName());
            itemAllEvaluateTvTime.setText(item.getCreateDate());
            // Each star rating is turned into text by appending an empty string.
            itemAllEvaluateTvEnvironment.setText(item.getEnvironmentStar() + "");
            itemAllEvaluateTvMajor.setText(item.getSpecialtyStar() + "");
            itemAllEvaluateTvService.setText(item.getServiceStar() + "");
            itemAllEvaluateTvResult.setText(item.getEffectStar() + "");
            itemAllEvaluateTvContent.setText(item.getContent());
            // At most three non-empty photos from the "|"-separated list
            List<String> ngv = new ArrayList<>();
            if (!TextUtils.isEmpty(item.getPhoto())) {
                String[] ngv2 = item.getPhoto().split("\\|");
                // Example: "a||b|c|d" splits into a, "", b, c, d. The empty entry is skipped, and
                // the loop stops once a, b and c are kept.
                for (int i = 0, count = 0; i < ngv2.length && count < 3; i++) {
                    if (!"".equals(ngv2[i])) {
                        ngv.add(ngv2[i]);
                        count++;
                    }
                }
            }
            // Visibility is set in both branches so each row's grid matches its own photo count,
            // and a row without photos takes no space.
            if (ngv.size()==0){
                itemAllEvaluateNgvImg.setVisibility(View.GONE);
            }else{
                itemAllEvaluateNgvImg.setVisibility(View.VISIBLE);
            }
            // A new grid adapter is built for every row from that row's photo paths.
            itemAllEvaluateNgvImg.setAdapter(new CommonAdapter<String>(context, ngv, R.layout.item_image) {

                @Override
                public void convert(CommonViewHolder viewHolder, String item, int position) {
                    ImageView item_image = (ImageView) viewHolder.getConvertView().findViewById(R.id.item_image);
                    // Each photo path is prefixed with the server host, as the avatar path is.
                    GlideUtils.loadImageView(AllEvaluateActivity.this, "https://www.app-host.example" + item, item_image);
                    TextView item_tv_num = (TextView) viewHolder.getConvertView().findViewById(R.id.item_tv_num);
                    // The number badge in item_image is hidden for comment photos.
                    item_tv_num.setVisibility(View.GONE);
                }

            });

        }
    }
}
