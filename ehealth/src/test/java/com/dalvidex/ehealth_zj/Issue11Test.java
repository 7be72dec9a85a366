package com.dalvidex.ehealth_zj;

import android.app.Activity;
import android.widget.EditText;

import com.dalvidex.ehealth_lib.view.gesturelock.GestureView;
import com.dalvidex.ehealth_zj.ui.account.v.LoginIdVerifyActivity;
import com.dalvidex.ehealth_zj.ui.account.v.LoginLockSetActivity;
import com.dalvidex.ehealth_zj.ui.account.v.LoginPhoneActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Issue11Test {

    @BeforeClass
    public static void server() {
        TestApp.useServer();
    }

    @Test
    public void newUserSignsUpWithAGestureAndTheMineTabShowsHim() throws Exception {
        Activity main = TestApp.launch();
        TestApp.click(main, R.id.main_tab_mine);
        TestApp.click(main, R.id.mine_user_ll);
        Activity phone = TestApp.next(main);
        assertTrue(phone instanceof LoginPhoneActivity);
        ((EditText) phone.findViewById(R.id.login_phone_et)).setText("13900000001");
        TestApp.click(phone, R.id.login_phone_verify_code_btn);
        String code = TestApp.sms("13900000001", "1");
        ((EditText) phone.findViewById(R.id.login_phone_verify_code_et)).setText(code);
        TestApp.click(phone, R.id.login_phone_confirm_btn);
        TestApp.waitFor(() -> org.robolectric.Shadows.shadowOf(phone).peekNextStartedActivity() != null);
        Activity idVerify = TestApp.next(phone);
        assertTrue(idVerify instanceof LoginIdVerifyActivity);
        ((EditText) idVerify.findViewById(R.id.id_verify_user_name)).setText("张三");
        ((EditText) idVerify.findViewById(R.id.id_verify_user_id)).setText("321102198001010017");
        TestApp.click(idVerify, R.id.id_verify_finish_btn);
        Activity lockSet = TestApp.next(idVerify);
        assertTrue(lockSet instanceof LoginLockSetActivity);
        GestureView gesture = lockSet.findViewById(R.id.lock_gesture_view);
        TestApp.draw(gesture, 0, 1, 2, 5);
        TestApp.draw(gesture, 0, 1, 2, 5);
        TestApp.waitFor(lockSet::isFinishing);
        TestApp.back(lockSet, idVerify);
        TestApp.back(idVerify, phone);
        TestApp.back(phone, main);
        String mine = TestApp.screen(main.getWindow().getDecorView());
        assertTrue(mine, mine.contains("mine_user_name_tv: 张三"));
        assertTrue(mine, mine.contains("mine_user_tel_tv: 13900000001"));
    }
}
