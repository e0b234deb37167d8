// Stand-in for the host: an empty class of Android 16 that Robolectric 4.18.1's WallpaperManager
// shadow names and the SDK 35 runtime lacks. It is on the test class path only.
package android.app.wallpaper;

/**
 * Empty here; the Android 16 class has a builder and getters.
 */
public final class WallpaperDescription {
}
