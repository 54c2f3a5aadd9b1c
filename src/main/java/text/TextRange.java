/*
 * Mutable start and end pair with one boolean flag; nothing checks that start is at most end.
 */
package text;

public class TextRange {
    public int start, end;
    public boolean flag;

    public TextRange(int start, int end, boolean flag) {
        this.start = start;
        this.end = end;
        this.flag = flag;
    }
}
