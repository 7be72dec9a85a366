/*
 * Implements AccountComponent by wiring a graph of Provider and MembersInjector objects once, in
 * initialize, and then serving every inject call and accessor from those fields. App-wide objects
 * (Context, ActivityMgt, Retrofit, HspsDataSource, UserMgt) are fetched from AppComponent on each
 * request, while the ActivityModule objects and the three AccountModule views are wrapped in
 * DoubleCheck, so one instance is kept per component. Presenters come from unwrapped factories fed
 * by those providers, and each activity's members injector hands it the toast, activity manager
 * and bitmap helper plus its presenter or data sources. Instances are created only through
 * Builder, which requires an ActivityModule and an AppComponent.
 */
package com.dalvidex.ehealth_zj.ui.account.di;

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
import com.dalvidex.ehealth_zj.ui.account.AccountContract;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth_zj.ui.account.p.LoginLockSetPresenter;
import com.dalvidex.ehealth_zj.ui.account.p.LoginLockSetPresenter_Factory;
import com.dalvidex.ehealth_zj.ui.account.p.LoginLockSetPresenter_MembersInjector;
import com.dalvidex.ehealth_zj.ui.account.p.LoginLockVerifyPresenter;
import com.dalvidex.ehealth_zj.ui.account.p.LoginLockVerifyPresenter_Factory;
import com.dalvidex.ehealth_zj.ui.account.p.LoginLockVerifyPresenter_MembersInjector;
import com.dalvidex.ehealth_zj.ui.account.p.LoginPhonePresenter;
import com.dalvidex.ehealth_zj.ui.account.p.LoginPhonePresenter_Factory;
import com.dalvidex.ehealth_zj.ui.account.p.LoginPhonePresenter_MembersInjector;
import com.dalvidex.ehealth_zj.ui.account.v.LoginIdVerifyActivity;
import com.dalvidex.ehealth_zj.ui.account.v.LoginIdVerifyActivity_MembersInjector;
import com.dalvidex.ehealth_zj.ui.account.v.LoginLockSetActivity;
import com.dalvidex.ehealth_zj.ui.account.v.LoginLockSetActivity_MembersInjector;
import com.dalvidex.ehealth_zj.ui.account.v.LoginLockVerifyActivity;
import com.dalvidex.ehealth_zj.ui.account.v.LoginLockVerifyActivity_MembersInjector;
import com.dalvidex.ehealth_zj.ui.account.v.LoginPhoneActivity;
import com.dalvidex.ehealth_zj.ui.account.v.LoginPhoneActivity_MembersInjector;
import com.dalvidex.ehealth_zj.ui.account.v.PhoneResetActivity;
import com.dalvidex.ehealth_zj.ui.account.v.PhoneResetActivity_MembersInjector;
import com.dalvidex.ehealth_zj.ui.account.v.PwdResetActivity;
import com.dalvidex.ehealth_zj.ui.account.v.PwdResetActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Every field is assigned exactly once, in initialize, and never reassigned, so the component is
 * fully wired as soon as the constructor returns.
 */
public final class DaggerAccountComponent implements AccountComponent {
    /**
     * Provider fields each supply one binding; MembersInjector fields fill the injected members of
     * an object that already exists, such as an activity.
     */
    private Provider<Context> contextProvider;

    private Provider<Toast> provideToastProvider;

    private Provider<ActivityMgt> activityMgtProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<BmpUtil> provideBmpUtilProvider;

    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private MembersInjector<BaseFragment> baseFragmentMembersInjector;

    private Provider<TasksRepository> provideTasksRepositoryProvider;

    private Provider<FastScrollListener> fastScrollListenerProvider;

    /**
     * Wrapped in DoubleCheck in initialize, so AccountModule is consulted only on the first
     * request and the same view object is returned afterwards.
     */
    private Provider<AccountContract.LoginPhoneView> provideLoginPhoneViewProvider;

    private MembersInjector<LoginPhonePresenter> loginPhonePresenterMembersInjector;

