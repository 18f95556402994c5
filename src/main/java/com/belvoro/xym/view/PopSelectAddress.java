/*
 * Builds a bottom popup in code with a cancel/title/ok bar above three CycleWheelView wheels, all
 * fed from the REGIONS table. showLocalAddress picks starting names, falling back to the first
 * entry at each level when a given name is absent, then chains province, fillCities and
 * fillDistricts so each lower wheel lists only rows under the level above. The wheels' selection
 * reports update the shared province, city and county fields, which ok matches against REGIONS to
 * report names and codes. While the popup is open the given window's alpha is 0.5, and any
 * dismissal restores it to 1.
 */
package com.belvoro.xym.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Bottom popup for picking a province, city and district from a small built-in list, one wheel
 * each. It starts at the names given (when the list has them), dims the screen's window while it
 * is open, and on ok reports the names and codes to the CallBackAddress.
 */
public class PopSelectAddress {

    public interface CallBackAddress {
        void onClickOk(String provinceName, String cityName, String address);

        /** Division codes of the same choice; address is the district's code. */
        void onClickCode(String provinceId, String cityId, String address);
    }

    /** One row per district: province code, name, city code, name, district code, name. */
    private static final String[][] REGIONS = {
            {"110000", "北京市", "110100", "北京市", "110101", "东城区"},
            {"110000", "北京市", "110100", "北京市", "110102", "西城区"},
            {"110000", "北京市", "110100", "北京市", "110105", "朝阳区"},
            {"310000", "上海市", "310100", "上海市", "310101", "黄浦区"},
            {"310000", "上海市", "310100", "上海市", "310104", "徐汇区"},
            {"310000", "上海市", "310100", "上海市", "310115", "浦东新区"},
            {"440000", "广东省", "440100", "广州市", "440104", "越秀区"},
            {"440000", "广东省", "440100", "广州市", "440106", "天河区"},
            {"440000", "广东省", "440300", "深圳市", "440304", "福田区"},
            {"440000", "广东省", "440300", "深圳市", "440305", "南山区"},
            {"330000", "浙江省", "330100", "杭州市", "330102", "上城区"},
            {"330000", "浙江省", "330100", "杭州市", "330106", "西湖区"},
    };

    private final Activity activity;
    /**
     * The screen's window: its decor view anchors the popup and its alpha is what dim changes.
     */
    private final Window window;
    private String province;
    private String city;
    private String county;
    private CallBackAddress callBack;
    /**
     * Created in showLocalAddress; fillCities and fillDistricts use them, so they may only run
     * after it.
     */
    private CycleWheelView wvCity;
    private CycleWheelView wvDistrict;

    public PopSelectAddress(Activity activity, Window window, String province, String city, String county) {
        this.activity = activity;
        this.window = window;
        this.province = province;
        this.city = city;
        this.county = county;
    }

    public void setCallBack(CallBackAddress callBack) {
        this.callBack = callBack;
    }

    /** Shows the popup with the built-in regions. */
    public void showLocalAddress() {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        TextView tvCancel = text("取消", 0xFF999999, density);
        TextView tvTitle = text("选择地区", 0xFF333333, density);
        TextView tvOk = text("确定", 0xFFFF5A7E, density);
        bar.addView(tvCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvOk);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(activity);
        CycleWheelView wvProvince = new CycleWheelView(activity);
        wvCity = new CycleWheelView(activity);
        wvDistrict = new CycleWheelView(activity);
        wheels.addView(wvProvince, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wvCity, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wvDistrict, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);

        // Column 1 with no filter gives every province once, in table order; a province name not
        // in the table falls back to the first one.
        ArrayList<String> provinces = column(1, null, null);
        if (!provinces.contains(province)) {
            province = provinces.get(0);
        }
        wvProvince.setLabels(provinces);
        // setLabels already selected index 0 and posted a report; this selection removes that
        // pending report and posts one for the real index, so the listener set below hears only
        // that one.
        wvProvince.setSelection(provinces.indexOf(province));
        fillCities();
        wvProvince.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                // The wheel reports after every settle, including those caused by setSelection in
                // this class; comparing with the current field skips a refill when the report only
                // repeats the existing choice.
                if (!label.equals(province)) {
                    province = label;
                    fillCities();
                }
            }
        });
        wvCity.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                if (!label.equals(city)) {
                    city = label;
                    fillDistricts();
                }
            }
        });
        wvDistrict.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                county = label;
            }
        });

        // Focusable, with a background drawable set so touches outside and the back key can
        // dismiss it; every dismissal path runs the listener that restores full window alpha.
        final PopupWindow popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dim(1f);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Each district name occurs in one row only, so at most one row matches and
                    // each callback fires once; if nothing matches, neither callback runs but the
                    // popup still closes. For example, the row with codes 440000, 440300 and
                    // 440305 makes onClickCode receive exactly those three.
                    for (String[] row : REGIONS) {
                        if (row[1].equals(province) && row[3].equals(city) && row[5].equals(county)) {
                            callBack.onClickOk(province, city, county);
                            callBack.onClickCode(row[0], row[2], row[4]);
                        }
                    }
                }
                popup.dismiss();
            }
        });
        dim(0.5f);
        // Dimming happens before showing; the popup spans the full width at the bottom of the
        // screen's decor view.
        popup.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /** Fills the city wheel for the chosen province, keeping the chosen city when it is there. */
    private void fillCities() {
        // Example: the rows under province code 440000 hold cities with codes 440100 and 440300,
        // so two names come back in table order; a city from another province is not among them,
        // so the first is taken.
        ArrayList<String> cities = column(3, province, null);
        if (!cities.contains(city)) {
            city = cities.get(0);
        }
        wvCity.setLabels(cities);
        wvCity.setSelection(cities.indexOf(city));
        // The city list changed, so districts are rebuilt, which keeps county only if it lies
        // under the chosen city.
        fillDistricts();
    }

    private void fillDistricts() {
        ArrayList<String> districts = column(5, province, city);
        // Same fallback as for cities: a county missing under the chosen city becomes that city's
        // first district.
        if (!districts.contains(county)) {
            county = districts.get(0);
        }
        wvDistrict.setLabels(districts);
        wvDistrict.setSelection(districts.indexOf(county));
    }

    /** The distinct names in column col of the rows of that province and city (null: any). */
    private static ArrayList<String> column(int col, String province, String city) {
        // Duplicates are skipped with contains, which keeps first-seen table order.
        ArrayList<String> names = new ArrayList<>();
        for (String[] row : REGIONS) {
            if ((province == null || row[1].equals(province)) && (city == null || row[3].equals(city))
                    && !names.contains(row[col])) {
                names.add(row[col]);
            }
        }
        return names;
    }

    private TextView text(String text, int color, float density) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (14 * density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void dim(float alpha) {
        // Changes the alpha of the whole screen window, not of the popup, so the screen behind
        // fades while the popup stays opaque.
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }
}
