package com.privilio.yza.easytotravel.app.utils;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Ties a request to the screen that made it: the work runs on the io scheduler, results come
 * back on the main thread, and the stream completes when the owning activity or fragment is
 * destroyed. The three names are one behaviour.
 */
public class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(Object owner) {
        return applySchedulers(owner);
    }

    public static <T> ObservableTransformer<T, T> applyLifecycle(Object owner) {
        return applySchedulers(owner);
    }

    public static <T> ObservableTransformer<T, T> applySchedulers(final Object owner) {
        final LifecycleTransformer<T> lifecycle = untilDestroyed(owner);
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycle);
            }
        };
    }

    /**
     * Completes the stream once owner reaches ON_DESTROY. Support-library activities and
     * fragments are LifecycleOwners; for any other owner the stream is left unbound.
     */
    private static <T> LifecycleTransformer<T> untilDestroyed(Object owner) {
        final BehaviorSubject<Lifecycle.Event> destroyed = BehaviorSubject.create();
        if (owner instanceof LifecycleOwner) {
            final Lifecycle lifecycle = ((LifecycleOwner) owner).getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                destroyed.onNext(Lifecycle.Event.ON_DESTROY);
            } else {
                lifecycle.addObserver(new GenericLifecycleObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            destroyed.onNext(event);
                        }
                    }
                });
            }
        }
        return RxLifecycle.bind(destroyed);
    }
}
