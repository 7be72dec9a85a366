package server;

import server.a.HspsAccountApi;
import server.a.HspsHosApi;
import server.a.HspsManifest;
import server.a.HspsRecordApi;
import server.a.HspsRegisterApi;
import server.b.AccountApi;
import server.b.BookingApi;
import server.b.CollectApi;
import server.b.FamilyApi;
import server.b.GuideApi;
import server.b.HomeApi;
import server.b.HospitalApi;
import server.b.FaceApi;
import server.b.PayApi;
import server.b.ReportApi;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the hospital backend: the one routing table. To answer a new call, write a handler in the
 * area's class and add one line here: {@code b(...)} for app (b)'s {@code /api/<name>}, {@code a(...)} for app
 * (a)'s HSPS operation {@code /hsps/<op>} (listed in the manifest), {@code page(...)} for an H5 page prefix.
 */
public final class Routes {
    /** App (a)'s operation names, as the manifest lists them. */
    public static final Set<String> HSPS_OPS = new LinkedHashSet<>();

    private Routes() {}

    static void register(Map<String, Handler> m) {
        // app (b): home
        b(m, "getNews", HomeApi::getNews);
        b(m, "queryPrompt", HomeApi::queryPrompt);
        b(m, "getQuestions", HomeApi::getQuestions);
        b(m, "getQuestionDetail", HomeApi::getQuestionDetail);
        b(m, "getFeedBackTypes", HomeApi::getFeedBackTypes);
        b(m, "submitFeedback", HomeApi::submitFeedback);
        // app (b): hospitals, departments, doctors, schedules, favourites
        b(m, "getHospitalList", HospitalApi::getHospitalList);
        b(m, "getDepartments", HospitalApi::getDepartments);
        b(m, "searchDepartment", HospitalApi::searchDepartment);
        b(m, "getDoctorList", HospitalApi::getDoctorList);
        b(m, "searchDoctor", HospitalApi::searchDoctor);
        b(m, "getSchedule", HospitalApi::getSchedule);
        b(m, "getCollectDoctors", CollectApi::getCollectDoctors);
        b(m, "getCollectHospitals", CollectApi::getCollectHospitals);
        // app (b): account
        b(m, "getPatient", AccountApi::getPatient);
        b(m, "getProving", AccountApi::getProving);
        b(m, "login", AccountApi::login);
        b(m, "register", AccountApi::register);
        b(m, "resetPassword", AccountApi::resetPassword);
        b(m, "changePassword", AccountApi::changePassword);
        b(m, "changePhone", AccountApi::changePhone);
        b(m, "uploadHeadPhoto", AccountApi::uploadHeadPhoto);
        b(m, "getFaceToken", AccountApi::getFaceToken);
        // app (b): family members
        b(m, "getFamilyList", FamilyApi::getFamilyList);
        b(m, "addFamily", FamilyApi::addFamily);
        // app (b): bookings and payments
        b(m, "submitRegistration", BookingApi::submitRegistration);
        b(m, "getNoVisitList", BookingApi::getNoVisitList);
        b(m, "cancelReservation", BookingApi::cancelReservation);
        b(m, "payRegistration", PayApi::payRegistration);
        b(m, "payReservation", PayApi::payReservation);
        b(m, "payFee", PayApi::payFee);
        b(m, "getPayOrder", PayApi::getPayOrder);
        b(m, "queryPayments", PayApi::queryPayments);
        b(m, "getHosPayRecordList", PayApi::getHosPayRecordList);
        // app (b): reports, smart guide, check-up packages
        b(m, "searchReportInfo", ReportApi::searchReportInfo);
        b(m, "getReportDetail", ReportApi::getReportDetail);
        b(m, "getPacsReportList", ReportApi::getPacsReportList);
        b(m, "getPacsReport", ReportApi::getPacsReport);
        b(m, "searchHealthCheckUpReg", ReportApi::searchHealthCheckUpReg);
        b(m, "getCheckUpDetail", ReportApi::getCheckUpDetail);
        b(m, "getBodyParts", GuideApi::getBodyParts);
        b(m, "getSymptoms", GuideApi::getSymptoms);
        b(m, "getDepListBySymptom", GuideApi::getDepListBySymptom);
        b(m, "getSetMealList", GuideApi::getSetMealList);

        // app (a): manifest, product, hospitals
        m.put("raw:manifest", HspsManifest::manifest);
        a(m, "getProductParam", HspsManifest::getProductParam);
        a(m, "getAreaByProduct", HspsHosApi::getAreaByProduct);
        a(m, "searchHospitalInfoNew", HspsHosApi::searchHospitalInfoNew);
        a(m, "searchHospitalInfoBySq", HspsHosApi::searchHospitalInfoBySq);
        a(m, "searchHospitalParam", HspsHosApi::searchHospitalParam);
        a(m, "searchDeptmentInfoNew", HspsHosApi::searchDeptmentInfoNew);
        a(m, "searchSchedue", HspsHosApi::searchSchedue);
        a(m, "searchDeptmentBaidu", HspsHosApi::searchDeptmentBaidu);
        // app (a): account, patients, cards
        a(m, "getCheckCodeByPlt", HspsAccountApi::getCheckCode);
        a(m, "getCheckCode", HspsAccountApi::getCheckCode);
        a(m, "canUserRegisterByPlt", HspsAccountApi::canUserRegisterByPlt);
        a(m, "userRegisterByPlt", HspsAccountApi::userRegisterByPlt);
        a(m, "userLoginByPlt", HspsAccountApi::userLoginByPlt);
        a(m, "passwordResetByPlt", HspsAccountApi::passwordResetByPlt);
        a(m, "searchCommonlyUsers", HspsAccountApi::searchCommonlyUsers);
        a(m, "modifyCommonlyUser", HspsAccountApi::modifyCommonlyUser);
        a(m, "searchCardNo", HspsAccountApi::searchCardNo);
        a(m, "getUserRegisterCardNewList", HspsAccountApi::getUserRegisterCardNewList);
        a(m, "getRegisterCardList", HspsAccountApi::getUserRegisterCardNewList);
        a(m, "addUserRegisterCardNew", HspsAccountApi::addUserRegisterCardNew);
        // app (a): registration, reservation, history
        a(m, "registerSummaryJkzj", HspsRegisterApi::registerSummaryJkzj);
        a(m, "preRegisterSummaryParamJkzj", HspsRegisterApi::preRegisterSummaryParamJkzj);
        a(m, "confirmPayBiz", HspsRegisterApi::confirmPayBiz);
        a(m, "getMyOrderInfo", HspsRegisterApi::getMyOrderInfo);
        a(m, "preRegisterConfirm", HspsRegisterApi::preRegisterConfirm);
        a(m, "preRegisterConfirmJkzj", HspsRegisterApi::preRegisterConfirmJkzj);
        a(m, "queryPreRegisterJkzj", HspsRegisterApi::queryPreRegisterJkzj);
        a(m, "searchUserRegisterInfo", HspsRegisterApi::searchUserRegisterInfo);
        a(m, "preRegisterCancel", HspsRegisterApi::preRegisterCancel);
        a(m, "preRegisterCancelJkzj", HspsRegisterApi::preRegisterCancel);
        a(m, "refundregister", HspsRegisterApi::refundregister);
        // app (a): reports, health records, packages
        a(m, "searchHistoryReport", HspsRecordApi::searchHistoryReport);
        a(m, "searchPacsReport", HspsRecordApi::searchPacsReport);
        a(m, "searchPhysicalExam", HspsRecordApi::searchPhysicalExam);
        a(m, "getJkdaInfo", HspsRecordApi::getJkdaInfo);
        a(m, "getGxydaInfo", HspsRecordApi::getGxydaInfo);
        a(m, "getTnbdaInfo", HspsRecordApi::getTnbdaInfo);
        a(m, "getTcList", HspsRecordApi::getTcList);
        a(m, "getMyPackageInfo", HspsRecordApi::getMyPackageInfo);

        // pages computed from the state (other paths: files in static/)
        page(m, "/article/", HomeApi::articlePage);
        page(m, "/hospital/", HospitalApi::hospitalPage);
        page(m, "/qrcode/", AccountApi::qrcodePage);
        page(m, "/zjResident/healthRecordCodeS.html", ReportApi::healthRecordPage);
        page(m, "/mhos/zjlmwx/package", HspsRecordApi::packagePage);
        page(m, "/mhos/showreport", HspsRecordApi::reportPage);
        page(m, "/mhos/showphysicalreport", HspsRecordApi::reportPage);
        page(m, "/mhos/app/article_list", HspsRecordApi::articleListPage);
        page(m, "/mhos/zjlmwx/discovery", HspsRecordApi::articleListPage);
        page(m, "/mhos/zjlmwx/home", HspsRecordApi::articleListPage);
        b(m, "easyface", FaceApi::easyface);
    }

    private static void b(Map<String, Handler> m, String name, Handler h) {
        m.put("b:" + name.toLowerCase(Locale.ROOT), h);
    }

    private static void a(Map<String, Handler> m, String op, Handler h) {
        HSPS_OPS.add(op);
        m.put("a:" + op.toLowerCase(Locale.ROOT), h);
    }

    private static void page(Map<String, Handler> m, String prefix, Handler h) {
        m.put("page:" + prefix, h);
    }
}
