/*
 * Plain mutable holder pairing an integer type with an array of text lines.
 */
package proto;

public class KeyGroup {
    public int type;
    public String[] lines;
}
