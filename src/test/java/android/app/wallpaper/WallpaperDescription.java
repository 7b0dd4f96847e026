// A gap of the test host, not of the app: Robolectric 4.18.1's ShadowWallpaperManager refers to
// this SDK 36 class, which android-all 15 lacks, so every wallpaper call would fail with
// NoClassDefFoundError. This empty placeholder lets the shadow load.
package android.app.wallpaper;

public final class WallpaperDescription {
}
