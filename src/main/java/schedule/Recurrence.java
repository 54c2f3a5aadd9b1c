/*
 * Mutable record of one scheduled entry, with free-text title, description, location, organizer
 * and status, plus start and end times; the constructor sets every field and checks nothing.
 */
package schedule;

import datetime.DateTimeValue;

public class Recurrence {
    public String title, description, location, organizer, status;
    /**
     * Either time may be null; BarcodeSourceTest expects both to be null when the source carries
     * no times.
     */
    public DateTimeValue start, end;

    public Recurrence(String title, String description, String location, String organizer, String status, DateTimeValue start, DateTimeValue end) {
        this.title = title;
        this.description = description;
        this.location = location;
        this.organizer = organizer;
        this.status = status;
        this.start = start;
        this.end = end;
    }
}
