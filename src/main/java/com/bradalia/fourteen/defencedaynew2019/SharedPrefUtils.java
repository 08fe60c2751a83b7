/*
 * Reads and writes a premium flag and reads a sounds-unlocked flag in one private preferences
 * file, and getInstance hands out one lazily built shared object.
 */
package com.bradalia.fourteen.defencedaynew2019;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefUtils {
    private static SharedPrefUtils sharedPrefUtils;
    private final SharedPreferences sharedPreferences;

    public SharedPrefUtils(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, and each flag reads as false until it is stored.
        this.sharedPreferences = context.getSharedPreferences("SatelliteGPSSharedDB", 0);
    }

    public final boolean getPremium() {
        return this.sharedPreferences.getBoolean("premium", false);
    }

    public final void setPremium(boolean z) {
        // apply() writes in the background and reports no success or failure.
        this.sharedPreferences.edit().putBoolean("premium", z).apply();
    }

    public final boolean getSoundUnlocked() {
        return this.sharedPreferences.getBoolean("SOUNDS_UNLOCKED", false);
    }

    public static SharedPrefUtils getInstance(Context context) {
        SharedPrefUtils instance;
        // The class lock means concurrent first calls build just one instance; later calls ignore
        // their context argument.
        synchronized (SharedPrefUtils.class) {
            if (sharedPrefUtils == null) {
                sharedPrefUtils = new SharedPrefUtils(context);
            }
            instance = sharedPrefUtils;
        }
        return instance;
    }
}
