/*
 * Builds the editable rows of an evaluation form, one row per EvaluateEntity in the list. For each
 * row getView inflates a new layout, binds its views into the adapter's shared fields and fills
 * them from the entity. It then attaches listeners that write star marks, review text and picture
 * deletions back into that same entity, so the list itself holds the form's state. Picture taps go
 * out through CallBack with both the row index and the picture index, so setCallBack must be
 * called before any picture can be tapped.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.bean.ImageItem;
import com.belvoro.xym.R;
import com.belvoro.xym.entity.EvaluateEntity;
import com.belvoro.xym.view.NestingGridView;
import com.belvoro.xym.view.RoundRectImageView;
import com.belvoro.xym.view.StarBarTouch;

import java.util.List;

public class EvaluateAdapter extends BaseAdapter {

    /**
     * The caller's list is stored by reference, so edits made in the rows change its entities in
     * place.
     */
    private List<EvaluateEntity> data;
    private Context context;

    /**
     * These fields point at the views of the row most recently built; each getView call overwrites
     * them, and only getView reads them.
     */
    @Bind(R.id.evaluate_edt)
    EditText evaluateEdt;
    @Bind(R.id.evaluate_gv)
    NestingGridView evaluateGv;
    @Bind(R.id.evaluate_star_effect)
    StarBarTouch evaluateStarEffect;
    @Bind(R.id.evaluate_star_environment)
    StarBarTouch evaluateStarEnvironment;
    @Bind(R.id.evaluate_star_major)
    StarBarTouch evaluateStarMajor;
    @Bind(R.id.evaluate_star_service)
    StarBarTouch evaluateStarService;
    @Bind(R.id.item_order_item_iv_img)
    RoundRectImageView itemOrderItemIvImg;
    @Bind(R.id.item_order_item_ll_bottom)
    RelativeLayout itemOrderItemLlBottom;
    @Bind(R.id.item_order_item_ll_num)
    LinearLayout itemOrderItemLlNum;
    @Bind(R.id.item_order_item_tv_btn)
    TextView itemOrderItemTvBtn;
    @Bind(R.id.item_order_item_tv_money)
    TextView itemOrderItemTvMoney;
    @Bind(R.id.item_order_item_tv_money_tv)
    TextView itemOrderItemTvMoneyTv;
    @Bind(R.id.item_order_item_tv_num)
    TextView itemOrderItemTvNum;
    @Bind(R.id.item_order_item_tv_num_tv)
    TextView itemOrderItemTvNumTv;
    @Bind(R.id.item_order_item_tv_time)
    TextView itemOrderItemTvTime;
    @Bind(R.id.item_order_item_tv_title)
    TextView itemOrderItemTvTitle;

    /**
     * Lets the host react to a tap on a picture, given the row position and the picture's position
     * within that row's grid.
     */
    public interface CallBack{
        public void onClickItemGvPic(int itemPosition,int picPosition);
    }

    private CallBack callBack;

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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // A new row is inflated on every call and convertView is ignored, so no row is reused and
        // each one gets fresh listeners and one text watcher.
        view = LayoutInflater.from(context).inflate(R.layout.item_evaluate, null);
        // Binding into the adapter points all the shared fields at this new row's views.
        ButterKnife.bind(this, view);

        // Declared final so the listeners below keep writing into this row's entity.
        final EvaluateEntity bean = data.get(position);

        //设置星级
        evaluateStarEnvironment.setIntegerMark(true);
        evaluateStarMajor.setIntegerMark(true);
        evaluateStarService.setIntegerMark(true);
        evaluateStarEffect.setIntegerMark(true);
        // The four marks come from the bean, which starts them at 5 and keeps each change, so a
        // rebuilt row shows the user's marks.
        evaluateStarEnvironment.setStarMark(bean.getStarEnvironment());
        evaluateStarMajor.setStarMark(bean.getStarMajor());
        evaluateStarService.setStarMark(bean.getStarService());
        evaluateStarEffect.setStarMark(bean.getStarEffect());
        evaluateStarEnvironment.setOnStarChangeListener(new StarBarTouch.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The mark is stored as an int, which drops any fraction: a mark of 3.5 is saved
                // as 3.
                bean.setStarEnvironment((int) mark);
            }
        });
        evaluateStarMajor.setOnStarChangeListener(new StarBarTouch.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                bean.setStarMajor((int) mark);
            }
        });
        evaluateStarService.setOnStarChangeListener(new StarBarTouch.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                bean.setStarService((int) mark);
            }
        });
        evaluateStarEffect.setOnStarChangeListener(new StarBarTouch.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                bean.setStarEffect((int) mark);
            }
        });

        // The entity's photo path is appended to the fixed host, and the same mipmap is shown
        // while loading and when the load fails.
        Glide.with(context).load("https://www.shop.example" + bean.getPhoto()).apply(new RequestOptions().placeholder(R.mipmap.img_339_339).error(R.mipmap.img_339_339)).into(itemOrderItemIvImg);
        itemOrderItemTvTitle.setText(bean.getName());
        // The yuan sign is prefixed to the price; for a deposit order the branch below replaces
        // this text.
        itemOrderItemTvMoney.setText("￥" + bean.getPrice());
        itemOrderItemTvNum.setText(bean.getQuantity());

        // the bound field is overwritten by later rows, so keep this row's EditText
        final EditText editText = evaluateEdt;
        // The text is set before the watcher is added, so filling the row does not write back into
        // the entity.
        editText.setText(bean.getContent());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each edit makes this EditText focusable again and asks for focus on it.
                editText.setFocusable(true);
                editText.requestFocus();
                editText.setFocusableInTouchMode(true);

                // Both this callback and afterTextChanged store the whole current text, so the
                // second write repeats the first.
                bean.setContent(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                bean.setContent(s.toString());
            }
        });

        // The tag stores the row position on the EditText for any code that reads it from the
        // view.
        editText.setTag(position);

        /**
         * （当订单类型为支付定金支付时，需要用(advanceCharge)预约金替换（price）单价价格并且”单价“（UI）替换为”预约金“）
         type（是否为预约）             0、否   1、是
         buyType（购买方式）          0、预约金支付   1、全款支付
         advanceCharge（预约金）
         */

        if(bean.getType().equals("1")){//预约订单

            itemOrderItemTvMoneyTv.setVisibility(View.VISIBLE);
            if(bean.getBuyType().equals("1")){//全款
                itemOrderItemTvMoneyTv.setText("全款：");
            }else{
                itemOrderItemTvMoneyTv.setText("预约金：");
                itemOrderItemTvMoney.setText(bean.getAdvanceCharge());
            }
        }else {
            itemOrderItemTvMoneyTv.setVisibility(View.GONE);
        }

        // The grid adapter is given the entity's own selected-image list, so the removals below
        // change that list directly.
        final ImgFeedbackAdapter imgFeedbackAdapter = new ImgFeedbackAdapter(bean.getSelImageList(), context, R.layout.item_show_photo, 9);
        evaluateGv.setAdapter(imgFeedbackAdapter);
        imgFeedbackAdapter.setOnclickListener(new ImgFeedbackAdapter.DelListener() {
            @Override
            public void onClickListener(int postion) {
                // The picture at that index is removed; if canAdd was false, a blank ImageItem is
                // appended and canAdd is set true. For example, three entries with canAdd false
                // drop to two, then go back to three.
                bean.getSelImageList().remove(postion);
                if (!bean.isCanAdd()) {
                    bean.setCanAdd(true);
                    bean.getSelImageList().add(new ImageItem());
                }
                imgFeedbackAdapter.notifyDataSetChanged();
                // Notifying the outer adapter rebuilds every row, since getView always inflates
                // anew.
                EvaluateAdapter.this.notifyDataSetChanged();
            }
        });

        evaluateGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                // position is this row from getView, and position2 is the tapped cell within this
                // row's grid.
                callBack.onClickItemGvPic(position,position2);
            }
        });

        return view;
    }



    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
