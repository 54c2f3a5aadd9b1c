/*
 * A static flag that starts true, plus a shared lock object.
 */
package flags;

public final class GlobalFlags {
    public static final Object LOCK = new Object();
    public static boolean enabled = true;

    private GlobalFlags() {
    }
}
