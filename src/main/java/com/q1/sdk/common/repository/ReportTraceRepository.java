/*
 * Gives report events a per-instance trace. A random stream id is made when the repository is
 * built, and the login type and event source are fixed at "" and SDK.
 */
package com.q1.sdk.common.repository;

import com.q1.sdk.common.repository.base.AbsRepository;

import java.util.UUID;

/**
 * The trace the report stream events of this run share: a stream id, the login type the events
 * hang under, and where the current event comes from.
 */
public class ReportTraceRepository extends AbsRepository {
    /**
     * Not persisted, so every new instance, and therefore every new process, gets a different
     * stream id.
     */
    private final String streamId = UUID.randomUUID().toString();
    private final String curLoginType = "";
    private final EventFromType curEventFromType = EventFromType.SDK;

    public String getStreamId() {
        return streamId;
    }

    public String getCurLoginType() {
        return curLoginType;
    }

    /**
     * Never null.
     */
    public EventFromType getCurEventFromType() {
        return curEventFromType;
    }

    public enum EventFromType {
        /**
         * SDK is the only constant, so getCurEventFromType().getValue() always yields "sdk".
         */
        SDK("sdk");

        private final String value;

        EventFromType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
