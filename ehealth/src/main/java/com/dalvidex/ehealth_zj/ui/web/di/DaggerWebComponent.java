/*
 * Dagger's generated wiring for WebComponent, which builds every provider and members injector
 * once, in the constructor. Objects from AppComponent are read through anonymous factories that
 * call the parent component on every request. ActivityModule and WebModule bindings are wrapped in
 * DoubleCheck, so each built component keeps one instance of them. The public inject and accessor
 * methods only delegate to these fields. A Builder with all three parts set is the only way to
 * create an instance.
 */
package com.dalvidex.ehealth_zj.ui.web.di;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity;
import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.config.AppConfig;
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
import com.dalvidex.ehealth_zj.ui.sign.v.PackageListFragment;
import com.dalvidex.ehealth_zj.ui.sign.v.PackageListFragment_MembersInjector;
import com.dalvidex.ehealth_zj.ui.sign.v.PackageMineFragment;
import com.dalvidex.ehealth_zj.ui.sign.v.PackageMineFragment_MembersInjector;
import com.dalvidex.ehealth_zj.ui.web.WebContract;
import com.dalvidex.ehealth_zj.ui.web.p.CommunityPresenter;
import com.dalvidex.ehealth_zj.ui.web.p.CommunityPresenter_Factory;
import com.dalvidex.ehealth_zj.ui.web.p.CommunityPresenter_MembersInjector;
import com.dalvidex.ehealth_zj.ui.web.v.CommunityActivity;
import com.dalvidex.ehealth_zj.ui.web.v.CommunityActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerWebComponent implements WebComponent {
  /**
   * The context, activityMgt, retrofit, hspsDataSource, userMgt and appConfig providers are plain
   * factories over AppComponent. Nothing is cached at this level, so any sharing of those objects
   * comes from AppComponent itself.
   */
  private Provider<Context> contextProvider;

  /**
   * The toast, activity, bmpUtil, tasksRepository and communityView providers are
   * DoubleCheck-wrapped. The first get() result is memoized and returned for the rest of this
   * component's life.
   */
  private Provider<Toast> provideToastProvider;

  private Provider<ActivityMgt> activityMgtProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<BmpUtil> provideBmpUtilProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  /**
   * This provider is not scoped. Each get() goes back to FastScrollListener_Factory rather than
   * returning a cached object.
   */
  private Provider<FastScrollListener> fastScrollListenerProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<HspsDataSource> hspsDataSourceProvider;

  private MembersInjector<PackageListFragment> packageListFragmentMembersInjector;

  private Provider<UserMgt> userMgtProvider;

  /**
   * This provider is not wrapped in DoubleCheck, so this component never caches an
   * AccountPresenter. Each fragment injection or accountPresenter() call asks the factory again.
   */
  private Provider<AccountPresenter> accountPresenterProvider;

  private MembersInjector<PackageMineFragment> packageMineFragmentMembersInjector;

  private Provider<WebContract.CommunityView> provideCommunityViewProvider;

  private Provider<AppConfig> appConfigProvider;

  private MembersInjector<CommunityPresenter> communityPresenterMembersInjector;

  /**
   * This provider is unscoped. Every CommunityActivity injection requests a presenter from
   * CommunityPresenter_Factory anew.
   */
  private Provider<CommunityPresenter> communityPresenterProvider;

  private MembersInjector<CommunityActivity> communityActivityMembersInjector;

  /**
   * Only Builder.build() reaches this constructor, and it has already rejected a missing module or
   * AppComponent. Because of that, initialize can read the builder's fields without null checks.
   */
  private DaggerWebComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider =
        new Factory<Context>() {
          // AppComponent is copied into the factory when it is created. On each get(), a null
          // returned by the parent fails at once with a NullPointerException carrying the message
          // below.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The toast needs contextProvider, which is already assigned above. Its first request reads
    // the context from AppComponent, and later requests reuse that toast.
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
    // BmpUtil is built from the scoped activity provider, so it and the fragment injectors share
    // the one Activity held by ActivityModule.
    this.provideBmpUtilProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBmpUtilFactory.create(
                builder.activityModule, provideActivityProvider));
    // Base activity injection fills exactly three things: the toast, the activity manager and the
    // bitmap utility.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, provideBmpUtilProvider);
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);
    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));
    // The noOp members injector means no field injection happens after construction. The listener
    // receives only the shared BmpUtil.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(
            MembersInjectors.<FastScrollListener>noOp(), provideBmpUtilProvider);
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
    // The arguments are positional and must follow the order the generated injector expects. Both
    // package fragments get the same scoped activity, toast and tasks repository.
    this.packageListFragmentMembersInjector =
        PackageListFragment_MembersInjector.create(
            provideActivityProvider,
            provideToastProvider,
            retrofitProvider,
            hspsDataSourceProvider,
            provideTasksRepositoryProvider);
    this.userMgtProvider =
        new Factory<UserMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserMgt get() {
            return Preconditions.checkNotNull(
                appComponent.userMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(userMgtProvider, retrofitProvider, hspsDataSourceProvider);
    // This list is the same as for the package list fragment, plus the unscoped AccountPresenter
    // provider.
    this.packageMineFragmentMembersInjector =
        PackageMineFragment_MembersInjector.create(
            provideActivityProvider,
            provideToastProvider,
            retrofitProvider,
            hspsDataSourceProvider,
            provideTasksRepositoryProvider,
            accountPresenterProvider);
    // The view is whatever object was passed to the WebModule constructor. DoubleCheck ensures
    // each presenter built by this component gets that same view.
    this.provideCommunityViewProvider =
        DoubleCheck.provider(WebModule_ProvideCommunityViewFactory.create(builder.webModule));
    // The presenter's members injector is built from the view provider alone, so the view is the
    // only member it supplies.
    this.communityPresenterMembersInjector =
        CommunityPresenter_MembersInjector.create(provideCommunityViewProvider);
    this.appConfigProvider =
        new Factory<AppConfig>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppConfig get() {
            return Preconditions.checkNotNull(
                appComponent.appConfig(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The constructor values come from userMgt, the tasks repository and appConfig. The members
    // injector is passed in so the view can also be set on each new presenter.
    this.communityPresenterProvider =
        CommunityPresenter_Factory.create(
            communityPresenterMembersInjector,
            userMgtProvider,
            provideTasksRepositoryProvider,
            appConfigProvider);
    // The three base providers come first, so injecting a CommunityActivity also fills the fields
    // that inject(BaseActivity) would fill.
    this.communityActivityMembersInjector =
        CommunityActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            communityPresenterProvider);
  }

  @Override
  public void inject(BaseActivity return_injector) {
    baseActivityMembersInjector.injectMembers(return_injector);
  }

  @Override
  public void inject(BaseFragment return_injector) {
    baseFragmentMembersInjector.injectMembers(return_injector);
  }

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
    return fastScrollListenerProvider.get();
  }

  @Override
  public BmpUtil bmpUtil() {
    return provideBmpUtilProvider.get();
  }

  @Override
  public void inject(PackageListFragment packageListFragment) {
    packageListFragmentMembersInjector.injectMembers(packageListFragment);
  }

  @Override
  public void inject(PackageMineFragment packageMineFragment) {
    packageMineFragmentMembersInjector.injectMembers(packageMineFragment);
  }

  @Override
  public void inject(CommunityActivity communityActivity) {
    communityActivityMembersInjector.injectMembers(communityActivity);
  }

  @Override
  public AccountPresenter accountPresenter() {
    return accountPresenterProvider.get();
  }

  @Override
  public WebContract.CommunityView communityView() {
    return provideCommunityViewProvider.get();
  }

  /**
   * A setter may be called more than once, and the last non-null value wins. Build checks all
   * three parts before anything is wired.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private WebModule webModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing part fails here with IllegalStateException naming its class. For example, omitting
     * webModule gives a message built from WebModule's canonical name followed by " must be set".
     */
    public WebComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (webModule == null) {
        throw new IllegalStateException(WebModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebComponent(this);
    }

    /**
     * A null argument is rejected at once with a NullPointerException, rather than later in
     * build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder webModule(WebModule webModule) {
      this.webModule = Preconditions.checkNotNull(webModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
