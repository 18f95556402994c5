/*
 * Fills each row of a coupon-claiming list from a DateBean. convert rebinds the adapter's text
 * fields to the row, copies the amount, use condition, name and time text when present, and styles
 * the claim button by the isGet flag. Only when the flag is not "0" does the button get a
 * listener, which passes the row position to the CallBack set through setCallBack.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.GetCouponEntity;

import java.util.List;

/**
 * 领取优惠券
 */
public class GetCouponAdapter extends CommonAdapter<GetCouponEntity.DateBean> {


    public GetCouponAdapter(Context context, List<GetCouponEntity.DateBean> datas, int selectPosition) {
        super(context, datas, R.layout.item_voucher);
    }

    @Bind(R.id.item_voucher_tv_jian)
    TextView tvJian; //减
    @Bind(R.id.item_voucher_tv_man)
    TextView tvMan; //使用条件
    @Bind(R.id.item_voucher_tv_name)
    TextView tvName; //优惠券名称
    @Bind(R.id.item_voucher_tv_begintime)
    TextView tvBegintime;  //开始时间
    @Bind(R.id.item_voucher_tv_endtime)
    TextView tvEndtime;  //结束时间
    @Bind(R.id.item_voucher_tv_receive)
    TextView tvReceive;  //是否领取过
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void convert(CommonViewHolder holder, GetCouponEntity.DateBean item, final int position) {
        // The fields are shared by the whole adapter, so every field below refers to this row only
        // after this rebinding.
        ButterKnife.bind(this, holder.getConvertView());

        if (!TextUtils.isEmpty(item.getPrice())) {
            tvJian.setText(item.getPrice());
        }
        if (!TextUtils.isEmpty(item.getUseCondition())) {
            tvMan.setText(item.getUseCondition());
        }
        if (!TextUtils.isEmpty(item.getName())) {
            tvName.setText(item.getName());
        }
        if (!TextUtils.isEmpty(item.getTimeStr())) {
            tvBegintime.setText(item.getTimeStr());
        }
        // isGet "0" greys the button and removes any listener a recycled row carried; any other
        // value, such as "1", makes the button active.
        if (item.getIsGet().equals("0")) {  //不可领取
            tvReceive.setBackgroundResource(R.drawable.bg_gray_rounded50);
            tvReceive.setOnClickListener(null);
        } else {  //可领取
            tvReceive.setBackgroundResource(R.drawable.bg_maincolor_rounded50);
            tvReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the final parameter captured at convert time, so the callback
                    // gets this row's index.
                    callBack.clickGetCoupon(position);
                }
            });
        }

    }

    public interface CallBack {
        public void clickGetCoupon(int position);
    }
}
