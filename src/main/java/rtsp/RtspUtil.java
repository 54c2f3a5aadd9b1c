package rtsp;

import android.net.Uri;
import common.RetryableException;
import config.ConfigFactory;
import config.ConfigHolder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import util.Checks;

/**
 * Static helpers for RTSP text: method names to and from integer ids, and parsers for the Public,
 * Session and WWW-Authenticate headers and for URI user info. Malformed session, user info and
 * auth data raise RetryableException, while an unknown method name is passed to Checks.argument as
 * a failed check.
 */
public final class RtspUtil {
    /**
     * Matches a status line such as RTSP/1.0 200 OK and captures the three-digit code; a reason
     * phrase after the code is required.
     */
    public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d{3}) .+");
    public static final Pattern REQUEST_LINE = Pattern.compile("([A-Z_]+) (\\S+) RTSP/1\\.0");
    public static final String separator = "\r\n";
    /**
     * An id up to the first semicolon, then an optional timeout in seconds; any other parameter
     * makes the whole match fail.
     */
    private static final Pattern SESSION = Pattern.compile("([^;]+)(?:;timeout=(\\d+))?");
    private static final Pattern AUTH_PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");
    // Index + 1 is the method id.
    private static final List<String> METHODS = Arrays.asList("ANNOUNCE", "DESCRIBE", "GET_PARAMETER",
            "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    private RtspUtil() {
    }

    public static String methodName(int method) {
        // Ids start at 1, so methodName(2) is DESCRIBE, and 0 or anything above 12 makes List.get
        // throw IndexOutOfBoundsException.
        return METHODS.get(method - 1);
    }

    public static int parseMethod(String name) {
        // Matching is exact and case sensitive, so options is not recognised.
        int index = METHODS.indexOf(name);
        Checks.argument(index >= 0);
        return index + 1;
    }

    public static ConfigHolder parsePublicHeader(String header) {
        // A missing header gives an empty holder rather than a failure.
        if (header == null) {
            return ConfigFactory.empty();
        }
        List<Integer> methods = new ArrayList<>();
        // Splits on commas plus any following whitespace; for example, "OPTIONS, PLAY" gives ids 4
        // and 6.
        for (String name : header.split(",\\s*")) {
            methods.add(parseMethod(name.trim()));
        }
        return ConfigFactory.of(methods.toArray(new Integer[0]));
    }

    public static SessionInfo parseSession(String header) throws RetryableException {
        Matcher m = SESSION.matcher(header);
        if (!m.matches()) {
            throw RetryableException.create("Invalid Session header: " + header, null);
        }
        // Without a timeout the default is 60000 ms; for example, 12345;timeout=30 gives id 12345
        // and 30000 ms.
        return new SessionInfo(m.group(1), m.group(2) == null ? 60000 : Long.parseLong(m.group(2)) * 1000);
    }

    public static Uri withoutUserInfo(Uri uri) {
        String authority = uri.getEncodedAuthority();
        // Drops everything up to and including the first '@', so user:pw@h:554 becomes h:554; with
        // no '@', indexOf gives -1 and the whole authority is kept.
        return uri.buildUpon().encodedAuthority(authority.substring(authority.indexOf('@') + 1)).build();
    }

    public static Credentials parseUserInfo(Uri uri) throws RetryableException {
        String info = uri.getUserInfo();
        if (info == null) {
            return null;
        }
        // Splits at the first colon only, so a password may itself contain colons, while user info
        // with no colon is rejected.
        String[] parts = info.split(":", 2);
        if (parts.length < 2) {
            throw RetryableException.create("Invalid user info: " + info, null);
        }
        return new Credentials(parts[0], parts[1]);
    }

    // Basic gives kind 1, Digest kind 2; both need a realm, Digest also a nonce.
    public static AuthInfo parseAuth(String header) throws RetryableException {
        // The scheme prefix is case sensitive and needs a following space; any other scheme leaves
        // kind 0 and is rejected below.
        int kind = header.startsWith("Digest ") ? 2 : header.startsWith("Basic ") ? 1 : 0;
        String realm = null;
        String nonce = null;
        Matcher m = AUTH_PARAM.matcher(header);
        // Scans every quoted name="value" pair; a later realm or nonce overrides an earlier one,
        // and unquoted values are not picked up.
        while (m.find()) {
            if (m.group(1).equals("realm")) {
                realm = m.group(2);
            } else if (m.group(1).equals("nonce")) {
                nonce = m.group(2);
            }
        }
        if (kind == 0 || realm == null || (kind == 2 && nonce == null)) {
            throw RetryableException.create("Invalid WWW-Authenticate header: " + header, null);
        }
        // For Basic, nonce is null unless the header happened to include one.
        return new AuthInfo(kind, realm, nonce);
    }

    /**
     * A session id with its timeout already converted to milliseconds.
     */
    public static class SessionInfo {
        public final String id;
        public final long timeoutMs;

        public SessionInfo(String id, long timeoutMs) {
            this.id = id;
            this.timeoutMs = timeoutMs;
        }
    }

    public static class Credentials {
        public final String username;
        public final String password;

        public Credentials(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    public static class AuthInfo {
        public final int kind;
        public final String realm;
        public final String nonce;

        public AuthInfo(int kind, String realm, String nonce) {
            this.kind = kind;
            this.realm = realm;
            this.nonce = nonce;
        }
    }
}
