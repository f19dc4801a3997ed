/*
 * Captures an HTTP status code, URL and message once in the constructor and exposes no getters or
 * setters.
 */
package com.q1.sdk.common.entity;

public class HttpStatusEntity {
    private int code;
    private String url;
    private String message;

    public HttpStatusEntity(int code, String url, String message) {
        this.code = code;
        this.url = url;
        this.message = message;
    }
}
