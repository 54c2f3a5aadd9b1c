// Stand-in for the Play services string helper.
package com.google.android.gms.internal.auth;

public final class d_2 {
    public static StringBuilder i(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
