/*
 * Builds HomePresenter instances for Dagger: each get call pulls one value from each of five
 * providers and passes them to the constructor in its parameter order. It then hands the new
 * object to the members injector, which supplies the view through attachView. No instance is
 * cached, so every call yields a fresh presenter.
 */
package com.dalvidex.ehealth_zj.ui.home.p;

import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<HosMgt> hosMgtProvider;

  private final Provider<HosParamMgt> hosParamMgtProvider;

  private final Provider<UserMgt> userMgtProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<HosMgt> hosMgtProvider,
      Provider<HosParamMgt> hosParamMgtProvider,
      Provider<UserMgt> userMgtProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // later as an exception inside get.
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert hosMgtProvider != null;
    this.hosMgtProvider = hosMgtProvider;
    assert hosParamMgtProvider != null;
    this.hosParamMgtProvider = hosParamMgtProvider;
    assert userMgtProvider != null;
    this.userMgtProvider = userMgtProvider;
  }

  @Override
  public HomePresenter get() {
    // Construction comes first and member injection second, so attachView always sees a fully
    // constructed presenter; injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(
            tasksRepositoryProvider.get(),
            rxBusProvider.get(),
            hosMgtProvider.get(),
            hosParamMgtProvider.get(),
            userMgtProvider.get()));
  }

  /**
   * Static entry point that forwards its six arguments to the constructor, keeping their order.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<HosMgt> hosMgtProvider,
      Provider<HosParamMgt> hosParamMgtProvider,
      Provider<UserMgt> userMgtProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector,
        tasksRepositoryProvider,
        rxBusProvider,
        hosMgtProvider,
        hosParamMgtProvider,
        userMgtProvider);
  }
}
