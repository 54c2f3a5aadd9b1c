/*
 * Pairs a TokenStorage with a cached token that starts null.
 */
package appcheck;

public class AppCheckManager {
    public final TokenStorage storage;
    public AppCheckTokenData cachedToken;

    public AppCheckManager(TokenStorage storage) {
        this.storage = storage;
    }
}
