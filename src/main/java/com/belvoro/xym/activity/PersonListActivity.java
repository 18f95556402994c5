/*
 * Shows two pages of PersonListFragment under fixed tabs, one page for each list type. onCreate
 * sets the layout, binds the views and builds the pager adapter in initTab. Only after that does
 * it select the start page from the flag extra, which defaults to 0, so the pager already has its
 * pages when it is asked to switch.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.FragmentPagerAdapter;
import com.belvoro.xym.fragment.PersonListFragment;

import java.util.ArrayList;

public class PersonListActivity extends BaseActivity {

    @Bind(R.id.person_ib_back)
    ImageButton personIbBack;
    @Bind(R.id.person_tab)
    XTabLayout personTab;
    @Bind(R.id.person_vp)
    ViewPager personVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_list);
        ButterKnife.bind(this);
        initTab();
        personVp.setCurrentItem(getIntent().getIntExtra("flag",0));
    }

    private void initTab() {
        ArrayList<String> tabIndicators = new ArrayList<>();
        tabIndicators.add("关注");
        tabIndicators.add("粉丝");
        // Indexed in step with tabIndicators: tab 0 gets type "1" and tab 1 gets type "2", so a
        // new tab needs a matching entry here.
        String[] mType = new String[]{"1", "2"};

        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        for (int i = 0; i < tabIndicators.size(); i++) {
            fragments.add(PersonListFragment.newInstance(mType[i]));
        }
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments, tabIndicators);
        personVp.setAdapter(adapter);
        // Fixed mode spreads the two tabs across the width instead of scrolling them.
        personTab.setTabMode(XTabLayout.MODE_FIXED);
        personTab.setupWithViewPager(personVp);
    }

    @OnClick(R.id.person_ib_back)
    public void onViewClicked() {
        // Back simply closes the list, whichever tab is showing.
        finishActivity();
    }
}
