/*
 * Plain mutable holder of one string value, null until assigned.
 */
package proto;

public class RemoteAddress {
    public String value;
}
