/*
 * Exercises the long-press menu of the grid's second button against an in-memory media provider
 * registered under the authority "media". Choosing an item copies the clip into the ringtones
 * folder on external storage, records it in the media store and makes it a system default. The
 * tests read back the stored row and the RingtoneManager default to check both. They also check
 * that a write failure shows an error and sets no default.
 */
package com.lorvitix.populartoneswhatstones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;

import com.android.providers.media.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SetRingtoneTest {
	private GridActivity activity;
	private Button button;

	@Before
	public void setUp() {
		// The host's part: the media store of the code's time, for the authority "media".
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		// The provider is registered before the activity is built, so the activity's content
		// resolver finds it for "media" from the start.
		activity = Robolectric.buildActivity(GridActivity.class).setup().get();
		// Child 1 is the button titled "sound2", and the file name in ringtoneFile depends on that
		// title.
		button = (Button) ((GridView) activity.findViewById(R.id.grid)).getChildAt(1);
	}

	/** Long-presses the button and picks an item of the "Select Function" menu. */
	private void choose(int item) {
		button.performLongClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		// Checking the title makes sure the latest alert dialog is the function menu and not one
		// left from an earlier step.
		assertEquals("Select Function", shadowOf(menu).getTitle().toString());
		shadowOf(menu).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private File ringtoneFile() {
		return new File(Environment.getExternalStorageDirectory(), "media/audio/ringtones/sound2.mp3");
	}

	/** The media store's row for the ringtone file: its URI and its flags ringtone, alarm and notification. */
	private Object[] row() {
		String path = ringtoneFile().getAbsolutePath();
		// The platform picks the external or internal audio URI by whether the path lies under
		// external storage, so it matches the URI the activity inserts under.
		Uri media = MediaStore.Audio.Media.getContentUriForPath(path);
		try (Cursor row = activity.getContentResolver().query(media, new String[] { "_id", "is_ringtone", "is_alarm", "is_notification" },
				"_data = ?", new String[] { path }, null)) {
			// Exactly one row shows that choosing a second function reused the existing row
			// instead of inserting a duplicate.
			assertEquals(1, row.getCount());
			row.moveToFirst();
			// The flags come back in projection order (ringtone, alarm, notification), which
			// differs from the table's column order.
			return new Object[] { ContentUris.withAppendedId(media, row.getLong(0)), row.getInt(1), row.getInt(2), row.getInt(3) };
		}
	}

	@Test
	public void ringtoneThenAlarmMakesTheClipTheDefaultAndMergesItsFlags() throws Exception {
		choose(0);
		Object[] row = row();
		assertEquals(row[0], RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
		assertArrayEquals(new Object[] { 1, 0, 0 }, new Object[] { row[1], row[2], row[3] });
		try (InputStream in = activity.getResources().openRawResource(R.raw.oundi145)) {
			assertArrayEquals(in.readAllBytes(), Files.readAllBytes(ringtoneFile().toPath()));
		}

		// Item 0 set the ringtone flag and item 2 sets alarm. The expected {1, 1, 0} shows the
		// earlier ringtone flag survives on the same row.
		choose(2);
		row = row();
		assertEquals(row[0], RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
		assertArrayEquals(new Object[] { 1, 1, 0 }, new Object[] { row[1], row[2], row[3] });
	}

	@Test
	public void aFileInPlaceOfTheRingtonesFolderIsReportedAndSetsNoDefault() throws Exception {
		File folder = ringtoneFile().getParentFile();
		// The grandparent is created first so that createNewFile can put a plain file where the
		// ringtones directory belongs. The assertTrue also fails if that path already existed.
		folder.getParentFile().mkdirs();
		assertTrue(folder.createNewFile());

		choose(0);
		assertEquals("Could not write to the memory card!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
	}
}
