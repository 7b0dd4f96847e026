// Stand-in for MoPub's error codes, which can't be had here; no failure is made up.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
