/*
 * Static helpers: one checks the active network's connection, and two save or read a single JSON
 * string in a private preferences file named after the same key it is stored under.
 */
package net.qualanex.bedwars.mcpe.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // False when there is no active network at all.
        return info != null && info.isConnected();
    }

    public static void savePreferences(Context context, String key, String json) {
        // apply() writes in the background, but later reads in the same process see the new value
        // at once.
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, json).apply();
    }

    public static String getJson(Context context, String key) {
        // Returns null when nothing was saved under the key.
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, null);
    }
}
