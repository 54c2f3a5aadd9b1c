/*
 * Public mutable state only; the pending list starts empty and values starts null.
 */
package components;

import inject.ValueProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Providers are queued until values exists (null before). */
public final class LazyValueSet {
    public Set<Object> values;
    public final List<ValueProvider> pendingProviders = new ArrayList<>();
}
