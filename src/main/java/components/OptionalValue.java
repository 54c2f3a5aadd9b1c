/*
 * delegate starts as the shared UNSET sentinel, so a provided null can be told apart from nothing
 * provided yet. The default handler ignores the provider.
 */
package components;

import inject.ValueProvider;
import java.util.function.Consumer;

/** A value that can be provided once; handler is whoever waits for it and gets the provider. */
public final class OptionalValue {
    public static final Object UNSET = new Object();
    /**
     * volatile, so a value written on one thread is seen by readers on others.
     */
    public volatile Object delegate = UNSET;
    public Consumer<ValueProvider> handler = provider -> { };
}
