/*
 * Shows the reviews of one order read-only. The order id comes from the intent extra "id", a
 * request fetches the comments for it, and the response fills a list whose picture taps open a
 * multi-image preview. onCreate sets up the image picker before any preview can run and hides the
 * layout's publish view, and the adapter is created only once the response arrives.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.imagepicker.bean.ImageItem;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.EvaluateSeeAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.EvaluateSeeEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.PicMethodUtil;
import com.belvoro.xym.view.NestingListView;

import java.util.ArrayList;
import java.util.List;

/*
 * 评价查看
 * */
public class EvaluateSeeActivity extends BaseActivity {


    @Bind(R.id.evaluate_nlv)
    NestingListView evaluateNlv;
    @Bind(R.id.evaluate_tv_publish)
    TextView evaluateTvPublish;
    private String id;
    private EvaluateSeeAdapter adapter;
    private int clickPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        PicMethodUtil.initImagePicker(true);
        evaluateTvPublish.setVisibility(View.GONE);
        // getStringExtra returns null when the extra is absent, and that value goes to the orderId
        // parameter unchanged.
        id = getIntent().getStringExtra("id");
        initTitle();
        okhttpComment();
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("评价");
    }

    private void okhttpComment() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://app.example/api/xym/productcomment/xymProductComment");
        okhttp.putParams("orderId", id);
        okhttp.putCallback(new MyGenericsCallback<EvaluateSeeEntity>(this) {
            @Override
            public void onSuccess(EvaluateSeeEntity response, int id) {
                super.onSuccess(response, id);
                // Inside this callback the int parameter id shadows the activity's id field.
                setNlv(response.getData());
            }
        });
        okhttp.Execute();
    }

    private void setNlv(final List<EvaluateSeeEntity.DataBean> data) {
        adapter = new EvaluateSeeAdapter(this, data);
        evaluateNlv.setAdapter(adapter);
        adapter.setCallBack(new EvaluateSeeAdapter.CallBack() {
            @Override
            public void onClickItemGvPic(int item, int i) {
                // item picks the review row and i the tapped picture within it; data is the list
                // captured when the adapter was built.
                String photo = data.get(item).getPhoto();
                ArrayList<ImageItem> imageItems = new ArrayList<>();
                // Only a photo string containing at least one "|" opens a preview, so a single
                // path with no separator shows nothing. For "|/a.jpg|/b.jpg" the split gives "",
                // "/a.jpg" and "/b.jpg"; the empty piece is skipped, and two host-prefixed items
                // are previewed starting at index i.
                if (!TextUtils.isEmpty(photo) && photo.contains("|")) {
                    for (String str : photo.split("\\|")) {
                        if (!"".equals(str))
                            imageItems.add(new ImageItem("https://app.example" + str));
                    }
                    PicMethodUtil.previewMulti(EvaluateSeeActivity.this, imageItems, i);
                }
            }
        });
    }

}
