/*
 * Turns a code verifier into its S256 challenge: the SHA-256 of the verifier's ASCII bytes is
 * always 32 bytes, which encode to 43 unpadded base64url characters.
 */
package pkce

import java.security.MessageDigest
import java.util.Base64

/**
 * RFC 7636 "S256" challenge: the verifier's SHA-256, base64url without padding.
 */
object CodeChallenge {
    fun create(verifier: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
    }
}
