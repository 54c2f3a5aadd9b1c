/*
 * Singleton marker; the private constructor leaves INSTANCE as the only instance.
 */
package core;

public final class Done {
    public static final Done INSTANCE = new Done();

    private Done() {
    }
}
