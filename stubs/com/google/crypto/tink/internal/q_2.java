// Stand-in for a Tink internal class, here a scanned contact.
package com.google.crypto.tink.internal;

import barcode.AddressInfo;
import barcode.KeyGroupInfo;
import barcode.MediaInfo;
import entries.KeyDetails;
import java.util.List;

public class q_2 {
    public KeyDetails name;
    public String title;
    public List<MediaInfo> media;
    public List<AddressInfo> addresses;
    public List<String> values;
    public List<KeyGroupInfo> keyGroups;

    public q_2(KeyDetails name, String title, List<MediaInfo> media, List<AddressInfo> addresses, List<String> values, List<KeyGroupInfo> keyGroups) {
        this.name = name;
        this.title = title;
        this.media = media;
        this.addresses = addresses;
        this.values = values;
        this.keyGroups = keyGroups;
    }
}
