/*
 * Reads a PEM certificate shipped in the app's assets, so callers can read its validity dates from
 * the returned X509Certificate.
 */
package com.q1.sdk.common.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class AssetsUtils {
    /**
     * The X.509 certificate in a PEM asset, which tells its validity period; null when the asset is
     * missing or holds no certificate.
     */
    public static X509Certificate getPemPeriod(Context context, String assetName) {
        // try-with-resources closes the asset stream on every path, including the null returns.
        try (InputStream is = context.getAssets().open(assetName)) {
            // generateCertificate parses only the first certificate in the stream; any later ones
            // in the same asset are ignored.
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(is);
        } catch (IOException | CertificateException | RuntimeException e) {
            // Every failure, from a missing asset to malformed PEM text, becomes null, so callers
            // cannot tell the causes apart.
            return null;
        }
    }
}
