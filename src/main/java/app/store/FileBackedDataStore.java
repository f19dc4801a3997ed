package app.store;

import android.content.Context;

import androidx.annotation.WorkerThread;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import common.log.TapLogger;

/**
 * Data store that keeps its items in memory and writes them to a
 * memory-mapped file whenever the in-memory lists are modified.
 *
 * @param <T> Type of data
 * @property context current context
 * @property storeFileName name of file to persist data to
 * @property capacity maximum number of pending and in-flight items
 * @property maxBytes size of the mapped file region
 *
 * @constructor Create DataStore backed by a memory-mapped file
 */
public final class FileBackedDataStore<T extends StoreItem<T>> {

    @NotNull
    public static final String TAG = "TapDataStore";

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Nullable
    public MappedByteBuffer buffer;

    public final int capacity;
    public final long maxBytes;
    /**
     * -> CopyOnWriteArrayList 写时复制，线程安全，可以使用for循环遍历。
     */
    @NotNull
    public CopyOnWriteArrayList<T> pending;
    @NotNull
    public final CopyOnWriteArrayList<T> inFlight;

    public FileBackedDataStore(@NotNull Context context, @NotNull String storeFileName, 
        int capacity, long maxBytes) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(storeFileName, "storeFileName");
            this.capacity = capacity;
            this.maxBytes = maxBytes;
            pending = new CopyOnWriteArrayList();
            inFlight = new CopyOnWriteArrayList();
            TapLogger.logInfo(TAG, "initialize start");
            File file = new File(context.getFilesDir(), storeFileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            FileChannel channel = randomAccessFile.getChannel();
            MappedByteBuffer buffer = null;
            try {
                // Mapping READ_WRITE extends a shorter file to maxBytes. A mapping failure is only
                // logged; the store then works in memory only.
                buffer = channel != null ? channel.map(FileChannel.MapMode.READ_WRITE, 0, maxBytes) : null;
            } catch (Exception e) {
                TapLogger.logError(TAG, null, e);
            }
            // The mapping stays valid once the file is closed.
            randomAccessFile.close();

            if (buffer == null) {
                TapLogger.logError(TAG, "initialize failure MappedByteBuffer = null", null);
            } else {
                List<T> loaded = CollectionsKt.emptyList();
                try {
                    // Reads the whole mapped region; a new file holds no serialized stream, so
                    // readObject throws and the store starts empty.
                    byte[] byteArray = new byte[buffer.remaining()];
                    buffer.get(byteArray);
                    ByteArrayInputStream bis = new ByteArrayInputStream(byteArray);
                    ObjectInputStream in = new ObjectInputStream(bis);
                    Object readObject = in.readObject();
                    // Anything that is not a List is loaded as an empty list.
                    List<T> list = readObject instanceof List ? (List<T>) readObject : null;
                    loaded = (list != null) ? list : CollectionsKt.emptyList();
                } catch (Exception e) {
                    TapLogger.logError(TAG, "If this is the first time you start, you can ignore this error message.", e);
                }

                this.pending.addAll(CollectionsKt.distinct(loaded));
                // Set only after loading, so persist writes nothing when mapping failed, because
                // the fit check below compares against 0.
                this.buffer = buffer;
            }

            TapLogger.logInfo(TAG, "initialize end accumulatedData.size = " + this.pending.size());
        } catch (Throwable throwable) {
            // Lets checked exceptions, such as an IOException from createNewFile, escape without
            // being declared.
            throw rethrow(throwable);
        }
    }

    /**
     * Comparator body used by finishBatch: delegates to the given two-argument function.
     */
    public static final int finishBatch$lambda$0(Function2 $tmp0, Object o, Object o1) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        return ((Number) $tmp0.invoke(o, o1)).intValue();
    }

    /**
     * Calls takeBatch with a maxCount of 200 when bit 0 of the mask is set.
     */
    public static List takeBatch$default(FileBackedDataStore store, int maxCount, int mask, Object marker) {
        // Bit 0 of mask means maxCount was omitted: mask 1 gives takeBatch(200) whatever maxCount
        // holds.
        return store.takeBatch((mask & 1) != 0 ? 200 : maxCount);
    }

    /**
     * Writes the pending items to the mapped buffer, if they fit.
     */
    @WorkerThread
    public final synchronized void persist() {
        ObjectOutputStream objectOutputStream;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            objectOutputStream = new ObjectOutputStream(bytes);
        } catch (Exception e) {
            TapLogger.logError(TAG, null, e);
            return;
        }
        try {
            objectOutputStream.writeObject(CollectionsKt.toList(this.pending));
            byte[] byteArray = bytes.toByteArray();
            // Must be strictly smaller: with a 4096-byte region, a 4096-byte stream is not
            // written. When it does not fit, the file keeps the previous snapshot, which is
            // reloaded after a restart.
            if (byteArray.length < (buffer != null ? buffer.capacity() : 0)) {
                Buffer buffer = this.buffer;
                if (buffer != null) {
                    // Resets the position to 0, so every snapshot starts at offset 0; older bytes
                    // past its end are left in place.
                    buffer.clear();
                }

                ByteBuffer byteBuffer = this.buffer;
                if (byteBuffer != null) {
                    byteBuffer.put(byteArray);
                }
            } else {
                StringBuilder sb = new StringBuilder().append("syncData failure Not enough space\uff0c capacity = ");
                Buffer buffer2 = this.buffer;
                TapLogger.logInfo(TAG, sb.append(buffer2 != null ? Integer.valueOf(buffer2.capacity()) : null).append(", byteArray = ").append(byteArray.length).toString());
            }
        } catch (Throwable th) {
            // Closes the stream while keeping the original throwable as the primary failure.
            CloseableKt.closeFinally(objectOutputStream, th);
            if (th instanceof Exception) {
                TapLogger.logError(TAG, null, (Exception) th);
                return;
            }
            throw rethrow(th);
        }
        try {
            CloseableKt.closeFinally(objectOutputStream, null);
        } catch (Exception e) {
            TapLogger.logError(TAG, null, e);
        }
    }

    /**
     * Adds an item to the store. When the store is full, an item is taken out of
     * the pending list and returned.
     *
     * @param data item to add
     * @return the item taken out of the store, or null
     */
    @WorkerThread
    @Nullable
    public final T addItem(@NotNull T data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // In-flight items count towards capacity: with capacity 10, 6 pending and 4 in flight, the
        // store is already full. The new item is added either way.
        boolean full = this.pending.size() + this.inFlight.size() >= this.capacity;
        T leastImportantItem = full ? CollectionsKt.removeFirstOrNull(this.pending) : null;
        this.pending.add(data);
        // Every add rewrites the whole pending list to the file.
        persist();
        return leastImportantItem;
    }

    /**
     * Moves up to maxCount pending items to the in-flight list and returns the in-flight list.
     *
     * @param maxCount maximum number of items to move
     */
    @WorkerThread
    @NotNull
    public final List<T> takeBatch(int maxCount) {
       
        if (this.pending.size() > maxCount) {
            // Takes from the front of pending. The view is copied into inFlight before removeAll
            // changes pending, so this order must stay. removeAll works by equals, so pending
            // items equal to a moved one leave too.
            List<T> list = this.pending.subList(0, maxCount);
            // With 350 pending and maxCount 200, 200 move and 150 remain.
            this.inFlight.addAll(list);
            this.pending.removeAll(list);
        } else {
            this.inFlight.addAll(this.pending);
            this.pending.clear();
        }
        persist();
        // Returns the live list, not a copy. Items from earlier unfinished batches are still in it
        // until finishBatch clears it.
        return this.inFlight;
    }

    /**
     * Clears the in-flight list. When flush is true, the in-flight items are first
     * put back into the pending list, which is then sorted.
     */
    @WorkerThread
    public final void finishBatch(boolean flush) {
        // With flush true, in-flight items go back to pending and everything is re-sorted by
        // compareTo; with flush false, they are dropped.
        if (flush) {
            this.pending.addAll(this.inFlight);
            List<T> list = CollectionsKt.distinct(this.pending);
            this.pending.clear();
            this.pending.addAll(list);
            Function2 comparator = ItemComparator.INSTANCE;
            CollectionsKt.sortWith(this.pending, (o, o1) -> finishBatch$lambda$0(comparator, o, o1));
        }
        this.inFlight.clear();
        persist();
    }

    public final int pendingCount() {
        return this.pending.size();
    }

    public final long getMaxBytes() {
        return this.maxBytes;
    }

    public final int getCapacity() {
        return this.capacity;
    }

    /**
     * Throws the given throwable unchanged and never returns; the return type only lets callers
     * write throw.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    public static final class ItemComparator extends Lambda implements Function2 {
        public static final ItemComparator INSTANCE = new ItemComparator();

        public ItemComparator() {
            super(2);
        }

        @Override
        public Object invoke(Object o, Object o1) {
            return invoke((StoreItem) o, (StoreItem) o1);
        }

        @NotNull
        public final Integer invoke(StoreItem first, StoreItem second) {
            Intrinsics.checkNotNullExpressionValue(second, "p1");
            return first.compareTo(second);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
