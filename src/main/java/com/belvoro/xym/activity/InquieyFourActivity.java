/*
 * Runs a photo-upload step for one record. onCreate reads recordId, sets up the title bar and
 * grid, then fetches the list of required photo slots from the server. Tapping a grid cell stores
 * its position in index and opens a camera/album dialog; the picker result is saved into
 * uploadpiclist at that position and the grid redraws. photoList and uploadpiclist must stay the
 * same length, because the adapter and the upload both read them by the same position. Commit
 * uploads only when every slot has a picture, then opens MainActivity and clears the activity
 * stack.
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
import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.entity.NetBean;
import com.belvoro.xym.entity.PhotoListBean;
import com.belvoro.xym.entity.UploadPicEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.CompressImageUtil;
import com.belvoro.xym.utils.PicMethodUtil;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.belvoro.xym.view.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InquieyFourActivity extends BaseActivity {


    @Bind(R.id.inquiryfour_gv_pic)
    GridView inquiryfourGvPic;
    /**
     * Holds the last picker result; only its first item is ever read.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * Taken from the "recordId" intent extra and sent as "id" in both the fetch and the upload
     * request.
     */
    private String recordId = "";
    private CommonAdapter adapter;
    private List<PhotoListBean> photoList = new ArrayList<>();
    /**
     * Parallel to photoList: entry i holds the picture the user picked for slot i, with an empty
     * path until one is chosen.
     */
    private List<UploadPicEntity> uploadpiclist = new ArrayList<>();
    /**
     * Grid position last tapped; onActivityResult writes into this slot, so it must be set before
     * the picker opens.
     */
    private int index = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_inquiry_four);
        ButterKnife.bind(this);
        recordId = getIntent().getStringExtra("recordId");
        initTitle();
        setGvAdapter();
        getData();
    }

    private void initTitle() {
        PicMethodUtil.initImagePicker(true);
        setTvTitle("上传照片");
        getTvRight().setText("上一步");
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the right-hand text, which only finishes this screen, the back icon hands
                // off to ScreenManagerUtils with MainActivity.
                ScreenManagerUtils.getInstance().saveOnlyActivity(MainActivity.class);
            }
        });
    }

    private void setGvAdapter() {
        adapter = new PicAdapter(this, photoList, R.layout.item_gv_pic_text, uploadpiclist);
        inquiryfourGvPic.setAdapter(adapter);
        inquiryfourGvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Recorded before the dialog opens so the picked image lands in the tapped cell.
                index = position;
                showPopPic();
            }
        });
    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-server.example/api/ask/selectAskPhoto");
        okhttp.putParams("id", recordId);
        okhttp.putCallback(new MyGenericsCallback<NetBean.PhotoListEntity>(this) {
            @Override
            public void onSuccess(NetBean.PhotoListEntity response, int id) {
                super.onSuccess(response, id);
                photoList.clear();
                photoList.addAll(response);
                // Adds one empty entry per slot so that convert's uploadpiclist.get(position) has
                // an entry to read; for example, 3 slots give 3 entries, and each cell shows the
                // server image until the user picks one.
                for (int i = 0; i < photoList.size(); i++) {
                    uploadpiclist.add(new UploadPicEntity());
                }
                // Must come after the loop, since redrawing reads uploadpiclist at every position.
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    private void showPopPic() {
        final CustomDialog selDialog = new CustomDialog(this, R.layout.pop_sel_pic, true);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        selDialog.findViewById(R.id.pop_sel_tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromCamera();
                selDialog.dismiss();
            }
        });
        selDialog.findViewById(R.id.pop_sel_tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromAlbum();
                selDialog.dismiss();
            }
        });
        selDialog.findViewById(R.id.pop_sel_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selDialog.dismiss();
            }
        });
    }

    private void chooseFromAlbum() {
        // One image per slot; onActivityResult reads only images.get(0).
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent1 = new Intent(this, ImageGridActivity.class);
        // Camera and album both use request code 100, which onActivityResult checks.
        startActivityForResult(intent1, 100);
    }

    private void chooseFromCamera() {
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        //这个参数是确定是否立即开启相机
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or missing data leaves the slot unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 100) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                // The raw path is kept for display and for the completeness check in
                // onViewClicked.
                uploadpiclist.get(index).setPicPath(images.get(0).path);
                // The compressed file from CompressImageUtil is what uploadAskPhoto sends.
                uploadpiclist.get(index).setPicFile(CompressImageUtil.radioImage(new File(images.get(0).path)));
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.inquiryfour_btn_commit)
    public void onViewClicked() {
        // Counts the slots that have a path; for example, 4 slots with 3 filled give num 3 < 4, so
        // a message shows and nothing is sent. With no slots, num 0 equals size 0 and the upload
        // goes ahead with only the id.
        int num = 0;
        for (int i = 0; i < uploadpiclist.size(); i++) {
            if (!TextUtils.isEmpty(uploadpiclist.get(i).getPicPath())) {
                num++;
            }
        }
        if (num < uploadpiclist.size()) {
            showMessage("请将照片上传完整");
            return;
        }
        uploadAskPhoto();
    }

    private void uploadAskPhoto() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-server.example/api/ask/uploadAskPhoto");
        okhttp.putParams("id", recordId);
        // Builds indexed form fields, picList[i].id and picList[i].files, pairing each server slot
        // id with the file picked at the same position.
        for (int i = 0; i < photoList.size(); i++) {
            okhttp.putParams("picList[" + i + "].id", photoList.get(i).getId());
            okhttp.putFile("picList[" + i + "].files", uploadpiclist.get(i).getPicPath(), uploadpiclist.get(i).getPicFile());
        }
        okhttp.putCallback(new MyGenericsCallback<EmptyEntity>(this) {
            @Override
            public void onSuccess(EmptyEntity response, int id) {
                super.onSuccess(response, id);
                // On success, opens MainActivity with extra index 1, then clears the activity
                // stack.
                startActivity(new Intent(InquieyFourActivity.this, MainActivity.class).putExtra("index", 1));
                ScreenManagerUtils.getInstance().clearActivityStack();
            }
        });
        okhttp.Execute();
    }

    class PicAdapter extends CommonAdapter<PhotoListBean> {
        /**
         * Points at the activity's own list, so changes made there show up after
         * notifyDataSetChanged.
         */
        private List<UploadPicEntity> uploadpiclist;

        public PicAdapter(Context context, List<PhotoListBean> data, int layoutId, List<UploadPicEntity> uploadpiclist) {
            super(context, data, layoutId);
            this.uploadpiclist = uploadpiclist;
        }

        @Override
        public void convert(CommonViewHolder holder, PhotoListBean itemData, int position) {
            // Shows the user's local picture once one is chosen; otherwise it loads the slot's
            // server image by prefixing the host to urlPath. The same placeholder resource is
            // passed for both fallback arguments.
            if (!TextUtils.isEmpty(uploadpiclist.get(position).getPicPath())) {
                holder.setImageURL(R.id.gv_pic_iv_type, uploadpiclist.get(position).getPicPath(), R.mipmap.img_120_120, R.mipmap.img_120_120);
            } else {
                holder.setImageURL(R.id.gv_pic_iv_type, "https://www.app-server.example" + itemData.getUrlPath(), R.mipmap.img_120_120, R.mipmap.img_120_120);
            }
        }
    }
}
