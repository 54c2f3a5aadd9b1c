/*
 * Supplies a directory as a File each time directory is called.
 */
package cache;

import java.io.File;

public interface CacheDirProvider {
    File directory();
}
