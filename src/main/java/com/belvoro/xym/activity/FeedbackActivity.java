/*
 * Collects feedback text and up to three images, then uploads them in one multipart request.
 * selImageList holds the chosen images, plus a trailing empty ImageItem while canAdd is true; the
 * grid shows that item as an add cell. Tapping the add cell opens a dialog that starts the image
 * picker, and tapping a real image opens the preview/delete screen. onActivityResult rebuilds the
 * list from either result and restores the placeholder when under the limit, and the adapter's
 * delete callback removes items. On submit each real image is compressed and sent with the text,
 * and the screen closes on success.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.imageloader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.ImgFeedbackAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.CompressImageUtil;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.NestingGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {

    @Bind(R.id.feedback_et_content)
    EditText etContent;
    @Bind(R.id.feedback_gv)
    NestingGridView feedbackGv;
    /**
     * Upper bound on images; it is also passed to the adapter and used to work out how many more
     * the picker may select.
     */
    private int maxImgCount = 3;
    /**
     * True exactly while selImageList ends with the placeholder item; every place that skips the
     * last entry depends on this staying in step with the list.
     */
    private boolean canAdd = true;
    private ArrayList<ImageItem> selImageList;
    /**
     * Scratch list of real images, without the placeholder, handed to the preview screen; it is
     * reused between taps.
     */
    private List<ImageItem> imageItems = new ArrayList<>();
    private ImgFeedbackAdapter adapter;
    /**
     * Holds the submitted text so okhttpFeedback can read it when building the request.
     */
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initImagePicker();
        initView();
    }

    private void initView() {
        setIvBack();
        setTvTitle("意见反馈");
        // Starts with only the placeholder, so the grid shows one add cell and matches canAdd's
        // initial true.
        selImageList = new ArrayList<>();
        selImageList.add(new ImageItem());
        adapter = new ImgFeedbackAdapter(selImageList, this, R.layout.item_show_photo, maxImgCount);
        feedbackGv.setAdapter(adapter);
        feedbackGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last position is the add cell only while canAdd; at full capacity the last
                // position is a real image and goes to preview instead.
                if (position == selImageList.size() - 1 && canAdd) {
                    showPopPicture();
                } else {
                    imageItems.clear();
                    if (canAdd) {
                        // Leaves out the placeholder so the preview gets only real images; e.g.
                        // two images give size 3, and subList(0, 2) keeps both.
                        imageItems.addAll(selImageList.subList(0, selImageList.size() - 1));
                    } else {
                        imageItems.addAll(selImageList);
                    }
                    Intent intent = new Intent(FeedbackActivity.this, ImagePreviewDelActivity.class);
                    intent.putExtra("extra_image_items", (ArrayList<ImageItem>) imageItems);
                    intent.putExtra("selected_image_position", position);
                    intent.putExtra("extra_from_items", true);
                    // Request code 101 is matched in the RESULT_CODE_BACK branch of
                    // onActivityResult.
                    startActivityForResult(intent, 101);
                }
            }
        });
        adapter.setOnclickListener(new ImgFeedbackAdapter.DelListener() {
            @Override
            public void onClickListener(int pos) {
                // Guards against a position past the end of the list.
                if (selImageList.size() > pos) {
                    selImageList.remove(pos);
                }
                // A full list had no placeholder, so removing one image must add it back;
                // otherwise the existing placeholder stays last.
                if (!canAdd) {
                    selImageList.add(new ImageItem());
                }
                canAdd = true;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 提交意见
     */
    @OnClick(R.id.feedback_tv_submit)
    public void onClick() {
        content = etContent.getText().toString();
        // Empty text stops submission before any image is compressed.
        if (TextUtils.isEmpty(content)) {
            showMessage("请详细描述您的建议或问题");
            return;
        }
        List<File> fileList = new ArrayList<>();
        int num;
        // Counts real images: with canAdd the trailing placeholder is excluded, e.g. two images
        // plus the placeholder give size 3 and num 2; at full capacity all 3 count.
        if (canAdd) {
            num = selImageList.size() - 1;
        } else {
            num = selImageList.size();
        }
        for (int i = 0; i < num; i++) {
            File file = new File(selImageList.get(i).path);
            // The compressed file returned here, not the original, is what gets uploaded.
            File cFil = CompressImageUtil.radioImage(file);
            fileList.add(cFil);
        }
        okhttpFeedback(fileList);
    }

    /**
     * 意见反馈
     *
     * @param list 压缩后的图片
     */
    private void okhttpFeedback(List<File> list) {
        CommonOkhttp helper = new CommonOkhttp();
        helper.putUrl("https://xym.example/api/xym/feedback/xymFeedback/authc/save");
        helper.putParams("content", content);
        for (int i = 0; i < list.size(); i++) {
            // Files go under indexed names file[0], file[1] and so on, each using its compressed
            // file's name.
            helper.putFile("file[" + i + "]", list.get(i).getName(), list.get(i));
        }
        helper.putCallback(new MyGenericsCallback<JsonResult>(this) {
            @Override
            public void onSuccessMessage(int code, String result, int id) {
                // On success the server's message is shown and the screen closes.
                super.onSuccessMessage(code, result, id);
                showMessage(result);
                finishActivity();
            }
        });
        helper.Execute();
    }

    //选择图片方式
    private void showPopPicture() {
        // Each option runs its action and then dismisses the dialog; cancel only dismisses.
        final CustomDialog selDialog = new CustomDialog(this, R.layout.pop_sel_pic, true);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        View tvAlbum = selDialog.findViewById(R.id.pop_sel_tv_album);
        View tvCamera = selDialog.findViewById(R.id.pop_sel_tv_camera);
        View tvCancel = selDialog.findViewById(R.id.pop_sel_tv_cancel);
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseFromAlbum();
                selDialog.dismiss();
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseFromCamera();
                selDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selDialog.dismiss();
            }
        });
    }

    /**
     * Configures the shared ImagePicker singleton before any picking, with multi-select and no
     * cropping or in-grid camera; the selection limit set here is narrowed on each launch.
     */
    public void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //是否显示拍照按钮
        imagePicker.setCrop(false);                           //是否允许裁剪
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    }

    private void chooseFromAlbum() {
        // Remaining slots are maxImgCount minus the real images; size() - 1 counts those because
        // this path runs only while the placeholder is present. E.g. one image gives size 2 and a
        // limit of 3 - 2 + 1 = 2.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size() + 1);
        Intent intent = new Intent(FeedbackActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, 100);
    }

    private void chooseFromCamera() {
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size() + 1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("TAKE", true); // 是否是直接打开相机
        // Album and camera share request code 100, so both land in the same RESULT_CODE_ITEMS
        // branch.
        startActivityForResult(intent, 100);
    }

    /**
     * Holds the last list returned by the picker or the preview; it is only read inside
     * onActivityResult.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive with RESULT_CODE_ITEMS and request 100 and are appended. The
        // preview returns RESULT_CODE_BACK and request 101 with the full remaining list, which
        // replaces the current one.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // Removes the placeholder before appending; picking starts only while canAdd,
                    // so the last entry is the placeholder.
                    selImageList.remove(selImageList.size() - 1);
                    selImageList.addAll(images);
                    // E.g. one image plus two picked gives size 3, which equals maxImgCount, so no
                    // placeholder is added and canAdd becomes false.
                    if (selImageList.size() < maxImgCount) {
                        selImageList.add(new ImageItem());
                        canAdd = true;
                    } else {
                        canAdd = false;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == 101) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // The preview's list has no placeholder, so the list is cleared, refilled, and
                    // given its placeholder back under the same rule.
                    selImageList.clear();
                    selImageList.addAll(images);
                    if (selImageList.size() < maxImgCount) {
                        selImageList.add(new ImageItem());
                        canAdd = true;
                    } else {
                        canAdd = false;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
