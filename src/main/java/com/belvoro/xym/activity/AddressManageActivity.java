/*
 * Lists the user's saved addresses ten per page in a pull-to-refresh list, and lets the user add,
 * edit, delete or set a default address; when started with wherefrom "1", tapping a row returns
 * that address to the caller. page and mData are shared by every path. Pulling down, restarting
 * the screen and each successful set-default or delete reset page to 1 and call okhttpAddressList,
 * and setData merges the response into mData. Pulling up requests the next page and appends it.
 * Add and edit open AddressNewActivity, and onRestart reloads the list when the user comes back.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.AddressAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.AddressListEntity;
import com.belvoro.xym.entity.LoginEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddressManageActivity extends BaseActivity {

    @Bind(R.id.address_manage_prlv)
    PullToRefreshListView plv;
    @Bind(R.id.address_manage_ll_no)
    LinearLayout llNo;
    private List<AddressListEntity.DataBean> mData = new ArrayList<>();
    private AddressAdapter mAdapter;
    /**
     * Next page number to request. setData advances it only after a non-empty page, so it sits one
     * past the last loaded page, or at 1 after a reset.
     */
    private int page = 1;
    // Identifies the latest list request; only its response is merged.
    private int listRequestSeq;
    /**
     * Kept in a field so the delete request's success callback can dismiss the dialog that started
     * it.
     */
    private CustomDialog dialogDel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_address_manage);
        ButterKnife.bind(this);
        initAdapter();
        initTitle();
        page = 1;
        okhttpAddressList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from AddressNewActivity restarts this activity, so reloading from page 1
        // picks up an added or edited address.
        page = 1;
        okhttpAddressList();
    }

    private void initTitle() {
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent().getStringExtra("wherefrom").equals("1")) {
                    finishActivity();
                } else {
                    finishActivity();
                }
            }
        });
        setTvTitle("我的地址");
        getRlTitle().setBackgroundResource(R.color.white);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes through finishActivity and returns true, so the default back
        // handling in super does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getIntent().getStringExtra("wherefrom").equals("1")) {
                finishActivity();
            } else {
                finishActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initAdapter() {
        // BOTH turns on pull-down and pull-up. Pull-down resets page so setData replaces the list,
        // while pull-up keeps page so the next page is appended.
        plv.setMode(PullToRefreshBase.Mode.BOTH);
        mAdapter = new AddressAdapter(this, mData);
        plv.setAdapter(mAdapter);
        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                okhttpAddressList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                okhttpAddressList();
            }
        });
        // The adapter callbacks pass positions that index mData directly, unlike the list's own
        // item clicks below.
        mAdapter.setmOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void onSetDefaultClick(View view, final int position) {
                okHttpSetDefault(position);
            }

            @Override
            public void onDeleteClick(View view, final int position) {
                popDelete(mData.get(position).getID());
            }

            @Override
            public void onEditClick(View view, int position) {
                Intent intent = new Intent(AddressManageActivity.this, AddressNewActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("id", mData.get(position).getID());
                startActivity(intent);
            }
        });
        plv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 选择地址

                if (getIntent().getStringExtra("wherefrom").equals("1")) {
                    Intent intent = new Intent();
                    // The list's item positions are one ahead of mData, so position 1 is mData
                    // index 0. The caller receives result code 108 with the address id, name and
                    // phone, plus the region and detail address joined as one string.
                    intent.putExtra("addressId", mData.get(position - 1).getID());
                    intent.putExtra("addressName", mData.get(position - 1).getUserName());
                    intent.putExtra("addressPhone", mData.get(position - 1).getUserPhone());
                    intent.putExtra("addressAddress", mData.get(position - 1).getRegion()
                            + mData.get(position - 1).getInAddress());
                    setResult(108, intent);
                    finishActivity();
                }

            }
        });
    }

    @OnClick({R.id.address_manage_ll_add})
    public void onClick(View view) {
        if (view.getId() == R.id.address_manage_ll_add) {
            startActivity(new Intent(AddressManageActivity.this, AddressNewActivity.class));
        }
    }

    private void okhttpAddressList() {
        // Each call takes the next number, and its callback compares it with the field when the
        // response arrives. Example: pull-up sends page 2 as request 3, then pull-down sets page
        // to 1 and sends request 4. If request 3 answers last it is dropped; otherwise setData,
        // which reads the current page of 1, would clear the list and show page 2's rows.
        final int seq = ++listRequestSeq;
        CommonOkhttp mCommonOkhttp = new CommonOkhttp();
        mCommonOkhttp.putUrl("https://www.shop.example/api/xym/address/xymUserAddress");
        mCommonOkhttp.putParams("pageNo", page + "");
        mCommonOkhttp.putParams("pageSize", "10");
        mCommonOkhttp.putCallback(new MyGenericsCallback<AddressListEntity>(AddressManageActivity.this) {
            @Override
            public void onSuccess(AddressListEntity entity, int id) {
                super.onSuccess(entity, id);
                // The refresh indicator is stopped on every outcome, including responses that are
                // then ignored.
                plv.onRefreshComplete();
                if (seq == listRequestSeq) {
                    setData(entity);
                }
            }

            // Non-success results and errors leave mData and page unchanged.
            @Override
            public void onOther(JsonResult<AddressListEntity> entity, int id) {
                super.onOther(entity, id);
                plv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                plv.onRefreshComplete();
            }
        });
        mCommonOkhttp.Execute();
    }

    /**
     * Uses page as it stands when the response is handled, and on page 1 clears the list first. A
     * non-empty result is appended and page advances, e.g. from 2 to 3. An empty or null result
     * leaves page as is and, beyond page 1, shows the end-of-list toast. The empty view llNo shows
     * only when mData ends up empty.
     */
    private void setData(AddressListEntity entity) {
        if (page == 1) {
            mData.clear();
        }
        if (entity != null && entity.getData().size() != 0) {
            mData.addAll(entity.getData());
            page++;
        } else {
            if (page != 1) {
                ToastUtils.getInstance(this).showMessage(getString(R.string.list_bottom));
            }
        }
        if (mData.size() > 0) {
            llNo.setVisibility(View.GONE);
        } else {
            llNo.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    // 确定取消
    private void popDelete(final String id) {
        dialogDel = new CustomDialog(AddressManageActivity.this, R.layout.dialog_common);
        dialogDel.setCanceledOnTouchOutside(true);
        TextView tvMessage = (TextView) dialogDel.findViewById(R.id.dialog_tv);
        TextView tvCancel = (TextView) dialogDel.findViewById(R.id.dialog_tv_cancel);
        TextView tvOk = (TextView) dialogDel.findViewById(R.id.dialog_tv_ok);
        tvMessage.setText("您是否确定删除？");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDel.dismiss();
            }
        });
        // OK only sends the delete; the dialog stays open until okHttpDelAddress succeeds and
        // dismisses it.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okHttpDelAddress(id);
            }
        });
        dialogDel.show();
    }

    // 设为默认地址
    public void okHttpSetDefault(int position) {
        CommonOkhttp mCommonOkhttp = new CommonOkhttp();
        mCommonOkhttp.putUrl("https://www.shop.example/api/xym/address/xymUserAddress/save");
        mCommonOkhttp.putParams("isDefault", "1");
        mCommonOkhttp.putParams("id", mData.get(position).getID());
        mCommonOkhttp.putCallback(new MyGenericsCallback<JsonResult>(AddressManageActivity.this) {
            @Override
            public void onSuccessMessage(int code, String message, int id) {
                super.onSuccessMessage(code, message, id);
                showMessage(message);
                // Reloading from page 1 replaces the whole list, so the changed default flags
                // show.
                page = 1;
                okhttpAddressList();
            }
        });
        mCommonOkhttp.Execute();
    }

    // 删除地址
    public void okHttpDelAddress(String addressId) {
        CommonOkhttp mCommonOkhttp = new CommonOkhttp();
        mCommonOkhttp.putUrl("https://www.shop.example/api/xym/address/xymUserAddress/delete");
        mCommonOkhttp.putParams("id", addressId);
        mCommonOkhttp.putCallback(new MyGenericsCallback<LoginEntity>(AddressManageActivity.this) {

            @Override
            public void onSuccessMessage(int code, String message, int id) {
                super.onSuccessMessage(code, message, id);
                showMessage(message);
                dialogDel.dismiss();
                // After a delete the list is reloaded from page 1 rather than the row being
                // removed locally.
                page = 1;
                okhttpAddressList();
            }
        });
        mCommonOkhttp.Execute();
    }


}
