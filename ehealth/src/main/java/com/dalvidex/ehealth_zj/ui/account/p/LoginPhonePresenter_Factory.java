/*
 * Dagger factory that builds a LoginPhonePresenter. get() pulls a Retrofit, an HspsDataSource and
 * a TasksRepository from their providers and calls the constructor. It then hands the new object
 * to the members injector, so attachView runs before the presenter is returned. Each get() call
 * makes a new presenter.
 */
package com.dalvidex.ehealth_zj.ui.account.p;

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginPhonePresenter_Factory implements Factory<LoginPhonePresenter> {
  private final MembersInjector<LoginPhonePresenter> loginPhonePresenterMembersInjector;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<HspsDataSource> hspsDataSourceProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;

  public LoginPhonePresenter_Factory(
      MembersInjector<LoginPhonePresenter> loginPhonePresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, in get().
    assert loginPhonePresenterMembersInjector != null;
    this.loginPhonePresenterMembersInjector = loginPhonePresenterMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  @Override
  public LoginPhonePresenter get() {
    // Constructor injection comes first and member injection second, so the three fields are set
    // before attachView is called.
    return MembersInjectors.injectMembers(
        loginPhonePresenterMembersInjector,
        new LoginPhonePresenter(
            retrofitProvider.get(), hspsDataSourceProvider.get(), tasksRepositoryProvider.get()));
  }

  /**
   * Static entry point that wraps the four arguments in a new factory.
   */
  public static Factory<LoginPhonePresenter> create(
      MembersInjector<LoginPhonePresenter> loginPhonePresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new LoginPhonePresenter_Factory(
        loginPhonePresenterMembersInjector,
        retrofitProvider,
        hspsDataSourceProvider,
        tasksRepositoryProvider);
  }
}
