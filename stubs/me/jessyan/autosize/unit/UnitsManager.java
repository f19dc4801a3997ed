// Stand-in for the AndroidAutoSize library's unit settings: the design size (in design units) and
// which units are adapted (see AutoSize). Only the design width and the subunits take part.
package me.jessyan.autosize.unit;

public class UnitsManager {
    public volatile float designWidth;
    public volatile Subunits subunits;

    public UnitsManager setDesignWidth(float designWidth) {
        this.designWidth = designWidth;
        return this;
    }

    public UnitsManager setDesignHeight(float designHeight) {
        return this;
    }

    public UnitsManager setDesignSize(float designWidth, float designHeight) {
        return setDesignWidth(designWidth).setDesignHeight(designHeight);
    }

    /**
     * This is ignored here, as is setSupportSP; the library adapts dp and sp by default.
     */
    public UnitsManager setSupportDP(boolean supportDP) {
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits subunits) {
        this.subunits = subunits;
        return this;
    }
}
