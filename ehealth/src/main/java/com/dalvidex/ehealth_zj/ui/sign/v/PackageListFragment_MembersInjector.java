/*
 * Fills the injected fields of a PackageListFragment. injectMembers first sets the activity and
 * toast through the base fragment injector, then assigns the Retrofit instance, the data source
 * and the task repository by calling get on each provider. The static inject methods each set one
 * field, for callers that inject a single member. A null fragment raises a NullPointerException
 * before any provider is used.
 */
package com.dalvidex.ehealth_zj.ui.sign.v;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PackageListFragment_MembersInjector implements MembersInjector<PackageListFragment>
{

    private final Provider<Activity> activityProvider;
    private final Provider<Toast> toastProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<HspsDataSource> sourceProvider;
    private final Provider<TasksRepository> tasksRepositoryProvider;

    public PackageListFragment_MembersInjector(Provider<Activity> activityProvider, Provider<Toast> toastProvider, Provider<Retrofit> retrofitProvider, Provider<HspsDataSource> sourceProvider, Provider<TasksRepository> tasksRepositoryProvider)
    {
        // These asserts act only when assertions are enabled at runtime; without them a null
        // provider is stored and fails on its first get.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert toastProvider != null;
        this.toastProvider = toastProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert tasksRepositoryProvider != null;
        this.tasksRepositoryProvider = tasksRepositoryProvider;
    }

    public static MembersInjector<PackageListFragment> create(Provider<Activity> activityProvider, Provider<Toast> toastProvider, Provider<Retrofit> retrofitProvider, Provider<HspsDataSource> sourceProvider, Provider<TasksRepository> tasksRepositoryProvider)
    {
        return new PackageListFragment_MembersInjector(activityProvider, toastProvider, retrofitProvider, sourceProvider, tasksRepositoryProvider);
    }

    @Override
    public void injectMembers(PackageListFragment instance)
    {
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base fragment members are set first, so the activity and toast are in place before
        // the fragment's own fields.
        BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
        BaseFragment_MembersInjector.injectToast(instance, toastProvider);
        // Each provider's get is called once per injection, so the fragment holds whatever
        // instance the provider returns at that moment.
        instance.retrofit = retrofitProvider.get();
        instance.source = sourceProvider.get();
        instance.tasksRepository = tasksRepositoryProvider.get();
    }

    /**
     * Each helper assigns a single field from one get on its provider and leaves the other fields
     * untouched.
     */
    public static void injectRetrofit(PackageListFragment instance, Provider<Retrofit> retrofitProvider)
    {
        instance.retrofit = retrofitProvider.get();
    }

    public static void injectSource(PackageListFragment instance, Provider<HspsDataSource> sourceProvider)
    {
        instance.source = sourceProvider.get();
    }

    public static void injectTasksRepository(PackageListFragment instance, Provider<TasksRepository> tasksRepositoryProvider)
    {
        instance.tasksRepository = tasksRepositoryProvider.get();
    }
}
