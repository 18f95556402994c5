/*
 * Shows a titled screen that holds a pull-to-refresh list. onCreate inflates the layout through
 * the base class, binds rijiLv, and then sets the back button and title. onDestroy releases the
 * binding.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.DiaryBookListAdapter;
import com.belvoro.xym.base.BaseActivity;

import java.util.ArrayList;

public class AllPostActivity extends BaseActivity {

    @Bind(R.id.plv)
    PullToRefreshListView rijiLv;
    private DiaryBookListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_my_post);
        // Must come after setBaseContentView, because binding looks up R.id.plv in the layout that
        // call inflates.
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("全部帖子");

    }

    private void setAdapter() {
        // Starts the adapter with an empty list, so the list shows no rows until data is added.
        adapter = new DiaryBookListAdapter(this, new ArrayList<>(),
                R.layout.item_diarylist_lv);
        rijiLv.setAdapter(adapter);
        // Mode BOTH lets the list be pulled from the top and from the bottom, and each pull
        // triggers one of the two callbacks below.
        rijiLv.setMode(PullToRefreshBase.Mode.BOTH);
        rijiLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears rijiLv through the generated unbinder so the destroyed activity stops referencing
        // its view.
        ButterKnife.unbind(this);
    }
}
