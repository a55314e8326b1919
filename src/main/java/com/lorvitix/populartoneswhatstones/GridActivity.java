/*
 * Shows a grid of sound clips from a Soundboard built with Id 0 through ClipAdapter and plays
 * them, keeping at most one MediaPlayer alive at a time. A context menu on a clip button copies
 * the clip's raw audio to external storage, registers it in MediaStore and makes it the default
 * ringtone, notification or alarm sound. The onCreateContextMenu callback stores the pressed
 * Button in m_contextMenuCaller, and onContextItemSelected then reads the Clip from that button's
 * tag. Each call to play also advances a click counter that starts the rating prompt and a
 * three-step ad rotation held in adStep.
 */
package com.lorvitix.populartoneswhatstones;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.luhf.xwwl207224.MA;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GridActivity extends Activity {

	private GridView m_grid;
	private Button m_contextMenuCaller;
	static MA air = null;
	/**
	 * The one player for clip playback; play releases and replaces it, so it can be null after
	 * MediaPlayer.create fails.
	 */
	private MediaPlayer m_player;
	/**
	 * Loaded in onCreate, then replaced by a second ad unit in ad step 0; displayInterstitial
	 * shows whichever one is current once it has loaded.
	 */
	private InterstitialAd interstitial;
	private MA adManager;
	private RateMyApp rmaTemp;

	/**
	 * Number of play calls between ad steps; clickCount goes back to 0 when it reaches this value.
	 */
	final private int adInterval = 25;
	private int clickCount = 0;

	/**
	 * Cycles 0, 1, 2, 0; it moves one step every 25 plays, so a full cycle takes 75 plays.
	 */
	private int adStep = 0;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid);
		// Starting with a non-null player lets onPause and onDestroy run before any clip has been
		// played.
		m_player = new MediaPlayer();

		if (adManager == null) {

			adManager = new MA(this, null, false);
		}
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// The listener shows the ad as soon as it finishes loading, not on a user action.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
		m_grid = (GridView) findViewById(R.id.grid);
		// Id 0 is the only Soundboard id that adds clips; any other id gives an empty grid.
		Soundboard board = new Soundboard(0);
		m_grid.setAdapter(new ClipAdapter(this, board));

		// ad banner
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest2 = new AdRequest.Builder().build();
		adView.loadAd(adRequest2);

	}

	@Override
	public void onBackPressed() {

		// Ends the activity directly; onPause still stops playback on the way out.
		this.finish();
	}

	@Override
	protected void onPause() {
		// Any exception from the stop call is discarded so the pause can finish.
		try {
			if (m_player != null && m_player.isPlaying()) {
				m_player.stop();
			}
		} catch (Exception e) {
		}

		super.onPause();
	}

	/**
	 * Stops the previous player when it is still playing and releases it. Every call also advances
	 * the click counter that drives the rating prompt and the ad rotation.
	 */
	public void play(int id) {
		// The old player is stopped and released before the new one is created, so only one clip
		// plays at a time.
		if (m_player != null && m_player.isPlaying()) {
			m_player.stop();
		}
		if (m_player != null) {
			m_player.release();
			m_player = null;
		}
		try {
			// MediaPlayer.create prepares the clip and returns null on failure, which is why start
			// is guarded.
			m_player = MediaPlayer.create(this, id);
			if (m_player != null) {
				m_player.start();
			}

		} catch (Exception e) {
			Log.w("error", "Could not play the clip", e);
		}

		// Clicks are counted even if playback failed.
		clickCount++;

		// Because clickCount resets at 25, this matches on the 10th, 35th, 60th play and so on,
		// and a new RateMyApp is built each time.
		if (clickCount == 10) {
			rmaTemp = new RateMyApp(this);
			rmaTemp.app_launched();
		}
		if (clickCount == adInterval) {
			clickCount = 0;
			switch (adStep) {
			case 0:
				// Step 0 also swaps in a new interstitial for the second ad unit without a
				// listener; step 1 attaches the listener that shows it.
				adManager.call360Ad(this, 0, false, null);
				interstitial = new InterstitialAd(this);
				interstitial.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				adStep = 1;
				break;
			case 1:
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						displayInterstitial();
					}
				});
				adStep = 2;
				// Guards step 1 in case adManager is null here, since its ad call needs an
				// instance.
				if (adManager == null) {

					adManager = new MA(this, null, false);
				}
				adManager.callSmartWallAd();
				break;
			case 2:
				try {
					// adManager is the ad manager that onCreate creates; any exception is printed
					// and the rotation still resets to step 0.
					adManager.showCachedAd(this, com.luhf.xwwl207224.AdListener.AdType.smartwall);

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reached even if showCachedAd throws, so the rotation always restarts at step 0.
				adStep = 0;
				break;

			}

		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the current player; this can be the one from onCreate or the last one play
		// created.
		if (m_player != null) {
			m_player.release();
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Compares the exact class, so views of a Button subclass get no menu and leave
		// m_contextMenuCaller unchanged.
		if (v.getClass() == Button.class) {

			m_contextMenuCaller = (Button) v;
			MenuInflater inflater = getMenuInflater();
			menu.setHeaderTitle("Select Function");
			inflater.inflate(R.menu.popup, menu);
		}
	}

	public void displayInterstitial() {
		// Calling show before loading has finished would show nothing, so the load state is
		// checked first.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The clip comes from m_contextMenuCaller, which the last context menu set.
		boolean retValue = true;

		switch (item.getItemId()) {
		case R.id.menu_ringtone:
			// Each button that offers this menu must carry a Clip as its tag, or the cast throws
			// ClassCastException.
			setRingtone((Clip) m_contextMenuCaller.getTag(), RingtoneManager.TYPE_RINGTONE);
			break;
		case R.id.menu_notification:
			setRingtone((Clip) m_contextMenuCaller.getTag(), RingtoneManager.TYPE_NOTIFICATION);
			break;
		case R.id.menu_alarm:
			setRingtone((Clip) m_contextMenuCaller.getTag(), RingtoneManager.TYPE_ALARM);
			break;

		default:
			retValue = super.onContextItemSelected(item);
			break;
		}
		return retValue;
	}

	/**
	 * Fallback close for the finally blocks: a null stream is skipped and an IOException from
	 * close is ignored.
	 */
	private void closeQuietly(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
			}
		}
	}

	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		// Only the bytes read are written, because the last chunk can be short; a 2500-byte
		// resource is copied as 1024, 1024 and 452 bytes.
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	public void borrarCarpeta() {
		File file = new File(Environment.getExternalStorageDirectory().toString() + "/Notification Sounds/");
		String[] files = null;
		// File.list returns null when the path is missing or is not a directory, and the method
		// then returns with nothing deleted.
		if (file.isDirectory()) {
			files = file.list();
		}
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			File myFile = new File(file, files[i]);
			// Results of delete are ignored, and a subfolder that still holds files is not
			// removed.
			myFile.delete();
		}
	}

	/**
	 * Copies a raw resource to "Notification Sounds/<name>.mp3" on external storage and returns
	 * that path, or null if the copy fails.
	 */
	public String saveInSD(int resourceId, String name){
		String path = Environment.getExternalStorageDirectory().toString() + "/Notification Sounds/";
		File file = new File(path);
		if (!file.exists()){
			file.mkdirs();
			

		}
		InputStream in = this.getResources().openRawResource(resourceId);
		FileOutputStream out = null;
		try {
	
			out = new FileOutputStream(path + name+".mp3");
			copyFile(in, out);
			// Setting each stream to null after its explicit close makes the closeQuietly calls in
			// finally skip it.
			in.close();
			in = null;
			// write the output file
			out.flush();
			out.close();
			out = null;
			return (path + name+".mp3");
			 
		}  
		catch (FileNotFoundException fnfe1) {
			fnfe1.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();

		} finally {
			closeQuietly(in);
			closeQuietly(out);
		}
		return null;
		
	

	}
	public void shareResource(Clip clip){

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("audio/mpeg");

		// saveInSD must return a path here; new File(null) throws NullPointerException.
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(saveInSD(clip.getResourceId(), clip.getTitle()))));
		startActivity(Intent.createChooser(share, "Share Sound"));
		
	}

	/**
	 * display an alert with a _msg
	 * 
	 * @param _msg
	 */
	private void showMessage(String _msg) {
		new AlertDialog.Builder(this).setMessage(_msg).show();
	}

	/**
	 * set _clip as ringtone _type depending on RingtoneManager.TYPE_RINGTONE
	 * (ringtones) RingtoneManager.TYPE_NOTIFICATION (notifications)
	 * RingtoneManager.TYPE_ALARM (alarm)
	 * 
	 * @param _clip
	 * @param _type
	 * @return true if the sound was set
	 */
	private boolean setRingtone(Clip _clip, int _type) {
		File sampleFile;
		InputStream inputStream = null;
		OutputStream outputStream = null;
		try {
			inputStream = getBaseContext().getResources().openRawResource(_clip.getResourceId());
			// The file name comes from the clip title, so two clips with the same title write to
			// the same file.
			sampleFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/media/audio/ringtones/", String.format("%s.mp3", _clip.getTitle()));
			File parent = sampleFile.getParentFile();

			Log.w("dir", parent.getAbsolutePath());
			if (!parent.exists()) {
				parent.mkdirs();
			}

			outputStream = new FileOutputStream(sampleFile);
			byte buf[] = new byte[1024];
			int len;
			while ((len = inputStream.read(buf)) != -1)
				outputStream.write(buf, 0, len);
			inputStream.close();
			outputStream.close();
		} catch (Exception e) {
			Log.w("error", e.getMessage());

			showMessage("Could not write to the memory card!");
			// Returning here means sampleFile is always assigned when the code below runs.
			return false;
		} finally {
			closeQuietly(inputStream);
			closeQuietly(outputStream);
		}
		String filePath = sampleFile.getAbsolutePath();
		ContentValues values;
		Uri mediaUri = MediaStore.Audio.Media.getContentUriForPath(filePath);
		String[] projection = { MediaStore.MediaColumns.DATA, MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_ALARM, MediaStore.Audio.Media.IS_MUSIC, MediaStore.Audio.Media.IS_NOTIFICATION };
		// Looks up any existing MediaStore row for the same file path, so that its flags can be
		// kept.
		Cursor cursor = getContentResolver().query(mediaUri, projection, MediaStore.Audio.Media.DATA + " = ?", new String[] { filePath }, null);
		String oldRingtone = null;
		String oldAlarm = null;
		String oldNotification = null;
		String oldMusic = null;
		// If there are several matching rows, the flags of the last row are the ones kept.
		while (cursor != null && cursor.moveToNext()) {
			oldRingtone = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE));
			oldAlarm = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_ALARM));
			oldNotification = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_NOTIFICATION));
			oldMusic = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
		}
		if (cursor != null) {
			cursor.close();
		}

		boolean ringtone = false;
		boolean music = false;
		boolean alarm = false;
		boolean notification = false;
		// Earlier flags are carried over; a file that was already a ringtone ("1") and is now set
		// as TYPE_ALARM ends up with both flags true.
		if ((oldRingtone != null) && (oldRingtone.equals("1")))
			ringtone = true;
		if ((oldAlarm != null) && (oldAlarm.equals("1")))
			alarm = true;
		if ((oldNotification != null) && (oldNotification.equals("1")))
			notification = true;
		if ((oldMusic != null) && (oldMusic.equals("1")))
			music = true;
		// An unknown _type leaves every flag as it was read.
		switch (_type) {
		case RingtoneManager.TYPE_RINGTONE:
			ringtone = true;
			break;
		case RingtoneManager.TYPE_NOTIFICATION:
			notification = true;
			break;
		case RingtoneManager.TYPE_ALARM:
			alarm = true;
			break;
		}

		try {
			values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA, sampleFile.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, _clip.getTitle());
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.Media.ARTIST, "SoundBoard");
			values.put(MediaStore.Audio.Media.IS_RINGTONE, ringtone);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, notification);
			values.put(MediaStore.Audio.Media.IS_ALARM, alarm);
			values.put(MediaStore.Audio.Media.IS_MUSIC, music);

			// Deleting before inserting keeps one row per file path, and insert returns the new
			// URI that is then used as the default.
			getContentResolver().delete(mediaUri, MediaStore.Audio.Media.DATA + " = ?", new String[] { sampleFile.getAbsolutePath() });
			Uri newUri = getContentResolver().insert(mediaUri, values);
			RingtoneManager.setActualDefaultRingtoneUri(this, _type, newUri);
		} catch (Exception e) {
			Log.w("error", e.getMessage());
			showMessage("Unable to set audio");
			return false;
		}
		return true;
	}

	/**
	 * display an dialog with application informations
	 */
	private void showAbout() {
		Dialog popup = new Dialog(this);
		popup.setContentView(R.layout.about);
		popup.setTitle(R.string.about);
		popup.setCancelable(true);
		popup.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.cmenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retValue = true;
		switch (item.getItemId()) {
		case R.id.about:
			showAbout();
			break;
		default:
			// Any item other than about goes to the superclass, and its result is returned.
			retValue = super.onOptionsItemSelected(item);
			break;
		}
		return retValue;
	}

}
