/*
 * Produces DocSelectPresenter instances for dependency injection. get() takes a fresh value from
 * each of the five dependency providers. It passes them to the constructor in the order Retrofit,
 * TasksRepository, HspsDataSource, UserMgt, HosParamMgt, then runs the members injector, which
 * calls attachView. The returned presenter is therefore fully wired with its view. create is a
 * static shorthand for the constructor with the same argument order.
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

public final class DocSelectPresenter_Factory implements Factory<DocSelectPresenter> {
  /**
   * Applied after construction, and sets the presenter's view.
   */
  private final MembersInjector<DocSelectPresenter> docSelectPresenterMembersInjector;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;
  private final Provider<HspsDataSource> hspsDataSourceProvider;
  private final Provider<UserMgt> userMgtProvider;
  private final Provider<HosParamMgt> hosParamMgtProvider;

  public DocSelectPresenter_Factory(
      MembersInjector<DocSelectPresenter> docSelectPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<UserMgt> userMgtProvider,
      Provider<HosParamMgt> hosParamMgtProvider) {
    // These checks only run when JVM assertions are on. Otherwise a null provider is stored and
    // fails only when get() dereferences it.
    assert docSelectPresenterMembersInjector != null;
    this.docSelectPresenterMembersInjector = docSelectPresenterMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert hosParamMgtProvider != null;
    this.hosParamMgtProvider = hosParamMgtProvider;
  }

  @Override
  public DocSelectPresenter get() {
    // The argument order must match the constructor's signature. Swapping the two manager
    // providers would not compile, because their types differ.
    return MembersInjectors.injectMembers(
        docSelectPresenterMembersInjector,
        new DocSelectPresenter(
            retrofitProvider.get(),
            tasksRepositoryProvider.get(),
            hspsDataSourceProvider.get(),
            userMgtProvider.get(),
            hosParamMgtProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor.
   */
  public static Factory<DocSelectPresenter> create(
      MembersInjector<DocSelectPresenter> docSelectPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<UserMgt> userMgtProvider,
      Provider<HosParamMgt> hosParamMgtProvider) {
    return new DocSelectPresenter_Factory(
        docSelectPresenterMembersInjector,
        retrofitProvider,
        tasksRepositoryProvider,
        hspsDataSourceProvider,
        userMgtProvider,
        hosParamMgtProvider);
  }
}
