// Stand-in for the lifecycle-bound subscription library's Observable wrapper, written from this
// project's callers; not the library's code.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Subscribes observer, delivering results on the main thread, and disposes the subscription
     * when the owner reaches ON_DESTROY. Must be called on the main thread, where onSubscribe,
     * and through observeOn every later callback, runs. Does nothing when the owner is already
     * destroyed.
     */
    public void subscribe(Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<T>() {
            private LifecycleEventObserver watcher;

            @Override
            public void onSubscribe(Disposable d) {
                watcher = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        d.dispose();
                        lifecycle.removeObserver(watcher);
                    }
                };
                lifecycle.addObserver(watcher);
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                lifecycle.removeObserver(watcher);
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                lifecycle.removeObserver(watcher);
                observer.onComplete();
            }
        });
    }
}
