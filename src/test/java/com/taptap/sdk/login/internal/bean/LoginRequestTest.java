/*
 * Builds a LoginRequest with a PKCE verifier and the S256 method, then checks its Bundle. The
 * bundle carries the derived challenge, the method, the extra JSON and the permissions, and no
 * entry holds the verifier itself.
 */
package com.taptap.sdk.login.internal.bean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    @Test
    public void bundleCarriesTheS256ChallengeAndNotTheVerifier() {
        // Verifier and challenge from RFC 7636, appendix B.
        String verifier = "dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk";
        LoginRequest request = new LoginRequest("st", "client", new String[]{"public_profile"}, "4.4.3", "", "",
                0, true, null, null, "1", "code", "tapoauth://authorize", verifier, "S256", false);
        Bundle bundle = request.toBundle();
        // With S256 the challenge is the unpadded base64url form of the verifier's SHA-256, which
        // makes it 43 characters long.
        assertEquals("E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM", bundle.getString(LoginRequest.KEY_CODE_CHALLENGE));
        assertEquals("S256", bundle.getString(LoginRequest.KEY_CODE_CHALLENGE_METHOD));
        assertEquals("{\"preapproved\":1}", bundle.getString(LoginRequest.KEY_EXTRA));
        assertArrayEquals(new String[]{"public_profile"}, bundle.getStringArray(LoginRequest.KEY_PERMISSIONS));
        // Every value in the bundle is compared, so the verifier cannot leak under any key.
        for (String key : bundle.keySet()) {
            assertFalse(verifier.equals(bundle.get(key)));
        }
    }
}
