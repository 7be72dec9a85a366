/*
 * Supplies the per-screen objects for an activity component: the Activity given to the
 * constructor, an empty short Toast, a BmpUtil built on that Activity and a TasksRepository. Each
 * is scoped @PerActivity, so a component builds each object once and returns that same instance
 * every time it is asked.
 */
package com.dalvidex.ehealth_lib.di.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.Provides;

/**
 * What one screen shares with its fragments and presenters.
 */
@dagger.Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity provideActivity() {
        return activity;
    }

    @Provides
    @PerActivity
    Toast provideToast(Context context) {
        // The Context is not provided here, so it comes from the graph this component depends on,
        // where it is the Application. The toast therefore outlives no screen. Its text starts
        // empty.
        return Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    @Provides
    @PerActivity
    @ForActivity
    BmpUtil provideBmpUtil(Activity activity) {
        // This BmpUtil is bound to the Activity rather than the app Context. The @ForActivity
        // qualifier keeps it apart from the unqualified singleton BmpUtil that AppModule builds.
        return new BmpUtil(activity);
    }

    @Provides
    @PerActivity
    TasksRepository provideTasksRepository() {
        return new TasksRepository();
    }
}
