/*
 * Takes a crash's stack trace as text and decides from the frame text alone whether to roll back.
 * It then removes every module's patch at once, not only the one that crashed.
 */
package com.q1.sdk.common.mender;

import com.q1.common.logsys.Q1Logger;
import com.q1.mender.MenderManager;

/**
 * Rolls hot patches back after a crash in patched code, so that the next start runs the shipped
 * code. A patched method runs inside the patch dispatcher (m0) and the patch framework
 * (com.q1.mender), so a crash whose stack passes through either one uninstalls the patch of every
 * module that Q1MenderManager set up.
 */
public class MenderCrashUninstall {

    public static void onCrashUninstallMender(String stackTrace) {
        // A null trace does nothing. The match is on frame text, so a line such as "at m0.a(...)"
        // or "at com.q1.mender.X.run(...)" triggers the rollback.
        if (stackTrace == null || !(stackTrace.contains("at m0.") || stackTrace.contains("at com.q1.mender."))) {
            return;
        }
        for (String menderId : Q1MenderManager.getMenderIds()) {
            Q1Logger.w("MenderCrashUninstall: crash in patched code, uninstall the patch of " + menderId);
            MenderManager.uninstall(menderId);
        }
    }
}
