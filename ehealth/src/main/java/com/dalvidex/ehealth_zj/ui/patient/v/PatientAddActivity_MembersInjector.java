/*
 * Holds seven providers given at construction. Each injectMembers call reads a value from every
 * one of them, assigning the three fields inherited from BaseActivity through
 * BaseActivity_MembersInjector, then retrofit, hspsDataSource, tasksRepository and
 * accountPresenter. Four static helpers let a caller set one of those four own fields from any
 * provider without building the injector. PatientAddActivity's savePatient and fetchCheckCode use
 * all four own fields, so injection has to happen before either runs.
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

public final class PatientAddActivity_MembersInjector implements MembersInjector<PatientAddActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<HspsDataSource> hspsDataSourceProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<AccountPresenter> accountPresenterProvider;

  public PatientAddActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    // Assertions guard each provider only when they are enabled at run time; with them off, a null
    // provider is kept and the NullPointerException moves to the first injectMembers call.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  /**
   * Static factory that passes all seven providers to the constructor in the same order.
   */
  public static MembersInjector<PatientAddActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    return new PatientAddActivity_MembersInjector(toastProvider, activityMgtProvider, bmpUtilProvider, retrofitProvider, hspsDataSourceProvider, tasksRepositoryProvider, accountPresenterProvider);
  }

  @Override
  public void injectMembers(PatientAddActivity instance) {
    // Checked before any provider is read, so a null target never triggers provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go first, then the ones this activity declares. These are plain
    // assignments, so injecting the same activity twice replaces every value with whatever get
    // returns at that time.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    instance.retrofit = retrofitProvider.get();
    instance.hspsDataSource = hspsDataSourceProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
    instance.accountPresenter = accountPresenterProvider.get();
  }

  public static void injectRetrofit(PatientAddActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  /**
   * Sets only hspsDataSource, which the activity uses to build request URLs with baseUrl; the
   * neighbouring helpers do the same for retrofit, tasksRepository and accountPresenter.
   */
  public static void injectHspsDataSource(PatientAddActivity instance,
      Provider<HspsDataSource> hspsDataSourceProvider) {
    instance.hspsDataSource = hspsDataSourceProvider.get();
  }

  public static void injectTasksRepository(PatientAddActivity instance,
      Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  public static void injectAccountPresenter(PatientAddActivity instance,
      Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
