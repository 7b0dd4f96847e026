// Stand-in for StartApp's ad type, which can't be had here.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
