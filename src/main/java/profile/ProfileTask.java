/*
 * A Runnable that, when run, creates an empty marker file in the context's files directory.
 */
package profile;

import android.content.Context;
import java.io.File;
import java.io.IOException;

/** Records that the profile step ran for the context: a marker file, no real profile install. */
public class ProfileTask implements Runnable {
    public static final String MARKER = "profile_installed";
    private final Context context;

    public ProfileTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // createNewFile leaves an existing marker untouched and returns false, so running the
            // task twice does no harm.
            new File(context.getFilesDir(), MARKER).createNewFile();
        } catch (IOException e) {
            // the marker is best effort
        }
    }
}
