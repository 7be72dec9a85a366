/*
 * Result screen for a finished booking or registration, driven entirely by the "isSuccess" and
 * "tips" extras that start puts in. On success it builds two HTML blocks, a status block from the
 * first tip of type "1" and a reminder block from the first tip of type "2". On failure it shows
 * only the first tip's title. Either button opens its target screen, and any click closes this
 * one.
 */
package com.dalvidex.ehealth_zj.ui.register.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.model.common.Tips;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_zj.ui.history.v.RegHisActivity;
import com.dalvidex.ehealth_zj.ui.home.MainTabActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂号预约成功或失败的界面 数据通过intent传递过来
 */
public class RegResultActivity extends BaseToolBarActivity {

    /**
     * Read from the "isSuccess" extra; false when the extra is absent.
     */
    private boolean isSuccess;
    /**
     * The "tips" extra; it may be null, and every reader checks for that.
     */
    private List<Tips> tipsList;

    private ImageView regStatusIv;//状态图标
    private TextView tips1Tx;//提示1
    private TextView tips2Tx;//提示2
    private LinearLayout tips2Ll;
    private TextView homeBtn;//主页
    private TextView historyBtn;//订单历史

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_result;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "订单信息";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        regStatusIv = findView(R.id.reg_result_iv);
        tips1Tx = findView(R.id.reg_result_tips1);
        tips2Tx = findView(R.id.reg_result_tips2);
        tips2Ll = findView(R.id.reg_result_tips2_ll);
        homeBtn = findView(R.id.reg_result_home_btn);
        historyBtn = findView(R.id.reg_result_history_btn);

        bindClickEvent(homeBtn);
        bindClickEvent(historyBtn);
    }

    @Override
    protected void initData() {
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        tipsList = getIntent().getParcelableArrayListExtra("tips");

//        根据挂号状态显示不同的内容
        regStatusIv.setImageResource(isSuccess ? R.mipmap.ic_reg_success : R.mipmap.ic_reg_failed);
        if (isSuccess) {
            tips1Tx.setText(getStatusMsg());
            tips2Tx.setText(getRemindMsg());
        } else {
            // A null or empty list leaves the line blank.
            tips1Tx.setText(tipsList != null && !tipsList.isEmpty() ? tipsList.get(0).getTipTitle() : "");
            tips2Ll.setVisibility(View.GONE);
        }


    }

    /**
     * 获取提示信息
     */
    private Spanned getStatusMsg() {
        // Only the first tip of type "1" is used. Each content adds a subtitle in one font color
        // followed by a space, then its content in another color and a break, or just a break when
        // the content is empty. For example, subtitle "科室" with content "内科" yields two font spans
        // and one trailing break, which is then cut.
        int lastBreakIndex;
        StringBuilder sb = new StringBuilder();
        if (null != tipsList) {
            for (Tips tips : tipsList) {
                if (tips.getTipType().equals("1")) {
                    for (Tips.Content content : tips.getContents()) {
                        if (!TextUtils.isEmpty(content.getSubTitle())) {//另起一列的标题
                            sb.append("<font color='#666666'>")
                                    .append(content.getSubTitle())
                                    .append("</font> ");
                        }
//                        具体信息
                        if (!TextUtils.isEmpty(content.getContent())) {//非空情况
                            sb.append("<font color='#41c227'>")
                                    .append(content.getContent())
                                    .append("</font><br />");
                        } else {//空内容情况
                            sb.append("<br />");
                        }
                    }
                    // Stops after the first tip of type "1"; later tips of that type are ignored.
                    break;
                }
            }
        }

//            去除结尾的换行标签
        lastBreakIndex = sb.lastIndexOf("<br />");
        // Every content entry ends in a break, so this removes only the final one and leaves no
        // blank last line; with no contents the index is -1 and nothing is cut.
        if (lastBreakIndex >= 0) sb.delete(lastBreakIndex, sb.length());

        return Html.fromHtml(sb.toString());
    }

    /**
     * 获取提醒信息
     */
    private Spanned getRemindMsg() {
        // Same scheme as getStatusMsg for tip type "2", but the subtitle and the content each take
        // their own line. A content with both fields empty adds nothing.
        int lastBreakIndex;
        StringBuilder remindSb = new StringBuilder();
        if (null != tipsList) {
            for (Tips tips : tipsList) {
                if (tips.getTipType().equals("2")) {
                    for (Tips.Content content : tips.getContents()) {
                        if (!TextUtils.isEmpty(content.getSubTitle())) {//另起一列的标题
                            remindSb.append("<font color='#666666'>")
                                    .append(content.getSubTitle())
                                    .append("</font><br />");
                        }
                        if (!TextUtils.isEmpty(content.getContent())) {//非空情况
                            remindSb.append("<font color='#1D8BF2'>")
                                    .append(content.getContent())
                                    .append("</font><br />");
                        }
                    }
                    break;
                }
            }
        }


//            去除结尾的换行标签
        lastBreakIndex = remindSb.lastIndexOf("<br />");
        // The last appended piece always ends in a break, so only that trailing break is removed.
        if (lastBreakIndex >= 0) remindSb.delete(lastBreakIndex, remindSb.length());
        return Html.fromHtml(remindSb.toString());
    }

    @Override
    protected void onSingleClick(View view) {
        // One Intent is filled per button, and finish runs after any click, so this screen never
        // stays behind.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.reg_result_home_btn:
                intent.setClass(this, MainTabActivity.class);
                // CLEAR_TOP reuses an existing MainTabActivity in the task and closes the
                // activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.reg_result_history_btn:
                intent.setClass(this, RegHisActivity.class);
                startActivity(intent);
                break;
        }
        finish();

    }

    @Override
    public void destroy() {

    }

    /**
     * These extra keys must match the ones initData reads.
     */
    public static void start(Activity activity, boolean isSuccess, ArrayList<Tips> tipses) {
        Intent intent = new Intent(activity, RegResultActivity.class);
        intent.putExtra("isSuccess", isSuccess);
        intent.putParcelableArrayListExtra("tips", tipses);
        activity.startActivity(intent);
    }

    enum Type {
        预约结果,
        挂号结果
    }
}
