/*
 * Builds coded error strings from a source and a failed step. Only init codes can be made, and
 * format() wraps the code in brackets.
 */
package com.q1.sdk.common.constants;

/**
 * A coded error text for toasts and reports: where the error comes from and which step failed.
 */
public class ToastCode {
    private final String code;

    private ToastCode(String code) {
        this.code = code;
    }

    public static ToastCode getInitCode(CodeFrom from, CodeDetailInit detail) {
        // Joins source and step with "-INIT-": BC and BC_CONFIG_03 give "BC-INIT-BC_CONFIG_03".
        return new ToastCode(from.name() + "-INIT-" + detail.name());
    }

    /**
     * For example "[BC-INIT-BC_CONFIG_03]".
     */
    public String format() {
        return "[" + code + "]";
    }

    public enum CodeFrom {
        BC
    }

    public enum CodeDetailInit {
        BC_CONFIG_03
    }
}
