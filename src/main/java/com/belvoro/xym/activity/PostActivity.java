/*
 * Screen for composing a post with text, up to nine images and one or more tags, sent as a
 * multipart request. selImgList backs the grid; a blank ImageItem with no path at its end is the
 * "add" cell, present only while fewer than nine images are chosen, and isCanAdd records whether
 * it is there. Picker results (request 100) and tag results (request 1001) come back through
 * onActivityResult, which rebuilds selImgList or the comma-joined selTagid. The release button
 * requires content and at least one tag before post() uploads the text, tag ids and compressed
 * images.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.ImagePickerAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.entity.TagBean;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.CompressImageUtil;
import com.belvoro.xym.utils.LogUtils;
import com.belvoro.xym.utils.PicMethodUtil;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.NestingGridView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 发帖
 */
public class PostActivity extends BaseActivity {
    @Bind(R.id.post_gv_pic)
    NestingGridView postGvPic;
    @Bind(R.id.post_et_content)
    EditText postEtContent;
    @Bind(R.id.post_tv_addtag)
    TextView postTvAddtag;
    //显示添加的图片
    private List<ImageItem> selImgList = new ArrayList<>();
    //选择图片回调
    private ArrayList<ImageItem> images = new ArrayList<>();
    //可以继续添加图片
    private boolean isCanAdd = true;
    //图片最大选择数量
    private int maxImgCount = 9;
    /**
     * Renders selImgList in the grid and reports delete taps back through DelListener.
     */
    private ImagePickerAdapter adapter;
    private List<TagBean> selTagList = new ArrayList<>();//已选择的标签
    /**
     * Stays empty until tags are chosen; onViewClicked refuses to post while it is empty.
     */
    private String selTagid = "";//已选标签id字符串

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or the bound fields cannot be
        // found.
        setBaseContentView(R.layout.activity_post);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("发帖");
        // Runs after bind because it uses postGvPic.
        setImgAdapter();
    }

    //图片适配器
    private void setImgAdapter() {
        PicMethodUtil.initImagePicker(true);
        // The grid starts with only the blank add cell, so a new post shows one tappable tile.
        selImgList.add(new ImageItem());//添加用于展示的界面
        adapter = new ImagePickerAdapter(selImgList, this, R.layout.item_gv_pic_delete);
        postGvPic.setAdapter(adapter);
        adapter.setOnclickListener(new ImagePickerAdapter.DelListener() {
            @Override
            public void onClickListener(int position) {
                // When the last item of selImgList is a real image the grid is full and has no
                // blank cell, so one is appended after the removal to bring the add cell back.
                if (!TextUtils.isEmpty(selImgList.get(selImgList.size() - 1).path)) {
                    selImgList.remove(position);
                    selImgList.add(new ImageItem());
                } else {
                    selImgList.remove(position);
                }
                // After either branch the list ends in a blank cell again. For example, with nine
                // images and no blank cell, deleting index 3 leaves eight images plus the add
                // cell.
                adapter.notifyDataSetChanged();
                isCanAdd = true;
            }
        });

        postGvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last cell opens the picker, and only when it is the blank add cell;
                // with nine images the last cell is a real image and isCanAdd is false.
                if (position == selImgList.size() - 1 && isCanAdd) {//点击增加按钮
                    showPopPic();
                }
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
        // Limits the picker to the free slots; the +1 offsets the blank cell counted in the size.
        // With three images plus the blank cell, size is 4, so 9 - 4 + 1 = 6.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImgList.size() + 1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, 100);
    }

    //选择照相
    private void chooseFromCamera() {
        // Same limit as the album path, since both share one result handler.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImgList.size() + 1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("TAKE", true); // 是否是直接打开相机
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The image picker reports picked images with RESULT_CODE_ITEMS; the tag screen uses
        // result code 1001.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (intent != null && requestCode == 100) {
                images.clear();
                images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");//选中的图片集合
                if (images != null) {
                    // The blank add cell is dropped so new images follow the existing ones; it is
                    // added back below if there is room. With eight images plus the blank cell and
                    // one new pick, the list ends at nine images and isCanAdd becomes false.
                    if (TextUtils.isEmpty(selImgList.get(selImgList.size() - 1).path)) {
                        selImgList.remove(selImgList.size() - 1);
                    }
                    selImgList.addAll(images);
                    if (selImgList.size() < maxImgCount) {//补齐最后一个添加界面
                        selImgList.add(new ImageItem());
                        isCanAdd = true;
                    } else {
                        isCanAdd = false;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == 1001) {//项目标签选择
            // The returned tag list replaces the previous selection rather than adding to it.
            if (requestCode == 1001) {
                selTagList.clear();
                selTagList.addAll((Collection<? extends TagBean>) intent.getSerializableExtra("seltag"));
                String str = "";
                selTagid = "";
                // Names are joined with spaces for display and ids with commas for the request,
                // with no trailing separator. Tags A (id 3) and B (id 7) give "A B" and "3,7".
                for (int i = 0; i < selTagList.size(); i++) {
                    if (i == selTagList.size() - 1) {
                        str = str + selTagList.get(i).getContent();
                        selTagid = selTagid + selTagList.get(i).getID();
                    } else {
                        str = str + selTagList.get(i).getContent() + " ";
                        selTagid = selTagid + selTagList.get(i).getID() + ",";
                    }
                }
                LogUtils.logE("标签id===", selTagid);
                postTvAddtag.setText(str);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.post_btn_release, R.id.post_rl_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.post_btn_release:
                // Content is checked first, so with both content and tags missing only the content
                // message shows.
                if (TextUtils.isEmpty(postEtContent.getText().toString())) {
                    showMessage("请输入帖子内容");
                } else if (TextUtils.isEmpty(selTagid)) {
                    showMessage("请选择添加的标签");
                } else {
                    post();
                }
                break;
            case R.id.post_rl_tag://添加标签
                Intent intent = new Intent(this, AddTagActivity.class);
                intent.putExtra("tagType", "1");
                // Passes the current selection so the tag screen can start from it; the result
                // arrives under request code 1001.
                intent.putExtra("seltag", (Serializable) selTagList);
                startActivityForResult(intent, 1001);
                break;
        }
    }

    //发帖
    private void post() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/note/xymNote/save");
        okhttp.putParams("content", postEtContent.getText().toString());
        okhttp.putParams("apiLabels", selTagid);
        // Files go under indexed fields picList[0].files, picList[1].files and so on. They are
        // taken from selImgList, skipping the blank add cell at its end.
        for (int i = 0; i < selImgList.size(); i++) {
            if (TextUtils.isEmpty(selImgList.get(i).path)) continue;
            // Each image is compressed by CompressImageUtil.radioImage before it is attached.
            // Because the blank cell is only ever last, the indexes stay contiguous: three images
            // give picList[0] to picList[2].
            okhttp.putFile("picList[" + i + "].files", selImgList.get(i).path, CompressImageUtil.radioImage(new File(selImgList.get(i).path)));
        }
        // On success the server's message is shown and the screen closes.
        okhttp.putCallback(new MyGenericsCallback<EmptyEntity>(this) {
            @Override
            public void onSuccessMessage(int code, String message, int id) {
                super.onSuccessMessage(code, message, id);
                PostActivity.this.showMessage(message);
                PostActivity.this.finishActivity();
            }
        });

        // Nothing is sent until Execute is called, after URL, params, files and callback are set.
        okhttp.Execute();
    }

}
