/*
 * Holds the per-target bodies built by LogRequest and sends them. The no-argument enqueue starts
 * one independent POST per target through HttpUtils. Each target therefore succeeds or fails on
 * its own, and results may arrive in any order. Each answer is wrapped as a ReportResponse or a
 * RuntimeException and handed to the callback.
 */
package com.q1.common.reporter.core;

import com.q1.common.net.httpconnection.callback.ResponseCallback;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.callback.DefaultReportCallback;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.common.util.HttpUtils;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * One report ready to send: the JSON body of each target goes as a POST to that target's collector,
 * and the callback hears how each went.
 */
public class ReportCall {
    private final String action;
    private final Map<ReportTarget, Map<String, Object>> bodies;
    private final Set<ReportTarget> targets;
    private final DefaultReportCallback callback;

    public ReportCall(String action, Map<ReportTarget, Map<String, Object>> bodies, DefaultReportCallback callback) {
        this.action = action;
        this.bodies = bodies;
        // A read-only view of the body map's keys, so it keeps that map's insertion order and
        // cannot be changed through getTargets.
        this.targets = Collections.unmodifiableSet(bodies.keySet());
        this.callback = callback;
    }

    public Set<ReportTarget> getTargets() {
        return targets;
    }

    public DefaultReportCallback getCallback() {
        return callback;
    }

    /**
     * Sends to every target, results to this call's callback.
     */
    public void enqueue() {
        for (ReportTarget target : targets) {
            enqueue(target, callback);
        }
    }

    /**
     * Sends to one target, its result to the given callback.
     */
    public void enqueue(final ReportTarget target, final DefaultReportCallback result) {
        // Lets a caller resend one target or route its result to a different callback; the body
        // sent is the one built for that target in newCall.
        HttpUtils.postJson(target.getUrl(), bodies.get(target), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                result.onSuccess(ReportCall.this, target, new ReportResponse(response));
            }

            @Override
            public void onFailure(int code, String message) {
                // A status of -1 in this message means no HTTP answer was received.
                result.onFailed(ReportCall.this, target, new RuntimeException("report " + action
                        + " to " + target + " failed (" + code + "): " + message));
            }
        });
    }

    @Override
    public String toString() {
        return "ReportCall{" + action + " -> " + targets + "}";
    }
}
