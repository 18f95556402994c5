/*
 * Shows a group-buying activity as scrollable tabs. The type and activityId extras from the
 * launching intent choose which activity's first-level categories are requested. Each category
 * becomes a GroupBuyingFragment page that receives its category id plus the same two extras.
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
import com.belvoro.xym.entity.IndicatorEntity;
import com.belvoro.xym.fragment.GroupBuyingFragment;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;

import java.util.Arrays;

public class GroupBuyingActivity extends BaseActivity {
    @Bind(R.id.group_buying_tab)
    XTabLayout groupBuyingTab;
    @Bind(R.id.group_buying_vp)
    ViewPager groupBuyingVp;
    private FragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseContentView(R.layout.activity_group_buying);
        ButterKnife.bind(this);

        setIvBack();
        setTvTitle("超值团购");

        activityFirst();
    }
    private void activityFirst() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.shop.example/api/xym/product/mallProduct/activityFirst");
        // Both extras are read again when the fragments are built, so the caller must put them in
        // the intent.
        commonOkhttp.putParams("type", getIntent().getStringExtra("type"));
        commonOkhttp.putParams("activityId", getIntent().getStringExtra("activityId"));
        commonOkhttp.putCallback(new MyGenericsCallback<IndicatorEntity>(this) {

            @Override
            public void onSuccess(IndicatorEntity indicatorEntity, int id) {
                super.onSuccess(indicatorEntity, id);
                // When the list is missing or empty, neither the pager nor the tabs are set up.
                if (indicatorEntity.getFirstList() != null && indicatorEntity.getFirstList().size() != 0){

                    String[] titles = new String[indicatorEntity.getFirstList().size()];
                    String[] titleIds = new String[indicatorEntity.getFirstList().size()];
                    for (int i = 0; i < indicatorEntity.getFirstList().size(); i++) {
                        titles[i] = indicatorEntity.getFirstList().get(i).getFirstName();
                        titleIds[i] = indicatorEntity.getFirstList().get(i).getFirstId();
                    }

                    // One page per category, in list order, so page i matches title i.
                    Fragment[] fragments = new Fragment[titles.length];
                    for (int i = 0; i < titles.length; i++) {
                        fragments[i] = GroupBuyingFragment.newInstance(titleIds[i],getIntent().getStringExtra("type"),getIntent().getStringExtra("activityId"));
                    }

                    mAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments),
                            Arrays.asList(titles));
                    groupBuyingVp.setAdapter(mAdapter);

                    // Tabs scroll whatever the category count.
                    groupBuyingTab.setTabMode(XTabLayout.MODE_SCROLLABLE);

                    groupBuyingTab.setupWithViewPager(groupBuyingVp);
                    // The minimum width is one fifth of the display width; for example, a display
                    // 1080 pixels wide gives 216.
                    groupBuyingTab.setMinimumWidth(getWindow().getWindowManager().getDefaultDisplay().getWidth() / 5);
                }
            }
        });
        commonOkhttp.Execute();
    }
}
