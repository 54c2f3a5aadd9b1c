/*
 * Holds one playlist item, identified by a Uri key fixed at construction.
 */
package playlist;

import android.net.Uri;

public class PlaylistEntry {
    public final Uri key;

    public PlaylistEntry(Uri key) {
        this.key = key;
    }
}
