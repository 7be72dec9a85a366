/*
 * Builds DepSelectPresenter instances for dependency injection. get() takes a fresh Retrofit,
 * TasksRepository and HspsDataSource from their providers and constructs the presenter. It then
 * runs the members injector, which calls attachView, so the returned presenter already has its
 * view. The presenter must be constructed before it is injected, because injection needs an
 * existing instance to attach the view to. create is a static shorthand for the constructor.
 */
package com.dalvidex.ehealth_zj.ui.register.p;

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DepSelectPresenter_Factory implements Factory<DepSelectPresenter> {
  private final MembersInjector<DepSelectPresenter> depSelectPresenterMembersInjector;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;
  private final Provider<HspsDataSource> hspsDataSourceProvider;

  public DepSelectPresenter_Factory(
      MembersInjector<DepSelectPresenter> depSelectPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<HspsDataSource> hspsDataSourceProvider) {
    // These checks only run when JVM assertions are on. Without them a null provider is stored and
    // fails later in get().
    assert depSelectPresenterMembersInjector != null;
    this.depSelectPresenterMembersInjector = depSelectPresenterMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
  }

  @Override
  public DepSelectPresenter get() {
    // Returns the same presenter after the injector has set its view.
    return MembersInjectors.injectMembers(
        depSelectPresenterMembersInjector,
        new DepSelectPresenter(
            retrofitProvider.get(), tasksRepositoryProvider.get(), hspsDataSourceProvider.get()));
  }

  public static Factory<DepSelectPresenter> create(
      MembersInjector<DepSelectPresenter> depSelectPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<HspsDataSource> hspsDataSourceProvider) {
    return new DepSelectPresenter_Factory(
        depSelectPresenterMembersInjector,
        retrofitProvider,
        tasksRepositoryProvider,
        hspsDataSourceProvider);
  }
}
