/*
 * Plain mutable aggregate of a KeyInfo, a title, and arrays of media, email, value and key-group
 * entries.
 */
package proto;

public class KeysetData {
    public KeyInfo keyInfo;
    public String title;
    public MediaEntry[] mediaEntries;
    public EmailEntry[] emailEntries;
    public String[] values;
    public KeyGroup[] keyGroups;
}
