/*
 * A DialogFragment whose subclass supplies the tag, layout and theme. onCreate applies the theme
 * with no title, onCreateView inflates the layout and keeps it for findViewById, and bindView runs
 * from onActivityCreated once that view exists. The show overloads attach the dialog to an
 * activity's or a parent fragment's manager under the subclass's tag.
 */
package com.dalvidex.ehealth_lib.base;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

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
        // setStyle takes effect only before the dialog is created, so it belongs in onCreate.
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
        // Valid only after onCreateView; before that, rootView is null.
        return (T) rootView.findViewById(id);
    }

    /** Places the dialog's window: bottom = across the screen's bottom edge. */
    protected void build(DialogType type) {
        // getDialog() is non-null only once the dialog exists, so build and setAnimations belong
        // in bindView or later.
        Window window = getDialog().getWindow();
        if (type == DialogType.bottom) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The window's enter/exit animation style. */
    protected void setAnimations(int styleRes) {
        getDialog().getWindow().setWindowAnimations(styleRes);
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), getDialogTag());
    }

    public void show(Fragment fragment) {
        show(fragment.getChildFragmentManager(), getDialogTag());
    }

    public enum DialogType {
        bottom
    }
}
