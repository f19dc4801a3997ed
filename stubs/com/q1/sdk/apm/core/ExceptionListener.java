// Stand-in for the APM library's listener of blocks (UI stalls) and crashes.
package com.q1.sdk.apm.core;

import com.q1.sdk.apm.bean.BlockInfo;
import com.q1.sdk.apm.bean.CrashInfo;

public interface ExceptionListener {
    void onBlock(BlockInfo blockInfo);

    void onCrash(CrashInfo crashInfo);
}
