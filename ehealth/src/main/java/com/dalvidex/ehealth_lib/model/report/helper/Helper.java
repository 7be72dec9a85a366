/*
 * Picks the date, institution, title, id and detail link to show for a report, switching between
 * the 体检 fields and the general report fields according to getType. getType decides the branch
 * from getTjbh alone, so every show method and detailUrl follow the same choice for one object.
 * detailUrl joins a base address from HSPSService with a query built by one of two static
 * builders. Each builder URL-encodes every value, packs the values into a JSON object with
 * fastjson, and URL-encodes that JSON again as a single parameter. A builder that throws returns
 * an empty string, leaving only the base address.
 */
package com.dalvidex.ehealth_lib.model.report.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalvidex.ehealth_lib.model.HSPSService;
import com.dalvidex.ehealth_lib.model.report.Report;
import com.dalvidex.ehealth_lib.util.AppUtil;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class Helper extends Report implements Serializable {

    private static final long serialVersionUID = 162091356314840845L;

    private ReportType type = ReportType.检查;

    /**
     * A non-empty Tjbh always wins and yields 体检; otherwise the field is returned, which starts as
     * 检查.
     */
    public ReportType getType() {
        if (!AppUtil.isEmpty(getTjbh()))
            return ReportType.体检;
        else
            return type;
    }



    /**
     * 显示报告日期
     */
    public String showDate() {
        String str = null;
        switch (getType()){
            case 体检:
                str = getZjrq();
                break;

            default:
                str = getReportDate();
                break;

        }
        return str;
    }

    /**
     * 显示医院名字
     */
    public String showHosName() {
        String str = null;
        switch (getType()){
            case 体检:
                str = getOrgName();
                break;
            default:
                str = getHospitalName();
                break;

        }
        return str;
    }

    /**
     * 显示项目
     */
    public String showProject() {
        String str = null;
        switch (getType()){
            case 体检:
                str = getTcmc();
                break;
            default:
                str = getHospitalName();
                break;

        }
        return str;
    }

    /**
     * 返回关联的id
     */
    public String relatedId() {
        String str = null;
        // The id returned matches the one detailUrl puts in the query for the same type: Tjbh for
        // 体检, the report id otherwise.
        switch (getType()){
            case 体检:
                str = getTjbh();
                break;
            default:
                str = getReportId();
                break;

        }
        return str;
    }


    /**
     * 详情链接
     */
    public String detailUrl(HSPSService hspsService, String sid) {
        String str = null;

        // The 体检 branch reads getHosCode while the other branch reads getHospitalCode, so each
        // type needs its own code field filled for the link to carry a hospital.
        switch (getType()){
            case 体检:
                str = hspsService.getShowphysicalreport() + getReportDetailUrlTJ
                        (getHosCode(), getTjbh(), getPatientName(), sid);
                break;
            default:
                str = hspsService.getShowreport()
                        + getReportDetailUrl(getHospitalCode(), getReportId(), getPatientName(), sid);
                break;
        }

        return str;
    }

    /**
     * 产生/获取报告 明细地址
     * @param hspCode   医院编码
     * @param reportId  报告ID
     * @param patientName   报告人户名
     */
    public static String getReportDetailUrl(String hspCode, String reportId, String patientName, String sid) {
        String str = "";
        try {
            // URLEncoder.encode throws NullPointerException on a null argument; the catch below
            // then returns an empty string, so all three values must be non-null.
            hspCode = URLEncoder.encode(hspCode, "UTF-8");
            reportId = URLEncoder.encode(reportId, "UTF-8");
            patientName = URLEncoder.encode(patientName, "UTF-8");

            Map<String, String> map = new HashMap<>();
            map.put("hspCode", hspCode);
            // The check runs after encoding; an empty name encodes to an empty string, so the key
            // is left out.
            if (!TextUtils.isEmpty(patientName))
                map.put("patientName", patientName);
            map.put("reportId", reportId);
            // sid goes in without its own encoding step; only the final encoding of the whole JSON
            // covers it.
            map.put("sid", sid);

            // Keys come out in HashMap order. Example: hspCode "H 1", reportId "9", sid "s" and an
            // empty name give "?appData=" plus the encoded JSON with hspCode "H+1", reportId "9" and sid "s".
            String json = JSON.toJSONString(map);
            // Values are thus encoded twice: a space in hspCode becomes '+' in the JSON and then
            // '%2B' in the returned query.
            str += "?appData="+URLEncoder.encode(json, "UTF-8");


        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }



    /**
     * 体检结果模块  详情地址
     */
    public static String getReportDetailUrlTJ(String hspCode, String reportId, String patientName, String sid) {
        String str = "";
        try {
            hspCode = URLEncoder.encode(hspCode, "UTF-8");
            reportId = URLEncoder.encode(reportId, "UTF-8");
            patientName = URLEncoder.encode(patientName, "UTF-8");

            Map<String, String> map = new HashMap<>();
            // Same steps as getReportDetailUrl, but with the keys orgId and tjbh and the parameter
            // name transData.
            map.put("orgId", hspCode);
            map.put("tjbh", reportId);
            if (!TextUtils.isEmpty(patientName))
                map.put("patientName", patientName);
            map.put("sid", sid);

            String json = JSON.toJSONString(map);
            str += "?transData="+URLEncoder.encode(json, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }




}
