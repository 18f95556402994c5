/*
 * Form for creating or editing one shipping address. When started with isEdit true, initView
 * fetches the record by its id, fills the fields and keeps its isDefault flag; otherwise the form
 * starts empty. Tapping the area row hides the keyboard and opens a picker whose choice is written
 * into the area text. Save validates the inputs before posting them to the save endpoint, which
 * also receives the id when editing. On success the activity reports RESULT_OK and is removed
 * through ScreenManagerUtils.
 */
package com.belvoro.xym.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.AddressEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.RegexUtils;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.belvoro.xym.view.PopSelectAddress;

public class AddressNewActivity extends BaseActivity {

    @Bind(R.id.address_new_et_name)
    EditText addressNewEtName;         // 收件人姓名
    @Bind(R.id.address_new_et_phone)
    EditText addressNewEtPhone;        // 收件人电话
    @Bind(R.id.address_new_tv_area)
    TextView addressNewTvArea;         // 所在地区
    @Bind(R.id.address_new_edt_detail)
    EditText addressNewEdtDetail;      // 详细地址
    /**
     * clickSave fills these from the views just before a save; isDefault is set only by
     * okHttpAddressGet.
     */
    private String name, phone, area, detailSite, isDefault;
    /**
     * province, city and county hold the last picker choice and are passed back into the picker
     * when it reopens; addressId is the record being edited.
     */
    private String province, city, county, addressId;
    private String provinceid = "";
    private String cityid = "";
    private String countyid = "";
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_address_new);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setIvBack();
        getRlTitle().setBackgroundResource(R.color.white);
        // These extras, isEdit and the address id, are set by AddressManageActivity's edit action.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            setTvTitle("编辑地址");
            addressId = getIntent().getStringExtra("id");
            okHttpAddressGet();
        } else {
            setTvTitle("新地址");
        }
    }


    @OnClick({R.id.address_new_tv_area, R.id.address_new_tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_new_tv_area:
                // Closes the soft keyboard left open by the text fields before the picker is
                // shown.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                selectAddress();
                break;
            case R.id.address_new_tv_save:
                clickSave();
                break;
        }
    }

    /**
     * The checks run in order and only the first failing one is reported; e.g. an empty name shows
     * the name prompt even if the phone is also empty. Only the detail text is trimmed, and the
     * request is sent only when all five checks pass.
     */
    private void clickSave() {
        name = addressNewEtName.getText().toString();
        phone = addressNewEtPhone.getText().toString();
        area = addressNewTvArea.getText().toString();
        detailSite = addressNewEdtDetail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage("请输入姓名");
        } else if (TextUtils.isEmpty(phone)) {
            showMessage("请输入电话");
        } else if (!RegexUtils.isMobilePhoneNumber(phone)) {
            showMessage("请输入正确手机号码");
        } else if (TextUtils.isEmpty(area)) {
            showMessage("请选择地区");
        } else if (TextUtils.isEmpty(detailSite)) {
            showMessage("请输入详细地址");
        } else {
            okHttpAddAddress();
        }
    }

    // 选择地址
    public void selectAddress() {
        final PopSelectAddress psa = new PopSelectAddress(this, getWindow(), province, city, county);
        psa.showLocalAddress();
        psa.setCallBack(new PopSelectAddress.CallBackAddress() {
            @Override
            public void onClickOk(String provinceName, String cityName, String address) {
                province = provinceName;
                city = cityName;
                county = address;
                // The area text becomes the three names joined by single spaces, and
                // okHttpAddAddress sends that text as region.
                addressNewTvArea.setText(provinceName + " " + cityName + " " + address);
            }

            @Override
            public void onClickCode(String provinceId, String cityId, String address) {

            }

        });
    }

    // 添加地址
    public void okHttpAddAddress() {
        CommonOkhttp mCommonOkhttp = new CommonOkhttp();
        mCommonOkhttp.putUrl("https://www.shop.example/api/xym/address/xymUserAddress/save");
        mCommonOkhttp.putParams("userName", name);
        mCommonOkhttp.putParams("userPhone", phone);
        // The detail and region values are read again from the views here, not from the fields
        // that clickSave filled.
        mCommonOkhttp.putParams("inAddress", addressNewEdtDetail.getText().toString().trim());
        mCommonOkhttp.putParams("region", addressNewTvArea.getText().toString().trim());
        // In edit mode the record's id and the isDefault value loaded by okHttpAddressGet are
        // sent, so editing keeps the record's default status; a new address is sent as "0".
        if (isEdit) {
            mCommonOkhttp.putParams("id", addressId);
            mCommonOkhttp.putParams("isDefault", isDefault);
        } else {
            mCommonOkhttp.putParams("isDefault", "0");
        }

        mCommonOkhttp.putCallback(new MyGenericsCallback<JsonResult>(AddressNewActivity.this) {
            @Override
            public void onSuccessMessage(int code, String message, int id) {
                super.onSuccessMessage(code, message, id);
                showMessage(message);
                // RESULT_OK reaches only a caller that started this screen for a result;
                // AddressManageActivity starts it with startActivity and instead reloads its list
                // in onRestart.
                setResult(RESULT_OK);
                ScreenManagerUtils.getInstance().removeActivity(AddressNewActivity.this);
            }
        });
        mCommonOkhttp.Execute();
    }

    public void okHttpAddressGet() {
        CommonOkhttp mCommonOkhttp = new CommonOkhttp();
        mCommonOkhttp.putUrl("https://www.shop.example/api/xym/address/xymUserAddress/get");
        mCommonOkhttp.putParams("id", addressId);
        mCommonOkhttp.putCallback(new MyGenericsCallback<AddressEntity>(AddressNewActivity.this) {

            @Override
            public void onSuccess(AddressEntity entity, int id) {
                super.onSuccess(entity, id);
                addressNewEtName.setText(entity.getUserName());
                addressNewEtPhone.setText(entity.getUserPhone());
                addressNewTvArea.setText(entity.getRegion());
                addressNewEdtDetail.setText(entity.getInAddress());
                isDefault = entity.getIsDefault();
            }

        });
        mCommonOkhttp.Execute();
    }
}
