/*
 * Base for the table classes: subclasses set tableName and keyColumn and turn a row object into
 * ContentValues. Each operation opens a new handle to the shared file at DatabaseHelper.dbPath
 * plus dbName. Writes close that handle at once, while query leaves it open until the returned
 * Cursor is closed.
 */
package com.tellalio.somvasalat.utils.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;

	public abstract class DatabaseTable {
		protected String keyColumn;
		protected SQLiteDatabase db;
		protected String tableName;

		/**
		 * Copies the subclass's row object into c; the returned int is not read here.
		 */
		protected abstract int fillValues(ContentValues c, Object o);

		public Cursor query(String whatColumns, String selection, String orderBy) {
			return query(whatColumns,selection,orderBy,"");
		}

		/**
		 * The selection is the WHERE clause. All parts are pasted into the SQL text unescaped.
		 */
		public Cursor query(String whatColumns, String selection, String orderBy,String limit) {
			// The database stays open for the returned Cursor; the caller's close of the Cursor closes
			// it too.
			open();
			String sql = "SELECT " + whatColumns + " FROM " + tableName;

			if (selection != null && selection.length() > 0)
				sql += " WHERE " + selection;

			if (orderBy != null && orderBy.length() > 0)
				sql += " ORDER BY " + orderBy;
			if (limit != null && limit.length() > 0)
				sql += " limit " + limit;

			// Captured so that closing the cursor closes the handle this query opened, even if a
			// later call reassigns db.
			final SQLiteDatabase handle = db;
			Cursor result = new CursorWrapper(db.rawQuery(sql, null)) {
				@Override
				public void close() {
					super.close();
					handle.close();
				}
			};
			return result;
		}

		protected DatabaseTable open() {
			try {
				db = SQLiteDatabase.openDatabase(DatabaseHelper.dbPath+DatabaseHelper.dbName, null,
						SQLiteDatabase.CREATE_IF_NECESSARY
						);
			} catch (Exception e) {
				e.printStackTrace();
				// On failure db keeps its previous value and null is returned; the callers here
				// ignore the result.
				return null;
			}
			return this;
		}

		public void deleteById(int id) {
			open();
			// The id is joined into the WHERE text, so the matched rows are those whose key column
			// equals it.
			db.delete(tableName, keyColumn + "=" + id, null);
			close();
		}

		public void insert(Object row) {
			open();
			ContentValues values = new ContentValues();
			fillValues(values, row);
			db.insert(tableName, null, values);
			close();
		}

		public void update(Object row, int id) {
			open();
			ContentValues values = new ContentValues();
			fillValues(values, row);
			db.update(tableName, values, keyColumn + "=" + id, null);
			close();
		}

		protected void close() {
			db.close();
		}
	}
