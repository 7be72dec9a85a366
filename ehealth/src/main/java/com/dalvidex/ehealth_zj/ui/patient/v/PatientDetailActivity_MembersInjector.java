/*
 * Fills a PatientDetailActivity's dependencies from seven providers. injectMembers first sets the
 * three base-activity members through BaseActivity_MembersInjector. It then assigns this
 * activity's four injected fields, calling each provider's get() once per injection. The static
 * injectX helpers set a single field each, apart from the full pass.
 */
package com.dalvidex.ehealth_zj.ui.patient.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PatientDetailActivity_MembersInjector implements MembersInjector<PatientDetailActivity> {
    private final Provider<Toast> toastProvider;
    private final Provider<ActivityMgt> activityMgtProvider;
    private final Provider<BmpUtil> bmpUtilProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<HspsDataSource> sourceProvider;
    private final Provider<TasksRepository> tasksRepositoryProvider;
    private final Provider<AccountPresenter> accountPresenterProvider;

    /**
     * The null checks are Java assert statements, so they only run when assertions are enabled.
     * Otherwise a null provider is stored and fails with a NullPointerException only when
     * injectMembers calls get() on it.
     */
    public PatientDetailActivity_MembersInjector(Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider, Provider<BmpUtil> bmpUtilProvider, Provider<Retrofit> retrofitProvider, Provider<HspsDataSource> sourceProvider, Provider<TasksRepository> tasksRepositoryProvider, Provider<AccountPresenter> accountPresenterProvider) {  
        assert toastProvider != null;
        this.toastProvider = toastProvider;
        assert activityMgtProvider != null;
        this.activityMgtProvider = activityMgtProvider;
        assert bmpUtilProvider != null;
        this.bmpUtilProvider = bmpUtilProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert tasksRepositoryProvider != null;
        this.tasksRepositoryProvider = tasksRepositoryProvider;
        assert accountPresenterProvider != null;
        this.accountPresenterProvider = accountPresenterProvider;
    }

    /**
     * Static factory with the same seven providers in the same order as the constructor.
     */
    public static MembersInjector<PatientDetailActivity> create(Provider<Toast> toastProvider, Provider<ActivityMgt> activityMgtProvider, Provider<BmpUtil> bmpUtilProvider, Provider<Retrofit> retrofitProvider, Provider<HspsDataSource> sourceProvider, Provider<TasksRepository> tasksRepositoryProvider, Provider<AccountPresenter> accountPresenterProvider) {  
        return new PatientDetailActivity_MembersInjector(toastProvider, activityMgtProvider, bmpUtilProvider, retrofitProvider, sourceProvider, tasksRepositoryProvider, accountPresenterProvider);
    }

    @Override
    public void injectMembers(PatientDetailActivity instance) {
        // A null target is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class members are set before the subclass's own fields, in a fixed order.
        BaseActivity_MembersInjector.injectToast(instance, toastProvider);
        BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
        BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
        // Whether each get() returns a shared or a fresh object is decided by the provider's
        // binding, not by this class.
        instance.retrofit = retrofitProvider.get();
        instance.source = sourceProvider.get();
        instance.tasksRepository = tasksRepositoryProvider.get();
        instance.accountPresenter = accountPresenterProvider.get();
    }

    /**
     * Each helper sets one field from its provider and leaves the others untouched. Unlike
     * injectMembers, it does not check the instance for null.
     */
    public static void injectRetrofit(PatientDetailActivity instance, Provider<Retrofit> retrofitProvider) {
        instance.retrofit = retrofitProvider.get();
    }

    public static void injectSource(PatientDetailActivity instance, Provider<HspsDataSource> sourceProvider) {
        instance.source = sourceProvider.get();
    }

    public static void injectTasksRepository(PatientDetailActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
        instance.tasksRepository = tasksRepositoryProvider.get();
    }

    public static void injectAccountPresenter(PatientDetailActivity instance, Provider<AccountPresenter> accountPresenterProvider) {
        instance.accountPresenter = accountPresenterProvider.get();
    }
}
