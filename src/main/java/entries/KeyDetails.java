/*
 * Mutable record of a prefix, a body and a suffix string.
 */
package entries;

public class KeyDetails {
    public String prefix, body, suffix;

    public KeyDetails(String prefix, String body, String suffix) {
        this.prefix = prefix;
        this.body = body;
        this.suffix = suffix;
    }
}
