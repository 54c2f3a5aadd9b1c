/*
 * Reads the EXIF orientation from an image stream and reports it as a rotation in degrees.
 */
package exif;

import android.media.ExifInterface;
import java.io.IOException;
import java.io.InputStream;

public class ExifReader {
    private final ExifInterface exif;

    public ExifReader(InputStream in) throws IOException {
        // The stream is read at construction, so an IOException shows up here rather than in
        // rotationDegrees.
        exif = new ExifInterface(in);
    }

    public int rotationDegrees() {
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            // A missing tag reads as normal; flipped and transposed orientations also give 0.
            default:
                return 0;
        }
    }
}
