/*
 * Static helpers over two private SQLite databases: one read-only mob table and one inventory
 * table. Each method opens its database, runs its statements and closes it in a finally block, so
 * no connection is kept between calls. Every inventory method except the mob draw first runs
 * CREATE TABLE IF NOT EXISTS, so it works on a fresh install before any item was added. Rows go in
 * and out as plain strings, and callers index the returned arrays by fixed positions.
 */
package com.elmeren.medieval_rpg.fonctions;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elmeren.medieval_rpg.MedievalConstants;

public class Database implements MedievalConstants {

	private static final String TAG = "Database";

	/**
	 * Draws a random mob row whose row index is within level_ecart of levelDuPerso. The distance
	 * uses the row position, not the level column, and a level past the last row counts as the
	 * last row.
	 */
	public static String[] choisit_un_mob(Context contexte, int levelDuPerso,
			int level_ecart) {

		Log.d(TAG, "choisit_un_mob mon level:" + levelDuPerso + " ecart:"
				+ level_ecart);
		SQLiteDatabase myDB = null;
		Cursor c = null;
		int difference;
		int r1 = 0;

		// Layout of the result: [0] name, [1] level, [2] life, [3] attack, [4] defense, [5]
		// experience reward, [6] gold reward, [7] image name. If the table has no rows, every slot
		// stays null.
		String[] mob = new String[8];

		try {
			myDB = contexte.openOrCreateDatabase(MY_DATABASE_MOBS,
					Context.MODE_PRIVATE, null);
			c = myDB.rawQuery("SELECT * FROM " + MY_DATABASE_TABLE_MOBS, null);

			int level_col = c.getColumnIndex("level");
			int nom_col = c.getColumnIndex("nom");
			int vie_col = c.getColumnIndex("vie");
			int attaque_col = c.getColumnIndex("attaque");
			int defense_col = c.getColumnIndex("defense");
			int image_col = c.getColumnIndex("image");

			if (c != null) {
				Log.d(TAG, "c pas null=" + c);
				// tire une ligne au hasard jusqu'a rester dans l'ecart de level voulu
				do {
					// Scaling random() by count-1 and rounding gives indices 0..count-1, with the
					// two end rows drawn half as often as the others. Example: 5 rows,
					// levelDuPerso 10, ecart 1 gives target min(10,4)=4, so only draws 3 or 4
					// leave the loop.
					r1 = (int) Math
							.round((Math.random() * (c.getCount() - 1)));
					difference = Math.abs(r1 - Math.min(levelDuPerso, c.getCount() - 1));
					Log.d(TAG, "r1:" + r1 + " difference: " + difference);
				} while (difference > level_ecart);

				Log.d(TAG, "move to difference: " + difference);
				c.moveToPosition(r1);

				// Column values are read only when the table has rows, because the cursor cannot
				// sit on a valid position otherwise.
				if ((c.getCount() > 0)) {
					String level = c.getString(level_col);
					Log.d(TAG, "level:" + level);
					String nom = c.getString(nom_col);
					Log.d(TAG, "nom:" + nom);
					String vie = c.getString(vie_col);
					Log.d(TAG, "vie:" + vie);
					String attaque = c.getString(attaque_col);
					String defense = c.getString(defense_col);
					String image = c.getString(image_col);

					mob[0] = nom;
					mob[1] = level;
					mob[2] = vie;
					mob[3] = attaque;
					mob[4] = defense;
					// Rewards come from the level column, which must parse as an integer or
					// parseInt throws. Example: level "3" gives experience "6" and gold "9".
					mob[5] = "" + Integer.parseInt(level) * 2;
					mob[6] = "" + (Integer.parseInt(level) * 2 + 3);
					mob[7] = image;

					Log.d(TAG, "Mob choisit:" + nom + " lvl:" + level + " vie:"
							+ vie + " xp:" + mob[5] + " or:" + mob[6]);

				}

			}
		} finally {
			// The cursor can only exist once the database has opened, so it is closed inside the
			// same check, before the database itself.
			if (myDB != null) {
				if (c != null)
					c.close();
				myDB.close();
			}
		}
		return mob;
	}

	/**
	 * Adds one item row with every field stored as text. SQLite assigns the id through
	 * AUTOINCREMENT, and the values are bound as parameters rather than concatenated into the SQL.
	 */
	public static void ajouteInventaire(Context contexte, String article,
			String cathegorie, String valeur, String usure, String equipe,
			String level, String pic, String prix) {

		Log.d(TAG, "ajoute_a_inventaire " + article + " cat:" + cathegorie);
		SQLiteDatabase myDB = null;

		try {
			myDB = contexte.openOrCreateDatabase(MY_DATABASE_INVENTAIRE,
					Context.MODE_PRIVATE, null);
			myDB
					.execSQL("CREATE TABLE IF NOT EXISTS"
							+ " "
							+ MY_DATABASE_TABLE_INVENTAIRE
							+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, article VARCHAR, cathegorie VARCHAR, valeur VARCHAR, usure VARCHAR, equipe VARCHAR, level VARCHAR, pic VARCHAR, prix VARCHAR);");
			myDB
					.execSQL("INSERT INTO "
							+ MY_DATABASE_TABLE_INVENTAIRE
							+ " (article, cathegorie, valeur, usure, equipe, level,pic, prix) VALUES (?, ?, ?, ?, ?, ?, ?, ?);",
							new Object[] { article, cathegorie, valeur, usure,
									equipe, level, pic, prix });

		} finally {
			if (myDB != null) {

				myDB.close();

			}
		}
	}

