/*
 * Mutable record of one string value and its int type.
 */
package barcode;

public class MediaInfo {
    public String value;
    public int type;

    public MediaInfo(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
