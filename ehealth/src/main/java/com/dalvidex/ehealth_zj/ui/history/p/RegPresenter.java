/*
 * Builds display data for registration history items and answers whether a hospital supports
 * payment. showTips picks the colours of the top tip band, showFuncBtn picks the bottom bar's fee,
 * button and reminder, and showRemindTips builds an HTML reminder text. The tips and the bottom
 * bar depend on the record's type, its clinic date compared with today's date, and its payment and
 * cancel flags. The payment check goes through isSupportPay, which reads the injected hospital
 * parameter manager. Results come back as the inner TopTipsData and BotFuncData holders for the
 * view to apply.
 */
package com.dalvidex.ehealth_zj.ui.history.p;

import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.common.Tips;
import com.dalvidex.ehealth_lib.model.history.RegisterHistory;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_lib.util.DateUtil;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.history.HistoryContract;

import javax.inject.Inject;

import java.math.BigDecimal;

public class RegPresenter extends AccountPresenter implements HistoryContract.IRegPresenter {

    /**
     * Passed to Hos.funcShowMap when checking whether a hospital offers the pay function.
     */
    private HosParamMgt hosParamMgt;

    @Inject
    public RegPresenter(UserMgt userMgt,HosParamMgt hosParamMgt) {
        // The user manager is handed to AccountPresenter; only the hospital parameter manager is
        // kept here.
        super(userMgt);
        this.hosParamMgt=hosParamMgt;
    }

    @Override
    public String showTime(String date, String seeTime) {
        // A temporary Schedule holding only the date and visit time lets displayTimeDate do the
        // formatting; no other field of it is set.
        Schedule schedule = new Schedule();
        schedule.setClinicDate(date);
        schedule.setSeeTime(seeTime);
        return schedule.displayTimeDate();
    }

    @Override
    public TopTipsData showTips(RegisterHistory registerHistory) {
        TopTipsData tipsData = new TopTipsData();
        // set tips' tx
        Tips tips = registerHistory.getTips().get(0);
        tipsData.setTx(tips.getContents().get(0).getContent());
        // set tips' bg color,and text color
        if ("12".equals(tips.getTipType())) {
            tipsData.setTxColorId(R.color.white);
            tipsData.setBgColorId(R.color.red);
            tipsData.setShowDivider(false);
        } else {
            String currentDate = DateUtil.getCurrentDate("yyyy-MM-dd");
            tipsData.setTxColorId(R.color.title_color_primary);
            // The clinic date is compared as a string, so it only matches if it uses the same
            // yyyy-MM-dd pattern. A visit today, or a record whose type maps to 挂号, gets a light
            // yellow band without a divider; any other record gets a white band with a divider.
            if (registerHistory.getClinicDate().equals(currentDate) ||
                RegisterHistory.Type.getShowType(registerHistory.getTypeId()) == RegisterHistory.Type.挂号) {
                tipsData.setBgColorId(R.color.light_yellow);
                tipsData.setShowDivider(false);
            } else {
                tipsData.setBgColorId(R.color.white);
                tipsData.setShowDivider(true);
            }
        }
        return tipsData;
    }

    /**
     * Builds a Hos from the hospital code alone and reads key 0003 from its function map, unboxed
     * to a boolean.
     */
    public boolean isSupportPay(String hosCode){
        Hos hos = new Hos();

        hos.setHospitalCode(hosCode);

        // "0003" is the pay function's key in the hospital's function map
        return hos.funcShowMap(hosParamMgt).get("0003");
    }


