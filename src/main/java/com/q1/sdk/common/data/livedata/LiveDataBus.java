/*
 * A process-wide bus mapping string keys to channels. with() creates each channel on first use. A
 * channel delivers each value to its current observers, either synchronously through setValue or
 * later on the main thread through postValue.
 */
package com.q1.sdk.common.data.livedata;

import android.os.Handler;
import android.os.Looper;

import com.q1.common.androidx.lifecycle.Observer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's event bus: one channel per key, shared whatever type it is asked with. A value goes to
 * the observers a channel has when it is sent; one that joins later hears only later values.
 */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();

    /**
     * Concurrent map, so channels can be requested from any thread.
     */
    private final Map<String, Channel<Object>> channels = new ConcurrentHashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public Channel<Object> with(String key) {
        return with(key, Object.class);
    }

    @SuppressWarnings("unchecked")
    public <T> Channel<T> with(String key, Class<T> type) {
        // computeIfAbsent makes concurrent first requests for a key share one channel. The cast is
        // unchecked, so asking for the same key with different types returns the same channel.
        return (Channel<T>) channels.computeIfAbsent(key, k -> new Channel<>());
    }

    public static class Channel<T> {
        /**
         * A copy-on-write list lets delivery iterate a snapshot while observers are added or
         * removed.
         */
        private final CopyOnWriteArrayList<Observer<T>> observers = new CopyOnWriteArrayList<>();

        /**
         * Tells the value to the observers now, on the calling thread, in the order they joined;
         * one removed meanwhile is skipped.
         */
        public void setValue(T value) {
            for (Observer<T> observer : observers) {
                // The loop walks the snapshot taken at its start, so this check skips an observer
                // removed during delivery.
                if (observers.contains(observer)) {
                    observer.onChanged(value);
                }
            }
        }

        /**
         * Tells the value later, on the main thread.
         */
        public void postValue(final T value) {
            // A new Handler is made for each post, and the value is delivered in a later turn of
            // the main loop.
            new Handler(Looper.getMainLooper()).post(() -> setValue(value));
        }

        /**
         * An observer already there is not added twice.
         */
        public void observeForever(Observer<T> observer) {
            observers.addIfAbsent(observer);
        }

        public void removeObserver(Observer<T> observer) {
            observers.remove(observer);
        }
    }
}
