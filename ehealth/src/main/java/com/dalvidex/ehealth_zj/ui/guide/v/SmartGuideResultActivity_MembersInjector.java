/*
 * Fills SmartGuideResultActivity's injected fields from seven providers. The first three go to the
 * base activity's fields through BaseActivity_MembersInjector. Retrofit, the data source, the task
 * repository and the preference helper are assigned directly to this class's package-private
 * fields. The static inject methods each set a single field.
 */
package com.dalvidex.ehealth_zj.ui.guide.v;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SmartGuideResultActivity_MembersInjector
    implements MembersInjector<SmartGuideResultActivity> {
  private final Provider<Toast> toastProvider;

  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<HspsDataSource> sourceProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  public SmartGuideResultActivity_MembersInjector(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> sourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    // These asserts only run when Java assertions are enabled; without them a null provider is
    // stored and fails only when get() is called.
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert tasksRepositoryProvider != null;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<SmartGuideResultActivity> create(
      Provider<Toast> toastProvider,
      Provider<ActivityMgt> activityMgtProvider,
      Provider<BmpUtil> bmpUtilProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<HspsDataSource> sourceProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    return new SmartGuideResultActivity_MembersInjector(
        toastProvider,
        activityMgtProvider,
        bmpUtilProvider,
        retrofitProvider,
        sourceProvider,
        tasksRepositoryProvider,
        spHelperProvider);
  }

  @Override
  public void injectMembers(SmartGuideResultActivity instance) {
    // A null target is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectToast(instance, toastProvider);
    BaseActivity_MembersInjector.injectActivityMgt(instance, activityMgtProvider);
    BaseActivity_MembersInjector.injectBmpUtil(instance, bmpUtilProvider);
    // Each of the four providers is called once per injection, after the base fields are set, so
    // the activity holds whatever instance each provider returns at that moment.
    instance.retrofit = retrofitProvider.get();
    instance.source = sourceProvider.get();
    instance.tasksRepository = tasksRepositoryProvider.get();
    instance.spHelper = spHelperProvider.get();
  }

  /**
   * Sets only the retrofit field, used later to create the API for the department search.
   */
  public static void injectRetrofit(
      SmartGuideResultActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  /**
   * Sets only the source field, which supplies the base URL for the department search.
   */
  public static void injectSource(
      SmartGuideResultActivity instance, Provider<HspsDataSource> sourceProvider) {
    instance.source = sourceProvider.get();
  }

  /**
   * Sets only tasksRepository, the holder of the request subscription that destroy disposes.
   */
  public static void injectTasksRepository(
      SmartGuideResultActivity instance, Provider<TasksRepository> tasksRepositoryProvider) {
    instance.tasksRepository = tasksRepositoryProvider.get();
  }

  /**
   * Sets only spHelper, which supplies the current area code for the query.
   */
  public static void injectSpHelper(
      SmartGuideResultActivity instance, Provider<SpHelper> spHelperProvider) {
    instance.spHelper = spHelperProvider.get();
  }
}
