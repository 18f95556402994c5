/*
 * Builds the screen for adding a delivery address. It binds a contact input, a phone input, a
 * tappable address view and a detail input, and shows a back button and title through the base
 * activity.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;

public class NewAddressActivity extends BaseActivity {

    @Bind(R.id.new_address_et_contacts)
    EditText newAddressEtContacts;
    @Bind(R.id.new_address_et_phone)
    EditText newAddressEtPhone;
    @Bind(R.id.new_address_tv_address)
    TextView newAddressTvAddress;
    @Bind(R.id.new_address_et_deail)
    EditText newAddressEtDeail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in it
        // and fails if they are absent.
        setBaseContentView(R.layout.activity_new_address);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("新增收货地址");
    }

    @OnClick({R.id.new_address_tv_address, R.id.new_address_tv_submit})
    public void onClick(View view) {
        // Both bound views share this handler, so the view id is what tells the address tap from
        // the submit tap.
        switch (view.getId()) {
            case R.id.new_address_tv_address:
                break;
            case R.id.new_address_tv_submit:
                break;
        }
    }
}
