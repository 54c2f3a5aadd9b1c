/*
 * Mutable record of one address with an int type, a subject and a body.
 */
package barcode;

public class AddressInfo {
    public String address, subject, body;
    public int type;

    public AddressInfo(String address, int type, String subject, String body) {
        this.address = address;
        this.type = type;
        this.subject = subject;
        this.body = body;
    }
}
