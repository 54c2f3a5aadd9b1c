/*
 * Collects strings in order. build takes a snapshot, so later calls to add leave lists that were
 * already built unchanged.
 */
package config;

import java.util.ArrayList;

public class ListBuilder {
    private final ArrayList<String> lines = new ArrayList<>();

    public void add(String line) {
        lines.add(line);
    }

    public ConfigFactory<String> build() {
        return ConfigFactory.of(lines.toArray(new String[0]));
    }
}
