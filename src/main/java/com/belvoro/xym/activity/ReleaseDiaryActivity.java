/*
 * Screen for writing a new diary entry in a diary book, or editing an existing one, and sending it
 * to the server. onCreate reads the book id, date, project name and optional diary id from the
 * launching Intent. With a diary id it loads the entry into the fields and tag strings, and
 * downloads each of its pictures into the image lists. Clicks go through onViewClicked to a
 * day-picker popup, the symptom and tag screens, or the image picker. Their results come back in
 * onActivityResult, and diarySave posts the collected state with every image as a compressed file.
 */
package com.belvoro.xym.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.ImagePickerAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.ChooseDayBean;
import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.entity.GetDiaryInfoEntity;
import com.belvoro.xym.entity.NetBean;
import com.belvoro.xym.entity.TagBean;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.CompressImageUtil;
import com.belvoro.xym.utils.LogUtils;
import com.belvoro.xym.utils.PicMethodUtil;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.NestingGridView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Description:发布日记
 */
public class ReleaseDiaryActivity extends BaseActivity {
    /**
     * These view fields are filled by the generated binder during ButterKnife.bind and set back to
     * null by unbind in onDestroy.
     */
    @Bind(R.id.releasediary_tv_afterday)
    TextView releasediaryTvAfterday;
    @Bind(R.id.releasediary_gv_pic)
    NestingGridView releasediaryGvPic;
    @Bind(R.id.release_tv_date)
    TextView releaseTvDate;
    @Bind(R.id.release_tv_pj)
    TextView releaseTvPj;
    @Bind(R.id.release_et_content)
    EditText releaseEtContent;
    @Bind(R.id.release_tv_tag)
    TextView releaseTvTag;
    /**
     * Backs the grid adapter: it mirrors images in order, plus one trailing ImageItem with an
     * empty path that acts as the add cell while there is room for more pictures.
     */
    private List<ImageItem> selImgList = new ArrayList<>();//装选中后的数据集合
    private ImagePickerAdapter adapter;
    /**
     * The pictures that diarySave uploads. Real pictures share indices with selImgList, which the
     * delete callback relies on, because the add cell always sits after them.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Gates the add cell's click. onActivityResult sets it false when the picker fills all slots,
     * and any delete sets it back to true.
     */
    private boolean isCanAdd = true;
    private int maxImgCount = 9;
    private String bookid = "";
    private String diaryid = "";//日记id
    /**
     * zzd, ttg and bhd default to "0". They are sent to SymptomRecordsActivity, replaced by its
     * result and posted by diarySave.
     */
    private String zzd = "0";//征症度
    private String ttg = "0";//疼痛感
    private String bhd = "0";
    private List<TagBean> selTagList = new ArrayList<>();//选中的tag
    private List<GetDiaryInfoEntity.LabelListBean> labList = new ArrayList<>();
    /**
     * Comma-joined tag ids, sent as labelId. seltag holds the matching contents joined by spaces;
     * for tags (A,1) and (B,2) they are "1,2" and "A B".
     */
    private String selTagid = "";
    /**
     * Must be set, by the day popup or by getData, before the release button will save.
     */
    private String dayid = "";//术后几天id
    private String seltag = "";//弄个Stringtag显示在控件上
    /**
     * Refreshes the grid on the main thread after copyToFile queues list edits from a download
     * thread.
     */
    private Handler adapterHandler = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_releasediary);
        ButterKnife.bind(this);
        // initView must run first because it reads diaryid. setImgAdapter must precede getData,
        // since the downloads getData starts post to adapterHandler, which setImgAdapter creates.
        initView();
        setImgAdapter();
        if (!TextUtils.isEmpty(diaryid)) {
            getData();
        }
    }

    private void initView() {
        setIvBack();
        setTvTitle("发布日记");
        // getStringExtra gives null for an absent extra, and TextUtils.isEmpty treats null as
        // empty, so launching without "diaryid" means a new diary.
        bookid = getIntent().getStringExtra("bookid");
        releaseTvDate.setText(getIntent().getStringExtra("date"));
        releaseTvPj.setText(getIntent().getStringExtra("pjname"));
        diaryid = getIntent().getStringExtra("diaryid");
    }

    /**
     * 获取日记详情数据
     */
    private void getData() {
        // Loads the stored entry by diaryid; on success the reply overwrites the date and project
        // name that initView took from the Intent.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/diary/xymDiary/preUpdateDiary");
        okhttp.putParams("id", diaryid);
        okhttp.putCallback(new MyGenericsCallback<GetDiaryInfoEntity>(this) {
            @Override
            public void onSuccess(GetDiaryInfoEntity getDiaryInfoEntity, int code) {
                super.onSuccess(getDiaryInfoEntity, code);
                // If the screen was destroyed before the reply arrived, unbind has nulled the
                // views, so the callback stops here.
                if (releaseTvDate == null) {
                    return;
                }
                releaseTvDate.setText(getDiaryInfoEntity.getCreateDate());
                releaseTvPj.setText(getDiaryInfoEntity.getProjectName());
                releasediaryTvAfterday.setText("术后第" + getDiaryInfoEntity.getWhenDay() + "天");
                // Setting dayid from the stored entry lets an edited diary pass the release check
                // without picking the day again.
                dayid = getDiaryInfoEntity.getWhenDayId();
                zzd = getDiaryInfoEntity.getSymptomRecord1();
                ttg = getDiaryInfoEntity.getSymptomRecord2();
                bhd = getDiaryInfoEntity.getSymptomRecord3();
                releaseEtContent.setText(getDiaryInfoEntity.getContent());
                // This also removes the add cell that setImgAdapter placed; each finished
                // download's copy step puts one back after appending its picture.
                selImgList.clear();
                // Each picture is fetched by its own AsyncTask, so the grid fills in after this
                // callback has returned.
                for (int i = 0; i < getDiaryInfoEntity.getPicList().size(); i++) {
                    download("https://www.app.example" + getDiaryInfoEntity.getPicList().get(i).getUrlPath(), ReleaseDiaryActivity.this);
                }
                selTagList.clear();
                for (int i = 0; i < getDiaryInfoEntity.getLabelList().size(); i++) {
                    selTagList.add(new TagBean(getDiaryInfoEntity.getLabelList().get(i).getContent(), getDiaryInfoEntity.getLabelList().get(i).getID()));
                }
                // The last tag gets no separator. Contents A, B, C with ids 1, 2, 3 give seltag "A
                // B C" and selTagid "1,2,3".
                for (int i = 0; i < selTagList.size(); i++) {
                    if (i == selTagList.size() - 1) {
                        seltag = seltag + selTagList.get(i).getContent();
                        selTagid = selTagid + selTagList.get(i).getID();
                    } else {
                        seltag = seltag + selTagList.get(i).getContent() + " ";
                        selTagid = selTagid + selTagList.get(i).getID() + ",";
                    }
                }
                releaseTvTag.setText(seltag);
            }
        });
        okhttp.Execute();
    }


    /**
     * 设置图片九宫格adapter
     */
    private void setImgAdapter() {
        // The adapter keeps a reference to selImgList, so later edits to that list appear once
        // notifyDataSetChanged is called.
        PicMethodUtil.initImagePicker(true);//初始化图片选择器
        //添加+按钮
        selImgList.add(new ImageItem());
        adapter = new ImagePickerAdapter(selImgList, this, R.layout.item_gv_pic_delete);
        releasediaryGvPic.setAdapter(adapter);
        adapter.setOnclickListener(new ImagePickerAdapter.DelListener() {
            @Override
            public void onClickListener(int postion) {
                // When images is full there is no add cell, so one is appended after the removal.
                // For example, with 9 pictures, deleting index 3 leaves 8 pictures plus the add
                // cell; otherwise the existing add cell just moves up.
                if (images.size() == maxImgCount) {
                    selImgList.remove(postion);
                    images.remove(postion);
                    selImgList.add(new ImageItem());
                } else {
                    selImgList.remove(postion);
                    images.remove(postion);
                }
                adapter.notifyDataSetChanged();
                isCanAdd = true;

            }
        });
        releasediaryGvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last cell opens the picker, and only while isCanAdd is true.
                if (position == selImgList.size() - 1 && isCanAdd) {
                    showPopPic();
                }
            }
        });
        // Created here on the main thread, so it uses that thread's Looper. Runnables and messages
        // from copyToFile are handled there in the order they were sent.
        adapterHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                adapter.notifyDataSetChanged();
            }
        };
    }

    @OnClick({R.id.releasediary_tv_afterday, R.id.releasediary_tv_zzjl, R.id.releasediary_rl_tag, R.id.releasediary_btn_release})
    public void onViewClicked(View view) {
        // One handler for all four bound views, told apart by view id.
        switch (view.getId()) {
            case R.id.releasediary_tv_afterday://点击选则术后第N天
                chooseDay();
                break;
            case R.id.releasediary_tv_zzjl://点击从征症记录
                // The current symptom values go out; onActivityResult reads the edited values back
                // when both codes are 1002.
                Intent intent = new Intent(ReleaseDiaryActivity.this, SymptomRecordsActivity.class);
                intent.putExtra("zzd", zzd);
                intent.putExtra("ttg", ttg);
                intent.putExtra("bhd", bhd);
                startActivityForResult(intent, 1002);
                break;
            case R.id.releasediary_rl_tag://添加Tag
                Intent intentTag = new Intent(ReleaseDiaryActivity.this, AddTagActivity.class);
                intentTag.putExtra("tagType", "2");
                // The cast holds because selTagList is always an ArrayList, which is Serializable;
                // AddTagActivity gets the current selection as its start.
                intentTag.putExtra("seltag", (Serializable) selTagList);
                startActivityForResult(intentTag, 1001);
                break;
            case R.id.releasediary_btn_release://发布
                // Checks run in order and stop at the first one that fails: day, content, at least
                // one picture, at least one tag. Only when all pass is the diary saved.
                if (TextUtils.isEmpty(dayid)) {
                    showMessage("请选择术后天数");
                } else if (TextUtils.isEmpty(releaseEtContent.getText().toString())) {
                    showMessage("请输入日记内容");
                } else if (images.size() == 0) {
                    showMessage("至少上传一张图片");
                } else if (TextUtils.isEmpty(selTagid)) {
                    showMessage("请选择添加的标签");
                } else {
                    diarySave();
                }
        }
    }

    /**
     * 保存日记信息
     */
    private void diarySave() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/diary/xymDiary/save");
        // An id is sent only when editing an existing diary.
        if (!TextUtils.isEmpty(diaryid)) {
            okhttp.putParams("id", diaryid);
        }
        okhttp.putParams("book.id", bookid);
        okhttp.putParams("content", releaseEtContent.getText().toString());
        okhttp.putParams("labelId", selTagid);
        okhttp.putParams("rule.id", dayid);
        okhttp.putParams("symptomRecord1", zzd);
        okhttp.putParams("symptomRecord2", ttg);
        okhttp.putParams("symptomRecord3", bhd);
        // Each picture goes under an indexed name, picList[0].files, picList[1].files and so on.
        // It carries its path and the bytes CompressImageUtil.radioImage produces from that file.
        for (int i = 0; i < images.size(); i++) {
            okhttp.putFile("picList[" + i + "].files", images.get(i).path, CompressImageUtil.radioImage(new File(images.get(i).path)));
        }
        okhttp.putCallback(new MyGenericsCallback<EmptyEntity>(this) {
            @Override
            public void onSuccessMessage(int code, String message, int response) {
                // On success the server's message is shown and the screen closes.
                super.onSuccessMessage(code, message, response);
                showMessage(message);
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    /**
     * 上传图片弹窗
     */
    private void showPopPic() {
        // A dialog with camera, album and cancel actions; each action dismisses it.
        final CustomDialog selDialog = new CustomDialog(this, R.layout.pop_sel_pic, true);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        selDialog.findViewById(R.id.pop_sel_tv_camera).setOnClickListener(new View.OnClickListener() {//调用自带图片选择器
            @Override
            public void onClick(View view) {
                chooseFromCamera();
                selDialog.dismiss();
            }
        });
        selDialog.findViewById(R.id.pop_sel_tv_album).setOnClickListener(new View.OnClickListener() {//从相册选择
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

    /**
     * 从相册选择
     */
    private void chooseFromAlbum() {
        // The limit is the full maxImgCount because the picker starts from the current images and
        // returns the whole selection.
        ImagePicker.getInstance().setSelectLimit(maxImgCount);
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("IMAGES", images);
        startActivityForResult(intent, 100);
    }

    /**
     * 照相获取图片
     */
    private void chooseFromCamera() {
        // The limit is the number of free slots. selImgList counts the add cell, so 3 pictures
        // make 4 entries and a limit of 9 - 4 + 1 = 6.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImgList.size() + 1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album's list replaces images, as the current images were passed to it; the camera's
        // photo (request 101) joins them. selImgList is rebuilt from images, and the "+" cell is
        // re-added only while under maxImgCount.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && (requestCode == 100/*IMAGE_PICKER*/ || requestCode == 101)) {
            // The copy is taken before clear() empties images and the field is replaced. For the
            // camera, 2 old pictures plus 1 new photo give 3, with the old ones first.
            ArrayList<ImageItem> kept = requestCode == 101 ? new ArrayList<>(images) : new ArrayList<ImageItem>();
            images.clear();
            //添加图片返回
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                images.addAll(0, kept);
                selImgList.clear();
                selImgList.addAll(images);
                // With maxImgCount pictures the add cell is left out and isCanAdd becomes false,
                // so the last cell no longer opens the picker.
                if (selImgList.size() < maxImgCount) {
                    selImgList.add(new ImageItem());//添加+号项
                    isCanAdd = true;
                } else {
                    isCanAdd = false;
                }
                adapter.notifyDataSetChanged();
            }
        }
        // Symptom values are read only when both the request and result codes are 1002.
        if (requestCode == 1002 && resultCode == 1002) {
            zzd = data.getStringExtra("zzd");
            ttg = data.getStringExtra("ttg");
            bhd = data.getStringExtra("bhd");
        } else if (resultCode == 1001 && requestCode == 1001) {
            // The returned list replaces the selection. seltag and selTagid are emptied first so
            // the join starts fresh, giving the same format as in getData.
            selTagList.clear();
            selTagList.addAll((Collection<? extends TagBean>) data.getSerializableExtra("seltag"));
            seltag = "";
            selTagid = "";
            for (int i = 0; i < selTagList.size(); i++) {
                if (i == selTagList.size() - 1) {
                    seltag = seltag + selTagList.get(i).getContent();
                    selTagid = selTagid + selTagList.get(i).getID();
                } else {
                    seltag = seltag + selTagList.get(i).getContent() + " ";
                    selTagid = selTagid + selTagList.get(i).getID() + ",";
                }
            }
            LogUtils.logE("标签id===", selTagid);
            releaseTvTag.setText(seltag);
        }
    }

    /**
     * 弹出选择术后几天弹窗
     */
    private void chooseDay() {
        // Asks the server for this book's day options. The reply is passed straight to showPop,
        // which compiles because ChooseDayEntity is a List of ChooseDayBean; nothing changes until
        // a row is picked.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/diary/xymDiaryBook/chooseDay");
        okhttp.putParams("id", bookid);
        okhttp.putCallback(new MyGenericsCallback<NetBean.ChooseDayEntity>(this) {

            @Override
            public void onSuccess(NetBean.ChooseDayEntity chooseDayEntity, int code) {
                super.onSuccess(chooseDayEntity, code);
                showPop(chooseDayEntity);
            }
        });
        okhttp.Execute();
    }

    /**
     * 弹出选择术后第N天的pop
     *
     * @param list
     */
    private void showPop(final List<ChooseDayBean> list) {
        // The decor view serves as the anchor for showing the full-screen popup at the bottom.
        View view = getWindow().getDecorView();
        final View dv = LayoutInflater.from(ReleaseDiaryActivity.this).inflate(R.layout.pop_prompt_view, null);
        final PopupWindow window = new PopupWindow(dv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ListView listView = (ListView) dv.findViewById(R.id.pop_prompt_lv_day);
        listView.setAdapter(new CommonAdapter<ChooseDayBean>(this, list, R.layout.item_pop_prompt_view) {
            @Override
            public void convert(CommonViewHolder holder, ChooseDayBean chooseDayBean, int position) {
                holder.setText(R.id.item_pop_tv_day, "第" + chooseDayBean.getDay() + "天");
                holder.setText(R.id.item_pop_tv_date, chooseDayBean.getProDate());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a row sets both the label and dayid, which diarySave sends as rule.id.
                releasediaryTvAfterday.setText("术后第" + list.get(position).getDay() + "天");
                dayid = list.get(position).getId();
                window.dismiss();
            }
        });
        // Tapping the popup's root outside the list rows closes it and leaves dayid unchanged.
        dv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // ARGB color with alpha 0x30 over black, giving a translucent dark overlay behind the
        // list.
        window.setBackgroundDrawable(new ColorDrawable(0x30000000));
        //设置PopupWindow外部区域是否可触摸
        window.setOutsideTouchable(true);
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Each call starts its own AsyncTask. The background step gets the URL's file from Glide and
     * copies it, under a millisecond-timestamp name, into a folder in the public Pictures
     * directory. copyToFile then queues the copy's path into both lists.
     */
    @SuppressLint("StaticFieldLeak")
    public void download(final String url, final Context context) {
        new AsyncTask<Void, Integer, File>() {
            @Override
            protected File doInBackground(Void... voids) {
                File cacheFile = null;
                try {
                    // A picture that cannot be fetched or copied returns null, which onPostExecute
                    // reports.
                    cacheFile = Glide
                            .with(context)
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    // The copy's path, not Glide's cache path, is what copyToFile adds to the
                    // lists and diarySave later uploads.
                    File sdcard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                    File myNewFolder = new File(sdcard, "bandie");//设置要保存的文件夹
                    if (!myNewFolder.exists()) {//判断这个文件夹存不存在，如果不存在就创建他
                        myNewFolder.mkdirs();
                    }
                    //以当前时间戳为名称的文件名
                    String saveName = System.currentTimeMillis() + ".jpg";
                    //将图片保存到SD卡中
                    File desFile = new File(myNewFolder, saveName);
                    copyToFile(cacheFile, desFile);
                } catch (Exception e) {
                    cacheFile = null;
                }
                // On success this is Glide's cache file, not the copy; onPostExecute only checks
                // it for null.
                return cacheFile;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected void onPostExecute(File file) {
                // Only failure is reported, because on success copyToFile has already queued the
                // grid update.
                if (file == null) {
                    showMessage("图片下载失败");
                }
            }
        }.execute();
    }

    /**
     * Copies cacheFile's bytes into desFile, then queues list edits and a grid refresh on
     * adapterHandler. An exception is logged and rethrown.
     */
    private void copyToFile(File cacheFile, final File desFile) throws IOException {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(cacheFile).getChannel();
            outChannel = new FileOutputStream(desFile).getChannel();
            // Copies inChannel.size() bytes, starting at position 0, into the new file.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
            // Runs on the AsyncTask thread, so the lists behind the grid are changed on the main
            // thread, and the grid refresh posted to adapterHandler follows.
            adapterHandler.post(new Runnable() {
                @Override
                public void run() {
                    images.add(new ImageItem("", desFile.getPath()));
                    selImgList.add(new ImageItem("", desFile.getPath()));
                    // Drops entries with an empty path, which is how the add cell is marked. After
                    // the new picture is appended, one add cell can be put back at the end.
                    for (int i = 0; i < selImgList.size(); i++) {
                        if (TextUtils.isEmpty(selImgList.get(i).getPath())) {
                            selImgList.remove(i);
                        }
                    }
                    // The literal 9 is the same cap as maxImgCount.
                    if (selImgList.size() < 9) {
                        selImgList.add(new ImageItem());
                    }
                }
            });
            adapterHandler.sendMessage(new Message());
        } catch (Exception e) {
            // Rethrowing sends the failure to download's catch, which turns it into a null result.
            Log.d("失败", e.getMessage());
            throw e;
        } finally {
            inChannel.close();
            outChannel.close();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // From here on the bound view fields are null, which is the case the check in getData's
        // callback handles.
        ButterKnife.unbind(this);
    }
}
