/*
 * Turns a body into a Response object and passes it through an overridable hook that by default
 * returns it unchanged.
 */
package com.q1.sdk.common.http;

import com.q1.sdk.common.entity.Response;

public class Q1ResponseCallback<T> extends Q1BaseResponseCallback {

    public static class Builder<T> extends BaseBuilder<T> {
        @Override
        public Q1BaseResponseCallback build() {
            return builder();
        }

        public Q1ResponseCallback<T> builder() {
            return new Q1ResponseCallback<>(this);
        }
    }

    public Q1ResponseCallback(Builder<T> builder) {
        super(builder);
    }

    @Override
    public Response getResponse(Object result) {
        // HttpUtils hands over the body text: it becomes a Response here.
        if (result instanceof String) {
            result = toResponse((String) result);
            if (result == null) {
                return null;
            }
        }
        // Anything that is not a String must already be a Response, or this cast throws
        // ClassCastException; a null from toResponse returns before reaching it.
        return getResponse((Response) result);
    }

    public Response<Object> getResponse(Response<Object> response) {
        return response;
    }
}
