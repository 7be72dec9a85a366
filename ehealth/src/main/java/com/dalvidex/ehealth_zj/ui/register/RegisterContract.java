/*
 * Defines the view and presenter interfaces for the registration screens: hospital selection,
 * department selection, doctor and schedule selection, and order confirmation. Each presenter
 * extends BasePresenter typed by its matching view, and each view extends BaseView and is handed
 * data to show. The hospital and department presenters also share IFilterPresenter for keyword
 * filtering. The doctor and confirmation presenters extend the account contract.
 */
package com.dalvidex.ehealth_zj.ui.register;

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.base.BasePresenter;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.model.card.RegisterCard;
import com.dalvidex.ehealth_lib.model.common.Tips;
import com.dalvidex.ehealth_lib.model.hosdata.City;
import com.dalvidex.ehealth_lib.model.hosdata.Dep;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.model.schedule.Expert;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_zj.ui.account.AccountContract;
import com.dalvidex.ehealth_zj.ui.register.v.RegConfirmActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public interface RegisterContract{

    interface IHosSelectPresenter extends BasePresenter<HosSelectView>,IFilterPresenter<Hos>{

        void loadHosList();

        void fetchCommunityService(String keyword);

        void fetchCityData();

        /**
         * Takes a subscription from the caller so the presenter holds the request.
         */
        void bindSubscription(Subscription subscription);

        void updateHosInfo();

        /**
         * Returns a map from string keys to flags for the given hospital.
         */
        Map<String,Boolean> funcShowMap(Hos hos);

    }
    interface HosSelectView extends BaseView{
        void refreshHosView(List<Hos> hosList);
        void showCityListDialog(List<City> cityList);
    }

    /**
     * Loads departments by hospital ID and filters them with the shared keyword filter.
     */
    interface IDepSelectPresenter extends BasePresenter<DepSelectView>,IFilterPresenter<Dep>{
        void fetchDepList(String hosId);

        void bindSubscription(Subscription subscription);
    }
    interface DepSelectView extends BaseView{
        void refreshDepView(List<Dep> depList);
    }

    /**
     * doFilter works from a keyword alone. getFilterData takes both the list and the keyword, so
     * it can filter any list of T.
     */
    interface IFilterPresenter<T> {
        void doFilter(String Keyword);
        List<T> getFilterData(List<T> dataList , String keyword);
    }

    /**
     * Doctor selection also inherits the account presenter's methods, so one presenter covers
     * doctor lists, schedules and account calls.
     */
    interface IDocSelectPresenter extends BasePresenter<DocSelectView>,AccountContract.IAccountPresenter{
        void fetchDocList(String depId,String hosId);

        void loadScheduleByDate(List<Schedule> scheduleList,String depName);

        void filterScheduleByDate(Date date);

        /**
         * Takes a hospital as a string and answers whether payment is supported for it.
         */
        boolean isSupportPay(String hos);
    }
    interface DocSelectView extends BaseView{
        void refreshDocView(List<Expert> expertList);
        void refreshGeneralView(List<Schedule> generalList);
        /**
         * The dialog gets the schedule list as MultiItemEntity, so several kinds of row can share
         * one list.
         */
        void showScheduleDialog(List<MultiItemEntity> scheduleList,String dateStr);

        void updateCalendarView(List<Date> dateList);
    }

    /**
     * The confirmation presenter also inherits the pay presenter's methods from the account
     * contract.
     */
    interface IRegConfirmPresenter extends BasePresenter<RegConfirmView>,AccountContract.IPayPresenter {

        //=====reminder=======
        void getReminderTips(String hosId, RegConfirmActivity.Type type);
        //=====home========

        void initPatientInfo(Patient patient);

        /**
         * These two checks each take a card number. One covers registration support and the other
         * covers reservation support.
         */
        void checkRegCardSupport(String cardNo);
        void checkResCardSupport(String cardNo);

        //=====submit=======
        void fetchOrderSubmit(RegConfirmActivity.Type type,RegisterCard registerCard,String envisageId,String hosId,Schedule schedule,String TFCode);
        /**
         * Fetches the patients for a hospital. The view can offer them through showPatientDialog.
         */
        void fetchPatientData(String hosId);
        /**
         * Looks up one card's details by card ID for the given patient.
         */
        void fetchUserCardInfo(String cardId,Patient patient);
    }
    interface RegConfirmView extends BaseView{

        //=======reminder=======
        void showReminderView(String tips);

        /**
         * Receives the outcome of the registration and reservation support checks, together with a
         * repeat flag.
         */
        void initCardView(boolean supportReg,boolean supportRes,boolean repeat);

        //=======home  pay=======================

        void updatePatientView(Patient patient);

        void showPatientDialog(List<Patient> dataList);//设置病历dialog

        //--submit
        void onRegFinish(boolean successed,ArrayList<Tips> itemList);//最终
        //---医疗卡列表更新;
        void updateCardList(List<RegisterCard> registerCardList);
        /**
         * The card list is delivered either by refreshing the current list or by offering it in a
         * selection dialog.
         */
        void showCardDialog(List<RegisterCard> registerCardList);//设置医疗卡dialog

    }
}
