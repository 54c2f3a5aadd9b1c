/*
 * Tracks one playlist's state: refresh counts its calls, and load records the last Uri given.
 */
package playlistload;

import android.net.Uri;

public class PlaylistBundle {
    public boolean reloadPending;
    public int refreshes;
    public Uri loadedUri;

    public void refresh(boolean reload) {
        refreshes++;
        // The OR-assignment means a later refresh(false) never clears a reload that was already
        // requested.
        reloadPending |= reload;
    }

    public void load(Uri uri) {
        loadedUri = uri;
    }
}
