// Stand-in for the library's string joiner: joins parts with a separator.
package com.google.gson.internal;

import java.util.List;

public class e_2 {
    public final String separator;

    public e_2(String separator) {
        this.separator = separator;
    }

    public String c(List<String> parts) {
        return String.join(separator, parts);
    }
}
