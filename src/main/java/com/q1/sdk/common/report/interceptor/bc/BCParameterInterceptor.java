package com.q1.sdk.common.report.interceptor.bc;

/**
 * Parameters of the reports to the BC (SDK backend) collectors.
 */
public class BCParameterInterceptor {
    /**
     * Ext key: true marks a report meant for the BC collectors only, such as a crash sent again
     * from the local store.
     */
    public static final String reportOnlyBcExt = "reportOnlyBc";
}
