/*
 * Holds two password calls that share one sender. Each builds its own params, and send posts them
 * with a single callback that tells the view the change worked.
 */
package com.prirator.medical.common.mvp.presenter;

import com.google.gson.JsonObject;
import com.prirator.medical.common.mvp.view.ResetPasswordView;
import com.prirator.medical.core.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/** Sets a new password: after an SMS check (reset) or with the old one (change). */
public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {

    /**
     * The reset sends only the account and the new password, with no old password.
     */
    public void resetPassword(String patientFlow, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("patientFlow", patientFlow);
        params.put("password", password);
        send("resetPassword", params);
    }

    /**
     * The change adds oldPassword to the same two keys the reset sends.
     */
    public void changePassword(String patientFlow, String oldPassword, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("patientFlow", patientFlow);
        params.put("oldPassword", oldPassword);
        params.put("password", password);
        send("changePassword", params);
    }

    /**
     * Both calls read the reply as a JsonObject, but the callback ignores it. onSuccess takes no
     * data, so any message in the reply is not shown.
     */
    private void send(String name, Map<String, String> params) {
        post(name, params, JsonObject.class, new Success<JsonObject>() {
            @Override
            public void onSuccess(JsonObject bean) {
                getView().onSuccess();
            }
        });
    }
}
