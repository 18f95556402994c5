/*
 * A fragment whose screen shows one title chosen from a type code. newInstance stores the code in
 * the arguments bundle. onCreateView inflates the layout, binds serviceTvName and reads the code
 * in initView. onDestroyView unbinds so the field no longer refers to the destroyed view.
 */
package com.belvoro.xym.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseFragment;

public class ServiceFragment extends BaseFragment {


    @Bind(R.id.service_tv_name)
    TextView serviceTvName;
    /**
     * Starts empty and is overwritten from the arguments in initView; nothing else in this class
     * reads it.
     */
    private String type = "";

    public static ServiceFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        ServiceFragment fragment = new ServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, null);
        // Binding must come before initView, because initView writes to serviceTvName and that
        // field is null until it is bound.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    // Shows the title matching the service type passed in the arguments
    private void initView() {
        type = getArguments().getString("type");
        // Codes other than "1" to "4" match no branch and leave the text as it is defined in the
        // layout.
        if (type.equals("1")) {
            serviceTvName.setText("写日记返现");
        } else if (type.equals("2")) {
            serviceTvName.setText("超值团购");
        } else if (type.equals("3")) {
            serviceTvName.setText("限时抢购");
        } else if (type.equals("4")) {
            serviceTvName.setText("免费整形");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
