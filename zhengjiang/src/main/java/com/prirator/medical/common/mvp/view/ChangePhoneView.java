package com.prirator.medical.common.mvp.view;

import com.prirator.medical.core.mvp.view.BaseView;

public interface ChangePhoneView extends BaseView {
    /** The server's reply as JSON text (rspCode, rspMsg). */
    void onSuccess(String json);
}
