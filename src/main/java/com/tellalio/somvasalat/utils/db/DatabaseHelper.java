/*
 * Makes sure a copy of the bundled database file exists in a folder on external storage, where
 * every DatabaseTable opens it through the shared static dbPath and dbName. prepare sets dbPath
 * and, if the file cannot be opened read-write, copies it from assets through an instance of this
 * helper. dbName must be set before prepare or the constructor runs, since the constructor hands
 * it to SQLiteOpenHelper.
 */
package com.tellalio.somvasalat.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Set by prepare and read by DatabaseTable.open when it builds the file path.
	 */
	public static String dbPath="";
	public static String dbName="";
	private final Context myContext;
	private SQLiteDatabase db;

	public DatabaseHelper(Context context) {
		super(context, dbName, null, 1);
		this.myContext = context;
	}

	/**
	 * delay is an optional wait in milliseconds before checking. If the file cannot be opened
	 * read-write, it is copied in.
	 */
	public static void prepare(Context c,int delay){
		if(delay>0)
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		boolean dbExist = true;
		try {
			dbPath = Environment.getExternalStorageDirectory()+"/somvasalat/";
			SQLiteDatabase checkDB = null;
			String myPath = dbPath + dbName;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
			checkDB.close();
		} catch (Exception e) {
			dbExist = false;
		}
		if (!dbExist) {
			DatabaseHelper myDbHelper = new DatabaseHelper(c);
			myDbHelper.ensureDatabase();
			myDbHelper.close();
		}
	}
	private boolean checkDatabase() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = dbPath + dbName;
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
			checkDB.close();
		} catch (SQLiteException e) {
		}
		if (checkDB != null) {
			checkDB.close();
		}
		return checkDB != null;
	}

	private void copyFromAssets() throws IOException {
		InputStream myInput = myContext.getAssets().open(dbName);

		File folder = new File(dbPath);
		if (!folder.exists()) {
			// mkdir creates only the last folder level, so the external storage root must already
			// exist.
			folder.mkdir();
		}

		String outFileName = dbPath + dbName;
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public void ensureDatabase() {
		boolean dbExist = checkDatabase();

		if (!dbExist) {
			// Opening through SQLiteOpenHelper first creates the helper's own database named
			// dbName in the app's default location. The copy below then writes the file at dbPath.
			this.getReadableDatabase();

			try {
				copyFromAssets();
			} catch (IOException e) {
				// A failed copy is rethrown as an unchecked Error, so prepare cannot finish
				// without a usable file.
				throw new Error("Error copying database");
			}
		}
	}

	@Override
	public synchronized void close() {
		if (db != null)
			db.close();
		super.close();
	}

	/**
	 * Schema and data come from the asset file, so this helper creates and upgrades nothing.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
