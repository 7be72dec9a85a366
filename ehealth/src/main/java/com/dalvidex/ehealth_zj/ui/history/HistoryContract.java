/*
 * Declares the view and presenter contracts for the registration history screens, split into two
 * pairs. In the list pair, IRegListPresenter fetches records and RegListView receives the
 * refreshed RegisterHistory list. In the business pair, IRegBizPresenter starts cancel, pay and
 * schedule requests and RegBizView receives their outcomes. Both presenter contracts also inherit
 * AccountContract.IAccountPresenter.
 */
package com.dalvidex.ehealth_zj.ui.history;

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.base.BasePresenter;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.common.Tips;
import com.dalvidex.ehealth_lib.model.history.RegisterHistory;
import com.dalvidex.ehealth_zj.ui.account.AccountContract;
import com.dalvidex.ehealth_zj.ui.history.p.RegPresenter;

import java.util.List;

/**
 * Serves only as a namespace for the nested interfaces and declares no members of its own.
 */
public class HistoryContract {

    //region========================== P <-> V ==========================

    public interface RegListView extends BaseView {
        /**
         * 刷新挂号记录列表
         */
        void refreshHistoryView(List<RegisterHistory> historyList);
    }

    /**
     * Bound to RegListView through BasePresenter and also inherits the display helpers of
     * IRegPresenter, so one list presenter both loads records and supplies those helpers.
     */
    public interface IRegListPresenter extends BasePresenter<RegListView>, IRegPresenter {

        /**
         * 获取挂号数据
         */
        void fetchRegData();
    }

    /**
     * Its return types are nested in the concrete RegPresenter class, so this contract depends on
     * that class and not only on interfaces.
     */
    public interface IRegPresenter extends AccountContract.IAccountPresenter {
        /**
         * 显示顶部提示信息
         */
        RegPresenter.TopTipsData showTips(RegisterHistory history);

        /**
         * 显示具体时间
         */
        String showTime(String datePre, String timeExt);

        /**
         * 显示注意事项
         */
        String showRemindTips(Tips tips);

        /**
         * 显示真实功能按钮(非隐藏)
         */
        RegPresenter.BotFuncData showFuncBtn(RegisterHistory history);
    }
    //endregion

    //region=================== 挂号操作 ===================
    public interface RegBizView extends BaseView {

        /**
         * 退号成功回调
         */
        void cancelSuccess();

        /**
         * 显示排班Dialog
         */
        void showScheduleDialog(List<MultiItemEntity> data, AppConstant.IntentHosInfo intentHosInfo);

    }

    /**
     * Extends IAccountPresenter directly rather than IRegPresenter, so a business presenter
     * carries none of the display helpers.
     */
    public interface IRegBizPresenter extends BasePresenter<RegBizView>, AccountContract.IAccountPresenter {


        /**
         * 退号操作
         *
         * @param regHistory 挂号历史
         */
        void cancelReg(RegisterHistory regHistory);

        /**
         * 支付操作
         *
         * @param history 挂号历史
         */
        void payReg(RegisterHistory history);

        /**
         * 加载待排班的数据
         *
         * @param history 挂号历史
         */
        void fetchScheduleData(RegisterHistory history);
    }
    //endregion
}
