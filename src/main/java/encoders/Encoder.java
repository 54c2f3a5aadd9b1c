/*
 * Re-encodes image bytes of a given source size into a stream at a target size and quality.
 */
package encoders;

import android.content.Context;
import java.io.OutputStream;

public interface Encoder {
    void compress(Context context, byte[] bytes, OutputStream out, int srcWidth, int srcHeight, int dstWidth, int dstHeight, boolean filter, int quality);
}
