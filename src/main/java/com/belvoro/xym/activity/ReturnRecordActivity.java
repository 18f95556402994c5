/*
 * Shows refund records in two tabs, one ReturnRecordFragment per status code, inside a ViewPager
 * tied to an XTabLayout. onCreate first builds the pages in initTab and only then opens the page
 * given by the "flag" intent extra.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.FragmentPagerAdapter;
import com.belvoro.xym.fragment.ReturnRecordFragment;

import java.util.ArrayList;

/**
 * 返款记录
 */
public class ReturnRecordActivity extends BaseActivity {
    @Bind(R.id.return_record_tab)
    XTabLayout tab;
    @Bind(R.id.return_record_vp)
    ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_return_record);
        ButterKnife.bind(this);
        initTitle();
        initTab();
        // The flag selects the page by index: 0, also the default, opens 返款中 and 1 opens 已完成. This
        // call must come after initTab, because the pager has no pages before its adapter is set.
        int falg = getIntent().getIntExtra("flag", 0);
        vp.setCurrentItem(falg);
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("返款记录");
        getRlTitle().setBackgroundResource(R.color.white);
    }

    /**
     * 初始化Tab
     */
    private void initTab() {
        ArrayList<String> list_title = new ArrayList<>();
        list_title.add("返款中");
        list_title.add("已完成");
        // The codes are matched to the titles by index: "2" goes to the first tab and "1" to the
        // second. The loop takes its count from list_title, so both must have the same length.
        String[] states = new String[]{"2", "1"};

        ArrayList<Fragment> list_fragment = new ArrayList<>();
        for (int i = 0; i < list_title.size(); i++) {
            list_fragment.add(ReturnRecordFragment.newInstance(states[i]));
        }

        FragmentPagerAdapter fpa = new FragmentPagerAdapter(getSupportFragmentManager(),
                list_fragment, list_title);
        vp.setAdapter(fpa);
        tab.setTabMode(XTabLayout.MODE_FIXED);
        // The tab strip is linked only after the pager has its adapter, so the strip is built from
        // the pages that already exist.
        tab.setupWithViewPager(vp);
    }
}
