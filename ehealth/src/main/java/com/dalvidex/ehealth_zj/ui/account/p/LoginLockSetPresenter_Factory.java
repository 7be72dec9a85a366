/*
 * Creates LoginLockSetPresenter for injection. get builds the presenter from four provider values,
 * runs the members injector on that instance to attach the view, and returns it. Because injection
 * happens inside get, a caller never receives a presenter without its view set. create is a static
 * wrapper around the constructor.
 */
package com.dalvidex.ehealth_zj.ui.account.p;

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class LoginLockSetPresenter_Factory implements Factory<LoginLockSetPresenter> {
  private final MembersInjector<LoginLockSetPresenter> loginLockSetPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<HspsDataSource> hspsDataSourceProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<UserMgt> userMgtProvider;

  public LoginLockSetPresenter_Factory(
      MembersInjector<LoginLockSetPresenter> loginLockSetPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<UserMgt> userMgtProvider) {
    // These checks only take effect when Java assertions are enabled.
    assert loginLockSetPresenterMembersInjector != null;
    this.loginLockSetPresenterMembersInjector = loginLockSetPresenterMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
  }

  @Override
  public LoginLockSetPresenter get() {
    // Arguments must follow the constructor's order: Retrofit, HspsDataSource, TasksRepository,
    // then UserMgt. UserMgt comes last here but first in AccountPresenter's constructor. The
    // members injector then runs attachView on the new instance before it is returned.
    return MembersInjectors.injectMembers(
        loginLockSetPresenterMembersInjector,
        new LoginLockSetPresenter(
            retrofitProvider.get(),
            hspsDataSourceProvider.get(),
            tasksRepositoryProvider.get(),
            userMgtProvider.get()));
  }

  public static Factory<LoginLockSetPresenter> create(
      MembersInjector<LoginLockSetPresenter> loginLockSetPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<UserMgt> userMgtProvider) {
    // Only wraps the five values; nothing is fetched from the providers until get runs.
    return new LoginLockSetPresenter_Factory(
        loginLockSetPresenterMembersInjector,
        retrofitProvider,
        hspsDataSourceProvider,
        tasksRepositoryProvider,
        userMgtProvider);
  }
}
