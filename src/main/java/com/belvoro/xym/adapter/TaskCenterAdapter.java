/*
 * Fills each task-center group row with its title, a total-points line and a nested list of its
 * tasks. Each nested list gets its own TaskCenterItemAdapter, and a click inside it is forwarded
 * to this adapter's CallBack together with the group index. setCallBack must be called before the
 * user can click a task.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.TaskCenterEntity;
import com.belvoro.xym.utils.LogUtils;
import com.belvoro.xym.view.NestingListView;

import java.util.List;

/**
 * @Description: 任务中心的适配器
 */
public class TaskCenterAdapter extends CommonAdapter<TaskCenterEntity> {

    private CallBack callBack;

    public TaskCenterAdapter(Context context, List<TaskCenterEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, TaskCenterEntity item, final int i) {
        TextView tvTitle = holder.getView(R.id.item_task_center_tv_title);
        TextView tvAll = holder.getView(R.id.item_task_center_tv_all);
        NestingListView nlv = holder.getView(R.id.item_task_center_nlv);
        tvTitle.setText(item.getTitle());
        tvAll.setText("完成全部可得" + item.getTotalScore() + "积分");
        // A new nested adapter is built each time the row is filled, holding only this group's
        // tasks.
        TaskCenterItemAdapter adapter = new TaskCenterItemAdapter(context, item.getList(), R.layout.item_task_center_nlv);
        adapter.setCallBack(new TaskCenterItemAdapter.CallBack() {
            @Override
            public void onClickToComplete(int position) {
                LogUtils.logI("@@position","i--"+i+"position--"+position);
                // Pairs the group index i with the task position, for example (1, 2) for the third
                // task of the second group; callBack is used without a null check.
                callBack.onClickToComplete(i, position);
            }
        });
        nlv.setAdapter(adapter);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onClickToComplete(int ic, int position);
    }
}
