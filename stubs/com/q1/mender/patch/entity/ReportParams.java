// Stand-in for the hot-patch framework's report of one patch step (its result code).
package com.q1.mender.patch.entity;

public class ReportParams {
    public int code;
}
