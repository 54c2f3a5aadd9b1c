/*
 * Mutable record of a given name and a family name.
 */
package barcode;

public class NameInfo {
    public String givenName, familyName;

    public NameInfo(String givenName, String familyName) {
        this.givenName = givenName;
        this.familyName = familyName;
    }
}
