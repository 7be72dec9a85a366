/*
 * Orders and groups a department's experts and their schedules for display. Subclasses supply the
 * expert list through getExpertList. sortExpertByDate filters that list for one clinic date and
 * puts bookable experts first, while sortExpertByAvailableOb orders the whole list by bookability
 * inside an Rx Observable. The static dateTimeToMap and showSchedules turn a flat schedule list
 * into per-day header entries for a multi-item list.
 */
package com.dalvidex.ehealth_lib.model.schedule.helper;

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.model.schedule.Expert;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_lib.model.schedule.ScheduleDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public abstract class DepScheduleHelper {
    /**
     * Item-type codes for multi-item list rows; ScheduleHelper.getItemType answers TYPE_TIME for
     * each schedule row.
     */
    public static final int TYPE_DATE = 0;
    public static final int TYPE_TIME = 1;

    /**
     * Source list for both sorting methods; sortExpertByDate returns null when this is null.
     */
    protected abstract List<Expert> getExpertList();

    /**
     * 按照选定的日期进行过滤和排序
     */
    public List<Expert> sortExpertByDate(String selectedDate) {
        // Stays null when there is no expert list, so callers get null rather than an empty list.
        List<Expert> sortExperts = null;
        List<Expert> experts = getExpertList();
        if (experts != null) {
            sortExperts = new ArrayList<>();
            List<Expert> expertCanBeSelected = new ArrayList<>();
            List<Expert> expertCannnotBeSelected = new ArrayList<>();
            for (Expert expert : experts) {
                // The date is stored on the expert before its filtered schedules are read, so the
                // checks below see this date; the expert keeps it after the call.
                expert.setSelectedDate(selectedDate);

                // Experts with no schedule on the selected date are left out entirely. With expert
                // A (nothing that day), B (only full slots) and C (one bookable slot), the result
                // is [C, B].
                if (expert.getFilterSchedule().size() > 0){
                    if (expert.isScheduleAvailable()) {
                        expertCanBeSelected.add(expert);
                    }else {
                        expertCannnotBeSelected.add(expert);
                    }
                }
            }
            // Bookable experts come first, then the rest, each group keeping its input order.
            sortExperts.addAll(expertCanBeSelected);
            sortExperts.addAll(expertCannnotBeSelected);
        }
        return sortExperts;
    }

    /**
     * 按照可约的时间进行排序
     */
    public Observable<List<Expert>> sortExpertByAvailableOb() {
        // The list is fetched now, but sorting runs only when the Observable is subscribed, and it
        // emits a single sorted list.
        Observable<List<Expert>> listObservable = Observable.from(getExpertList())
                .toSortedList((e1, e2) -> {
                    // Each comparison sorts both experts' schedule lists in place, bookable first,
                    // so the experts' schedules stay reordered afterwards; after that sort the
                    // first schedule is bookable exactly when any schedule is.
                    Collections.sort(e1.getSchedules(), new ScheduleSort());
                    Collections.sort(e2.getSchedules(), new ScheduleSort());
                    boolean e1Flag = false;
                    boolean e2Flag = false;
                    if (!e1.getSchedules().isEmpty() && e1.getSchedules().get(0) != null && e1.getSchedules().get(0).checkScheduleStatus() ==
                            ScheduleHelper.ScheduleStatus.可约) {
                        e1Flag = true;
                    }
                    if (!e2.getSchedules().isEmpty() && e2.getSchedules().get(0) != null && e2.getSchedules().get(0).checkScheduleStatus() ==
                            ScheduleHelper.ScheduleStatus.可约) {
                        e2Flag = true;
                    }
                    // Equal when both or neither have a bookable first slot; otherwise the
                    // bookable one sorts ahead.
                    if (e1Flag == e2Flag) {
                        return 0;
                    }
                    return e1Flag ? -1 : 1;
                });
        return listObservable;
    }

    /**
     * Groups schedules by their displayTime label in first-seen order; null or empty input yields
     * an empty map. For slots this morning, this afternoon and tomorrow, the map holds "今日" with
     * two entries, then tomorrow's label with one.
     */
    public static  Map<String, List<Schedule>> dateTimeToMap(List<Schedule> schedules) {
        Map<String, List<Schedule>> dateMap = new LinkedHashMap<>();
        if (schedules != null && !schedules.isEmpty()) {
            for (Schedule schedule : schedules) {
                String date = schedule.displayTime();
                // The bucket is created the first time a label appears, which fixes that label's
                // position in the LinkedHashMap.
                if (!dateMap.containsKey(date)) {
                    dateMap.put(date, new ArrayList<>());
                }
                dateMap.get(date).add(schedule);
            }
        }
        return dateMap;
    }

    /**
     * Builds one ScheduleDate header per day group, in the order dateTimeToMap produced, with that
     * day's schedules as its sub-items.
     */
    public static  List<MultiItemEntity> showSchedules(List<Schedule> schedules) {
        List<MultiItemEntity> multiItemEntities = new ArrayList<>();
        Map<String, List<Schedule>> map = dateTimeToMap(schedules);
        for (Map.Entry<String, List<Schedule>> entry : map.entrySet()) {
            ScheduleDate scheduleDate = new ScheduleDate();
            scheduleDate.setShowDate(entry.getKey());
            scheduleDate.setSubItems(entry.getValue());

            //防止subItems为空
            List<Schedule> subItems = scheduleDate.getSubItems();

            // A day is marked available as soon as one of its schedules is bookable; otherwise
            // setAvailable is never called for it.
            if (subItems != null && !subItems.isEmpty()){
                for (int i = 0;i < subItems.size();i++)
                    if (subItems.get(i).checkScheduleStatus() == ScheduleHelper.ScheduleStatus.可约) {
                        scheduleDate.setAvailable(true);
                        break;
                    }
            }

            multiItemEntities.add(scheduleDate);
        }
        return multiItemEntities;
    }

}
