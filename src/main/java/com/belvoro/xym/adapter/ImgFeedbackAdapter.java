/*
 * Feeds a grid of feedback images. An item with a null or empty path is drawn as an add-image tile
 * with its delete area hidden, and any other item is loaded from its path through
 * GlideUtils.loadImageView. Taps on the delete area report the item's position to the DelListener
 * given to setOnclickListener. The list is only read here.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lzy.imagepicker.bean.ImageItem;
import com.belvoro.xym.R;
import com.belvoro.xym.utils.GlideUtils;

import java.util.List;

public class ImgFeedbackAdapter extends BaseAdapter {
    private int maxImgCount;
    private int resid;
    private Context mContext;
    private List<ImageItem> list;
    public ImgFeedbackAdapter(List<ImageItem> list, Context mContext, int resid, int maxImgCount){
        this.list=list;
        this.mContext = mContext;
        this.resid = resid;
        this.maxImgCount = maxImgCount;
    }
    /**
     * Must be set through setOnclickListener before any delete area is tapped, because the click
     * handler calls it without a null check.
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
        // A new view is inflated on every call, ignoring convertView, so no state from another
        // position is reused.
        View view = LayoutInflater.from(mContext).inflate(resid, null);
        ImageView img = (ImageView) view.findViewById(R.id.iv_img);
        RelativeLayout rl_del = (RelativeLayout)view.findViewById(R.id.rl_del);
        if(list.get(position).path == null||"".equals(list.get(position).path)){
            img.setImageResource(R.mipmap.icon_add_img);
            rl_del.setVisibility(View.GONE);
        }else {
            GlideUtils.loadImageView(mContext,list.get(position).path,img);
            rl_del.setVisibility(View.VISIBLE);
        }
        // This looks up the same rl_del view held above; the listener reports this row's position,
        // so the caller can remove the right entry.
        view.findViewById(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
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
