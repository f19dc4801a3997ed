/*
 * Builds a verifier of exactly length characters, each drawn uniformly by SecureRandom from 66
 * unreserved characters; a length of 0 gives an empty string.
 */
package pkce

import java.security.SecureRandom

/**
 * RFC 7636 code verifier: random characters from the unreserved set.
 */
object CodeVerifier {
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"
    private val random = SecureRandom()

    fun generate(length: Int): String = buildString(length) {
        repeat(length) { append(CHARS[random.nextInt(CHARS.length)]) }
    }
}
