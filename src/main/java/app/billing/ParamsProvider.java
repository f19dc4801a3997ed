/*
 * Single-method contract through which reflection wrappers expose what they looked up.
 */
package app.billing;

import androidx.annotation.Nullable;

/**
 * A builder of Billing Library objects by reflection; its handles are null when the library is
 * absent.
 */
public interface ParamsProvider {

    @Nullable
    Object getReflectParams();
}
