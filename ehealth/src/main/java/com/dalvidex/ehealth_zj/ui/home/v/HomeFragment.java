/*
 * Builds the home tab: entry links that open other screens, plus a list of recommended hospitals.
 * initData asks the presenter to check its task and then requests the list. The presenter answers
 * through upDateRecommendHosView, and each call adds one card. hideProgress reloads the list, so
 * when the update ends the cards are rebuilt from the stored codes. The entries for the user's own
 * reports and record pass through the presenter's login check first.
 */
package com.dalvidex.ehealth_zj.ui.home.v;

import android.content.Intent;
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
import com.dalvidex.ehealth_zj.ui.base.BaseWebActivity;
import com.dalvidex.ehealth_zj.ui.guide.v.SmartGuideActivity;
import com.dalvidex.ehealth_zj.ui.health.v.HealthRecordActivity;
import com.dalvidex.ehealth_zj.ui.home.p.HomePresenter;
import com.dalvidex.ehealth_zj.ui.report.v.MyReportActivity;
import com.dalvidex.ehealth_zj.ui.web.v.NewsDetailActivity;
import com.dalvidex.ehealth_zj.ui.register.v.DepSelectActivity;
import com.dalvidex.ehealth_zj.ui.register.v.CommunitySelectActivity;
import com.dalvidex.ehealth_zj.ui.register.v.HosSelectActivity;
import com.dalvidex.ehealth_zj.ui.register.v.SignSelectActivity;

import java.util.Map;

import javax.inject.Inject;

/**
 * 首页: the recommended hospitals with the services each offers. While the app's data update
 * runs, progress shows; when it ends the list is read again.
 */
public class HomeFragment extends BaseFragment implements MainContract.HomeView {
    /**
     * Request code for the login screen started from the report and health-record entries.
     */
    private static final int REQ_LOGIN = 1000;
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
        bindClickEvent(findView(R.id.home_news_tv));
        bindClickEvent(findView(R.id.home_smart_guide_tv));
        bindClickEvent(findView(R.id.home_report_tv));
        bindClickEvent(findView(R.id.home_health_record_tv));
        bindClickEvent(findView(R.id.home_hos_select_tv));
        bindClickEvent(findView(R.id.home_community_tv));
        bindClickEvent(findView(R.id.home_sign_tv));
    }

    @Override
    protected void initData() {
        presenter.checkTask();
        loadRecommendHos();
    }

    private void loadRecommendHos() {
        // Clears the old cards first, so a reload rebuilds the list instead of adding to it.
        recommendHosLl.removeAllViews();
        // The recommended codes are one string joined by a bar, escaped because split takes a
        // regular expression. For example "A01|B02" becomes {"A01", "B02"}, and an empty string is
        // passed as null rather than as a one-element array holding an empty code.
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
        // Joins the names of the shown services in FUNCTIONS order with " · "; for example, with
        // register and report enabled the text is 挂号 · 报告.
        StringBuilder functions = new StringBuilder();
        Map<String, Boolean> shown = presenter.funcShowMap(hos);
        for (String[] f : FUNCTIONS) {
            // Boolean.TRUE.equals treats a missing code or a null entry as not shown, so the map
            // need not list every code.
            if (Boolean.TRUE.equals(shown.get(f[0]))) {
                functions.append(functions.length() == 0 ? "" : " · ").append(f[1]);
            }
        }
        ((TextView) item.findViewById(R.id.item_hos_func_tv)).setText(functions);
        // a recommended hospital leads straight to its departments
        item.setOnClickListener(v -> startActivity(new Intent(getActivity(), DepSelectActivity.class)
                .putExtra("hospitalCode", hos.getHospitalCode()).putExtra("hospitalName", hos.getHospitalName())));
        // Each call appends one card, so the list order follows the order of the presenter's
        // calls.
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
        switch (v.getId()) {
            case R.id.home_news_tv:
                // Opens the news list in the shared web screen, using the home news node id and
                // the home news title.
                BaseWebActivity.start(getActivity(), NewsDetailActivity.class,
                        webUrlsCfg.getArticleList(WebUrlsCfg.HOME_NEWS_NODE_ID, null, true), getString(R.string.home_news));
                break;
            case R.id.home_smart_guide_tv:
                startActivity(new Intent(getActivity(), SmartGuideActivity.class));
                break;
            case R.id.home_report_tv:
            case R.id.home_health_record_tv:
                // the user's own reports and record: log in first
                if (!presenter.isLogin()) {
                    presenter.turnToLoginUI(this, REQ_LOGIN);
                } else {
                    // One case serves both entries; the tapped view's id picks which screen opens.
                    startActivity(new Intent(getActivity(), v.getId() == R.id.home_report_tv ? MyReportActivity.class : HealthRecordActivity.class));
                }
                break;
            case R.id.home_hos_select_tv:
                startActivity(new Intent(getActivity(), HosSelectActivity.class));
                break;
            case R.id.home_community_tv:
                startActivity(new Intent(getActivity(), CommunitySelectActivity.class));
                break;
            case R.id.home_sign_tv:
                startActivity(new Intent(getActivity(), SignSelectActivity.class));
                break;
        }
    }

    @Override
    public void destroy() {
        // Detaches this view from the presenter it used in initData.
        presenter.detachView();
    }
}
