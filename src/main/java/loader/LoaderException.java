/*
 * IOException subtype that adds no fields or methods of its own.
 */
package loader;

import java.io.IOException;

public class LoaderException extends IOException {
}
