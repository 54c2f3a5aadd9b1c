/*
 * Gathers a keyset's name details, title and lists of media, addresses, values and key groups in
 * mutable public fields. The lists are stored as passed, so later changes made by the caller show
 * through.
 */
package barcode;

import entries.KeyDetails;
import java.util.List;

/** The keyset part of a scanned code, as BarcodeSource.getKeysetInfo() gives it. */
public class KeysetInfo {
    public KeyDetails name;
    public String title;
    public List<MediaInfo> media;
    public List<AddressInfo> addresses;
    public List<String> values;
    public List<KeyGroupInfo> keyGroups;

    public KeysetInfo(KeyDetails name, String title, List<MediaInfo> media, List<AddressInfo> addresses, List<String> values, List<KeyGroupInfo> keyGroups) {
        this.name = name;
        this.title = title;
        this.media = media;
        this.addresses = addresses;
        this.values = values;
        this.keyGroups = keyGroups;
    }
}
