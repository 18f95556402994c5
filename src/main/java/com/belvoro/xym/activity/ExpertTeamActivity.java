/*
 * Shows an expert-team screen whose tabs are built from a network list of first-level labels.
 * onCreate binds the views, puts a search icon on the title bar and starts the request. The
 * callback prepends an extra entry, makes one ExpertTeamFragment per entry keyed by its id, and
 * attaches the pages to the pager and a scrollable tab bar. Until a non-empty response arrives,
 * the pager has no adapter.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.FragmentPagerAdapter;
import com.belvoro.xym.entity.NetBean;
import com.belvoro.xym.entity.SelectAllFirstBean;
import com.belvoro.xym.fragment.ExpertTeamFragment;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.IsLoginUtil;

import java.util.Arrays;

/**
 * 专家团队
 */
public class ExpertTeamActivity extends BaseActivity {

    @Bind(R.id.common_tab)
    XTabLayout commonTab;
    @Bind(R.id.common_vp)
    ViewPager commonVp;
    private FragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_expert_team);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("专家团队");
        getIvRight().setImageDrawable(getResources().getDrawable(R.mipmap.nav_search));
        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen is started with tab 2 only when IsLoginUtil.isLogin returns
                // true; otherwise this tap starts nothing.
                if (IsLoginUtil.isLogin(ExpertTeamActivity.this)) {
                    startActivity(new Intent(ExpertTeamActivity.this, SearchActivity.class)
                            .putExtra("tab", 2)
                    );
                }
            }
        });

        initTab();
    }

    /**
     * Only starts the request; the tabs themselves are created in its response callback.
     */
    private void initTab() {
        okhttpSelectAllFirst();

    }

    public void okhttpSelectAllFirst() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://app.example/api/homeMessage/selectAllFirst");
        okhttp.putCallback(new MyGenericsCallback<NetBean.SelectAllFirstEntity>(this) {
            @Override
            public void onSuccess(NetBean.SelectAllFirstEntity response, int id) {
                super.onSuccess(response, id);
                if (response != null) {
                    if (response != null && response.size() != 0) {
                        // The entry is inserted into the response list itself, at index 0, before
                        // the arrays are sized. It becomes the first tab, so three server entries
                        // give four pages.
                        response.add(0, new SelectAllFirstBean("", "", "全部"));
                        String[] types = new String[response.size()];
                        String[] titles = new String[response.size()];
                        // titles and types share index i, so tab i's label and fragment i's type
                        // come from the same entry.
                        for (int i = 0; i < response.size(); i++) {
                            titles[i] = response.get(i).getFirstLabel();
                            types[i] = response.get(i).getId();
                        }
                        //设置碎片布局
                        Fragment[] fragments = new Fragment[titles.length];
                        for (int i = 0; i < titles.length; i++) {
                            fragments[i] = ExpertTeamFragment.newInstance(types[i]);
                        }
                        //创建adapter并绑定到vp上
                        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments), Arrays.asList(titles));
                        commonVp.setAdapter(mAdapter);
                        //顶部tablayout绑定vp
                        commonTab.setTabMode(XTabLayout.MODE_SCROLLABLE);
                        commonTab.setupWithViewPager(commonVp);
                    }
                }
            }
        });
        okhttp.Execute();
    }

}
