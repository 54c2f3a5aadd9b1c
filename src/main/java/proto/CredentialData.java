/*
 * Plain mutable holder of an integer type, a name and a password.
 */
package proto;

public class CredentialData {
    public int type;
    public String name, password;
}
