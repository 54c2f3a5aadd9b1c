/*
 * Holds one mutable Timeline, null until assigned.
 */
package app.worker;

import common.Timeline;

public class SourceHolder {
    public Timeline timeline;
}
