/*
 * Sends one keyword to searchDoctor and passes the whole parsed DoctorListBean to showDoctors; a
 * failing rspCode shows its rspMsg through showError instead.
 */
package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.DoctorListView;
import com.prirator.medical.zhengjiang.bean.DoctorListBean;

import java.util.Collections;

/**
 * Finds the doctors whose name, specialty or department holds a keyword.
 */
public class DoctorListPresenter2 extends BasePresenter<DoctorListView<DoctorListBean>> {

    public void search(String keyword) {
        post("searchDoctor", Collections.singletonMap("keyword", keyword), DoctorListBean.class,
                new Success<DoctorListBean>() {
                    @Override
                    public void onSuccess(DoctorListBean bean) {
                        // Called before hideLoading, so the list is in place when the loading
                        // state ends.
                        getView().showDoctors(bean);
                    }
                });
    }
}
