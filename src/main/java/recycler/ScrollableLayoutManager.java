/*
 * Reads padding and children straight from the wrapped ViewGroup, so results follow the parent's
 * current state rather than a cached copy. extent is stored as given and can be reassigned.
 */
package recycler;

import android.view.View;
import android.view.ViewGroup;

// Vertical layout over the parent's children; extent is the parent's total height.
public class ScrollableLayoutManager {
    public final ViewGroup parent;
    public int extent;

    public ScrollableLayoutManager(ViewGroup parent, int extent) {
        this.parent = parent;
        this.extent = extent;
    }

    public int getContentStart() {
        // Content begins below the parent's top padding, not at zero.
        return parent.getPaddingTop();
    }

    public int getEndPadding() {
        return parent.getPaddingBottom();
    }

    public View getChildAt(int index) {
        return parent.getChildAt(index);
    }
}
