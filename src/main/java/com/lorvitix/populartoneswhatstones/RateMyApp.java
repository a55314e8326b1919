package com.lorvitix.populartoneswhatstones;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app on its store page. Rate and "No, thanks" are remembered in the
 * app's preferences, after which app_launched shows nothing; Later only closes the prompt.
 */
public class RateMyApp {
	/**
	 * The file name and key are stored on the device, so renaming either shows the prompt again to
	 * users who already answered.
	 */
	private final static String PREFS_NAME = "ratemyapp";
	private final static String DONT_SHOW_AGAIN = "dontshowagain";

	private Context m_context;

	/**
	 * The context must be an Activity, because it shows the dialog and starts the store page.
	 */
	public RateMyApp(Context context) {
		m_context = context;
	}

	public void app_launched() {
		final SharedPreferences prefs = m_context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Rate and "No, thanks" store true; Later stores nothing, so the next call asks again.
		if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
			return;
		}
		new AlertDialog.Builder(m_context)
				.setTitle(R.string.app_name)
				.setMessage("If you enjoy this app, please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// If no app handles market: URIs, startActivity throws and the next line
						// does not store the flag.
						m_context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + m_context.getPackageName())));
						prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
					}
				})
				.setNeutralButton("Later", null)
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
					}
				})
				.show();
	}
}
