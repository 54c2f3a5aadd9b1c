/*
 * Checks PlatformAdapter's view jobs under Robolectric at xhdpi, where density is 2, by reading
 * the public fields of the RecyclerView, animator, layout manager and TextInputPlugin it drives.
 * The test object itself serves as the window layout component: registerWindowLayoutListener
 * passes its listener to addWindowLayoutInfoListener, which keeps it in c. got gathers whatever
 * the listeners and WorkerTask jobs deliver.
 */
package views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import android.app.Activity;
import android.view.View;
import app.platform.PlatformAdapter;
import app.worker.WorkerTask;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import records.PositionInfo;
import textinput.EditingState;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ViewJobsTest {
    View v = new View(org.robolectric.RuntimeEnvironment.getApplication());
    List<Object> got = new ArrayList<>();
    Consumer<Object> c;

    public void addWindowLayoutInfoListener(Activity a, Consumer<Object> c) {
        // Keeping the listener lets listenerAndHolders push values straight through it.
        this.c = c;
    }

    public void removeWindowLayoutInfoListener(Consumer<Object> c) {
    }

    static PositionInfo at(int top) {
        return new PositionInfo(2, top, 0);
    }

    @Test
    public void animations() {
        var a = new recycler.ItemAnimator();
        var rv = new androidx.recyclerview.widget.RecyclerView(a);
        var p = new PlatformAdapter(0, rv);
        var h = new recycler.ViewHolder(v);
        p.animateChange(h, null, at(4));
        p.animateChange(h, at(4), at(9));
        v.layout(2, 3, 2, 13);
        p.animatePersistence(h, at(3), at(30));
        // Bottom 40 is the new top 30 plus the height 10 set by layout. get(1) means an earlier
        // move was already queued.
        assertTrue(v.getAlpha() == 0 && a.pendingAdditions.contains(h) && a.pendingMoves.get(1).fromY == 3 && v.getBottom() == 40 && rv.animationScheduled);
        p.animatePersistence(h, at(30), null);
        // After a null post-position, h is queued as an update and no moves remain.
        assertTrue(a.pendingUpdates.contains(h) && a.pendingMoves.isEmpty());
    }

    @Test
    public void childBounds() {
        var g = new android.widget.FrameLayout(v.getContext());
        g.setPadding(0, 30, 0, 20);
        g.addView(v);
        var lp = new recycler.LayoutParamsWithInsets(0, 0);
        lp.insets.set(0, 8, 0, 8);
        lp.setMargins(0, 4, 0, 4);
        v.setLayoutParams(lp);
        v.layout(0, 50, 0, 100);
        var p = new PlatformAdapter(0, new recycler.ScrollableLayoutManager(g, 500));
        // The figures fit 38 = 50 minus inset 8 minus margin 4, 112 = 100 plus 8 plus 4, 480 = 500
        // minus bottom padding 20, and 30 = top padding.
        assertEquals(List.of(30, 480, 38, 112, v), List.of(p.getScrollOffset(), p.getMaxScrollOffset(), p.getDecoratedTop(v), p.getDecoratedBottom(v), p.getChildView(0)));
    }

    @Test
    public void textInput() {
        var in = new io.flutter.plugin.editing.TextInputPlugin(v);
        var p = new PlatformAdapter(0, in);
        var s = new EditingState("abc", 0, 2);
        p.startInput(7, new textinput.InputConfiguration(new holder.MediaInfoHolder(s)));
        assertTrue(in.inputTarget.top == 7 && in.mEditable.state == s && in.mRestartInputPending);
        p.updateEditingState(s);
        in.mImm = null; // a restart now throws
        // This change completes, so it needs no restart. The next change does need one, and it
        // hits the null mImm.
        p.updateEditingState(new EditingState("xab", 1, 3));
        assertThrows(NullPointerException.class, () -> p.updateEditingState(new EditingState("xyb", 1, 3)));
        p.updateEditableTransform(40.5, 15, new double[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 10.2, 5, 0, 1});
        // Width 40.5 and height 15, shifted by 10.2 and 5, span 10.2 to 50.7 by 5 to 20. Doubled
        // for density 2 that is 20.4 to 101.4 by 10 to 40, rounded outward.
        assertEquals("[20,10][102,40]", in.lastClientRect.toShortString());
        p.updateEditableTransform(4, 2, new double[] {1, 0, 0, .25, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
        // The 0.25 at column-major index 3 makes w = 1 + x/4, so corners at x 4 are divided by 2.
        // That gives a 2 by 2 box, which density doubles to 4 by 4.
        assertEquals("[0,0][4,4]", in.lastClientRect.toShortString());
    }

    @Test
    public void listenerAndHolders() {
        var a = org.robolectric.Robolectric.buildActivity(Activity.class).get();
        var s = new PlatformAdapter(0, getClass().getClassLoader()).registerWindowLayoutListener(this, got::add, a, new reflection.ClassReference(String.class));
        c.accept("x");
        c.accept(5);
        // Only x arrived, because the listener passes on only values of the String class named by
        // the ClassReference.
        assertTrue(got.remove("x") && got.isEmpty() && s.instance == this && s.listener == c);
        var u = android.net.Uri.parse("content://a");
        var i = ((inputcontent.ContentInfoApi25) new PlatformAdapter(u, new android.content.ClipDescription("", new String[0]), null).target).info;
        var t = new android.widget.TextView(a);
        assertTrue(u.equals(i.getContentUri()) && ((textview.TextViewHelper) new PlatformAdapter(t).target).view == t);
        var b = new android.os.Bundle();
        var f = android.graphics.Typeface.DEFAULT;
        new WorkerTask(new fonts.FontCallback(got::add), 10, f).run();
        new WorkerTask(new pickers.FragmentHost(b), 26, (java.util.function.Consumer<android.os.Bundle>) got::add).run();
        // Both callbacks ran within run, in order, and nothing else reached got.
        assertEquals(List.of(f, b), got);
    }
}
