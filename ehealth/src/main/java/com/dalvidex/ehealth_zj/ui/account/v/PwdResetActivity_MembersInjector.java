/*
 * Fills a PwdResetActivity's injectable fields from six providers. Three of them, for the toast,
 * activity manager and bitmap helper, are handed to BaseActivity_MembersInjector for the
 * base-class fields. Retrofit, the data source and the task repository are assigned straight to
 * this screen's fields. The providers are only stored until injectMembers() calls get() on each
 * one. The static inject* helpers each set one field.
 */
package com.dalvidex.ehealth_zj.ui.account.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PwdResetActivity_MembersInjector implements MembersInjector<PwdResetActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<HspsDataSource> sourceProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  /**
   * The asserts take effect only when assertions are enabled; otherwise a null provider fails
   * later, when get() is called.
   */
  public PwdResetActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> sourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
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
  }

  public static MembersInjector<PwdResetActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> sourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    // Takes the constructor's parameters in the same order and only forwards them.
    return new PwdResetActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        bmpUtilProvider,
        retrofitProvider,
        sourceProvider,
        tasksRepositoryProvider);
  }

  @Override
  public void injectMembers(PwdResetActivity instance) {
    // A null instance is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then this screen's three fields, each from one fresh get()
    // call.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    instance.retrofit = retrofitProvider.get();
    instance.source = sourceProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  /**
   * Sets only the retrofit field; the other helpers likewise set one field each.
   */
  public static void injectRetrofit(PwdResetActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectSource(
      PwdResetActivity instance, Provider<HspsDataSource> sourceProvider) {
    instance.source = sourceProvider.get();
  }

  public static void injectTasksRepository(
      PwdResetActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }
}
