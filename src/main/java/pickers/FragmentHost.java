/*
 * Holds a single Bundle of state, fixed at construction.
 */
package pickers;

import android.os.Bundle;

public class FragmentHost {
    public final Bundle state;

    public FragmentHost(Bundle state) {
        this.state = state;
    }
}
