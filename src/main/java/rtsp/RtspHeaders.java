/*
 * Builds a multimap of RTSP header values from builder lines, folding each name onto a canonical
 * spelling so that lookups of the known names ignore case. Values under the same canonical name
 * are grouped in arrival order, and the map keeps names in first-seen order. first returns the
 * first value or null, and names are exposed through a read-only iterator.
 */
package rtsp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import shared.TaggedObject;

public class RtspHeaders {
    private static final String[] NAMES = {"CSeq", "Location", "Public", "Range", "RTP-Info", "Session",
            "Transport", "User-Agent", "WWW-Authenticate"};
    public final Multimap values = new Multimap();

    public RtspHeaders(TaggedObject builder) {
        for (String[] line : builder.lines) {
            // For example, lines cseq: 1 and CSeq: 2 both land under CSeq as [1, 2]; each line is
            // read as a name at index 0 and a value at index 1.
            values.map.computeIfAbsent(canonical(line[0]), k -> new ArrayList<>()).add(line[1]);
        }
    }

    // Known names in their usual case, matched ignoring case; other names as given.
    public static String canonical(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }

    public String first(String name) {
        // Canonicalizing the query as well means first("session") finds a value stored as Session,
        // while unknown names must match exactly.
        List<String> list = values.get(canonical(name));
        return list.isEmpty() ? null : list.get(0);
    }

    public Multimap toMultimap() {
        // Returns the same multimap this object holds, not a copy, so any change made through it
        // shows up here.
        return values;
    }

    /** Header values by canonical name, in the order the names first came. */
    public static class Multimap {
        final LinkedHashMap<String, List<String>> map = new LinkedHashMap<>();

        public List<String> get(String name) {
            return map.getOrDefault(name, Collections.emptyList());
        }

        public Names keys() {
            return new Names(map.keySet());
        }
    }

    public static class Names {
        private final Collection<String> names;

        public Names(Collection<String> names) {
            this.names = names;
        }

        public Iterator<String> unmodifiableIterator() {
            return Collections.unmodifiableCollection(names).iterator();
        }
    }
}
