package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.AllUnReadEvent;
import com.belvoro.xym.entity.PersonalCenterEntity;
import com.belvoro.xym.entity.UnReadEvent;
import com.belvoro.xym.fragment.FindFragment;
import com.belvoro.xym.fragment.HomeFragment;
import com.belvoro.xym.fragment.MyFragment;
import com.belvoro.xym.fragment.ShopFragment;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.IsLoginUtil;
import com.belvoro.xym.utils.SPUtils;
import com.hyphenate.chat.EMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher: four tabs (0 home, 1 find, 2 shop, 3 my; extra "index" picks one) and the unread
 * badge on the "my" tab.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private final Fragment[] fragments = {new HomeFragment(), new FindFragment(), new ShopFragment(), new MyFragment()};
    private TextView[] tabs;
    private TextView tvBadge;
    private int current = -1;
    /** Unread chat messages and unread server messages, shown together on the badge. */
    private int chatUnread;
    private int serverUnread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.main_tv_home), findViewById(R.id.main_tv_find),
                findViewById(R.id.main_tv_shop), findViewById(R.id.main_tv_my)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        tvBadge = findViewById(R.id.main_tv_badge);
        EventBus.getDefault().register(this);
        selectTab(getIntent().getIntExtra("index", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTab(intent.getIntExtra("index", current));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i);
            }
        }
    }

    public void selectTab(int index) {
        // the "my" tab needs a login
        if (index == current || (index == 3 && !IsLoginUtil.isLogin(this))) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.main_fl_content, fragments[i]);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
            tabs[i].setSelected(i == index);
        }
        transaction.commitAllowingStateLoss();
        current = index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnRead(UnReadEvent event) {
        chatUnread = EMClient.getInstance().chatManager() == null ? 0 : EMClient.getInstance().chatManager().getUnreadMsgsCount();
        showBadge();
    }

    /**
     * Counts the chat's unread messages and asks the server for its unread comments, likes, rewards
     * and notices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllUnRead(AllUnReadEvent event) {
        onUnRead(null);
        if (!SPUtils.getPreference(this, "isLogin").equals("1")) {
            serverUnread = 0;
            showBadge();
            return;
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/user/xymApiUser/personalCenter");
        okhttp.putCallback(new MyGenericsCallback<PersonalCenterEntity>(null, false) {
            @Override
            public void onSuccess(PersonalCenterEntity entity, int id) {
                PersonalCenterEntity.PersonalBean personal = entity.getPersonal();
                serverUnread = count(personal.getComment()) + count(personal.getZan())
                        + count(personal.getReward()) + count(personal.getMessage());
                showBadge();
            }
        });
        okhttp.Execute();
    }

    private static int count(String num) {
        try {
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showBadge() {
        int total = chatUnread + serverUnread;
        tvBadge.setText(String.valueOf(total));
        tvBadge.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
    }
}
