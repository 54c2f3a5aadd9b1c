/*
 * Holds a content URI, its clip description and a link URI in final fields, the same values
 * ContentInfoApi25 passes to the platform type.
 */
package compat;

import android.content.ClipDescription;
import android.net.Uri;

// Input-content info below API 25; the variant id is not read.
public class LegacyContentInfo {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public LegacyContentInfo(Uri contentUri, ClipDescription description, Uri linkUri, int variant) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
