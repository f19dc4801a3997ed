/*
 * Generic envelope of a backend reply: result text, two numeric codes, a message and a typed data
 * payload, all filled through setters.
 */
package com.q1.sdk.common.entity;

/**
 * 服务端响应: the envelope of every SDK backend reply.
 */
public class Response<T> {
    private String result;
    /**
     * errorCode and code are separate fields, and each stays 0 when a reply does not set it.
     */
    private int errorCode;
    private int code;
    private String message;
    /**
     * The reply's payload, of the type T it was parsed into.
     */
    private T data;

    public void setResult(String result) {
        this.result = result;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
