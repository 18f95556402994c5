/*
 * Shows the user's team as three level tabs, each page a MyTeamFragment built for level "1", "2"
 * or "3", with a shared header. The header holds two count labels and a search box. Tapping search
 * posts the typed text as a SearchEvent on EventBus. On destroy, the stored "teamsearch"
 * preference is overwritten.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.FragmentPagerAdapter;
import com.belvoro.xym.entity.SearchEvent;
import com.belvoro.xym.fragment.MyTeamFragment;
import com.belvoro.xym.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：我的团队
 */
public class MyTeamActivity extends BaseActivity {
    @Bind(R.id.my_team_tv_used)
    TextView myTeamTvUsed;
    @Bind(R.id.my_team_tv_not_use)
    TextView myTeamTvNotUse;
    @Bind(R.id.my_team_tab)
    XTabLayout tab;
    @Bind(R.id.my_team_vp)
    ViewPager vp;
    @Bind(R.id.my_team_et)
    EditText myTeamEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_my_team);
        ButterKnife.bind(this);
        initTitle();
        initTab();
    }

    private void initTitle() {
        setIvBack();
        getIvBack().setImageResource(R.mipmap.nav_back_bai);
        setTvTitle("我的团队");
        getTvTitle().setTextColor(getResources().getColor(R.color.white));
        getRlTitle().setBackgroundResource(R.color.maincolor);
    }

    /**
     * Public entry point that writes the two given strings into the header count labels; it needs
     * ButterKnife.bind to have run.
     */
    public void setData(String used, String notUse) {
        myTeamTvUsed.setText(used);
        myTeamTvNotUse.setText(notUse);
    }

    private void initTab() {
        List<String> titleList = new ArrayList<>();
        titleList.add("一级");
        titleList.add("二级");
        titleList.add("三级");
        String[] levels = {"1", "2", "3"};

        List<Fragment> list = new ArrayList<>();
        // The loop is bounded by titleList, so levels must have at least as many entries as there
        // are titles; the i-th title pairs with the i-th level.
        for (int i = 0; i < titleList.size(); i++) {
            list.add(MyTeamFragment.newInstance(levels[i]));
        }
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), list, titleList);
        vp.setAdapter(adapter);
        tab.setTabMode(XTabLayout.MODE_FIXED);
        tab.setupWithViewPager(vp);
    }

    @OnClick(R.id.my_team_tv_search)
    public void onViewClicked() {
        // Posts the current text of the search box, even an empty one, on EventBus and does not
        // read it back or filter anything itself.
        EventBus.getDefault().post(new SearchEvent(myTeamEt.getText().toString()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whatever was searched during the visit.
        SPUtils.savePreference(this, "teamsearch", "");
    }
}
