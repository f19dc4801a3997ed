/*
 * Records the outcome of one initialization step. The event name, success flag, message and
 * privacy-agreement flag are fixed at construction; stream_cost is the only field that can be set
 * afterward. toString consults PatchProxy.proxy first and otherwise prints all five fields.
 */
package com.q1.sdk.common.entity;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

public class InitModuleEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String stream_event;
    private final boolean stream_status;
    private final String stream_message;
    private final boolean agree_privacy;
    /**
     * Not a constructor argument, so it stays null until setStream_cost is called.
     */
    private String stream_cost;

    public InitModuleEntity(String event, boolean status, String message, boolean agreePrivacy) {
        this.stream_event = event;
        this.stream_status = status;
        this.stream_message = message;
        this.agree_privacy = agreePrivacy;
    }

    public String getStreamEvent() {
        return stream_event;
    }

    public String getStreamMessage() {
        return stream_message;
    }

    public String getStream_cost() {
        return stream_cost;
    }

    public boolean isAgreePrivacy() {
        return agree_privacy;
    }

    public boolean isStreamStatus() {
        return stream_status;
    }

    /**
     * Takes the cost as a String, so any formatting is up to the caller.
     */
    public void setStream_cost(String stream_cost) {
        this.stream_cost = stream_cost;
    }

    /**
     * For a true status and a false agreement, the output reads "stream_status=true,
     * agree_privacy='false'": the privacy flag is quoted, the status is not.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 688, new Class[0], String.class);
        return result.isSupported ? (String) result.result : "InitModuleEntity{" +
                "stream_event='" + stream_event + '\'' +
                ", stream_status=" + stream_status +
                ", stream_message='" + stream_message + '\'' +
                ", agree_privacy='" + agree_privacy + '\'' +
                ", stream_cost=" + stream_cost +
                '}';
    }
}
