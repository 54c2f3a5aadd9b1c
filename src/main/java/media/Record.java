/*
 * Plain triple of a mutable int and two fixed references; the number can change after
 * construction, while first and second cannot.
 */
package media;

/** A number with two values: an RTSP response (status, headers, body) or a session's CSeq counter. */
public class Record {
    public int number;
    public final Object first;
    public final Object second;

    public Record(int number, Object first, Object second) {
        this.number = number;
        this.first = first;
        this.second = second;
    }
}
