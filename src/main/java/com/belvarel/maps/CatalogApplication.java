/*
 * Reads the saved GDPR consent flag from private shared preferences, giving false when none is
 * stored.
 */
package com.belvarel.maps;

import android.app.Application;
import android.content.Context;

public class CatalogApplication extends Application {
    public static boolean getResultGDPR(Context context) {
        return context.getSharedPreferences("GDPR", Context.MODE_PRIVATE).getBoolean("result", false);
    }
}
