/*
 * Turns NetworkCapabilities into a list of transport names, in transport id order and without
 * repeats.
 */
package connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import java.util.ArrayList;
import java.util.List;

public class ConnectivityChecker {
    // Names of transports 0..4 (cellular, wifi, bluetooth, ethernet, vpn); higher ones are "other".
    private static final String[] NAMES = {"mobile", "wifi", "bluetooth", "ethernet", "vpn"};
    public final ConnectivityManager manager;

    public ConnectivityChecker(ConnectivityManager manager) {
        this.manager = manager;
    }

    public static List<String> connectionTypes(NetworkCapabilities capabilities) {
        List<String> types = new ArrayList<>();
        // Checks transport ids 0 to 31; a null capabilities skips the loop and so yields [none].
        for (int t = 0; capabilities != null && t < 32; t++) {
            String name = t < NAMES.length ? NAMES[t] : "other";
            // Every id from 5 up maps to other, and the contains check keeps it to one entry. For
            // wifi plus vpn the result is [wifi, vpn].
            if (capabilities.hasTransport(t) && !types.contains(name)) {
                types.add(name);
            }
        }
        if (types.isEmpty()) {
            types.add("none");
        }
        return types;
    }
}
