/*
 * Margin layout params that also carry a mutable insets Rect, all zero when created.
 */
package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

public class LayoutParamsWithInsets extends ViewGroup.MarginLayoutParams {
    public final Rect insets = new Rect();

    public LayoutParamsWithInsets(int width, int height) {
        super(width, height);
    }
}
