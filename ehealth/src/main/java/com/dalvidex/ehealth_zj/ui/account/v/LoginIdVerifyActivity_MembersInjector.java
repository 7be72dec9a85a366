/*
 * Dagger members injector for LoginIdVerifyActivity that holds one provider per injected field. In
 * injectMembers it first fills the base activity's three fields through
 * BaseActivity_MembersInjector, then this page's tasksRepository and accountPresenter. The two
 * static helpers each set a single field from a given provider.
 */
package com.dalvidex.ehealth_zj.ui.account.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginIdVerifyActivity_MembersInjector
    implements MembersInjector<LoginIdVerifyActivity> {
  /**
   * The Toast, ActivityMgt and BmpUtil providers feed the base activity's injection helpers rather
   * than fields declared on this page.
   */
  private final Provider<Toast> toastProvider;
  private final Provider<ActivityMgt> activityMgtProvider;
  private final Provider<BmpUtil> bmpUtilProvider;
  private final Provider<TasksRepository> tasksRepositoryProvider;
  private final Provider<AccountPresenter> accountPresenterProvider;

  public LoginIdVerifyActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    // The asserts only run when Java assertions are enabled; without them, a null provider shows
    // up only when injectMembers calls get().
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  public static MembersInjector<LoginIdVerifyActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<AccountPresenter> accountPresenterProvider) {
    return new LoginIdVerifyActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        bmpUtilProvider,
        tasksRepositoryProvider,
        accountPresenterProvider);
  }

  @Override
  public void injectMembers(LoginIdVerifyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this page's own, and each provider's get() is called
    // once per injection.
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    // These direct field writes rely on both fields being package-private in the same package as
    // this injector.
    instance.tasksRepository = tasksRepositoryProvider.get();
    instance.accountPresenter = accountPresenterProvider.get();
  }

  /**
   * Sets only tasksRepository, calling get() each time, with no null check on instance.
   */
  public static void injectTasksRepository(
      LoginIdVerifyActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  /**
   * Same as above, for accountPresenter alone.
   */
  public static void injectAccountPresenter(
      LoginIdVerifyActivity instance, Provider<AccountPresenter> accountPresenterProvider) {
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
