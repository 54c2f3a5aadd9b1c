/*
 * Plain mutable holder of a string value and an integer type.
 */
package proto;

public class MediaEntry {
    public String value;
    public int type;
}
