/*
 * Immutable wrapper around one MediaInfoHolder of extras.
 */
package textinput;

import holder.MediaInfoHolder;

public class InputConfiguration {
    public final MediaInfoHolder extras;

    public InputConfiguration(MediaInfoHolder extras) {
        this.extras = extras;
    }
}