	/**
	 * Returns the items of one screen category as rows of 9 strings: id, article, cathegorie,
	 * valeur, usure, equipe, level, pic, prix. "armure" expands to the four armor sub-categories,
	 * while "arme" and "food" match the stored category exactly. An empty result gives a
	 * zero-length array, not null.
	 */
	public static String[][] returnInventaire(Context contexte, String cat) {

		SQLiteDatabase myDB = null;
		Cursor c = null;

		String[][] inventaire_2 = null;

		try {
			myDB = contexte.openOrCreateDatabase(MY_DATABASE_INVENTAIRE,
					Context.MODE_PRIVATE, null);
			Log.d(TAG, "inventaire () debut ouverture base cat:" + cat);
			myDB
					.execSQL("CREATE TABLE IF NOT EXISTS"
							+ " "
							+ MY_DATABASE_TABLE_INVENTAIRE
							+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, article VARCHAR, cathegorie VARCHAR, valeur VARCHAR, usure VARCHAR, equipe VARCHAR, level VARCHAR, pic VARCHAR, prix VARCHAR);");

			if (cat.equals("armure"))
				c = myDB
						.rawQuery(
								"SELECT * FROM "
										+ MY_DATABASE_TABLE_INVENTAIRE
										+ " WHERE cathegorie == 'armure pieds' OR cathegorie == 'armure buste' OR cathegorie == 'armure bouclier' OR cathegorie == 'armure tete';",
								null);

			if (cat.equals("arme"))
				c = myDB.rawQuery("SELECT * FROM " + MY_DATABASE_TABLE_INVENTAIRE
						+ " WHERE cathegorie == '" + cat + "';", null);

			if (cat.equals("food"))
				c = myDB.rawQuery("SELECT * FROM " + MY_DATABASE_TABLE_INVENTAIRE
						+ " WHERE cathegorie == '" + cat + "';", null);

			int id_col = c.getColumnIndex("id");
			int article_col = c.getColumnIndex("article");
			int cathegorie_col = c.getColumnIndex("cathegorie");
			int valeur_col = c.getColumnIndex("valeur");
			int usure_col = c.getColumnIndex("usure");
			int equipe_col = c.getColumnIndex("equipe");
			int level_col = c.getColumnIndex("level");
			int pic_col = c.getColumnIndex("pic");
			int prix_col = c.getColumnIndex("prix");

			if (c != null) {

				if ((c.getCount() > 0)) {

					// The do-while reads the current row before advancing, so the cursor is first
					// placed on row 0. moveToNext returns false after the last row, which ends the
					// loop with i equal to the row count.
					c.moveToPosition(0);
					inventaire_2 = new String[c.getCount()][9];
					int i = 0;
					do {
						String id = c.getString(id_col);
						String article = c.getString(article_col);
						String cathegorie = c.getString(cathegorie_col);
						String valeur = c.getString(valeur_col);
						String usure = c.getString(usure_col);
						String equipe = c.getString(equipe_col);
						String level = c.getString(level_col);
						String prix = c.getString(prix_col);
						String pic = c.getString(pic_col);

						inventaire_2[i][0] = id;
						inventaire_2[i][1] = article;
						inventaire_2[i][2] = cathegorie;
						inventaire_2[i][3] = valeur;
						inventaire_2[i][4] = usure;
						inventaire_2[i][5] = equipe;
						inventaire_2[i][6] = level;
						// Positions 7 and 8 hold pic and prix in that order, which differs from
						// the table's column order. The activity reads the image name from index
						// 7.
						inventaire_2[i][7] = pic;
						inventaire_2[i][8] = prix;

						i++;

					} while (c.moveToNext());

				} else
					inventaire_2 = new String[0][9];
			}
		} finally {
			if (myDB != null) {
				if (c != null)
					c.close();
				myDB.close();
			}
		}

		return inventaire_2;

	}

	/**
	 * Sets the equipped flag for one category. Every item of that category is first reset to
	 * 'non', then only when etat is true the row with this id is set to 'oui'. Equipping therefore
	 * leaves at most one equipped row per category. Doing the steps in the other order would undo
	 * the new equip.
	 */
	public static void changeEquiper(Context contexte, boolean etat, String id,
			String cat) {

		SQLiteDatabase myDB = null;

		try {
			myDB = contexte.openOrCreateDatabase(MY_DATABASE_INVENTAIRE,
					Context.MODE_PRIVATE, null);
			myDB
					.execSQL("CREATE TABLE IF NOT EXISTS"
							+ " "
							+ MY_DATABASE_TABLE_INVENTAIRE
							+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, article VARCHAR, cathegorie VARCHAR, valeur VARCHAR, usure VARCHAR, equipe VARCHAR, level VARCHAR, pic VARCHAR, prix VARCHAR);");

			myDB
					.execSQL("UPDATE  " + MY_DATABASE_TABLE_INVENTAIRE
							+ " SET equipe='non'  WHERE cathegorie == ?;",
							new Object[] { cat });
			if (etat)
				myDB.execSQL("UPDATE  " + MY_DATABASE_TABLE_INVENTAIRE
						+ " SET equipe='oui'  WHERE id == ?", new Object[] { id });

		} finally {
			if (myDB != null) {
				myDB.close();
			}
		}

	}

}
