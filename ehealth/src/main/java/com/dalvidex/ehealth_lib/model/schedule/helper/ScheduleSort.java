/*
 * Orders schedules so that bookable ones come before all others. Two schedules of the same kind
 * compare equal, so statuses other than bookable are not ranked against each other.
 */
package com.dalvidex.ehealth_lib.model.schedule.helper;

import com.dalvidex.ehealth_lib.model.schedule.Schedule;

import java.util.Comparator;

public class ScheduleSort implements Comparator<Schedule> {
    @Override
    public int compare(Schedule lhs, Schedule rhs) {
        int flag = 0;
        // A bookable slot against a full one gives -1 and the reverse gives 1; two bookable or two
        // non-bookable slots give 0.
        if (!(lhs.checkScheduleStatus() == ScheduleHelper.ScheduleStatus.可约 && rhs.checkScheduleStatus() == ScheduleHelper.ScheduleStatus.可约)) {
            if (lhs.checkScheduleStatus() == ScheduleHelper.ScheduleStatus.可约 && rhs.checkScheduleStatus() != ScheduleHelper.ScheduleStatus.可约) {
                flag = -1;
            }else if (lhs.checkScheduleStatus() != ScheduleHelper.ScheduleStatus.可约 && rhs.checkScheduleStatus() == ScheduleHelper.ScheduleStatus.可约) {
                flag = 1;
            }
        }
        return flag;
    }
}
