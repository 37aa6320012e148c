/*
 * Base for the request models. A subclass builds an RxJava Observable and hands it to one of four
 * helpers, which run it on the IO scheduler, deliver results on the Android main thread and then
 * call the callback's onRequestStart. The single-slot helpers cancel the previous request before
 * starting a new one. The composite helpers let many requests run together. The listener is held
 * weakly, so callbacks fetch it through getListener and must cope with null; onDestroy cancels
 * both kinds of request.
 */
package com.fenbenex.stockstarnews.model;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.model.listener.IListener;
import com.fenbenex.stockstarnews.net.RequestCallback;
import com.fenbenex.stockstarnews.net.RequestObjectCallback;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseViewModel<T extends IListener> {
    /**
     * The single-slot request, replaced by each subscribe or subscribeObject call.
     */
    private Subscription mSubscription;
    /**
     * Created lazily; holds every concurrent request added through addSubscription or
     * addSubscriptionObject.
     */
    private CompositeSubscription mCompositeSubscription;
    protected WeakReference<T> mListenerWeakReference;


    public BaseViewModel() {
    }

    public BaseViewModel(T listener) {
        mListenerWeakReference = new WeakReference<>(listener);
    }

    protected T getListener() {
        if (mListenerWeakReference == null) return null;
        return mListenerWeakReference.get();
    }

    /**
     * Returns the listener itself when it is an Activity. Any other listener is cast to a support
     * Fragment and its host activity is returned, which is null while the fragment is detached.
     */
    protected Activity getActivity() {
        if (mListenerWeakReference == null || mListenerWeakReference.get() == null) return null;
        if (mListenerWeakReference.get() instanceof Activity) {
            return (Activity) mListenerWeakReference.get();
        } else {
            return ((Fragment) mListenerWeakReference.get()).getActivity();
        }
    }

    public void onDestroy() {
        unSubscribe();

        // Creating the composite even when none existed leaves an unsubscribed one behind. An
        // unsubscribed CompositeSubscription unsubscribes anything later added to it at once, so
        // requests added after onDestroy do not run.
        if (mCompositeSubscription == null) mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.unsubscribe();
    }

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Unlike onDestroy, CompositeSubscription.clear cancels the current requests but leaves the
     * composite usable for new ones.
     */
    public void clear() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
        }
    }

    protected <E> void subscribe(Observable<HttpResult<E>> listObservable, RequestCallback<E> subscriber) {
        unSubscribe();
        mSubscription = listObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // Called after subscribing. When the helper runs on the main thread, results are posted to
        // that thread later, so onRequestStart comes before any result callback.
        subscriber.onRequestStart();
    }

    protected <E> void addSubscription(Observable<HttpResult<E>> listObservable, RequestCallback<E> subscriber) {
        if (mCompositeSubscription == null) mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(listObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
        subscriber.onRequestStart();
    }

    protected <E> void subscribeObject(Observable<E> listObservable, RequestObjectCallback<E> subscriber) {
        unSubscribe();
        mSubscription = listObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        subscriber.onRequestStart();
    }

    protected <E> void addSubscriptionObject(Observable<E> listObservable, RequestObjectCallback<E> subscriber) {
        if (mCompositeSubscription == null) mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(listObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
        subscriber.onRequestStart();
    }

}
