/*
 * Adapts the okhttputils Callback to a JSON envelope with message, code and data keys. The
 * constructor can show a progress dialog. parseNetworkResponse then closes it, reads the body and
 * builds a JsonResult, using Gson to decode the data into the class named by the subclass's type
 * argument. onResponse routes by code: 0 calls onSuccess and then onSuccessMessage, -1 opens
 * LoginActivity, and anything else, including a null result, goes to onOther. Callers override
 * these hooks in an anonymous subclass, and onError reports transport failures with a toast.
 */
package com.belvoro.xym.http;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.belvoro.xym.activity.LoginActivity;
import com.hyphenate.easeui.http.MyProgressDialog;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 重写 okhttputils 中的 Callback
 */
public class MyGenericsCallback<T> extends Callback<JsonResult<T>> {

    private Activity activity;
    private MyProgressDialog myProgressDialog;
    private boolean isShowLoading = true;
    private String flagMessage = "message";
    private String flagCode = "code";
    private String flagData = "data";


    /**
     * @param activity      传入运行环境，这里需要关闭dialog用
     * @param isShowLoading 是否启用加载框
     */
    public MyGenericsCallback(Activity activity, boolean isShowLoading) {
        this.activity = activity;
        this.isShowLoading = isShowLoading;
        // The dialog is created only when loading is wanted and an activity exists, which is why
        // dismissDialog checks for null.
        if (isShowLoading && activity != null) {
            myProgressDialog = new MyProgressDialog(activity);
            myProgressDialog.show();
        }

    }

    public MyGenericsCallback(Activity activity) {
        this(activity, true);
    }


    /**
     * 返回当前类布局data中获取首个泛型转换后的数据
     */
    @Override
    public JsonResult<T> parseNetworkResponse(Response response, int id) throws Exception {

        dismissDialog();
        try {
            String string = response.body().string();
            Log.e("OkHttpLogTAG", getClass().getName() + string);

            JSONObject jsonObject = null;
            String message = "";
            String dataStr = "";
            int code = -1;
            try {
                jsonObject = new JSONObject(string);
                message = jsonObject.getString(flagMessage);//预处理,获取消息
                code = jsonObject.getInt(flagCode);//预处理,获取标识
                // opt gives JSONObject.NULL for a JSON null, so dataStr becomes null. If the data
                // key is missing, getString throws instead, and message and code keep the values
                // already read.
                dataStr = jsonObject.opt(flagData) == JSONObject.NULL ? null : jsonObject.getString(flagData);//预处理,获取数据
            } catch (Exception je) {
                je.printStackTrace();
                // A body that is not JSON returns null, which onResponse turns into onOther. If
                // only the message key is missing, code stays -1 and the response takes the login
                // path.
                if (jsonObject == null) return null;
            }
            //将其余信息进行转化
            JsonResult tJsonResult = JsonResult.class.newInstance();
            tJsonResult.setCode(code);
            tJsonResult.setMessage(message);

            //对数据进行预处理

            if (dataStr == null) {
                tJsonResult.setData(null);
            } else if (TextUtils.isEmpty(dataStr)) {
                tJsonResult.setData("");
            } else if (dataStr.substring(0, 1).equals("{") || dataStr.substring(0, 1).equals("[")) {
                //得到对象类型,解析去得到具体类
                Type genType = getClass().getGenericSuperclass();
                // This works only when a subclass names a plain class, as in new
                // MyGenericsCallback<Foo>(activity){}. With a direct instance, or with a type
                // argument like List<Foo>, the cast throws, the outer catch logs it, and null is
                // returned.
                Class<?> dataClass = (Class<?>)
                        ((ParameterizedType) genType).getActualTypeArguments()[0];
                Object t = new Gson().fromJson(dataStr, dataClass);
                tJsonResult.setData(t);
            } else {//不对数据进行解析
                tJsonResult.setData(dataStr);
            }
            return tJsonResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 分段打印过长的日志
    public static void i(String TAG, String msg) {
        // With an 11-character TAG, p is 1990: each full chunk is logged at info level, and the
        // remainder at error level.
        int p = 2001 - TAG.length();
        while (msg.length() > p) {
            Log.i(TAG, msg.substring(0, p));
            msg = msg.substring(p);
        }
        Log.e(TAG, msg);
    }

    //ERROR
    @Override
    public void onError(Call call, Exception e, int id) {

        Log.e("OkHttpLogTAG", getClass().getName() + e.toString());
        String error = "连接失败，请检查网络";
        dismissDialog();
        if (e instanceof SocketTimeoutException) {
            error = "连接超时";
        }
        // The checks run in order, so a message containing both 404 and 500 is shown as "500", and
        // either one overrides the timeout text.
        if (e.toString().contains("404")) {
            error = "404";
        }
        if (e.toString().contains("500")) {
            error = "500";
        }
        if (activity != null)
            Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }

    /**
     * 返回数据后的处理,划分返回结果
     */
    @Override
    public void onResponse(JsonResult<T> response, int id) {
        if (response == null) {
            JsonResult<T> nullJsonResult = new JsonResult<>();
            nullJsonResult.setMessage("返回数据为空或解析失败");
            onOther(nullJsonResult, id);
        } else if (response.getCode() == 0) {
            onSuccess(response.getData(), id);
            //对消息和标志同时返回
            onSuccessMessage(response.getCode(), response.getMessage(), id);
        }else if(response.getCode() == -1){//用于重新登录
            // With no activity, a -1 code does nothing at all; onOther is not called.
            if(activity != null){
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }  else {
            onOther(response, id);
        }
    }

    /**
     * 可用于登陆等返回其他情况,请求到请求成功返回后,消息类型
     */
    public void onOther(JsonResult<T> response, int id) {
        if (activity != null)
            Toast.makeText(activity.getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
    }


    /**
     * 请求成功后的各类数据
     */
    public void onSuccess(T data, int id) {

    }

    /**
     * 请求到请求成功返回后,消息和标志同时返回
     */
    public void onSuccessMessage(int code, String message, int id) {
    }

    /**
     * 关闭对话框
     */
    public void dismissDialog() {
        // isShowLoading is checked again because the field is set even when no dialog was built.
        if (myProgressDialog != null && isShowLoading)
            myProgressDialog.dismiss();
    }

}
