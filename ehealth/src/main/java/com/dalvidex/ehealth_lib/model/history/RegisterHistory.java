/*
 * Carries one registration or appointment record as text fields plus tip objects, and moves it
 * between Android components through a Parcel. writeToParcel and the protected Parcel constructor
 * walk the same fields in the same order, and CREATOR calls that constructor, so the two sequences
 * must stay aligned. Status and Type map the raw status and typeId codes to display constants and
 * return null for any code they do not list. QueryParam packs the fields a record query sends,
 * turning a QueryParam.Type choice into its numeric code.
 */
package com.dalvidex.ehealth_lib.model.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvidex.ehealth_lib.model.common.Tips;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：挂号记录
 */
public class RegisterHistory implements Parcelable {

    /**
     * Every text field starts as an empty string, so a record built with the no-argument
     * constructor never yields null from a getter until a setter or unparceling puts null in.
     */
    private String hospitalCode = "";       // 医院编码
    private String hospitalName = "";       // 医院名称
    private String departmentId = "";       // 科室编码
    private String departmentName = "";     // 科室名称
    private String expertId = "";           // 专家号(医院专家编号)
    private String expertName = "";         // 专家姓名
    private String expertTitle = "";        // 专家职称
    private String expertDesc = "";         // 专家介绍
    private String expertSpeciality = "";   // 专家专长
    private String clinicDate = "";         // 门诊日期
    private String seeTime = "";            // 门诊时段（上下午）
    private String imgUrl = "";             // 专家照片URL
    /**
     * Like every amount here this is text, so any sum or comparison of fees has to parse it first,
     * and an empty default will not parse as a number.
     */
    private String totalFee = "";           // 挂号总费用（单位分，支付宝微信显示的是元）
    private String registerFee = "";        // 挂号费
    private String diagnoseFee = "";        // 诊查费
    private String additionalFee = "";      // 诊疗费(合并所有诊疗费)
    private String verifyCode = "";         // 取号验证码
    /**
     * Checked as text against "1" or "0"; the empty default matches neither, so a fresh record
     * reads as neither cancellable nor non-cancellable.
     */
    private String cancelFlag = "";         // 是否可取消，1 可取消 ，0 不可取消
    private String position = "";           // 地址
    private String cardNo = "";             // 卡号
    private String cardNoType = "";         // 卡号类型
    private String orderNo = "";            // 预约记录（唯一）
    private String isHistory = "";          // 本次查询是否包含历史记录,1:历史,0:不是
    /**
     * The "-1" default matches no Status constant, so Status.getShowStatus returns null for a
     * record whose status was never set.
     */
    private String status = "-1";           // 挂号状态 0:已违约,1:已取消,2:已就诊,-1:最终状态
    private String registerFlow = "";       // 挂号流水号
    /**
     * Holds the codes that Type.getShowType maps; the empty default maps to null, while "1" gives
     * 挂号 and "2" gives 预约.
     */
    private String typeId = "";             // 类型ID(预约：2；挂号：1)
    private String firstOderNo = "";        // 首位分时票取票号
    private String currentNo = "";          // 当前取号
    private String refreshTime = "";        // 刷新间隔
    private String needPayStatus = "";      // 是否需要进行费用比较(1:需要,0:不需要)
    private String reservationFrom = "";    // 创建来源
    private String idNo = "";               // 身份证号码
    private String name = "";               // 锁号人姓名
    private String phone = "";              // 锁号人手机号
    private String registerNo = "";         // 挂号流水号
    private String fetchTime = "";          // 预计取号时间

    /**
     * Starts as an empty list rather than null, so getTips on a new record can be iterated at
     * once; setTips or unparceling can replace it.
     */
    private List<Tips> tips = new ArrayList<>(); // 提示信息
    /**
     * Starts as an empty Tips, but after unparceling it is null if null was written, because
     * readParcelable returns null for a null marker.
     */
    private Tips tipsMessage = new Tips();       // 特殊提示信息

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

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

    public String getExpertTitle() {
        return expertTitle;
    }

    public void setExpertTitle(String expertTitle) {
        this.expertTitle = expertTitle;
    }

    public String getExpertDesc() {
        return expertDesc;
    }

    public void setExpertDesc(String expertDesc) {
        this.expertDesc = expertDesc;
    }

    public String getExpertSpeciality() {
        return expertSpeciality;
    }

