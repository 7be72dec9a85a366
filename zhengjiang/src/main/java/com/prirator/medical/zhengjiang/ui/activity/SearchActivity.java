/*
 * Runs one typed query as three searches at once, for hospitals, doctors and departments, each
 * through its own presenter. Each answer fills its own ListView or shows its own "nothing found"
 * panel. Three tabs only switch which result panel is visible and never start a search. Tapping a
 * result row copies that row's fields into a shared Bundle and opens the next screen: doctor
 * details, the doctors of a department, or the departments of a hospital. The activity implements
 * all three view interfaces. The hospital presenter is the one returned by getPresenter, while the
 * doctor and department presenters are attached in initView and detached in onDestroy.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.DepartmentPresenter2;
import com.prirator.medical.core.mvp.presenter.DoctorListPresenter2;
import com.prirator.medical.core.mvp.presenter.HospitalListPresenter;
import com.prirator.medical.core.mvp.view.DepartmentView;
import com.prirator.medical.core.mvp.view.DoctorListView;
import com.prirator.medical.core.mvp.view.HospitalListView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.DoctorListBean;
import com.prirator.medical.zhengjiang.bean.HospitalListBean;
import com.prirator.medical.zhengjiang.bean.HospitalMessageBean;
import com.prirator.medical.zhengjiang.ui.adapter.DepartmentAdapter;
import com.prirator.medical.zhengjiang.ui.adapter.DoctorListAdapter2;
import com.prirator.medical.zhengjiang.ui.adapter.HospitalListAdapter4;
import com.prirator.medical.zhengjiang.ui.view.PowerfulEditText;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.List;

// 医生,科室,医院 搜索界面
public class SearchActivity extends BaseMvpActivity<HospitalListPresenter, HospitalListView> implements HospitalListView<HospitalListBean.RecordBean>,DepartmentView<HospitalMessageBean>,DoctorListView<DoctorListBean> {
    /**
     * Set to search input with plain text in initView. Its Enter key starts all three searches.
     */
    private PowerfulEditText searchEditText;
    private LinearLayout rightLayout;
    private ListView docListView;
    private ListView depListView;
    private ListView hosListView;
    private RelativeLayout docSearchView;
    private RelativeLayout depSearchView;
    private RelativeLayout hosSearchView;
    private LinearLayout docLayout;
    private LinearLayout depLayout;
    private LinearLayout hosLayout;
    private TextView docText;
    private TextView depText;
    private TextView hosText;
    private View docView;
    private View depView;
    private View hosView;
    /**
     * Returned by getPresenter, unlike the doctor and department presenters, which this class
     * attaches and detaches itself.
     */
    private HospitalListPresenter hospitalPresenter;
    /**
     * One Bundle is reused by all three row listeners, so earlier keys stay in it. For example,
     * after a department tap the "state" key is still present when a doctor row later opens
     * DoctorMessageActivity.
     */
    private Bundle bundle;
    /**
     * These three panels are shown in place of their list when a search returns no rows.
     */
    private LinearLayout docEmptyLayout;
    private LinearLayout depEmptyLayout;
    private LinearLayout hosEmptyLayout;
    private DoctorListPresenter2 doctorPresenter;
    private DepartmentPresenter2 departmentPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        bundle = new Bundle();
        hospitalPresenter = new HospitalListPresenter();
        doctorPresenter = new DoctorListPresenter2();
        departmentPresenter = new DepartmentPresenter2();
        // Both presenters are attached to this activity before any search can be typed, since the
        // key listener is set later in setListeners.
        doctorPresenter.attachView(this);
        departmentPresenter.attachView(this);
        // An empty answer goes to the show methods, which show the "nothing found" panels.
        hospitalPresenter.setEmptyToSuccess(true);
        doctorPresenter.setEmptyToSuccess(true);
        departmentPresenter.setEmptyToSuccess(true);
        searchEditText = findView(R.id.se_search);
        rightLayout = findView(R.id.tv_right);
        docText = findView(R.id.tv_doc);
        docView = findView(R.id.doc_view);
        docLayout = findView(R.id.ll_search_doc);
        depText = findView(R.id.tv_dep);
        depView = findView(R.id.dep_view);
        depLayout = findView(R.id.ll_search_dep);
        hosText = findView(R.id.tv_hos);
        hosView = findView(R.id.hos_view);
        hosLayout = findView(R.id.ll_search_hos);
        docListView = findView(R.id.lv_search_doc);
        depListView = findView(R.id.lv_search_dep);
        hosListView = findView(R.id.lv_search_hos);
        docSearchView = findView(R.id.ll_search_doc_view);
        docEmptyLayout = findView(R.id.ll_is_show_doc);
        depEmptyLayout = findView(R.id.ll_is_show_dep);
        depSearchView = findView(R.id.ll_search_dep_view);
        hosEmptyLayout = findView(R.id.ll_is_show_hos);
        hosSearchView = findView(R.id.ll_search_hos_view);
        // The IME action label and the input type are set in code. The search itself is started by
        // the key listener, not by an editor action listener.
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setInputType(InputType.TYPE_CLASS_TEXT);


    }

    @Override
    public void setListeners() {
        rightLayout.setOnClickListener(this);
        docLayout.setOnClickListener(this);
        depLayout.setOnClickListener(this);
        hosLayout.setOnClickListener(this);
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the Enter key's DOWN event starts a search, so one press runs the searches
                // once and not twice.
                if (KeyEvent.KEYCODE_ENTER == i && KeyEvent.ACTION_DOWN == keyEvent.getAction()) {
                    // The box text, trimmed, goes unchanged to all three presenters, including
                    // when it is empty.
                    String patientFlow = searchEditText.getText().toString().trim();
                    hospitalPresenter.getHospitalList(patientFlow,"0","","");
                    doctorPresenter.search(patientFlow);
                    departmentPresenter.search(patientFlow);
                }

                // Returning false leaves the key event unconsumed, so the edit text's own handling
                // still runs.
                return false;
            }
        });

        docListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The cast matches the DoctorListBean.RecordBean list that showDoctors gives to
                // DoctorListAdapter2.
                DoctorListBean.RecordBean bean = (DoctorListBean.RecordBean) docListView.getItemAtPosition(pos);
                String name =  bean.getDocName();
                String keshi =  bean.getPrincipalship();
                String depName =  bean.getDepName();
                String hosName =  bean.getHosName();
                String content = bean.getDocIntro();
                String goodat = bean.getSpecialty();
                String docId = bean.getDocId();
                String hosCode = bean.getHosCode();
                String depId = bean.getDepId();
                bundle.putString("docName",name);
                bundle.putString("principalship",keshi);
                bundle.putString("depName",depName);
                bundle.putString("hosName",hosName );
                bundle.putString("docIntro", content);
                bundle.putString("specialty", goodat);
                bundle.putString("docId", docId);
                bundle.putString("hosCode", hosCode);
                bundle.putString("depId", depId);
                // The "date" key is always put as an empty string for a search result.
                bundle.putString("date", "");
                startActivity(DoctorMessageActivity.class,bundle);
            }
        });

        depListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The cast matches the HospitalMessageBean.RecordBean list that showDepartments
                // gives to DepartmentAdapter.
                HospitalMessageBean.RecordBean bean = (HospitalMessageBean.RecordBean) depListView.getItemAtPosition(pos);
                String hosCode = bean.getHosCode();
                String depId = bean.getDepId();
                String depName = bean.getDepName();
                bundle.putString("hosCode", hosCode);
                bundle.putString("depId", depId);
                bundle.putString("depName", depName);
                // The "state" key is put as -1 before opening DoctorListActivity.
                bundle.putInt("state", -1);
                startActivity(DoctorListActivity.class, bundle);
            }
        });

        hosListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The cast matches the list that showHospitals gives to HospitalListAdapter4. Only
                // the hospital code and the district code are passed on.
                HospitalListBean.RecordBean bean = (HospitalListBean.RecordBean) hosListView.getItemAtPosition(pos);
                String hosCode =  bean.getHosCode();
                String hosDistrictCode = bean.getHosDistrictCode();
                bundle.putString("hosCode", hosCode);
                bundle.putString("hosDistrictCode", hosDistrictCode);
                startActivity(GetDepartmentsActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData(Context savedInstanceState) {

    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Detaches the two presenters attached in initView, before the base class teardown runs.
        doctorPresenter.detachView();
        departmentPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void restoreStatus() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // The right title slot clears the box and all three lists.
                clearHistory();
                break;
            case R.id.ll_search_doc:
                // Each tab branch colours its own label light_blue and the others black_3. It
                // shows its own underline and hides the others with INVISIBLE, and it makes its
                // own result panel VISIBLE and the other two GONE.
                docText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.light_blue));
                depText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_3));
                hosText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_3));
                depView.setVisibility(View.INVISIBLE);
                hosView.setVisibility(View.INVISIBLE);
                docView.setVisibility(View.VISIBLE);
                hosSearchView.setVisibility(View.GONE);
                depSearchView.setVisibility(View.GONE);
                docSearchView.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_search_dep:
                docText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_3));
                depText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.light_blue));
                hosText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_3));
                depView.setVisibility(View.VISIBLE);
                hosView.setVisibility(View.INVISIBLE);
                docView.setVisibility(View.INVISIBLE);
                hosSearchView.setVisibility(View.GONE);
                docSearchView.setVisibility(View.GONE);
                depSearchView.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_search_hos:
                docText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_3));
                depText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_3));
                hosText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.light_blue));
                depView.setVisibility(View.INVISIBLE);
                hosView.setVisibility(View.VISIBLE);
                docView.setVisibility(View.INVISIBLE);
                hosSearchView.setVisibility(View.VISIBLE);
                docSearchView.setVisibility(View.GONE);
                depSearchView.setVisibility(View.GONE);
                break;
        }
    }

    /** Empties the search box and the three result lists. */
    private void clearHistory() {
        searchEditText.setText("");
        // A null adapter removes the rows, but the list and empty panel visibility stay as the
        // last search left them.
        docListView.setAdapter(null);
        depListView.setAdapter(null);
        hosListView.setAdapter(null);
    }

    @Override
    public void showHospitals(List<HospitalListBean.RecordBean> hospitalBean) {
        // Each non-empty answer gets a fresh adapter. For example, a search with 0 hospitals hides
        // the list and shows the empty panel, and a later search with 3 hospitals shows the list
        // and hides the panel again.
        if (hospitalBean != null && hospitalBean.size() > 0) {
            HospitalListAdapter4 hospitalListAdapter = new HospitalListAdapter4(this, hospitalBean);
            hosListView.setAdapter(hospitalListAdapter);
            hosListView.setVisibility(View.VISIBLE);
            hosEmptyLayout.setVisibility(View.GONE);
        } else {
            hosListView.setVisibility(View.GONE);
            hosEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public HospitalListPresenter getPresenter() {
        return hospitalPresenter;
    }

    @Override
    public void showDepartments(HospitalMessageBean departmentBean) {
        // The department rows are read from the bean's record list. A null or empty list shows the
        // department empty panel, the same as for hospitals.
        List<HospitalMessageBean.RecordBean> record = departmentBean.getRecord();
        if (record != null && record.size() > 0) {
            DepartmentAdapter departmentAdapter = new DepartmentAdapter(this, record);
            depListView.setAdapter(departmentAdapter);
            depListView.setVisibility(View.VISIBLE);
            depEmptyLayout.setVisibility(View.GONE);
        } else {
            depListView.setVisibility(View.GONE);
            depEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDoctors(DoctorListBean doctorBean) {
        // The doctor rows are read from the bean's record list. A null or empty list shows the
        // doctor empty panel.
        List<DoctorListBean.RecordBean> record = doctorBean.getRecord();
        if (record != null && record.size() > 0) {
            DoctorListAdapter2 doctorListAdapter = new DoctorListAdapter2(this, record);
            docListView.setAdapter(doctorListAdapter);
            docListView.setVisibility(View.VISIBLE);
            docEmptyLayout.setVisibility(View.GONE);
        } else {
            docListView.setVisibility(View.GONE);
            docEmptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
