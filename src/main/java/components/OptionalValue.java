package components;

/** A value that can be provided once; handler is whoever waits for it. */
public final class OptionalValue {
    public static final Object UNSET = new Object();
    public volatile Object delegate = UNSET;
    public Object handler;
}
