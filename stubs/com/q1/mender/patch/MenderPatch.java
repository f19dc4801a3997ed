// Stand-in for the hot-patch framework's per-module patch client. Patching is open when a patch
// server domain is given. A fetch finds no patch (there is no patch server here) and is recorded
// in `fetches` (module id, base version, app id, pid, uuid, then the conditions set). A local patch file is
// never understood, so it is reported as not parsed and nothing is ever installed.
package com.q1.mender.patch;

import android.app.Application;

import com.q1.mender.patch.entity.ReportParams;
import com.q1.mender.patch.reporter.PatchReporter;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MenderPatch {
    public static final List<List<Object>> fetches = new CopyOnWriteArrayList<>();

    private final boolean open;
    private final Map<String, Object> conditions = new LinkedHashMap<>();
    private String baseVersion;
    private String menderId;
    private PatchReporter reporter;

    private MenderPatch(boolean open) {
        this.open = open;
    }

    public static MenderPatch init(Application application, boolean debug, String domain) {
        return new MenderPatch(domain != null && !domain.isEmpty());
    }

    public boolean menderIsOpen() {
        return open;
    }

    public MenderPatch baseVersion(String baseVersion) {
        this.baseVersion = baseVersion;
        return this;
    }

    public MenderPatch patchReporter(PatchReporter reporter) {
        this.reporter = reporter;
        return this;
    }

    public MenderPatch debug(boolean debug) {
        return this;
    }

    public MenderPatch addCondition(String key, Object value) {
        conditions.put(key, value);
        return this;
    }

    public MenderPatch menderId(String menderId) {
        this.menderId = menderId;
        return this;
    }

    public String getMenderId() {
        return menderId;
    }

    public void fetchPatch(String appId, String pid, String uuid) {
        fetches.add(Arrays.asList(menderId, baseVersion, appId, pid, uuid, new LinkedHashMap<>(conditions)));
    }

    private boolean parsePatch(File file, int type) {
        if (reporter != null) {
            ReportParams params = new ReportParams();
            params.code = -1;
            reporter.onParseFailed(params);
        }
        return false;
    }
}
