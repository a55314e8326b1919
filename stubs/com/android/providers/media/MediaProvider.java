package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stand-in for the platform's media provider (authority "media") as it was before scoped storage:
 * audio rows, _data included, in an in-memory SQLite table. The host registers it; the app's
 * manifest does not declare it.
 */
public class MediaProvider extends ContentProvider {
	private static final String TABLE = "audio";

	private SQLiteOpenHelper m_helper;

	@Override
	public boolean onCreate() {
		m_helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
						+ " mime_type TEXT, artist TEXT, is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER,"
						+ " is_music INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Ignores the URI, unlike the platform provider, which limits an item URI to its own row.
		return m_helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, m_helper.getWritableDatabase().insert(TABLE, null, values));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return m_helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
	}

	/** Nothing calls update; ContentProvider requires it. */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("update");
	}

	/** The MIME type of the row that an item URI names; RingtoneManager checks it before it sets a default. */
	@Override
	public String getType(Uri uri) {
		try (Cursor cursor = query(uri, new String[] { "mime_type" }, "_id = ?", new String[] { uri.getLastPathSegment() }, null)) {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		}
	}
}
