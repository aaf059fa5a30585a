// Stand-in for the obfuscated Facebook SDK helper com.facebook.appevents.s; only the string builders the app calls.
package com.facebook.appevents;

public final class s {
    private s() {
    }

    public static String p(String a, String b) {
        return a + b;
    }

    public static StringBuilder s(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
