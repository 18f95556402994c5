/*
 * Shows one first-level category per row, with a label and an icon taken from a
 * ShopEntity.FirstListBean. CommonAdapter inflates item_project_classify and calls convert for
 * each item. convert first binds the adapter's own icon and text fields to that row, then fills
 * them.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.ShopEntity;

import java.util.List;

public class ProjectClassifyAdapter extends CommonAdapter<ShopEntity.FirstListBean> {
    @Bind(R.id.item_project_classify_iv)
    ImageView itemProjectClassifyIv;
    @Bind(R.id.item_project_classify_tv)
    TextView itemProjectClassifyTv;
    private int selectItem;

    public ProjectClassifyAdapter(Context context, List<ShopEntity.FirstListBean> dataList, int selectItem) {
        super(context, dataList, R.layout.item_project_classify);
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public void convert(CommonViewHolder holder, ShopEntity.FirstListBean data, int position) {
        ButterKnife.bind(this, holder.getConvertView());

        if (!TextUtils.isEmpty(data.getFirstLabel())) {
            itemProjectClassifyTv.setText(data.getFirstLabel());
        } else {
            // Writing an empty string means a null or empty label clears any text left from an
            // earlier item.
            itemProjectClassifyTv.setText("");
        }

        // The icon is loaded only when it is non-null, with the placeholder shown while it loads
        // and on error. When the icon is null, there is no else branch, so the image view is left
        // as it was.
        if (data.getIcon() != null && !TextUtils.isEmpty(data.getIcon() + "")) {
            Glide.with(context).load("https://www.shop.example" + data.getIcon()).apply(new RequestOptions().placeholder(R.mipmap.img_120_120).error(R.mipmap.img_120_120)).into(itemProjectClassifyIv);
        }
    }
}
