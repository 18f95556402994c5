/*
 * Builds the favorites screen as four swipeable fragment pages with a matching tab strip. onCreate
 * sets up the base layout and title, then initTab pairs each fragment with a title and hands both
 * lists to the pager adapter, which the tab strip then follows.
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
import com.belvoro.xym.fragment.CollectionDiaryFragment;
import com.belvoro.xym.fragment.CollectionGoodsFragment;
import com.belvoro.xym.fragment.CollectionPostFragment;
import com.belvoro.xym.fragment.CollectionProjectFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectionActivity extends BaseActivity {

    @Bind(R.id.collection_tab)
    XTabLayout tab;
    @Bind(R.id.collection_vp)
    ViewPager vp;
    private FragmentPagerAdapter mAdapter;
    // Fragment列表
    private CollectionProjectFragment mProjectFragment;
    private CollectionPostFragment mPostFragment;
    private CollectionGoodsFragment mGoodsFragment;
    private CollectionDiaryFragment mDiaryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("我的收藏");
        initTab();

    }

    private void initTab() {
        // Titles are matched to fragments by index, so this order must stay in step with the add
        // calls below: project, goods, diary, post.
        String[] mTitles = {"项目", "商品","日记","帖子"};
        List<Fragment> mFragments= new ArrayList<Fragment>();

        mProjectFragment = new CollectionProjectFragment();
        mGoodsFragment = new CollectionGoodsFragment();
        mPostFragment=new CollectionPostFragment();
        mDiaryFragment=new CollectionDiaryFragment();

        mFragments.add(mProjectFragment);
        mFragments.add(mGoodsFragment);
        mFragments.add(mDiaryFragment);
        mFragments.add(mPostFragment);


        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                mFragments, Arrays.asList(mTitles));
        vp.setAdapter(mAdapter);
        tab.setTabMode(0);
        // Linked after the adapter is set so the tabs are built from the pager's pages and stay in
        // step with swipes.
        tab.setupWithViewPager(vp);
    }
}
