/*
 * Reads go through a Stream; updates take a Function2 plus a SuspendFrame that the caller passes
 * in.
 */
package datastore;

import coroutineimpl.SuspendFrame;
import kotlin.jvm.functions.Function2;
import stream.Stream;

/** DataStore-like: getData is the value stream, collectData applies an update transform. */
public interface DataHolder {
    Stream getData();

    Object collectData(Function2 transform, SuspendFrame frame);
}
