/*
 * Builds RegBizPresenter instances. get takes a fresh value from each of the four providers and
 * passes them to the constructor in its parameter order. It then runs the members injector on the
 * new object, so attachView has its view before the presenter is returned. create is a static
 * shortcut for the constructor.
 */
package com.dalvidex.ehealth_zj.ui.history.p;

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class RegBizPresenter_Factory implements Factory<RegBizPresenter> {
  /**
   * Applied after construction; for this presenter it calls attachView with the provided view.
   */
  private final MembersInjector<RegBizPresenter> regBizPresenterMembersInjector;
  private final Provider<UserMgt> userMgtProvider;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;
  private final Provider<HspsDataSource> hspsDataSourceProvider;

  public RegBizPresenter_Factory(
      MembersInjector<RegBizPresenter> regBizPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<HspsDataSource> hspsDataSourceProvider) {
    // These asserts only reject null providers when Java assertions are enabled; otherwise a null
    // is stored and get fails later with a NullPointerException.
    assert regBizPresenterMembersInjector != null;
    this.regBizPresenterMembersInjector = regBizPresenterMembersInjector;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
  }

  /**
   * Each call builds a new presenter; whether its dependencies are shared depends on how the
   * providers themselves are scoped.
   */
  @Override
  public RegBizPresenter get() {
    return MembersInjectors.injectMembers(
        regBizPresenterMembersInjector,
        new RegBizPresenter(
            userMgtProvider.get(),
            retrofitProvider.get(),
            tasksRepositoryProvider.get(),
            hspsDataSourceProvider.get()));
  }

  /**
   * Takes the same arguments, in the same order, as the constructor and returns the new factory as
   * a Factory.
   */
  public static Factory<RegBizPresenter> create(
      MembersInjector<RegBizPresenter> regBizPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<HspsDataSource> hspsDataSourceProvider) {
    return new RegBizPresenter_Factory(
        regBizPresenterMembersInjector,
        userMgtProvider,
        retrofitProvider,
        tasksRepositoryProvider,
        hspsDataSourceProvider);
  }
}
