/*
 * Splits the body on LF or CRLF, skips empty lines, and groups the text after each '=' under its
 * type letter, keeping lines of the same letter in order. A line that is not a lowercase letter
 * followed by '=' fails the whole parse with a RetryableException.
 */
package rtsp;

import common.RetryableException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Minimal SDP parse: the values of each "x=value" line, by type letter, in order. */
public final class SessionDescriptionParser {
    private SessionDescriptionParser() {
    }

    public static Map<String, List<String>> parse(String body) throws RetryableException {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        for (String line : body.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (!line.matches("[a-z]=.*")) {
                throw RetryableException.create("Malformed SDP line: " + line, null);
            }
            // Substring from index 2 drops the letter and the '=', so v=0 is stored as "0" under
            // "v".
            fields.computeIfAbsent(line.substring(0, 1), k -> new ArrayList<>()).add(line.substring(2));
        }
        return fields;
    }
}
