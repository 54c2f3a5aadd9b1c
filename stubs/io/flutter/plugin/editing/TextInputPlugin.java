// Stand-in for the text-input plugin: the state of its client, editable and input method.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import records.PositionInfo;
import textinput.EditingState;
import textinput.InputConfiguration;

public class TextInputPlugin {
    public final View mView;
    public InputMethodManager mImm;
    public PositionInfo inputTarget;
    public InputConfiguration configuration;
    public ListenableEditingState mEditable;
    public boolean mRestartInputPending;
    public Rect lastClientRect;
    public EditingState mLastKnownFrameworkTextEditingState;
    public boolean isInputConnectionLocked;

    /**
     * Takes only the view here; Flutter's constructor also needs a TextInputChannel and more.
     */
    public TextInputPlugin(View view) {
        mView = view;
        mImm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mEditable = new ListenableEditingState(null, view);
    }

    // Ends the previous client; this stand-in keeps nothing per client beyond the fields.
    public void notifyViewExited() {
    }

    // Applies the configuration's extras; this stand-in has none beyond configuration.
    public void updateAutofillConfigurationIfNeeded(InputConfiguration configuration) {
    }
}
