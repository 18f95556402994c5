/*
 * Fills one row of a product list from a MallEntity.DataBean. For each row, convert binds the
 * row's views into fields held by the adapter itself, then chooses which groups to show and which
 * price to print. It decides first by the bean's activity type ("1" to "5" or anything else) and
 * then by its status. The fields sale, num, status, activityType and buyType are scratch values
 * that every convert call overwrites before reading them. Rows with a running countdown write the
 * remaining time back into their bean, and when a countdown ends, onEnd asks the list to rebind
 * every row.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.MallEntity;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.CountdownView;

import java.util.List;

/**
 * The view fields at the bottom of the class belong to the adapter, not to a holder. After each
 * convert they refer to the row that was just bound, so no other method should rely on them
 * pointing at a particular row.
 */
public class BuyingAdapter extends CommonAdapter<MallEntity.DataBean> implements CountdownView.OnCountdownEndListener {
    /**
     * Display mode passed in by the caller. When it is empty, convert fills nothing. When it is
     * "0", the shown price comes from the discount or old price rather than the advance charge.
     * When it is "1", some rows read "已预约:" instead of "已售:".
     */
    private String type;
    /**
     * sale comes from activitySale and num from groupNumber; both are parsed again on every
     * convert. The remaining quota is num minus sale, floored at 0.
     */
    private int sale = 0, num = 0;
    /**
     * These start as "" and are reset from the bean on every convert, where null or empty bean
     * values also become "". That keeps the string switches and the equals calls below free of
     * null.
     */
    private String activityType = "", status = "", buyType = "";
    private int sellNUm = 0;

    /**
     * Hands R.layout.item_buying to CommonAdapter as the row layout and stores type for convert to
     * read.
     */
    public BuyingAdapter(Context mContext, List<MallEntity.DataBean> data, int layout, String type) {
        super(mContext, data, R.layout.item_buying);
        this.type = type;
    }

