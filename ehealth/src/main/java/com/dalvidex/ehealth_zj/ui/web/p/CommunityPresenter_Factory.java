/*
 * Builds CommunityPresenter instances. get() takes a UserMgt, a TasksRepository and an AppConfig
 * from the providers for the constructor. It then passes the new presenter through the members
 * injector, which attaches the view. The factory holds providers rather than values, so every
 * get() asks each provider again.
 */
package com.dalvidex.ehealth_zj.ui.web.p;

import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommunityPresenter_Factory implements Factory<CommunityPresenter> {
  private final MembersInjector<CommunityPresenter> communityPresenterMembersInjector;

  private final Provider<UserMgt> userMgtProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  public CommunityPresenter_Factory(
      MembersInjector<CommunityPresenter> communityPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AppConfig> appConfigProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert communityPresenterMembersInjector != null;
    this.communityPresenterMembersInjector = communityPresenterMembersInjector;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Construction happens first and member injection second, so attachView runs on a fully
   * constructed presenter, and the injected instance is what get() returns.
   */
  @Override
  public CommunityPresenter get() {
    return MembersInjectors.injectMembers(
        communityPresenterMembersInjector,
        new CommunityPresenter(
            userMgtProvider.get(), tasksRepositoryProvider.get(), appConfigProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor; it returns the factory typed as
   * Factory<CommunityPresenter>.
   */
  public static Factory<CommunityPresenter> create(
      MembersInjector<CommunityPresenter> communityPresenterMembersInjector,
      Provider<UserMgt> userMgtProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AppConfig> appConfigProvider) {
    return new CommunityPresenter_Factory(
        communityPresenterMembersInjector,
        userMgtProvider,
        tasksRepositoryProvider,
        appConfigProvider);
  }
}
