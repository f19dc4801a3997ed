// Stand-in for the hot-patch framework's patch manager. No patch is ever installed here, so an
// uninstall removes nothing; each module id asked to be uninstalled is recorded in `uninstalled`.
package com.q1.mender;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MenderManager {
    public static final List<String> uninstalled = new CopyOnWriteArrayList<>();

    public static void uninstall(String menderId) {
        uninstalled.add(menderId);
    }
}
