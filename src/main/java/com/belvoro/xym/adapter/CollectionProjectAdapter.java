/*
 * Fills each row of the collected-projects list from a CollectionProjectEntity.DataBean: name,
 * cropped photo, a price label and amount chosen from the type and buyType codes, and a cancel
 * button. Each convert call rebinds the adapter's view fields to the current row, so those fields
 * point at the last row drawn and are only meaningful inside convert. Cancel taps go, with the row
 * position, to the CallBack set through setCallBack.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.CollectionProjectEntity;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.view.RoundRectImageView;

import java.util.List;

/**
 * 收藏项目
 */
public class CollectionProjectAdapter extends CommonAdapter<CollectionProjectEntity.DataBean> {

    @Bind(R.id.item_collection_project_iv_img)
    RoundRectImageView itemCollectionProjectIvImg;
    @Bind(R.id.item_collection_project_tv_name)
    TextView itemCollectionProjectTvName;
    @Bind(R.id.item_collection_project_tv)
    TextView itemCollectionProjectTv;
    @Bind(R.id.item_collection_project_tv_money)
    TextView itemCollectionProjectTvMoney;
    @Bind(R.id.item_collection_project_tv_cancel)
    TextView itemCollectionProjectTvCancel;
    /**
     * Optional; while it is null, convert attaches no listener to the cancel view.
     */
    private CallBack callBack;

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CollectionProjectAdapter(Context context, List<CollectionProjectEntity.DataBean> datas) {
        super(context, datas, R.layout.item_collection_project);
    }

    @Override
    public void convert(CommonViewHolder holder, CollectionProjectEntity.DataBean dataBean, final int position) {

        ButterKnife.bind(this, holder.getConvertView());

        String name = dataBean.getName();
        String photo = dataBean.getPhoto();
        String buyType = dataBean.getBuyType();
        String advanceCharge = dataBean.getAdvanceCharge();
        String oldPrice = dataBean.getOldPrice();

        itemCollectionProjectTvName.setText(name);
        itemCollectionProjectIvImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The photo value is appended directly to a fixed host prefix, so it must be a
        // server-relative path.
        GlideUtils.loadImageView(context, "https://www.media.example" + photo, itemCollectionProjectIvImg);

        // A missing type counts as 0, the full-price case.
        String type = dataBean.getType();
        if (TextUtils.isEmpty(type)) {
            type = "0";
        }

        // Full price: the label is hidden and only the amount shows, e.g. oldPrice 199 shows ￥199.
        if (TextUtils.equals(type, "0")) {//全款
            itemCollectionProjectTv.setVisibility(View.GONE);
            itemCollectionProjectTv.setText("全款:");
            itemCollectionProjectTvMoney.setText("￥" + oldPrice);

        } else if (TextUtils.equals(type, "1")) {//预约金
            itemCollectionProjectTv.setVisibility(View.VISIBLE);

            // For type 1 an empty buyType counts as 0; e.g. type 1 with empty buyType and empty
            // advanceCharge shows the label 预约金: with ￥0.00.
            if (TextUtils.isEmpty(buyType)) {//预约方式
                buyType = "0";
            }
            if (TextUtils.equals(buyType, "0")) {//是有定金
                itemCollectionProjectTv.setText("预约金:");
                if (TextUtils.isEmpty(advanceCharge)) {
                    advanceCharge = "0.00";
                }
                itemCollectionProjectTvMoney.setText("￥" + advanceCharge);

            } else if (TextUtils.equals(buyType, "1")) {//是全款
                itemCollectionProjectTv.setText("全款:");
                itemCollectionProjectTvMoney.setText("￥" + oldPrice);

            }
        }

        // The listener captures the position passed to this convert call, and that value is what
        // the callback receives.
        if (callBack != null) {

            itemCollectionProjectTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onCancelClick(v, position);
                }
            });
        }

    }

    /**
     * Receives the tapped cancel view and the row position.
     */
    public interface CallBack {

        void onCancelClick(View view, int position);
    }


}
