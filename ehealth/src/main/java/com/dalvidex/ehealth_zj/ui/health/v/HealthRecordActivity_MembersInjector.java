/*
 * Fills the injectable fields of a HealthRecordActivity from seven providers and implements
 * MembersInjector. The constructor or create stores the providers. injectMembers passes the first
 * three to BaseActivity_MembersInjector for the base-class fields, then sets the other four fields
 * directly by calling get() on each provider. The static inject methods each set one field from a
 * given provider, so a caller can fill a single field without building the injector. Each get()
 * runs at injection time, so the provider's binding decides whether the activity gets a shared
 * object or a new one.
 */
package com.dalvidex.ehealth_zj.ui.health.v;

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

public final class HealthRecordActivity_MembersInjector implements MembersInjector<HealthRecordActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<HspsDataSource> sourceProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  public HealthRecordActivity_MembersInjector(Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> sourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    // Each provider must be non-null. These asserts check that only when the runtime has
    // assertions enabled. Otherwise a null provider shows up as a NullPointerException on its
    // first get() call.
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
   * Static factory that takes the same arguments in the same order as the constructor and adds no
   * checks of its own.
   */
  public static MembersInjector<HealthRecordActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> sourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    return new HealthRecordActivity_MembersInjector(
        toastProvider, activityMgtProvider, bmpUtilProvider, retrofitProvider, sourceProvider, tasksRepositoryProvider, accountPresenterProvider);
  }

  @Override
  public void injectMembers(HealthRecordActivity instance) {
    // A null activity is rejected before any provider is touched, so a failed injection never
    // calls get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields go first. BaseActivity_MembersInjector receives the providers
    // themselves rather than values already taken from them.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    // The activity's own fields are assigned directly, so they must be visible to this class,
    // which is in the same package. Each one gets the object returned by a get() call made now.
    instance.retrofit = retrofitProvider.get();
    instance.source = sourceProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
    instance.accountPresenter = accountPresenterProvider.get();
  }

  /**
   * Sets only the retrofit field. Unlike injectMembers there is no null check, so a null instance
   * fails with NullPointerException at the assignment.
   */
  public static void injectRetrofit(HealthRecordActivity instance,
      Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectSource(HealthRecordActivity instance,
      Provider<HspsDataSource> sourceProvider) {
    instance.source = sourceProvider.get();
  }

  public static void injectTasksRepository(HealthRecordActivity instance,
      Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  public static void injectAccountPresenter(HealthRecordActivity instance,
      Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
