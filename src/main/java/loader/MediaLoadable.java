package loader;

import android.net.Uri;
import extractor.ReadCursor;

public class MediaLoadable implements Loadable {
    public long loadTaskId;
    public final DataSource dataSource = new DataSource();
    public final int dataType;
    public final ReadCursor reader;
    public final Request request = new Request();

    public MediaLoadable(int dataType, ReadCursor reader) {
        this.dataType = dataType;
        this.reader = reader;
    }

    public static class DataSource {
        public Uri lastUri;
    }

    public static class Request {
        public long id;
    }
}
