/*
 * Shows consumption details as two swipeable tabs, each a ConsumptionDetailFragment created with
 * type code "0" or "1". onCreate binds the views and styles the title bar with a white background.
 * It then builds the pager and tab strip, and finally opens the page given by the intent extra
 * "flag".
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
import com.belvoro.xym.fragment.ConsumptionDetailFragment;

import java.util.ArrayList;

public class ConsumptionDetailsActivity extends BaseActivity {

    @Bind(R.id.consumption_detail_tab)
    XTabLayout tab;

    @Bind(R.id.consumption_detail_vp)
    ViewPager vp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_consumption_details);
        ButterKnife.bind(this);

        initTitle();
        initTab();
        // This runs after initTab because the pager needs its adapter first. With the default 0
        // the first tab opens, flag 1 opens the second, and ViewPager clamps larger values to the
        // last page.
        vp.setCurrentItem(getIntent().getIntExtra("flag", 0));
    }
    private void initTitle() {
        setIvBack();
        setTvTitle("消耗明细");
        getRlTitle().setBackgroundResource(R.color.white);
    }


    private void initTab() {

        ArrayList<String> titles = new ArrayList<>();
        titles.add("待消耗");
        titles.add("已消耗");
        // types is indexed by title position, so titles and types must stay the same length and in
        // matching order.
        String types[] = {"0","1"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++){
            fragments.add(ConsumptionDetailFragment.newInstance(types[i]));
        }
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(adapter);

        // MODE_FIXED spreads the two tabs over the full width; setupWithViewPager then keeps tab
        // selection and pager swipes in step.
        tab.setTabMode(XTabLayout.MODE_FIXED);
        tab.setupWithViewPager(vp);

    }


}
