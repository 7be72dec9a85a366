/*
 * Builds the per-activity object graph for the guide screens: the Builder collects an
 * ActivityModule and an AppComponent, and the constructor wires every provider and members
 * injector once in initialize. App-wide objects (context, ActivityMgt, DiseaseMgt, Retrofit,
 * HspsDataSource, SpHelper) are fetched from the AppComponent on each request. Toast, Activity,
 * BmpUtil and TasksRepository come from ActivityModule factories wrapped in DoubleCheck, so each
 * is created at most once per component instance. The inject methods hand an activity or fragment
 * to a members injector built from those providers, and the accessor methods return single
 * provided objects.
 */
package com.dalvidex.ehealth_zj.ui.guide.di;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity;
import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideActivityFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideBmpUtilFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideTasksRepositoryFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideToastFactory;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.DiseaseMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth_zj.ui.guide.v.SmartGuideListActivity;
import com.dalvidex.ehealth_zj.ui.guide.v.SmartGuideListActivity_MembersInjector;
import com.dalvidex.ehealth_zj.ui.guide.v.SmartGuideResultActivity;
import com.dalvidex.ehealth_zj.ui.guide.v.SmartGuideResultActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerGuideComponent implements GuideComponent {
  /**
   * Every provider and injector field is assigned once in initialize and then only read; none is
   * final because they are set after construction has begun.
   */
  private Provider<Context> contextProvider;

  private Provider<ActivityMgt> activityMgtProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<Toast> provideToastProvider;

  private Provider<BmpUtil> provideBmpUtilProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  /**
   * Unlike the ActivityModule-backed providers, this one is not wrapped in DoubleCheck, so nothing
   * caches its result at this level.
   */
  private Provider<FastScrollListener> fastScrollListenerProvider;

  private Provider<DiseaseMgt> diseaseMgtProvider;

  private MembersInjector<SmartGuideListActivity> smartGuideListActivityMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<HspsDataSource> hspsDataSourceProvider;

  private Provider<SpHelper> spHelperProvider;

  private MembersInjector<SmartGuideResultActivity> smartGuideResultActivityMembersInjector;

  private DaggerGuideComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: create receives each field's current value, so a provider must be assigned
   * before any factory or injector that takes it; for example contextProvider precedes the Toast
   * factory and provideActivityProvider precedes the BmpUtil factory.
   */
  private void initialize(final Builder builder) {
    this.contextProvider =
        new Factory<Context>() {
          // The AppComponent is copied into the factory when initialize runs, so later calls to
          // the builder's setters do not change what this provider reads.
          private final com.dalvidex.ehealth_lib.di.app.AppComponent appComponent =
              builder.appComponent;

          @Override
          public Context get() {
            // Each get asks the AppComponent again; a null result becomes a NullPointerException
            // with this message instead of reaching the consumer.
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck memoizes the first result, so every injection through this component shares one
    // Toast.
    this.provideToastProvider =
        DoubleCheck.provider(ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));
    this.activityMgtProvider =
        new Factory<ActivityMgt>() {
          private final com.dalvidex.ehealth_lib.di.app.AppComponent appComponent =
              builder.appComponent;

          @Override
          public ActivityMgt get() {
            return Preconditions.checkNotNull(
                appComponent.activityMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The Activity comes from the ActivityModule instance given to the builder, not from the
    // AppComponent.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // BmpUtil is built from the cached Activity provider, so it is tied to the same Activity as
    // the other per-activity objects here.
    this.provideBmpUtilProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBmpUtilFactory.create(builder.activityModule, provideActivityProvider));
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, provideBmpUtilProvider);
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);
    // Besides the tasksRepository accessor, only the result screen's injector takes this provider;
    // DoubleCheck defers building it until the first get.
    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));
    // A no-op members injector is passed, so no field injection is done on the created listener
    // here; the BmpUtil provider is the other argument.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(
            MembersInjectors.<FastScrollListener>noOp(), provideBmpUtilProvider);
    this.diseaseMgtProvider =
        new Factory<DiseaseMgt>() {
          private final com.dalvidex.ehealth_lib.di.app.AppComponent appComponent =
              builder.appComponent;

          @Override
          public DiseaseMgt get() {
            return Preconditions.checkNotNull(
                appComponent.diseaseMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The list screen adds DiseaseMgt to the three base-activity providers; argument order must
    // match the injector's create signature.
    this.smartGuideListActivityMembersInjector =
        SmartGuideListActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            diseaseMgtProvider);
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final com.dalvidex.ehealth_lib.di.app.AppComponent appComponent =
              builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.hspsDataSourceProvider =
        new Factory<HspsDataSource>() {
          private final com.dalvidex.ehealth_lib.di.app.AppComponent appComponent =
              builder.appComponent;

          @Override
          public HspsDataSource get() {
            return Preconditions.checkNotNull(
                appComponent.hspsDataSource(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.spHelperProvider =
        new Factory<SpHelper>() {
          private final com.dalvidex.ehealth_lib.di.app.AppComponent appComponent =
              builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.spHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The result screen takes the three base providers plus Retrofit, HspsDataSource,
    // TasksRepository and SpHelper.
    this.smartGuideResultActivityMembersInjector =
        SmartGuideResultActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            retrofitProvider,
            hspsDataSourceProvider,
            provideTasksRepositoryProvider,
            spHelperProvider);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    // Java picks the overload by the argument's static type, so a guide activity passed as a
    // BaseActivity gets only the base members.
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public Activity activity() {
    // Returns the same Activity on every call because the provider is DoubleCheck-wrapped.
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
    // Not cached here; each call goes back to the FastScrollListener factory.
    return fastScrollListenerProvider.get();
  }

  @Override
  public BmpUtil bmpUtil() {
    return provideBmpUtilProvider.get();
  }

  @Override
  public void inject(SmartGuideListActivity smartGuideListActivity) {
    smartGuideListActivityMembersInjector.injectMembers(smartGuideListActivity);
  }

  @Override
  public void inject(SmartGuideResultActivity smartGuideResultActivity) {
    smartGuideResultActivityMembersInjector.injectMembers(smartGuideResultActivity);
  }

  /**
   * Setters may be called in any order and repeated; the last value wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private com.dalvidex.ehealth_lib.di.app.AppComponent appComponent;

    private Builder() {}

    public GuideComponent build() {
      // A missing dependency fails here, naming its class, rather than surfacing later as a null
      // inside a provider.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.dalvidex.ehealth_lib.di.app.AppComponent.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerGuideComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected at the call site with a NullPointerException, before build is reached.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(com.dalvidex.ehealth_lib.di.app.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
