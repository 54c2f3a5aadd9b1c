/*
 * Immutable pair of integers, left and top, fixed at construction.
 */
package records;

// An item's left/top, or a text-input target (type, client id); the variant id is not read.
public class PositionInfo {
    public final int left;
    public final int top;

    public PositionInfo(int left, int top, int variant) {
        this.left = left;
        this.top = top;
    }
}