    public void setExpertSpeciality(String expertSpeciality) {
        this.expertSpeciality = expertSpeciality;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(String cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardNoType() {
        return cardNoType;
    }

    public void setCardNoType(String cardNoType) {
        this.cardNoType = cardNoType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(String isHistory) {
        this.isHistory = isHistory;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getFirstOderNo() {
        return firstOderNo;
    }

    public void setFirstOderNo(String firstOderNo) {
        this.firstOderNo = firstOderNo;
    }

    public String getCurrentNo() {
        return currentNo;
    }

    public void setCurrentNo(String currentNo) {
        this.currentNo = currentNo;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
    }

    public String getNeedPayStatus() {
        return needPayStatus;
    }

    public void setNeedPayStatus(String needPayStatus) {
        this.needPayStatus = needPayStatus;
    }

    public String getReservationFrom() {
        return reservationFrom;
    }

    public void setReservationFrom(String reservationFrom) {
        this.reservationFrom = reservationFrom;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegisterNo() {
        return registerNo;
    }

    public void setRegisterNo(String registerNo) {
        this.registerNo = registerNo;
    }

    public String getFetchTime() {
        return fetchTime;
    }

    public void setFetchTime(String fetchTime) {
        this.fetchTime = fetchTime;
    }

    /**
     * Returns the stored list object itself, so adding to or clearing the result changes this
     * record.
     */
    public List<Tips> getTips() {
        return tips;
    }

    /**
     * Stores the given reference as is; a null here reaches writeList in writeToParcel.
     */
    public void setTips(List<Tips> tips) {
        this.tips = tips;
    }

    public Tips getTipsMessage() {
        return tipsMessage;
    }

    /**
     * A null set here is written as a null marker and read back as null by the Parcel constructor.
     */
    public void setTipsMessage(Tips tipsMessage) {
        this.tipsMessage = tipsMessage;
    }

    /**
     * Request body for a record query; all fields are public and are filled once by the
     * constructor, and only areaCode is marked optional.
     */
    public static class QueryParam {
        public String hospitalCode; // Y 医院编码
        public String userId;       // Y 用户id
        public String verifyCode;   // Y 取号验证码
        public String typeId;       // Y 记录时间段类型
        public String flow;         // Y 流水号
        public String areaCode;     // N 多院区接口院区编码
        public String sessionId;    // Y 用户sessionId


        /**
         * typeId is taken from timeType, so timeType must not be null or the getTypeValue call
         * throws NullPointerException; for example 今日挂号 stores "1" and 预约记录和今日挂号 stores "7".
         */
        public QueryParam(String hospitalCode, String userId, String verifyCode, Type timeType, String flow, String areaCode, String sessionId) {
            this.hospitalCode = hospitalCode;
            this.userId = userId;
            this.verifyCode = verifyCode;
            this.typeId = timeType.getTypeValue();
            this.flow = flow;
            this.areaCode = areaCode;
            this.sessionId = sessionId;
        }

        /**
         * Each constant carries the code sent as typeId, running from "0" to "7" in declaration
         * order.
         */
        public enum Type {
            全部记录("0"),
            今日挂号("1"),
            有效预约记录("2"),
            挂号历史("3"),
            取消或违约记录("4"),
            历史预约记录("5"),
            所有历史记录("6"),
            预约记录和今日挂号("7");
            /**
             * Package-private and set only by the constructor, so each constant's code is fixed.
             */
            String typeValue;

            Type(String typeValue) {
                this.typeValue = typeValue;
            }

            public String getTypeValue() {
                return typeValue;
            }
        }
    }

    /*
    挂号状态显示
     */
    public enum Status {
        /**
         * Each constant carries the code stored in the record's status field; the record default
         * "-1" has no constant here.
         */
        已违约("0"),
        已取消("1"),
        已就诊("2");


        String status;

        Status(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Scans the constants in order and compares each stored code to the argument with equals
         * on the constant's side, so a null argument returns null instead of throwing. For example
         * "1" returns 已取消, while "-1" or "9" fall through the loop and return null, which callers
         * must handle.
         */
        public static Status getShowStatus(String status) {
            for (Status s : Status.values()) {
                if (s.getStatus().equals(status)) {
                    return s;
                }
            }
            return null;
        }
    }

    /*
    挂号类型显示
     */
    public enum Type {
        /**
         * Separate from QueryParam.Type: these codes describe one record's typeId, not the range
         * of a query.
         */
        挂号("1"),
        预约("2");


        String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        /**
         * Same linear match as getShowStatus: "2" returns 预约, and null, an empty string or any
         * other code returns null.
         */
        public static Type getShowType(String type) {
            for (Type s : Type.values()) {
                if (s.getType().equals(type)) {
                    return s;
                }
            }
            return null;
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor reads back one-for-one; a
     * new field has to go into both methods at the same position, or every later value is read
     * into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hospitalCode);
        dest.writeString(this.hospitalName);
        dest.writeString(this.departmentId);
        dest.writeString(this.departmentName);
        dest.writeString(this.expertId);
        dest.writeString(this.expertName);
        dest.writeString(this.expertTitle);
        dest.writeString(this.expertDesc);
        dest.writeString(this.expertSpeciality);
        dest.writeString(this.clinicDate);
        dest.writeString(this.seeTime);
        dest.writeString(this.imgUrl);
        dest.writeString(this.totalFee);
        dest.writeString(this.registerFee);
        dest.writeString(this.diagnoseFee);
        dest.writeString(this.additionalFee);
        dest.writeString(this.verifyCode);
        dest.writeString(this.cancelFlag);
        dest.writeString(this.position);
        dest.writeString(this.cardNo);
        dest.writeString(this.cardNoType);
        dest.writeString(this.orderNo);
        dest.writeString(this.isHistory);
        dest.writeString(this.status);
        dest.writeString(this.registerFlow);
        dest.writeString(this.typeId);
        dest.writeString(this.firstOderNo);
        dest.writeString(this.currentNo);
        dest.writeString(this.refreshTime);
        dest.writeString(this.needPayStatus);
        dest.writeString(this.reservationFrom);
        dest.writeString(this.idNo);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.registerNo);
        dest.writeString(this.fetchTime);
        // The list comes after all strings and before tipsMessage, and the constructor reads it in
        // that place.
        dest.writeList(this.tips);
        dest.writeParcelable(this.tipsMessage, flags);
    }

    /**
     * Keeps the field defaults, so getters return empty strings, an empty tips list and "-1" for
     * status.
     */
    public RegisterHistory() {
    }

    /**
     * Field initializers run before this body and are then overwritten by the reads, so a null
     * string that was written comes back as null, not as the empty-string default.
     */
    protected RegisterHistory(Parcel in) {
        this.hospitalCode = in.readString();
        this.hospitalName = in.readString();
        this.departmentId = in.readString();
        this.departmentName = in.readString();
        this.expertId = in.readString();
        this.expertName = in.readString();
        this.expertTitle = in.readString();
        this.expertDesc = in.readString();
        this.expertSpeciality = in.readString();
        this.clinicDate = in.readString();
        this.seeTime = in.readString();
        this.imgUrl = in.readString();
        this.totalFee = in.readString();
        this.registerFee = in.readString();
        this.diagnoseFee = in.readString();
        this.additionalFee = in.readString();
        this.verifyCode = in.readString();
        this.cancelFlag = in.readString();
        this.position = in.readString();
        this.cardNo = in.readString();
        this.cardNoType = in.readString();
        this.orderNo = in.readString();
        this.isHistory = in.readString();
        this.status = in.readString();
        this.registerFlow = in.readString();
        this.typeId = in.readString();
        this.firstOderNo = in.readString();
        this.currentNo = in.readString();
        this.refreshTime = in.readString();
        this.needPayStatus = in.readString();
        this.reservationFrom = in.readString();
        this.idNo = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.registerNo = in.readString();
        this.fetchTime = in.readString();
        // readList appends into the list it is given, so a fresh list is made first to hold only
        // the parceled tips.
        this.tips = new ArrayList<Tips>();
        // The Tips class loader is passed so the unparceled elements can be rebuilt as Tips
        // objects.
        in.readList(this.tips, Tips.class.getClassLoader());
        this.tipsMessage = in.readParcelable(Tips.class.getClassLoader());
    }

    /**
     * The framework finds this public static field by the name CREATOR to rebuild records from a
     * Parcel, and it delegates to the protected constructor above.
     */
    public static final Creator<RegisterHistory> CREATOR = new Creator<RegisterHistory>() {
        @Override
        public RegisterHistory createFromParcel(Parcel source) {
            return new RegisterHistory(source);
        }

        @Override
        public RegisterHistory[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return new RegisterHistory[size];
        }
    };
}
