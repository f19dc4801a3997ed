// Stand-in for the AndroidAutoSize library's unit settings: the design size (in design units) and
// which units are adapted (see AutoSize). Setting the design size sets its width and height.
package me.jessyan.autosize.unit;

public class UnitsManager {
    public volatile float designWidth;
    public volatile float designHeight;
    public volatile boolean supportDP;
    public volatile boolean supportSP;
    public volatile Subunits subunits;

    public UnitsManager setDesignWidth(float designWidth) {
        this.designWidth = designWidth;
        return this;
    }

    public UnitsManager setDesignHeight(float designHeight) {
        this.designHeight = designHeight;
        return this;
    }

    public UnitsManager setDesignSize(float designWidth, float designHeight) {
        return setDesignWidth(designWidth).setDesignHeight(designHeight);
    }

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits subunits) {
        this.subunits = subunits;
        return this;
    }
}
