/*
 * Mutable record of an int type and its array of lines.
 */
package barcode;

public class KeyGroupInfo {
    public int type;
    public String[] lines;

    public KeyGroupInfo(int type, String[] lines) {
        this.type = type;
        this.lines = lines;
    }
}
