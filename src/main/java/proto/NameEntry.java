/*
 * Plain mutable holder of a given name and a family name.
 */
package proto;

public class NameEntry {
    public String givenName, familyName;
}
