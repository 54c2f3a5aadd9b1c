// Stand-in for the text-input plugin's editable: an editing state with listeners.
package io.flutter.plugin.editing;

import android.view.View;
import java.util.ArrayList;
import textinput.EditingState;

public class e_2 {
    public EditingState state;
    public final ArrayList<h_2> listeners = new ArrayList<>();

    public e_2(EditingState state, View view) {
        this.state = state;
    }

    public void a(h_2 listener) {
        listeners.add(listener);
    }

    public void e(h_2 listener) {
        listeners.remove(listener);
    }

    public void f(EditingState state) {
        this.state = state;
    }
}
