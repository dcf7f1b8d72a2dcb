/*
 * Builds reusable RxJava transformers that move upstream work to an io thread, deliver results on
 * the Android main thread and bind the stream to a c_2 view through j.a. withLoading also calls
 * the view's b_ when the stream is subscribed and its d_ when the stream ends. withoutLoading
 * keeps the same threading with empty hooks.
 */
package com.privilio.yza.easytotravel.app.utils;

import com.jess.arms.d.j;
import com.jess.arms.mvp.c_2;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxTransformers {
    private RxTransformers() {
    }


    public static <T> ObservableTransformer<T, T> withLoading(final c_2 view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return transform(upstream);
            }

            public Observable<T> transform(Observable<T> upstream) {
                // The second subscribeOn sets where doOnSubscribe runs, so b_ is called on the
                // main thread while the source itself still subscribes on io, because only the
                // subscribeOn nearest the source picks the source's thread.
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                                view.b_();
                            }

                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                view.d_();
                            }
                        })
                        .compose(j.a(view));
            }
        };
    }

    public static <T> ObservableTransformer<T, T> withoutLoading(final c_2 view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return transform(upstream);
            }

            public Observable<T> transform(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                            }

                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        })
                        .compose(j.a(view));
            }
        };
    }


    @Deprecated
    public static <T> LifecycleTransformer<T> bindLifecycle(c_2 o) {
        return j.a(o);
    }
}
