package recycler;

import android.view.View;

/**
 * Abstraction over a layout: scroll offset and its maximum, a child's decorated top and bottom,
 * and children by index.
 */
public interface LayoutDecorator {
    int getScrollOffset();

    int getMaxScrollOffset();

    int getDecoratedTop(View view);

    int getDecoratedBottom(View view);

    View getChildView(int index);
}
