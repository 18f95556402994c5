package com.belvoro.xym.http;

import android.app.Activity;

import com.belvoro.xym.R;
import com.belvoro.xym.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the backend: put the address, the form fields, files and the callback, then
 * Execute() posts them (multipart when files are put) and answers into the callback.
 */
public class CommonOkhttp {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<FilePart> files = new ArrayList<>();
    private Callback callback;

    public void putUrl(String url) {
        this.url = url;
    }

    public void putParams(String key, String value) {
        params.put(key, value);
    }

    public void putFile(String key, String fileName, File file) {
        files.add(new FilePart(key, fileName, file));
    }

    public void putCallback(Callback callback) {
        this.callback = callback;
    }

    public void Execute() {
        PostFormBuilder builder = OkHttpUtils.post().url(url).params(params);
        for (FilePart part : files) {
            builder.addFile(part.key, part.fileName, part.file);
        }
        builder.build().execute(callback);
    }

    /**
     * Tells the user a page came back empty: nothing at all on page 1, the end of the list later.
     */
    public void showNoData(Activity activity, int page) {
        if (page == 1) {
            ToastUtils.getInstance(activity).showMessage(activity.getString(R.string.list_no_data));
        } else {
            ToastUtils.getInstance(activity).showMessage(activity.getString(R.string.list_bottom));
        }
    }

    private static class FilePart {
        final String key;
        final String fileName;
        final File file;

        FilePart(String key, String fileName, File file) {
            this.key = key;
            this.fileName = fileName;
            this.file = file;
        }
    }
}
