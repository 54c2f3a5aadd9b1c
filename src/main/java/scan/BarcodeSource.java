package scan;

import android.graphics.Point;
import android.graphics.Rect;
import barcode.AddressInfo;
import barcode.MediaInfo;
import barcode.NameInfo;
import com.google.crypto.tink.internal.q_2;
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
    q_2 getKeysetInfo();
    MediaInfo getMediaInfo();
    UrlInfo getUrl();
    DeviceDetails getDeviceInfo();
    Recurrence getContactInfo();
    AddressInfo getAddressInfo();
    NameInfo getNameInfo();
}
