/*
 * Pins down how LiveDataBus channels deliver values. A value set before an observer registers is
 * not replayed to it, and an observer added twice is called once. Observers removed during a
 * delivery get nothing further. A value posted from another thread is delivered only when the main
 * looper runs, and every delivery happens on the main thread, so heard is a plain list.
 */
package com.q1.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.sdk.common.data.livedata.LiveDataBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveDataBusTest {
    private final List<String> heard = new ArrayList<>();

    @Test
    public void aValueReachesOnlyTheObserversThatAreThereWhenItIsSent() {
        LiveDataBus.Channel<Boolean> channel = LiveDataBus.get().with("test_sendJsEvent", Boolean.class);
        // The value is set before any observer exists, and the assertion shows it is not handed to
        // first when first registers.
        channel.setValue(true);
        Observer<Boolean> first = value -> heard.add("first " + value);
        channel.observeForever(first);
        // Registering the same observer again adds no second delivery.
        channel.observeForever(first);
        // Looking the channel up by name alone reaches the same channel the typed lookup returned.
        LiveDataBus.get().with("test_sendJsEvent").setValue(false);
        assertEquals(Arrays.asList("first false"), heard);
    }

    @Test
    public void anObserverRemovedDuringDeliveryHearsNothingMore() {
        LiveDataBus.Channel<String> channel = LiveDataBus.get().with("test_remove", String.class);
        Observer<String> second = value -> heard.add("second " + value);
        channel.observeForever(new Observer<String>() {
            @Override
            public void onChanged(String value) {
                heard.add("first " + value);
                // Both removals happen while "a" is being delivered; second, though registered,
                // never hears "a", and "b" reaches no one.
                channel.removeObserver(this);
                channel.removeObserver(second);
            }
        });
        channel.observeForever(second);
        channel.setValue("a");
        channel.setValue("b");
        assertEquals(Arrays.asList("first a"), heard);
    }

    @Test
    public void aPostedValueArrivesOnTheMainThreadLater() throws Exception {
        LiveDataBus.Channel<Integer> channel = LiveDataBus.get().with("test_post", Integer.class);
        channel.observeForever(value -> heard.add(value + " on main " + (Looper.myLooper() == Looper.getMainLooper())));
        Thread worker = new Thread(() -> channel.postValue(7));
        worker.start();
        // Joining makes sure postValue has run before the check that nothing has been delivered
        // yet.
        worker.join();
        assertEquals(0, heard.size());
        // Running the main looper's queued work is what delivers the posted 7, on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("7 on main true"), heard);
    }
}
