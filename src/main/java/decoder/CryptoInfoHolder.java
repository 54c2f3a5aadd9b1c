/*
 * Owns one MediaCodec.CryptoInfo, created with the holder and never replaced.
 */
package decoder;

import android.media.MediaCodec;

public class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
