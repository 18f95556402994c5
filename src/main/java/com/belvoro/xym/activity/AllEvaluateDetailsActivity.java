/*
 * Shows one evaluation in full by reusing the list row layout as the whole screen. It asks the
 * comment endpoint for one comment, chosen by the product id and order id passed in the Intent.
 * The response fills the avatar, texts and a photo grid, and tapping a photo opens a multi-image
 * preview at that photo. Views are bound in onCreate and unbound in onDestroy, so a response that
 * arrives after destruction is dropped by the null check at the start of the callback.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.imagepicker.bean.ImageItem;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.DetailsCommentEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.PicMethodUtil;
import com.belvoro.xym.view.CanDoBlankGridView;
import com.belvoro.xym.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AllEvaluateDetailsActivity extends BaseActivity {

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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list row layout serves as the screen content, which is why the bound ids match those
        // of the list adapter.
        setBaseContentView(R.layout.item_all_evaluate);
        // Must come after setBaseContentView so the row's ids already exist in the view tree when
        // they are looked up.
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("评论详情");
        getData();
    }

    /**
     * Asks for page 1 with a page size of 1 and sends the tapped row's order id, unlike the list,
     * which sends an empty one. Only the first returned entry is read.
     */
    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app-host.example/api/xym/productcomment/xymProductComment");
        commonOkhttp.putParams("productId",getIntent().getStringExtra("id"));
        commonOkhttp.putParams("orderId", getIntent().getStringExtra("orderid"));
        commonOkhttp.putParams("pageNo", "1");
        commonOkhttp.putParams("pageSize", "1");
        commonOkhttp.putCallback(new MyGenericsCallback<DetailsCommentEntity>(this) {
            @Override
            public void onSuccess(DetailsCommentEntity response, int id) {
                super.onSuccess(response, id);
                // unbind in onDestroy nulls all the fields together, so testing one field is
                // enough to tell that the screen is gone.
                if (itemAllEvaluateTvMemberName == null) {
                    return;
                }
                GlideUtils.loadImageViewHead(AllEvaluateDetailsActivity.this, "https://www.app-host.example" + response.getData().get(0).getUserPhoto(), itemAllEvaluateCivHead);
                itemAllEvaluateTvMemberName.setText(response.getData().get(0).getNickName());
                itemAllEvaluateTvTime.setText(response.getData().get(0).getCreateDate());
                itemAllEvaluateTvEnvironment.setText(response.getData().get(0).getEnvironmentStar() + "");
                itemAllEvaluateTvMajor.setText(response.getData().get(0).getSpecialtyStar() + "");
                itemAllEvaluateTvService.setText(response.getData().get(0).getServiceStar() + "");
                itemAllEvaluateTvResult.setText(response.getData().get(0).getEffectStar() + "");
                itemAllEvaluateTvContent.setText(response.getData().get(0).getContent());
                List<String> ngv = new ArrayList<>();
                if (!TextUtils.isEmpty(response.getData().get(0).getPhoto())) {
                    String[] ngv2 = response.getData().get(0).getPhoto().split("\\|");
                    // Unlike the list, every non-empty photo is kept with no limit of three. For
                    // example, "a||b|c|d" gives a, b, c and d.
                    for (int i = 0; i < ngv2.length; i++) {
                        if (!"".equals(ngv2[i])) {
                            ngv.add(ngv2[i]);
                        }
                    }
                }
                if (ngv.size()==0){
                    itemAllEvaluateNgvImg.setVisibility(View.GONE);
                }else{
                    itemAllEvaluateNgvImg.setVisibility(View.VISIBLE);
                }
                itemAllEvaluateNgvImg.setAdapter(new CommonAdapter<String>(AllEvaluateDetailsActivity.this, ngv, R.layout.item_image) {

                    @Override
                    public void convert(CommonViewHolder viewHolder, String item, int position) {
                        ImageView item_image = (ImageView) viewHolder.getConvertView().findViewById(R.id.item_image);
                        GlideUtils.loadImageView(AllEvaluateDetailsActivity.this, "https://www.app-host.example" + item, item_image);
                        TextView item_tv_num = (TextView) viewHolder.getConvertView().findViewById(R.id.item_tv_num);
                        item_tv_num.setVisibility(View.GONE);
                    }
                });
                // Built from ngv in the same order as the grid's adapter, so grid position i
                // matches imageItems index i. It is final so the click listener can capture it.
                final ArrayList<ImageItem> imageItems = new ArrayList<>();
                for (String entity: ngv) {
                    ImageItem item = new ImageItem("https://www.app-host.example"+entity);
                    imageItems.add(item);
                }
                itemAllEvaluateNgvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Opens the preview on the full list, starting at the tapped photo's
                        // index.
                        PicMethodUtil.previewMulti(AllEvaluateDetailsActivity.this,imageItems ,position);
                    }
                });

            }
        });
        commonOkhttp.Execute();

    }

    /**
     * Unbinding nulls the view fields, so any response that arrives later returns early.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