    private Provider<Retrofit> retrofitProvider;

    private Provider<HspsDataSource> hspsDataSourceProvider;

    /**
     * Not wrapped in DoubleCheck, so nothing in this class caches the presenter between get()
     * calls.
     */
    private Provider<LoginPhonePresenter> loginPhonePresenterProvider;

    private MembersInjector<LoginPhoneActivity> loginPhoneActivityMembersInjector;

    private Provider<AccountContract.LoginLockVerifyView> provideLoginLockVerifyViewProvider;

    private MembersInjector<LoginLockVerifyPresenter> loginLockVerifyPresenterMembersInjector;

    private Provider<UserMgt> userMgtProvider;

    private Provider<LoginLockVerifyPresenter> loginLockVerifyPresenterProvider;

    private MembersInjector<LoginLockVerifyActivity> loginLockVerifyActivityMembersInjector;

    private Provider<AccountContract.LoginLockSetView> provideLoginLockSetViewProvider;

    private MembersInjector<LoginLockSetPresenter> loginLockSetPresenterMembersInjector;

    private Provider<LoginLockSetPresenter> loginLockSetPresenterProvider;

    private MembersInjector<LoginLockSetActivity> loginLockSetActivityMembersInjector;

    private MembersInjector<LoginIdVerifyActivity> loginIdVerifyActivityMembersInjector;

    /**
     * Also unwrapped; the ID verify and phone reset injectors share this provider, not a shared
     * presenter instance.
     */
    private Provider<AccountPresenter> accountPresenterProvider;

    private MembersInjector<PwdResetActivity> pwdResetActivityMembersInjector;

    private MembersInjector<PhoneResetActivity> phoneResetActivityMembersInjector;

