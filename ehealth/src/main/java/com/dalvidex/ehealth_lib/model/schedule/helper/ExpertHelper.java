/*
 * Holds a selected clinic date and, for the expert a subclass supplies through getExpertData,
 * answers which schedules fall on that date and whether any of them can be booked. setSelectedDate
 * must be called first for filtering to happen; without it every schedule counts.
 */
package com.dalvidex.ehealth_lib.model.schedule.helper;

import android.text.TextUtils;

import com.dalvidex.ehealth_lib.model.schedule.Expert;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpertHelper {
    /**
     * Compared verbatim with each schedule's clinic date; null or empty turns filtering off.
     */
    protected String selectedDate;

    protected abstract Expert getExpertData();

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    /**
     * 判断整个专家的schedule中是否有可约的项
     */
    public boolean isScheduleAvailable() {
        // Returns false when there is no expert, and true on the first bookable schedule in the
        // filtered list.
        Expert expert = getExpertData();
        if (expert != null) {
            for (Schedule schedule : expert.getFilterSchedule()) {
                if (schedule.checkScheduleStatus()== ScheduleHelper.ScheduleStatus.可约) {
                    return true;
                }
            }
        }
        return false;
    }

    public  List<Schedule> getFilterSchedule() {
        List<Schedule> scheduleList = getExpertData().getSchedules();
        // A match needs exact string equality, so the date must use the same text form as the
        // clinic date. With no date set, the expert's own list is returned, not a copy.
        if (!TextUtils.isEmpty(selectedDate)) {
            List<Schedule> filterScheduleList = new ArrayList<>();

            for (Schedule schedule : scheduleList) {
                if (schedule.getClinicDate().equals( selectedDate)) {
                    filterScheduleList.add(schedule);
                }
            }

            return filterScheduleList;
        }else {
            return scheduleList;
        }
    }

}
