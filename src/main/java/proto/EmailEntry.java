/*
 * Plain mutable holder of an address, an integer type, a subject and a body.
 */
package proto;

public class EmailEntry {
    public String address;
    public int type;
    public String subject, body;
}
