package com.vallenia.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base presenter of every screen: keeps the screen's Rx subscriptions so that
 * BaseActivity.onDestroy can drop them with unSubscribe.
 */
public class BasePresent {

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}
