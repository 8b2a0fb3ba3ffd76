package com.vallenia.base;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.vallenia.App;

/**
 * Base of the app's fragments: the App session, the shared key-value store, and the host
 * activity's loading dialog.
 */
public class BaseFragment extends Fragment {

    protected App mApp = App.getApp();
    public SPUtils spUtils = SPUtils.getInstance();

    public void showDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).showDialog();
        }
    }

    public void dismissDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).dismissDialog();
        }
    }
}
