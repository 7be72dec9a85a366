/*
 * Supplies paired label and value strings for positions 0 to 24, for callers that step through
 * rows and ask showTitle and showContent for the same index. The record comes from the subclass's
 * getData, which is read again on each showContent call, and a null record or an unknown position
 * gives an empty string. The layout matches GXYFileHelper only through position 13. From 14 on it
 * differs: 14 here is "空腹血糖" and 22 is "病例总类", so code that handles both helpers cannot assume an
 * index means the same field.
 */
package com.dalvidex.ehealth_lib.model.health.files.helper;

import com.dalvidex.ehealth_lib.model.health.files.TNBFile;

import java.io.Serializable;

/**
 * Abstract so each subclass decides where its TNBFile comes from; nothing is stored here apart
 * from the version id.
 */
public abstract class TNBFileHelper implements Serializable {

    /**
     * Fixed serialization id; a different value makes older serialized subclass instances
     * unreadable.
     */
    private static final long serialVersionUID = 8462733045000648626L;

    /**
     * Returns the fixed label for a position without reading the record; e.g. showTitle(14) gives
     * "空腹血糖", and showTitle(25) falls through to an empty string because 24 is the last position.
     */
    public String showTitle(int position) {
        String title = "";

        switch (position) {
            case 0:
                title = "糖尿病档案ID";//daid
                break;
            case 1:
                title = "姓名";//xm
                break;
            case 2:
                title = "性别";//xb
                break;
            case 3:
                title = "出生日期";//csrq
                break;
            case 4:
                title = "身份证";//sfzh
                break;
            case 5:
                title = "建档日期";//jdrq
                break;
            case 6:
                title = "建档人员名称";//jdrymc
                break;
            case 7:
                title = "责任医生名称";//zrysmc
                break;
            case 8:
                title = "身高";//sg
                break;
            case 9:
                title = "体重";//tz
                break;
            case 10:
                title = "腰围";//yw
                break;
            case 11:
                title = "臀围";//tw
                break;
            case 12:
                title = "BMI指数";//bmi
                break;
            case 13:
                title = "血压";//xy
                break;
            case 14:
                title = "空腹血糖";//xt
                break;
            case 15:
                title = "确诊日期";//qzrq
                break;
            case 16:
                title = "确诊单位";//qzdw
                break;
            case 17:
                title = "签订保健合体";//qdbjht
                break;
            case 18:
                title = "发现途径";//fxtj
                break;
            case 19:
                title = "是否建立家庭病床";//jtbc
                break;
            case 20:
                title = "是否发放优惠卡";//yhk
                break;
            case 21:
                title = "是否了解病情";//ljbq
                break;
            case 22:
                title = "病例总类";//blzl
                break;
            case 23:
                title = "生活自理";//shzl
                break;
            case 24:
                title = "高危因素";//gwys
                break;
            // Out-of-range positions, negative or above 24, leave the empty string in place.
            default:
                break;
        }
        return title;
    }

    /**
     * Looks up the value through the TNBFile getter in the case with the same number as
     * showTitle's, returning its result as is; e.g. showContent(14) returns data.getXt() and
     * showContent(22) returns data.getBlzl().
     */
    public String showContent(int position) {
        String content = "";
        TNBFile data = getData();
        // Guards against a subclass with no record, so every position becomes an empty string
        // instead of a NullPointerException on the getter call.
        if (null == data) {
            return content;
        }
        switch (position) {
            case 0:
                content = data.getDaid();
                break;
            case 1:
                content = data.getXm();
                break;
            case 2:
                content = data.getXb();
                break;
            case 3:
                content = data.getCsrq();
                break;
            case 4:
                content = data.getSfzh();
                break;
            case 5:
                content = data.getJdrq();
                break;
            case 6:
                content = data.getJdrymc();
                break;
            case 7:
                content = data.getZrysmc();
                break;
            case 8:
                content = data.getSg();
                break;
            case 9:
                content = data.getTz();
                break;
            case 10:
                content = data.getYw();
                break;
            case 11:
                content = data.getTw();
                break;
            case 12:
                content = data.getBmi();
                break;
            case 13:
                content = data.getXy();
                break;
            case 14:
                content = data.getXt();
                break;
            case 15:
                content = data.getQzrq();
                break;
            case 16:
                content = data.getQzdw();
                break;
            case 17:
                content = data.getQdbjht();
                break;
            case 18:
                content = data.getFxtj();
                break;
            case 19:
                content = data.getJtbc();
                break;
            case 20:
                content = data.getYhk();
                break;
            case 21:
                content = data.getLjbq();
                break;
            case 22:
                content = data.getBlzl();
                break;
            case 23:
                content = data.getShzl();
                break;
            case 24:
                content = data.getGwys();
                break;
            // Position 25 and above, or any negative position, return an empty string even when a
            // record is present.
            default:
                break;
        }
        return content;
    }

    /**
     * Called once per showContent call; returning null makes showContent return empty strings for
     * all positions.
     */
    protected abstract TNBFile getData();
}
