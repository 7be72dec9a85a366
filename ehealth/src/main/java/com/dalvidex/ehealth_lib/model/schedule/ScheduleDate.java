/*
 * Holds one date of a schedule list as an expandable header row: the shown date text, whether the
 * date is available, whether the row is expanded, and the Schedule rows listed beneath it, which
 * the expandable list reads through getSubItems.
 */
package com.dalvidex.ehealth_lib.model.schedule;

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.IExpandable;
import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.model.schedule.helper.DepScheduleHelper;

import java.util.List;

/**
 * A date header of the schedule list; its schedules are the rows under it.
 */
public class ScheduleDate implements MultiItemEntity, IExpandable<Schedule> {
    private String showDate;
    private boolean available;
    /**
     * May be null until setSubItems is called; the list is stored as given, not copied, so later
     * changes to it show up here.
     */
    private List<Schedule> subItems;
    private boolean expanded;

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public List<Schedule> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<Schedule> subItems) {
        this.subItems = subItems;
    }

    @Override
    public int getItemType() {
        // Returns the date type constant so the multi-type list binds this entry with the header
        // layout rather than a schedule row.
        return DepScheduleHelper.TYPE_DATE;
    }

    /** A header spans the whole row. */
    @Override
    public int getSpanSize() {
        return 2;
    }
}
