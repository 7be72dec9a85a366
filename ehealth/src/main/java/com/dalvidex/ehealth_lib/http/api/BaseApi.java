/*
 * Retrofit service interfaces for the health platform's server, grouped by domain: common
 * services, account, hospital data, history, registration, reports, health records and packages.
 * Each method takes its full target address through @Url at call time, so the Retrofit base URL is
 * overridden on every call. Each POST body is serialized by the converter installed on the
 * Retrofit instance. The string constant above each POST method holds an operation name equal to
 * that method's name. Each call returns an RxJava Observable, and the HTTP request runs only when
 * it is subscribed.
 */
package com.dalvidex.ehealth_lib.http.api;

import com.dalvidex.ehealth_lib.model.HSPSService;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.account.RetrievePwd;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.account.UserRegister;
import com.dalvidex.ehealth_lib.model.account.UserVerify;
import com.dalvidex.ehealth_lib.model.card.AddCardRelatedHos;
import com.dalvidex.ehealth_lib.model.card.RegisterCard;
import com.dalvidex.ehealth_lib.model.common.CheckCode;
import com.dalvidex.ehealth_lib.model.common.ProductParam;
import com.dalvidex.ehealth_lib.model.disease.BaiduDep;
import com.dalvidex.ehealth_lib.model.health.PersonalInfo;
import com.dalvidex.ehealth_lib.model.health.files.GXYFile;
import com.dalvidex.ehealth_lib.model.health.files.TNBFile;
import com.dalvidex.ehealth_lib.model.history.RegisterCancel;
import com.dalvidex.ehealth_lib.model.history.RegisterHistory;
import com.dalvidex.ehealth_lib.model.history.ReserveCancel;
import com.dalvidex.ehealth_lib.model.hosdata.City;
import com.dalvidex.ehealth_lib.model.hosdata.Dep;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.hosdata.HosParamInfo;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.model.patient.PatientEdit;
import com.dalvidex.ehealth_lib.model.register.RegConfirm;
import com.dalvidex.ehealth_lib.model.register.result.RegResult;
import com.dalvidex.ehealth_lib.model.register.summary.QueryParam;
import com.dalvidex.ehealth_lib.model.register.summary.RegisterSummary;
import com.dalvidex.ehealth_lib.model.register.summary.ReserveSummary;
import com.dalvidex.ehealth_lib.model.report.Report;
import com.dalvidex.ehealth_lib.model.report.helper.Helper;
import com.dalvidex.ehealth_lib.model.schedule.DepSchedule;
import com.dalvidex.ehealth_lib.model.sign.PackageHistory;
import com.dalvidex.ehealth_lib.model.sign.PackageList;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Only a namespace: the nested interfaces are handed to Retrofit to be implemented, and the class
 * itself holds no state.
 */
public class BaseApi {

    public static final String NULL_PARAM = "";

    /**
     * 服务端-当前提供服务的产品
     */
    public interface ServiceApi {
        //下载服务清单
        @GET
        Observable<HSPSService> downloadMainifest(@Url String serviceUrl, @Query("productId") String productId, @Query("pltId") String pltId,
                                                  @Query("version") String version, @Query("timestamp") String timestamp);

        //获取短信验证码
        String GET_CHECK_CODE = "getCheckCode";

        @POST
        Observable<Response<CheckCode>> getCheckCode(@Url String url, @Body CheckCode.QueryParam param);

        //获取短信验证码
        String GET_CHECK_CODE_BY_PLT = "getCheckCodeByPlt";

        /**
         * Same request and response types as getCheckCode; only the operation name, and so the URL
         * the caller passes, differs.
         */
        @POST
        Observable<Response<CheckCode>> getCheckCodeByPlt(@Url String url, @Body CheckCode.QueryParam param);

        //获取产品参数配置
        String GET_PRODUCT_PARAM = "getProductParam";

        /**
         * The response payload is ProductParam parameterized with String, so the converter reads
         * its generic values as strings.
         */
        @POST
        Observable<Response<ProductParam<String>>> getProductParam(@Url String url, @Body ProductParam.QueryParam param);

    }