    /**
     * Private so that only Builder.build creates components, after it has checked the required
     * inputs.
     */
    private DaggerAccountComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call captures the provider objects passed to it at that moment,
     * so a provider must be assigned before any later line hands it on; moving contextProvider
     * below provideToastProvider, for example, would give the toast factory a null.
     */
    private void initialize(final Builder builder) {
        // Anonymous factory over AppComponent.context(): it does no caching, asks the app
        // component on every get(), and turns a null result into a NullPointerException with the
        // message shown.
        this.contextProvider = new Factory<Context>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(
                        appComponent.context(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck keeps the first Toast built from the activity module and context and returns
        // that same object for the life of this component.
        this.provideToastProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideToastFactory.create(
                                builder.activityModule, contextProvider));
        // Same uncached pattern as contextProvider, for the app-wide ActivityMgt.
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
        // The Activity is scoped too and must be assigned first, because provideBmpUtilProvider on
        // the next line is built from it.
        this.provideActivityProvider =
                DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
        this.provideBmpUtilProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideBmpUtilFactory.create(
                                builder.activityModule, provideActivityProvider));
        // Backs the inherited inject(BaseActivity); every account activity injector below starts
        // with these same three providers: toast, activity manager and bitmap helper.
        this.baseActivityMembersInjector =
                BaseActivity_MembersInjector.create(
                        provideToastProvider, activityMgtProvider, provideBmpUtilProvider);
        // BaseFragment receives the scoped Activity and Toast, so fragments and activities
        // injected by one component share them.
        this.baseFragmentMembersInjector =
                BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);
        // Scoped, so every presenter and activity injected by this component shares one
        // TasksRepository.
        this.provideTasksRepositoryProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));
        // FastScrollListener has no injected members, hence the no-op injector; its provider is
        // not cached, unlike the other accessors' providers.
        this.fastScrollListenerProvider =
                FastScrollListener_Factory.create(MembersInjectors.noOp(), provideBmpUtilProvider);
        // AccountModule.provideLoginPhoneView is called only on first get(), so a module lacking
        // this view fails on that request rather than here.
        this.provideLoginPhoneViewProvider =
                DoubleCheck.provider(
                        AccountModule_ProvideLoginPhoneViewFactory.create(builder.accountModule));
        // Supplies the presenter's injected view from the phone view provider once the presenter
        // factory has constructed it.
        this.loginPhonePresenterMembersInjector =
                LoginPhonePresenter_MembersInjector.create(provideLoginPhoneViewProvider);
        // Retrofit and, below, HspsDataSource are fetched from AppComponent on every request;
        // whether they are shared depends on how AppComponent provides them.
        this.retrofitProvider =
                new Factory<Retrofit>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Retrofit get() {
                        return Preconditions.checkNotNull(
                                appComponent.retrofit(),
                                "Cannot return null from a non-@Nullable component method");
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
        // The constructor receives Retrofit, HspsDataSource and TasksRepository, then the members
        // injector adds the LoginPhoneView, so the AccountModule must hold a LoginPhoneView before
        // this presenter is requested.
        this.loginPhonePresenterProvider =
                LoginPhonePresenter_Factory.create(
                        loginPhonePresenterMembersInjector,
                        retrofitProvider,
                        hspsDataSourceProvider,
                        provideTasksRepositoryProvider);
        // Ties LoginPhoneActivity injection to an AccountModule constructed with a LoginPhoneView,
        // because the presenter comes through loginPhonePresenterProvider.
        this.loginPhoneActivityMembersInjector =
                LoginPhoneActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        loginPhonePresenterProvider);
        // The lock verify chain mirrors the phone chain: scoped view provider, presenter members
        // injector, presenter factory, activity injector.
        this.provideLoginLockVerifyViewProvider =
                DoubleCheck.provider(
                        AccountModule_ProvideLoginLockVerifyViewFactory.create(builder.accountModule));
        this.loginLockVerifyPresenterMembersInjector =
                LoginLockVerifyPresenter_MembersInjector.create(provideLoginLockVerifyViewProvider);
        // Assigned before loginLockVerifyPresenterProvider, the first factory that takes UserMgt.
        this.userMgtProvider =
                new Factory<UserMgt>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserMgt get() {
                        return Preconditions.checkNotNull(
                                appComponent.userMgt(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Same data sources as the phone presenter, plus UserMgt as a fifth constructor argument.
        this.loginLockVerifyPresenterProvider =
                LoginLockVerifyPresenter_Factory.create(
                        loginLockVerifyPresenterMembersInjector,
                        retrofitProvider,
                        hspsDataSourceProvider,
                        provideTasksRepositoryProvider,
                        userMgtProvider);
        // Injecting LoginLockVerifyActivity therefore needs an AccountModule built with a
        // LoginLockVerifyView.
        this.loginLockVerifyActivityMembersInjector =
                LoginLockVerifyActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        loginLockVerifyPresenterProvider);
        // The lock set chain has the same shape and the same UserMgt dependency as the lock verify
        // chain.
        this.provideLoginLockSetViewProvider =
                DoubleCheck.provider(
                        AccountModule_ProvideLoginLockSetViewFactory.create(builder.accountModule));
        this.loginLockSetPresenterMembersInjector =
                LoginLockSetPresenter_MembersInjector.create(provideLoginLockSetViewProvider);
        this.loginLockSetPresenterProvider =
                LoginLockSetPresenter_Factory.create(
                        loginLockSetPresenterMembersInjector,
                        retrofitProvider,
                        hspsDataSourceProvider,
                        provideTasksRepositoryProvider,
                        userMgtProvider);
        // Injecting LoginLockSetActivity needs an AccountModule built with a LoginLockSetView.
        this.loginLockSetActivityMembersInjector =
                LoginLockSetActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        loginLockSetPresenterProvider);
        // AccountPresenter needs no view, so it works with the no-argument AccountModule; note its
        // argument order: UserMgt, Retrofit, HspsDataSource.
        this.accountPresenterProvider =
                AccountPresenter_Factory.create(
                        userMgtProvider, retrofitProvider, hspsDataSourceProvider);
        // Only injector that adds both TasksRepository and AccountPresenter to the three base
        // providers.
        this.loginIdVerifyActivityMembersInjector =
                LoginIdVerifyActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        provideTasksRepositoryProvider,
                        accountPresenterProvider);
        // PwdResetActivity receives no presenter; it gets Retrofit, HspsDataSource and
        // TasksRepository directly.
        this.pwdResetActivityMembersInjector =
                PwdResetActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        retrofitProvider,
                        hspsDataSourceProvider,
                        provideTasksRepositoryProvider);
        // PhoneResetActivity receives the same data sources as PwdResetActivity plus an
        // AccountPresenter.
        this.phoneResetActivityMembersInjector =
                PhoneResetActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        retrofitProvider,
                        hspsDataSourceProvider,
                        provideTasksRepositoryProvider,
                        accountPresenterProvider);
    }

    /**
     * Covers the BaseActivity fields only; a subclass injected here does not receive its own
     * presenter.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        baseActivityMembersInjector.injectMembers(baseActivity);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
        baseFragmentMembersInjector.injectMembers(baseFragment);
    }

    /**
     * Backed by DoubleCheck providers, so repeated calls return the same Activity within this
     * component, as do toast(), tasksRepository() and bmpUtil().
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

    /**
     * Unlike the neighbouring accessors, its provider does no caching.
     */
    @Override
    public FastScrollListener fastScrollListener() {
        return fastScrollListenerProvider.get();
    }

    @Override
    public BmpUtil bmpUtil() {
        return provideBmpUtilProvider.get();
    }

    /**
     * Receives the activity itself despite the parameter name and fills its fields through the
     * phone login injector.
     */
    @Override
    public void inject(LoginPhoneActivity loginPhonePresenter) {
        loginPhoneActivityMembersInjector.injectMembers(loginPhonePresenter);
    }

    @Override
    public void inject(LoginLockVerifyActivity loginLockVerifyActivity) {
        loginLockVerifyActivityMembersInjector.injectMembers(loginLockVerifyActivity);
    }

    @Override
    public void inject(LoginLockSetActivity loginLockSetActivity) {
        loginLockSetActivityMembersInjector.injectMembers(loginLockSetActivity);
    }

    @Override
    public void inject(LoginIdVerifyActivity loginIdVerifyActivity) {
        loginIdVerifyActivityMembersInjector.injectMembers(loginIdVerifyActivity);
    }

    @Override
    public void inject(PwdResetActivity pwdResetActivity) {
        pwdResetActivityMembersInjector.injectMembers(pwdResetActivity);
    }

    @Override
    public void inject(PhoneResetActivity phoneResetActivity) {
        phoneResetActivityMembersInjector.injectMembers(phoneResetActivity);
    }

    /**
     * Returns the view cached on first request; it throws if the AccountModule was not built with
     * this view, and the same holds for the other two view accessors.
     */
    @Override
    public AccountContract.LoginPhoneView loginPhoneView() {
        return provideLoginPhoneViewProvider.get();
    }

    @Override
    public AccountContract.LoginLockVerifyView loginLockVerifyView() {
        return provideLoginLockVerifyViewProvider.get();
    }

    @Override
    public AccountContract.LoginLockSetView loginLockSetView() {
        return provideLoginLockSetViewProvider.get();
    }

    /**
     * Goes through the unwrapped provider, so nothing here guarantees the instance an activity
     * received.
     */
    @Override
    public AccountPresenter accountPresenter() {
        return accountPresenterProvider.get();
    }

    /**
     * Collects the two required inputs and the optional AccountModule; build() is the only way to
     * obtain a component.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private AccountModule accountModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * ActivityModule and AppComponent fail fast with an IllegalStateException naming the
         * missing type, while a missing AccountModule falls back to the no-argument constructor.
         */
        public AccountComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAccountComponent(this);
        }

        /**
         * Each setter rejects null at once through checkNotNull and returns the builder for
         * chaining; calling it again replaces the earlier value.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder accountModule(AccountModule accountModule) {
            this.accountModule = Preconditions.checkNotNull(accountModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
