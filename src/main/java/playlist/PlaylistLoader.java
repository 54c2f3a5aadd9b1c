/*
 * Links to a Parent whose map holds one PlaylistBundle per playlist Uri; the map starts empty and,
 * being a HashMap, keeps no fixed order.
 */
package playlist;

import android.net.Uri;
import java.util.HashMap;
import java.util.Map;
import playlistload.PlaylistBundle;

public class PlaylistLoader {
    public final Parent parent;

    public PlaylistLoader(Parent parent) {
        this.parent = parent;
    }

    public static class Parent {
        public final Map<Uri, PlaylistBundle> bundles = new HashMap<>();
    }
}
