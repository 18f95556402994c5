/*
 * Balance history screen with two tabs, income and spending, each backed by a BalanceFragment
 * built from a type code. onCreate inflates and binds the layout, sets up the title bar, and then
 * links the pager and tabs.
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
import com.belvoro.xym.fragment.BalanceFragment;

import java.util.ArrayList;

public class BalanceDetailActivity extends BaseActivity {
    @Bind(R.id.balance_detail_tab)
    XTabLayout tab;
    @Bind(R.id.balance_detail_vp)
    ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseContentView(R.layout.activity_balance_detail);
        ButterKnife.bind(this);

        initTitle();
        initTab();
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("余额明细");
        // Gives the title bar a white background on this screen.
        getRlTitle().setBackgroundResource(R.color.white);
    }

    private void initTab() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("收入");
        titles.add("消费");

        // type[i] pairs with titles[i], so index 0 gives "0" for income and index 1 gives "1" for
        // spending. The loop runs over titles, so this array must be at least as long.
        String[] type = {"0", "1"};

        ArrayList<Fragment> list = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            list.add(BalanceFragment.newInstance(type[i]));
        }

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                list, titles);
        vp.setAdapter(adapter);

        tab.setTabMode(XTabLayout.MODE_FIXED);
        // Builds the tabs from the pager's adapter and keeps tab and page selection in step, so it
        // has to run after setAdapter.
        tab.setupWithViewPager(vp);
    }

}
