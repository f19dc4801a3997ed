/*
 * Checks that the shared store overwrites a key and that storing an empty or null value removes
 * it, so get then gives null.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {

    @Test
    public void storesOverwritesAndRemovesOnAnEmptyValue() {
        KeyValueStore store = KeyValueStore.instance;
        store.put("token", "a");
        store.put("token", "b");
        assertEquals("b", store.get("token"));
        store.put("token", "");
        assertNull(store.get("token"));
        store.put("token", "c");
        store.put("token", null);
        assertNull(store.get("token"));
    }
}
