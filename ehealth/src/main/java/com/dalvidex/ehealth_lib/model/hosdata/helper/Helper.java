/*
 * Decides which app features are switched on for the current hospital by reading its parameter
 * rows. loadParamList fetches the rows stored under the subclass's hospital code and the rows
 * stored under "default". funcShowMap then walks those rows to build a map from feature code to on
 * or off. Registration is the one feature that needs two rows: its own flag, and a pay-method list
 * that isPayMethodSupport checks against PayMethod.PAY_SUPPORT_ARR. getData must return a hospital
 * before either public method is called, because its code is read at once.
 */
package com.dalvidex.ehealth_lib.model.hosdata.helper;

import android.text.TextUtils;

import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.hosdata.HosParam;
import com.dalvidex.ehealth_lib.model.hosdata.HosParamDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class Helper {

    /**
     * Parameter codes compared with HosParam.getParamCode(). The switch in funcShowMap needs these
     * to stay compile-time constants, so they must keep their literal initialisers.
     */
    public static final String registerCode = "0001";
    public static final String payCode = "0003";
    public static final String hospitalizedCode = "0004";
    public static final String queueCode = "2008";
    public static final String regCardSupport = "2010";
    public static final String resCardSupport = "2005";
    public static final String resReminderCode = "2035";
    public static final String regReminderCode = "2018";
    public static final String reportCode = "2021";
    public static final String payMethodCode = "2014";

    /**
     * Hospital code under which the shared rows are stored; loadParamList reads these for every
     * hospital.
     */
    public static final String DEFAULT = "default";

    /** 支付方式 */
    public static class PayMethod {
        public static final String UPPAY = "01"; //银联在线支付
        public static final String UPPAY_WAP = "010"; //银联在线支付WAP版
        public static final String ZHIFUBAO = "02"; //支付宝支付

        /**
         * isPayMethodSupport matches by exact string equality, so "010" is its own entry and is
         * not covered by "01".
         */
        public static final String[] PAY_SUPPORT_ARR = new String[] {
                UPPAY,

                UPPAY_WAP,
                ZHIFUBAO
        };
    }

    /** 查询当前医院的所有参数配置，包括全局默认的 */
    public List<HosParam> loadParamList(HosParamMgt hosParamMgt){

        // Supplied by the subclass; its hospital code selects the rows for the first query.
        Hos hosData = getData();

        List<HosParam> curList = hosParamMgt.queryAllBy(
                hosParamMgt.getQueryBuilder()
                        .where(HosParamDao.Properties.HospitalCode.eq(hosData.getHospitalCode())));
        List<HosParam> defList = hosParamMgt.queryAllBy(
                hosParamMgt.getQueryBuilder()
                        .where(HosParamDao.Properties.HospitalCode.eq(DEFAULT)));

        // Insertion order keeps this hospital's rows ahead of the default rows in the returned
        // list, and rows equal under HosParam's equals appear only once.
        Set<HosParam> allParamsSet = new LinkedHashSet<>();

        if(null != curList){ //本医院配置
            allParamsSet.addAll(curList);
        }

        if(null != defList){ //全局配置
            allParamsSet.addAll(defList);
        }

        // A new list is returned even when both queries give null, so callers never receive null.
        List<HosParam> allParamList = new ArrayList<>();
        allParamList.addAll(allParamsSet);

        return allParamList;
    }

    /** 获取功能的显示map */
    public Map<String,Boolean> funcShowMap(HosParamMgt hosParamMgt){
        List<HosParam> paramList = loadParamList(hosParamMgt);
        // One entry per feature; the five puts below make a missing row read as off.
        Map<String,Boolean> funcMap = new HashMap<>();

        /** 初始化五个功能为关闭状态 */
        funcMap.put(payCode,false);
        funcMap.put(hospitalizedCode,false);
        funcMap.put(registerCode,false);
        funcMap.put(queueCode,false);
        funcMap.put(reportCode,false);

        // Registration is decided after the loop, because its flag row and the pay-method row may
        // come in either order.
        boolean regFuncAvailable = false; //挂号功能开关
        boolean isPayMethodEnabled = false; //是否有可用支付方式

        if (paramList != null) {
            for (HosParam hp : paramList) {
                String value = hp.getParamValue();

                // Rows are handled in list order, hospital rows first. When the same code occurs
                // in both sets, the value from the default row is the one left in the map or flag.
                switch (hp.getParamCode()) {
                    case payCode: // 缴费   0003（1、0）
                        funcMap.put(payCode, value.equals("1"));
                        break;
                    case hospitalizedCode: // 住院预交金  0004（1、0）
                        funcMap.put(hospitalizedCode, value.equals("1"));
                        break;
                    case registerCode: // 挂号  0001（1、0）=1时，再结合支付方式的值（key2014），若支持（银联或支付宝），则开启
                        // Only the exact string "1" counts as on; "0", "true" or " 1" leave it
                        // off.
                        regFuncAvailable = value.equals("1");
                        break;

                    case payMethodCode: //支付方式
                        // Example: "02|05" splits into "02" and "05". "02" is in PAY_SUPPORT_ARR,
                        // so this becomes true.
                        isPayMethodEnabled = isPayMethodSupport(value);

                        break;

                    case queueCode: // 排队叫号  2008（1、0）
                        funcMap.put(queueCode, value.equals("1"));
                        break;

                    case reportCode: // 检查/检验报告功能key  2021，为空或0时关闭，其余开启
                        // Unlike the other features, any non-empty value other than "0" opens
                        // reports: "2" gives true, and "" gives false.
                        boolean b = !TextUtils.isEmpty(value) && !value.equals("0");
                        funcMap.put(reportCode, b);
                        break;
                    default:
                        break;
                }
            }

            // Example: 0001 = "1" with 2014 = "03" still gives false, because no listed pay method
            // is supported.
            funcMap.put(registerCode, regFuncAvailable && isPayMethodEnabled);
        }

        return funcMap;
    }

    /**
     * Called on each loadParamList call, so each query uses whatever hospital the subclass returns
     * at that moment.
     */
    protected abstract Hos getData();

    /**
     * Returns true when at least one '|'-separated entry of value equals a supported code. The
     * whole string is trimmed but each piece is not, so "01 | 02" splits into "01 " and " 02" and
     * returns false.
     */
    private boolean isPayMethodSupport(String value){
        boolean isPayMethodSupport = false;

        //region 支付方式
        String[] hosPayMethods = value.trim().split("\\|"); //可能是多个方式
        String[] sysPayMethods = PayMethod.PAY_SUPPORT_ARR; //系统支持的支付方式

        ArrayList<String> singleSupport = new ArrayList<>();

        for (String hp : hosPayMethods) {
            for (String sp : sysPayMethods) {
                if (hp.equals(sp)) {
                    singleSupport.add(hp);
                    break;
                }

            }
        }

        // Only the count matters; the matched codes themselves are not returned.
        if (singleSupport.size() > 0) {
            isPayMethodSupport = true;
        }
        //endregion

        return isPayMethodSupport;
    }
}
