/*
 * Pairs an event name with a message of any type through plain getters and setters; the message is
 * held as Object, so callers cast or convert it themselves.
 */
package com.q1.sdk.common.entity;

import m0.ChangeQuickRedirect;

/**
 * js 事件回传 实体
 */

public class JsEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Object msg;
    private String eventName;

    public String getEventName() {
        return eventName;
    }

    public Object getMsg() {
        return msg;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }
}
