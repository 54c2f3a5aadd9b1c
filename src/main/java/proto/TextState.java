/*
 * Plain mutable holder of a start and an end integer, both zero by default.
 */
package proto;

public class TextState {
    public int start, end;
}
