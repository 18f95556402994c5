/*
 * Shows the user's messages as five tabs over a ViewPager. The first tab is a private-letter
 * fragment, the next three are comment fragments built with types "2", "3" and "4", and the last
 * is a notice fragment built with type "5". initTab builds the pages and titles, and onCreate then
 * opens the page given by the launching intent's flag extra, defaulting to 0.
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
import com.belvoro.xym.fragment.CommentFragment;
import com.belvoro.xym.fragment.NoticeFragment;
import com.belvoro.xym.fragment.PrivateLetterFragment;

import java.util.ArrayList;

/**
 * Description :我的消息
 */
public class MyMessageActivity extends BaseActivity {

    @Bind(R.id.my_message_tab)
    XTabLayout tab;
    @Bind(R.id.my_message_vp)
    ViewPager vp;

    private ArrayList<Fragment> mDataFragment = new ArrayList<>();
    /**
     * Copy of the flag extra, that is the page index opened at start.
     */
    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        initTitle();
        initTab();
        flag = getIntent().getIntExtra("flag", 0);
        // Must come after initTab, because the pager has no adapter and no pages before then.
        vp.setCurrentItem(getIntent().getIntExtra("flag", 0));
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("我的消息");
        getRlTitle().setBackgroundResource(R.color.white);
    }

    private void initTab() {
        ArrayList<String> mDataTitle = new ArrayList<>();
        mDataTitle.add("私信");
        mDataTitle.add("评论");
        mDataTitle.add("点赞");
        mDataTitle.add("打赏");
        mDataTitle.add("通知");
        String[] types = {"1", "2", "3", "4", "5"};
        // Cleared so that building the tabs again does not add a second set of fragments.
        mDataFragment.clear();
        int i = 0;
        mDataFragment.add(new PrivateLetterFragment());

        // The loop runs for i = 1, 2, 3, giving comment fragments types "2", "3", "4"; it exits
        // with i = 4, so the notice fragment gets types[4], "5". types[0] is never used.
        for (i = 1; i < 4; i++) {
            mDataFragment.add(CommentFragment.newInstance(types[i]));
        }
        mDataFragment.add(NoticeFragment.newInstance(types[i]));

        // Fragments and titles are matched by index, so both lists must keep the same order and
        // length, five here.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), mDataFragment, mDataTitle);
        vp.setAdapter(adapter);
        // Fixed mode fits all five tabs across the strip instead of scrolling.
        tab.setTabMode(XTabLayout.MODE_FIXED);
        tab.setupWithViewPager(vp);
    }

}
