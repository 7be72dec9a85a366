/*
 * Builds RegConfirmPresenter instances for dependency injection. Each get() call pulls one value
 * from each of five providers and passes them to the presenter's constructor. It then hands the
 * new object to the members injector before returning it. The injector runs only after
 * construction, so anything it sets is not yet available inside the constructor. create() builds
 * the same factory as the constructor does.
 */
package com.dalvidex.ehealth_zj.ui.register.p;

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegConfirmPresenter_Factory implements Factory<RegConfirmPresenter> {
  /**
   * Runs on every new presenter after construction; see RegConfirmPresenter_MembersInjector for
   * what it sets.
   */
  private final MembersInjector<RegConfirmPresenter> regConfirmPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<HspsDataSource> hspsDataSourceProvider;

  private final Provider<HosParamMgt> hosParamMgtProvider;

  private final Provider<UserMgt> userMgtProvider;

  public RegConfirmPresenter_Factory(
      MembersInjector<RegConfirmPresenter> regConfirmPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<HosParamMgt> hosParamMgtProvider,
      Provider<UserMgt> userMgtProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null provider
    // is stored here and surfaces later, when get() calls it.
    assert regConfirmPresenterMembersInjector != null;
    this.regConfirmPresenterMembersInjector = regConfirmPresenterMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
    assert hosParamMgtProvider != null;
    this.hosParamMgtProvider = hosParamMgtProvider;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
  }

  @Override
  public RegConfirmPresenter get() {
    // Each provider is asked once per get() call, so whether two presenters share a Retrofit or
    // repository instance depends on how each provider is scoped, not on this factory.
    return MembersInjectors.injectMembers(
        regConfirmPresenterMembersInjector,
        new RegConfirmPresenter(
            retrofitProvider.get(),
            tasksRepositoryProvider.get(),
            hspsDataSourceProvider.get(),
            hosParamMgtProvider.get(),
            userMgtProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns it typed as the
   * Factory interface.
   */
  public static Factory<RegConfirmPresenter> create(
      MembersInjector<RegConfirmPresenter> regConfirmPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<HosParamMgt> hosParamMgtProvider,
      Provider<UserMgt> userMgtProvider) {
    return new RegConfirmPresenter_Factory(
        regConfirmPresenterMembersInjector,
        retrofitProvider,
        tasksRepositoryProvider,
        hspsDataSourceProvider,
        hosParamMgtProvider,
        userMgtProvider);
  }
}
