/*
 * Shows a person's profile, read from the Serializable "info" argument: sex, age, area, integral,
 * signature and a set of project tags. onCreateView binds the views and builds the tag adapter
 * over prjList before filling the views, because setDataToView notifies that adapter.
 */
package com.belvoro.xym.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.entity.PersonInfoEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class DataFragment extends BaseFragment {

    @Bind(R.id.data_tv_sex)
    TextView dataTvSex;
    @Bind(R.id.data_tv_age)
    TextView dataTvAge;
    @Bind(R.id.data_tv_area)
    TextView dataTvArea;
    @Bind(R.id.data_tv_integral)
    TextView dataTvIntegral;
    @Bind(R.id.data_tv_sign)
    TextView dataTvSign;
    @Bind(R.id.data_tab_pj)
    TagFlowLayout dataTabPj;

    private PersonInfoEntity data;
    private TagAdapter adapter;

    /**
     * Shared by reference with the TagAdapter, so changes here appear after notifyDataChanged.
     */
    private List<String> prjList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data, null);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Requires arguments holding a PersonInfoEntity under "info".
        data = (PersonInfoEntity) bundle.getSerializable("info");
        setAdapter();
        setDataToView();
        return view;
    }

    private void setDataToView() {
        // Sex "1" shows 男 (male) and "2" shows 女 (female); any other value leaves the text as laid
        // out. getSex must not return null here.
        if (data.getSex().equals("1")) {
            dataTvSex.setText("男");
        } else if (data.getSex().equals("2")) {
            dataTvSex.setText("女");
        }
        if (!TextUtils.isEmpty(data.getAge())) {
            // Age gets the 岁 (years) suffix, so "25" becomes "25岁".
            dataTvAge.setText(data.getAge() + "岁");
        }
        if (!TextUtils.isEmpty(data.getAreaName())) {
            // Area and signature are made visible only when non-empty; otherwise their visibility
            // stays as in the layout.
            dataTvArea.setVisibility(View.VISIBLE);
            dataTvArea.setText(data.getAreaName());
        }
        dataTvIntegral.setText(data.getIntegral() + "");
        if (!TextUtils.isEmpty(data.getSign())) {
            dataTvSign.setVisibility(View.VISIBLE);
            dataTvSign.setText(data.getSign());
        }
        if (!TextUtils.isEmpty(data.getProjectStr())) {
            prjList.clear();
            // Splits the comma list and drops empty pieces, so "a,,b," yields the tags a and b.
            String[] split = data.getProjectStr().split(",");
            for (String s : split) {
                if (!TextUtils.isEmpty(s)) {
                    prjList.add(s);
                }
            }
            adapter.notifyDataChanged();
        }
    }

    private void setAdapter() {
        adapter = new TagAdapter<String>(prjList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated from item_tag, whose root must be a TextView for this cast.
                TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_tag, parent, false);
                view.setText(s);
                return view;
            }
        };
        dataTabPj.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
