/*
 * Inflates the subclass layout into mRootView and calls bindView before returning it, then runs
 * initData once the host activity's onCreate has finished. Progress calls go to the host when it
 * implements BaseView. Messages go there too, falling back to the injected toast. destroy runs as
 * the view is torn down, before super.onDestroyView.
 */
package com.dalvidex.ehealth_lib.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Fragment plumbing: inflates getLayoutId() into mRootView and calls bindView; initData runs once
 * the host activity (which injects the fragment) is created. Progress and messages go to the host.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    private static final long CLICK_GAP_MS = 500;

    protected View mRootView;

    @Inject
    protected Activity activity;
    @Inject
    protected Toast toast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // mRootView is not yet attached to its container here, but findView already works.
        bindView(savedInstanceState);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData waits for the host, so anything the host sets up in its onCreate, such as
        // injection, is ready.
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void bindView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void onSingleClick(View v);

    public abstract void destroy();

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int id) {
        return (T) mRootView.findViewById(id);
    }

    public void bindClickEvent(View v) {
        // A click within 500 ms of the last one that passed is dropped before it reaches
        // onSingleClick.
        RxView.clicks(v).throttleFirst(CLICK_GAP_MS, TimeUnit.MILLISECONDS).subscribe(aVoid -> onSingleClick(v));
    }

    @Override
    public void showProgress() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).hideProgress();
        }
    }

    @Override
    public void showMsg(CharSequence msg) {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showMsg(msg);
        } else if (toast != null) {
            toast.setText(msg);
            toast.show();
        }
    }

    @Override
    public void showMsg(int msgId) {
        showMsg(getString(msgId));
    }

    @Override
    public void onDestroyView() {
        destroy();
        super.onDestroyView();
    }
}
