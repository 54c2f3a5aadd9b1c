/*
 * Plain mutable holder of three strings: prefix, body and suffix.
 */
package proto;

public class KeyInfo {
    public String prefix, body, suffix;
}
