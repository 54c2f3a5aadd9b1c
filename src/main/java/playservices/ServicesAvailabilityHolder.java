/*
 * Static single ServicesAvailability instance and a shared lock object, both created once at class
 * load.
 */
package playservices;

public final class ServicesAvailabilityHolder {
    public static final Object lock = new Object();
    public static final ServicesAvailability instance = new ServicesAvailability();
}
