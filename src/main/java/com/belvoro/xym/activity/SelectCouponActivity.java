/*
 * Shows the coupons passed in through the starting intent and returns the picked coupon as the
 * activity result. initView reads the "couponList" and "position" extras, then hands the list to a
 * row adapter on a pull-to-refresh list set to manual refresh only. A row click puts that coupon's
 * id, condition and price, along with the incoming position, into a result intent with code 105
 * and closes the screen. The adapter clears and refills four text views per row, leaving any view
 * blank if its value is empty.
 */
package com.belvoro.xym.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.FirmOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponActivity extends BaseActivity {

    @Bind(R.id.select_coupon_prlv)
    PullToRefreshListView selectCouponPrlv;

    private List<FirmOrderEntity.ProductBean.UserCouponBean> couponList = new ArrayList<>();
    private SelectCouponAdapter mAdpter;

    /**
     * Read from the "position" extra, defaulting to 0, and sent back unchanged in the result's
     * "position" extra.
     */
    private int position = 0; //点击的位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_select_coupon);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setIvBack();
        setTvTitle("选择优惠券");
        couponList.clear();
        // The list made at the field declaration is replaced here by the deserialized extra, so
        // the adapter and the click handler both use the list the intent carried.
        couponList = (List<FirmOrderEntity.ProductBean.UserCouponBean>) getIntent().getSerializableExtra("couponList");
        position = getIntent().getIntExtra("position", 0);
        selectCouponPrlv.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        mAdpter = new SelectCouponAdapter(this, couponList, R.layout.item_select_coupon);
        selectCouponPrlv.setAdapter(mAdpter);

        selectCouponPrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The list view's click positions run one ahead of couponList indexes, so clicked
                // position 1 reads couponList index 0.
                intent.putExtra("couponId", couponList.get(position - 1).getID());
                intent.putExtra("condition", couponList.get(position - 1).getUseCondition());
                intent.putExtra("price", couponList.get(position - 1).getPrice());
                // The qualified name picks the activity's field, since the click parameter named
                // position hides it here.
                intent.putExtra("position", SelectCouponActivity.this.position);
                // The caller receives code 105 with these extras once the screen has finished.
                setResult(105, intent);
                finishActivity();
            }
        });
    }

    class SelectCouponAdapter extends CommonAdapter<FirmOrderEntity.ProductBean.UserCouponBean> {
        @Bind(R.id.item_select_coupon_tv_condition)
        TextView itemSelectCouponTvCondition;
        @Bind(R.id.item_select_coupon_tv_name)
        TextView itemSelectCouponTvName;
        @Bind(R.id.item_select_coupon_tv_validity)
        TextView itemSelectCouponTvValidity;
        @Bind(R.id.item_select_coupon_tv_price)
        TextView itemSelectCouponTvPrice;

        public SelectCouponAdapter(Context context, List<FirmOrderEntity.ProductBean.UserCouponBean> data, int layoutId) {
            // The layout handed to the base adapter is fixed to item_select_coupon, whatever
            // layoutId holds.
            super(context, data, R.layout.item_select_coupon);
        }

        @Override
        public void convert(CommonViewHolder holder, FirmOrderEntity.ProductBean.UserCouponBean entity, int position) {
            // The four fields belong to the adapter, not the row, so they are rebound to this
            // row's views on every call before being written.
            ButterKnife.bind(this, holder.getConvertView());
            // All four views are reset first, so a reused row view never keeps text from an
            // earlier coupon when a value is empty.
            itemSelectCouponTvCondition.setText("");
            itemSelectCouponTvName.setText("");
            itemSelectCouponTvValidity.setText("");
            itemSelectCouponTvPrice.setText("");
            if (!TextUtils.isEmpty(entity.getUseCondition())) {
                // A condition of "100" shows as 预付满100元可用. When a value is empty, its TextView
                // is left blank.
                itemSelectCouponTvCondition.setText("预付满" + entity.getUseCondition() + "元可用");
            }
            if (!TextUtils.isEmpty(entity.getName())) {
                itemSelectCouponTvName.setText(entity.getName());
            }
            if (!TextUtils.isEmpty(entity.getTimeStr())) {
                itemSelectCouponTvValidity.setText(entity.getTimeStr());
            }
            if (!TextUtils.isEmpty(entity.getPrice())) {
                itemSelectCouponTvPrice.setText(entity.getPrice());
            }
        }
    }
}
