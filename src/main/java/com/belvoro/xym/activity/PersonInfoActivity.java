/*
 * Shows the user's profile and lets the user edit it. onCreate binds the layout, then initTitle
 * wires the save action and the emoji filter on the nickname and sends the initial getInfo
 * request. The reply to that request fills the views and the shared fields sex and strSign. The
 * sex, age and signature dialogs write back into those views and fields, and a picked avatar comes
 * back through onActivityResult into fileAvatar. updateUser then reads the current view text
 * together with sex and fileAvatar, posts them, and closes the page on success.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.entity.PersonMesEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.CompressImageUtil;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.PicMethodUtil;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.CycleWheelView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersonInfoActivity extends BaseActivity {
    @Bind(R.id.personal_info_civ)
    CircleImageView personalInfoCiv;
    @Bind(R.id.person_info_ll_head)
    LinearLayout personInfoLlHead;
    @Bind(R.id.person_info_edt_nikename)
    EditText personInfoEdtNikename;
    @Bind(R.id.person_info_tv_sex)
    TextView personInfoTvSex;
    @Bind(R.id.person_info_edt_name)
    EditText personInfoEdtName;
    @Bind(R.id.person_info_tv_age)
    TextView personInfoTvAge;
    @Bind(R.id.person_info_tv_phone)
    TextView personInfoTvPhone;
    @Bind(R.id.person_info_tv_autograph)
    TextView personInfoTvAutograph;
    /**
     * Items returned by the image picker; only the first is read, matching the selection limit of
     * 1.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * Server sex code kept apart from the shown label: "1" for 男, "2" for 女, empty for unset. It
     * is filled by getInfo, changed by showPopSex and sent unchanged by updateUser.
     */
    private String sex="";
    /**
     * Signature text shared by two methods: getInfo loads it, and showPopEdit prefills its editor
     * from it and stores the confirmed text back.
     */
    private String strSign;
    /**
     * Compressed avatar set in onActivityResult; it stays null until a picture is picked, and
     * while it is null updateUser sends no file.
     */
    private File fileAvatar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be set before ButterKnife.bind, because every bound view is
        // required and binding fails if one is missing.
        setBaseContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        initTitle();
        PicMethodUtil.initImagePicker1(false, this);
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("个人资料");
        getRlTitle().setBackgroundResource(R.color.white);
        // The right-hand title text becomes the save action; an empty nickname stops it before any
        // request is built.
        getTvRight().setText("保存");
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(personInfoEdtNikename.getText().toString())){
                    showMessage("请输入昵称");
                    return;
                }
                updateUser();
            }
        });
        // Only the nickname gets the emoji filter; the name field and the signature editor accept
        // any text.
        InputFilter[] emojiFilters = {emojiFilter};
        personInfoEdtNikename.setFilters(emojiFilters);
        getInfo();
    }
    InputFilter emojiFilter = new InputFilter() {
        // Matches characters in two surrogate-pair ranges and in the U+2600 to U+27FF symbol
        // block.
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // If any matching character appears in the inserted text, the whole insertion is
            // replaced by an empty string and a toast is shown; returning null keeps the insertion
            // as typed, per the InputFilter contract.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                Toast.makeText(PersonInfoActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                return "";
            }
            return null;
        }
    };

    /**
     * Fetches the profile and copies it into the views; the avatar path from the reply is appended
     * to the service host before it is loaded.
     */
    private void getInfo() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-service.example/api/xym/user/xymApiUser/authc/personMes");
        okhttp.putCallback(new MyGenericsCallback<PersonMesEntity>(this) {
            @Override
            public void onSuccess(PersonMesEntity object, int page) {
                super.onSuccess(object, page);
                // A reply that arrives after the page is closed is dropped: Glide refuses a
                // destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                GlideUtils.loadImageViewHead(PersonInfoActivity.this,"https://www.app-service.example"+object.getPhoto(),personalInfoCiv);
                personInfoEdtNikename.setText(object.getNickName());
                // sex keeps the raw code, so a save made without opening the sex picker sends back
                // the value the server gave.
                sex=object.getSex();
                if (object.getSex().equals("1")){
                    personInfoTvSex.setText("男");
                }else if (object.getSex().equals("2")){
                    personInfoTvSex.setText("女");
                }else {
                    personInfoTvSex.setText("");
                }
               personInfoEdtName.setText(object.getName());
               // The age is shown with a 岁 suffix, which updateUser strips again before sending.
               personInfoTvAge.setText(object.getAge()+"岁");
               personInfoTvPhone.setText(object.getPhoneNumber());
               // strSign is filled here so that the signature editor opens with the loaded text.
               strSign = object.getSign();
               personInfoTvAutograph.setText(object.getSign());
            }
        });
        okhttp.Execute();
    }

    /**
     * Builds the save request from what the views show at the moment of the click, not from the
     * loaded entity, so choices made in the pickers are included.
     */
    private void updateUser() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-service.example/api/xym/user/xymApiUser/authc/updateUser");
        okhttp.putParams("sex",sex);
        okhttp.putParams("nickName",personInfoEdtNikename.getText().toString());
        // Strips the 岁 suffix: a loaded "25岁" is sent as "25", while a picked range such as
        // "20~25" is sent unchanged.
        okhttp.putParams("chooseAge",personInfoTvAge.getText().toString().replace("岁",""));
        okhttp.putParams("name",personInfoEdtName.getText().toString());
        okhttp.putParams("sign",personInfoTvAutograph.getText().toString());
        // The avatar is attached as a file only when one was picked while this page was open.
        if (fileAvatar!=null){
            okhttp.putFile("file",fileAvatar.getAbsolutePath(),fileAvatar);
        }
        okhttp.putCallback(new MyGenericsCallback<EmptyEntity>(this) {

            @Override
            public void onSuccessMessage(int code, String msgResult, int id) {
                // On a success message the page shows a confirmation and closes itself.
                super.onSuccessMessage(code, msgResult, id);
                showMessage("修改成功");
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    /**
     * One handler for five views, dispatched by id; the header row and the edit fields are not
     * listed.
     */
    @OnClick({R.id.personal_info_civ, R.id.person_info_tv_sex, R.id.person_info_tv_age, R.id.person_info_tv_phone, R.id.person_info_tv_autograph})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_info_civ:
                showPopPic();
                break;
            case R.id.person_info_tv_sex:
                showPopSex();
                break;
            case R.id.person_info_tv_age:
                showPopAge();
                break;
            case R.id.person_info_tv_phone:
                // The phone number is changed on a separate screen opened with isChange set to
                // true; this page does not reload the number when that screen returns.
                startActivity(new Intent(PersonInfoActivity.this,BindPhoneActivity.class)
                .putExtra("isChange",true));
                break;
            case R.id.person_info_tv_autograph:
                showPopEdit();
                break;
        }
    }
    /**
     * The camera and album options open the same picker screen with request code 100, so
     * onActivityResult handles both alike; each option dismisses the dialog after starting the
     * picker.
     */
    private void showPopPic() {
        CustomDialog selDialog=new CustomDialog(this,R.layout.pop_sel_pic,true);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        selDialog.findViewById(R.id.pop_sel_tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseFromCamera();
                selDialog.dismiss();
            }
        });
        selDialog.findViewById(R.id.pop_sel_tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseFromAlbum();
                selDialog.dismiss();
            }
        });
        selDialog.findViewById(R.id.pop_sel_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selDialog.dismiss();
            }
        });
    }
    private void showPopSex(){
        // A one-element array, so the anonymous listeners can write the chosen label; it stays
        // empty until the wheel reports a selection.
        final String[] sel=new String[]{""};
        final CustomDialog dialog = new CustomDialog(this,R.layout.pop_sel_age_sex,true);
        dialog.show();
        ((TextView)dialog.findViewById(R.id.pop_age_tv_title)).setText("选择性别");
        TextView okView=(TextView)dialog.findViewById(R.id.pop_age_ok);
        CycleWheelView wheelView=(CycleWheelView)dialog.findViewById(R.id.pop_sel_age_cwv);
        ArrayList<String> list=new ArrayList<String>();
        // The dash entry stands for no choice; on confirm it falls to the last branch and clears
        // sex, as an empty label does.
        list.add("—");
        list.add("男");
        list.add("女");
        wheelView.setLabels(list);
        wheelView.setSelection(1);
        wheelView.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                sel[0]=label;
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is shown as chosen and mapped back to the server code: 男 gives "1", 女
                // gives "2", anything else gives "".
                personInfoTvSex.setText(sel[0]);
                if (sel[0].equals("男")){
                    sex="1";
                }else if (sel[0].equals("女")){
                    sex="2";
                }else {
                    sex="";
                }
                dialog.dismiss();

            }
        });
    }

    /**
     * Works like showPopSex, but only the shown label is kept; updateUser later reads it back from
     * personInfoTvAge.
     */
    private void showPopAge(){
        final String[] sel=new String[]{""};
        final CustomDialog dialog = new CustomDialog(this,R.layout.pop_sel_age_sex,true);
        dialog.show();
        ((TextView)dialog.findViewById(R.id.pop_age_tv_title)).setText("选择年龄");
        TextView okView=(TextView)dialog.findViewById(R.id.pop_age_ok);
        CycleWheelView wheelView=(CycleWheelView)dialog.findViewById(R.id.pop_sel_age_cwv);
       ArrayList<String> list=new ArrayList<String>();
        // These labels are sent as chooseAge after the 岁 is removed, so "14岁以下" goes out as
        // "14以下".
        list.add("14岁以下");
        list.add("15~19");
        list.add("20~25");
        list.add("26~30");
        list.add("31~35");
        list.add("36~40");
        list.add("41~45");
        list.add("46~50");
        list.add("51~55");
        list.add("56~60");
        list.add("61~65");
        list.add("66~70");
        list.add("71~75");
        list.add("76~80");
        list.add("81~85");
        list.add("86~90");
        list.add("91~95");
        list.add("96~100");
        wheelView.setLabels(list);
        wheelView.setSelection(0);
        wheelView.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                sel[0]=label;
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the wheel has not reported a label, the age text is set to empty.
                personInfoTvAge.setText(sel[0]);
                dialog.dismiss();
            }
        });
    }
    /**
     * Edits the signature in a dialog prefilled from strSign; cancel leaves both strSign and the
     * shown text unchanged.
     */
    private void showPopEdit() {
        final CustomDialog dialog = new CustomDialog(this,R.layout.pop_edt);
        dialog.show();
        final EditText edt=(EditText)dialog.findViewById(R.id.pop_edt_edt);
        edt.setText(strSign);
        dialog.findViewById(R.id.pop_edt_tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.pop_edt_tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // strSign and the shown signature are updated together, because updateUser reads
                // the TextView while a reopened editor reads strSign.
                strSign = edt.getText().toString();
                personInfoTvAutograph.setText(edt.getText().toString());
                dialog.dismiss();
            }
        });
    }
    /**
     * The limit of 1 matches onActivityResult, which reads only the first item.
     */
    private void chooseFromAlbum() {
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, 100);
    }

    private void chooseFromCamera() {
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        // The extra asks the picker screen to start with the camera; the result then follows the
        // same path as the album.
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
        startActivityForResult(intent, 100);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with items for request 100 is handled; any other result leaves the
        // current avatar and fileAvatar as they were.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // The original picture is shown at once, while the compressed copy from
                    // CompressImageUtil is what updateUser uploads.
                    GlideUtils.loadImageViewHead(this,images.get(0).path,personalInfoCiv);
                    fileAvatar = CompressImageUtil.radioImage(new File(images.get(0).path));
                }
            }
        }
    }
}
