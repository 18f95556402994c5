/*
 * Shows a list of addresses, one row per entry, and forwards taps on a row's default, edit and
 * delete controls to one OnItemClickListener along with the row position. Each convert call
 * rebinds the adapter's own view fields to the current row with ButterKnife, so all rows share
 * those fields and they are valid only for the row just bound. The listener has to be set before
 * rows are drawn, because rows converted while it is null get no click handlers.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.AddressListEntity;

import java.util.List;

/**
 * 地址管理适配器
 */
public class AddressAdapter extends CommonAdapter<AddressListEntity.DataBean> {
    @Bind(R.id.item_address_tv_name)
    TextView tvName;
    @Bind(R.id.item_address_tv_phone)
    TextView tvPhone;
    @Bind(R.id.item_address_tv_site)
    TextView tvSite;
    @Bind(R.id.item_address_iv_default)
    ImageView ivDefault;
    @Bind(R.id.item_address_ll_default)
    LinearLayout llDefault;
    @Bind(R.id.item_address_tv_delete)
    TextView tvDelete;
    @Bind(R.id.item_address_tv_edit)
    TextView tvEdit;

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The CommonAdapter base inflates each row from the address item layout.
     */
    public AddressAdapter(Context context, List<AddressListEntity.DataBean> datas) {
        super(context, datas, R.layout.item_address_manage);
    }

    private OnItemClickListener mOnItemClickListener;


    @Override
    public void convert(CommonViewHolder holder, final AddressListEntity.DataBean t, final int position) {
        // This must run first, because it points the fields below at this row's views.
        ButterKnife.bind(this, holder.getConvertView());
        tvName.setText(t.getUserName());
        tvPhone.setText(t.getUserPhone());
        // The region and the detailed address are joined with no separator between them.
        tvSite.setText(t.getRegion() + t.getInAddress());
        // Only the value "1" shows the selected image; null, empty or any other value shows the
        // unselected one.
        if (!TextUtils.isEmpty(t.getIsDefault())
                && t.getIsDefault().equals("1")) {
            ivDefault.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_button_selected));
        } else {
            ivDefault.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_button_unselected));
        }

        if (mOnItemClickListener != null) {
            // A local copy, so the handler keeps this row's image even after the field is rebound
            // to a later row.
            final ImageView rowDefault = ivDefault;
            llDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows that are not yet default (empty or "0") report the tap, so tapping
                    // the current default does nothing.
                    if (TextUtils.isEmpty(t.getIsDefault()) ||
                            t.getIsDefault().equals("0")) {
                        mOnItemClickListener.onSetDefaultClick(rowDefault, position);
                    }
                }
            });
        }

        if (mOnItemClickListener != null) {
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onEditClick(v, position);
                }
            });
        }

        if (mOnItemClickListener != null) {
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onDeleteClick(v, position);
                }
            });
        }
    }

    /**
     * Implementations get the tapped view and the row's position in the adapter's data list.
     */
    public interface OnItemClickListener {
        void onSetDefaultClick(View view, int position);

        void onEditClick(View view, int position);

        void onDeleteClick(View view, int position);
    }
}
