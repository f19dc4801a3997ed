/*
 * Builds one event status record. The constructor supplies the event name and an optional
 * extension map. The stream id, login type and event source value are read from
 * ReportTraceRepository via CacheFactory, and the timestamp from the system clock, when the object
 * is created. These captured values are final and are strings or a long, so later repository
 * changes do not alter an existing record; only stream_ext can be replaced afterward.
 */
package com.q1.sdk.common.entity;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ReportTraceRepository;

import java.util.HashMap;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

public class EventStatusEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Field initializers run before the constructor body, so each new instance obtains the
     * repository three times, once for each of these values.
     */
    private final String stream_id = CacheFactory.obtainRepository(ReportTraceRepository.class).getStreamId();
    private final String stream_event;
    private final String stream_parent = CacheFactory.obtainRepository(ReportTraceRepository.class).getCurLoginType();
    private HashMap<String, Object> stream_ext; // 可选
    /**
     * If getCurEventFromType() returns null, calling getValue() throws NullPointerException and
     * the entity is never built.
     */
    private final String stream_from = CacheFactory.obtainRepository(ReportTraceRepository.class).getCurEventFromType().getValue();
    /**
     * Milliseconds at construction, not at the time the record is reported.
     */
    private final long timestamp = System.currentTimeMillis();

    public EventStatusEntity(String event) {
        this.stream_event = event;
    }

    public EventStatusEntity(String event, HashMap<String, Object> stream_ext) {
        this.stream_event = event;
        this.stream_ext = stream_ext;
    }

    public String getStreamEvent() {
        return stream_event;
    }

    /**
     * Replaces the map by reference; the one-argument constructor leaves it null, which toString
     * prints as "stream_ext=null".
     */
    public void setStreamExt(HashMap<String, Object> streamExt) {
        this.stream_ext = streamExt;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 687, new Class[0], String.class);
        return result.isSupported ? (String) result.result : "EventStatusEntity{" +
                "stream_id='" + stream_id + '\'' +
                ", stream_event='" + stream_event + '\'' +
                ", stream_parent='" + stream_parent + '\'' +
                ", stream_ext=" + stream_ext +
                ", stream_from='" + stream_from + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
