/*
 * Builds RegListPresenter instances. get reads all seven providers, passes their values to the
 * constructor in its parameter order and then runs the members injector so the view is attached
 * before the presenter is returned. typeProvider decides which history list the new presenter
 * serves, since that Type is fixed for the life of the instance. create is a static shortcut for
 * the constructor.
 */
package com.dalvidex.ehealth_zj.ui.history.p;

import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.ui.history.v.RegHisActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class RegListPresenter_Factory implements Factory<RegListPresenter> {
  /**
   * Applied after construction; it attaches the RegListView.
   */
  private final MembersInjector<RegListPresenter> regListPresenterMembersInjector;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;
  private final Provider<HspsDataSource> hspsDataSourceProvider;
  private final Provider<UserMgt> userMgtProvider;
  /**
   * Supplies the RegHisActivity.Type that fetchRegData switches on; its value fixes which query
   * the presenter sends.
   */
  private final Provider<RegHisActivity.Type> typeProvider;
  private final Provider<SpHelper> spHelperProvider;
  private final Provider<HosParamMgt> hosParamMgtProvider;

  public RegListPresenter_Factory(
      MembersInjector<RegListPresenter> regListPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<UserMgt> userMgtProvider,
      Provider<RegHisActivity.Type> typeProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<HosParamMgt> hosParamMgtProvider) {
    // Null checks run only when Java assertions are enabled; without them a null provider is
    // stored and fails later in get.
    assert regListPresenterMembersInjector != null;
    this.regListPresenterMembersInjector = regListPresenterMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert hspsDataSourceProvider != null;
    this.hspsDataSourceProvider = hspsDataSourceProvider;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
    assert typeProvider != null;
    this.typeProvider = typeProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
    assert hosParamMgtProvider != null;
    this.hosParamMgtProvider = hosParamMgtProvider;
  }

  /**
   * The argument order must match the RegListPresenter constructor exactly, because several
   * parameters are plain dependencies and only their position in the list decides where each value
   * goes.
   */
  @Override
  public RegListPresenter get() {
    return MembersInjectors.injectMembers(
        regListPresenterMembersInjector,
        new RegListPresenter(
            retrofitProvider.get(),
            tasksRepositoryProvider.get(),
            hspsDataSourceProvider.get(),
            userMgtProvider.get(),
            typeProvider.get(),
            spHelperProvider.get(),
            hosParamMgtProvider.get()));
  }

  /**
   * Same arguments and order as the constructor; returns the factory as a Factory.
   */
  public static Factory<RegListPresenter> create(
      MembersInjector<RegListPresenter> regListPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<HspsDataSource> hspsDataSourceProvider,
      Provider<UserMgt> userMgtProvider,
      Provider<RegHisActivity.Type> typeProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<HosParamMgt> hosParamMgtProvider) {
    return new RegListPresenter_Factory(
        regListPresenterMembersInjector,
        retrofitProvider,
        tasksRepositoryProvider,
        hspsDataSourceProvider,
        userMgtProvider,
        typeProvider,
        spHelperProvider,
        hosParamMgtProvider);
  }
}
