/*
 * Fills a PhoneResetActivity's injectable fields from seven providers. Three of them, for the
 * toast, activity manager and bitmap helper, are handed to BaseActivity_MembersInjector for the
 * base-class fields. The other four, for Retrofit, the data source, the task repository and the
 * presenter, are assigned straight to this screen's fields. create() and the constructor only
 * store the providers, and nothing is fetched until injectMembers() calls get() on each one. The
 * static inject* helpers each set one field from a given provider.
 */
package com.dalvidex.ehealth_zj.ui.account.v;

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

public final class PhoneResetActivity_MembersInjector
    implements MembersInjector<PhoneResetActivity> {
  /**
   * The first three providers are never read directly; injectMembers() passes them on for the
   * base-class fields.
   */
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<HspsDataSource> sourceProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  /**
   * The asserts take effect only when assertions are enabled; otherwise a null provider is stored
   * and fails later, at its first get().
   */
  public PhoneResetActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> sourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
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
   * Takes the same parameters in the same order as the constructor and adds nothing beyond calling
   * it.
   */
  public static MembersInjector<PhoneResetActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> sourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    return new PhoneResetActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        bmpUtilProvider,
        retrofitProvider,
        sourceProvider,
        tasksRepositoryProvider,
        accountPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneResetActivity instance) {
    // A null instance fails here with a clear message rather than inside the first base-class
    // injector call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the four fields declared in PhoneResetActivity.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    // get() runs once per field on each injection; whether it returns a shared or a fresh object
    // depends on how the provider is scoped.
    instance.retrofit = retrofitProvider.get();
    instance.source = sourceProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
    instance.accountPresenter = accountPresenterProvider.get();
  }

  /**
   * Sets this one field only, leaving the other fields and the base-class fields untouched.
   */
  public static void injectRetrofit(
      PhoneResetActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectSource(
      PhoneResetActivity instance, Provider<HspsDataSource> sourceProvider) {
    instance.source = sourceProvider.get();
  }

  public static void injectTasksRepository(
      PhoneResetActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  public static void injectAccountPresenter(
      PhoneResetActivity instance, Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
