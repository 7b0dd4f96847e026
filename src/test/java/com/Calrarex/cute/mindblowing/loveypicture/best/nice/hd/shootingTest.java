/*
 * Tests the gallery activity shooting, which the launcher opens: at start it writes its local
 * config into the shared preferences, or the remote config when Play services are present, and
 * fills the gallery from the names in R.array.pounding. Setting and downloading a wallpaper store
 * a message under "computer" and open MainActivity; sharing opens a chooser. Download and share
 * wait for the storage permission under request code 101 and resume only on a grant. Native
 * graphics mode gives decoded bitmaps real pixels, which the preview and share checks need.
 */
package com.Calrarex.cute.mindblowing.loveypicture.best.nice.hd;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class shootingTest {
    /**
     * The one permission both granted through the shadow and passed back to
     * onRequestPermissionsResult.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Context context = HostSteps.context();
    private final SharedPreferences prefs = HostSteps.prefs();

    @Before
    public void newDataFolder() throws ReflectiveOperationException {
        HostSteps.forgetFileProviderRoots();
    }

    private shooting start() {
        // setup runs the whole start-up, create through resume, before any view is read.
        return Robolectric.buildActivity(shooting.class).setup().get();
    }

    private int wallpaperId(int position) {
        String name = context.getResources().getStringArray(R.array.pounding)[position];
        // Finds a wallpaper by its name in R.array.pounding; getIdentifier returns 0 if no
        // drawable has that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    private String downloadName(int position) {
        // A download's file name: R.string.topic, an underscore, the wallpaper name and ".jpg".
        return context.getString(R.string.topic) + "_" + context.getResources().getStringArray(R.array.pounding)[position] + ".jpg";
    }

    private static String startedClass(shooting activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensTheGalleryAndWritesTheLocalConfig() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(shooting.class.getName(), launch.getComponent().getClassName());

        shooting activity = start();

        Gallery gallery = activity.findViewById(R.id.averaged);
        assertEquals(context.getResources().getStringArray(R.array.pounding).length, gallery.getCount());
        assertEquals(context.getString(R.string.wilder), prefs.getString("skating", null));
        assertEquals(context.getString(R.string.achal), prefs.getString("debashish", null));
        // The -1 default tells a missing key from a stored value.
        assertEquals(Long.parseLong(context.getString(R.string.edith)), prefs.getLong("thangamani", -1));
        assertEquals(context.getString(R.string.character), prefs.getString("efforts", null));
        // the roll keeps the configured "inspect" or clears it
        long inspect = prefs.getLong("inspect", -1);
        assertTrue(inspect == 0 || inspect == Long.parseLong(context.getString(R.string.group)));
    }

    @Test
    public void selectingAThumbnailPreviewsItsWallpaper() throws Exception {
        shooting activity = start();
        ImageView preview = activity.findViewById(R.id.monument);
        // The expected colour comes from decoding the drawable directly; only the pixel at (0, 0)
        // is compared.
        int expected = BitmapFactory.decodeResource(context.getResources(), wallpaperId(2)).getPixel(0, 0);

        ((Gallery) activity.findViewById(R.id.averaged)).setSelection(2);
        // Both a drawable and the right pixel are needed, because the preview of position 0 may
        // show before position 2 arrives; runUntil gives up after 300 rounds of 10 ms, and the
        // assert below then fails.
        HostSteps.runUntil(() -> preview.getDrawable() != null
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0) == expected);

        assertEquals(expected, ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void setWallpaperSetsItAndOpensTheResultScreen() {
        shooting activity = start();

        activity.findViewById(R.id.zebra).performClick();

        assertNotNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Your wallpaper is set successfully.", prefs.getString("computer", null));
        assertEquals(1, prefs.getLong("windsor", 0));
        assertEquals(MainActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void downloadCopiesTheWallpaperWhenStorageIsAllowedAndElseAsks() throws Exception {
        shooting asking = start();
        asking.findViewById(R.id.dams).performClick();
        // Without the grant the click only asks: Robolectric records the request as a started
        // ACTION_REQUEST_PERMISSIONS intent, and the null after it shows no other screen started.
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(asking).getNextStartedActivity().getAction());
        assertNull(shadowOf(asking).getNextStartedActivity());

        // The grant is made on the application, so the next gallery started sees it.
        shadowOf(HostSteps.context()).grantPermissions(STORAGE);
        shooting activity = start();
        activity.findViewById(R.id.dams).performClick();

        String name = downloadName(0);
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        byte[] wallpaper = context.getResources().openRawResource(wallpaperId(0)).readAllBytes();
        // The copy matches the raw resource byte for byte, so the file is copied, not decoded and
        // encoded again.
        assertArrayEquals(wallpaper, Files.readAllBytes(copy.toPath()));
        // The first insert on the content resolver records the copy's absolute path as the image
        // data.
        assertEquals(copy.getAbsolutePath(), shadowOf(context.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DATA));
        assertEquals("Your wallpaper is downloaded as Download/" + name, prefs.getString("computer", null));
        assertEquals(MainActivity.class.getName(), startedClass(activity));

        // the same wallpaper again replaces the copy
        activity.findViewById(R.id.dams).performClick();
        assertArrayEquals(wallpaper, Files.readAllBytes(copy.toPath()));
        assertEquals(MainActivity.class.getName(), startedClass(activity));

        // a copy that can't be written reports no download
        ((Gallery) activity.findViewById(R.id.averaged)).setSelection(1);
        // A directory at the file's path makes writing fail; "yajnarup" stays at 2, the two
        // downloads that succeeded, and no result screen opens.
        assertTrue(new File(copy.getParentFile(), downloadName(1)).mkdirs());
        activity.findViewById(R.id.dams).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, prefs.getLong("yajnarup", 0));
    }

    @Test
    public void shareOffersTheWallpaperThroughTheFileProvider() {
        shadowOf(HostSteps.context()).grantPermissions(STORAGE);
        shooting activity = start();

        activity.findViewById(R.id.elder).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose stream is the content URI; the two-argument
        // getParcelableExtra needs API 33 or later.
        Uri uri = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content://" + context.getPackageName() + "/images/image.png", uri.toString());
        // The shared image is written to images/image.png in the cache folder, which the URI above
        // points to.
        assertTrue(new File(context.getCacheDir(), "images/image.png").length() > 0);
    }

    @Test
    public void permissionAnswerResumesThePendingActionOnlyWhenGranted() {
        shooting activity = start();
        int[] granted = {PackageManager.PERMISSION_GRANTED};

        activity.findViewById(R.id.dams).performClick();
        // A grant for the pending download performs it, shown by the result screen starting.
        activity.onRequestPermissionsResult(101, STORAGE, granted);
        assertEquals(MainActivity.class.getName(), startedClass(activity));

        activity.findViewById(R.id.elder).performClick();
        // A denial runs nothing; the share stays pending until the later grant runs it.
        activity.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        // the newest screen is still the permission request
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.onRequestPermissionsResult(101, STORAGE, granted);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void remoteConfigFillsAnEmptyNodeAndReplacesThePreferencesWhenStored() {
        HostSteps.installPlayServices();
        // Clearing the node first lets the start fill it from the local config, whose network is
        // R.string.wilder.
        HostSteps.configNode().setValue(null);
        start();
        assertEquals(context.getString(R.string.wilder), HostSteps.storedConfig().relative);

        // Raise 100 keeps the stored "inspect" 2, so the replaced values can be checked exactly.
        HostSteps.storeRemoteConfig("facebook", 100, 2, 7);
        start();
        assertEquals("facebook", prefs.getString("skating", null));
        assertEquals("remote_unit", prefs.getString("debashish", null));
        assertEquals(2, prefs.getLong("inspect", -1));
        assertEquals(7, prefs.getLong("thangamani", -1));
    }

    @Test
    public void withoutPlayServicesTheRemoteConfigIsNotRead() {
        // Play services are not installed here, so the start shows the "handhelds" toast and keeps
        // the local network.
        HostSteps.storeRemoteConfig("facebook", 100, 2, 7);
        start();
        assertEquals(context.getString(R.string.wilder), prefs.getString("skating", null));
        assertEquals("handhelds", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thumbnailViewsClaimARewardUnlessTheAppWasRated() {
        HostSteps.installPlayServices();
        // Network admob, raise 100, "inspect" 1 and "loops" 1: the start requests the wait screen
        // for 789 with 1000 under "bhaskar", the first of the stored delays "1000,2000", and sets
        // "lodging" to 1.
        HostSteps.storeRemoteConfig("admob", 100, 1, 1);
        shooting activity = start();
        ShadowActivity.IntentForResult wait = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(789, wait.requestCode);
        assertEquals(meantime.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(1000, wait.intent.getLongExtra("bhaskar", 0));
        assertEquals(1, prefs.getLong("lodging", 0));

        // A "pari" of 1 marks the app as rated; the next start requests no wait screen and writes
        // 0 to "lodging", which the -1 default tells from a missing key.
        prefs.edit().putLong("pari", 1).commit();
        activity = start();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(0, prefs.getLong("lodging", -1));
    }
}
