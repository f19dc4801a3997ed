/*
 * Tracks APK downloads keyed by url and target path. start() marks a task running, tells its
 * listeners, and hands the transfer to HttpUtils.download. The callback relays progress unless the
 * task was cancelled, clears the running mark at the end, and then either reports completion or
 * deletes a cancelled task's file. cancel() only flags a running task and tells its listeners at
 * once; the transfer itself keeps going until it ends.
 */
package com.q1.sdk.common.download;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.net.httpconnection.callback.DownloadCallback;
import com.q1.common.util.HttpUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Downloads APKs, one task per url and target path; the listeners of a task hear its progress on
 * the main thread.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    /**
     * Listeners per task key; no method here removes them, so they stay across repeated starts of
     * the same task.
     */
    private final Map<String, List<OnUpdateStatusChangeListener>> listeners = new ConcurrentHashMap<>();
    /**
     * Keys of downloads in flight; add() returning false is what blocks a second start of the same
     * task.
     */
    private final Set<String> running = ConcurrentHashMap.newKeySet();
    /**
     * Tasks cancelled while running; the end callbacks remove this mark and use it to choose
     * between deleting and completing.
     */
    private final Set<String> cancelled = ConcurrentHashMap.newKeySet();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void setOnUpdateStatusChangeListener(String url, String path, OnUpdateStatusChangeListener listener) {
        // Adding the same listener twice makes it called twice.
        listeners.computeIfAbsent(task(url, path), k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /**
     * Starts the download unless it is running. A failed download ends like a cancelled one.
     */
    public void start(final String url, final String path) {
        final String task = task(url, path);
        if (!running.add(task)) {
            return;
        }
        // Clears any cancel mark so this run starts uncancelled.
        cancelled.remove(task);
        for (OnUpdateStatusChangeListener listener : listeners(task)) {
            listener.onDownloadStart();
        }
        HttpUtils.download(url, path, new DownloadCallback() {
            @Override
            public void onProgressUpdate(int progress) {
                // Progress of a cancelled task is dropped even though the transfer continues.
                if (!cancelled.contains(task)) {
                    for (OnUpdateStatusChangeListener listener : listeners(task)) {
                        listener.onDownloading(progress);
                    }
                }
            }

            @Override
            public void onSuccess() {
                // The running mark is cleared first, so a start from a listener callback can begin
                // a new run.
                running.remove(task);
                // A task cancelled mid-transfer still finishes on the wire; its file is deleted
                // and no completion is reported.
                if (cancelled.remove(task)) {
                    new File(path).delete();
                    return;
                }
                for (OnUpdateStatusChangeListener listener : listeners(task)) {
                    listener.onDownloadCompleted();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                running.remove(task);
                Q1LogUtils.w(Q1Tag.Q1_OTHER, "download " + url + " failed: " + throwable);
                // A failure that was not cancelled is reported to listeners as a cancel. A task
                // already cancelled had its listeners told when cancel ran, so they are not told
                // twice.
                if (!cancelled.remove(task)) {
                    cancel(task);
                }
            }
        });
    }

    /**
     * Stops telling progress and drops the file when the download ends.
     */
    public void cancel(String url, String path) {
        String task = task(url, path);
        // Only the first cancel of a running task tells the listeners; cancelling an idle task, or
        // cancelling a second time, does nothing.
        if (running.contains(task) && cancelled.add(task)) {
            cancel(task);
        }
    }

    private void cancel(String task) {
        for (OnUpdateStatusChangeListener listener : listeners(task)) {
            listener.onDownloadCancel();
        }
    }

    private List<OnUpdateStatusChangeListener> listeners(String task) {
        List<OnUpdateStatusChangeListener> list = listeners.get(task);
        // A task without listeners gets an empty list, so the loops need no null check.
        return list == null ? new CopyOnWriteArrayList<>() : list;
    }

    private static String task(String url, String path) {
        // For example, url "a" and path "b" give "a -> b"; the same url saved to two paths gives
        // two separate tasks.
        return url + " -> " + path;
    }
}
