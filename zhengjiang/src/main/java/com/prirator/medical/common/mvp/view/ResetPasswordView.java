package com.prirator.medical.common.mvp.view;

import com.prirator.medical.core.mvp.view.BaseView;

/** A screen that sets a new password (reset or change). */
public interface ResetPasswordView extends BaseView {
    void onSuccess();
}
