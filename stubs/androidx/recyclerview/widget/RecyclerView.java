// Stand-in for the list view: its item animator, recycler, animating views and animation scheduling.
package androidx.recyclerview.widget;

import android.view.View;
import java.util.ArrayList;
import recycler.ItemAnimator;
import recycler.ViewHolder;

public class RecyclerView {
    public final ItemAnimator e0;
    public final Recycler v = new Recycler();
    public final ArrayList<View> animatingViews = new ArrayList<>();
    public boolean animationScheduled;

    public RecyclerView(ItemAnimator e0) {
        this.e0 = e0;
    }

    // Schedules the animation pass that runs the animator's pending work.
    public void S() {
        animationScheduled = true;
    }

    public void f(ViewHolder holder) {
        animatingViews.add(holder.itemView);
    }

    public static class Recycler {
        public final ArrayList<ViewHolder> scrap = new ArrayList<>();

        public void j(ViewHolder holder) {
            scrap.remove(holder);
        }
    }
}
