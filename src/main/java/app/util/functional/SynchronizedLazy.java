/*
 * Computes a value once, on the first getValue, and caches it, guarding the computation with a
 * lock: the given object, or this lazy itself when none is passed. value holds a sentinel until
 * the computation is done, and being volatile lets the fast path read it without locking. Once the
 * producer has run, it is dropped, and a null result is cached like any other value.
 */
package app.util.functional;

import java.io.Serializable;

import common.Checks;

import functions.producer;

import sentinel.Markers;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public producer<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(producer<? extends T> initializer, Object lock, int lockShift) {
        this.initializer = initializer;
        this.value = Markers.UNINITIALIZED;
        this.lock = lock == null ? this : lock;
    }

    @Override
    public String toString() {
        // The check runs before getValue, so printing an uncomputed lazy never runs the producer.
        return value != Markers.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    @Override
    public T getValue() {
        Object res = this.value;
        if (res != Markers.UNINITIALIZED) {
            return (T) res;
        } else {
            // Double-checked: compute once under the lock, then drop the producer.
            synchronized (lock) {
                // Read again under the lock because another thread may have stored the value while
                // this one waited.
                res = this.value;
                if (res == Markers.UNINITIALIZED) {
                    producer<? extends T> init = this.initializer;
                    Checks.checkNotNull(init);
                    res = init.produce();
                    this.value = res;
                    this.initializer = null;
                }
            }
            return (T) res;
        }
    }
}
