/*
 * Declares an empty public class with no fields or behavior.
 */
package app.worker;

public class PlayerInternal {
}
