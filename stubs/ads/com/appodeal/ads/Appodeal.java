/* Stand-in for the Appodeal ad SDK, which is not rebuilt here: only the call the app makes. */
package com.appodeal.ads;

public class Appodeal {
    public static String getVersion() {
        // This stub returns a fixed string, while the real Appodeal SDK returns its own version.
        return "3.0.0";
    }
}
