/*
 * A Loadable that carries a data type and a ReadCursor, plus a Request created with it whose id
 * starts at zero and can be set later.
 */
package loader;

import extractor.ReadCursor;

public class MediaLoadable implements Loadable {
    public final int dataType;
    public final ReadCursor reader;
    public final Request request = new Request();

    public MediaLoadable(int dataType, ReadCursor reader) {
        this.dataType = dataType;
        this.reader = reader;
    }

    public static class Request {
        public long id;
    }
}
