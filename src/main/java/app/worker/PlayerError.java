/*
 * Checked exception with a message, thrown by PlayerMessage targets.
 */
package app.worker;

public class PlayerError extends Exception {
    public PlayerError(String message) {
        super(message);
    }
}
