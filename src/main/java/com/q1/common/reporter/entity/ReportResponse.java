/*
 * Immutable wrapper around the raw text body returned on success, which toString prints in full.
 */
package com.q1.common.reporter.entity;

/**
 * A collector's answer to one report.
 */
public class ReportResponse {
    public final String body;

    public ReportResponse(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "ReportResponse{" + body + "}";
    }
}
