/*
 * Declares a codec input queue's lifecycle (start, flush, shutdown, awaitCompletion), queuing of
 * plain or encrypted buffers, and parameter updates.
 */
package codec;

import android.os.Bundle;
import decoder.CryptoInfoHolder;

public interface InputBufferQueue {
    void start();

    void flush();

    void shutdown();

    void awaitCompletion();

    void queueInputBuffer2(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer2(int index, CryptoInfoHolder cryptoInfo, long presentationTimeUs, int flags);

    void setParameters2(Bundle parameters);
}
