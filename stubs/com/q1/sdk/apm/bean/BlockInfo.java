// Stand-in for the APM library's description of a block (UI stall).
package com.q1.sdk.apm.bean;

public class BlockInfo {
}
