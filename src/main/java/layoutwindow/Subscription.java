/*
 * Holds what is needed to undo a listener registration: the remove method, the object to call it
 * on, and the listener to pass back.
 */
package layoutwindow;

import java.lang.reflect.Method;

// Unsubscribing invokes removeMethod on instance with the same listener.
public class Subscription {
    public final Method removeMethod;
    public final Object instance;
    public final Object listener;

    public Subscription(Method removeMethod, Object instance, Object listener) {
        this.removeMethod = removeMethod;
        this.instance = instance;
        this.listener = listener;
    }
}
