// Stand-in for the AndroidAutoSize library's settings (see AutoSize for what they do).
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeConfig {
    private static final AutoSizeConfig sInstance = new AutoSizeConfig();
    private final UnitsManager unitsManager = new UnitsManager();
    volatile onAdaptListener listener;
    volatile boolean log;

    public static AutoSizeConfig getInstance() {
        return sInstance;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.listener = listener;
        return this;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        // This is ignored here; in the library, true also adapts fragments.
        return this;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
