/*
 * Walks a FileTree depth-first by recursion and queues every entry up front.
 */
package files;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;

// Children before their directory, the root last; the order is fixed when the iterator is made.
public class FileTreeIterator implements Iterator<File> {
    private final ArrayDeque<File> order = new ArrayDeque<>();

    public FileTreeIterator(FileTree tree) {
        add(tree.root);
    }

    private void add(File file) {
        // listFiles returns null for a plain file or on an I/O error, so such entries are added
        // without being descended into.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                add(child);
            }
        }
        // Adding a file after its children gives post-order: root/a/b.txt yields b.txt, then a,
        // then root.
        order.add(file);
    }

    @Override
    public boolean hasNext() {
        return !order.isEmpty();
    }

    @Override
    public File next() {
        // On an empty deque remove throws NoSuchElementException, as Iterator requires.
        return order.remove();
    }
}
