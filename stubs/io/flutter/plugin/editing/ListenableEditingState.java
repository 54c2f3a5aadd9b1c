// Stand-in for the text-input plugin's editable: an editing state with listeners.
package io.flutter.plugin.editing;

import android.view.View;
import java.util.ArrayList;
import textinput.EditingState;

public class ListenableEditingState {
    public EditingState state;
    public final ArrayList<TextInputPlugin> listeners = new ArrayList<>();

    public ListenableEditingState(EditingState state, View view) {
        this.state = state;
    }

    public void addEditingStateListener(TextInputPlugin listener) {
        listeners.add(listener);
    }

    public void removeEditingStateListener(TextInputPlugin listener) {
        listeners.remove(listener);
    }

    public void setEditingState(EditingState state) {
        // Only stores the state here; Flutter's replaces the text and notifies its listeners.
        this.state = state;
    }
}
