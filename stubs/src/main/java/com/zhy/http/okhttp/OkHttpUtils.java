// Stand-in for okhttputils (com.zhy.http.okhttp): OkHttpUtils holds one OkHttp 3 client, runs the
// built requests on it asynchronously and hands the results to the callbacks on the main thread.
// When the system property "xym.server" is set (e.g. http://127.0.0.1:12345), every request is
// sent to that scheme/host/port, keeping its path and query.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static OkHttpUtils instance;
    private final OkHttpClient client;

    private OkHttpUtils(OkHttpClient client) {
        OkHttpClient.Builder builder = client == null ? new OkHttpClient.Builder() : client.newBuilder();
        for (Interceptor i : builder.interceptors()) {
            if (i instanceof ServerInterceptor) {
                this.client = builder.build();
                return;
            }
        }
        this.client = builder.addInterceptor(new ServerInterceptor()).build();
    }

    /** Replaces the shared client (e.g. one with a cookie jar); the server setting is added to it. */
    public static synchronized OkHttpUtils initClient(OkHttpClient client) {
        instance = new OkHttpUtils(client);
        return instance;
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils(null);
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * Sends the request; parseNetworkResponse runs on OkHttp's thread, the rest on the main thread.
     * Requests carry no id here, so the callbacks get 0.
     */
    public void execute(Request request, final Callback callback) {
        final int id = 0;
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendFailure(call, new IOException("request failed, response code: " + response.code()), callback, id);
                        return;
                    }
                    sendSuccess(callback.parseNetworkResponse(response, id), callback, id);
                } catch (Exception e) {
                    sendFailure(call, e, callback, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendFailure(final Call call, final Exception e, final Callback callback, final int id) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void sendSuccess(final Object result, final Callback callback, final int id) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, id);
            }
        });
    }

    /** Redirects every request to the "xym.server" address when that property is set. */
    static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty("xym.server");
            if (server == null || server.isEmpty()) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.get(server);
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
