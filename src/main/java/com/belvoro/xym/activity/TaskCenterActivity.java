/*
 * Shows a points and task center: a header with the user's avatar, name, member level and points,
 * and a nested list of three task groups. On create, and again on every restart, it first asks the
 * server whether sharing is switched on, and only from that success path does it request the
 * user's task data. The task data clears and rebuilds mData, then refreshes the adapter. Tapping a
 * row goes through the adapter callback and launches the intent stored on that row, with share
 * rows gated by isHaveShare.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.adapter.TaskCenterAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.SyssetingEntity;
import com.belvoro.xym.entity.TaskCenterEntity;
import com.belvoro.xym.entity.UserTaskEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.view.NestingListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TaskCenterActivity extends BaseActivity {
    @Bind(R.id.task_center_tv_score)
    TextView TvScore;
    @Bind(R.id.my_civ_img)
    CircleImageView myCivImg;
    @Bind(R.id.my_tv_name)
    TextView myTvName;
    @Bind(R.id.my_tv_level)
    TextView myTvLevel;
    @Bind(R.id.task_center_lv)
    NestingListView taskCenterLv;
    @Bind(R.id.task_center_sv)
    ScrollView sv;

    /**
     * Starts false and is changed only when the setting response has at least one entry. Any value
     * other than "0" in the first entry's isOn turns it on.
     */
    private boolean isHaveShare = false;
    TaskCenterAdapter mAdapter;
    /**
     * Holds one entry per task group. It is handed to the adapter at construction and later
     * cleared and refilled in place, never replaced, before the adapter is notified.
     */
    ArrayList<TaskCenterEntity> mData;
    /**
     * Rebuilt on each task response. It is reused for the second daily task and for every
     * cumulative task, so all of them open the main screen at index 1.
     */
    Intent intentDiscovey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_task_center);
        ButterKnife.bind(this);
        initTitle();
        // initPlv must run before the first request so that mData and mAdapter exist when the task
        // response writes into them.
        initPlv();
        xymSystemSetting();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from a task screen refetches the setting and the tasks, so completion flags
        // and points reflect what the user just did.
        xymSystemSetting();
    }

    private void xymSystemSetting() {
        CommonOkhttp mCommon = new CommonOkhttp();
        mCommon.putUrl("https://www.app-host.example/api/xym/xymsyssetting/xymSystemSetting");
        mCommon.putParams("type", "1");
        mCommon.putCallback(new MyGenericsCallback<SyssetingEntity>(this) {
            @Override
            public void onSuccess(SyssetingEntity response, int id) {
                super.onSuccess(response, id);
                // An empty data list leaves isHaveShare at its previous value. Only the first
                // entry is consulted.
                if (response.getData().size() > 0) {
                    isHaveShare = response.getData().get(0).getIsOn().equals("0") ? false : true;   //0:不开启
                }
                // The task request is chained here, so the task list is only loaded after the
                // setting response has succeeded.
                okhttpUserTask();
            }
        });
        mCommon.Execute();
    }

    private void initTitle() {
        setIvBack();
        getIvBack().setImageResource(R.mipmap.nav_back_bai);
        setTvTitle("任务中心");
        getTvTitle().setTextColor(getResources().getColor(R.color.white));
        getRlTitle().setBackgroundResource(R.color.maincolor);
    }

    private void initPlv() {
        mData = new ArrayList<>();
        mAdapter = new TaskCenterAdapter(this, mData, R.layout.item_task_center);
        taskCenterLv.setAdapter(mAdapter);
        mAdapter.setCallBack(new TaskCenterAdapter.CallBack() {
            @Override
            public void onClickToComplete(int pPosition, int cPosition) {
                // pPosition selects the task group and cPosition the row within that group.
                TaskCenterEntity.TaskCenterList mItem = mData.get(pPosition).getList().get(cPosition);
                if (mItem.isComplete() || mItem.getIntent() == null)   //已完成或无跳转intent
                    return;

                // The match is on the row's text, so any row in any group whose server text
                // contains 分享 is blocked unless isHaveShare is true.
                if (mData.get(pPosition).getList().get(cPosition).getContent().contains("分享")) {   //分享邀请需开启
                    if (isHaveShare) {
                        startActivity(mData.get(pPosition).getList().get(cPosition).getIntent());
                    } else {
                        showMessage("邀请功能未开启！");
                    }
                } else {
                    startActivity(mData.get(pPosition).getList().get(cPosition).getIntent());
                }
            }
        });
        sv.smoothScrollTo(0, 0);
    }

    private void okhttpUserTask() {
        CommonOkhttp mCommon = new CommonOkhttp();
        mCommon.putUrl("https://www.app-host.example/api/xym/xymsyssetting/xymSystemSetting/authc/userTask");
        mCommon.putCallback(new MyGenericsCallback<UserTaskEntity>(this) {
            @Override
            public void onSuccess(UserTaskEntity response, int id) {
                super.onSuccess(response, id);
                // Clearing first keeps repeated responses, one per restart, from appending
                // duplicate groups.
                mData.clear();
                setDataInView(response);
                setUserInfo(response.getUser());
            }
        });
        mCommon.Execute();
    }

    private void setDataInView(UserTaskEntity data) {
        ArrayList<TaskCenterEntity.TaskCenterList> mList1 = new ArrayList<>();
        Intent intentTopic = new Intent(this, PostActivity.class);
        intentDiscovey = new Intent(this, MainActivity.class).putExtra("index", 1);
        Intent intentSign = new Intent(this, SignInActivity.class);
        Intent intentInvite = new Intent(this, InviteFriendsActivity.class);

        // The icon, flag and intent arrays are matched to the server's dayTask list by position:
        // post, comment, sign-in, invite. The loop therefore expects at most four entries, in that
        // order.
        Integer[] icon = {R.mipmap.fabutiezi, R.mipmap.dabupinlun, R.mipmap.meiriqiandao, R.mipmap.erweima};
        // Each flag counts as complete unless it equals "0".
        String[] isComplete = {data.getFbtz(), data.getFbql(), data.getMrqd(), data.getEwmfx()};
        Intent[] intent = {intentTopic, intentDiscovey, intentSign, intentInvite};
        for (int i = 0; i < data.getDayTask().size(); i++) {
            TaskCenterEntity.TaskCenterList task = new TaskCenterEntity.TaskCenterList();
            task.setIcon(icon[i]);
            task.setContent(data.getDayTask().get(i).getValText());
            // For example, a valInt of 5 gives the score text "+5积分".
            task.setScore("+" + data.getDayTask().get(i).getValInt() + "积分");
            task.setComplete(!isComplete[i].equals("0"));
            task.setIntent(intent[i]);
            mList1.add(task);
        }
        // The group header shows dayTaskNum converted to a string.
        mData.add(new TaskCenterEntity("每日任务", data.getDayTaskNum() + "", mList1));

        ArrayList<TaskCenterEntity.TaskCenterList> mList2 = new ArrayList<>();
        Intent intentPerson = new Intent(this, PersonInfoActivity.class);

        // The new-user group supports a single row, whose completion comes from the user's
        // isImprove flag and which opens the personal info screen.
        Integer[] icon2 = {R.mipmap.gerenxinxi,};
        String[] isComplete2 = {data.getUser().getIsImprove(),};
        Intent[] intent2 = {intentPerson};
        for (int i = 0; i < data.getNewTask().size(); i++) {
            TaskCenterEntity.TaskCenterList task = new TaskCenterEntity.TaskCenterList();
            task.setIcon(icon2[i]);
            task.setContent(data.getNewTask().get(i).getValText());
            task.setScore("+" + data.getNewTask().get(i).getValInt() + "积分");
            task.setComplete(!isComplete2[i].equals("0"));
            task.setIntent(intent2[i]);
            mList2.add(task);
        }
        mData.add(new TaskCenterEntity("新手任务", data.getNewTaskNum() + "", mList2));

        ArrayList<TaskCenterEntity.TaskCenterList> mList3 = new ArrayList<>();
        Integer[] icon3 = {R.mipmap.fabutiezi, R.mipmap.dabupinlun, R.mipmap.leijidianzan};
        // These are the user's current counts, shown next to each cumulative task's target.
        Integer[] nums3 = {data.getLjftNum(), data.getLjplNum(), data.getLjdzNum()};
        String[] isComplete3 = {data.getLjft(), data.getLjpl(), data.getLjdz()};
        for (int i = 0; i < data.getNumTask().size(); i++) {
            TaskCenterEntity.TaskCenterList task = new TaskCenterEntity.TaskCenterList();
            task.setIcon(icon3[i]);
            // For example, valText "X", ljftNum 3 and valStr "10" produce "X(3/10)".
            task.setContent(data.getNumTask().get(i).getValText() + "(" + nums3[i] + "/" + data.getNumTask().get(i).getValStr() + ")");
            task.setScore("+" + data.getNumTask().get(i).getValInt() + "积分");
            task.setComplete(!isComplete3[i].equals("0"));
            task.setIntent(intentDiscovey);
            mList3.add(task);
        }
        mData.add(new TaskCenterEntity("累计任务", data.getNumTaskNum() + "", mList3));

        // A single notification is sent once all three groups have been added.
        mAdapter.notifyDataSetChanged();
    }

    private void setUserInfo(UserTaskEntity.UserBean user) {
        // The photo value is appended to the host, so it is expected to be a server-relative path.
        GlideUtils.loadImageView(this, "https://www.app-host.example" + user.getPhoto(), myCivImg);
        myTvName.setText(user.getNickName());

        // An empty or "0" isDistribut shows the plain-member label. Any other value shows the
        // server-supplied level label.
        if (TextUtils.isEmpty(user.getIsDistribut()) || user.getIsDistribut().equals("0"))
            myTvLevel.setText("普通会员");
        else
            myTvLevel.setText(user.getMemberLevelLabel());
        TvScore.setText("我的积分：" + user.getIntegral());
    }

}
