/*
 * Builds SignPresenter instances for dependency injection. get takes a user manager, a task
 * repository and a config from the three providers and constructs a new presenter from them. It
 * then runs the members injector, so attachView receives the view before the instance is returned.
 * Every get call creates a new presenter; none is cached.
 */
package com.dalvidex.ehealth_zj.ui.sign.p;

import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignPresenter_Factory implements Factory<SignPresenter>
{

    private final MembersInjector<SignPresenter> signPresenterMembersInjector;
    private final Provider<UserMgt> userMgtProvider;
    private final Provider<TasksRepository> tasksRepositoryProvider;
    private final Provider<AppConfig> appConfigProvider;

    public SignPresenter_Factory(MembersInjector<SignPresenter> signPresenterMembersInjector, Provider<UserMgt> userMgtProvider, Provider<TasksRepository> tasksRepositoryProvider, Provider<AppConfig> appConfigProvider)
    {
        // These asserts reject null arguments only when the JVM runs with assertions enabled;
        // otherwise a null is stored and fails later inside get.
        assert signPresenterMembersInjector != null;
        this.signPresenterMembersInjector = signPresenterMembersInjector;
        assert userMgtProvider != null;
        this.userMgtProvider = userMgtProvider;
        assert tasksRepositoryProvider != null;
        this.tasksRepositoryProvider = tasksRepositoryProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
    }

    @Override
    public SignPresenter get()
    {
        return MembersInjectors.injectMembers(signPresenterMembersInjector, new SignPresenter(userMgtProvider.get(), tasksRepositoryProvider.get(), appConfigProvider.get()));
    }

    /**
     * Static entry point that only wraps the four arguments in a new factory; it adds no checks
     * beyond the constructor's.
     */
    public static Factory<SignPresenter> create(MembersInjector<SignPresenter> signPresenterMembersInjector, Provider<UserMgt> userMgtProvider, Provider<TasksRepository> tasksRepositoryProvider, Provider<AppConfig> appConfigProvider)
    {
        return new SignPresenter_Factory(signPresenterMembersInjector, userMgtProvider, tasksRepositoryProvider, appConfigProvider);
    }
}
