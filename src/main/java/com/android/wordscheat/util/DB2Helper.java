/*
 * Opens or creates the wordscheat.db SQLite file through a nested SQLiteOpenHelper and keeps one
 * writable connection for the object's whole life. The constructor compiles the insert statement
 * once, so insertWord can be called repeatedly at little cost until close releases the statement
 * and the helper. CountWords and QueryWords read the words table over that same connection.
 */
package com.android.wordscheat.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

public class DB2Helper {
	private static final String DATABASE_NAME = "wordscheat.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_WORDS = "words";

	private Context context = null;
	private OpenHelper openHelper = null;
	private SQLiteDatabase db;
	/**
	 * Compiled once in the constructor and rebound on every insertWord call; it stays usable only
	 * until close.
	 */
	private SQLiteStatement insertWords;
	private static final String INSERT_WORDS = "insert into "
			+ TABLE_WORDS + " (word) values (?)";

	public DB2Helper(Context context) {
		this.context = context;
		this.openHelper = new OpenHelper(this.context);
		db = openHelper.getWritableDatabase();
		this.insertWords = db.compileStatement(INSERT_WORDS);
	}
	
	public long insertWord(String word) {
		this.insertWords.bindString(1, word);
		return this.insertWords.executeInsert();
	}

	public int CountWords() {
		String sql = "SELECT count(1) FROM " + TABLE_WORDS;

		Cursor result = this.db.rawQuery(sql, null);
		int cnt = 0;

		// count(1) returns one row even for an empty table, so cnt ends as the row count, 0 when
		// the table is empty.
		if (result.moveToFirst())
			cnt = result.getInt(0);

		if (result != null && !result.isClosed()) {
			result.close();
		}

		return cnt;
	}
	
	public ArrayList<String> QueryWords() {
		ArrayList<String> results = new ArrayList<String>();
		
		// There is no ORDER BY, so SQLite decides which 50 rows come back; an empty table gives an
		// empty list.
		String sql = "SELECT word FROM " + TABLE_WORDS + " LIMIT 50";

		Cursor result = this.db.rawQuery(sql, null);
		
		if (result.moveToFirst()) {
			do {
				results.add(result.getString(0));
			} while (result.moveToNext());
		}
		

		if (result != null && !result.isClosed()) {
			result.close();
		}

		return results;
	}
	

	public void close() {
		// Closed before the helper, because the statement belongs to the connection that the
		// helper closes.
		this.insertWords.close();

		if (this.openHelper != null) {
			this.openHelper.close();
		}
	}

	private static class OpenHelper extends SQLiteOpenHelper {

		private Context _context;
		
		OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			_context = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// onCreate runs only when the file does not exist yet, so both tables are made
			// together on first open; onUpgrade is empty, which matters only if DATABASE_VERSION
			// rises.
			db.execSQL("CREATE TABLE " + TABLE_WORDS
					+ " (id INTEGER PRIMARY KEY autoincrement, word VARCHAR(150))");
			
			db.execSQL("CREATE TABLE game (id INTEGER PRIMARY KEY autoincrement, name VARCHAR(50), base VARCHAR(20), pattern VARCHAR(20))");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
		
	} /* the end OpenHelper class */
	
}