    @Override
    public BotFuncData showFuncBtn(RegisterHistory registerHistory) {
        String unSupportRemindStr = "该医院暂不支持缴费，请您至自助机或人工窗口完成缴费。";
        // The pay reminder embeds the record's fetch time, so a fetch time of 10:30 gives a
        // deadline of 10:30 today.
        String supportRemindStr = String.format("请在今日%1$s以前完成支付！", registerHistory.getFetchTime());
        String outDateRemindStr = "请携带相关有效身份证件按时到医院取号就诊";
        BotFuncData funcData = new BotFuncData();
        RegisterHistory.Type regType = RegisterHistory.Type.getShowType(registerHistory.getTypeId());
        // A type that maps to nothing or to 挂号 hides the whole bottom bar, so the other fields are
        // left at their defaults.
        if (regType == null || regType == RegisterHistory.Type.挂号) {
            funcData.isShowAll = false;
        } else {
            // The fee is held in cents: a total fee of 1250 moves two places left to 12.50 and is
            // shown as 12.50元.
            funcData.totalFeeTx = new BigDecimal(registerHistory.getTotalFee()).movePointLeft(2).toPlainString() + "元";
            // Status 1 means payment is still due. A supported hospital gets a green pay button,
            // with a red deadline reminder only when a fetch time exists. Any other hospital gets
            // the blue unsupported notice and no button.
            if (registerHistory.getNeedPayStatus().equals("1")) {
                if (isSupportPay(registerHistory.getHospitalCode())) {
                    funcData.isShowFuncBtn = true;
                    funcData.funcBtnTx = BotFuncData.pay;
                    funcData.funcBtnBgColor = R.color.light_green;
                    funcData.isShowReminder = !AppUtil.isEmpty(registerHistory.getFetchTime());
                    funcData.reminderTx = supportRemindStr;
                    funcData.reminderTxColor = R.color.red;
                } else {
                    funcData.isShowFuncBtn = false;
                    funcData.isShowReminder = true;
                    funcData.reminderTx = unSupportRemindStr;
                    funcData.reminderTxColor = R.color.light_blue_tx;
                }
            } else {
                // Nothing is due, so the result depends on whether the visit is today.
                String currentDate = DateUtil.getCurrentDate("yyyy-MM-dd");
                // On the visit day, a hospital that takes payment hides the bar, while one that
                // cannot still shows the unsupported notice.
                if (registerHistory.getClinicDate().equals(currentDate)) {
                    if (isSupportPay(registerHistory.getHospitalCode())) {
                        funcData.isShowAll = false;
                    } else {
                        funcData.isShowFuncBtn = false;
                        funcData.isShowReminder = true;
                        funcData.reminderTx = unSupportRemindStr;
                        funcData.reminderTxColor = R.color.light_blue_tx;
                    }
                } else {
                    // On any other date, cancel flag 1 offers a cancel-reservation button.
                    // Otherwise a red reminder asks the user to bring ID and collect the number on
                    // time.
                    if (registerHistory.getCancelFlag().equals("1")) {
                        funcData.isShowFuncBtn = true;
                        funcData.funcBtnTx = BotFuncData.cancelRes;
                        funcData.funcBtnBgColor = R.color.light_blue_bg;
                        funcData.isShowReminder = false;
                    } else {
                        funcData.isShowFuncBtn = false;
                        funcData.isShowReminder = true;
                        funcData.reminderTx = outDateRemindStr;
                        funcData.reminderTxColor = R.color.red;
                    }
                }
            }
        }
        return funcData;
    }

    @Override
    public String showRemindTips(Tips tips) {
        // Each non-empty subtitle is wrapped in grey font markup and each non-empty content in
        // blue, each followed by a line-break tag. Null tips, or any tip type other than 2, give
        // an empty string.
        StringBuilder remindSb = new StringBuilder();
        if (tips != null && tips.getTipType().equals("2")) {
            for (Tips.Content content : tips.getContents()) {
                if (!AppUtil.isEmpty(content.getSubTitle())) {
                    remindSb.append("<font color='#666666'>").append(content.getSubTitle()).append("</font><br />");
                }
                if (!AppUtil.isEmpty(content.getContent())) {
                    remindSb.append("<font color='#1D8BF2'>").append(content.getContent()).append("</font><br />");
                }
            }
        }
        // The last line-break tag is cut off so the text does not end on a blank line. For one
        // content with subtitle A and content B, the result is grey A, one break, then blue B.
        int start = remindSb.lastIndexOf("<br />");
        if (start >= 0) {
            remindSb.delete(start, remindSb.length());
        }
        return remindSb.toString();
    }

    /**
     * Styling for the top tip band, defaulting to primary-colour text on white without a divider.
     * As a non-static inner class, each instance keeps a reference to the presenter that made it.
     */
    public class TopTipsData {
        public String tx = "";
        public int txColorId = R.color.title_color_primary;
        public int bgColorId = R.color.white;
        public boolean isShowDivider = false;

        public String getTx() {
            return tx;
        }

        public void setTx(String tx) {
            this.tx = tx;
        }


        public int getTxColorId() {
            return txColorId;
        }

        public void setTxColorId(int txColorId) {
            this.txColorId = txColorId;
        }

        public int getBgColorId() {
            return bgColorId;
        }

        public void setBgColorId(int bgColorId) {
            this.bgColorId = bgColorId;
        }

        public boolean isShowDivider() {
            return isShowDivider;
        }

        public void setShowDivider(boolean showDivider) {
            isShowDivider = showDivider;
        }
    }

    /**
     * isShowAll false hides the whole bar. Otherwise the fee text is shown, plus the function
     * button when isShowFuncBtn is set and the reminder when isShowReminder is set. The button
     * label is one of the string constants below.
     */
    public class BotFuncData {
        public boolean isShowAll = true;
        public String totalFeeTx = "";
        public String funcBtnTx = "";
        public int funcBtnBgColor = R.color.light_blue_bg;
        public boolean isShowFuncBtn = true;
        public boolean isShowReminder = false;
        public String reminderTx = "";
        public int reminderTxColor = R.color.light_blue_tx;

        public final static String cancelReg="退号";
        public final static String cancelRes="退约";
        public final static String pay="支付";
    }

}
