// Stand-in for Leadbolt's AppTracker, which can't be had here: no ad server and nothing drawn.
// A cached placement is ready; loading a module prints the placement and the session's key.
package com.apptracker.android.track;

import android.content.Context;

import com.apptracker.android.listener.AppModuleListener;

import java.util.HashSet;
import java.util.Set;

public class AppTracker {
    private static AppModuleListener listener;
    private static String apiKey;
    private static final Set<String> cached = new HashSet<>();

    public static void setModuleListener(AppModuleListener moduleListener) {
        listener = moduleListener;
    }

    public static void startSession(Context context, String key, boolean registerPush) {
        apiKey = key;
    }

    public static void loadModuleToCache(Context context, String placement) {
        cached.add(placement);
        if (listener != null) listener.onModuleCached(placement);
    }

    public static boolean isAdReady(String placement) {
        return cached.contains(placement);
    }

    public static void loadModule(Context context, String placement) {
        System.out.println("leadbolt module shown: " + placement + " " + apiKey);
        if (listener != null) listener.onModuleLoaded(placement);
    }
}
