// Stand-in for the APM library's description of a crash.
package com.q1.sdk.apm.bean;

public class CrashInfo {
    public String stack_trace;
}
