/*
 * Fills one task row with its icon, content and score, plus a state button. The button reads "已完成"
 * on a gray background when the task is complete, and otherwise "去完成" on the main color. Clicking
 * it reports the row position to the CallBack in both states, so setCallBack must be called first.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.TaskCenterEntity;

import java.util.List;

public class TaskCenterItemAdapter extends CommonAdapter<TaskCenterEntity.TaskCenterList> {
    private CallBack callBack;

    public TaskCenterItemAdapter(Context context, List<TaskCenterEntity.TaskCenterList> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, TaskCenterEntity.TaskCenterList item, final int position) {
        ImageView imgIcon = holder.getView(R.id.item_task_center_iv);
        TextView tvTitle = holder.getView(R.id.item_task_center_tv_title);
        TextView tvScore = holder.getView(R.id.item_task_center_tv_score);
        TextView tvState= holder.getView(R.id.item_task_center_tv_state);
        // getIcon must return a drawable resource id, since it is passed straight to
        // setImageResource.
        imgIcon.setImageResource(item.getIcon());
        tvTitle.setText(item.getContent());
        tvScore.setText(item.getScore());
        tvState.setText(item.isComplete() ? "已完成" : "去完成");
        tvState.setBackgroundResource(item.isComplete() ? R.drawable.bg_gray_round8 : R.drawable.bg_maincolor_round8);
        // The listener is attached in both states, so a click on a completed task is reported too.
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position within this group is known here; TaskCenterAdapter adds the
                // group index.
                callBack.onClickToComplete(position);
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onClickToComplete(int position);
    }
}
