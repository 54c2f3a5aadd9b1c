/*
 * Top-level mutable model that gathers raw bytes, labels, integer flags, Point arrays and one of
 * each proto holder; every reference field is null until set.
 */
package proto;

import android.graphics.Point;

public class ProtoModel {
    public byte[] rawBytes;
    public String displayName, label;
    public int flags, level;
    public Point[] points;
    public TextState textState;
    public CredentialData credentials;
    public KeysetData keyset;
    public MediaEntry mediaEntry;
    public UrlEntry urlEntry;
    public DeviceData device;
    public ContactData contact;
    public EmailEntry addressEntry;
    public NameEntry nameEntry;
}
