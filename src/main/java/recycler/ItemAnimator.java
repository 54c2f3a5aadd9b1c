/*
 * Records requested item animations in pending lists. resetAnimation removes every pending entry
 * for a holder, and animateMove queues a Move only when the position actually changes.
 */
package recycler;

import java.util.ArrayList;

// Queues item animations; the pending lists are consumed by the animation pass.
public class ItemAnimator {
    public final ArrayList<ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<ViewHolder> pendingUpdates = new ArrayList<>();
    public final ArrayList<Move> pendingMoves = new ArrayList<>();

    public void resetAnimation(ViewHolder holder) {
        // ArrayList.remove(Object) drops only the first match by equals, whereas the removeIf
        // below drops every queued move for this holder by identity.
        pendingAdditions.remove(holder);
        pendingUpdates.remove(holder);
        pendingMoves.removeIf(move -> move.holder == holder);
    }

    public boolean animateMove(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // A zero-distance move, for example from (5,5) to (5,5), returns false and queues nothing.
        if (fromX == toX && fromY == toY) {
            return false;
        }
        pendingMoves.add(new Move(holder, fromX, fromY, toX, toY));
        return true;
    }

    /**
     * Immutable record of one queued move: the holder plus its start and end coordinates.
     */
    public static class Move {
        public final ViewHolder holder;
        public final int fromX;
        public final int fromY;
        public final int toX;
        public final int toY;

        public Move(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }
}
