/*
 * Empty FileProvider subclass, giving a distinct class that a manifest provider entry can name.
 */
package com.q1.sdk.common.fileprovider;

import androidx.core.content.FileProvider;

public class BcUploadFileProvider extends FileProvider {
}
