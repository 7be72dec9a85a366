package com.prirator.medical.zhengjiang.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.ui.activity.HealthyArchiveActivity;
import com.prirator.medical.zhengjiang.ui.activity.HelperActivity;
import com.prirator.medical.zhengjiang.ui.activity.IdCardActivity;
import com.prirator.medical.zhengjiang.ui.activity.LoginActivity;
import com.prirator.medical.zhengjiang.ui.activity.SettingActivity;
import com.prirator.medical.zhengjiang.ui.activity.SystemSettingActivity;
import com.prirator.medical.zhengjiang.ui.activity.MinePurseActivity;
import com.prirator.medical.zhengjiang.ui.activity.MineReportActivity;
import com.prirator.medical.zhengjiang.ui.activity.MyCollectActivity;
import com.prirator.medical.zhengjiang.ui.activity.MemberOfFamilyActivity;
import com.prirator.medical.zhengjiang.ui.activity.PHRtActivity;
import com.prirator.medical.zhengjiang.ui.activity.BankCardActivity;
import com.prirator.medical.zhengjiang.ui.activity.MinePaymentActivity;
import com.prirator.medical.zhengjiang.ui.activity.MyRegistrationActivity;
import com.prirator.medical.zhengjiang.ui.fragment.home.HomeFragment;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.StringFormatUtils;

/**
 * The mine tab: the signed-in user's card (or the way to sign in) and the user's own services.
 */
public class MyFragment extends Fragment {
    private TextView userName;
    private TextView userPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        userName = view.findViewById(R.id.tv_user_name);
        userPhone = view.findViewById(R.id.tv_user_phone);
        LinearLayout entries = view.findViewById(R.id.ll_mine_entries);
        view.findViewById(R.id.ll_user_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(SettingActivity.class);
            }
        });
        addEntry(entries, "居民健康卡", IdCardActivity.class);
        addEntry(entries, "设置", SystemSettingActivity.class);
        addEntry(entries, "健康钱包", MinePurseActivity.class);
        addEntry(entries, "我的收藏", MyCollectActivity.class);
        addEntry(entries, "常用就诊人", MemberOfFamilyActivity.class);
        addEntry(entries, "我的报告单", MineReportActivity.class);
        addEntry(entries, "健康档案", HealthyArchiveActivity.class);
        addEntry(entries, "我的健康档案", PHRtActivity.class);
        addEntry(entries, "我的挂号", MyRegistrationActivity.class);
        addEntry(entries, "我的缴费", MinePaymentActivity.class, "1");
        addEntry(entries, "缴费查询", MinePaymentActivity.class, "0");
        addEntry(entries, "我的银行卡", BankCardActivity.class);
        HomeFragment.addEntry(entries, "帮助与反馈", HelperActivity.class);
        return view;
    }

    /** An entry that needs the signed-in user: signed out, it leads to the login. */
    private void addEntry(LinearLayout entries, String label, final Class<?> screen) {
        addEntry(entries, label, screen, null);
    }

    /** The same, with the extra "state" the screen reads (when not null). */
    private void addEntry(LinearLayout entries, String label, final Class<?> screen, final String state) {
        HomeFragment.addEntry(entries, label, screen);
        entries.getChildAt(entries.getChildCount() - 1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(screen, state);
            }
        });
    }

    /**
     * Opens the screen for the signed-in user; signed out, LoginActivity starts for request 7, whose
     * result 700 (StartActivity "News") brings MainActivity back to this tab.
     */
    private void open(Class<?> screen) {
        open(screen, null);
    }

    private void open(Class<?> screen, String state) {
        if (!signedIn()) {
            Intent login = new Intent(getActivity(), LoginActivity.class);
            login.putExtra("StartActivity", "News");
            getActivity().startActivityForResult(login, 7);
        } else {
            startActivity(new Intent(getActivity(), screen).putExtra("state", state));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    /**
     * Signed in: the app's logged-in flag IsAuto is "1" (set by LoginActivity and SuccessActivity,
     * cleared by logout); sign-up alone does not sign in.
     */
    private static boolean signedIn() {
        return "1".equals(PreferenceUtil.get("IsAuto", "0"));
    }

    /** The card shows the stored user, or the sign-in prompt when nobody is signed in. */
    private void showUser() {
        if (!signedIn()) {
            userName.setText("未登录");
            userPhone.setText("点击登录 / 注册");
        } else {
            userName.setText((String) PreferenceUtil.get("UserName", ""));
            userPhone.setText(StringFormatUtils.Companion.EncodePhone((String) PreferenceUtil.get("Phone", "")));
        }
    }
}
