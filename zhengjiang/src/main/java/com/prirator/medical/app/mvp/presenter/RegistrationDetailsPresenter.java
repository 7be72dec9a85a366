/*
 * Cancels one booking by sending the patient's ID number, name, hospital code and reservation
 * code. It then hands the server's reply message and the caller's result code to the view's
 * cancelSuccess.
 */
package com.prirator.medical.app.mvp.presenter;

import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.app.mvp.view.RegistrationDetailsView;
import com.prirator.medical.zhengjiang.bean.ErrorsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Cancels a booking (退号): its place goes back to the schedule.
 */
public class RegistrationDetailsPresenter extends BasePresenter<RegistrationDetailsView> {

    /**
     * resultCode is never sent. It is only carried through the callback to cancelSuccess, so the
     * screen gets back the same number it passed in.
     */
    public void pay(String idnum, String hosCode, String reserveCode, String name, final int resultCode) {
        Map<String, String> params = new HashMap<>();
        params.put("idnum", idnum);
        params.put("hosCode", hosCode);
        // The key is written reservecode, all lower case, while the argument is reserveCode; the
        // key is what goes into the request.
        params.put("reservecode", reserveCode);
        params.put("name", name);
        post("cancelReservation", params, ErrorsBean.class, new Success<ErrorsBean>() {
            @Override
            public void onSuccess(ErrorsBean bean) {
                getView().cancelSuccess(bean.getRspMsg(), resultCode);
            }
        });
    }
}
