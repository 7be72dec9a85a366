/*
 * Implements ReportComponent by building a graph of providers once and serving every inject method
 * and accessor from it. The Builder collects an ActivityModule and an AppComponent, and initialize
 * wires the providers from them. Bindings taken from the AppComponent are fetched from it again on
 * each request. The module's Toast, Activity, BmpUtil and TasksRepository providers are wrapped in
 * DoubleCheck, so each yields one instance per component, and every fragment injected by the same
 * component shares those instances.
 */
package com.dalvidex.ehealth_zj.ui.report.di;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity;
import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideActivityFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideBmpUtilFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideTasksRepositoryFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideToastFactory;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth_zj.ui.report.v.MyReportFragment;
import com.dalvidex.ehealth_zj.ui.report.v.MyReportFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerReportComponent implements ReportComponent {
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  /**
   * Cached through DoubleCheck, so toast() and every injection from this component see the same
   * Toast object.
   */
  private Provider<Toast> provideToastProvider;

  private Provider<Context> contextProvider;

  private Provider<ActivityMgt> activityMgtProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<BmpUtil> provideBmpUtilProvider;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private Provider<FastScrollListener> fastScrollListenerProvider;

  /**
   * Backed by the AppComponent on each get(); this component keeps no copy of the Retrofit it
   * returns.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<HspsDataSource> hspsDataSourceProvider;

  private Provider<UserMgt> userMgtProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() goes back to AccountPresenter_Factory instead of
   * returning a cached value.
   */
  private Provider<AccountPresenter> accountPresenterProvider;

  private MembersInjector<MyReportFragment> myReportFragmentMembersInjector;

  /**
   * Only Builder.build reaches this, and build has already checked that both inputs are set, so
   * initialize can read them without its own null checks.
   */
  private DaggerReportComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the provider fields as they stand at that
   * moment. A provider must be assigned before any later line that passes it on, e.g.
   * contextProvider before the Toast provider, and provideActivityProvider before the BmpUtil
   * provider and both base injectors.
   */
  private void initialize(final Builder builder) {

    // Delegates to the AppComponent on every get(). Preconditions.checkNotNull turns a null from
    // context() into a NullPointerException carrying the given message, instead of passing the
    // null on.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes the first get() build the Toast through the module, and every later get()
    // return that same object for the life of this component.
    this.provideToastProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));

    this.activityMgtProvider =
        new Factory<ActivityMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ActivityMgt get() {
            return Preconditions.checkNotNull(
                appComponent.activityMgt(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.provideBmpUtilProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBmpUtilFactory.create(
                builder.activityModule, provideActivityProvider));

    // BaseActivity receives the cached Toast and BmpUtil, but ActivityMgt is looked up from the
    // AppComponent again each time an activity is injected.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, provideBmpUtilProvider);

    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);

    // Cached, so all three report fragments injected by one component share a single
    // TasksRepository.
    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));

    // FastScrollListener itself needs no member injection, hence the no-op injector. Without
    // DoubleCheck, this component does not cache the listener.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(MembersInjectors.noOp(), provideBmpUtilProvider);

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.hspsDataSourceProvider =
        new Factory<HspsDataSource>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HspsDataSource get() {
            return Preconditions.checkNotNull(
                appComponent.hspsDataSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userMgtProvider =
        new Factory<UserMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserMgt get() {
            return Preconditions.checkNotNull(
                appComponent.userMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built from three AppComponent-backed providers. Because it is not cached here, each
    // injection asks the factory afresh.
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(userMgtProvider, retrofitProvider, hspsDataSourceProvider);

    // The argument order must match the MyReportFragment_MembersInjector constructor: activity,
    // toast, retrofit, data source, tasks repository, presenter. The first two feed the
    // BaseFragment fields.
    this.myReportFragmentMembersInjector =
        MyReportFragment_MembersInjector.create(
            provideActivityProvider,
            provideToastProvider,
            retrofitProvider,
            hspsDataSourceProvider,
            provideTasksRepositoryProvider,
            accountPresenterProvider);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  /**
   * Returns the DoubleCheck-cached Activity, so repeated calls give the same object.
   */
  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  @Override
  public Toast toast() {
    return provideToastProvider.get();
  }

  @Override
  public TasksRepository tasksRepository() {
    return provideTasksRepositoryProvider.get();
  }

  @Override
  public FastScrollListener fastScrollListener() {
    // Goes straight to the factory, so this component reuses no instance between calls.
    return fastScrollListenerProvider.get();
  }

  @Override
  public BmpUtil bmpUtil() {
    return provideBmpUtilProvider.get();
  }

  @Override
  public void inject(MyReportFragment myReportFragment) {
    myReportFragmentMembersInjector.injectMembers(myReportFragment);
  }

  @Override
  public AccountPresenter accountPresenter() {
    return accountPresenterProvider.get();
  }

  /**
   * Both setters reject null at once with Preconditions.checkNotNull. build then refuses to go on
   * unless both have been called, naming the missing class in the IllegalStateException.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(c).build() without activityModule throws an
     * IllegalStateException whose message is ActivityModule's canonical name followed by " must be
     * set".
     */
    public ReportComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
