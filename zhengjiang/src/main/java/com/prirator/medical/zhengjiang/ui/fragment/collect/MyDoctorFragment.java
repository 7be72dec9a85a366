/*
 * Lists the account's favourite doctors. The anonymous presenter's attachView posts the
 * operation() call with the stored patientFlow. Its success callback turns each record into a row
 * through text(r) and shows the rows with a TextListAdapter. Subclasses change the call and the
 * row text by overriding operation() and text(), as MyHospitalFragment does; showEmpty and
 * showError put their message in the empty-text view.
 */
package com.prirator.medical.zhengjiang.ui.fragment.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.core.mvp.view.BaseView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.bean.CollectHospitalBean;
import com.prirator.medical.zhengjiang.ui.adapter.TextListAdapter;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The account's favourite doctors, from the server.
 */
public class MyDoctorFragment extends Fragment implements BaseView {
    private final BasePresenter<BaseView> presenter = new BasePresenter<BaseView>() {
        @Override
        public void attachView(BaseView view) {
            super.attachView(view);
            // The only parameter is the patientFlow preference, or an empty string when none is
            // stored. operation() is a virtual call, so a subclass's override is used.
            post(operation(), Collections.singletonMap("patientFlow", (String) PreferenceUtil.get("patientFlow", "")),
                    CollectHospitalBean.class, new Success<CollectHospitalBean>() {
                        @Override
                        public void onSuccess(CollectHospitalBean bean) {
                            List<String> rows = new ArrayList<>();
                            for (CollectHospitalBean.RecordBean r : bean.getRecord()) {
                                rows.add(text(r));
                            }
                            listView.setAdapter(new TextListAdapter(getContext(), rows));
                        }
                    });
        }
    };
    private ListView listView;
    private TextView emptyText;

    protected String operation() {
        return "getCollectDoctors";
    }

    protected String text(CollectHospitalBean.RecordBean r) {
        // Two lines: name and title, then department and hospital.
        return r.getDocName() + " " + r.getPrincipalship() + "\n" + r.getDepName() + " " + r.getHosName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        listView = view.findViewById(R.id.lv_list);
        emptyText = view.findViewById(R.id.tv_empty);
        // Attaching sends the request, so it comes after the views are looked up.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showEmpty() {
        emptyText.setText("暂无收藏");
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        emptyText.setText(message);
        emptyText.setVisibility(View.VISIBLE);
    }
}
