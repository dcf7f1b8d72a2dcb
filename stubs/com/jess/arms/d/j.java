// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: RxLifecycleUtils under its
// obfuscated name. a(view) ends a stream when the view (an activity or fragment, i.e. a
// LifecycleOwner) is destroyed; for any other view the stream is left to run.
package com.jess.arms.d;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.c_2;
import com.jess.arms.utils.Preconditions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Cancellable;

public class j {

    private j() {
    }

    public static <T> LifecycleTransformer<T> a(c_2 view) {
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof LifecycleOwner) {
            return RxLifecycle.bindUntilEvent(events((LifecycleOwner) view), Lifecycle.Event.ON_DESTROY);
        }
        return RxLifecycle.bind(Observable.never());
    }

    /** The owner's lifecycle events from now on (ON_DESTROY at once when it is already destroyed). */
    private static Observable<Lifecycle.Event> events(final LifecycleOwner owner) {
        return Observable.create(new ObservableOnSubscribe<Lifecycle.Event>() {
            @Override
            public void subscribe(final ObservableEmitter<Lifecycle.Event> emitter) {
                final Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                    return;
                }
                final GenericLifecycleObserver observer = new GenericLifecycleObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        emitter.onNext(event);
                    }
                };
                lifecycle.addObserver(observer);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        lifecycle.removeObserver(observer);
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
