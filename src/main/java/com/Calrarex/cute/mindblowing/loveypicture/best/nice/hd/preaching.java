/*
 * Shows a screen of eight promoted apps. Each has a label from a string resource and an image that
 * opens that app's store page through openStore. The options menu offers a share action that sends
 * this app's Play Store web link as plain text. openStore prefers the Play Store app and falls
 * back to the web page when it is absent. The background is set from a drawable bitmap.
 */
package com.Calrarex.cute.mindblowing.loveypicture.best.nice.hd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class preaching extends Activity {
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    /**
     * Public, void and taking one View: the signature Android requires for a method wired as a
     * layout onClick handler.
     */
    public void exits(View v) {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lalitkumar);
        prefs = getSharedPreferences("pitch", 0);


        // Each of the eight label and image pairs below takes its text and its package name from
        // separate string resources, so the resources must stay matched pair by pair.
        TextView txt0=findViewById(R.id.contracts);
        txt0.setText(R.string.filesystem);

        android.widget.ImageView img0=findViewById(R.id.aquarium);
        img0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package name comes from a string resource, and openStore adds the store URL
                // prefix.
                openStore(preaching.this, getString(R.string.elisabeth));
            }
        });


        TextView txt1=findViewById(R.id.popup);
        txt1.setText(R.string.recover);

        android.widget.ImageView img1=findViewById(R.id.anemia);
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStore(preaching.this, getString(R.string.firmware));
            }
        });

        TextView txt2=findViewById(R.id.taxes);
        txt2.setText(R.string.marin);

        android.widget.ImageView img2=findViewById(R.id.weymouth);
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStore(preaching.this, getString(R.string.mahtab));
            }
        });

        TextView txt3=findViewById(R.id.tanak);
        txt3.setText(R.string.sioux);

        android.widget.ImageView img3=findViewById(R.id.reunion);
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStore(preaching.this, getString(R.string.declined));
            }
        });

        TextView txt4=findViewById(R.id.rowling);
        txt4.setText(R.string.trivid);

        android.widget.ImageView img4=findViewById(R.id.quorum);
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStore(preaching.this, getString(R.string.ballots));
            }
        });

        TextView txt5=findViewById(R.id.casper);
        txt5.setText(R.string.languages);

        android.widget.ImageView img5=findViewById(R.id.lawrence);
        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStore(preaching.this, getString(R.string.ramith));
            }
        });

        TextView txt6=findViewById(R.id.vanderbilt);
        txt6.setText(R.string.outer);

        android.widget.ImageView img6=findViewById(R.id.riddhiman);
        img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStore(preaching.this, getString(R.string.vice));
            }
        });

        TextView txt7=findViewById(R.id.xhtml);
        txt7.setText(R.string.cuisine);

        android.widget.ImageView img7=findViewById(R.id.somendra);
        img7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStore(preaching.this, getString(R.string.weekday));
            }
        });


        // The solid black color is replaced by the decoded bitmap on the next line.
        RelativeLayout lyt = findViewById(R.id.mainLL);
        lyt.setBackgroundColor(Color.rgb(0, 0, 0));
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.devices);
        lyt.setBackgroundDrawable(new BitmapDrawable(icon));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only action_share is handled here. Every other item goes to the default Activity
        // handling, which returns false.
        switch (item.getItemId()) {

            case R.id.action_share:

                // An implicit ACTION_SEND with type text/plain lets any app that accepts text
                // receive the link built from this app's package name.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT , "http://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public static void openStore(Context context, String packageName){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        PackageManager pacman = context.getPackageManager();
        // falls back to the web store page when the Play Store app can't handle the link
        boolean opened = false;

        for (ResolveInfo resolveInfo : pacman.queryIntentActivities(intent, 0)) {
            // Only the Play Store package is accepted, so other apps that handle market: links are
            // passed over.
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {

                ComponentName cn = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);

                // NEW_TASK is required because the context may not be an Activity. The other two
                // flags reset an existing store task and clear any activities above the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Setting the explicit component sends the intent straight to the store activity,
                // with no app chooser.
                intent.setComponent(cn);
                context.startActivity(intent);
                opened = true;
                break;
            }
        }
        if (!opened) {
            // Fallback when no Play Store activity matched: the same details page opens over https
            // in whatever app handles web links.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
