/*
 * Shows a strip of thumbnails with a large preview of the selected wallpaper, and lets the user
 * set the wallpaper, download it to the public Downloads folder, or share it. onCreate turns the
 * wallpaper and thumbnail drawable names into two ID lists and seeds SharedPreferences from string
 * resources. It then fetches a Firebase record that overwrites those preferences, or creates the
 * record from the local values when none exists. Selecting a thumbnail starts a WallpaperLoader
 * that decodes the full image in the background and swaps it into the preview. Thumbnail binding
 * is counted, and every N-th binding calls claimReward, which reads the shared preferences and an
 * adShown flag that onResume clears.
 */
package com.Calrarex.cute.mindblowing.loveypicture.best.nice.hd;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as its own gallery selection listener and as the click handler for the three action
 * buttons, so both dispatch methods below must handle every view they are registered on.
 */
public class shooting extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private Gallery gallery;
    private ImageView imageView;
    /**
     * The decode task for the current preview; it is cleared to null once its result is shown, so
     * a non-null value usually means a decode may still be running.
     */
    private WallpaperLoader loader;
    /**
     * Kept so the previous preview bitmap can be recycled when a new one replaces it, instead of
     * waiting for garbage collection.
     */
    private Bitmap currentBitmap;
    /**
     * Full-size wallpaper drawable IDs; the gallery position taken from thumbnailIds is used
     * directly as an index here, so the two lists line up only if every name in both arrays
     * resolves.
     */
    private ArrayList<Integer> wallpaperIds;
    private ArrayList<Integer> thumbnailIds;

    FirebaseDatabase database;

    /**
     * Counts thumbnail bindings since the last claimReward call; reset to zero each time it
     * reaches the "thangamani" value.
     */
    int viewCount = 0;
    boolean resumed;


    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Local defaults read from string resources in onCreate; written to Firebase when the remote
     * record is missing.
     */
    vale config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadResourceIds();

        setContentView(R.layout.licensee);

        gallery = findViewById(R.id.averaged);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.zebra).setOnClickListener(this);
        findViewById(R.id.dams).setOnClickListener(this);
        findViewById(R.id.elder).setOnClickListener(this);

        imageView = findViewById(R.id.monument);

        viewCount = 0;
        // Mode 0 is Context.MODE_PRIVATE; the preference file name comes from R.string.shape,
        // which also names the Firebase node below.
        prefs = getSharedPreferences(getString(R.string.shape), 0);

        config = new vale();
        config.relative           = getString(R.string.wilder);
        config.respondent         = getString(R.string.achal);
        // Long.parseLong throws NumberFormatException if any of these numeric string resources is
        // not a plain integer, so onCreate would fail before the layout is usable.
        config.raise           = Long.parseLong(getString(R.string.concerto));
        config.shivlal          = Long.parseLong(getString(R.string.group));
        config.loops          = Long.parseLong(getString(R.string.edith));
        config.perfect      = Long.parseLong(getString(R.string.stephen));
        config.securely        = Long.parseLong(getString(R.string.cavaliers));
        config.bipin            = getString(R.string.lisa);
        config.ordination   = getString(R.string.there);
        config.tractors      = getString(R.string.door);
        config.nripa         = getString(R.string.character);

        editor = prefs.edit();
        // Sets "vicinity" to the stored "sane" value plus one; the counters that follow are reset
        // to zero on every creation of this activity.
        editor.putLong("vicinity",           prefs.getLong("sane", 0)+1);
        editor.putLong("lodging",             0);
        editor.putLong("positioned",         0);
        editor.putLong("windsor",             0);
        editor.putLong("yajnarup",               0);
        editor.putLong("satyaki",               0);
        editor.putString("skating",               config.relative);
        editor.putString("debashish",                config.respondent);
        editor.putLong("discharged",       config.raise);
        editor.putLong("inspect",     config.shivlal);
        editor.putLong("thangamani",                config.loops);
        editor.putLong("make",                 config.perfect);
        editor.putLong("bellevue",     config.securely);
        editor.putString("hayes",             config.bipin);
        editor.putString("aggression",             config.ordination);
        editor.putString("carpenter",              config.tractors);
        editor.putString("efforts",              config.nripa);

        neelesh.resetLoadCount();

        // Random roll from 1 to 100, compared against the configured threshold
        randomRoll = new Random().nextInt(100) + 1;
        // The same randomRoll is reused in the Firebase callback, so one roll decides both the
        // local and the remote check. For example, with raise 30 and a roll of 45, "inspect" is
        // stored as 0; with raise 0 it is always zeroed, since the roll is at least 1, and with
        // raise 100 or more it never is.
        if(randomRoll > config.raise) {
            editor.putLong("inspect", 0);
        }
        // apply() updates the in-memory preferences at once, so the reads just below already see
        // these values even though the disk write is asynchronous.
        editor.apply();

        // prefs.getString("debashish", null) is non-null here only because it was just written
        // from config.respondent; the ad is loaded only when fewer than five clicks are counted
        // today and that string is non-empty.
        if(neelesh.todayClickCount(shooting.this) < 5 && !prefs.getString("debashish", null).equals(""))
        {
            // The empty branch makes this an inverted test: loading happens only when "inspect" or
            // "positioned" is nonzero, and "positioned" was just reset to 0.
            if(prefs.getLong("inspect",0)==0 && prefs.getLong("positioned",0) ==0);
            else
            {
                neelesh.setNetwork(prefs.getString("skating", null));
                neelesh.loadAd(prefs.getString("debashish", null), shooting.this);
            }
        }

        try{
            // Without Google Play services, Firebase is never contacted and only the resource
            // defaults stored above are used.
            if(isPlayServicesAvailable(shooting.this))
            {

                database = FirebaseDatabase.getInstance();
                // The node key is "VC" followed by the same string that names the preference file,
                // so each build variant reads its own record.
                DatabaseReference myRef = database.getReference("VC" + getString(R.string.shape));
                // Fires once with the current value; later changes to the node are not delivered
                // to this activity.
                myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        Log.e("ContentValues", "configuration is fetched");
                        vale model = null;
                        Gson gson = new Gson();

                        // Maps the snapshot onto vale by field name; a missing node yields null,
                        // which selects the else branch below.
                        model = snapshot.getValue(vale.class);

                        if(model != null){

                            editor = prefs.edit();
                            // Sets "sane" from "openCount" plus one, while "vicinity" in onCreate
                            // was derived from "sane".
                            editor.putLong("sane", prefs.getLong("openCount", 0)+1);
                            editor.putLong("lodging", 0);
                            editor.putLong("positioned", 0);
                            editor.putString("skating", model.relative);
                            editor.putString("debashish", model.respondent);
                            editor.putLong("discharged", model.raise);
                            editor.putLong("inspect", model.shivlal);
                            editor.putLong("thangamani", model.loops);
                            editor.putLong("make", model.perfect);
                            editor.putLong("bellevue", model.securely);
                            editor.putString("hayes", model.bipin);
                            editor.putString("aggression", model.ordination);
                            editor.putString("carpenter", model.tractors);
                            editor.putString("efforts", model.nripa);

                            // Uses the same random threshold rule as onCreate, but against the
                            // remote raise value, and also zeroes "make".
                            if(randomRoll > model.raise) {
                                editor.putLong("inspect", 0);
                                editor.putLong("make", 0);
                            }

                            editor.apply();

                            if(neelesh.todayClickCount(shooting.this) < 5 && !prefs.getString("debashish", null).equals(""))
                            {
                                // Unlike onCreate and onResume, this check ignores "positioned"
                                // and loads the ad only when the remote "inspect" value survived
                                // the random roll.
                                if(prefs.getLong("inspect",0)==0);
                                else
                                {
                                    neelesh.setNetwork(prefs.getString("skating", null));
                                    neelesh.loadAd(prefs.getString("debashish", null), shooting.this);
                                }
                            }
                        }else {
                            gson = new Gson();
                            gson.toJson(config);
                            // Publishes the local resource defaults as the initial remote record,
                            // so later launches on any device read them back through the branch
                            // above.
                            database.getReference("VC" + getString(R.string.shape)).setValue(config);
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Shown when the read is rejected or fails; the preferences keep the
                        // resource defaults written in onCreate.
                        Toast.makeText(shooting.this, "madagascar", Toast.LENGTH_LONG).show();
                    }
                });

            }
            else
            {
                Toast.makeText(shooting.this, "handhelds", Toast.LENGTH_LONG).show();
            }
        }catch (Exception e) {
            // Any exception thrown while setting up Firebase on this thread lands here, and the
            // resource defaults remain in effect.
            Toast.makeText(shooting.this, "maid", Toast.LENGTH_LONG).show();
        }
    }

    private void requestStoragePermission() {
        // Request code 101 is not checked in onRequestPermissionsResult, which only inspects the
        // first grant result; that entry is WRITE_EXTERNAL_STORAGE.
        ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, 101);
    }

    public boolean hasStoragePermission() {
        // Only write access is checked, since it is the permission downloadWallpaper and
        // shareWallpaper depend on.
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Cancelling the unfinished decode keeps a slow earlier decode from replacing the preview
        // after the user has moved on.
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel();
        }
        // While adShown is set, no preview is loaded until onResume clears the flag.
        if(!adShown)
            loader = (WallpaperLoader) new WallpaperLoader(this).execute(position);
    }
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reset on each resume; it is not read anywhere else.
        resumed = false;

        // Clearing adShown here allows claimReward to run again and allows previews to load again
        // after returning from another screen.
        adShown = false;

        if(neelesh.todayClickCount(shooting.this) < 5 && !prefs.getString("debashish", null).equals(""))
        {
            if(prefs.getLong("inspect",0)==0 && prefs.getLong("positioned",0)==0);
            else
            {
                neelesh.setNetwork(prefs.getString("skating", null));
                neelesh.loadAd(prefs.getString("debashish", null), shooting.this);
            }
        }
    }

    /**
     * Static helpers let the nested task write the activity's fields through the reference it
     * holds.
     */
    static void setCurrentBitmap(shooting context, Bitmap bitmap) {
        context.currentBitmap = bitmap;
    }

    static void setLoader(shooting context, WallpaperLoader loader) {
        context.loader = loader;
    }

    private void applyWallpaper(int position) {
        try {
            // Reads the full-size wallpaper resource for the gallery position; an index past
            // wallpaperIds throws IndexOutOfBoundsException, which this catch does not handle.
            InputStream inputStream = getResources().openRawResource(wallpaperIds.get(position));

            // Context.setWallpaper streams the image to the system wallpaper; on IOException only
            // a log entry is written, and onWallpaperSet is skipped.
            setWallpaper(inputStream);
            inputStream.close();
            setResult(RESULT_OK);

            onWallpaperSet();
        } catch (IOException e) {
            Log.e("ordinator System", "bhaumik to set wallpaper: "+e);
        }
    }

    /**
     * Set once a claim goes through; it blocks further claims and new preview loads until onResume
     * clears it.
     */
    private boolean adShown;
    private void claimReward(){
        // All of these must hold together: fewer claims ("lodging") than the allowed count
        // ("inspect") or a nonzero "positioned"; the rating count "pari" below 1; both neelesh
        // checks passing; and no claim yet since the last resume.
        if(prefs.getLong("lodging",0)<prefs.getLong("inspect",0) || prefs.getLong("positioned", 0) !=0) {
            if(prefs.getLong("pari",0)<1)
            {
                if(neelesh.isAdReady())
                {
                    if(neelesh.todayClickCount(shooting.this) < 5)
                    {
                        if(!adShown)
                        {
                            // The first comma-separated field of "efforts" must parse as a long,
                            // or parseLong throws; for example "1500,x" gives a delay of 1500.
                            String[] array = prefs.getString("efforts", "").split(",");

                            long adDelay = Long.parseLong(array[0]);

                            neelesh.showAdAfter(adDelay);

                            editor = prefs.edit();
                            // Increments the per-session claim count "lodging", which onCreate
                            // resets to 0, and the "jumper" count, which is never reset here.
                            editor.putLong("lodging", prefs.getLong("lodging", 0) + 1);
                            editor.putLong("jumper", prefs.getLong("jumper", 0) + 1);
                            editor.apply();

                            adShown = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves each name in the two string arrays to a drawable ID in this package; names that do
     * not resolve return 0 and are skipped, so a list can end up shorter than its array.
     */
    private void collectIds(Resources resources, String packageName, int wallpaperArrayId, int thumbsArrayId) {
        String[] wallpapers = resources.getStringArray(wallpaperArrayId);
        for (String wallpaper: wallpapers) {
            int resId = resources.getIdentifier(wallpaper, "drawable", packageName);
            if (resId != 0) {
                wallpaperIds.add(resId);
            }
        }

        String[] thumbnails = resources.getStringArray(thumbsArrayId);
        for (String thumbnail: thumbnails) {
            int resId = resources.getIdentifier(thumbnail, "drawable", packageName);
            if (resId != 0) {
                thumbnailIds.add(resId);
            }
        }
    }

    private void loadResourceIds() {
        // 24 is only the initial capacity; the lists grow if the arrays hold more names.
        thumbnailIds = new ArrayList<>(24);
        wallpaperIds = new ArrayList<>(24);
        collectIds(getResources(), getApplication().getPackageName(), R.array.pounding, R.array.urban);
    }

    /**
     * Stores a success message under "computer" and bumps two counters before opening
     * MainActivity, which presumably reads them; this activity is left on the back stack.
     */
    public void onWallpaperSet(){
        editor = prefs.edit();
        editor.putString("computer", "Your wallpaper is set successfully.");
        editor.putLong("windsor", prefs.getLong("windsor",0)+1);
        editor.putLong("vocals", prefs.getLong("vocals",0)+1);
        editor.apply();
        startActivity(new Intent(shooting.this, MainActivity.class));
    }

    public void onWallpaperDownloaded(){
        editor = prefs.edit();
        // Requires downloadWallpaper to have run first, because wallpaperName is set there; the
        // message path matches the file name built in downloadWallpaper.
        editor.putString("computer", "Your wallpaper is downloaded as "+("Download/" + getString(R.string.topic) + "_" + wallpaperName + ".jpg"));
        editor.putLong("yajnarup", prefs.getLong("yajnarup",0)+1);
        editor.putLong("arrivals", prefs.getLong("arrivals",0)+1);
        editor.apply();
        startActivity(new Intent(shooting.this, MainActivity.class));
    }

    /**
     * Remembers which action, 1 for download or 2 for share, was waiting on the permission dialog,
     * so onRequestPermissionsResult can resume it.
     */
    private int pendingAction;
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // getSelectedItemPosition returns -1 when nothing is selected, which would make the
            // list lookup in each action throw.
            case R.id.zebra: {
                applyWallpaper(gallery.getSelectedItemPosition());
                break;
            }
            case R.id.dams: {
                // Runtime permission checks apply only from Android 6.0 (API 23); older versions
                // grant storage access at install time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        if (downloadWallpaper(gallery.getSelectedItemPosition()))
                            onWallpaperDownloaded();
                    } else {
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    if (downloadWallpaper(gallery.getSelectedItemPosition()))
                        onWallpaperDownloaded();
                }
                break;
            }
            case R.id.elder: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        shareWallpaper(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    shareWallpaper(gallery.getSelectedItemPosition());
                }
                break;
            }
        }
    }

    private void shareWallpaper(int position){

        // Decodes the full wallpaper and re-encodes it as PNG at quality 100 (ignored for PNG), so
        // any source format is shared as PNG.
        InputStream raw = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap bm = BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            File file = new File(getCacheDir(), "images");
            file.mkdirs();
            // Each share writes to the same cache file, so a new share replaces the previous
            // image.
            FileOutputStream outputStream = new FileOutputStream(file + "/image.png");
            bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On any write failure nothing is shared and no message is shown.
            return;
        }

        File file = new File(getCacheDir(), "images");
        // The authority string must match a FileProvider declared in the manifest, and the images
        // path must be covered by its paths configuration; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(shooting.this, "com.Calrarex.cute.mindblowing.loveypicture.best.nice.hd", new File(file,"image.png"));

        if (uri != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Grants the receiving app temporary read access to the content URI, since the file
            // sits in this app's private cache.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, getContentResolver().getType(uri));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, "Choose an app"));
        }
    }

    /**
     * Decodes one full-size wallpaper off the UI thread and, on success, shows it in the preview
     * and records it as currentBitmap.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;

        WallpaperLoader(shooting wallpaperActivity) {
            super();
            activity = wallpaperActivity;

            options = new BitmapFactory.Options();
            options.inDither = false;
            // ARGB_8888 keeps full colour at 4 bytes per pixel; a 1080x1920 image takes about 8.3
            // MB.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        shooting activity;

        void cancel() {
            // requestCancelDecode tells a decode already in progress to stop, which cancel(true)
            // alone would not do, since a thread interrupt does not halt BitmapFactory.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // Checked before decoding so a task cancelled before it started does not spend memory
            // on a decode.
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(activity.getResources(), activity.wallpaperIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                // An out-of-memory failure yields null, which onPostExecute treats as nothing to
                // show, leaving the previous preview in place.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }

            // options.mCancel is the flag set by requestCancelDecode; a bitmap that finished
            // despite cancellation is recycled to free its pixels at once.
            if (isCancelled() || options.mCancel) {
                bitmap.recycle();
                return;
            }

            // The old bitmap is recycled before the new one is set; this is only safe because
            // setImageBitmap follows right away, so the view does not draw the recycled bitmap.
            if (activity.currentBitmap != null) {
                activity.currentBitmap.recycle();
            }

            ImageView view = activity.imageView;
            view.setImageBitmap(bitmap);

            shooting.setCurrentBitmap(activity, bitmap);

            Drawable drawable = view.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            view.postInvalidate();

            // Clearing the activity's reference marks that no decode is pending, so onItemSelected
            // will not try to cancel a finished task.
            shooting.setLoader(activity, null);
        }
    }

    /**
     * Supplies one ImageView per thumbnail ID; each item's value and ID are simply its position.
     */
    private class ImageAdapter extends BaseAdapter {
        ImageAdapter(shooting context) {
            activity = context;
            inflater = context.getLayoutInflater();
        }

        shooting activity;
        private LayoutInflater inflater;

        public int getCount() {
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // This increments the enclosing activity's counter, the same one read through activity
            // since the adapter is built with that activity.
            viewCount++;
            // Equality means the claim fires on the N-th binding, then the count restarts; for
            // example, with "thangamani" 3 it fires on bindings 3, 6, 9. With 0 it never fires,
            // because the count is already 1 when first tested.
            if(activity.viewCount==prefs.getLong("thangamani",0)){
                activity.claimReward();
                activity.viewCount = 0;
            }

            ImageView image;

            // Reuses a recycled view when the gallery supplies one, so only the image resource
            // needs to be replaced.
            if (convertView == null) {
                image = (ImageView) inflater.inflate(R.layout.whole, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            int resId = activity.thumbnailIds.get(position);
            image.setImageResource(resId);

            Drawable thumbDrawable = image.getDrawable();
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                // A null drawable means the resource could not be loaded; the item is still
                // returned, showing nothing.
                Log.e("ordinator System", String.format("ultima decoding thumbnail resId=%d for wallpaper #%d", resId, position));
            }

            return image;
        }
    }

    @Override
    protected void onDestroy() {
        // Ads are released before the superclass teardown; the pending decode is then cancelled so
        // it cannot touch this activity's views.
        neelesh.releaseAds();
        super.onDestroy();
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel(true);
            loader = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial leaves pendingAction unchanged and does nothing, so the user must press the
        // button again.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if(pendingAction == 1){
                if (downloadWallpaper(gallery.getSelectedItemPosition()))
                    onWallpaperDownloaded();
            }
            if(pendingAction == 2){
                shareWallpaper(gallery.getSelectedItemPosition());
            }
        }
    }

    /**
     * Drawn once in onCreate in the range 1 to 100 and reused when the Firebase value arrives.
     */
    long randomRoll;
    String wallpaperName;

    @Override
    protected void onActivityResult ( int requestCode, int resultCode, Intent data)
    {
        // Results from activities started by the ad code are passed to neelesh to handle.
        neelesh.handleActivityResult(requestCode, resultCode, data);
    }

    private boolean downloadWallpaper(int position){
        Bitmap bm = BitmapFactory.decodeStream(getResources().openRawResource(wallpaperIds.get(position)));
        // Uses the raw name array rather than wallpaperIds, so the name matches the selected
        // position only when no earlier names failed to resolve.
        String[] wallpaper_names = getResources().getStringArray(R.array.pounding);
        wallpaperName = wallpaper_names[position];
        // Saves to the public Downloads folder as topic_name.jpg, replacing any file already there
        // with that name.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/"+getString(R.string.topic)+"_"+wallpaperName+".jpg";
        File downloadFile = new File(path);
        // The resource bytes are copied unchanged rather than re-encoded, so the file holds the
        // packaged image data as is.
        InputStream is = getResources().openRawResource(getResources().getIdentifier(wallpaperName, "drawable", getPackageName()));

        try {
            copyStream(is, downloadFile);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void copyStream(InputStream input, File dest) throws IOException {
        // Creates the Downloads folder if it is missing; createNewFile returns false for an
        // existing file, which the output stream then truncates.
        dest.getParentFile().mkdirs();
        dest.createNewFile();
        FileOutputStream output = new FileOutputStream(dest);
        try {
            byte[] buffer = new byte[1024];
            int bytesRead=0;
            // read returns -1 at end of stream; the test stops on 0 as well, which a blocking
            // stream returns only for a zero-length buffer.
            while ( (bytesRead = input.read(buffer)) > 0) {
                output.write(buffer, 0, bytesRead);
            }
        } finally {
            // Both streams are closed even when a read or write throws, and the exception still
            // propagates, skipping registerImage.
            input.close();
            output.close();
        }
        // Registering after the copy makes the file visible to gallery apps through the
        // MediaStore.
        registerImage(dest);
    }

    private void registerImage(File f){
        ContentValues values = new ContentValues();
        // Stores the absolute file path in the DATA column, and the time taken as the current time
        // in milliseconds.
        values.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the folder already exists or was created, and false only when mkdirs
     * fails.
     */
    public static boolean ensureFolder(String path){
        File f = new File(path);
        if ((!f.exists()) && (!f.mkdirs())) {
            Log.e("parijat :: ", "manuals creating Image folder");
            return false;
        }
        return true;
    }

    public boolean isPlayServicesAvailable(Context mContext) {
        // Only SUCCESS counts as available; states such as an update being required are treated as
        // unavailable.
        final int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
        return status == ConnectionResult.SUCCESS;
    }
}
