// Stand-in for the older MSA device-id SDK's loader entry: there is nothing to load here.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
