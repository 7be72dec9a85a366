/*
 * Fills a PackageMineFragment's injected fields from six providers. The activity and toast fields
 * of the base fragment are set through BaseFragment_MembersInjector, then each of the four
 * fragment fields takes one value from its own provider. The constructor and create only store
 * providers, and the static inject methods set one field each without needing an injector
 * instance.
 */
package com.dalvidex.ehealth_zj.ui.sign.v;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PackageMineFragment_MembersInjector implements MembersInjector<PackageMineFragment> {
  private final Provider<Activity> activityProvider;
  private final Provider<Toast> toastProvider;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<HspsDataSource> sourceProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;
  private final Provider<AccountPresenter> accountPresenterProvider;

  public PackageMineFragment_MembersInjector(
      Provider<Activity> activityProvider,
      Provider<Toast> toastProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> sourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null provider is stored
    // and fails only later, at the first get() call.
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
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  public static MembersInjector<PackageMineFragment> create(
      Provider<Activity> activityProvider,
      Provider<Toast> toastProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> sourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    return new PackageMineFragment_MembersInjector(
        activityProvider,
        toastProvider,
        retrofitProvider,
        sourceProvider,
        tasksRepositoryProvider,
        accountPresenterProvider);
  }

  @Override
  public void injectMembers(PackageMineFragment instance) {
    // A null fragment fails here, before any provider is asked for a value, so no provider work is
    // wasted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the fragment's own fields, so base setup is in place
    // first.
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    BaseFragment_MembersInjector.injectToast(instance, toastProvider);
    // Each field gets exactly one get() per injectMembers call, so injecting twice can replace the
    // objects unless the provider is scoped to return the same one.
    instance.retrofit = retrofitProvider.get();
    instance.source = sourceProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
    instance.accountPresenter = accountPresenterProvider.get();
  }

  /**
   * This takes a provider rather than a value and calls get() itself, as the full injectMembers
   * path does.
   */
  public static void injectRetrofit(
      PackageMineFragment instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectSource(
      PackageMineFragment instance, Provider<HspsDataSource> sourceProvider) {
    instance.source = sourceProvider.get();
  }

  public static void injectTasksRepository(
      PackageMineFragment instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  public static void injectAccountPresenter(
      PackageMineFragment instance, Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
