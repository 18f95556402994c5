package com.belvoro.xym.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A fragment told when it becomes visible to the user (e.g. its ViewPager page is selected), so
 * it loads only then. Outside a ViewPager it counts as visible once its view exists.
 */
public class LazyBaseFragment extends BaseFragment {

    private View rootView;
    private boolean isFragmentVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, onViewCreated reports the first visibility.
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                isFragmentVisible = true;
                onFragmentVisibleChange(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        isFragmentVisible = false;
    }

    /**
     * Called when the fragment becomes visible (true) or hidden (false) to the user.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
