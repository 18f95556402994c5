/*
 * Screen that lists the pre-operation photo slots for a booking, lets the user fill each slot with
 * one photo, and uploads them all. getData fetches the project name, doctor name and slot list
 * into picList and adds one empty UploadPicEntity per slot to uploadpiclist, so the two lists stay
 * aligned by index. Tapping a cell stores its position in index, which onActivityResult uses to
 * fill that slot's path and compressed file. The finish button requires every slot to be filled;
 * uploadPrePhoto then sends them and opens ReleaseDiaryActivity.
 */
package com.belvoro.xym.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.PreoperativeInfoEntity;
import com.belvoro.xym.entity.UpLoadResultEntity;
import com.belvoro.xym.entity.UploadPicEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.CompressImageUtil;
import com.belvoro.xym.utils.PicMethodUtil;
import com.belvoro.xym.view.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 术前信息
 */

public class PreoperativeInfoActivity extends BaseActivity {
    @Bind(R.id.preoperativeinfo_gv)
    GridView preoperativeinfoGv;
    @Bind(R.id.preoperativeinfo_tv_pj)
    TextView preoperativeinfoTvPj;
    @Bind(R.id.preoperativeinfo_tv_doctor)
    TextView preoperativeinfoTvDoctor;
    private PicAdapter adapter;
    private ArrayList<ImageItem> images = null;
    /**
     * Grid position last tapped; onActivityResult writes the picked photo into this slot, so it
     * must be set before the picker opens.
     */
    private int index = 0;
    private List<PreoperativeInfoEntity.PicListBean> picList = new ArrayList<>();
    /**
     * One entry per picList item at the same index, holding the user's photo for that slot.
     */
    private List<UploadPicEntity> uploadpiclist = new ArrayList<>();
    /**
     * Booking id, sent as the "id" param in both the fetch and the upload.
     */
    private String bookid = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_preoperativeinfo);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("术前信息");
        bookid = getIntent().getStringExtra("bookid");
        // The adapter must exist before getData, because the success callback notifies it.
        setGvAdapter();
        getData();
    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/diary/xymDiaryBook/preprojectMes");
        okhttp.putParams("id", bookid);
        okhttp.putCallback(new MyGenericsCallback<PreoperativeInfoEntity>(this) {
            @Override
            public void onSuccess(PreoperativeInfoEntity entity, int id) {
                super.onSuccess(entity, id);
                // The views are null after ButterKnife.unbind in onDestroy, so a response that
                // arrives after the screen is gone is ignored.
                if (preoperativeinfoTvPj == null) {
                    return;
                }
                preoperativeinfoTvPj.setText(entity.getName());
                preoperativeinfoTvDoctor.setText(entity.getDoctorName());
                // Slots are appended, and a matching blank upload entry is added for each one so
                // indexes line up for the adapter and the upload.
                picList.addAll(entity.getPicList());
                for (int i = 0; i < picList.size(); i++) {
                    uploadpiclist.add(new UploadPicEntity());
                }
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    private void setGvAdapter() {
        PicMethodUtil.initImagePicker(true);
        adapter = new PicAdapter(this, picList, R.layout.item_gv_pic_text, uploadpiclist);
        preoperativeinfoGv.setAdapter(adapter);
        preoperativeinfoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is saved before the dialog opens, since the picker result does not
                // carry it.
                index = position;
                showPopPic();
            }
        });
    }

    /**
     * 选择相机或相册的弹窗
     */
    private void showPopPic() {
        final CustomDialog selDialog = new CustomDialog(this, R.layout.pop_sel_pic, true);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        selDialog.findViewById(R.id.pop_sel_tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//拍照
                chooseFromCamera();
                selDialog.dismiss();
            }
        });

        selDialog.findViewById(R.id.pop_sel_tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//图片
                chooseFromAlbum();
                selDialog.dismiss();
            }
        });

        selDialog.findViewById(R.id.pop_sel_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                selDialog.dismiss();
            }
        });
    }

    //选择相册
    private void chooseFromAlbum() {
        // Each slot takes exactly one photo.
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, 100);
    }

    //选择照相
    private void chooseFromCamera() {
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("TAKE", true); // 是否是直接打开相机
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (intent != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");//选中的图片集合
                if (images != null) {
                    // Only the first picked image is used; with the limit set to 1 it is the only
                    // one.
                    uploadpiclist.get(index).setPicPath(images.get(0).path);
                    uploadpiclist.get(index).setPicFile(CompressImageUtil.radioImage(new File(images.get(0).path)));//压缩图片
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.preoperativeinfo_btn_finish)
    public void onViewClicked() {
        // Counts the filled slots; any empty slot blocks the upload. With no slots at all, 0
        // equals 0 and the upload goes ahead with only the booking id.
        int size = 0;
        for (int i = 0; i < uploadpiclist.size(); i++) {
            if (!TextUtils.isEmpty(uploadpiclist.get(i).getPicPath())) {
                size++;
            }
        }
        if (size < uploadpiclist.size()) {
            showMessage("请上传完整的术前照片");
        } else {
            uploadPrePhoto();
        }
    }

    //术前照片提交
    private void uploadPrePhoto() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/diary/xymDiaryBook/uploadPrePhoto");
        okhttp.putParams("id", bookid);
        // picList[i].id and picList[i].files are paired by index, which depends on the two lists
        // being aligned.
        for (int i = 0; i < picList.size(); i++) {
            okhttp.putParams("picList[" + i + "].id", picList.get(i).getId());
            okhttp.putFile("picList[" + i + "].files", uploadpiclist.get(i).getPicPath(), uploadpiclist.get(i).getPicFile());
        }
        okhttp.putCallback(new MyGenericsCallback<UpLoadResultEntity>(this) {
            @Override
            public void onSuccess(UpLoadResultEntity entity, int id) {
                super.onSuccess(entity, id);
                // Opens the diary screen with the creation date and project name from the response
                // plus the same booking id, then closes this screen.
                PreoperativeInfoActivity.this.startActivity(new Intent(PreoperativeInfoActivity.this, ReleaseDiaryActivity.class).putExtra("date", entity.getCreateDate()).putExtra("pjname", entity.getName()).putExtra("bookid", bookid));
                PreoperativeInfoActivity.this.finishActivity();
            }
        });

        okhttp.Execute();
    }

    /**
     * Draws each slot from the shared uploadpiclist. It shows the locally picked photo when one is
     * set, and otherwise the server image at the site base URL plus the slot's urlPath.
     */
    class PicAdapter extends CommonAdapter<PreoperativeInfoEntity.PicListBean> {
        private List<UploadPicEntity> uploadpiclist;

        public PicAdapter(Context context, List<PreoperativeInfoEntity.PicListBean> mDatas, int layoutId, List<UploadPicEntity> uploadpiclist) {
            super(context, mDatas, layoutId);
            this.uploadpiclist = uploadpiclist;
        }

        @Override
        public void convert(CommonViewHolder holder, PreoperativeInfoEntity.PicListBean pic, int position) {
            if (!TextUtils.isEmpty(uploadpiclist.get(position).getPicPath())) {
                // R.mipmap.img_120_120 is passed for both image-resource arguments in either
                // branch.
                holder.setImageURL(R.id.gv_pic_iv_type, uploadpiclist.get(position).getPicPath(), R.mipmap.img_120_120, R.mipmap.img_120_120);
            } else {
                holder.setImageURL(R.id.gv_pic_iv_type, "https://www.app.example" + pic.getUrlPath(), R.mipmap.img_120_120, R.mipmap.img_120_120);
            }
        }
    }
}
