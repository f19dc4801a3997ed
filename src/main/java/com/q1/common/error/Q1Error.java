/*
 * Abstract RuntimeException base whose four constructors mirror the superclass; subclasses must
 * supply their own error code and message.
 */
package com.q1.common.error;

/**
 * Base of the library's unchecked errors; each kind tells its code and message.
 */
public abstract class Q1Error extends RuntimeException {

    public Q1Error() {
    }

    public Q1Error(String message) {
        super(message);
    }

    public Q1Error(String message, Throwable cause) {
        super(message, cause);
    }

    public Q1Error(Throwable cause) {
        super(cause);
    }

    public abstract int getErrorCode();

    public abstract String getErrorMessage();
}
