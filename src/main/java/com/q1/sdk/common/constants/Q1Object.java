/*
 * Maps each SDK module to the Q1Tag its logs and reports use.
 */
package com.q1.sdk.common.constants;

import com.q1.common.logsys.entity.Q1Tag;

/**
 * SDK modules and the log/report tag each one uses.
 */
public enum Q1Object {
    Q1AdObject(Q1Tag.Q1_AD),
    Q1HttpObject(Q1Tag.Q1_HTTP),
    Q1JsWebObject(Q1Tag.Q1_JS_BRIDGE),
    Q1ShareObject(Q1Tag.Q1_SHARE),
    Q1MenderObject(Q1Tag.Q1_OTHER);

    /**
     * Fixed per constant; getTag is the only way it is read.
     */
    private final Q1Tag tag;

    Q1Object(Q1Tag tag) {
        this.tag = tag;
    }

    public Q1Tag getTag() {
        return tag;
    }
}
