/*
 * Builds a String-keyed parameter map through a fluent Builder that wraps one ParamsHelper and
 * writes into its HashMap. Repeated puts of a key keep the last value.
 */
package com.q1.sdk.common.helper;

import java.util.HashMap;
import java.util.Map;

public class ParamsHelper {

    private Map<String, Object> params;

    public ParamsHelper() {
        this.params = new HashMap<>();
    }

    public static Builder createParams() {
        return new Builder();
    }

    public static Map<String, Object> createParams(String key, Object value) {
        return new Builder().put(key, value).build();
    }

    public static class Builder {

        private ParamsHelper mHelper;

        public Builder() {
            this.mHelper = new ParamsHelper();
        }

        public Builder put(String key, Object value) {
            this.mHelper.params.put(key, value);
            return this;
        }

        /**
         * Returns the builder's own map, not a copy, so puts made on the same Builder afterwards
         * also show up in maps already returned.
         */
        public Map<String, Object> build() {
            return this.mHelper.params;
        }
    }
}
