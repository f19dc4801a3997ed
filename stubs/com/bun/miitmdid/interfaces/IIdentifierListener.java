// Stand-in for the current MSA device-id SDK generation's id listener (both of its callbacks).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);

    void onSupport(IdSupplier supplier);
}
