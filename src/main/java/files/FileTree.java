/*
 * Wraps one fixed root File for FileTreeIterator to walk.
 */
package files;

import java.io.File;

public class FileTree {
    public final File root;

    public FileTree(File root) {
        this.root = root;
    }
}
