/*
 * Lets the user build a selection of at most three second-level parts. The chosen items, taken
 * from the "choosepart" extra, appear as deletable tags in a flow layout. A list fetched from the
 * server shows each first-level group with a grid of its second-level entries, and tapping an
 * entry adds it. Tapping "完成" returns the selection as result code 1 in the "part" extra.
 * setAdapter must run before getData, because the network callback notifies the adapter that
 * setAdapter creates.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.NetBean;
import com.belvoro.xym.entity.PartBean;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.view.NestingGridView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加部位
 */

public class AddPartActivity extends BaseActivity {
    @Bind(R.id.addpart_fl)
    TagFlowLayout addpartFl;
    @Bind(R.id.addpart_lv)
    ListView addpartLv;
    private TagAdapter prjAdapter;
    /**
     * The current selection, shared by the tag adapter, the grid click handler and the result
     * intent.
     */
    private List<PartBean.SecondListBean> list = new ArrayList<>();
    /**
     * Groups loaded from the server and shown by the ListView adapter.
     */
    private List<PartBean> partList = new ArrayList<>();
    private CommonAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_addpart);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("添加部位");
        getTvRight().setText("完成");
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The list is an ArrayList, so the cast to Serializable holds and the whole
                // selection travels in the result.
                intent.putExtra("part", (Serializable) list);
                // The result code is 1, not RESULT_OK, so the caller has to test for 1.
                setResult(1, intent);
                finishActivity();
            }
        });
        // The adapter is created before the request starts, so onSuccess always finds a non-null
        // adapter to notify.
        setAdapter();
        getData();
    }
    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://app.example/api/ask/selectAskProject");
        okhttp.putCallback(new MyGenericsCallback<NetBean.PartListEntity>(this) {
            @Override
            public void onSuccess(NetBean.PartListEntity response, int id) {
                super.onSuccess(response, id);
                // Each success appends the response's PartBean entries without clearing, so a
                // second load would duplicate the groups.
                partList.addAll(response);
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }


    //设置适配器
    private void setAdapter() {
        // The caller must supply a "choosepart" list, because addAll of a null extra throws.
        list.addAll((List<PartBean.SecondListBean>) getIntent().getSerializableExtra("choosepart"));
        prjAdapter = new TagAdapter<PartBean.SecondListBean>(list) {
            @Override
            public View getView(FlowLayout parent, final int position, PartBean.SecondListBean o) {
                View inflate = LayoutInflater.from(AddPartActivity.this).inflate(R.layout.item_addpart, null);
                TextView tvAdd = (TextView) inflate.findViewById(R.id.addpart_tv_add);
                // Tags here are existing selections only, so the add control is hidden and only
                // delete is shown.
                tvAdd.setVisibility(View.GONE);
                FrameLayout rl = (FrameLayout) inflate.findViewById(R.id.addpart_rl);
                TextView tvName = (TextView) inflate.findViewById(R.id.addpart_tv_name);
                tvName.setText(o.getSecondLabel());
                ImageView imgdel = (ImageView) inflate.findViewById(R.id.addpart_iv_delete);
                imgdel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured when the view is built. notifyDataChanged
                        // rebuilds every tag, so the indexes stay current. Removing index 0 from
                        // [A, B] leaves [B], whose rebuilt view then holds position 0.
                        list.remove(position);
                        notifyDataChanged();
                    }
                });
                return inflate;
            }
        };
        addpartFl.setAdapter(prjAdapter);
        adapter = new CommonAdapter<PartBean>(this, partList, R.layout.item_addpartpj_lv) {
            @Override
            public void convert(CommonViewHolder holder, final  PartBean item, int position) {
                holder.setText(R.id.addpartpj_tv_one,item.getFirstLabel());
                NestingGridView gv = (NestingGridView) holder.getConvertView().findViewById(R.id.addpartpj_gv_two);
                    // Each group row gets a new grid adapter over that group's second-level list.
                    CommonAdapter adapter = new CommonAdapter<PartBean.SecondListBean>(AddPartActivity.this, item.getSecondList(), R.layout.item_addpartpjlv_gv) {
                        @Override
                        public void convert(CommonViewHolder holder, PartBean.SecondListBean part, int position) {
                            holder.setText(R.id.tv_twopj,part.getSecondLabel());
                            // Stamps the parent group's ID into each child as it is rendered, so a
                            // picked child carries its group id into the result.
                            part.setFirstId(item.getID());
                        }
                    };
                gv.setAdapter(adapter);
                gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Once three parts are chosen, further taps are silently ignored.
                        if (list.size()<3) {
                            for (PartBean.SecondListBean model:list){
                                // Duplicates are matched by ID. Picking an entry whose ID is
                                // already selected shows "此部位已选" and adds nothing.
                                if (item.getSecondList().get(position).getID().equals(model.getID())){
                                    showMessage("此部位已选");
                                return;
                                }
                            }
                            list.add(item.getSecondList().get(position));
                            prjAdapter.notifyDataChanged();
                        }
                    }
                });
            }
        };
        addpartLv.setAdapter(adapter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
