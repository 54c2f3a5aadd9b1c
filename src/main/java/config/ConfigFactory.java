/*
 * Builds fixed-size, read-only lists backed by a private copy of an array. AbstractList makes add,
 * set and remove throw UnsupportedOperationException.
 */
package config;

import java.util.AbstractList;
import java.util.Collection;

public abstract class ConfigFactory<E> extends AbstractList<E> implements ConfigHolder {
    private static final ConfigFactory<Object> EMPTY = of();

    @SafeVarargs
    public static <T> ConfigFactory<T> of(T... items) {
        // Cloning means later writes to the caller's array do not change the list.
        Object[] copy = items.clone();
        return new ConfigFactory<T>() {
            @SuppressWarnings("unchecked")
            @Override
            public T get(int index) {
                return (T) copy[index];
            }

            @Override
            public int size() {
                return copy.length;
            }
        };
    }

    public static ConfigFactory<Object> empty() {
        return EMPTY;
    }

    public static ConfigFactory<Object> create(ConfigHolder holder) {
        // holder must also be a Collection, as every ConfigFactory is; any other implementation
        // throws ClassCastException.
        return of(((Collection<?>) holder).toArray());
    }
}
