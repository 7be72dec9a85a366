/*
 * Hosts three tab fragments (home, source, mine) in the fl_home container and switches among them
 * by hiding the shown one and showing or adding the chosen one, tracked by currentIndex. Tab
 * clicks come through widgetClick, fragment requests come through onFragmentInteraction, and
 * onActivityResult can jump to the mine tab; all three end in showFragment. initView also offers
 * to open notification settings, registers with EventBus and builds the fragments, while onDestroy
 * unregisters. The back key needs two presses within two seconds before the home screen is
 * launched.
 */
package com.prirator.medical.zhengjiang.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.prirator.medical.common.event.SignEvent;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.interfaces.OnFragmentInteractionListener;
import com.prirator.medical.zhengjiang.ui.fragment.home.HomeFragment;
import com.prirator.medical.zhengjiang.ui.fragment.mine.MyFragment;
import com.prirator.medical.zhengjiang.ui.fragment.source.SourceFragment;
import com.prirator.medical.zhengjiang.utils.NotificationsUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements OnFragmentInteractionListener
{
    private RadioButton rbHome;
    private RadioButton rbFind;
    private RadioButton rbMine;
    private boolean isExit = false;
    /**
     * Indexed by tab, with 0 for home, 1 for source and 2 for mine; filled once in initFragments
     * and read by showFragment.
     */
    private Fragment[] fragments;//主页面所有fragment

    /**
     * Index of the fragment now shown; it starts at 0, matching the home fragment added first.
     */
    private int currentIndex;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_mian;
    }

    @Override
    public View getCustomView()
    {
        return null;
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper)
    {
    }
    /***
     * 显示fragment
     *
     * @param index
     */
    private void showFragment(int index) {
        // Choosing the tab already shown does nothing, so the same fragment is never hidden and
        // shown in one transaction.
        if (currentIndex == index) {
            return;
        }
        FragmentTransaction ft= getSupportFragmentManager().beginTransaction();
        ft.hide(fragments[currentIndex]);
        // A fragment is added to fl_home only the first time it is chosen and later just shown
        // again, so each keeps its own views between switches.
        if (!fragments[index].isAdded()) {
            ft.add(R.id.fl_home, fragments[index]);
            ft.show(fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        ft.commit();
        currentIndex = index;
    }

    @Override
    public void initData(Context context)
    {
    }

    @Override
    public void initView(View view)
    {
        // Before the tabs are built, a dialog offers to open this app's system settings when
        // notifications are off; the negative button only closes it.
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("温馨提示").setMessage("通知权限未打开，是否前去打开?")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // API 9 and later use the app details settings screen with a package
                            // URI; API 8 and lower use the older InstalledAppDetails activity with
                            // the package name as an extra.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                            }
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("否", null).create();
            // Touching outside does not close the dialog, so the user has to pick one of the two
            // buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The buttons are recolored only after show(), once they exist.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        }
        // Pairs with unregister in onDestroy; while registered, SignEvent posts reach onEvent on
        // the main thread.
        EventBus.getDefault().register(this);
        Bundle savedInstanceState = new Bundle();

        rbHome = findView(R.id.rb_home);
        rbFind = findView(R.id.rb_find);
        rbMine = findView(R.id.rb_mine);

        // setListeners uses the three buttons assigned above, so it needs initView to have run
        // first.
        initFragments();
    }

    @Override
    public void setListeners()
    {
        rbHome.setOnClickListener(this);
        rbFind.setOnClickListener(this);
        rbMine.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v)
    {

        // Tab ids map to fragment indices 0, 1 and 2; any other id is ignored.
        switch (v.getId())
        {
            case R.id.rb_home:
                showFragment(0);
                break;
            case R.id.rb_find:
                showFragment(1);
                break;
            case R.id.rb_mine:
                showFragment(2);
                break;
        }
    }

    @Override
    public void readArguments(Bundle bundle)
    {
        requestPermissions();
    }
    /**
     * 动态申请SD卡读写及相机权限
     */
    private void requestPermissions()
    {
        //是否需要设置权限
        boolean isNeedRequestPermissions = ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED |
                ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED |
                ContextCompat.checkSelfPermission(
                        this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        Log.e("msg", Boolean.toString(isNeedRequestPermissions));
        // The non-short-circuit | runs all three permission checks; the request is made only when
        // at least one permission is not granted.
        if (isNeedRequestPermissions)
        {
            // All three permissions are requested together under request code 0, including any
            // already granted.
            ActivityCompat.requestPermissions(this,
                    new String[]
                            {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA},
                    0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 7 with result 700 checks the mine button and shows that tab. Any other result
        // calls showFragment with the current index, which returns at its first check.
        if(requestCode == 7 && resultCode == 700){
            rbMine.setChecked(true);
            showFragment(2);
        }else {
            showFragment(currentIndex);
        }
    }

    /**
     * 初始化Fragments
     */
    private void initFragments() {

        HomeFragment homeFragment = new HomeFragment();
        SourceFragment sourceFragment = new SourceFragment();
        MyFragment myFragment = new MyFragment();

        fragments = new Fragment[] { homeFragment, sourceFragment,
                myFragment};
        FragmentTransaction ft= getSupportFragmentManager().beginTransaction();
        // Only the home fragment is added up front; the other two are added on first selection in
        // showFragment.
        ft.add(R.id.fl_home, homeFragment);
        ft.commit();

        // With currentIndex still 0 this call returns at once, so the add above is what puts home
        // on screen.
        showFragment(0);
    }
    /**
     * 重写返回按钮
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The first back press sets isExit and shows a toast, and a Timer clears the flag after
        // 2000 ms. A second press while the flag is set launches the home screen rather than
        // finishing the activity. For example, presses at 0 s and 1.5 s go home; presses at 0 s
        // and 2.5 s each only show the toast.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // 两秒内再次按下返回键才回到桌面
            if (!isExit)
            {
                isExit = true;
                showToast("再按一次退出程序，确定退出吗");
                new Timer().schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        isExit = false;
                    }
                }, 2000);
            }
            else
            {
                Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
                mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mHomeIntent.addCategory(Intent.CATEGORY_HOME);
                startActivity(mHomeIntent);
            }
            // Back is always consumed here, so the base class never handles it.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 信息的订阅者指定了 @Subscribe 标签的方法称为订阅方法 ，可以对其命名。这个名字在信息分发的时候是用不到的 ，
     * 但是在 debug 的时候对跟踪问题很有帮助。
     * threadMode:分发的线程    默认值 POSTING 在哪个线程发布，在哪个线程执行。
     * <p>
     * MAIN:在主线程执行，主要 onEvent 方法中不能执行耗时操作，否则会 ANR。
     * BACKGROUND:发布操作在其它线程的话，那么就在原线程执行，否则另起一个后台线程处理。
     * ASYNC:总是在新的子线程中执行。
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignEvent sign) {
            sign.getData();
            // 此处总会抛出空指针异常
            throw null;
    }

    @Override
    public void onFragmentInteraction(int position)
    {
        // position must be 0, 1 or 2. Other values check no button and then throw
        // ArrayIndexOutOfBoundsException in showFragment.
        if (position == 0)
        {
            rbHome.setChecked(true);
        }
        else if (position == 1)
        {
            rbFind.setChecked(true);
        }
        else if (position == 2)
        {
            rbMine.setChecked(true);
        }
        showFragment(position);
        // Repeats the assignment made in showFragment, so currentIndex equals position either way.
        currentIndex = position;
    }
}