    /**
     * 服务端-提供帐户服务
     */
    public interface AccountApi {
        //密码找回
        String PASSWORD_RESET_BY_PLT = "passwordResetByPlt";

        /**
         * Like the other account calls, the result is wrapped in Response, so callers check the
         * envelope before reading the RetrievePwd payload.
         */
        @POST
        Observable<Response<RetrievePwd>> passwordResetByPlt(@Url String serviceUrl, @Body RetrievePwd.QueryParam param);

        //用户注册
        String USER_REGISTER_BY_PLT = "userRegisterByPlt";

        @POST
        Observable<Response<UserRegister>> userRegisterByPlt(@Url String serviceUrl, @Body UserRegister.QueryParam param);

        //检查用户注册的合法性
        String CAN_USER_REGISTER_BY_PLT = "canUserRegisterByPlt";

        /**
         * Returns a UserVerify payload, which lets a caller test an account before calling
         * userRegisterByPlt.
         */
        @POST
        Observable<Response<UserVerify>> canUserRegisterByPlt(@Url String serviceUrl, @Body UserVerify.QueryParam param);

        //用户登录
        String USER_LOGIN_BY_PLT = "userLoginByPlt";

        @POST
        Observable<Response<UserLogin>> userLoginByPlt(@Url String serviceUrl, @Body UserLogin.QueryParam param);

        //查询常用人
        String SEARCH_COMMONLY_USERS = "searchCommonlyUsers";

        /**
         * The list arrives inside TBody within Response, so callers unwrap two levels to reach the
         * Patient entries.
         */
        @POST
        Observable<Response<TBody<List<Patient>>>> searchCommonlyUsers(@Url String serviceUrl, @Body Patient.QueryParam param);

        //修改常用人
        String MODIFY_COMMONLY_USER = "modifyCommonlyUser";

        /**
         * Decodes to the same Patient list type as searchCommonlyUsers, so one handler can process
         * the result of either call.
         */
        @POST
        Observable<Response<TBody<List<Patient>>>> modifyCommonlyUser(@Url String serviceUrl, @Body PatientEdit.QueryParam param);

        //查询就诊卡
        String SEARCH_CARD_NO = "searchCardNo";

        /**
         * Uses RegisterCard.QueryParam2, unlike the two card-list calls below, which take
         * RegisterCard.QueryParam.
         */
        @POST
        Observable<Response<TBody<List<RegisterCard>>>> searchCardNo(@Url String serviceUrl, @Body RegisterCard.QueryParam2 param);

        //获取就诊卡列表
        String GET_REGISTER_CARD_LIST = "getRegisterCardList";

        @POST
        Observable<Response<TBody<List<RegisterCard>>>> getRegisterCardList(@Url String serviceUrl, @Body RegisterCard.QueryParam param);

        //新就诊卡列表
        String GET_USER_REGISTER_CARD_NEW_LIST = "getUserRegisterCardNewList";

        @POST
        Observable<Response<TBody<List<RegisterCard>>>> getUserRegisterCardNewList(@Url String serviceUrl, @Body RegisterCard.QueryParam param);

        //添加就诊卡
        String ADD_USER_REGISTER_CARD_NEW = "addUserRegisterCardNew";

        /**
         * Declared with the raw Response type, so no payload type is given and the caller gets
         * only the envelope.
         */
        @POST
        Observable<Response> addUserRegisterCardNew(@Url String serviceUrl, @Body AddCardRelatedHos.QueryParam param);
    }

    /**
     * 服务端-提供医院服务
     */
    public interface HosInfoApi {
        //获取所有市下的所有区
        String GET_AREA_BY_PRODUCT = "getAreaByProduct";

        @POST
        Observable<Response<TBody<List<City>>>> getAreaByProduct(@Url String serviceUrl);

        //医院搜索
        String SEARCH_HOSPITAL_INFO_BY_SQ = "searchHospitalInfoBySq";

        @POST
        Observable<Response<TBody<List<Hos>>>> searchHospitalInfoBySq(@Url String serviceUrl, @Body Hos.QueryParam param);

        //医院搜索
        String SEARCH_HOSPITAL_INFO_NEW = "searchHospitalInfoNew";

