package com.fenbenex.stockstarnews.utils;

import android.os.Handler;
import android.os.Looper;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus on a PublishSubject: subscribers get the events posted after they subscribe. The event
 * just posted also reaches subscribers that join before the main thread gets past the messages
 * queued so far, such as a fragment whose transaction an earlier subscriber committed for that
 * event (EntryActivity shows NewsFragment for a PageChangeEvent, and NewsFragment then selects the
 * category's tab).
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private static final int JUST_POSTED = 1;
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());
    private Handler mHandler;
    private volatile Object mLatest;

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        mLatest = event;
        mBus.onNext(event);
        // Queued after whatever the subscribers queued; until it is reached the event is replayed.
        handler().sendMessage(handler().obtainMessage(JUST_POSTED, event));
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return Observable.defer(new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                Object latest = mLatest;
                return latest != null && handler().hasMessages(JUST_POSTED, latest) ? mBus.startWith(latest) : mBus;
            }
        }).ofType(eventType);
    }

    private synchronized Handler handler() {
        if (mHandler == null || mHandler.getLooper() != Looper.getMainLooper()) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }
}
