/*
 * Maps int format keys 0, 1 and 3 to JPEG, PNG and WEBP encoders. Key 2 and any other key have no
 * entry, so get returns null for them.
 */
package formats;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import encoders.Encoder;
import java.util.Map;

public final class FormatRegistry {
    /**
     * Map.of builds an immutable map, so entries cannot be added at runtime.
     */
    public static final Map<Integer, Encoder> handlers = Map.of(0, bitmapEncoder(Bitmap.CompressFormat.JPEG), 1, bitmapEncoder(Bitmap.CompressFormat.PNG), 3, bitmapEncoder(Bitmap.CompressFormat.WEBP));

    // Decodes, scales to dstWidth x dstHeight and encodes with the int argument as quality.
    private static Encoder bitmapEncoder(Bitmap.CompressFormat format) {
        // decodeByteArray returns null for bytes it cannot decode, and createScaledBitmap then
        // throws.
        return (context, bytes, out, srcWidth, srcHeight, dstWidth, dstHeight, filter, quality) ->
                Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), dstWidth, dstHeight, filter).compress(format, quality, out);
    }
}
