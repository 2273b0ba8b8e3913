/*
 * Subclasses FileProvider unchanged, giving it a separate class name.
 */
package com.mivorio.dev518376.app501466;

import android.support.v4.content.FileProvider;

public class FileProviderWrapper extends FileProvider {

}
