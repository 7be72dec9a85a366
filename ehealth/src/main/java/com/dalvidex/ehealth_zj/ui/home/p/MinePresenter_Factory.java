/*
 * Creates MinePresenter objects for Dagger by taking a value from each of four providers and
 * calling the constructor with them in order. It then runs the members injector so that attachView
 * receives the view. Each get call builds a new presenter; nothing is cached between calls.
 */
package com.dalvidex.ehealth_zj.ui.home.p;

import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<UserMgt> userMgtProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<UserMgt> userMgtProvider) {
    // The non-null checks are Java assertions, so they take effect only with assertions enabled.
    assert minePresenterMembersInjector != null;
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
  }

  @Override
  public MinePresenter get() {
    // Injection happens on the finished object, so the view is attached after every constructor
    // field is set.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector,
        new MinePresenter(
            retrofitProvider.get(),
            tasksRepositoryProvider.get(),
            appConfigProvider.get(),
            userMgtProvider.get()));
  }

  /**
   * Static factory that passes its five arguments straight to the constructor.
   */
  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<UserMgt> userMgtProvider) {
    return new MinePresenter_Factory(
        minePresenterMembersInjector,
        retrofitProvider,
        tasksRepositoryProvider,
        appConfigProvider,
        userMgtProvider);
  }
}
