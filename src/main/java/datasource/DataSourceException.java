package datasource;

import java.io.IOException;

public class DataSourceException extends IOException {
    public static final int DEFAULT_REASON = 2000;
    public final int reason;

    public DataSourceException(int reason) {
        this.reason = reason;
    }
}
