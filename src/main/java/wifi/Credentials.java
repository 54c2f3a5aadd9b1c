/*
 * Mutable record of network credentials, made of an integer type code, a name and a password, each
 * stored as given.
 */
package wifi;

public class Credentials {
    public int type;
    public String name, password;

    public Credentials(int type, String name, String password) {
        this.type = type;
        this.name = name;
        this.password = password;
    }
}
