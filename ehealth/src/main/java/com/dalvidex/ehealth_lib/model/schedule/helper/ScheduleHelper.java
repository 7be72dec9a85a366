/*
 * Derives status and display text for one schedule that a subclass supplies through
 * getScheduleData, and acts as a single-span row of type TIME in a multi-item list. The status
 * drives the sorting and availability checks elsewhere in this package, and the display methods
 * turn the raw clinic date, see-time code and fee into labels.
 */
package com.dalvidex.ehealth_lib.model.schedule.helper;

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_lib.util.DateUtil;

import java.math.BigDecimal;

public abstract class ScheduleHelper implements MultiItemEntity {

    protected abstract Schedule getScheduleData();

    public static final String REG_FLAG = "1";

    public enum ScheduleStatus {
        停诊,
        可约,
        停约,
        约满
    }

    /**
     * Each schedule row takes one grid span.
     */
    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public int getItemType() {
        return DepScheduleHelper.TYPE_TIME;
    }

    /**
     * check the status of schedule
     */
    public ScheduleStatus checkScheduleStatus() {
        //1 停诊 2 停约 3 约满，其余为可约
        ScheduleStatus status;
        // Any stop flag other than these three codes, including unexpected ones, counts as
        // bookable; a null flag makes the switch throw NullPointerException.
        switch (getScheduleData().getStopFlag()) {
            case "1":
                status = ScheduleStatus.停诊;
                break;
            case "2":
                status = ScheduleStatus.停约;
                break;
            case "3":
                status = ScheduleStatus.约满;
                break;
            default:
                status = ScheduleStatus.可约;
                break;
        }
        return status;
    }

    public String displaySeeTime() {
        //Seetime[1上午 2下午 3下午 4夜晚 5早班 6全天]
        String status;
        // An unknown code is shown as its raw text rather than failing.
        switch (getScheduleData().getSeeTime()) {
            case "1" :
                status = "上午";
                break;
            case "2" :
                status = "下午";
                break;
            case "3" :
                status = "下午";
                break;
            case "4" :
                status = "夜晚";
                break;
            case "5" :
                status = "早班";
                break;
            case "6" :
                status = "全天";
                break;
            default:
                status = getScheduleData().getSeeTime();
        }
        return status;
    }

    /**
     * 按照日期分类，若是当日，则显示为【今日】
     */
    public String displayTime() {
        String clinicDate = getScheduleData().getClinicDate();
        // Both sides are compared as yyyy-MM-dd text, so the clinic date must be in exactly that
        // form for the today label to appear.
        String curDate = DateUtil.getCurrentDate("yyyy-MM-dd");
        if (curDate.equals(clinicDate)) {
            return "今日";
        }else {
            return DateUtil.getStringByFormat(DateUtil.getDateByFormat(clinicDate, "yyyy-MM-dd"), "MM月dd日 EEE");
        }
    }

    /** The total fee, in fen, shown in yuan: "1500" gives "15.00". */
    public String displayTotalFee() {
        // BigDecimal rejects non-numeric fee text with NumberFormatException.
        return new BigDecimal(getScheduleData().getTotalFee()).movePointLeft(2).toPlainString();
    }

    public String displayTimeDateCur() {
        // Gives, for example, "今日 上午" for a morning slot today.
        return displayTime() + ' ' + displaySeeTime();
    }

    public String displayTimeDate() {
        // Unlike displayTime, this never substitutes the today label, and it uses the long weekday
        // pattern.
        String clinicDate = DateUtil.getStringByFormat(DateUtil.getDateByFormat(getScheduleData().getClinicDate(),"yyyy-MM-dd"), "MM.dd EEEE");
        return clinicDate + ' ' + displaySeeTime();
    }
}
