/*
 * Shows a rating screen that reads stored counters and strings from shared preferences and uses
 * them to decide which buttons appear, which image is shown and whether an interstitial ad is
 * loaded through neelesh. onCreate loads the values and wires three buttons: RateListener opens
 * the store page, the developer page or the preaching screen; ContinueListener may schedule an ad;
 * ExitListener closes. Clicks raise counters such as "pari", "positioned" and "satyaki" both in
 * preferences and in the in-memory fields, which later checks read. onResume counts resumes and
 * finishes after the user returns from another screen.
 */
package com.Calrarex.cute.mindblowing.loveypicture.best.nice.hd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class MainActivity extends Activity
{
	public Activity			activity;
	private InterstitialAd interstitialAd;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	/**
	 * Local copies of preference counters, read once in onCreate; the listeners raise some of them
	 * together with their stored values, so checks later in the same session see the change.
	 */
	long resumeCount, lodgingCount, positionedCount, pariCount, windsorCount, yajnarupCount, satyakiCount, awfulCount;
	long jumperCount, vocalsCount, arrivalsCount, saneCount;
	Button skipButton;
	Button rateButton;
	String revolutionText;
	String pendingText;
	/**
	 * Second value of the "efforts" preference, passed to neelesh.showAdAfter
	 */

	long lastAdDelay;

	AppState state;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		resumeCount = 0;
		state = new AppState();
		// The preferences file name comes from a string resource; mode 0 is private.
		prefs = getSharedPreferences(getString(R.string.shape), 0);

		state.setToken(prefs.getString("skating", null));
		state.setAdId(prefs.getString("debashish", null));
		state.setRaiseValue(prefs.getLong("discharged", 0));
		state.setInspectCount(prefs.getLong("inspect", 0));
		state.setLoopsCount(prefs.getLong("thangamani", 0));
		state.setMakeCount(prefs.getLong("make", 0));
		state.setBellevueCount(prefs.getLong("bellevue", 0));
		state.setMode(prefs.getString("hayes", null));
		state.setPublisherMode(prefs.getString("aggression", null));
		state.setDeveloperId(prefs.getString("carpenter", null));
		lodgingCount = prefs.getLong("lodging", 0);
		positionedCount = prefs.getLong("positioned", 0);
		jumperCount = prefs.getLong("jumper", 0);
		awfulCount = prefs.getLong("awful", 0);
		windsorCount = prefs.getLong("windsor", 0);
		yajnarupCount = prefs.getLong("yajnarup", 0);
		vocalsCount = prefs.getLong("vocals", 0);
		arrivalsCount = prefs.getLong("arrivals", 0);
		saneCount = prefs.getLong("sane", 0);
		pariCount = prefs.getLong("pari", 0);
		satyakiCount = prefs.getLong("satyaki", 0);

		setContentView(R.layout.desires);
		rateButton = findViewById(R.id.gala);
		skipButton = findViewById(R.id.swaminath);

		rateButton.setOnClickListener(new RateListener(this));
		skipButton.setOnClickListener(new ContinueListener(this));



		// Rating image shown above the buttons
		ImageView mImageView_5star = findViewById(R.id.rate_5star_img);

		Button continueButton = findViewById(R.id.weapon);
		continueButton.setVisibility(View.GONE);
		continueButton.setOnClickListener(new ExitListener(this));


		// First-use case: no "lodging" or "positioned" counts, no store visit yet, and fewer than
		// three forced-rate screens. Example: lodging 0, positioned 0, pari 0, satyaki 2 enters;
		// satyaki 3 falls through to the other image.
		if ( (
				(lodgingCount + positionedCount == 0 && pariCount < 1 && satyakiCount < 3)

		)) {

			// Switches to the layout where only Rate and the exit button show, with Rate centered:
			// either no inspect count or an empty ad id while windsor exceeds bellevue in RATE
			// mode, or vocals+arrivals above 10 with windsor+yajnarup above 1.
			if(
					(
							(state.getInspectCount() == 0 || state.getAdId().equals("")) && (windsorCount > state.getBellevueCount()) && (state.getMode().equals("RATE"))
					)
				||

						(vocalsCount + arrivalsCount > 10 && windsorCount + yajnarupCount > 1)
			)
			{

				Button skipButton = findViewById(R.id.swaminath);
				skipButton.setVisibility(View.GONE);
				Button rateButton = findViewById(R.id.gala);
				RelativeLayout.LayoutParams rateButtonParams = (RelativeLayout.LayoutParams) rateButton.getLayoutParams();
				rateButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				rateButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				rateButton.setLayoutParams(rateButtonParams);
				continueButton.setVisibility(View.VISIBLE);

				// Stored and in-memory satyaki both go up, so after three such screens the
				// first-use branch above stops matching.
				editor = prefs.edit();
				editor.putLong("satyaki", prefs.getLong("satyaki", 0) + 1);
				editor.apply();
				satyakiCount++;
			}
			mImageView_5star.setImageResource(R.drawable.satin);
		}
		else{

			mImageView_5star.setImageResource(R.drawable.pinball);
		}
		TextView messageView = findViewById(R.id.leaning);
		// The message text comes straight from the "computer" preference.
		messageView.setText(prefs.getString("computer", null));



		// The ad is loaded only with a non-empty ad id and a nonzero make count, plus one of: AD
		// mode with no inspect count and windsor above bellevue, any inspect count, or any
		// recorded forced-rate screen.
		if(!(state.getAdId().equals("")) && (state.getMakeCount() != 0)  &&
				 (  ( (state.getInspectCount() == 0) &&  (windsorCount >  state.getBellevueCount() ) &&  (state.getMode().equals("AD")) ) ||
						(state.getInspectCount() > 0) || (satyakiCount > 0)
				)
			)
		{
			// The network token is set before loadAd, which receives this activity.
			neelesh.setNetwork(state.getToken());
			neelesh.loadAd(state.getAdId(), this);
		}

	}

	class ExitListener implements View.OnClickListener
	{
		final MainActivity activity;

		ExitListener(MainActivity a)
		{
			activity = a;
		}
		@Override
		public void onClick(View view) {
			activity.finish();
		}


	}



	class RateListener implements View.OnClickListener {
		final MainActivity activity;

		RateListener(MainActivity a) {
			activity = a;
		}

		/**
		 * On first use opens this app's store page; otherwise opens the
		 * developer page or the preaching screen, depending on the publisher mode.
		 * @param view
		 */
		@Override
		public void onClick(View view) {
			// Same first-use test as onCreate; raising pariCount below makes it fail for later
			// clicks in this session.
			if ((
					(lodgingCount + positionedCount == 0 && pariCount < 1 && satyakiCount < 3)
			)) {

				try {
					MainActivity.openStore(activity, activity.getPackageName());
					// Count the store visit
					editor = prefs.edit();
					editor.putLong("pari", prefs.getLong("pari", 0) + 1);
					editor.apply();
					pariCount++;

				}

				catch(ActivityNotFoundException e)
				{
					// openStore's final fallback throws when nothing handles the web link; "pari"
					// is then not counted and the screen closes.
					activity.finish();
				}
			}
			else if ((windsorCount + yajnarupCount) % 2 == 0 && state.getPublisherMode().toLowerCase().equals("both") ||
					(state.getPublisherMode().toLowerCase().equals("publisher"))) {


				// Reached for publisher mode "publisher", or for "both" when windsor+yajnarup is
				// even; && binds tighter than ||, so "publisher" applies regardless of parity.
				// Example: windsor 1, yajnarup 2 and mode "both" give 3, which is odd, so the
				// preaching screen opens instead.
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=" + prefs.getString("carpenter", null)));
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
						| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
						| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				try {
					activity.startActivity(intent);
				}
				catch(ActivityNotFoundException e)
				{
					activity.finish();
				}
			}
			else {
				Intent intent = new Intent(activity, preaching.class);
				startActivity(intent);
			}
			// Every branch ends here, so the activity closes after launching its target.
			activity.finish();

		}

	}

	class ContinueListener implements View.OnClickListener
	{
		final MainActivity activity;
		ContinueListener(MainActivity a)
		{
			activity = a;
		}
		@Override
		public void onClick(View view) {


			// An ad is considered only while make exceeds positioned, the same AD, inspect or
			// satyaki condition as onCreate holds, neelesh.todayClickCount reports fewer than
			// five, and no store visit is recorded.
			if(((  (prefs.getLong("make",0) > prefs.getLong("positioned",0))
					&&
					(  (( (state.getInspectCount() == 0) &&  (windsorCount > state.getBellevueCount()) &&  (state.getMode().equals("AD")) )) ||
							(prefs.getLong("inspect",0) > 0) || (satyakiCount > 0)
					)
			)
					&& (neelesh.todayClickCount(activity) < 5L)

					&& (prefs.getLong("pari",0) < 1)))
			{

					// If the ad is not ready, the activity closes instead of waiting for it.
					if (((neelesh.isAdReady()) && (neelesh.todayClickCount(activity) < 5L))) {
						editor = prefs.edit();
						editor.putLong("positioned", prefs.getLong("positioned", 0) + 1);
						editor.putLong("awful", (prefs.getLong("awful", 0) + 1));
						editor.apply();
						// Raising positioned uses up the make allowance: with make 2 and
						// positioned 0, at most two ads are shown before the make > positioned
						// test fails.
						positionedCount += 1L;awfulCount += 1L;
						// The "efforts" value is split on commas and its second field is parsed as
						// a long; a nonzero lastAdDelay makes onResume allow one more resume
						// before finishing.
						String[] parts = prefs.getString("efforts", "").split(",");
						lastAdDelay = Long.parseLong(parts[1]);
						neelesh.showAdAfter(lastAdDelay);
					}

					else
					{

						activity.finish();
					}
			}

			else

			{


				activity.finish();
			}
		}
	}

	@Override
	protected void onDestroy() {

		// Ads are released through neelesh before the activity is torn down.
		neelesh.releaseAds();
		super.onDestroy();

	}

	@Override
	protected void onResume() {

		super.onResume();
		resumeCount = resumeCount + 1;

			// resumeCount is 1 after the first resume. While lastAdDelay is 0, the next resume
			// (e.g. returning from the store) finishes the activity. Once ContinueListener has set
			// it, one extra resume is allowed: finish happens at 3.
			if(lastAdDelay == 0){
			if (resumeCount > 1) {
				finish();
			}
		}
			else if(resumeCount > 2)
			{
				finish();
			}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Results are passed on to neelesh.
			neelesh.handleActivityResult(requestCode, resultCode, data);
	}

	public static void openStore(Context ctx, String pkg)
	{
		boolean success = false;
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + pkg));
		final PackageManager pm = ctx.getPackageManager();
		final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);

		for (final ResolveInfo info : matches) {
			if (info.activityInfo.applicationInfo.packageName
					.equals("com.android.vending")) {
				final ActivityInfo activity = info.activityInfo;
				final ComponentName name = new ComponentName(
						activity.applicationInfo.packageName, activity.name);
				// NEW_TASK lets a non-activity context start it; RESET_TASK_IF_NEEDED and
				// CLEAR_TOP return the store task to its root instead of stacking another copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setComponent(name);
				ctx.startActivity(intent);
				success = true;
				break;
			}
		}
		if (!success) {
			ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ pkg)));
		}
	}

	}
