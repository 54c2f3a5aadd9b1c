/*
 * A plain IOException subclass with no message or extra fields.
 */
package datasource;

import java.io.IOException;

public class ErrorException extends IOException {
}
