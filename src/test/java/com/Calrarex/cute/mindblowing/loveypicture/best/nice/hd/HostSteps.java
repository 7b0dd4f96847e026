package com.Calrarex.cute.mindblowing.loveypicture.best.nice.hd;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the device and its user do around the app in the tests. */
final class HostSteps {
    static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return context().getSharedPreferences(context().getString(R.string.shape), 0);
    }

    /** Google Play services on the device. */
    static void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(context().getPackageManager()).installPackage(info);
    }

    /** The Play Store app on the device, answering the given market link. */
    static void installPlayStoreFor(String link) {
        ResolveInfo playStore = new ResolveInfo();
        playStore.activityInfo = new ActivityInfo();
        playStore.activityInfo.name = "StoreActivity";
        playStore.activityInfo.applicationInfo = new ApplicationInfo();
        playStore.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), playStore);
    }

    /** The remote config node that shooting reads. */
    static DatabaseReference configNode() {
        return FirebaseDatabase.getInstance().getReference("VC" + context().getString(R.string.shape));
    }

    /** What the remote config node holds, or null. */
    static vale storedConfig() {
        vale[] stored = new vale[1];
        configNode().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                stored[0] = snapshot.getValue(vale.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return stored[0];
    }

    /** A remote config on the node: raise 100 keeps "inspect" whatever the roll, 0 clears it. */
    static void storeRemoteConfig(String network, long raise, long inspect, long loops) {
        vale config = new vale();
        config.relative = network;
        config.respondent = "remote_unit";
        config.raise = raise;
        config.shivlal = inspect;
        config.loops = loops;
        config.perfect = 1;
        config.securely = 0;
        config.bipin = "RATE";
        config.ordination = "both";
        config.tractors = "remote_developer";
        config.nripa = "1000,2000";
        configNode().setValue(config);
    }

    /**
     * FileProvider keeps the roots of each authority for the life of the process, while Robolectric
     * gives every test a new data folder: this forgets the roots of the test before.
     */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Lets the main thread and the background decoder run until done holds. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
