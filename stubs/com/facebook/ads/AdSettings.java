// Stand-in for the Audience Network SDK: every ad of the stand-in is a test ad, so a test device
// changes nothing.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
