package com.dalvidex.ehealth_lib.task;

import com.dalvidex.ehealth_lib.model.Event;
import com.dalvidex.ehealth_lib.util.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus. An event is tagged by its sender's simple class name and its type; the last
 * sticky event of each tag and type is kept for later subscribers.
 */
public class RxBus {
    private final Subject<Event, Event> bus = new SerializedSubject<>(PublishSubject.<Event>create());
    private final Map<String, Event> stickyEvents = new ConcurrentHashMap<>();

    private static String key(String tag, Class<?> type) {
        return tag + "/" + type.getName();
    }

    public void postSticky(Event event) {
        stickyEvents.put(key(event.getFrom().getSimpleName(), event.getTag()), event);
        bus.onNext(event);
    }

    public void removeStickyEvent(String tag, Class<?> type) {
        stickyEvents.remove(key(tag, type));
    }

    /** Delivers on the main thread the kept event of this tag and type, if any, then each new one. */
    public <T> Subscription subscribeEventSticky(Class<T> type, String tag, RxReceiver<T> receiver) {
        Observable<Event> events = bus.filter(e -> e.getTag() == type && e.getFrom().getSimpleName().equals(tag));
        Event sticky = stickyEvents.get(key(tag, type));
        if (sticky != null) {
            events = events.startWith(sticky);
        }
        return events.map(e -> type.cast(e.getObj()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    try {
                        receiver.onReceiveEvent(event);
                    } catch (Exception e) {
                        LogUtil.i("RxBus", "receiver failed: " + e);
                    }
                });
    }
}