        /**
         * Shares its parameter and result types with searchHospitalInfoBySq; only the operation
         * and URL differ.
         */
        @POST
        Observable<Response<TBody<List<Hos>>>> searchHospitalInfoNew(@Url String serviceUrl, @Body Hos.QueryParam param);

        //部门搜索
        String SEARCH_DEPTMENT_INFO_NEW = "searchDeptmentInfoNew";

        @POST
        Observable<Response<TBody<List<Dep>>>> searchDeptmentInfoNew(@Url String serviceUrl, @Body Dep.QueryParam param);

        //部门排班信息
        String SEARCH_SCHEDUE = "searchSchedue";

        /**
         * Unlike most list queries, the DepSchedule payload sits directly in Response with no
         * TBody wrapper.
         */
        @POST
        Observable<Response<DepSchedule>> searchSchedue(@Url String serviceUrl, @Body DepSchedule.QueryParam param);

        //获取医院参数
        String SEARCH_HOSPITAL_PARAM = "searchHospitalParam";

        @POST
        Observable<Response<TBody<List<HosParamInfo>>>> searchHospitalParam(@Url String serviceUrl, @Body HosParamInfo.QueryParam param);

        //科室搜索（BIDU）
        String SEARCH_DEPTMENT_BAIDU = "searchDeptmentBaidu";

        /**
         * Uses its own BaiduDep query and result types rather than the Dep types used by
         * searchDeptmentInfoNew.
         */
        @POST
        Observable<Response<TBody<List<BaiduDep>>>> searchDeptmentBaidu(@Url String serviceUrl, @Body BaiduDep.QueryParam param);

    }

    /**
     * 服务端-提供预约/挂号历史记录
     */
    public interface HistoryApi {
        //查询预约记录
        String SEARCH_USER_REGISTER_INFO = "searchUserRegisterInfo";

        @POST
        Observable<Response<TBody<List<RegisterHistory>>>> searchUserRegisterInfo(@Url String serviceUrl, @Body RegisterHistory.QueryParam param);

        //取消预约挂号
        String PRE_REGISTER_CANCEL = "preRegisterCancel";

        /**
         * Raw Response: only success or failure is read from the envelope, and no payload type is
         * declared.
         */
        @POST
        Observable<Response> preRegisterCancel(@Url String serviceUrl, @Body ReserveCancel.QueryParam param);

        //取消挂号
        String REFUND_REGISTER = "refundregister";

        /**
         * Takes RegisterCancel.QueryParam, while both reservation cancellations take
         * ReserveCancel.QueryParam.
         */
        @POST
        Observable<Response> refundregister(@Url String serviceUrl, @Body RegisterCancel.QueryParam param);

        //取消预约挂号
        String PRE_REGISTER_CANCEL_JKZJ = "preRegisterCancelJkzj";

        /**
         * Same parameter type as preRegisterCancel, so the same query object can be sent to either
         * operation.
         */
        @POST
        Observable<Response> preRegisterCancelJkzj(@Url String serviceUrl, @Body ReserveCancel.QueryParam param);
    }


    /**
     * 服务端-提供预约/挂号服务
     */
    public interface RegisterApi {
        //预约摘要
        String PRE_REGISTER_SUMMARY_PARAM_JKZJ = "preRegisterSummaryParamJkzj";

        /**
         * The unqualified QueryParam here is the imported register.summary.QueryParam, also used
         * by preRegisterConfirm and registerSummaryJkzj.
         */
        @POST
        Observable<Response<ReserveSummary>> preRegisterSummaryParamJkzj(@Url String serviceUrl, @Body QueryParam param);

        //预挂号
        String PRE_REGISTER_CONFIRM = "preRegisterConfirm";

        @POST
        Observable<Response<RegResult.ReserveResult>> preRegisterConfirm(@Url String serviceUrl, @Body QueryParam param);

        //预约挂号
        String PRE_REGISTER_CONFIRM_JKZJ = "preRegisterConfirmJkzj";

        /**
         * Returns only the envelope; a typed ReserveResult comes from queryPreRegisterJkzj.
         */
        @POST
        Observable<Response> preRegisterConfirmJkzj(@Url String serviceUrl, @Body RegConfirm.ReserveQueryParamZJ param);

