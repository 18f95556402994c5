/*
 * Shows a paged list of diary books fetched from the server and sends a tapped book to one of two
 * screens. onCreate builds the adapter and refresh listeners over the shared booklist, then loads
 * the first page. getData posts pageNo with a page size of 10 and, on success, appends the rows
 * and advances page. Pulling down resets page to 1 so the next success replaces the list, while
 * pulling up fetches the next page. A book whose upload flag is "0" opens the pre-operative info
 * screen, any other value opens the release screen.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.DiaryBookListEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ChooseDiaryActivity extends BaseActivity {

    @Bind(R.id.choosediary_lv)
    PullToRefreshListView choosediaryLv;
    private CommonAdapter adapter;
    /**
     * Backing list shared by the adapter and getData; it is changed in place, so the adapter shows
     * new rows after notifyDataSetChanged.
     */
    private List<DiaryBookListEntity.DataBean> booklist=new ArrayList<>();
    /**
     * Next page number to request; reset to 1 on pull-down and raised only after a non-empty page
     * arrives.
     */
    private int page=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_choosediary);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("选择日记本");
        //设置adapter
        setAdapter();
        getData();
    }
    private void setAdapter() {
        adapter=new CommonAdapter<DiaryBookListEntity.DataBean>(this,booklist,R.layout.item_choosediary_lv) {
            @Override
            public void convert(CommonViewHolder holder, DiaryBookListEntity.DataBean dataBean, int position) {
                holder.setText(R.id.item_cdlv_tv_date,dataBean.getCreateDate());
                holder.setText(R.id.item_cdlv_tv_pj,dataBean.getName());
                // The diary count is wrapped in a colored font tag and rendered through
                // Html.fromHtml, so a count of 5 shows the 5 in color between the fixed words.
                String num="共有<font color='#6bb1a5'>"+dataBean.getDiaryCount()+"</font>日记";
                TextView tvNum = (TextView) holder.getConvertView().findViewById(R.id.item_cdlv_tv_num);
                tvNum.setText(Html.fromHtml(num));
            }
        };
        choosediaryLv.setAdapter(adapter);
        // BOTH enables pull-down refresh and pull-up load-more, handled by the two callbacks
        // below.
        choosediaryLv.setMode(PullToRefreshBase.Mode.BOTH);
        choosediaryLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });
        choosediaryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts the list's header row, so position-1 indexes booklist; the first
                // book arrives as position 1.
                if (booklist.get(position-1).getIsUpload().equals("0")){
                    startActivity(new Intent(ChooseDiaryActivity.this,PreoperativeInfoActivity.class).putExtra("bookid",booklist.get(position-1).getId()));
                }else {
                    startActivity(new Intent(ChooseDiaryActivity.this, ReleaseDiaryActivity.class).putExtra("date", booklist.get(position - 1).getCreateDate()).putExtra("pjname", booklist.get(position - 1).getName()).putExtra("bookid", booklist.get(position - 1).getId()));
                }
            }
        });
    }
    private void getData() {
        final CommonOkhttp commonOkhttp =new CommonOkhttp();
        commonOkhttp.putUrl("https://www.backend.example/api/xym/diary/xymDiaryBook/list");
        commonOkhttp.putParams("pageNo",""+page);
        commonOkhttp.putParams("pageSize","10");
        commonOkhttp.putCallback(new MyGenericsCallback<DiaryBookListEntity>(this){
            @Override
            public void onSuccess(DiaryBookListEntity data, int id) {
                super.onSuccess(data, id);
                // unbind in onDestroy nulls the bound views, so a response arriving after the
                // activity is gone stops here.
                if (choosediaryLv == null) {
                    return;
                }
                // Page 1 means a fresh load, so old rows are dropped first; after two loads page
                // is 3, and a pull-down sets it to 1 so this clears the 20 rows.
                if (page==1){
                    booklist.clear();
                }
                if (data.getData().size()>0){
                    booklist.addAll(data.getData());
                    page++;
                }else {
                    commonOkhttp.showNoData(ChooseDiaryActivity.this,page);
                }
                adapter.notifyDataSetChanged();
                // Stops the refresh indicator; the failure callbacks below do the same so it is
                // not left running after a failed request.
                choosediaryLv.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<DiaryBookListEntity> errorData, int id) {
                super.onOther(errorData, id);
                if (choosediaryLv == null) {
                    return;
                }
                choosediaryLv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (choosediaryLv == null) {
                    return;
                }
                choosediaryLv.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
