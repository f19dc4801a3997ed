// Stand-in for the APM library's base data (uuid, domain, report URL, ...) that goes with each
// event it reports.
package com.q1.sdk.apm.report;

import java.util.HashMap;
import java.util.Map;

public class ReportDataManager {
    private static final ReportDataManager sInstance = new ReportDataManager();
    private final Map<String, String> baseData = new HashMap<>();

    public static ReportDataManager getInstance() {
        return sInstance;
    }

    public synchronized void putBaseData(String key, String value) {
        baseData.put(key, value);
    }

    public synchronized Map<String, String> getBaseData() {
        return new HashMap<>(baseData);
    }
}
