// Stand-in for the oldest MSA device-id SDK generation's id holder.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
