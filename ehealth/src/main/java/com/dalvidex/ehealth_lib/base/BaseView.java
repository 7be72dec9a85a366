package com.dalvidex.ehealth_lib.base;

import android.support.annotation.StringRes;

/**
 * What a presenter may ask of its screen.
 */
public interface BaseView {
    void showProgress();

    void hideProgress();

    void showMsg(CharSequence msg);

    void showMsg(@StringRes int msgId);
}
