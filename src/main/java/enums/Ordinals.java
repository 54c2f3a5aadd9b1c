/*
 * Example: value 1 gives ordinal 0, and value 0 gives -1 without any check.
 */
package enums;

public final class Ordinals {
    // 1-based enum value to ordinal.
    public static int toOrdinal(int value) {
        return value - 1;
    }
}
