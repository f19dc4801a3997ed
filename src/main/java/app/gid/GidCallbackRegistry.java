package app.gid;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implementation of {@link GidService} that keeps track of registered callbacks
 * and notifies them when a global ID result arrives.
 */
public final class GidCallbackRegistry implements GidService {
    /**
     * List of currently registered callbacks
     */
    @NotNull
    public final CopyOnWriteArrayList<GidCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Returns the current global ID.
     *
     * @return The current global ID, or `null` if not available.
     */
    @Override
    @Nullable
    public String getGid() {
        return GidManager.Companion.getGid();
    }

    /**
     * Notifies all registered callbacks with the given status and global ID.
     *
     * @param status The status of fetching the global ID.
     * @param gid The obtained global ID.
     */
    @Override
    public void dispatchResult(int status, @NotNull String gid) {
        // A null gid is rejected with an exception before any callback is notified.
        Intrinsics.checkNotNullParameter(gid, "gid");
        // Iterate through a copy of callbacks to avoid concurrent modification
        var iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            // The iterator is a snapshot, so callbacks added or removed during this loop, even by
            // a callback itself, do not change this pass.
            iterator.next().onResult(status, gid);
        }
    }

    /**
     * Unregisters the given callback.
     *
     * @param callback The callback to remove.
     */
    @Override
    public void removeCallback(@NotNull GidCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Removing a callback that is not registered does nothing.
        callbacks.remove(callback);
    }

    /**
     * Registers the callback if it is not registered yet and immediately reports
     * the current global ID to it with status 3.
     *
     * @param callback The callback to register.
     */
    @Override
    public void addCallback(@NotNull GidCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A repeat registration is ignored and does not trigger the immediate report below.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
            // Reports at once on the calling thread with the fixed status 3, even when the current
            // global ID is null.
            callback.onResult(3, GidManager.Companion.getGid());
        }
    }
}
