/*
 * Describes one doctor returned by the schedule lookup, with identity, title, flags and that
 * doctor's own list of Schedule shifts, and moves it through an Android Parcel. ExpertHelper gets
 * the data through getExpertData, which returns this object itself. The flags are kept as strings,
 * so a caller compares them against text such as "0" or "1". isFamous is kept apart from the
 * doctor attributes and travels through the parcel as one byte.
 */
package com.dalvidex.ehealth_lib.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvidex.ehealth_lib.model.schedule.helper.ExpertHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 查科室下的医生排班情况(不分页type＝ “ ” && 分页type=”super”)  数据强相应类
 */
public class Expert extends ExpertHelper implements Parcelable {

    /**
     * 医生属性name
     */
    private String expertId;              // 医生ID
    private String expertName;            // 医生姓名
    private String expertDesc;            // 医生描述
    private String imgUrl;                // 医生头像
    private String expertTitle;           // 职称   主任医师/副主任医师/普通医生
    private String ordinaryFlag;          // 0-专家，1-普通医生
    private String expertSpeciality;      // 擅长
    private String focusFlag;             // 0-未关注、1-已关注, 默认为0（未关注）
    private List<Schedule> schedules;      // 班次（ 上午/下午/晚上）

    /**
     * 其它属性name
     */
    private boolean isFamous;

    /**
     * Returns this instance rather than a copy.
     */
    @Override
    protected Expert getExpertData() {
        return this;
    }

    /**
     * Every string starts empty, schedules starts as an empty list and isFamous as false, so
     * getters return non-null values until a setter or a parcel supplies null.
     */
    public Expert() {
        expertId = "";
        expertName = "";
        expertDesc = "";
        imgUrl = "";
        expertTitle = "";
        ordinaryFlag = "";
        expertSpeciality = "";
        focusFlag = "";
        schedules = new ArrayList<>();
        isFamous = false;
    }

    /**
     * Reads eight strings, the schedule list and one byte, in exactly the order writeToParcel
     * writes them; any byte other than 0 means true.
     */
    protected Expert(Parcel in) {
        expertId = in.readString();
        expertName = in.readString();
        expertDesc = in.readString();
        imgUrl = in.readString();
        expertTitle = in.readString();
        ordinaryFlag = in.readString();
        expertSpeciality = in.readString();
        focusFlag = in.readString();
        schedules = in.createTypedArrayList(Schedule.CREATOR);
        isFamous = in.readByte() != 0;
    }

    /**
     * （参数：班次 schedules）
     * @param schedules 班次
     */
    public Expert(List<Schedule> schedules) {
        // Runs the default constructor first so every other field is filled, then keeps the given
        // list itself; passing null leaves schedules null.
        this();
        this.schedules = schedules;
    }

    public static final Creator<Expert> CREATOR = new Creator<Expert>() {
        @Override
        public Expert createFromParcel(Parcel in) {
            return new Expert(in);
        }

        @Override
        public Expert[] newArray(int size) {
            return new Expert[size];
        }
    };

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertDesc() {
        return expertDesc;
    }

    public void setExpertDesc(String expertDesc) {
        this.expertDesc = expertDesc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getExpertTitle() {
        return expertTitle;
    }

    public void setExpertTitle(String expertTitle) {
        this.expertTitle = expertTitle;
    }

    public String getOrdinaryFlag() {
        return ordinaryFlag;
    }

    public void setOrdinaryFlag(String ordinaryFlag) {
        this.ordinaryFlag = ordinaryFlag;
    }

    public String getExpertSpeciality() {
        return expertSpeciality;
    }

    public void setExpertSpeciality(String expertSpeciality) {
        this.expertSpeciality = expertSpeciality;
    }

    public String getFocusFlag() {
        return focusFlag;
    }

    public void setFocusFlag(String focusFlag) {
        this.focusFlag = focusFlag;
    }

    public List<Schedule> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }


    public boolean isFamous() {
        return isFamous;
    }

    public void setFamous(boolean famous) {
        isFamous = famous;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expertId);
        dest.writeString(expertName);
        dest.writeString(expertDesc);
        dest.writeString(imgUrl);
        dest.writeString(expertTitle);
        dest.writeString(ordinaryFlag);
        dest.writeString(expertSpeciality);
        dest.writeString(focusFlag);
        dest.writeTypedList(schedules);
        // true is written as 1 and false as 0; this write stays last to match the constructor
        // reading the byte last.
        dest.writeByte((byte) (isFamous ? 1 : 0));
    }

}
