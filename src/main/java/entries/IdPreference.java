/*
 * The constructor takes the value before the key, the reverse of the field order.
 */
package entries;

/** A key/long-value preference row. */
public class IdPreference {
    public final String key;
    public final long value;

    public IdPreference(long value, String key) {
        this.value = value;
        this.key = key;
    }
}
