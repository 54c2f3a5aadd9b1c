/*
 * Tracks requests in active and pending sets and in a map by key. dispatch appends to an ordered
 * list, which keeps duplicates.
 */
package components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import requests.QueuedRequest;

public final class RequestQueue {
    public final HashSet<QueuedRequest> active = new HashSet<>();
    public final HashSet<QueuedRequest> pending = new HashSet<>();
    public final HashMap<Object, QueuedRequest> byKey = new HashMap<>();
    public final List<QueuedRequest> dispatched = new ArrayList<>();

    public void dispatch(QueuedRequest request) {
        dispatched.add(request);
    }
}
