/*
 * Serves ViewPager pages from a fragment list that can be replaced after construction, with tab
 * titles from a separate array.
 */
package com.belvoro.xym.commom;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter for an XTabLayout: fragments and titles are set after construction.
 */
public class CommonXtabAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Must be set, with at least as many entries as there are fragments, before the tabs read
     * titles; otherwise getPageTitle throws.
     */
    private String[] titles;

    public CommonXtabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        // Only this setter refreshes the pager, so setTitles should be called before it.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
