/*
 * Supplies paired label and value strings by position, so a caller can step through positions 0 to
 * 25 and get a title from showTitle and the matching value from showContent for the same index.
 * The record comes from the subclass's getData, which showContent calls again on every call, so
 * values reflect the record as it is at that moment. Both methods return an empty string for any
 * position outside 0 to 25. The two switches must keep the same position order, or titles end up
 * paired with the wrong values.
 */
package com.dalvidex.ehealth_lib.model.health.files.helper;

import com.dalvidex.ehealth_lib.model.health.files.GXYFile;

import java.io.Serializable;

/**
 * Stores no record itself; each subclass decides where the GXYFile comes from by implementing
 * getData, and showContent copes with a null result.
 */
public abstract class GXYFileHelper implements Serializable {

    /**
     * Fixed serialization id: changing it makes instances of subclasses that were serialized
     * earlier fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -6939471373733889604L;

    /**
     * Maps a position to a fixed label and never touches the record, so it works before any data
     * exists; e.g. showTitle(13) returns "血压", while showTitle(26) or showTitle(-1) falls to
     * default and returns an empty string.
     */
    public String showTitle(int position) {
        String title = "";

        switch (position) {
            case 0:
                title = "高血压档案ID";//daid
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
                title = "确诊日期";//qzrq
                break;
            case 15:
                title = "确诊单位";//qzdw
                break;
            case 16:
                title = "签订保健合体";//qdbjht
                break;
            case 17:
                title = "发现途径";//fxtj
                break;
            case 18:
                title = "是否建立家庭病床";//jtbc
                break;
            case 19:
                title = "是否发放优惠卡";//yhk
                break;
            case 20:
                title = "是否了解病情";//ljbq
                break;
            case 21:
                title = "生活自理";//shzl
                break;
            case 22:
                title = "高危因素";//gwys
                break;
            case 23:
                title = "高血压并发症";//gxybfz
                break;
            case 24:
                title = "靶器官损伤";//bqgsh
                break;
            case 25:
                title = "常急诊单位";//jjdf
                break;
            // Unknown positions keep the initial empty string instead of throwing, so a caller can
            // probe past the last row without an exception.
            default:
                break;
        }
        return title;
    }

    /**
     * Returns the value from the GXYFile getter in the case with the same number as showTitle's
     * case, unchanged and unformatted; e.g. position 12 returns data.getBmi(), which showTitle(12)
     * labels "BMI指数".
     */
    public String showContent(int position) {
        String content = "";
        // Fetched once per call so the switch reads a single record.
        GXYFile data = getData();
        // With no record every position yields an empty string, the same result as an unknown
        // position, so the return value cannot tell the two cases apart.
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
                content = data.getQzrq();
                break;
            case 15:
                content = data.getQzdw();
                break;
            case 16:
                content = data.getQdbjht();
                break;
            case 17:
                content = data.getFxtj();
                break;
            case 18:
                content = data.getJtbc();
                break;
            case 19:
                content = data.getYhk();
                break;
            case 20:
                content = data.getLjbq();
                break;
            case 21:
                content = data.getShzl();
                break;
            case 22:
                content = data.getGwys();
                break;
            case 23:
                content = data.getGxybfz();
                break;
            case 24:
                content = data.getBqgsh();
                break;
            case 25:
                content = data.getJjdf();
                break;
            // Positions without a case, such as 26, return the empty string even when a record is
            // present.
            default:
                break;
        }
        return content;
    }

    /**
     * Hook that supplies the record read by showContent; it runs once per showContent call, so an
     * implementation that builds the record does that work once for each position shown, and a
     * null return is treated as no record.
     */
    protected abstract GXYFile getData();
}
