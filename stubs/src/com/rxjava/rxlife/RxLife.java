// Stand-in for the RxLife library (not served here): delivers on the main thread, stops for good once the owner is DESTROYED.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Wraps the downstream observer in Life, which joins the owner's lifecycle on the main thread and
 * disposes upstream on ON_DESTROY; once destroyed, later events are dropped rather than delivered,
 * and completion or error also unregisters it.
 */
public final class RxLife {
    private RxLife() {
    }

    public static <T> ObservableConverter<T, Observable<T>> toMain(LifecycleOwner owner) {
        return upstream -> new Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> down) {
                upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(new Life<>(owner.getLifecycle(), down));
            }
        };
    }

    static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    static final class Life<T> implements Observer<T>, Disposable, LifecycleEventObserver {
        final Lifecycle lifecycle;
        final Observer<? super T> down;
        volatile Disposable up;
        volatile boolean disposed;

        Life(Lifecycle lifecycle, Observer<? super T> down) {
            this.lifecycle = lifecycle;
            this.down = down;
        }

        @Override
        public void onSubscribe(Disposable d) {
            up = d;
            down.onSubscribe(this);
            onMain(() -> {
                if (disposed) return;
                if (dead()) dispose();
                else lifecycle.addObserver(this);
            });
        }

        // Delivery runs on the main thread (observeOn), so the lifecycle can be read here.
        private boolean dead() {
            return disposed || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED;
        }

        @Override
        public void onNext(T t) {
            if (dead()) dispose();
            else down.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            if (dead()) dispose();
            else {
                disposed = true;
                unregister();
                down.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (dead()) dispose();
            else {
                disposed = true;
                unregister();
                down.onComplete();
            }
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) dispose();
        }

        private void unregister() {
            onMain(() -> lifecycle.removeObserver(this));
        }

        @Override
        public void dispose() {
            disposed = true;
            Disposable d = up;
            if (d != null) d.dispose();
            unregister();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
