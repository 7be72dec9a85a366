/*
 * Sets the contract for every screen-level component: field injection into BaseActivity and
 * BaseFragment, plus getters for the per-screen objects so that dependent components and callers
 * can reach them. The @ForActivity qualifier on bmpUtil selects the Activity-bound BmpUtil, not
 * the app-wide one.
 */
package com.dalvidex.ehealth_lib.di.activity;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity;
import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener;

/**
 * What every screen component hands out.
 */
public interface BaseActivityComponent {
    void inject(BaseActivity activity);

    void inject(BaseFragment fragment);

    Activity activity();

    Toast toast();

    TasksRepository tasksRepository();

    FastScrollListener fastScrollListener();

    @ForActivity
    BmpUtil bmpUtil();
}
