/*
 * Lists the patient's bookings in one state through NoVisitPresenter, which reports back through
 * the NoVisitView callbacks showData, showEmpty and showError. The ID number starts from the
 * stored IdCardNumber preference and is replaced whenever an IdCardEvent arrives over EventBus.
 * Every reload sends that number with state() and an empty third argument. The presenter and
 * EventBus registrations are made in onCreateView and undone in onDestroyView, so both follow the
 * view's lifetime. A subclass changes only state(), as HistoryVisitFragment does with "2".
 */
package com.prirator.medical.zhengjiang.ui.fragment.registration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.medical.app.event.IdCardEvent;
import com.prirator.medical.common.mvp.presenter.NoVisitPresenter;
import com.prirator.medical.common.mvp.view.NoVisitView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.bean.NoVisitBean;
import com.prirator.medical.zhengjiang.ui.activity.MyRegistrationDetailsActivity;
import com.prirator.medical.zhengjiang.ui.adapter.NoVisitAdapter;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The bookings still to be visited, of the patient chosen on the bookings screen (the account's
 * own ID number at first, then the one an IdCardEvent names); a booking opens its detail, where
 * it can be cancelled. The list reloads each time the page shows.
 */
public class WaitingVisitFragment extends Fragment implements NoVisitView<NoVisitBean> {
    private final NoVisitPresenter presenter = new NoVisitPresenter();
    private ListView listView;
    private TextView emptyText;
    /**
     * The patient whose bookings are listed; it is the empty string when no IdCardNumber is
     * stored, and it is sent to the presenter unchanged.
     */
    private String idCardNumber;

    /** The bookings' state this page lists: "1" waiting. */
    protected String state() {
        return "1";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        listView = view.findViewById(R.id.lv_list);
        emptyText = view.findViewById(R.id.tv_empty);
        // This is read on every view creation, so a recreated view goes back to the stored number
        // and drops any ID that an earlier event chose.
        idCardNumber = (String) PreferenceUtil.get("IdCardNumber", "");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The adapter's item is cast to RecordBean, and each field becomes a separate
                // extra that the detail screen reads by key.
                NoVisitBean.RecordBean b = (NoVisitBean.RecordBean) listView.getItemAtPosition(position);
                Intent intent = new Intent(getContext(), MyRegistrationDetailsActivity.class);
                intent.putExtra("reserveCode", b.getReservecode());
                intent.putExtra("idnum", b.getIdnum());
                intent.putExtra("depName", b.getDepName());
                intent.putExtra("docName", b.getDocName());
                intent.putExtra("hosName", b.getHosName());
                intent.putExtra("name", b.getName());
                intent.putExtra("photo", b.getPhoto());
                intent.putExtra("mobile", b.getMobile());
                intent.putExtra("clinicTime", b.getClinicTime());
                intent.putExtra("startTime", b.getStartTime());
                intent.putExtra("endTime", b.getEndTime());
                intent.putExtra("verifyCode", b.getVerifyCode());
                intent.putExtra("registerFee", b.getRegisterFee());
                intent.putExtra("hosCode", b.getHoscode());
                startActivity(intent);
            }
        });
        // The view is attached here, before the first loadData, which onResume triggers after
        // onCreateView.
        presenter.attachView(this);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdCard(IdCardEvent event) {
        // An event replaces the patient and reloads at once, on the main thread, as the Subscribe
        // mode asks.
        idCardNumber = event.getIdCard();
        loadData();
    }

    @Override
    public void loadData() {
        presenter.getNoVisitList(idCardNumber, state(), "");
    }

    @Override
    public void showData(NoVisitBean bean) {
        // Each result gets a new adapter rather than an update to the old one.
        listView.setAdapter(new NoVisitAdapter(getContext(), bean.getRecord()));
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        // An empty adapter clears any rows left from an earlier result.
        listView.setAdapter(new NoVisitAdapter(getContext(), new ArrayList<NoVisitBean.RecordBean>()));
        emptyText.setText("暂无预约记录");
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        // The adapter is left as it was, so rows from the last successful load stay visible
        // alongside the message.
        emptyText.setText(message);
        emptyText.setVisibility(View.VISIBLE);
    }
}
