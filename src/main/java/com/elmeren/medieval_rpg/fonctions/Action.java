/*
 * Removes one item from the inventory table by its id when the player eats it. The database is
 * opened for this single delete and closed in a finally block even if the delete throws.
 */
package com.elmeren.medieval_rpg.fonctions;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elmeren.medieval_rpg.MedievalConstants;

public class Action implements MedievalConstants {

	private static final String TAG = "Action";

	public static void manger(Context contexte, String id) {

		SQLiteDatabase myDB = null;

		try {
			myDB = contexte.openOrCreateDatabase(MY_DATABASE_INVENTAIRE,
					Context.MODE_PRIVATE, null);
			Log.d(TAG, "base ouverte pour manger id:" + id);
			// The id is bound as a parameter, so a string id still matches the INTEGER id column
			// through SQLite's type affinity.
			myDB
					.execSQL("DELETE FROM " + MY_DATABASE_TABLE_INVENTAIRE
							+ " WHERE id == ?;", new Object[] { id });
		} finally {
			if (myDB != null) {
				myDB.close();
				Log.d(TAG, "fermeture de la base, objet mange");
			}
		}

	}
}
