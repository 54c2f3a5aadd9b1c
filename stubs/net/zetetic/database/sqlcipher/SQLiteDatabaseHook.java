// Stand-in for the SQLCipher connection hook.
package net.zetetic.database.sqlcipher;

public interface SQLiteDatabaseHook {
    /**
     * Lacks SQLCipher's preKey method.
     */
    void postKey(SQLiteConnection connection);
}
