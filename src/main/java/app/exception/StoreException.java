/*
 * Defines a final, checked IOException subtype that adds no state or behaviour.
 */
package app.exception;

import java.io.IOException;

public final class StoreException extends IOException {
}
