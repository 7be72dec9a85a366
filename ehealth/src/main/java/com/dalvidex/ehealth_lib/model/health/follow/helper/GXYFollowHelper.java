/*
 * Pairs each field position from 0 to 35 with a display label and with the matching value of a
 * GXYFollow record, so a caller can walk the positions and show each title beside its content. The
 * titles are fixed text, while showContent reads the record that a subclass supplies through
 * getData() on every call. Both methods return an empty string for a position outside 0 to 35, so
 * the two lookups stay in step when a caller overruns the range.
 */
package com.dalvidex.ehealth_lib.model.health.follow.helper;

import com.dalvidex.ehealth_lib.model.health.follow.GXYFollow;

import java.io.Serializable;

/**
 * <pre>
 * desc     : GXYFollowHelper
 * </pre>
 */
public abstract class GXYFollowHelper extends BaseHelper implements Serializable {

    /**
     * A fixed stream version id: if it changes, Java serialization rejects instances that were
     * written with the old value.
     */
    private static final long serialVersionUID = -5506561465151817919L;

    /**
     * @param index index
     *
     * @return string
     */
    public String showTitle(int index) {
        // The case numbers must match those in showContent. For example, position 6 labels the
        // value returned by getXy(), so adding or removing a case in only one switch shifts every
        // later title onto the wrong value.
        switch (index) {
            case 0:
                return "高血压随访ID";
            case 1:
                return "姓名";
            case 2:
                return "性别";
            case 3:
                return "出生日期";
            case 4:
                return "身份证";
            case 5:
                return "随访日期";
            case 6:
                return "血压";
            case 7:
                return "身高";
            case 8:
                return "体重";
            case 9:
                return "目标体重";
            case 10:
                return "BMI指数";
            case 11:
                return "目标BMI指数";
            case 12:
                return "心率";
            case 13:
                return "体质-其他";
            case 14:
                return "当前日吸烟量";
            case 15:
                return "目标日吸烟量";
            case 16:
                return "当前日饮酒量";
            case 17:
                return "目标日饮酒量";
            case 18:
                return "当前运动次数";
            case 19:
                return "当前运动时间";
            case 20:
                return "目标运动次数";
            case 21:
                return "目标运动时间";
            case 22:
                return "当前摄盐情况";
            case 23:
                return "目标摄盐情况";
            case 24:
                return "心里调整";
            case 25:
                return "遵医行为";
            case 26:
                return "服药情况";
            case 27:
                return "药物不良反应";
            case 28:
                return "其他药物不良反应";
            case 29:
                return "此次随访分类";
            case 30:
                return "备注";
            case 31:
                return "下次随访日期";
            case 32:
                return "症状名称";
            case 33:
                return "高危因素";
            case 34:
                return "高血压并发症";
            case 35:
                return "靶器官损害";
            // Any index below 0 or above 35, such as -1 or 36, gives an empty label instead of
            // failing.
            default:
                return "";
        }
    }

    /**
     * @param index index
     *
     * @return content
     */
    public String showContent(int index) {
        // getData() is read once into a local, so the null check and the switch below use the same
        // record even if the subclass would return another one on a later call.
        GXYFollow mData = getData();
        // With no record, every position, valid or not, shows as an empty string, while showTitle
        // still returns real labels.
        if (mData == null) {
            return "";
        }
        // Each case hands back the getter's value unchanged, with no formatting or default applied
        // here. If a getter returns null, that null reaches the caller.
        switch (index) {
            case 0:
                return mData.getSfid();
            case 1:
                return mData.getXm();
            case 2:
                return mData.getXb();
            case 3:
                return mData.getCsrq();
            case 4:
                return mData.getSfzh();
            case 5:
                return mData.getSfrq();
            case 6:
                return mData.getXy();
            case 7:
                return mData.getSg();
            case 8:
                return mData.getTz();
            case 9:
                return mData.getMbtz();
            case 10:
                return mData.getBmi();
            case 11:
                return mData.getMbbmi();
            case 12:
                return mData.getXl();
            case 13:
                return mData.getTzqt();
            case 14:
                return mData.getDqrxyl();
            case 15:
                return mData.getMbrxyl();
            case 16:
                return mData.getDqryjl();
            case 17:
                return mData.getMbryjl();
            case 18:
                return mData.getDqydcs();
            case 19:
                return mData.getDqydsj();
            case 20:
                return mData.getMbydcs();
            case 21:
                return mData.getMbydsj();
            case 22:
                return mData.getDqsyqk();
            case 23:
                return mData.getMbsyqk();
            case 24:
                return mData.getXltz();
            case 25:
                return mData.getZyxw();
            case 26:
                return mData.getFyqk();
            case 27:
                return mData.getYwblfy();
            case 28:
                return mData.getQtywblfy();
            case 29:
                return mData.getCcsffl();
            case 30:
                return mData.getBz();
            case 31:
                return mData.getXcsfrq();
            case 32:
                return mData.getZzmc();
            case 33:
                return mData.getGwys();
            case 34:
                return mData.getGxybfz();
            case 35:
                return mData.getBqgsh();
            // Matches the default in showTitle, so an out-of-range position pairs an empty title
            // with empty content.
            default:
                return "";
        }
    }

    /**
     * @return {@link GXYFollow }
     */
    public abstract GXYFollow getData();

}
