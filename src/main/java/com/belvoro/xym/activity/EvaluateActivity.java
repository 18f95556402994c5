/*
 * Lets the user rate and review each product line of an order and posts all lines in one request;
 * each line gets four star ratings, text and up to nine photos. onCreate copies the order's items
 * into mData, one EvaluateEntity per item, and the nested EvaluateAdapter draws one row per entry,
 * writing rating and text changes back into that entry so rebuilt rows keep them. A tap on a photo
 * grid reaches the activity through the ClickItemGvPic callback, which records the row in
 * clickPosition before opening the picker or the preview; onActivityResult then updates that row's
 * image list. While canAdd is true, an image list ends with an empty ImageItem that serves as the
 * add tile, and the picker result, preview result and delete steps keep that rule. The publish
 * button builds indexed form fields for each row, reading the ratings and text from the row views,
 * and closes the activity on success.
 */
package com.belvoro.xym.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.ImgFeedbackAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.EvaluateEntity;
import com.belvoro.xym.entity.OrderDetailEntity;
import com.belvoro.xym.entity.OrderListEntity;
import com.belvoro.xym.entity.OrderListItemEntity;
import com.belvoro.xym.entity.VeCodeEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.CompressImageUtil;
import com.belvoro.xym.utils.PicMethodUtil;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.NestingGridView;
import com.belvoro.xym.view.NestingListView;
import com.belvoro.xym.view.RoundRectImageView;
import com.belvoro.xym.view.StarBarTouch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity {

    @Bind(R.id.evaluate_nlv)
    NestingListView evaluateNlv;
    @Bind(R.id.evaluate_tv_publish)
    TextView evaluateTvPublish;

    /**
     * Upper bound on real photos per row; the picker's select limit and the add-tile checks are
     * both computed from it.
     */
    private int maxImgCount = 9;
    private EvaluateAdapter adapter;
    /**
     * One entry per order item, in the order's sequence. The adapter shares this list, so index i
     * matches list row i and the productComment[i] fields sent on publish.
     */
    private ArrayList<EvaluateEntity> mData = new ArrayList<>();
    /**
     * Index into mData of the row whose photo grid was tapped last. The picker and preview results
     * are applied to this row, so it must not change between launching a picker or preview and
     * getting its result.
     */
    private int clickPosition;//点击图片的评价id
    /**
     * Chooses the data source: "1" means the order came in the info extra, and anything else means
     * info0. okhttpComment checks it again to pick the order id and the total.
     */
    private String flag = "";
    private OrderDetailEntity.OrderBean info;
    private OrderListEntity.DataBean info0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        PicMethodUtil.initImagePicker(true);

        flag = getIntent().getStringExtra("flag");
        if(flag.equals("1")){
            info = (OrderDetailEntity.OrderBean) getIntent().getSerializableExtra("info");
            // Both branches copy the same fields of each OrderListItemEntity. ID is later sent as
            // detId, and productId as the product being rated.
            for(OrderListItemEntity entity : info.getList()){
                EvaluateEntity data =new EvaluateEntity();
                data.setName(entity.getName());
                data.setPhoto(entity.getProductPhoto());
                data.setType(entity.getType());
                data.setBuyType(entity.getBuyType());
                data.setAdvanceCharge(entity.getAdvanceCharge());
                data.setPrice(entity.getPrice());
                data.setQuantity(entity.getQuantity());
                data.setID(entity.getID());
                data.setProductId(entity.getProductId());
                mData.add(data);
            }
        }else{
            info0 = (OrderListEntity.DataBean) getIntent().getSerializableExtra("info0");
            for(OrderListItemEntity entity : info0.getList()){
                EvaluateEntity data =new EvaluateEntity();
                data.setName(entity.getName());
                data.setPhoto(entity.getProductPhoto());
                data.setType(entity.getType());
                data.setBuyType(entity.getBuyType());
                data.setAdvanceCharge(entity.getAdvanceCharge());
                data.setPrice(entity.getPrice());
                data.setQuantity(entity.getQuantity());
                data.setID(entity.getID());
                data.setProductId(entity.getProductId());
                mData.add(data);
            }
        }
        initTitle();
        // The adapter is created only after mData is complete and after ButterKnife.bind above has
        // set evaluateNlv.
        initNlv();//初始化listview
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("评价");
    }

    private void initNlv() {
        // The adapter gets mData itself, so changes the activity makes to an entry show once
        // notifyDataSetChanged is called.
        adapter = new EvaluateAdapter(this, mData);
        evaluateNlv.setAdapter(adapter);
        // The callback must be set before any grid is tapped, because the adapter calls it without
        // a null check.
        adapter.setCallBack(new ClickItemGvPic() {
            @Override
            public void onClickItemGvPic(int evaluateId, int gridviewPosition) {
                clickPosition = evaluateId;
                // The tap counts as a tap on the add tile only when the row still has one and the
                // tapped index is the last slot. For example, two photos plus the tile give size
                // 3, so index 2 opens the picker dialog.
                if (mData.get(evaluateId).isCanAdd() && mData.get(evaluateId).getSelImageList().size() - 1 == gridviewPosition) {
                    showPopPicture();
                } else {
                    // Otherwise a photo was tapped, and the row's images are previewed starting at
                    // that index.
                    ArrayList<ImageItem> images = mData.get(evaluateId).getSelImageList();
                    if(mData.get(evaluateId).isCanAdd()){
                        // The add tile is removed from the row's own list so the preview shows
                        // only real photos. The preview-result branch in onActivityResult rebuilds
                        // the list and puts a tile back when there is room.
                        images.remove(images.size() - 1);
                        PicMethodUtil.previewMulti(EvaluateActivity.this, images, gridviewPosition, true);
                    }else{
                        PicMethodUtil.previewMulti(EvaluateActivity.this, images, gridviewPosition, true);
                    }
                }
            }
        });
    }

    /**
     * The generated binder also routes the publish text view's click here.
     */
    @OnClick(R.id.evaluate_tv_publish)
    public void onViewClicked() {
        okhttpComment();
    }

    private void showPopPicture() {
        // The dialog offers album, camera and cancel. Each choice dismisses it, and album or
        // camera also launches the picker for the row in clickPosition.
        final CustomDialog selDialog = new CustomDialog(this, R.layout.pop_sel_pic, true);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        selDialog.findViewById(R.id.pop_sel_tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromAlbum();
                selDialog.dismiss();
            }
        });
        selDialog.findViewById(R.id.pop_sel_tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromCamera();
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
        // The limit is the number of free slots. size includes the add tile, so adding one back
        // gives 9 minus the real photo count: with 3 photos plus the tile, size is 4 and the limit
        // is 9 - 4 + 1 = 6.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - mData.get(clickPosition).getSelImageList().size() + 1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 100 is what onActivityResult checks before taking the picked images.
        startActivityForResult(intent, 100);
    }

    private void chooseFromCamera() {
        ImagePicker.getInstance().setSelectLimit(maxImgCount - mData.get(clickPosition).getSelImageList().size() + 1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Differs from chooseFromAlbum only by the TAKE extra passed to the picker activity.
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Per the comments below, result code 1004 is handled as a picker return and 1005 as a
        // preview return. Any other result leaves the data unchanged.
        if (resultCode == 1004) {
            //调用相册或相机回调
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    ArrayList<ImageItem> selectImages = mData.get(clickPosition).getSelImageList();
                    // The picker is opened only from the add tile, so the last item here is that
                    // tile. It is dropped so the new photos go before it, and it comes back only
                    // if fewer than nine photos remain. For example, 3 photos plus 6 picked make
                    // 9, so canAdd becomes false and no tile is added.
                    selectImages.remove(selectImages.size() - 1);
                    selectImages.addAll(images);
                    if (selectImages.size() < maxImgCount) {
                        selectImages.add(new ImageItem());
                        mData.get(clickPosition).setCanAdd(true);
                    } else {
                        mData.get(clickPosition).setCanAdd(false);
                    }
                    // The outer adapter is notified so the row and its photo grid are rebuilt from
                    // the changed list.
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == 1005) {
            //预览图片回调
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> idBack = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (idBack != null) {
                    ArrayList<ImageItem> selectImages = mData.get(clickPosition).getSelImageList();
                    // The preview returns the full set of remaining photos, so the list is
                    // replaced rather than merged. The add tile is then restored under the same
                    // nine-photo rule.
                    selectImages.clear();
                    selectImages.addAll(idBack);
                    if (selectImages.size() < maxImgCount) {
                        selectImages.add(new ImageItem());
                        mData.get(clickPosition).setCanAdd(true);
                    } else {
                        mData.get(clickPosition).setCanAdd(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 提交评价
     */
    private void okhttpComment() {
        // All rows go into one request. Each field name carries the row index, for example
        // productComment[0].productId for the first product, so index i must line up with mData
        // and with the list rows.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/productcomment/xymProductComment/authc/save");
        for (int i = 0; i < mData.size(); i++) {
            okhttp.putParams("productComment[" + i + "].productId", mData.get(i).getProductId());
            okhttp.putParams("productComment[" + i + "].detId", mData.get(i).getID());

            // The order id and the total come from whichever order object onCreate filled, and
            // they are repeated for every row.
            if(flag.equals("1")){
                okhttp.putParams("productComment[" + i + "].orderId", info.getID());
                okhttp.putParams("productComment[" + i + "].totalPrice", info.getTotal());
            }else{
                okhttp.putParams("productComment[" + i + "].orderId", info0.getID());
                okhttp.putParams("productComment[" + i + "].totalPrice", info0.getTotal());
            }
            okhttp.putParams("productComment[" + i + "].price", mData.get(i).getPrice());
            okhttp.putParams("productComment[" + i + "].count", mData.get(i).getQuantity());
            // Ratings are read from the row view, found as the list's child at index i, not from
            // the marks the star listeners saved in mData. This relies on every row being a child
            // of the list, in order.
            StarBarTouch evaluateStarEnvironment = (StarBarTouch) evaluateNlv.getChildAt(i).findViewById(R.id.evaluate_star_environment);//环境
            StarBarTouch evaluateStarMajor = (StarBarTouch) evaluateNlv.getChildAt(i).findViewById(R.id.evaluate_star_major);
            StarBarTouch evaluateStarService = (StarBarTouch) evaluateNlv.getChildAt(i).findViewById(R.id.evaluate_star_service);
            StarBarTouch evaluateStarEffect = (StarBarTouch) evaluateNlv.getChildAt(i).findViewById(R.id.evaluate_star_effect);
            okhttp.putParams("productComment[" + i + "].environmentStar",evaluateStarEnvironment.getStarMark() + "");
            // Marks are sent as strings, and the major bar fills the specialtyStar field.
            okhttp.putParams("productComment[" + i + "].specialtyStar",evaluateStarMajor.getStarMark() + "");
            okhttp.putParams("productComment[" + i + "].effectStar",evaluateStarEffect.getStarMark() + "");
            okhttp.putParams("productComment[" + i + "].serviceStar",evaluateStarService.getStarMark()+"");
            // The trailing add tile is not a photo, so it is left out when canAdd is true. For
            // example, a list of 4 with canAdd yields 3 files, and a full list of 9 yields 9.
            int size = mData.get(i).isCanAdd() ? mData.get(i).getSelImageList().size() - 1 : mData.get(i).getSelImageList().size();
            for (int j = 0; j < size; j++) {
                // Each path is passed through CompressImageUtil.radioImage once for the part's
                // file name and once for the file that is sent.
                okhttp.putFile("productComment[" + i + "].picList[" + j + "].files", CompressImageUtil.radioImage(new File(mData.get(i).getSelImageList().get(j).path)).getName(), CompressImageUtil.radioImage(new File(mData.get(i).getSelImageList().get(j).path)));
            }
            // The review text is also read from the row view, although the TextWatcher keeps the
            // same text in the entity's content.
            EditText evaluateEdt = (EditText) evaluateNlv.getChildAt(i).findViewById(R.id.evaluate_edt);
            okhttp.putParams("productComment[" + i + "].content", evaluateEdt.getText().toString());
        }
        // Only the success path is overridden here; it runs the base handler and then finishes the
        // activity.
        okhttp.putCallback(new MyGenericsCallback<VeCodeEntity>(this) {
            @Override
            public void onSuccess(VeCodeEntity response, int p) {
                super.onSuccess(response, p);
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    /**
     * Draws one row per EvaluateEntity, showing its ratings, review text, product summary and
     * photo grid. ButterKnife.bind fills the view fields below again on every getView call, so
     * they point at the row built last. For that reason, listeners that must reach their own row
     * capture a local reference or the row position instead.
     */
    public class EvaluateAdapter extends BaseAdapter {

        private Context context;
        private List<EvaluateEntity> data;
        @Bind(R.id.evaluate_edt)
        EditText evaluateEdt;
        @Bind(R.id.evaluate_gv)
        NestingGridView evaluateGv;
        @Bind(R.id.evaluate_star_environment)
        StarBarTouch evaluateStarEnvironment;
        @Bind(R.id.evaluate_star_major)
        StarBarTouch evaluateStarMajor;
        @Bind(R.id.evaluate_star_service)
        StarBarTouch evaluateStarService;
        @Bind(R.id.evaluate_star_effect)
        StarBarTouch evaluateStarEffect;
        @Bind(R.id.item_order_item_iv_img)
        RoundRectImageView itemOrderItemIvImg;
        @Bind(R.id.item_order_item_tv_title)
        TextView itemOrderItemTvTitle;
        @Bind(R.id.item_order_item_tv_money_tv)
        TextView itemOrderItemTvMoneyTv;
        @Bind(R.id.item_order_item_tv_money)
        TextView itemOrderItemTvMoney;
        @Bind(R.id.item_order_item_tv_num_tv)
        TextView itemOrderItemTvNumTv;
        @Bind(R.id.item_order_item_tv_num)
        TextView itemOrderItemTvNum;
        @Bind(R.id.item_order_item_ll_num)
        LinearLayout itemOrderItemLlNum;
        @Bind(R.id.item_order_item_tv_time)
        TextView itemOrderItemTvTime;
        @Bind(R.id.item_order_item_tv_btn)
        TextView itemOrderItemTvBtn;
        @Bind(R.id.item_order_item_ll_bottom)
        RelativeLayout itemOrderItemLlBottom;

        public void setCallBack(ClickItemGvPic callBack) {
            this.callBack = callBack;
        }

        /**
         * Set by the activity through setCallBack; the grid click handler in getView calls it with
         * the row position and the grid position.
         */
        private ClickItemGvPic callBack;

        public EvaluateAdapter(Context context, List<EvaluateEntity> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so each row's
            // listeners and grid adapter are built fresh and tied to one position.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluate, null);
            // Binds into the adapter's own fields, replacing the views stored by the previous
            // call.
            ButterKnife.bind(this, convertView);
            final EvaluateEntity info = data.get(position);
            //初始化星级评分
            evaluateStarEnvironment.setIntegerMark(true);
            evaluateStarMajor.setIntegerMark(true);
            evaluateStarService.setIntegerMark(true);
            evaluateStarEffect.setIntegerMark(true);
            // A saved mark above 0 is restored, and a mark of 0 or less shows 5.
            evaluateStarEnvironment.setStarMark(mData.get(position).getEnvironmentStar() > 0 ? mData.get(position).getEnvironmentStar() : 5);
            evaluateStarMajor.setStarMark(mData.get(position).getSpecialtyStar() > 0 ? mData.get(position).getSpecialtyStar() : 5);
            evaluateStarService.setStarMark(mData.get(position).getServiceStar() > 0 ? mData.get(position).getServiceStar(): 5);
            evaluateStarEffect.setStarMark(mData.get(position).getEffectStar() > 0 ? mData.get(position).getEffectStar() : 5);

            evaluateStarEnvironment.setOnStarChangeListener(new StarBarTouch.OnStarChangeListener() {
                @Override
                public void onStarChange(float mark) {
                    // The bar is found again through the list's child at this position rather than
                    // through the field, which may by now point at a later row. Its mark is copied
                    // into the entity so a rebuilt row restores it.
                    StarBarTouch evaluateStarEnvironment = (StarBarTouch) evaluateNlv.getChildAt(position).findViewById(R.id.evaluate_star_environment);
                    mData.get(position).setEnvironmentStar(evaluateStarEnvironment.getStarMark());
                }
            });

            evaluateStarMajor.setOnStarChangeListener(new StarBarTouch.OnStarChangeListener() {
                @Override
                public void onStarChange(float mark) {
                    StarBarTouch evaluateStarMajor = (StarBarTouch) evaluateNlv.getChildAt(position).findViewById(R.id.evaluate_star_major);
                    mData.get(position).setSpecialtyStar(evaluateStarMajor.getStarMark());
                }
            });

            evaluateStarService.setOnStarChangeListener(new StarBarTouch.OnStarChangeListener() {
                @Override
                public void onStarChange(float mark) {
                    StarBarTouch evaluateStarService = (StarBarTouch) evaluateNlv.getChildAt(position).findViewById(R.id.evaluate_star_service);
                    mData.get(position).setServiceStar(evaluateStarService.getStarMark());
                }
            });

            evaluateStarEffect.setOnStarChangeListener(new StarBarTouch.OnStarChangeListener() {
                @Override
                public void onStarChange(float mark) {
                    StarBarTouch evaluateStarEffect = (StarBarTouch) evaluateNlv.getChildAt(position).findViewById(R.id.evaluate_star_effect);
                    mData.get(position).setEffectStar(evaluateStarEffect.getStarMark());
                }
            });
            // The photo path from the entity is appended to the shop host. The same image is shown
            // while loading and on error.
            Glide.with(context).load("https://www.shop.example" + info.getPhoto()).apply(new RequestOptions().placeholder(R.mipmap.img_339_339).error(R.mipmap.img_339_339)).into(itemOrderItemIvImg);
            itemOrderItemTvTitle.setText(info.getName());
            itemOrderItemTvMoney.setText("￥" + info.getPrice());
            itemOrderItemTvNum.setText(info.getQuantity());
            // The text is set before the watcher is added, so restoring saved content does not
            // fire the watcher.
            evaluateEdt.setText(info.getContent());
            // A local copy of this row's EditText is kept because later getView calls rebind the
            // field, and the watcher must act on this row.
            final EditText rowEdt = evaluateEdt;
            evaluateEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke keeps focus on this row's field. The text is stored in the
                    // entity so it survives the row being rebuilt.
                    rowEdt.setFocusable(true);
                    rowEdt.requestFocus();
                    rowEdt.setFocusableInTouchMode(true);
                    info.setContent(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    info.setContent(s.toString());
                }
            });
            evaluateEdt.setTag(position);
            // Type "1" shows a price label: buy type "1" uses the full-payment label with the
            // price, and any other buy type uses the deposit label and replaces the price with the
            // advance charge. Other types hide the label and keep the price.
            if (info.getType().equals("1")) {
                itemOrderItemTvMoneyTv.setVisibility(View.VISIBLE);
                if (info.getBuyType().equals("1")) {
                    itemOrderItemTvMoneyTv.setText("全款：");
                } else {
                    itemOrderItemTvMoneyTv.setText("预约金：");
                    itemOrderItemTvMoney.setText(info.getAdvanceCharge());
                }
            } else {
                itemOrderItemTvMoneyTv.setVisibility(View.GONE);
            }
            // The grid adapter works on the entity's own image list with a limit of 9, so deletes
            // made through it change mData directly.
            final ImgFeedbackAdapter adapter = new ImgFeedbackAdapter(info.getSelImageList(), context, R.layout.item_show_photo,9);
            evaluateGv.setAdapter(adapter);
            adapter.setOnclickListener(new ImgFeedbackAdapter.DelListener() {
                @Override
                public void onClickListener(int poistion) {
                    //删除图片
                    info.getSelImageList().remove(poistion);
                    //维护加号图片
                    if (!info.isCanAdd()) {
                        // A full list had no add tile, so one is appended after the delete. For
                        // example, 9 photos minus one leaves 8 plus the tile. When a tile already
                        // exists, removing the photo is enough.
                        info.setCanAdd(true);
                        info.getSelImageList().add(new ImageItem());
                    }
                    adapter.notifyDataSetChanged();
                    // Both adapters are refreshed: the grid to redraw its images and the outer
                    // list to rebuild the row.
                    EvaluateAdapter.this.notifyDataSetChanged();
                }
            });
            evaluateGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int positionGv, long id) {
                    // Forwards this row's position and the tapped grid index. The activity uses
                    // them to set clickPosition and to choose between the picker and the preview.
                    callBack.onClickItemGvPic(position, positionGv);
                }
            });
            return convertView;
        }


    }

    /**
     * Lets the adapter report grid taps to the activity. evaluateId is the row index in mData, and
     * gridviewPosition is the tapped cell, where the add tile also counts as a cell.
     */
    public interface ClickItemGvPic {
        void onClickItemGvPic(int evaluateId, int gridviewPosition);
    }

}
