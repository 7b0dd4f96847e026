// Stand-in for Leadbolt's module listener, which can't be had here.
package com.apptracker.android.listener;

public interface AppModuleListener {
    void onModuleLoaded(String placement);

    void onModuleFailed(String placement, String error, boolean isCache);

    void onModuleCached(String placement);

    void onModuleClosed(String placement, boolean reward);

    void onModuleClicked(String placement);
}
