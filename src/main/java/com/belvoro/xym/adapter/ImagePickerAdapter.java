/*
 * Feeds a grid of picked images. An item with a null or empty path is drawn as an add-image tile
 * with its delete icon hidden, and every other item is loaded from its path with Glide and shows a
 * delete icon. Taps on a delete icon pass the item's position to the DelListener given to
 * setOnclickListener. The list is only read here.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.bean.ImageItem;
import com.belvoro.xym.R;

import java.util.List;

public class ImagePickerAdapter extends BaseAdapter {
    private int resid;
    private Context mContext;
    private List<ImageItem> list;
    public ImagePickerAdapter(List<ImageItem> list, Context mContext, int resid){
        this.list=list;
        this.mContext = mContext;
        this.resid = resid;
    }
    /**
     * setOnclickListener must be called before any delete icon is tapped, because the click
     * handler calls this listener without a null check.
     */
    private DelListener delListener;
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so nothing from a
        // previous item can carry over.
        View view = LayoutInflater.from(mContext).inflate(resid, null);
        ImageView img = (ImageView) view.findViewById(R.id.iv_img);
        ImageView myimgdel = (ImageView)view.findViewById(R.id.iv_del);
        if(list.get(position).path == null||"".equals(list.get(position).path)){
            img.setImageResource(R.mipmap.fab_add_img);
            myimgdel.setVisibility(View.GONE);
        }else {
            myimgdel.setVisibility(View.VISIBLE);
            // Glide shows the default image while loading and img_218_218 if loading fails, and
            // DiskCacheStrategy.ALL keeps both the source and the transformed result in the disk
            // cache.
            Glide.with(mContext).load(list.get(position).path).apply(new RequestOptions()
                    .error(R.mipmap.img_218_218)
                    .placeholder(R.mipmap.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(img);
        }
        // The listener is attached even on the add tile, where the icon is hidden and so cannot be
        // tapped.
        myimgdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              delListener.onClickListener(position);
            }
        });
        return view;
    }
    public interface DelListener{
        public void onClickListener(int position);
    }
    public void setOnclickListener(DelListener delListener){
        this.delListener=delListener;
    }
}
