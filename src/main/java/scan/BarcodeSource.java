/*
 * Declares a read-only view of one scanned code. It exposes the raw bytes, display text, flags and
 * level, the corner points and bounding box, a selected text range, and typed payloads such as
 * network credentials, keyset, media, link, device, address and name data.
 */
package scan;

import android.graphics.Point;
import android.graphics.Rect;
import barcode.AddressInfo;
import barcode.MediaInfo;
import barcode.NameInfo;
import barcode.KeysetInfo;
import details.DeviceDetails;
import link.UrlInfo;
import schedule.Recurrence;
import text.TextRange;
import wifi.Credentials;

public interface BarcodeSource {
    byte[] getRawBytes();
    String getDisplayName();
    String getLabel();
    int getFlags();
    int getLevel();
    Point[] getPoints();
    Rect getBoundingRect();
    TextRange getSelectionRange();
    Credentials getCredentials();
    KeysetInfo getKeysetInfo();
    MediaInfo getMediaInfo();
    UrlInfo getUrl();
    DeviceDetails getDeviceInfo();
    /**
     * Typed as Recurrence, so callers get a title, organizer, status and start and end times under
     * this name.
     */
    Recurrence getContactInfo();
    AddressInfo getAddressInfo();
    NameInfo getNameInfo();
}
