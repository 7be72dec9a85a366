/*
 * Builds a HosSelectPresenter on each get() call. It takes one value from each of the seven
 * providers and passes them to the constructor in a fixed order. It then hands the new object to
 * the members injector before returning it. A fresh presenter is made on every call, and whether
 * the dependencies are shared depends only on what the providers return. create() is a static
 * shortcut to the constructor and adds no logic.
 */
package com.dalvidex.ehealth_zj.ui.register.p;

import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class HosSelectPresenter_Factory implements Factory<HosSelectPresenter> {
  /**
   * Applied after construction, so fields or methods it sets (attachView, in
   * HosSelectPresenter_MembersInjector) see a fully built presenter.
   */
  private final MembersInjector<HosSelectPresenter> hosSelectPresenterMembersInjector;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<HspsDataSource> hspsDataSourceProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<HosMgt> hosMgtProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<HosParamMgt> hosParamMgtProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The assert lines run only when JVM assertions are enabled. Otherwise a null provider is stored
   * as is and fails only when get() calls it.
   */
  public HosSelectPresenter_Factory(
      MembersInjector<HosSelectPresenter> hosSelectPresenterMembersInjector,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<HosMgt> hosMgtProvider,
      Provider<RxBus> rxBusProvider,
      Provider<HosParamMgt> hosParamMgtProvider,
      Provider<Retrofit> retrofitProvider) {
    assert hosSelectPresenterMembersInjector != null;
    this.hosSelectPresenterMembersInjector = hosSelectPresenterMembersInjector;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
    assert hosMgtProvider != null;
    this.hosMgtProvider = hosMgtProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert hosParamMgtProvider != null;
    this.hosParamMgtProvider = hosParamMgtProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HosSelectPresenter get() {
    // The constructor arguments are evaluated left to right, one provider call each, before
    // injectMembers runs on the new instance. Reordering them here must match the
    // HosSelectPresenter constructor's parameter order, because several parameter types could not
    // be told apart if they were swapped.
    return MembersInjectors.injectMembers(
        hosSelectPresenterMembersInjector,
        new HosSelectPresenter(
            tasksRepositoryProvider.get(),
            hspsDataSourceProvider.get(),
            spHelperProvider.get(),
            hosMgtProvider.get(),
            rxBusProvider.get(),
            hosParamMgtProvider.get(),
            retrofitProvider.get()));
  }

  /**
   * Equivalent to calling the constructor directly. It returns the Factory interface type, so
   * callers depend only on get().
   */
  public static Factory<HosSelectPresenter> create(
      MembersInjector<HosSelectPresenter> hosSelectPresenterMembersInjector,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<HosMgt> hosMgtProvider,
      Provider<RxBus> rxBusProvider,
      Provider<HosParamMgt> hosParamMgtProvider,
      Provider<Retrofit> retrofitProvider) {
    return new HosSelectPresenter_Factory(
        hosSelectPresenterMembersInjector,
        tasksRepositoryProvider,
        hspsDataSourceProvider,
        spHelperProvider,
        hosMgtProvider,
        rxBusProvider,
        hosParamMgtProvider,
        retrofitProvider);
  }
}
