/*
 * Hosts one web fragment in container_framelayout, chosen by the "type_key" intent extra, and
 * passes key presses to it. onCreate reads url, infoContent and title from the extras. On first
 * creation, switchFragment maps the key to an index and adds either WebViewFragment or
 * CommonWebFragment with those values; on re-creation it finds the restored fragment by container
 * id instead. onKeyDown lets the fragment handle a key first through FragmentKeyDown.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.interfaces.FragmentKeyDown;
import com.prirator.medical.zhengjiang.ui.fragment.CommonWebFragment;
import com.prirator.medical.zhengjiang.ui.fragment.WebViewFragment;

public class CommonActivity extends AppCompatActivity {

    private FragmentManager fragmentManager;
    private String url;
    private String infoContent;
    private String title;
    private CommonWebFragment currentFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_common);
        // 获取类型
        String typeKey = getIntent().getStringExtra("type_key");
        Bundle bundle = this.getIntent().getExtras();
        url = bundle.getString("url");
        infoContent = bundle.getString("infoContent");
        title = bundle.getString("title");
        // 获取FragmentManager
        fragmentManager = getSupportFragmentManager();
        // 切换Fragment
        if (savedInstanceState == null) {
            switchFragment(typeKey);
        } else {
            currentFragment = (CommonWebFragment) fragmentManager.findFragmentById(R.id.container_framelayout);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void switchFragment(String type) {
        // A key outside the five cases leaves i at -1, so nothing is added and an empty
        // transaction is committed; a null key throws NullPointerException in the string switch.
        int i = -1;
        switch (type) {
            case "webview_common":
                i = 0;
                break;
            case "familyDoctor":
                i = 1;
                break;
            case "jiankangdangan":
                i = 2;
                break;
            case "privacyPolicy":
                i = 3;
                break;
            case "bgcx":
                i = 4;
                break;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        switch (i) {
            case 0:
                Bundle bundle0 = new Bundle();
                // WebViewFragment.newInstance must return a type assignable to CommonWebFragment
                // to be stored here. Each bundle is filled after its fragment is created and
                // added, and before commit.
                currentFragment = WebViewFragment.newInstance(bundle0);
                ft.add(R.id.container_framelayout, currentFragment, WebViewFragment.class.getName());
                bundle0.putString("url_key", url);
                // Only the WebViewFragment case receives infoContent; the CommonWebFragment cases
                // receive a "page" value instead.
                bundle0.putString("infoContent", infoContent);
                bundle0.putString("title", title);
                break;
            case 1:
                Bundle bundle1 = new Bundle();
                currentFragment = CommonWebFragment.newInstance(bundle1);
                ft.add(R.id.container_framelayout, currentFragment, CommonWebFragment.class.getName());
                bundle1.putString("url_key", url);
                bundle1.putString("title", title);
                // "page" repeats the type key, so one CommonWebFragment class serves the
                // familyDoctor, jiankangdangan, privacyPolicy and bgcx pages.
                bundle1.putString("page", "familyDoctor");
                break;
            case 2:
                Bundle bundle2 = new Bundle();
                currentFragment = CommonWebFragment.newInstance(bundle2);
                ft.add(R.id.container_framelayout, currentFragment, CommonWebFragment.class.getName());
                bundle2.putString("url_key", url);
                bundle2.putString("title", title);
                bundle2.putString("page", "jiankangdangan");
                break;
            case 3:
                Bundle bundle3 = new Bundle();
                currentFragment = CommonWebFragment.newInstance(bundle3);
                ft.add(R.id.container_framelayout, currentFragment, CommonWebFragment.class.getName());
                bundle3.putString("url_key", url);
                bundle3.putString("title", title);
                bundle3.putString("page", "privacyPolicy");
                break;
            case 4:
                Bundle bundle4 = new Bundle();
                currentFragment = CommonWebFragment.newInstance(bundle4);
                ft.add(R.id.container_framelayout, currentFragment, CommonWebFragment.class.getName());
                bundle4.putString("url_key", url);
                bundle4.putString("title", title);
                bundle4.putString("page", "bgcx");
                break;
        }

        ft.commit();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before any fragment is added or restored, currentFragment is null and keys go straight
        // to the activity.
        FragmentKeyDown key = currentFragment;
        if (key == null) {
            return super.onKeyDown(keyCode, event);
        }
        // If the fragment returns true the key is consumed; otherwise the default handling, such
        // as back closing the activity, runs.
        if (key.onFragmentKeyDown(keyCode, event)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
