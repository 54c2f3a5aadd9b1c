/*
 * Wraps the platform InputContentInfo built from a content URI, a description and a link URI.
 * Building one needs API 25, where that class first exists.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

// Input-content info backed by the platform (API 25+).
public class ContentInfoApi25 {
    public final InputContentInfo info;

    public ContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
