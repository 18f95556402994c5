/*
 * Shows each WelfareEntity as a name chip whose look follows its checked flag. A checked entity
 * gets white text on a rounded main-colour background, and an unchecked one gets dark text on a
 * grey background. convert binds the row's view into this adapter's field before using it.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.WelfareEntity;

import java.util.List;

public class WelfareAdapter extends CommonAdapter<WelfareEntity> {
    @Bind(R.id.item_welfare_tv_name)
    TextView itemWelfareTvName;

    public WelfareAdapter(Context context, List<WelfareEntity> list, int type) {
        super(context, list, R.layout.item_welfare);
    }

    @Override
    public void convert(CommonViewHolder holder, WelfareEntity entity, int position) {
        // The field belongs to the adapter, so it is rebound here to point at this row's view
        // before it is written.
        ButterKnife.bind(this, holder.getConvertView());
        itemWelfareTvName.setText(entity.getName());
        // Both branches set the text colour and the background, so a view shown earlier in the
        // other state never keeps its old look.
        if (entity.isCheck()) {
            itemWelfareTvName.setTextColor(context.getResources().getColor(R.color.white));
            itemWelfareTvName.setBackgroundResource(R.drawable.bg_maincolor_rounded50);
        } else {
            itemWelfareTvName.setTextColor(context.getResources().getColor(R.color.c_333333));
            itemWelfareTvName.setBackgroundResource(R.drawable.bg_gray_round);
        }
    }
}
