/*
 * Row adapter for a list of strings. On top of the base binding, convert looks up the image, name,
 * present and original views in each row holder by id.
 */
package com.belvoro.xym.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.RyBaseAdapter;
import com.belvoro.xym.commom.RyBaseHolder;

import java.util.List;

public class SpecialFieldAdapter extends RyBaseAdapter<String> {

    public SpecialFieldAdapter(int layout, List<String> dataList) {
        super(layout, dataList);
    }

    @Override
    protected void convert(RyBaseHolder holder, String item, int position) {
        // The base class binding runs before this row's own view lookups.
        super.convert(holder, item, position);
        ImageView imgIv = (ImageView) holder.getView(R.id.item_special_field_iv_img);
        TextView nameTv = (TextView) holder.getView(R.id.item_special_field_tv_name);
        TextView presentTv = (TextView) holder.getView(R.id.item_special_field_tv_present);
        TextView originalTv = (TextView) holder.getView(R.id.item_special_field_tv_original);
    }
}
