/*
 * Creates LoginLockVerifyPresenter for injection. get builds the presenter from its four provider
 * values, then runs the members injector so the view is attached before the instance is returned.
 * create is a static wrapper that only stores the injector and providers for later get calls.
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
public final class LoginLockVerifyPresenter_Factory
    implements Factory<LoginLockVerifyPresenter> {
  private final MembersInjector<LoginLockVerifyPresenter>
      loginLockVerifyPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<HspsDataSource> hspsDataSourceProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<UserMgt> userMgtProvider;

  public LoginLockVerifyPresenter_Factory(
      MembersInjector<LoginLockVerifyPresenter> loginLockVerifyPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<UserMgt> userMgtProvider) {
    // These checks only take effect when Java assertions are enabled; otherwise a null provider
    // fails in get.
    assert loginLockVerifyPresenterMembersInjector != null;
    this.loginLockVerifyPresenterMembersInjector = loginLockVerifyPresenterMembersInjector;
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
  public LoginLockVerifyPresenter get() {
    // Argument order must match the constructor: Retrofit, HspsDataSource, TasksRepository, then
    // UserMgt. Each call makes a new presenter.
    return MembersInjectors.injectMembers(
        loginLockVerifyPresenterMembersInjector,
        new LoginLockVerifyPresenter(
            retrofitProvider.get(),
            hspsDataSourceProvider.get(),
            tasksRepositoryProvider.get(),
            userMgtProvider.get()));
  }

  public static Factory<LoginLockVerifyPresenter> create(
      MembersInjector<LoginLockVerifyPresenter> loginLockVerifyPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<UserMgt> userMgtProvider) {
    // Only wraps the values given; nothing is fetched from the providers until get runs.
    return new LoginLockVerifyPresenter_Factory(
        loginLockVerifyPresenterMembersInjector,
        retrofitProvider,
        hspsDataSourceProvider,
        tasksRepositoryProvider,
        userMgtProvider);
  }
}
