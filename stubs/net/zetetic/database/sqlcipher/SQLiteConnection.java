// Stand-in for the SQLCipher connection: runs statements on a plain platform SQLite database.
package net.zetetic.database.sqlcipher;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;

public class SQLiteConnection {
    public final SQLiteDatabase database;

    // A null path opens an in-memory database.
    public SQLiteConnection(String path) {
        database = path == null ? SQLiteDatabase.create(null) : SQLiteDatabase.openOrCreateDatabase(path, null);
    }

    // The first column of the first row, or 0 when the statement gives no row.
    public long executeForLong(String sql, Object[] args) {
        try (SQLiteStatement statement = database.compileStatement(sql)) {
            for (int i = 0; args != null && i < args.length; i++) {
                DatabaseUtils.bindObjectToProgram(statement, i + 1, args[i]);
            }
            return statement.simpleQueryForLong();
        } catch (SQLiteDoneException e) {
            // Returns 0 here; SQLCipher's connection gives -1 when no row comes back.
            return 0;
        }
    }
}
