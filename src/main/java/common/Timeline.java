/*
 * Abstract timeline that reports whether it is empty and fills a Period owned by the caller;
 * Period holds one mutable offsetUs.
 */
package common;

public abstract class Timeline {
    public abstract boolean isEmpty();

    // Fills period for the period uid and returns it, or returns null when the uid is not here.
    public abstract Period getPeriod(Object uid, Period period);

    public static class Period {
        public long offsetUs;
    }
}
