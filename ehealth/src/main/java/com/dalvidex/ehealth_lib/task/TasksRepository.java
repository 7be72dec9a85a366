package com.dalvidex.ehealth_lib.task;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * One screen's running tasks, cancelled together when the screen goes, and the app-wide
 * background tasks (such as the HSPS data update) that no screen owns.
 */
public class TasksRepository {
    private static final Set<Subscription> bgTasks = Collections.synchronizedSet(new HashSet<>());

    private CompositeSubscription lifeCycleTasks = new CompositeSubscription();

    public void addLifeCycleTask(Subscription task) {
        if (lifeCycleTasks.isUnsubscribed()) {
            lifeCycleTasks = new CompositeSubscription();
        }
        lifeCycleTasks.add(task);
    }

    public void disposeByLifecycle() {
        lifeCycleTasks.unsubscribe();
    }

    /** Keeps an app-wide task until it ends (a finished subscription is unsubscribed). */
    public static void addBgTask(Subscription task) {
        bgTasks.add(task);
    }

    /** Whether an app-wide background task is still running. */
    public boolean checkBgTask() {
        synchronized (bgTasks) {
            for (Iterator<Subscription> it = bgTasks.iterator(); it.hasNext(); ) {
                if (it.next().isUnsubscribed()) {
                    it.remove();
                }
            }
            return !bgTasks.isEmpty();
        }
    }
}
