// Stand-in for the AndroidAutoSize library's subunits: MM, the millimetre.
package me.jessyan.autosize.unit;

public enum Subunits {
    /**
     * The library also has NONE, PT and IN.
     */
    MM
}
