/*
 * Static helpers for a game's player data: copying a bundled SQLite asset into the app's database
 * folder, reading player stats from the default SharedPreferences with fallback values, and
 * combining base attack and defense with equipped inventory items. returnAttaqueDefenseDeMoi first
 * reads the base values through the preference getters below, then adds each equipped item's value
 * from the inventory database. Maximum life is derived from the stored level. Of the preference
 * keys used here ("vie", "level", "gold", "ataque", "defense"), only "vie" is written in this
 * class.
 */
package com.elmeren.medieval_rpg.fonctions;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class tool {

	
	
	private static final String TAG = "tool";
	//pour la copie de la base de données
	public static String DB_PATH = "/data/data/com.elmeren.medieval_rpg/databases/";
	Cursor c;
	private final String MY_DATABASE_MOBS = "base_mobs";
	private final String MY_DATABASE_LOOTS = "base_loots";
	private static final String MY_DATABASE_INVENTAIRE = "base_inventaire";
	private final String MY_DATABASE_TABLE_MOBS = "table_mobs";
	private final String MY_DATABASE_TABLE_LOOTS = "table_loots";
	private static final String MY_DATABASE_TABLE_INVENTAIRE = "table_inventaire";
	SQLiteDatabase myDB = null;
	
	public tool(){
		
	}
	
	
	/**
	 * Copies the asset named base_mobs byte for byte to DB_PATH + base_mobs, replacing any file
	 * already there; an IOException is thrown if the asset cannot be opened or the file cannot be
	 * written.
	 */
	public void copyDataBase(Context contexte) throws IOException {	
		
//********************
//COPIE BASE DE MOBS
//********************	
	Log.d(TAG, "debut de la copie base mobs ");
	// mkdirs creates any missing parent folders, so the FileOutputStream below can open its file
	// on a fresh install.
	File dir = new File(DB_PATH);	
	 dir.mkdirs();
	
	//Open your local db as the input stream
	InputStream myInput = contexte.getAssets().open(MY_DATABASE_MOBS);

	// Path to the just created empty db
	String outFileName = DB_PATH + MY_DATABASE_MOBS;

	//Open the empty db as the output stream
	OutputStream myOutput = new FileOutputStream(outFileName);

	//transfert bytes from the inputfile to the outputfile
	byte[] buffer = new byte[1024];
	int length;
	// read returns -1 at end of stream, which ends the loop; only the first length bytes are
	// written, so a last partial chunk of, say, 300 bytes writes exactly 300.
	while ((length = myInput.read(buffer))>0){
		myOutput.write(buffer, 0, length);
		
	}

	//Close the streams
	myOutput.flush();
	myOutput.close();
	myInput.close();
	Log.d(TAG, "fin de la copie base mobs");

	
	}


	/**
	 * Returns {attack, defense}. Example: base attack 3 and defense 0, with an equipped "arme" of
	 * value 5 and an equipped "armure" item of value 2, gives {8, 2}.
	 */
	public static int[] returnAttaqueDefenseDeMoi(Context contexte) {
		SQLiteDatabase myDB = null;
		int points_attaque = returnMonAttaqueDeBase(contexte);
    	int points_defense = returnMaDefenseDeBase(contexte);
    		try{
//	*********************************************
//RECHERCHE SI EQUIPEMENT DANS LA BASE D'EQUIPEMENT		
//	*********************************************
			myDB = contexte.openOrCreateDatabase(MY_DATABASE_INVENTAIRE, contexte.MODE_PRIVATE, null);
			Log.d(TAG, "base ouverte pour equipement");
			// Creating the table when absent lets the query below return zero rows instead of
			// failing on a new database.
			myDB.execSQL("CREATE TABLE IF NOT EXISTS "+
					MY_DATABASE_TABLE_INVENTAIRE+" (id INTEGER PRIMARY KEY AUTOINCREMENT, article VARCHAR, cathegorie VARCHAR, valeur VARCHAR, usure VARCHAR, equipe VARCHAR, level VARCHAR, pic VARCHAR, prix VARCHAR);");
			
				// Only rows whose equipe column is exactly 'oui' count as equipped.
				String selection = "equipe == 'oui';";
				Cursor c = myDB.rawQuery("SELECT * FROM "+MY_DATABASE_TABLE_INVENTAIRE+" WHERE "+selection, null);
					int idColumn = c.getColumnIndex("id");
					int articleColumn = c.getColumnIndex("article");
					int cathegorieColumn = c.getColumnIndex("cathegorie");
					int valeurColumn = c.getColumnIndex("valeur");
					int usureColumn = c.getColumnIndex("usure");
					int equipeColumn = c.getColumnIndex("equipe");
	
					if (c != null) {
						c.moveToPosition(0);
						int nbr_objets_equipement = c.getCount();
						//tableau a deux dimensions pour les objets equipes, 6 colonnes par objet
						//[x][0] id
						//[x][1] article
						//[x][2] cathegorie
						//[x][3] valeur
						//[x][4] usure
						//[x][5] equipe
						String inventaire[][] = new String [nbr_objets_equipement][6];
						//recuperation des objets equipes en parcourant la table inventaire de la base
						int i = 0;//equiper s'incremente
						// moveToPosition(0) has already placed the cursor on the first row, so the
						// do-while reads it before moveToNext; this check keeps an empty result
						// from reading a missing row.
						if (c.getCount() > 0)
			                {
			                        do
			                        {
			                        	String id = c.getString(idColumn);
										String article = c.getString(articleColumn);
										String cathegorie = c.getString(cathegorieColumn);
										String valeur = c.getString(valeurColumn);
										String usure = c.getString(usureColumn);
										String equipe = c.getString(equipeColumn);
				                        inventaire[i][0] = id;
			                            inventaire[i][1] = article;
			                            inventaire[i][2] = cathegorie;
			                            inventaire[i][3] = valeur;
			                            inventaire[i][4] = usure;
			                            
			                            inventaire[i][5] = equipe;
			                            Log.d(TAG,"equipement: id:"+inventaire[i][0]+" "+inventaire[i][1]+" cath:"+inventaire[i][2]+" val:"+inventaire[i][3]+
			                            		" usure:"+inventaire[i][4]);
			                            
			                            // An exact category match adds to attack, and the value
			                            // column is parsed as an integer; a non-numeric value
			                            // throws NumberFormatException.
			                            if (inventaire[i][2].equals("arme")){
			                            	points_attaque += Integer.parseInt(inventaire[i][3]);
			                            	Log.d(TAG, "points_attaque dans do="+points_attaque+"+objet:"+inventaire[i][3]);
			                            }
			                            
			                            // contains() is used, so any category that includes the
			                            // word "armure" adds to defense.
			                            if (inventaire[i][2].contains("armure")){
			                            	points_defense += Integer.parseInt(inventaire[i][3]);
			                            	Log.d(TAG, "points_defense dans do="+points_defense+"+objet:"+inventaire[i][3]);
			                            }
			                            
			                            i++;
			                        } while (c.moveToNext());
			                }
						c.close();
						
					
				}
				
				
    		} finally {
    			// Runs even when parsing throws, so the database is closed on both paths.
    			if (myDB != null) {
    				myDB.close();
    				Log.d(TAG, "fermeture de la base pour equipement");
    			}
    		}
			// Index 0 holds attack and index 1 holds defense.
			int [] attaque_defense = new int[2];
			attaque_defense[0] = points_attaque;
			attaque_defense[1] = points_defense;
		return attaque_defense;
		}
	
	
	/**
	 * Looks up a drawable by name in this app's package; getIdentifier returns 0 when no such
	 * resource exists.
	 */
	public static int getImageId(Context contexte, String drawableName) {
	    return contexte.getResources().getIdentifier("drawable/" + drawableName, null, contexte.getPackageName());
	}
	
	public static void saveMesPointsDeVie (Context contexte,int points_de_vie){
		SharedPreferences data = PreferenceManager.getDefaultSharedPreferences(contexte);
		SharedPreferences.Editor monEditor = data.edit();
		// Stored under "vie", the same key that returnMesPointsDeVie reads back.
		monEditor.putInt("vie",points_de_vie);
		// commit writes synchronously before returning.
		monEditor.commit();
	}
	
	
	public static int returnMesPointsDeVieMaximum(Context contexte) {
		// Level 1 gives 1*10+400 = 410, the same value returnMesPointsDeVie falls back to when
		// nothing is saved.
		int vie_maximum = (returnMonLevel(contexte)*10)+400;
		
		return vie_maximum;
	}
	
	public static int returnMonLevel(Context contexte) {
		SharedPreferences data = PreferenceManager.getDefaultSharedPreferences(contexte);
		// With no stored level, the player counts as level 1.
		int level = data.getInt("level", 1);
		return level;
	}
	
	public static int returnMesPointsDeVie(Context contexte) {
		SharedPreferences data = PreferenceManager.getDefaultSharedPreferences(contexte);
		int pointsdevie = data.getInt("vie", 410);
		return pointsdevie;
	}
	
	
	public static float returnMonArgent(Context contexte) {
		SharedPreferences data = PreferenceManager.getDefaultSharedPreferences(contexte);
		// Gold is kept as a float and starts at 100 when no value is stored.
		float monargent = data.getFloat("gold", 100);
		return monargent;
	}
	
	public static int returnMonAttaqueDeBase(Context contexte) {
		SharedPreferences data = PreferenceManager.getDefaultSharedPreferences(contexte);
		// Base attack falls back to 3 when no value is stored under this key.
		int monattaque = data.getInt("ataque", 3);
		return monattaque;
	}
	
	public static int returnMaDefenseDeBase(Context contexte) {
		SharedPreferences data = PreferenceManager.getDefaultSharedPreferences(contexte);
		// Base defense falls back to 0, so an unequipped new player has no defense.
		int madefense = data.getInt("defense", 0);
		return madefense;
	}

}
