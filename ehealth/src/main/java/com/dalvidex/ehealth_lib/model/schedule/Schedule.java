/*
 * Describes one bookable shift of a doctor: booking counts, date, time of day, fees, stop flag,
 * wait number and the hospital and department it belongs to. It moves through an Android Parcel.
 * Every value, counts and fees included, is kept as a string, so arithmetic or comparison needs
 * the caller to parse it first. ScheduleHelper reaches the data through getScheduleData, which
 * returns this object. Expert and DepSchedule both hold lists of this class and rebuild them
 * through Schedule.CREATOR.
 */
package com.dalvidex.ehealth_lib.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvidex.ehealth_lib.model.schedule.helper.ScheduleHelper;

/**
 * 查科室下的医生排班情况(不分页type＝ “ ” && 分页type=”super”)  数据强相应类
 */
public class Schedule extends ScheduleHelper implements Parcelable {
    private String scheduFlow ;       // 排班流水标识, 某医生某次排班的唯一编码
    /**
     * registerFlag and stopFlag are separate strings; this class does not derive one from the
     * other or from remainCount.
     */
    private String registerFlag; //1可挂号，0 不可挂号
    /**
     * Counts are text: with registerCount "20" and remainCount "5", the 15 bookings already taken
     * are known only after both are parsed as numbers.
     */
    private String registerCount; //排班挂号总数
    private String remainCount;   //排班剩余挂号数
    private String clinicDate;    //就诊日期，格式：yyyy-MM-dd, 例如2015-01-01 "
    /**
     * seeTime is a code string, so "1" is compared as text, not as an int.
     */
    private String seeTime;       //排班时段：0-上午 1-下午 2-晚上
    /**
     * Amounts are fen held as text, so "1500" stands for 15.00 yuan; nothing in this class ties
     * totalFee to the three parts below, and each is stored as received.
     */
    private String totalFee;      //挂号总费用，单位：分
    private String registerFee;   //挂号费，单位：分
    private String diagnoseFee;   //诊疗费，单位：分
    private String additionalFee; //附加费，单位：分

    /**
     * 状态属性
     */
    private String stopFlag; //停诊标志， 1停诊  0 未停诊
    private String showScTime;
    private String waitNo;        // 【已预约】 订单等待号

    /**
     * 添加删除科室所需属性
     */
    private String hospitalCode; //  医院代码
    private String departmentId; //  科室Id
    private String sectionId;    //  科室分类别名
    private String depName;      //  科室分类名字

    /**
     * Hands ScheduleHelper this instance rather than a copy.
     */
    @Override
    protected Schedule getScheduleData() {
        return this;
    }

    /**
     * All seventeen strings start empty, so getters return "" rather than null on a new object.
     */
    public Schedule() {
        scheduFlow = "";
        registerFlag = "";
        registerCount = "";
        remainCount = "";
        clinicDate = "";
        seeTime = "";
        totalFee = "";
        registerFee = "";
        diagnoseFee = "";
        additionalFee = "";
        stopFlag = "";
        showScTime = "";
        waitNo = "";
        hospitalCode = "";
        departmentId = "";
        sectionId = "";
        depName = "";
    }

    /**
     * Reads the seventeen strings in the same order writeToParcel writes them. Adding a field
     * means adding it at the same position in both places, or every later field shifts. A string
     * written as null comes back as null.
     */
    protected Schedule(Parcel in) {
        scheduFlow = in.readString();
        registerFlag = in.readString();
        registerCount = in.readString();
        remainCount = in.readString();
        clinicDate = in.readString();
        seeTime = in.readString();
        totalFee = in.readString();
        registerFee = in.readString();
        diagnoseFee = in.readString();
        additionalFee = in.readString();
        stopFlag = in.readString();
        showScTime = in.readString();
        waitNo = in.readString();

        hospitalCode = in.readString();
        departmentId = in.readString();
        sectionId = in.readString();
        depName = in.readString();
    }

    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };

    public String getScheduFlow() {
        return scheduFlow;
    }

    public void setScheduFlow(String scheduFlow) {
        this.scheduFlow = scheduFlow;
    }

    public String getRegisterFlag() {
        return registerFlag;
    }

    public void setRegisterFlag(String registerFlag) {
        this.registerFlag = registerFlag;
    }

    public String getRegisterCount() {
        return registerCount;
    }

    public void setRegisterCount(String registerCount) {
        this.registerCount = registerCount;
    }

    public String getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(String remainCount) {
        this.remainCount = remainCount;
    }

    public String getClinicDate() {
        return clinicDate;
    }

    public void setClinicDate(String clinicDate) {
        this.clinicDate = clinicDate;
    }

    public String getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(String seeTime) {
        this.seeTime = seeTime;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getRegisterFee() {
        return registerFee;
    }

    public void setRegisterFee(String registerFee) {
        this.registerFee = registerFee;
    }

    public String getDiagnoseFee() {
        return diagnoseFee;
    }

    public void setDiagnoseFee(String diagnoseFee) {
        this.diagnoseFee = diagnoseFee;
    }

    public String getAdditionalFee() {
        return additionalFee;
    }

    public void setAdditionalFee(String additionalFee) {
        this.additionalFee = additionalFee;
    }

    public String getStopFlag() {
        return stopFlag;
    }

    public void setStopFlag(String stopFlag) {
        this.stopFlag = stopFlag;
    }

    public String getShowScTime() {
        return showScTime;
    }

    public void setShowScTime(String showScTime) {
        this.showScTime = showScTime;
    }

    public String getWaitNo() {
        return waitNo;
    }

    public void setWaitNo(String waitNo) {
        this.waitNo = waitNo;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor reads back; Expert and DepSchedule embed
        // these bytes inside their own parcels through writeTypedList.
        dest.writeString(scheduFlow);
        dest.writeString(registerFlag);
        dest.writeString(registerCount);
        dest.writeString(remainCount);
        dest.writeString(clinicDate);
        dest.writeString(seeTime);
        dest.writeString(totalFee);
        dest.writeString(registerFee);
        dest.writeString(diagnoseFee);
        dest.writeString(additionalFee);
        dest.writeString(stopFlag);
        dest.writeString(showScTime);
        dest.writeString(waitNo);

        dest.writeString(hospitalCode);
        dest.writeString(departmentId);
        dest.writeString(sectionId);
        dest.writeString(depName);
    }
}
