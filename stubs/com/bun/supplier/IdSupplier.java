// Stand-in for the middle MSA device-id SDK generation's id holder.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
