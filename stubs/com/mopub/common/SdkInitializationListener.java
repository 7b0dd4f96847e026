// Stand-in for MoPub's SDK initialization listener, which can't be had here.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
