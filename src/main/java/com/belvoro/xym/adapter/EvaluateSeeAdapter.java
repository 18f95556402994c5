/*
 * Shows already submitted evaluations read-only, one row per DataBean in the list. For each row
 * getView inflates a new layout, binds its views into the adapter's shared fields and fills text,
 * price and stars from the bean. It also builds a nested grid of pictures from the bean's
 * pipe-separated photo string. Tapping a picture reports the row index and the picture index
 * through CallBack, so setCallBack must be called before any picture can be tapped.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.EvaluateSeeEntity;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.view.NestingGridView;
import com.belvoro.xym.view.RoundRectImageView;
import com.belvoro.xym.view.StarBar;

import java.util.ArrayList;
import java.util.List;

public class EvaluateSeeAdapter extends BaseAdapter {

    /**
     * The caller's list is stored by reference, not copied.
     */
    private List<EvaluateSeeEntity.DataBean> data;
    private Context context;

    /**
     * These fields point at the row built most recently; each getView call overwrites them, and
     * only getView reads them.
     */
    @Bind(R.id.evaluate_edt)
    TextView evaluateEdt;
    @Bind(R.id.evaluate_gv)
    NestingGridView evaluateGv;
    @Bind(R.id.evaluate_star_effect)
    StarBar evaluateStarEffect;
    @Bind(R.id.evaluate_star_environment)
    StarBar evaluateStarEnvironment;
    @Bind(R.id.evaluate_star_major)
    StarBar evaluateStarMajor;
    @Bind(R.id.evaluate_star_service)
    StarBar evaluateStarService;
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

    public interface CallBack{
        public void onClickItemGvPic(int itemPosition, int picPosition);
    }

    private CallBack callBack;
    public EvaluateSeeAdapter(Context context, List<EvaluateSeeEntity.DataBean> data) {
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
        // Every row returns id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // A fresh layout is inflated on every call and convertView is never reused.
        view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_see, null);
        ButterKnife.bind(this, view);
        EvaluateSeeEntity.DataBean bean=data.get(position);

        GlideUtils.loadImageView(context,"https://www.shop.example" + bean.getProductPhoto(),itemOrderItemIvImg);
        itemOrderItemTvTitle.setText(bean.getProductName());
        itemOrderItemTvMoney.setText("￥"+bean.getPrice());
        itemOrderItemTvNum.setText(bean.getQuantity());
        evaluateEdt.setText(bean.getContent());

        // The label is hidden first; a type of "1" shows it as full payment, and any other type
        // keeps it hidden. getType must not return null, because equals is called on it.
        itemOrderItemTvMoneyTv.setVisibility(View.GONE);
        if(bean.getType().equals("1")){//预约订单
            itemOrderItemTvMoneyTv.setVisibility(View.VISIBLE);
            itemOrderItemTvMoneyTv.setText("全款：");
        }else{
            itemOrderItemTvMoneyTv.setVisibility(View.GONE);
        }

        //设置星级
        evaluateStarEnvironment.setStar(bean.getEnvironmentStar());
        evaluateStarMajor.setStar(bean.getSpecialtyStar());
        evaluateStarService.setStar(bean.getServiceStar());
        evaluateStarEffect.setStar(bean.getEffectStar());

        List<String> list=new ArrayList<>();
        if(!TextUtils.isEmpty(bean.getPhoto())){
            // split takes a regex, so the pipe is escaped, and the loop starts at index 1,
            // dropping the first piece. For "|a.jpg|b.jpg" the pieces are "", "a.jpg" and "b.jpg",
            // so the list gets a.jpg and b.jpg; for "a.jpg|b.jpg" it gets only b.jpg.
            String[] split = bean.getPhoto().split("\\|");
            for (int i = 1; i < split.length; i++) {
                list.add(split[i]);
            }
        }
        // An empty list hides the grid, and this covers a null or empty photo string too.
        if(list.size()==0){
            evaluateGv.setVisibility(View.GONE);
        }else{
            evaluateGv.setVisibility(View.VISIBLE);
        }

        // Each cell loads its path after the fixed host prefix and hides its item_tv_num view.
        evaluateGv.setAdapter(new CommonAdapter<String>(context,list, R.layout.item_image) {
            @Override
            public void convert(CommonViewHolder holder, String item, int position) {
                ImageView viewById = (ImageView) holder.getConvertView().findViewById(R.id.item_image);
                GlideUtils.loadImageView(context,"https://www.shop.example" + item,viewById);
                TextView tvNum=(TextView) holder.getConvertView().findViewById(R.id.item_tv_num);
                tvNum.setVisibility(View.GONE);
            }
        });

        evaluateGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // position is the outer row, and position1 is the tapped picture within that row's
                // grid.
                callBack.onClickItemGvPic(position, position1);
            }
        });
        return view;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
