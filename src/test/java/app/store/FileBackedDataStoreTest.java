/*
 * Checks a store that keeps items in a named file up to a capacity. takeBatch moves items in
 * flight, finishBatch returns them to pending or drops them, and a new store with the same name
 * reloads what was saved. When full, adding evicts the oldest pending item and returns it.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileBackedDataStoreTest {

    /**
     * Items order by rank, and equals and hashCode agree with that order.
     */
    static final class Item implements StoreItem<Item> {
        private static final long serialVersionUID = 1L;
        final int rank;

        Item(int rank) {
            this.rank = rank;
        }

        @Override
        public int compareTo(Item other) {
            return Integer.compare(rank, other.rank);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Item && ((Item) o).rank == rank;
        }

        @Override
        public int hashCode() {
            return rank;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private static List<Integer> ranks(List<Item> items) {
        List<Integer> ranks = new ArrayList<>();
        for (Item item : items) {
            ranks.add(item.rank);
        }
        return ranks;
    }

    @Test
    public void addTakeFinishAndReloadFromTheFile() {
        // The third argument is the item capacity, as the second test shows with 2.
        FileBackedDataStore<Item> store = new FileBackedDataStore<>(context, "events", 10, 4096);
        store.addItem(new Item(3));
        store.addItem(new Item(1));
        // takeBatch returns the items in the order they were added.
        assertEquals(Arrays.asList(3, 1), ranks(store.takeBatch(200)));
        // Taken items no longer count as pending.
        assertEquals(0, store.pendingCount());
        store.finishBatch(true);
        // finishBatch(true) puts the batch back, and pending then lists it by rank.
        assertEquals(Arrays.asList(1, 3), ranks(store.pending));

        FileBackedDataStore<Item> reloaded = new FileBackedDataStore<>(context, "events", 10, 4096);
        // A store opened with the same name reads the saved items from the file.
        assertEquals(Arrays.asList(1, 3), ranks(reloaded.pending));
        reloaded.takeBatch(1);
        // finishBatch(false) drops the taken item, rank 1, so only 3 is left on file.
        reloaded.finishBatch(false);
        assertEquals(Arrays.asList(3), ranks(new FileBackedDataStore<Item>(context, "events", 10, 4096).pending));
    }

    @Test
    public void aFullStoreEvictsTheOldestPendingItemOrNoneWhenOnlyInFlight() {
        FileBackedDataStore<Item> store = new FileBackedDataStore<>(context, "full", 2, 4096);
        store.addItem(new Item(1));
        store.addItem(new Item(2));
        // At capacity 2, the third add evicts and returns the oldest pending item, rank 1.
        assertEquals(1, store.addItem(new Item(3)).rank);

        store.takeBatch(200);
        // Both items are in flight, so none is evicted and null comes back.
        assertNull(store.addItem(new Item(4)));
        // pending holds only the new item, since in-flight items are not part of it.
        assertEquals(Arrays.asList(4), ranks(store.pending));
    }
}
