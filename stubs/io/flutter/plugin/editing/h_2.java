// Stand-in for the text-input plugin: the state of its client, editable and input method.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import records.PositionInfo;
import textinput.EditingState;
import textinput.InputConfiguration;

public class h_2 {
    public final View a;
    public InputMethodManager b;
    public PositionInfo e;
    public InputConfiguration f;
    public e_2 h;
    public boolean i;
    public Rect l;
    public EditingState n;
    public boolean o;

    public h_2(View a) {
        this.a = a;
        b = (InputMethodManager) a.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        h = new e_2(null, a);
    }

    // Ends the previous client; this stand-in keeps nothing per client beyond the fields.
    public void d() {
    }

    // Applies the configuration's extras; this stand-in has none beyond f.
    public void e(InputConfiguration configuration) {
    }
}
