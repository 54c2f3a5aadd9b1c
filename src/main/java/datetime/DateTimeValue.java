/*
 * Mutable pair of a date-time string and its int kind.
 */
package datetime;

public class DateTimeValue {
    public String value;
    public int kind;

    public DateTimeValue(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
