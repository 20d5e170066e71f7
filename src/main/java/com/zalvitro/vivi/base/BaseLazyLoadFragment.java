package com.zalvitro.vivi.base;

import androidx.fragment.app.Fragment;

/**
 * Base of BaseFragment that tells a page when the user sees it: the first time onFirstVisible and
 * then onLazyLoad, each later time onVisible. Nothing is reported before the view is ready
 * (BaseFragment sets isViewPrepare once the view is built).
 */
public abstract class BaseLazyLoadFragment extends Fragment {

    protected boolean isViewPrepare = false;
    private boolean isFirstVisible = true;

    protected abstract void onLazyLoad();

    protected void onFirstVisible() {
    }

    protected void onVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstVisible && isViewPrepare && getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewPrepare && isResumed()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstVisible();
            onLazyLoad();
        } else {
            onVisible();
        }
    }
}
