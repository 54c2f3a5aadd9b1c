// Stand-in for the list view: its item animator, recycler, animating views and animation scheduling.
package androidx.recyclerview.widget;

import android.view.View;
import java.util.ArrayList;
import recycler.ItemAnimator;
import recycler.ViewHolder;

public class RecyclerView {
    public final ItemAnimator mItemAnimator;
    public final Recycler mRecycler = new Recycler();
    public final ArrayList<View> animatingViews = new ArrayList<>();
    public boolean animationScheduled;

    public RecyclerView(ItemAnimator itemAnimator) {
        mItemAnimator = itemAnimator;
    }

    // Schedules the animation pass that runs the animator's pending work.
    public void postAnimationRunner() {
        // Only records the request here; androidx posts the item-animator runner on the next
        // animation frame.
        animationScheduled = true;
    }

    public void addAnimatingView(ViewHolder holder) {
        animatingViews.add(holder.itemView);
    }

    public static class Recycler {
        public final ArrayList<ViewHolder> scrap = new ArrayList<>();

        public void unscrapView(ViewHolder holder) {
            scrap.remove(holder);
        }
    }
}
