/*
 * Immutable snapshot of edited text and its range bounds; nothing checks that the bounds fit the
 * text or are in order.
 */
package textinput;

// The text and its composing or selected range.
public class EditingState {
    public final String text;
    public final int rangeStart;
    public final int rangeEnd;

    public EditingState(String text, int rangeStart, int rangeEnd) {
        this.text = text;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}
