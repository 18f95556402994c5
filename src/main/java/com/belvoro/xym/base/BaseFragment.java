/*
 * Lets fragments show a toast through ToastUtils, using the host activity as context.
 */
package com.belvoro.xym.base;

import android.support.v4.app.Fragment;

import com.belvoro.xym.utils.ToastUtils;

/**
 * Base of the app's fragments.
 */
public class BaseFragment extends Fragment {

    public void showMessage(String message) {
        // Call only while attached, because getActivity() is null otherwise.
        ToastUtils.getInstance(getActivity()).showMessage(message);
    }
}
