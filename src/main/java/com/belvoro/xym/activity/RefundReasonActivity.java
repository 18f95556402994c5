/*
 * Shows the refund reasons passed in under the "info" extra as a single-choice list. Each row
 * shows its text, plus a check image when its bean is marked selected. Tapping a row makes it the
 * only selected bean. It then returns the updated entity as "info" and the row text as "str" with
 * RESULT_OK, and closes.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.RefundCauseEntity;

public class RefundReasonActivity extends BaseActivity {

    @Bind(R.id.refund_reason_lv)
    ListView refundReasonLv;
    private CommonAdapter<RefundCauseEntity.RefundCauseBean> adapter;
    private RefundCauseEntity info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_refund_reason);
        ButterKnife.bind(this);
        initTitle();
        // The extra must be present, because initLv calls info.getRefundCause() right away.
        info = (RefundCauseEntity) getIntent().getSerializableExtra("info");
        initLv();

    }

    private void initTitle() {
        setIvBack();
        setTvTitle("退款原因");
    }

    private void initLv() {
        adapter = new CommonAdapter<RefundCauseEntity.RefundCauseBean>(this, info.getRefundCause(), R.layout.item_refund_reason) {
            @Override
            public void convert(CommonViewHolder viewHolder, RefundCauseEntity.RefundCauseBean obj, int position) {
                ImageView view = (ImageView) viewHolder.getView(R.id.item_refund_reason_iv);
                TextView tv = (TextView) viewHolder.getView(R.id.item_refund_reason_tv);
                tv.setText(obj.getValText());
                if (obj.isSel()) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        };
        refundReasonLv.setAdapter(adapter);
        refundReasonLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every bean first keeps exactly one selected: with A selected and B
                // tapped, A is reset, B is set, and "str" becomes B's text.
                for (RefundCauseEntity.RefundCauseBean bean : info.getRefundCause()
                        ) {
                    bean.setSel(false);
                }
                // position indexes the same cause list the adapter was built from, so the tapped
                // row and the bean match.
                info.getRefundCause().get(position).setSel(true);
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                // The whole entity goes back, carrying the selection flags set above, alongside
                // the chosen text.
                intent.putExtra("info", info);
                intent.putExtra("str", info.getRefundCause().get(position).getValText());
                setResult(RESULT_OK, intent);
                finishActivity();
            }
        });
    }
}
