// Stand-in for the lifecycle-bound subscription library's Observable wrapper, written from this
// project's callers; not the library's code.
package com.rxjava.rxlife;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class f_2<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    f_2(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Subscribes observer, delivering results on the main thread, and disposes the subscription
     * when the owner reaches ON_DESTROY. Must be called on the main thread. Does nothing when the
     * owner is already destroyed.
     */
    public void a(Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifeObserver<T> life = new LifeObserver<>(observer, lifecycle);
        lifecycle.addObserver(life);
        if (!life.isDisposed()) {
            upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(life);
        }
    }

    private static final class LifeObserver<T> implements Observer<T>, Disposable, LifecycleEventObserver {
        private final Observer<? super T> downstream;
        private final Lifecycle lifecycle;
        private final AtomicReference<Disposable> upstream = new AtomicReference<>();
        private final AtomicBoolean disposed = new AtomicBoolean();

        LifeObserver(Observer<? super T> downstream, Lifecycle lifecycle) {
            this.downstream = downstream;
            this.lifecycle = lifecycle;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (!upstream.compareAndSet(null, d) || disposed.get()) {
                d.dispose();
                return;
            }
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            if (!disposed.get()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (disposed.compareAndSet(false, true)) {
                removeLifecycleObserver();
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (disposed.compareAndSet(false, true)) {
                removeLifecycleObserver();
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            if (disposed.compareAndSet(false, true)) {
                Disposable d = upstream.get();
                if (d != null) {
                    d.dispose();
                }
                removeLifecycleObserver();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }

        /** The lifecycle accepts changes on the main thread only. */
        private void removeLifecycleObserver() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lifecycle.removeObserver(this);
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.removeObserver(this));
            }
        }
    }
}
