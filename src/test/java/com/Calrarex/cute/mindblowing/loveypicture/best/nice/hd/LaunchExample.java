package com.Calrarex.cute.mindblowing.loveypicture.best.nice.hd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the phone's launcher does: the activity that the manifest marks MAIN/LAUNCHER,
 * found through the PackageManager. Prints the first screen and writes target/first-screen.png.
 * Run: mvn -B test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {
    @Test
    public void launch() throws Exception {
        Context context = HostSteps.context();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        Gallery gallery = activity.findViewById(R.id.averaged);
        ImageView preview = activity.findViewById(R.id.monument);
        // the preview is decoded in the background and shown from the main thread
        HostSteps.runUntil(() -> preview.getDrawable() != null);
        String[] wallpapers = activity.getResources().getStringArray(R.array.pounding);
        System.out.println("Started " + launcher.getSimpleName() + ": the gallery holds " + gallery.getCount()
                + " wallpapers; previewed: " + wallpapers[gallery.getSelectedItemPosition()]);

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/first-screen.png");
    }
}
