// Stand-in for the fragment library's listener that receives a host's saved state.
package androidx.fragment.app;

import android.os.Bundle;

public interface L_2 {
    void a(Bundle state);
}