        //查询预约结果
        String QUERY_PRE_REGISTER_JKZJ = "queryPreRegisterJkzj";

        /**
         * Takes RegResult.ReserveQueryParamZJ, a different class from the RegConfirm parameter
         * used to submit the reservation.
         */
        @POST
        Observable<Response<RegResult.ReserveResult>> queryPreRegisterJkzj(@Url String serviceUrl, @Body RegResult.ReserveQueryParamZJ param);

        //挂号摘要
        String REGISTER_SUMMARY_JKZJ = "registerSummaryJkzj";

        @POST
        Observable<Response<RegisterSummary>> registerSummaryJkzj(@Url String serviceUrl, @Body QueryParam param);

        //挂号确认接口
        String CONFIRM_PAY_BIZ = "confirmPayBiz";

        /**
         * Returns only the envelope; typed RegisterResult entries are returned by getMyOrderInfo.
         */
        @POST
        Observable<Response> confirmPayBiz(@Url String serviceUrl, @Body RegConfirm.RegisterQueryParamZJ param);

        //查询挂号结果
        String GET_MY_ORDER_INFO = "getMyOrderInfo";

        /**
         * Unlike queryPreRegisterJkzj, which yields a single ReserveResult, this returns a list of
         * results inside TBody.
         */
        @POST
        Observable<Response<TBody<List<RegResult.RegisterResult>>>> getMyOrderInfo(@Url String serviceUrl, @Body RegResult.RegisterQueryParamZJ param);

    }

    /**
     * 服务端-提供报告
     */
    public interface ReportApi {
        //获取体检报告
        String SEARCH_PHYSICAL_EXAM = "searchPhysicalExam";

        /**
         * All three report calls decode to the same List of Helper; they differ only in their
         * parameter class and operation.
         */
        @POST
        Observable<Response<TBody<List<Helper>>>> searchPhysicalExam(@Url String serviceUrl, @Body Report.QueryParam_TJ param);

        //获取检验报告
        String SEARCH_HISTORY_REPORT = "searchHistoryReport";

        @POST
        Observable<Response<TBody<List<Helper>>>> searchHistoryReport(@Url String serviceUrl, @Body Report.QueryParam_JY param);

        //获取影像报告
        String SEARCH_PACS_REPORT = "searchPacsReport";

        @POST
        Observable<Response<TBody<List<Helper>>>> searchPacsReport(@Url String serviceUrl, @Body Report.QueryParam_JC param);
    }

    /**
     * 服务端-查看健康档案
     */
    public interface HealthApi {
        //获取健康档案
        String GET_JKDA_INFO = "getJkdaInfo";

        /**
         * TBody here wraps a single PersonalInfo object rather than a list.
         */
        @POST
        Observable<Response<TBody<PersonalInfo>>> getJkdaInfo(@Url String serviceUrl, @Body PersonalInfo.QueryParam param);

        //获取糖尿病档案
        String GET_TNBDA_INFO = "getTnbdaInfo";

        /**
         * Same envelope shape as getJkdaInfo, carrying a TNBFile record.
         */
        @POST
        Observable<Response<TBody<TNBFile>>> getTnbdaInfo(@Url String serviceUrl, @Body TNBFile.QueryParam param);

        //获取高血压档案
        String GET_GXYDA_INFO = "getGxydaInfo";

        @POST
        Observable<Response<TBody<GXYFile>>> getGxydaInfo(@Url String serviceUrl, @Body GXYFile.QueryParam param);
    }

    /**
     * 服务端-查看套餐信息
     */
    public interface SignApi {
        //查询套餐列表
        String GET_TC_LIST = "getTcList";

        @POST
        Observable<Response<TBody<List<PackageList>>>> getTcList(@Url String serviceUrl);

        //查询已签约套餐
        String GET_MY_PACKAGE_INFO = "getMyPackageInfo";

        /**
         * The PackageHistory payload is a single object inside TBody, not a list like getTcList.
         */
        @POST
        Observable<Response<TBody<PackageHistory>>> getMyPackageInfo(@Url String serviceUrl, @Body PackageHistory.QueryParam param);
    }
}