    /**
     * Runs once per displayed row. It binds, sets the title, image and original price, picks a
     * branch from activityType and status that sets visibility, labels and the shown price, and
     * then sets the coupon, diary and icon rows. Most branches set the visibility of every group
     * they use, because the views may still show the state of an earlier row.
     */
    @Override
    public void convert(CommonViewHolder holder, final MallEntity.DataBean bean, int position) {
        // This must come before any field access. It points every @Bind field of this adapter at
        // the views inside the current row through BuyingAdapter$$ViewBinder.
        ButterKnife.bind(BuyingAdapter.this, holder.getConvertView());
        // Strike-through is added to the flags already set on the paint.
        tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // With an empty type, only the binding and the strike-through happen. Every text, image
        // and visibility in the row stays as it was.
        if (TextUtils.isEmpty(type)) {
        } else {
            // The stored photo value is a path appended to a fixed host. The same placeholder
            // image covers both the time spent loading and a failed load.
            if (!TextUtils.isEmpty(bean.getPhoto())) {
                Glide.with(context)
                        .load(new StringBuffer("https://www.mall.example").append(bean.getPhoto()).toString())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.img_160_160)
                                .error(R.mipmap.img_160_160))
                        .into(ivImg);
            } else {
                // Without a photo, any Glide request still pending for this ImageView is cancelled
                // first. That stops an earlier row's image from arriving later and replacing the
                // placeholder set on the next line.
                Glide.with(context).clear(ivImg);
                ivImg.setImageResource(R.mipmap.img_160_160);
            }
            if (!TextUtils.isEmpty(bean.getName())) {
                tvTitle.setText(bean.getName());
            } else {
                tvTitle.setText("");
            }
            // tvOriginal is the struck-through price. A missing price prints "￥0" rather than an
            // empty label.
            if (!TextUtils.isEmpty(bean.getPrice())) {
                tvOriginal.setText("￥" + bean.getPrice());
            } else {
                tvOriginal.setText("￥0");
            }
            // parseInt throws NumberFormatException for a non-numeric value. For example, "12"
            // gives 12, while "12.0" or " 12" would end convert with an exception.
            if (TextUtils.isEmpty(bean.getActivitySale())) {
                sale = 0;
            } else {
                sale = Integer.parseInt(bean.getActivitySale());
            }
            // Same parsing rule as sale. num is the total quota that the group-buy and flash-sale
            // branches subtract sale from.
            String groupNumber = bean.getGroupNumber();
            if (TextUtils.isEmpty(groupNumber)) {
                num = 0;
            } else {
                num = Integer.parseInt(groupNumber);
            }
            // A switch on a null String throws NullPointerException. Normalising to "" sends
            // missing values to the default cases instead.
            buyType = TextUtils.isEmpty(bean.getBuyType()) ? "" : bean.getBuyType();
            status = TextUtils.isEmpty(bean.getStatus1()) ? "" : bean.getStatus1();
            activityType = TextUtils.isEmpty(bean.getActivityType()) ? "" : bean.getActivityType();
            // Branches: "1" plain listing; "2" group-buy quota and dates; "3" instalment and
            // discount groups; "4" flash sale with a countdown; "5" points exchange when status is
            // "1"; anything else is a plain listing that shows the sales volume.
            switch (activityType) {
                // Plain listing. Every optional group is hidden, and the date row becomes
                // INVISIBLE rather than GONE, so it still takes up its space in the layout.
                case "1":
                    itemBuyingIvFree.setVisibility(View.GONE);
                    itemBuyingLlFenqi.setVisibility(View.GONE);//分期
                    itemBuyingLlZhe.setVisibility(View.GONE);//打折
                    itemBuyingLlTg.setVisibility(View.GONE);//团购
                    itemBuyingLlDate.setVisibility(View.INVISIBLE);//起始日期
                    itemBuyingLlXsqg.setVisibility(View.GONE);//限时抢购
                    itemBuyingLlTime.setVisibility(View.GONE);//时间

                    // type cannot be null here, because this code only runs when it is non-empty,
                    // so calling equals on it is safe.
                    if (type.equals("1")) {
                        itemBuyingTvXl.setText("已预约:");//销量
                    } else {
                        itemBuyingTvXl.setText("已售:");//销量
                    }
                    tvBespoke.setText(sale + "");
                    // In every status, the price follows the same three-way rule and only the
                    // price field changes. Status "0" and "1" use discountPrice, while "2" and
                    // every other status use oldPrice. Only status "0" shows the "未开始" label.
                    switch (status) {
                        case "0":
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingTvEnd.setVisibility(View.VISIBLE);
                            itemBuyingTvEnd.setText("未开始");
                            // Price rule used throughout. If type is "0", the discount (or old)
                            // price is shown. Otherwise, if buyType is "0", the advance charge is
                            // shown. Otherwise the discount (or old) price is shown. An empty
                            // value prints as "￥0".
                            if (TextUtils.equals(type, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getDiscountPrice()) ? 0 : bean.getDiscountPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getAdvanceCharge()) ? 0 : bean.getAdvanceCharge()));
                            } else {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getDiscountPrice()) ? 0 : bean.getDiscountPrice()));
                            }
                            break;
                        case "1":

                            itemBuyingTvEnd.setVisibility(View.GONE);
                            itemBuyingTvBg.setVisibility(View.GONE);

                            if (TextUtils.equals(type, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getDiscountPrice()) ? 0 : bean.getDiscountPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getAdvanceCharge()) ? 0 : bean.getAdvanceCharge()));
                            } else {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getDiscountPrice()) ? 0 : bean.getDiscountPrice()));
                            }
                            break;
                        case "2":
                            itemBuyingTvEnd.setVisibility(View.GONE);
                            itemBuyingTvBg.setVisibility(View.GONE);
                            // Status "2" switches to oldPrice. With type "1", buyType "0" and
                            // advanceCharge "30", the text is still "￥30". With buyType "1" and
                            // oldPrice "99", it is "￥99".
                            if (TextUtils.equals(type, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getOldPrice()) ? 0 : bean.getOldPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getAdvanceCharge()) ? 0 : bean.getAdvanceCharge()));
                            } else {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getOldPrice()) ? 0 : bean.getOldPrice()));
                            }


                            break;
                        default:
                            itemBuyingTvEnd.setVisibility(View.GONE);
                            itemBuyingTvBg.setVisibility(View.GONE);
                            if (TextUtils.equals(type, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getOldPrice()) ? 0 : bean.getOldPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getAdvanceCharge()) ? 0 : bean.getAdvanceCharge()));
                            } else {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getOldPrice()) ? 0 : bean.getOldPrice()));
                            }
                            break;
                    }
                    break;
                // Group-buy. The group row's visibility depends on status and is set inside each
                // case below, but the count, quota and cost are filled for every status.
                case "2":
                    itemBuyingIvFree.setVisibility(View.GONE);
                    itemBuyingLlFenqi.setVisibility(View.GONE);//分期
                    itemBuyingLlZhe.setVisibility(View.GONE);//打折
                    itemBuyingLlXsqg.setVisibility(View.GONE);//限时抢购
                    itemBuyingLlTime.setVisibility(View.GONE);//时间

                    tvBespoke.setText(sale + "");

                    // Remaining quota is num minus sale, floored at 0. For example, num 50 and
                    // sale 12 give "38", while num 10 and sale 12 give "0" instead of "-2".
                    if (num - sale <= 0) {
                        itemBuyingTvQuota.setText("0");
                    } else {
                        itemBuyingTvQuota.setText((num - sale) + "");
                    }
                    itemBuyingTvCost.setText("￥" + (TextUtils.isEmpty(bean.getOldPrice()) ? 0 : bean.getOldPrice()));

                    switch (status) {
                        case "0":
                            itemBuyingLlTg.setVisibility(View.VISIBLE);
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingTvEnd.setVisibility(View.VISIBLE);
                            itemBuyingTvEnd.setText("未开始");
                            itemBuyingLlDate.setVisibility(View.VISIBLE);
                            // Before the start, the date row shows the begin time. Status "1"
                            // shows the end time with a different label instead.
                            itemBuyingTvTime.setText("开始时间");
                            itemBuyingTvDate.setText(bean.getBeginTime());
                            itemBuyingTvXl.setText("已团购:");//销量

                            if (TextUtils.equals(type, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getDiscountPrice()) ? 0 : bean.getDiscountPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getAdvanceCharge()) ? 0 : bean.getAdvanceCharge()));
                            } else {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getDiscountPrice()) ? 0 : bean.getDiscountPrice()));
                            }
                            break;
                        case "1":
                            itemBuyingLlTg.setVisibility(View.VISIBLE);

                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingTvEnd.setVisibility(View.GONE);
                            itemBuyingLlDate.setVisibility(View.VISIBLE);
                            itemBuyingTvDate.setText(bean.getEndTime());
                            itemBuyingTvTime.setText("结束时间");
                            itemBuyingTvXl.setText("已团购:");//销量

                            if (TextUtils.equals(type, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getDiscountPrice()) ? 0 : bean.getDiscountPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getAdvanceCharge()) ? 0 : bean.getAdvanceCharge()));
                            } else {

                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getDiscountPrice()) ? 0 : bean.getDiscountPrice()));
                            }
                            break;
                        // Once status is "2", the group-buy row is hidden. The count is replaced
                        // by salesVolume, or "0" when empty, which overwrites the sale value
                        // written above.
                        case "2":
                            itemBuyingLlTg.setVisibility(View.GONE);
                            itemBuyingTvEnd.setVisibility(View.GONE);
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingLlDate.setVisibility(View.INVISIBLE);

                            if (TextUtils.equals(type, "0")) {
                                itemBuyingTvXl.setText("已售:");//销量
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getOldPrice()) ? 0 : bean.getOldPrice()));
                            } else {
                                itemBuyingTvXl.setText("已预约:");//销量

                                if (TextUtils.equals(buyType, "0")) {
                                    tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getAdvanceCharge()) ? 0 : bean.getAdvanceCharge()));
                                } else {
                                    tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getOldPrice()) ? 0 : bean.getOldPrice()));
                                }
                            }
                            // This replaces the tvBespoke text set from sale at the top of this
                            // case.
                            tvBespoke.setText(TextUtils.isEmpty(bean.getSalesVolume()) ? "0" : bean.getSalesVolume());//销量

                            break;
                        default:
                            itemBuyingLlTg.setVisibility(View.GONE);
                            itemBuyingTvEnd.setVisibility(View.GONE);
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingLlDate.setVisibility(View.INVISIBLE);
                            if (TextUtils.equals(type, "0")) {
                                itemBuyingTvXl.setText("已售:");//销量
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getOldPrice()) ? 0 : bean.getOldPrice()));
                            } else {
                                itemBuyingTvXl.setText("已预约:");//销量
                                if (TextUtils.equals(buyType, "0")) {
                                    tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getAdvanceCharge()) ? 0 : bean.getAdvanceCharge()));
                                } else {
                                    tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getOldPrice()) ? 0 : bean.getOldPrice()));
                                }
                            }
                            tvBespoke.setText(TextUtils.isEmpty(bean.getSalesVolume()) ? "0" : bean.getSalesVolume());//销量

                            break;
                    }

                    break;
                // Instalment and discount rows. Both groups and the free icon are shown whatever
                // the status, and the present price is fixed at "￥0".
                case "3":
                    itemBuyingIvFree.setVisibility(View.VISIBLE);
                    itemBuyingLlFenqi.setVisibility(View.VISIBLE);//分期
                    itemBuyingLlZhe.setVisibility(View.VISIBLE);//打折
                    itemBuyingLlTg.setVisibility(View.GONE);
                    itemBuyingLlDate.setVisibility(View.INVISIBLE);
                    itemBuyingLlXsqg.setVisibility(View.GONE);//限时抢购
                    itemBuyingLlTime.setVisibility(View.GONE);//时间
                    itemBuyingTvEnd.setVisibility(View.GONE);
                    itemBuyingTvBg.setVisibility(View.GONE);
                    tvPresent.setText("￥0");
                    itemBuyingTvXl.setText("已预约:");//销量
                    tvBespoke.setText(sale + "");
                    // The per-period amount defaults to "0" when empty. For example, meiQi "100"
                    // and byStages "12" show "￥100" in one view and "￥100x12" in the other.
                    String fqNum = bean.getMeiQi();
                    if (TextUtils.isEmpty(fqNum)) {
                        fqNum = "0";
                    }
                    itemBuyingTvMian.setText("￥" + fqNum);
                    itemBuyingTvQi.setText("￥" + fqNum + "x" + bean.getByStages());
                    // The discount text is set directly from the bean, with no empty check.
                    itemBuyingTvZhe.setText(bean.getDiscount());
                    break;
                // Flash sale. The remaining quota and the old price are filled before the status
                // switch, so every status gets them.
                case "4"://限时抢购
                    itemBuyingIvFree.setVisibility(View.GONE);
                    itemBuyingLlFenqi.setVisibility(View.GONE);//分期
                    itemBuyingLlZhe.setVisibility(View.GONE);//打折
                    itemBuyingLlTg.setVisibility(View.GONE);//团购
                    itemBuyingLlDate.setVisibility(View.INVISIBLE);//起始日期
                    tvBespoke.setText(sale + "");
                    itemBuyingTvRecovery.setText("￥" + (TextUtils.isEmpty(bean.getOldPrice()) ? 0 : bean.getOldPrice()));
                    // Same floor as the group-buy quota. num 20 and sale 20 give "0".
                    if (num - sale <= 0) {
                        itemBuyingTvXsqgQuota.setText("0");
                    } else {
                        itemBuyingTvXsqgQuota.setText((num - sale) + "");
                    }

                    switch (status) {
                        case "0": {
                            itemBuyingLlXsqg.setVisibility(View.VISIBLE);
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingTvEnd.setVisibility(View.VISIBLE);
                            itemBuyingTvEnd.setText("未开始");
                            itemBuyingLlTime.setVisibility(View.VISIBLE);
                            itemBuyingTvStatus.setText("距离活动开始");
                            itemBuyingTvXl.setText("已抢:");//销量
                            // dateToTimeStamp is multiplied by 1000L, so its result is taken as
                            // seconds and turned into milliseconds. For example, 1,000,060 s
                            // becomes 1,000,060,000 ms. With the clock at 1,000,000,000 ms, the
                            // countdown starts at 60,000 ms, which is one minute.
                            long startTime = DateUtils.dateToTimeStamp(bean.getBeginTime(), "yyyy-MM-dd HH:mm:ss") * 1000L;
                            long currentTime = System.currentTimeMillis();
                            // 倒计时每秒回写剩余时间
                            itemBuyingEnd.setOnCountdownIntervalListener(1000L, new CountdownView.OnCountdownIntervalListener() {
                                @Override
                                public void onInterval(CountdownView cv, long remainTime) {
                                    // The write-back is skipped when the adapter's data list is
                                    // empty. Otherwise, about every 1000 ms, the bean keeps the
                                    // countdown's current remaining time.
                                    if (data.size() > 0) {
                                        bean.setRemainingTime(remainTime);
                                    }
                                }
                            });
                            // The remaining time is computed fresh from the begin time on every
                            // bind, stored in the bean, and then read back to start the countdown.
                            // A begin time already in the past gives a negative value.
                            bean.setRemainingTime(startTime - currentTime);
                            itemBuyingEnd.start(bean.getRemainingTime());
                            // When this countdown finishes, the adapter's onEnd runs and every row
                            // is rebound.
                            itemBuyingEnd.setOnCountdownEndListener(this);
                            if (TextUtils.equals(type, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getDiscountPrice()) ? 0 : bean.getDiscountPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getAdvanceCharge()) ? 0 : bean.getAdvanceCharge()));
                            } else {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getDiscountPrice()) ? 0 : bean.getDiscountPrice()));
                            }
                            break;
                        }
                        case "1": {
                            itemBuyingTvEnd.setVisibility(View.GONE);
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingLlXsqg.setVisibility(View.VISIBLE);
                            itemBuyingLlTime.setVisibility(View.VISIBLE);
                            itemBuyingTvStatus.setText("距离活动结束");
                            itemBuyingTvXl.setText("已抢:");//销量
                            // Same calculation as status "0", but it counts down to the end time.
                            // For example, an end at 1,000,300 s with the clock at 1,000,000,000
                            // ms starts at 300,000 ms.
                            long endTime = DateUtils.dateToTimeStamp(bean.getEndTime(), "yyyy-MM-dd HH:mm:ss") * 1000L;
                            long currentTime = System.currentTimeMillis();
                            // 倒计时每秒回写剩余时间
                            itemBuyingEnd.setOnCountdownIntervalListener(1000L, new CountdownView.OnCountdownIntervalListener() {
                                @Override
                                public void onInterval(CountdownView cv, long remainTime) {
                                    if (data.size() > 0) {
                                        bean.setRemainingTime(remainTime);
                                    }
                                }
                            });
                            bean.setRemainingTime(endTime - currentTime);
                            itemBuyingEnd.start(bean.getRemainingTime());
                            itemBuyingEnd.setOnCountdownEndListener(this);
                            if (TextUtils.equals(type, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getDiscountPrice()) ? 0 : bean.getDiscountPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getAdvanceCharge()) ? 0 : bean.getAdvanceCharge()));
                            } else {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getDiscountPrice()) ? 0 : bean.getDiscountPrice()));
                            }
                            break;
                        }
                        // Sold out. The "已抢完" label is shown and the flash-sale and time rows are
                        // hidden, so no countdown is visible for this row.
                        case "2":
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingTvEnd.setVisibility(View.VISIBLE);
                            itemBuyingTvEnd.setText("已抢完");
                            itemBuyingLlXsqg.setVisibility(View.GONE);
                            itemBuyingLlTime.setVisibility(View.GONE);
                            itemBuyingTvXl.setText("已抢:");//销量
                            if (TextUtils.equals(type, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getOldPrice()) ? 0 : bean.getOldPrice()));
                            } else if (TextUtils.equals(buyType, "0")) {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getAdvanceCharge()) ? 0 : bean.getAdvanceCharge()));
                            } else {
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getOldPrice()) ? 0 : bean.getOldPrice()));
                            }
                            break;
                        // Unknown status. The row is shown as an ordinary listing with the sales
                        // volume, and the label depends on type.
                        default:
                            itemBuyingTvEnd.setVisibility(View.GONE);
                            itemBuyingTvBg.setVisibility(View.GONE);
                            itemBuyingLlXsqg.setVisibility(View.GONE);
                            itemBuyingLlTime.setVisibility(View.GONE);
                            tvBespoke.setText(TextUtils.isEmpty(bean.getSalesVolume()) ? "0" : bean.getSalesVolume());//销量
                            if (TextUtils.equals(type, "0")) {
                                itemBuyingTvXl.setText("已售:");//销量
                                tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getOldPrice()) ? 0 : bean.getOldPrice()));
                            } else {
                                itemBuyingTvXl.setText("已预约:");//销量
                                if (TextUtils.equals(buyType, "0")) {
                                    tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getAdvanceCharge()) ? 0 : bean.getAdvanceCharge()));
                                } else {
                                    tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getOldPrice()) ? 0 : bean.getOldPrice()));
                                }
                            }
                            break;
                    }
                    break;
                // Points exchange, handled only when status is "1". Any other status has no break
                // here, so it falls through into default and is drawn as a plain listing.
                case "5":
                    if (status.equals("1")) {
                        itemBuyingTvEnd.setVisibility(View.GONE);
                        itemBuyingTvBg.setVisibility(View.GONE);
                        itemBuyingIvFree.setVisibility(View.GONE);
                        itemBuyingLlFenqi.setVisibility(View.GONE);//分期
                        itemBuyingLlZhe.setVisibility(View.GONE);//打折
                        itemBuyingLlTg.setVisibility(View.GONE);
                        itemBuyingLlDate.setVisibility(View.INVISIBLE);
                        itemBuyingLlXsqg.setVisibility(View.GONE);//限时抢购
                        itemBuyingLlRiji.setVisibility(View.GONE);//日记
                        itemBuyingLlTime.setVisibility(View.GONE);//时间
                        itemBuyingTvXl.setText("已兑:");//销量
                        tvBespoke.setText(sale + "");
                        // Both type branches build the same text. A discountPrice that is empty or
                        // exactly "0" shows points only. Otherwise cash and points are joined, so
                        // discountPrice "20" with buyIntegral 300 gives "￥20+300积分".
                        if (TextUtils.equals(type, "0")) {
                            if (!TextUtils.isEmpty(bean.getDiscountPrice())) {
                                if (bean.getDiscountPrice().equals("0")) {
                                    tvPresent.setText(bean.getBuyIntegral() + "积分");
                                } else {
                                    tvPresent.setText("￥" + bean.getDiscountPrice() + "+" + bean.getBuyIntegral() + "积分");
                                }
                            } else {
                                tvPresent.setText(bean.getBuyIntegral() + "积分");
                            }

                        } else {
                            if (!TextUtils.isEmpty(bean.getDiscountPrice())) {
                                if (bean.getDiscountPrice().equals("0")) {
                                    tvPresent.setText(bean.getBuyIntegral() + "积分");
                                } else {
                                    tvPresent.setText("￥" + bean.getDiscountPrice() + "+" + bean.getBuyIntegral() + "积分");
                                }
                            } else {
                                tvPresent.setText(bean.getBuyIntegral() + "积分");
                            }
                        }
                        break;
                    }
                // Also reached from case "5" when status is not "1". In that case the coupon and
                // diary rows are still hidden below, because activityType is still "5".
                default:
                    itemBuyingIvFree.setVisibility(View.GONE);
                    itemBuyingLlFenqi.setVisibility(View.GONE);//分期
                    itemBuyingLlZhe.setVisibility(View.GONE);//打折
                    itemBuyingLlTg.setVisibility(View.GONE);//团购
                    itemBuyingLlDate.setVisibility(View.INVISIBLE);//起始时间
                    itemBuyingLlXsqg.setVisibility(View.GONE);//限时抢购
                    itemBuyingLlTime.setVisibility(View.GONE);//时间
                    if (type.equals("1")) {
                        itemBuyingTvXl.setText("已预约:");//销量
                    } else {
                        itemBuyingTvXl.setText("已售:");//销量
                    }
                    // sale is replaced by salesVolume here, so the count shows sales rather than
                    // activitySale. As above, a non-numeric value throws NumberFormatException.
                    if (TextUtils.isEmpty(bean.getSalesVolume())) {
                        sale = 0;
                    } else {
                        sale = Integer.parseInt(bean.getSalesVolume());
                    }
                    tvBespoke.setText(sale + "");
                    itemBuyingTvBg.setVisibility(View.GONE);
                    itemBuyingTvEnd.setVisibility(View.GONE);

                    if (TextUtils.equals(type, "0")) {
                        tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getOldPrice()) ? 0 : bean.getOldPrice()));
                    } else if (TextUtils.equals(buyType, "0")) {
                        tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getAdvanceCharge()) ? 0 : bean.getAdvanceCharge()));
                    } else {
                        tvPresent.setText("￥" + (TextUtils.isEmpty(bean.getOldPrice()) ? 0 : bean.getOldPrice()));
                    }
                    break;

            }
            // For activity type "5", the coupon and diary rows are always hidden. For every other
            // type, getIsCoupon and getIsDiary are compared with equals directly, so both must be
            // non-null.
            if (activityType.equals("5")) {
                itemBuyingLlYhq.setVisibility(View.GONE);
                itemBuyingLlRiji.setVisibility(View.GONE);
            } else {
                //优惠券显示
                if (bean.getIsCoupon().equals("0")) {
                    //0不显示
                    itemBuyingLlYhq.setVisibility(View.GONE);
                } else {
                    //其余显示
                    if (TextUtils.isEmpty(bean.getUseCondition()) || TextUtils.isEmpty(bean.getCouponPrice())) {
                        // The coupon row needs both parts. A use condition without a coupon price,
                        // or the reverse, hides the whole row.
                        itemBuyingLlYhq.setVisibility(View.GONE);
                    } else {
                        // The condition and the amount are shown as given. For example, "100" and
                        // "10" go into the two text views as they are.
                        itemBuyingLlYhq.setVisibility(View.VISIBLE);
                        itemBuyingTvMan.setText(bean.getUseCondition());
                        itemBuyingTvJian.setText(bean.getCouponPrice());
                    }
                }
                //日记
                if (bean.getIsDiary().equals("1")) {
                    //显示
                    itemBuyingLlRiji.setVisibility(View.VISIBLE);
                } else {
                    //不显示
                    itemBuyingLlRiji.setVisibility(View.GONE);
                }
            }

            // The icon images are loaded only when their path is non-empty. An empty path neither
            // loads nor clears anything, so the ImageView keeps whatever drawable it already had.
            // Each icon has its own fallback image for loading and failure.
            if (!TextUtils.isEmpty(bean.getRjfIcon())) {
                Glide.with(context)
                        .load(new StringBuffer("https://www.mall.example").append(bean.getRjfIcon()).toString())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.fan)
                                .error(R.mipmap.fan))
                        .into(itemBuyingIvRjf);
            }
            // Instalment icon, built from the same host prefix as the photo.
            if (!TextUtils.isEmpty(bean.getFqfIcon())) {
                Glide.with(context)
                        .load(new StringBuffer("https://www.mall.example").append(bean.getFqfIcon()).toString())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.mian)
                                .error(R.mipmap.mian))
                        .into(itemBuyingIvFqf);
            }
            // Discount icon, shown inside the discount row that case "3" makes visible.
            if (!TextUtils.isEmpty(bean.getZkIcon())) {
                Glide.with(context)
                        .load(new StringBuffer("https://www.mall.example").append(bean.getZkIcon()).toString())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.zhe)
                                .error(R.mipmap.zhe))
                        .into(itemBuyingIvZk);
            }
            // Coupon icon. It loads even when the coupon row is hidden, because loading does not
            // depend on visibility.
            if (!TextUtils.isEmpty(bean.getYhqIcon())) {
                Glide.with(context)
                        .load(new StringBuffer("https://www.mall.example").append(bean.getYhqIcon()).toString())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.quan)
                                .error(R.mipmap.quan))
                        .into(itemBuyingIvYhq);
            }
            // Group-buy icon inside the group-buy row.
            if (!TextUtils.isEmpty(bean.getTgIcon())) {
                Glide.with(context)
                        .load(new StringBuffer("https://www.mall.example").append(bean.getTgIcon()).toString())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.tuan)
                                .error(R.mipmap.tuan))
                        .into(itemBuyingIvTg);
            }
            // Flash-sale icon inside the flash-sale row.
            if (!TextUtils.isEmpty(bean.getXsIcon())) {
                Glide.with(context)
                        .load(new StringBuffer("https://www.mall.example").append(bean.getXsIcon()).toString())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.qiang)
                                .error(R.mipmap.qiang))
                        .into(itemBuyingIvXsqg);
            }
        }

    }

    /**
     * Each field below is assigned by BuyingAdapter$$ViewBinder during convert and cleared by its
     * unbind. The declared type must match the view in item_buying, or the cast during binding
     * fails.
     */
    @Bind(R.id.item_buying_iv_img)
    CircleImageView ivImg;
    @Bind(R.id.item_buying_iv_free)
    ImageView itemBuyingIvFree;
    @Bind(R.id.item_buying_tv_title)
    TextView tvTitle;
    @Bind(R.id.item_buying_tv_time)
    TextView itemBuyingTvTime;
    @Bind(R.id.item_buying_tv_date)
    TextView itemBuyingTvDate;
    /**
     * This container, along with the other LinearLayout fields, is shown or hidden as a whole
     * group. For the date container, INVISIBLE keeps its space in the row, while GONE removes it.
     */
    @Bind(R.id.item_buying_ll_date)
    LinearLayout itemBuyingLlDate;
    @Bind(R.id.item_buying_tv_xl)
    TextView itemBuyingTvXl;
    @Bind(R.id.item_buying_tv_bespoke)
    TextView tvBespoke;
    /**
     * Receives the price chosen by the activity-type and status rules in convert, or a points text
     * for activity type "5".
     */
    @Bind(R.id.item_buying_tv_present)
    TextView tvPresent;
    /**
     * Its paint gets the strike-through flag on every convert.
     */
    @Bind(R.id.item_buying_tv_original)
    TextView tvOriginal;
    @Bind(R.id.item_buying_iv_fqf)
    ImageView itemBuyingIvFqf;
    @Bind(R.id.item_buying_tv_mian)
    TextView itemBuyingTvMian;
    @Bind(R.id.item_buying_tv_qi)
    TextView itemBuyingTvQi;
    @Bind(R.id.item_buying_ll_fenqi)
    LinearLayout itemBuyingLlFenqi;
    @Bind(R.id.item_buying_iv_zk)
    ImageView itemBuyingIvZk;
    @Bind(R.id.item_buying_tv_zhe)
    TextView itemBuyingTvZhe;
    @Bind(R.id.item_buying_ll_zhe)
    LinearLayout itemBuyingLlZhe;
    @Bind(R.id.item_buying_iv_rjf)
    ImageView itemBuyingIvRjf;
    @Bind(R.id.item_buying_ll_riji)
    LinearLayout itemBuyingLlRiji;
    @Bind(R.id.item_buying_iv_tg)
    ImageView itemBuyingIvTg;
    @Bind(R.id.item_buying_tv_cost)
    TextView itemBuyingTvCost;
    @Bind(R.id.item_buying_tv_quota)
    TextView itemBuyingTvQuota;
    @Bind(R.id.item_buying_ll_tg)
    LinearLayout itemBuyingLlTg;
    @Bind(R.id.item_buying_iv_yhq)
    ImageView itemBuyingIvYhq;
    @Bind(R.id.item_buying_tv_man)
    TextView itemBuyingTvMan;
    @Bind(R.id.item_buying_tv_jian)
    TextView itemBuyingTvJian;
    @Bind(R.id.item_buying_ll_yhq)
    LinearLayout itemBuyingLlYhq;
    @Bind(R.id.item_buying_iv_xsqg)
    ImageView itemBuyingIvXsqg;
    @Bind(R.id.item_buying_tv_recovery)
    TextView itemBuyingTvRecovery;
    @Bind(R.id.item_buying_tv_xsqg_quota)
    TextView itemBuyingTvXsqgQuota;
    @Bind(R.id.item_buying_ll_xsqg)
    LinearLayout itemBuyingLlXsqg;
    @Bind(R.id.item_buying_tv_bg)
    TextView itemBuyingTvBg;
    @Bind(R.id.item_buying_tv_end)
    TextView itemBuyingTvEnd;
    @Bind(R.id.item_buying_tv_status)
    TextView itemBuyingTvStatus;
    /**
     * Started only in the flash-sale "0" and "1" cases, with a remaining time in milliseconds. The
     * adapter is its end listener.
     */
    @Bind(R.id.item_buying_end)
    CountdownView itemBuyingEnd;
    @Bind(R.id.item_buying_ll_time)
    LinearLayout itemBuyingLlTime;

    /**
     * Called by a CountdownView whose countdown has reached its end. The adapter is registered for
     * this only in the flash-sale branches.
     */
    @Override
    public void onEnd(CountdownView cv) {
        // Rebinding every row re-reads each bean's status and recomputes each countdown from its
        // begin or end time.
        notifyDataSetChanged();
    }
}
