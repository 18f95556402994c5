/*
 * Shows the user's orders as five tabs, each page an order-list fragment created with its own type
 * string. initTab pairs titles with fragments by index and attaches them to the pager and tab
 * strip. onCreate then opens the tab chosen by the intent's flag extra.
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
import com.belvoro.xym.fragment.MyOrderFragment;

import java.util.ArrayList;

/**
 * Description :我的订单
 */
public class MyOrderActivity extends BaseActivity {

    @Bind(R.id.my_order_tab)
    XTabLayout tab;
    @Bind(R.id.my_order_vp)
    ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        initTitle();
        initTab();
        //传可选参数0-全部 1待付款 2已付款 3待评价 4退款
        vp.setCurrentItem(getIntent().getIntExtra("flag", 0));
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("我的订单");
        getRlTitle().setBackgroundResource(R.color.white);
    }

    private void initTab() {
        ArrayList<String> mDataTitle = new ArrayList<>();
        mDataTitle.add("全部");
        mDataTitle.add("待付款");
        mDataTitle.add("已付款");
        mDataTitle.add("待评价");
        mDataTitle.add("退款");
        String[] types = {"1", "2", "3", "4", "5"};
        ArrayList<Fragment> mDataFragment = new ArrayList<>();
        // Page i gets types[i], so the type is always one more than the tab index. For example,
        // flag 2 opens the third tab, whose fragment was created with "3". types must have at
        // least as many entries as there are titles.
        for (int i = 0; i < mDataTitle.size(); i++) {
            mDataFragment.add(MyOrderFragment.newInstance(types[i]));
        }
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), mDataFragment, mDataTitle);
        vp.setAdapter(adapter);
        // Scrollable mode lets the five titles scroll sideways instead of being squeezed to fit
        // the width.
        tab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        tab.setupWithViewPager(vp);
    }
}
