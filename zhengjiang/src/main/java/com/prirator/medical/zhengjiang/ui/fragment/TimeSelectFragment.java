/*
 * Lists the schedule's time sections for the doctor and day in the host DoctorMessageActivity's
 * arguments, and opens RegistrationSubmitActivity for a section that can still be booked. The
 * presenter is an anonymous BasePresenter whose attachView also posts getSchedule, so attaching it
 * in onCreateView starts the request. Its success callback calls showSchedules, which fills the
 * row texts and the parallel sections list. A tap looks up its section by position, and showEmpty
 * and showError put their message in the empty-text view.
 */
package com.prirator.medical.zhengjiang.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.core.mvp.view.BaseView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.bean.GetScheduleBean;
import com.prirator.medical.zhengjiang.ui.activity.DoctorMessageActivity;
import com.prirator.medical.zhengjiang.ui.activity.RegistrationSubmitActivity;
import com.prirator.medical.zhengjiang.ui.adapter.TextListAdapter;
import com.prirator.medical.zhengjiang.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The doctor's (or, with no doctor, the department's ordinary clinic's) time sections from the
 * server, on the chosen day or the coming days; a section with places left opens the booking
 * confirmation for it.
 */
public class TimeSelectFragment extends Fragment implements BaseView {
    /**
     * Runs parallel to the list rows, one entry per row: a Bundle of booking extras for a free
     * section and null for a full one, so positions match.
     */
    private final List<Bundle> sections = new ArrayList<>();
    private ListView listView;
    private TextView emptyText;
    /**
     * Read from the host in onCreateView before the presenter is attached, because attachView
     * reads it to build the request.
     */
    private Bundle arguments;
    private final BasePresenter<BaseView> presenter = new BasePresenter<BaseView>() {
        @Override
        public void attachView(BaseView view) {
            super.attachView(view);
            Map<String, String> params = new HashMap<>();
            params.put("hosCode", arguments.getString("hosCode"));
            params.put("depId", arguments.getString("depId"));
            params.put("docId", arguments.getString("docId"));
            params.put("scheduleDate", arguments.getString("date"));
            // Fixed flags sent with every schedule query.
            params.put("reserveType", "1");
            params.put("isWithSection", "1");
            post("getSchedule", params, GetScheduleBean.class, new Success<GetScheduleBean>() {
                @Override
                public void onSuccess(GetScheduleBean bean) {
                    showSchedules(bean);
                }
            });
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        listView = view.findViewById(R.id.lv_list);
        emptyText = view.findViewById(R.id.tv_empty);
        arguments = ((DoctorMessageActivity) getActivity()).buildArguments();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Bundle section = sections.get(position);
                // Full sections hold null, so tapping them does nothing.
                if (section != null) {
                    startActivity(new Intent(getContext(), RegistrationSubmitActivity.class).putExtras(section));
                }
            }
        });
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    private void showSchedules(GetScheduleBean bean) {
        List<String> rows = new ArrayList<>();
        // Cleared here, while the rows are rebuilt, so the two lists keep the same length and
        // order.
        sections.clear();
        for (GetScheduleBean.RecordBean s : bean.getRecord()) {
            // Flag "1" shows as morning; any other value, null included, shows as afternoon.
            String half = "1".equals(s.getAmPmFlag()) ? "上午" : "下午";
            String week = TimeUtils.getWeek("yyyy-MM-dd", s.getScheduleDate());
            for (GetScheduleBean.RecordBean.SectionBean sec : s.getSection()) {
                // A section is bookable only when its state is "1"; its row then ends with the
                // bookable mark, otherwise with the full mark.
                boolean free = "1".equals(sec.getSegState());
                rows.add(s.getScheduleDate() + " " + week + " " + half + " " + sec.getStartTime() + "-" + sec.getEndTime()
                        + "  ￥" + s.getRegisterFee() + (free ? "  可预约" : "  约满"));
                Bundle b = null;
                if (free) {
                    b = new Bundle();
                    b.putString("depName", s.getDeptname());
                    b.putString("docName", s.getDocName());
                    b.putString("hosName", s.getHosName());
                    b.putString("schCode", s.getSchId());
                    b.putString("workTime", half);
                    b.putString("workDate", s.getScheduleDate());
                    b.putString("week", week);
                    // For example, a morning section from 08:00 to 08:30 gives the time value
                    // "上午-08:00~08:30".
                    b.putString("time", half + "-" + sec.getStartTime() + "~" + sec.getEndTime());
                    b.putString("takeTime", sec.getTakeTime());
                    b.putString("charge", s.getRegisterFee());
                    b.putString("segFlow", sec.getSegFlow());
                    b.putString("hosCode", s.getHosCode());
                    // mType comes from the host's arguments, not from the schedule record.
                    b.putString("mType", arguments.getString("mType"));
                }
                sections.add(b);
            }
        }
        listView.setAdapter(new TextListAdapter(getContext(), rows));
        // Hides any earlier empty or error message once rows are set.
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        emptyText.setText("暂无号源");
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        emptyText.setText(message);
        emptyText.setVisibility(View.VISIBLE);
    }
}
