package com.dalvidex.ehealth_zj.ui.home.v;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.di.activity.ForActivity;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.hosdata.helper.Helper;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.config.WebUrlsCfg;
import com.dalvidex.ehealth_zj.ui.home.MainContract;
import com.dalvidex.ehealth_zj.ui.home.p.HomePresenter;

import java.util.Map;

import javax.inject.Inject;

/**
 * 首页: the recommended hospitals with the services each offers. While the app's data update
 * runs, progress shows; when it ends the list is read again.
 */
public class HomeFragment extends BaseFragment implements MainContract.HomeView {
    /** Service codes shown for a hospital, with their names. */
    private static final String[][] FUNCTIONS = {{Helper.registerCode, "挂号"}, {Helper.payCode, "缴费"},
            {Helper.reportCode, "报告"}, {Helper.queueCode, "排队"}, {Helper.hospitalizedCode, "住院"}};

    @Inject
    HomePresenter presenter;
    @Inject
    @ForActivity
    BmpUtil bmpUtil;
    @Inject
    WebUrlsCfg webUrlsCfg;

    private ViewGroup recommendHosLl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        recommendHosLl = findView(R.id.home_recommend_hos_ll);
    }

    @Override
    protected void initData() {
        presenter.checkTask();
        loadRecommendHos();
    }

    private void loadRecommendHos() {
        recommendHosLl.removeAllViews();
        String codes = ((EhApplication) getActivity().getApplication()).getAppComponent().spHelper().getRecommendHos();
        presenter.loadRecommendHosList(codes.isEmpty() ? null : codes.split("\\|"));
    }

    @Override
    public void upDateRecommendHosView(Hos hos) {
        if (hos == null) {
            return; // not among the hospitals of this device
        }
        View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_recommend_hos, recommendHosLl, false);
        ((TextView) item.findViewById(R.id.item_hos_name_tv)).setText(hos.getHospitalName());
        ((TextView) item.findViewById(R.id.item_hos_address_tv)).setText(hos.getHospitalAddress());
        StringBuilder functions = new StringBuilder();
        Map<String, Boolean> shown = presenter.funcShowMap(hos);
        for (String[] f : FUNCTIONS) {
            if (Boolean.TRUE.equals(shown.get(f[0]))) {
                functions.append(functions.length() == 0 ? "" : " · ").append(f[1]);
            }
        }
        ((TextView) item.findViewById(R.id.item_hos_func_tv)).setText(functions);
        recommendHosLl.addView(item);
    }

    /** The update ended: show what it stored. */
    @Override
    public void hideProgress() {
        super.hideProgress();
        loadRecommendHos();
    }

    @Override
    protected void onSingleClick(View v) {
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
