package com.dalvidex.ehealth_lib.base;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog plumbing: the subclass names its tag, layout and style; bindView runs on the inflated
 * layout.
 */
public abstract class BaseDialog extends DialogFragment {

    private View rootView;

    protected abstract String getDialogTag();

    protected abstract int getDialogLayout();

    protected abstract int getDialogStyle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getDialogStyle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getDialogLayout(), container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindView(savedInstanceState);
    }

    protected void bindView(Bundle bundle) {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int id) {
        return (T) rootView.findViewById(id);
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), getDialogTag());
    }

    public void show(Fragment fragment) {
        show(fragment.getChildFragmentManager(), getDialogTag());
    }
}
