/*
 * Wraps a PlatformAdapter passed in at construction and never reassigned.
 */
package playlist;

import app.platform.PlatformAdapter;

// adapter.target is a PlaylistLoader.
public class PlaylistCallback {
    public final PlatformAdapter adapter;

    public PlaylistCallback(PlatformAdapter adapter) {
        this.adapter = adapter;
    }
}
