/*
 * Drives GridActivity under Robolectric and checks its soundboard grid, clip playback, the About
 * dialog, the rating prompt that tapping brings up, the ad calls every 25 taps, and clip sharing.
 * Each test gets a fresh activity from setUp. The tests share no state except what the activity
 * itself keeps, such as its tap count and its rating preference. Taps go through real button
 * clicks, so each one counts toward the tenth-tap prompt and the 25-tap ad cycle.
 */
package com.lorvitix.populartoneswhatstones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {
	private ActivityController<GridActivity> controller;
	private GridActivity activity;
	private GridView grid;

	@Before
	public void setUp() {
		// The host's part: Robolectric's MediaPlayer asks for the clips' media info.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(300, 0));
		// The provider is set before setup, so it is already in place for any player the activity
		// creates while it starts; tests that change it afterwards affect only later clips.
		controller = Robolectric.buildActivity(GridActivity.class).setup();
		activity = controller.get();
		grid = activity.findViewById(R.id.grid);
	}

	private Button button(int position) {
		// getChildAt counts the grid's laid-out child views, not adapter positions, so only
		// buttons on the first screen can be reached this way.
		return (Button) grid.getChildAt(position);
	}

	private void tap(int times) {
		for (int i = 0; i < times; i++) {
			// Every tap hits the first button, so the count is all that matters for the tap-driven
			// prompt and ad cycles.
			button(0).performClick();
		}
	}

	private void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling the main looper runs whatever the click posted, such as dismissing the dialog,
		// before the caller asserts anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private MediaPlayer player() throws Exception {
		// Reads the activity's private field by name, so renaming m_player makes every
		// player-based test throw NoSuchFieldException.
		Field field = GridActivity.class.getDeclaredField("m_player");
		field.setAccessible(true);
		return (MediaPlayer) field.get(activity);
	}

	@Test
	public void startShowsTheSoundboardAndTheBanner() {
		assertEquals(145, grid.getAdapter().getCount());
		assertEquals("sound1", button(0).getText().toString());
		assertEquals("sound2", button(1).getText().toString());
		assertEquals(R.raw.oundi145, ((Clip) button(1).getTag()).getResourceId());
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		assertTrue(activity.findViewById(R.id.adView).isShown());
	}

	@Test
	public void tapPlaysTheClipAndASecondTapReleasesTheFirstPlayer() throws Exception {
		button(1).performClick();
		MediaPlayer first = player();
		assertTrue(first.isPlaying());
		assertEquals(DataSource.toDataSource(activity, Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.oundi145)),
				shadowOf(first).getDataSource());

		button(0).performClick();
		// END is the shadow's state after release, so the first player was released rather than
		// merely stopped.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertNotSame(first, player());
		assertTrue(player().isPlaying());
	}

	@Test
	public void aClipThatCannotBePreparedLeavesTheNextTapPlaying() throws Exception {
		DataSource broken = DataSource.toDataSource(activity, Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.oundi145));
		// Returning null for the second button's clip makes only that clip fail in the player; the
		// first button's clip still gets normal media info.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> source.equals(broken) ? null : new ShadowMediaPlayer.MediaInfo(300, 0));
		button(1).performClick();
		button(0).performClick();
		assertTrue(player().isPlaying());
	}

	@Test
	public void menuAboutOpensTheAboutDialog() {
		shadowOf(activity).clickMenuItem(R.id.about);
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		assertEquals("About", shadowOf(about).getTitle().toString());
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(activity.getString(R.string.about_text), text.getText().toString());
	}

	@Test
	public void backFinishesAndPauseStopsTheClip() throws Exception {
		tap(1);
		assertTrue(player().isPlaying());
		controller.pause();
		assertFalse(player().isPlaying());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tenthTapAsksForARatingUntilNoThanks() {
		tap(9);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		tap(1);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		// Ten taps is the first point at which the prompt appears; taps one to nine leave no alert
		// dialog at all.
		press(prompt, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(prompt.isShowing());

		// The 25 taps run the count from 11 to 35 and pass taps 20 and 30. A still-identical
		// latest dialog means no new prompt was built after "No, thanks".
		tap(25);
		assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void laterAsksAgainAtTheNextCycle() {
		tap(10);
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		press(first, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(first.isShowing());

		// The taps run from 11 to 35. A different dialog that is showing means Later left the
		// rating preference unset.
		tap(25);
		assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void rateOpensTheStorePageAndAsksNoMore() {
		tap(10);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		press(prompt, DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://details?id=com.lorvitix.populartoneswhatstones"), store.getData());

		tap(25);
		// The ad call at tap 25 only writes a log line and builds no alert dialog, so the same
		// latest dialog proves Rate suppressed later prompts.
		assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void everyTwentyFifthTapTakesTheAdRotationThroughItsThreeSteps() {
		List<String> calls = new ArrayList<>();
		for (int step = 1; step <= 3; step++) {
			ShadowLog.clear();
			tap(25);
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MA")) {
				// The first word of each MA log line is its method name: "call360Ad:" and
				// "callSmartWallAd:" keep their colon, while "showCachedAd" is followed by a space
				// and the ad type, so it splits off bare.
				calls.add(item.msg.split(" ")[0]);
			}
		}
		assertEquals(List.of("call360Ad:", "callSmartWallAd:", "showCachedAd"), calls);
	}

	@Test
	public void sharedClipIsSavedSharedAndClearedFromTheShareFolder() throws Exception {
		Clip clip = (Clip) button(1).getTag();
		String path = activity.saveInSD(clip.getResourceId(), clip.getTitle());
		byte[] bytes;
		try (InputStream in = activity.getResources().openRawResource(R.raw.oundi145)) {
			bytes = in.readAllBytes();
		}
		// The saved file must match the raw resource byte for byte.
		assertArrayEquals(bytes, Files.readAllBytes(new File(path).toPath()));

		activity.shareResource(clip);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Sound", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("audio/mpeg", share.getType());
		assertEquals(Uri.fromFile(new File(path)), share.getParcelableExtra(Intent.EXTRA_STREAM));

		activity.borrarCarpeta();
		// list() returns null for a missing directory, so this check also requires the share
		// folder itself to still exist, only emptied.
		assertEquals(0, new File(path).getParentFile().list().length);
	}
}
