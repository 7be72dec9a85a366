/*
 * Holds a department's schedule reply as three lists (experts, available dates and shifts) and
 * passes it between Android components as a Parcel. getExpertList hands the expert list to
 * DepScheduleHelper. The nested QueryParam gathers the request fields for the lookup.
 */
package com.dalvidex.ehealth_lib.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvidex.ehealth_lib.model.schedule.helper.DepScheduleHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 查科室下的医生排班情况(不分页type＝ “ ” && 分页type=”super”)  数据强相应类
 */
public class DepSchedule extends DepScheduleHelper implements Parcelable {
    private List<Expert> expertBody;         // 医生集合
    private List<ClinicDate> timeBody;       // 可挂号的时间集合
    private List<Schedule> schedules;        // 班次（上午/下午/晚上）

    /**
     * Returns the expertBody field itself, so the helper and getExpertBody see the same list
     * object.
     */
    @Override
    protected List<Expert> getExpertList() {
        return getExpertBody();
    }

    /**
     * Starts with three empty lists, so a fresh object never returns null from its getters until a
     * setter passes null.
     */
    public DepSchedule() {
        expertBody = new ArrayList<>();
        timeBody = new ArrayList<>();
        schedules = new ArrayList<>();
    }

    /**
     * Lists must be read in the order writeToParcel writes them; a list written as null comes back
     * as null, not as empty.
     */
    protected DepSchedule(Parcel in) {
        expertBody = in.createTypedArrayList(Expert.CREATOR);
        timeBody = in.createTypedArrayList(ClinicDate.CREATOR);
        schedules = in.createTypedArrayList(Schedule.CREATOR);
    }

    public static final Creator<DepSchedule> CREATOR = new Creator<DepSchedule>() {
        @Override
        public DepSchedule createFromParcel(Parcel in) {
            return new DepSchedule(in);
        }

        @Override
        public DepSchedule[] newArray(int size) {
            return new DepSchedule[size];
        }
    };

    public List<Expert> getExpertBody() {
        return expertBody;
    }

    public void setExpertBody(List<Expert> expertBody) {
        this.expertBody = expertBody;
    }

    public List<ClinicDate> getTimeBody() {
        return timeBody;
    }

    public void setTimeBody(List<ClinicDate> timeBody) {
        this.timeBody = timeBody;
    }

    public List<Schedule> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(expertBody);
        dest.writeTypedList(timeBody);
        dest.writeTypedList(schedules);
    }


    /**
     * 查询参数
     */
    public static class QueryParam {
        public String hospitalCode;       // 医院代码，必输
        public String departmentId;       // 科室ID，必输
        public String expertId;           // 医生ID  ，不输入 查询科室下所有医生排班情况
        public String userId;             // 暂时为预留字段

        /**
         * No checks are made, so the required hospitalCode and departmentId can still be null or
         * empty here.
         */
        public QueryParam(String hospitalCode, String departmentId, String expertId, String userId) {
            this.hospitalCode = hospitalCode;
            this.departmentId = departmentId;
            this.expertId = expertId;
            this.userId = userId;
        }
    }
}
