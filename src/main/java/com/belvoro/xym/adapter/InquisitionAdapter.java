/*
 * Fills each row of a list of AskListEntity.AskListBean records into the item_inquisition layout,
 * choosing which parts to show from the record's ask status. For every row, convert first rebinds
 * the view fields to that row's view. Because of this, the fields are shared state that always
 * point at the row converted last. It then wires the optional callback and writes the texts.
 * setCallback has to be called before rows are converted for see-area taps to be reported.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.AskListEntity;

import java.util.List;

public class InquisitionAdapter extends CommonAdapter<AskListEntity.AskListBean> {
    public InquisitionAdapter(Context context, List<AskListEntity.AskListBean> data) {
        super(context, data, R.layout.item_inquisition);
    }

    @Bind(R.id.item_inquisition_tv_project)
    TextView tvProject;
    @Bind(R.id.item_inquisition_tv_time)
    TextView tvTime;
    @Bind(R.id.item_inquisition_tv_describe)
    TextView tvDescribe;
    @Bind(R.id.item_inquisition_tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.item_inquisition_tv_see)
    TextView tvSee;
    @Bind(R.id.item_inquisition_ll_see)
    LinearLayout llSee;
    @Bind(R.id.item_inquisition_tv_doctor_replay)
    TextView tvDoctorReplay;
    /**
     * Receives see-area taps with the row position; while it is null, convert attaches no click
     * listener.
     */
    private CallBack callback;

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    @Override
    public void convert(CommonViewHolder holder, final AskListEntity.AskListBean item, final int position) {
        // Must come before every field access below, because it repoints the shared fields at this
        // row's views.
        ButterKnife.bind(this, holder.getConvertView());
        if (callback != null) {
            llSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured as a final value, so a tap reports the index the row
                    // had when it was last converted.
                    callback.onSeeClick(view, position);
                }
            });
        }
        String askStatus = item.getAskStatus();
        String doctorName = item.getDoctorName();
        String cateGorys = item.getCateGorys();
        String createDate = item.getCreateDate();
        // A null or empty status is treated as "0", so such a record shows the pending state.
        if (TextUtils.isEmpty(askStatus)) {
            askStatus = "0";
        }
        // Status "0" and status "1" give the same result: the see area is hidden and the
        // description shows a fixed pending-reply message.
        if (TextUtils.equals(askStatus, "0")) {
            llSee.setVisibility(View.GONE);
            tvDescribe.setVisibility(View.VISIBLE);
            tvDescribe.setText("等待医生回复...");
        } else if (TextUtils.equals(askStatus, "1")) {
            llSee.setVisibility(View.GONE);
            tvDescribe.setVisibility(View.VISIBLE);
            tvDescribe.setText("等待医生回复...");
        } else if (TextUtils.equals(askStatus, "2")) {
            llSee.setVisibility(View.VISIBLE);
            if (item.getUser() != null) {
                tvDescribe.setText(item.getRefusedContent());
            }
            tvDescribe.setVisibility(View.GONE);
            tvDoctorReplay.setText("医师拒绝了您的问诊");
        } else if (TextUtils.equals(askStatus, "3")) {
            llSee.setVisibility(View.VISIBLE);
            tvDescribe.setVisibility(View.VISIBLE);
            if (item.getUser() != null) {
                tvDescribe.setText("尊敬的" + item.getUser().getNickName() + "，感谢您对我院的关注，我是本院的主治医生,本次问询由我为您回复。根据您的情况我们为您提供的建议如下：");
            }
            tvDoctorReplay.setText("医师回复了您的问诊");
        }
        // These three texts are written for every status, including values not matched by the
        // branches above.
        tvDoctorName.setText(doctorName);
        tvProject.setText(cateGorys);
        tvTime.setText(createDate);

    }

    /**
     * Implemented by the list's owner to react to taps on a row's see area, given the tapped view
     * and the row index.
     */
    public interface CallBack {
        void onSeeClick(View view, int position);
    }
}
