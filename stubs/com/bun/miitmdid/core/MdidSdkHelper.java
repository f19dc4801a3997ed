// Stand-in for the MSA device-id (OAID) SDK. This device has no id service: the ids are the ones a
// test or run hands over with setIds (none until then, which answers "not supported"). InitSdk
// answers at once through the listener of whichever SDK generation the caller uses; a listener of
// the current generation hears onSupport once a certificate was accepted by InitCert, else
// OnSupport.
package com.bun.miitmdid.core;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;

public class MdidSdkHelper {
    private static volatile String sOaid;
    private static volatile String sVaid;
    private static volatile String sAaid;
    private static volatile boolean sCertInit;

    public static void setIds(String oaid, String vaid, String aaid) {
        sOaid = oaid;
        sVaid = vaid;
        sAaid = aaid;
    }

    /** Accepts the app's certificate when the PEM text holds a readable X.509 certificate. */
    public static boolean InitCert(Context context, String pem) {
        try {
            CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)));
            sCertInit = true;
        } catch (Exception e) {
            sCertInit = false;
        }
        return sCertInit;
    }

    public static int InitSdk(Context context, boolean isLogOn, com.bun.miitmdid.interfaces.IIdentifierListener listener) {
        Supplier supplier = new Supplier();
        if (sCertInit) {
            listener.onSupport(supplier);
        } else {
            listener.OnSupport(supplier.isSupported(), supplier);
        }
        // Always 0 here, even with no ids set; the MSA SDK's InitSdk returns error codes for
        // failures such as an unsupported device.
        return 0;
    }

    public static int InitSdk(Context context, boolean isLogOn, com.bun.supplier.IIdentifierListener listener) {
        Supplier supplier = new Supplier();
        listener.OnSupport(supplier.isSupported(), supplier);
        return 0;
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        Supplier supplier = new Supplier();
        listener.OnSupport(supplier.isSupported(), supplier);
        return 0;
    }

    /** The ids as handed over; an all-zero OAID means the user limited ad tracking. */
    private static class Supplier implements com.bun.miitmdid.interfaces.IdSupplier,
            com.bun.supplier.IdSupplier, com.bun.miitmdid.supplier.IdSupplier {
        private final String oaid = sOaid;
        private final String vaid = sVaid;
        private final String aaid = sAaid;

        @Override
        public String getOAID() {
            return oaid;
        }

        @Override
        public String getVAID() {
            return vaid;
        }

        @Override
        public String getAAID() {
            return aaid;
        }

        @Override
        public boolean isSupported() {
            return oaid != null && !oaid.isEmpty();
        }

        @Override
        public boolean isLimited() {
            return isSupported() && oaid.replace("0", "").replace("-", "").isEmpty();
        }
    }
}
