/*
 * Parses npt ranges such as npt=10.5-20 into whole milliseconds, truncating any fraction below a
 * millisecond; "now" as the start reads as 0.
 */
package rtsp;

import common.RetryableException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The "npt" play range of a PLAY response, in milliseconds; endMs is TIME_UNSET for an open range. */
public class SessionTiming {
    /**
     * Equals Long.MIN_VALUE + 1.
     */
    public static final long TIME_UNSET = -9223372036854775807L;
    public static final SessionTiming DEFAULT = new SessionTiming(0, TIME_UNSET);
    /**
     * Accepts only the npt form: "now" is not allowed as an end, and any other range format fails
     * to match.
     */
    private static final Pattern RANGE = Pattern.compile("npt=(now|[\\d.]+)-([\\d.]+)?");
    public final long startMs;
    public final long endMs;

    public SessionTiming(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public static SessionTiming parse(String range) throws RetryableException {
        Matcher m = RANGE.matcher(range);
        try {
            if (m.matches()) {
                // For example, npt=10.5-20 gives startMs 10500 and endMs 20000, and npt=now- gives
                // 0 and TIME_UNSET.
                long start = m.group(1).equals("now") ? 0 : (long) (Double.parseDouble(m.group(1)) * 1000);
                return new SessionTiming(start, m.group(2) == null ? TIME_UNSET
                        : (long) (Double.parseDouble(m.group(2)) * 1000));
            }
        } catch (NumberFormatException e) {
            throw RetryableException.create(range, e);
        }
        // Reached only when the pattern does not match.
        throw RetryableException.create(range, null);
    }
}
