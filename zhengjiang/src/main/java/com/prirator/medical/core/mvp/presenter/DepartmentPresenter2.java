/*
 * Sends one keyword to searchDepartment and passes the whole parsed HospitalMessageBean to
 * showDepartments, so the view picks the hospitals and their departments out of it.
 */
package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.DepartmentView;
import com.prirator.medical.zhengjiang.bean.HospitalMessageBean;

import java.util.Collections;

/**
 * Finds the departments, of every hospital, whose name holds a keyword.
 */
public class DepartmentPresenter2 extends BasePresenter<DepartmentView<HospitalMessageBean>> {

    public void search(String keyword) {
        post("searchDepartment", Collections.singletonMap("keyword", keyword), HospitalMessageBean.class,
                new Success<HospitalMessageBean>() {
                    @Override
                    public void onSuccess(HospitalMessageBean bean) {
                        // Runs only for rspCode "100" with a non-empty answer; hideLoading and
                        // restoreStatus follow after it returns.
                        getView().showDepartments(bean);
                    }
                });
    }
}
