/*
 * Holds one static showLog switch, false until set.
 */
package imageplugin;

public class CompressPlugin {
    public static boolean showLog;
}
