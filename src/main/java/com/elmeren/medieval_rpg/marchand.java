/*
 * Runs the in-game merchant screen. The player buys weapons, armour and potions from fixed
 * catalogs, and sells or repairs items held in a local SQLite inventory table. onCreate fills the
 * catalogs as parallel string arrays. The bottom buttons set the shared action and cathegorie
 * fields and install a new IconicAdapter, whose getView draws each row and wires its button from
 * those same fields. Sell and repair lists come from inventaire(), which must run before the
 * adapter is built because getView indexes the inventaire arrays by position. Gold lives in the
 * default SharedPreferences and is written back after each purchase, sale or repair, while the
 * banner ad reports its load result through the listener methods at the end.
 */
package com.elmeren.medieval_rpg;

import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmeren.medieval_rpg.fonctions.Database;
import com.elmeren.medieval_rpg.fonctions.tool;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

/**
 * A single ListActivity holds all state. The catalogs, the last inventory query and the current
 * mode all live in fields that the button listeners write and the adapter reads, so the list
 * always reflects whatever action and cathegorie were set last.
 */
public class marchand extends ListActivity implements MobclixAdViewListener, MedievalConstants {
	// BANNER AD
	MobclixMMABannerXLAdView adview_banner;
	
	// DEBUG
	private static final String TAG = "Log";

	// BANDEAU HAUT
	TextView affichage_gold;
	/**
	 * Player gold as a float. It is read from preferences in onCreate and changed in memory by
	 * each buy, sell or repair, then put back under the "gold" key. It can hold fractions because
	 * sale prices are halved and scaled by wear.
	 */
	float gold;
	/**
	 * Player level, read once in onCreate. getView compares each catalog row's level column
	 * against it to show or hide the buy button, so a level change elsewhere only shows here after
	 * the activity is recreated.
	 */
	int level;
	/**
	 * Cursor kept as a field. inventaire() assigns it and closes it in its finally block, so it is
	 * never usable once that method returns.
	 */
	Cursor c;
	/**
	 * Default shared preferences for the app, holding the "level" and "gold" keys that this screen
	 * reads and rewrites.
	 */
	SharedPreferences preferences;
	/**
	 * Editor fetched again before each gold save. Its commit() writes synchronously, so the stored
	 * gold matches the label before the next click.
	 */
	SharedPreferences.Editor editor;

	// BANDEAU BAS
	Button bt_acheter;
	Button bt_vendre;
	Button bt_reparer;
	Button bt_arme;
	Button bt_armure;
	Button bt_nourriture;

	// VARIABLES LISTVIEW
	String action = "acheter";
	// action=acheter,vendre,reparer
	String cathegorie = "arme";
	// cathegorie=arme,armure,food

	// FOOD
	int nombre_food = 4;
	/**
	 * Write position while onCreate fills the food table. Each entry block stores at this index
	 * and then increments it, ending at 4, which equals nombre_food.
	 */
	int indexFood = 0;
	/**
	 * Food row layout: [0] name, [1] required level, [2] life restored, [3] price, [4] category
	 * "food". Unlike weapons and armour there is no durability column, so the price sits one slot
	 * earlier.
	 */
	String[][] food = new String[nombre_food][5];
	/**
	 * Picture names parallel to food, sharing its row index.
	 */
	String[] food_pic = new String[nombre_food];

	// BASE INVENTAIRE
	SQLiteDatabase myDB = null;
	/**
	 * Column positions in the inventory cursor. inventaire() recomputes them from column names on
	 * every query, so they do not depend on the column order of the CREATE TABLE statement.
	 */
	int idColumn;
	int articleColumn;
	int cathegorieColumn;
	int valeurColumn;
	int usureColumn;
	int equipeColumn;
	int levelColumn;
	int picColumn;
	int prixColumn;

	// VARIABLES ARMURES
	int nombre_armures = 84;
	/**
	 * Write position for the armour table, incremented after each entry in onCreate.
	 */
	int indexArmure = 0;
	/**
	 * Armour row layout: [0] name, [1] required level, [2] defence, [3] durability "current/max",
	 * [4] price, [5] category naming the slot ("armure pieds", "armure buste", "armure tete" or
	 * "armure bouclier").
	 */
	String[][] armure = new String[nombre_armures][6];
	/**
	 * Picture names parallel to armure by row index.
	 */
	String[] armure_pic = new String[nombre_armures];

	// VARIABLES ARMES
	int nombre_armes = 39;
	/**
	 * Write position for the weapon table, incremented after each entry in onCreate.
	 */
	int indexArme = 0;
	/**
	 * Weapon row layout: [0] name, [1] required level, [2] attack bonus, [3] durability
	 * "current/max", [4] price, [5] category "arme".
	 */
	String[][] arme = new String[nombre_armes][6];
	/**
	 * Picture names parallel to arme by row index.
	 */
	String[] arme_pic = new String[nombre_armes];

	// VARIABLES LISTE INVENTAIRE
	String[][] inventaire;
	/**
	 * Picture names parallel to inventaire. Each inventaire row holds [0] id, [1] article, [2]
	 * category, [3] value, [4] durability, [5] equipe, [6] level, [7] price, in the order
	 * inventaire() copies them from the cursor. Both arrays are replaced, not grown, on each
	 * query.
	 */
	String[] inventaire_pic;

	/**
	 * Sets up the layout, the ad, the player state, the button wiring and the three catalogs, then
	 * opens on the weapon purchase list, which matches the field defaults action "acheter" and
	 * cathegorie "arme".
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android accepts window features only before content is added, so this must stay ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.marchand);

		// INITIALISATION DU BANNER AD
		adview_banner = (MobclixMMABannerXLAdView) findViewById(R.id.banner_adview);
		// The listener is registered before getAd so that the success or failure callback of this
		// first request reaches this activity.
		adview_banner.addMobclixAdViewListener(this);
		adview_banner.getAd();

		// DEFINITION DES PREFERENCES
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// A fresh player has no stored values and starts at level 1 with 100 gold.
		level = preferences.getInt("level", 1);
		gold = preferences.getFloat("gold", 100);

		// BOUTONS
		bt_acheter = (Button) findViewById(R.id.bt_acheter);
		bt_vendre = (Button) findViewById(R.id.bt_vendre);
		bt_reparer = (Button) findViewById(R.id.bt_reparer);
		bt_arme = (Button) findViewById(R.id.bt_armes);
		bt_armure = (Button) findViewById(R.id.bt_armures);
		bt_nourriture = (Button) findViewById(R.id.bt_nourriture);

		// ECOUTEURS
		bt_acheter.setOnClickListener(onclick_acheter);
		bt_vendre.setOnClickListener(onclick_vendre);
		bt_reparer.setOnClickListener(onclick_reparer);
		bt_arme.setOnClickListener(onclick_arme);
		bt_armure.setOnClickListener(onclick_armure);
		bt_nourriture.setOnClickListener(onclick_nourriture);

		// Gold label in the top banner. Each transaction rewrites it after changing gold.
		affichage_gold = (TextView) findViewById(R.id.gold_text_marchand);
		affichage_gold.setText("Or: " + gold);

		// FOOD
		food_pic[indexFood] = "potionvie";
		// First food row: level 1, +200 life, price 150. With the starting 100 gold it shows a buy
		// button but the click fails the gold check.
		food[indexFood][0] = "Potion de vie";
		food[indexFood][1] = "1";
		food[indexFood][2] = "200";
		food[indexFood][3] = "150";
		food[indexFood][4] = "food";
		// After the fourth potion block this reaches 4 and every slot of the size-4 food table is
		// filled. A fifth block would overflow the array.
		indexFood++;
		food_pic[indexFood] = "potionvie";
		food[indexFood][0] = "Potion de vie";
		food[indexFood][1] = "10";
		food[indexFood][2] = "300";
		food[indexFood][3] = "250";
		food[indexFood][4] = "food";
		indexFood++;
		food_pic[indexFood] = "potionvie";
		food[indexFood][0] = "Potion de vie";
		food[indexFood][1] = "20";
		food[indexFood][2] = "400";
		food[indexFood][3] = "300";
		food[indexFood][4] = "food";
		indexFood++;
		// The four potions share one name and picture and differ only in level, life and price, so
		// in the list they are told apart by their level and value text.
		food_pic[indexFood] = "potionvie";
		food[indexFood][0] = "Potion de vie";
		food[indexFood][1] = "30";
		food[indexFood][2] = "500";
		food[indexFood][3] = "375";
		food[indexFood][4] = "food";
		indexFood++;

		// ARME
		arme_pic[indexArme] = "couteaulvl1";
		// First weapon row: level 1, +2 attack, "10/10" durability, price 90. A new player with
		// level 1 and 100 gold can buy it and keeps 10 gold.
		arme[indexArme][0] = "Couteau du novice";
		arme[indexArme][1] = "1";
		arme[indexArme][2] = "2";
		// Durability is stored as "current/max" text. The sell and repair code splits it on "/",
		// so every catalog entry must keep exactly that shape.
		arme[indexArme][3] = "10/10";
		arme[indexArme][4] = "90";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "couteaulvl3";
		// Required level 3. getView hides this row's button until the player level is at least 3
		// and colours the level text red meanwhile.
		arme[indexArme][0] = "Couteau en bois tribal";
		arme[indexArme][1] = "3";
		arme[indexArme][2] = "4";
		arme[indexArme][3] = "15/15";
		arme[indexArme][4] = "500";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "couteaulvl5";
		arme[indexArme][0] = "Couteau en bois renforcé";
		arme[indexArme][1] = "5";
		arme[indexArme][2] = "6";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "1200";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "couteaulvl7";
		arme[indexArme][0] = "Couteau de chasse";
		arme[indexArme][1] = "7";
		arme[indexArme][2] = "8";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "2200";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "couteaulvl9";
		arme[indexArme][0] = "Couteau de chasse amélioré";
		arme[indexArme][1] = "9";
		arme[indexArme][2] = "10";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "3500";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "couteaulvl11";
		arme[indexArme][0] = "Couteau de guerre";
		arme[indexArme][1] = "11";
		arme[indexArme][2] = "12";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "5100";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "couteaulvl13";
		arme[indexArme][0] = "Couteau de guerre mortel";
		arme[indexArme][1] = "13";
		arme[indexArme][2] = "14";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "7000";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "couteaulvl15";
		arme[indexArme][0] = "Couteau royal";
		arme[indexArme][1] = "15";
		arme[indexArme][2] = "16";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "9200";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "couteaulvl17";
		arme[indexArme][0] = "Dague du talisman";
		arme[indexArme][1] = "17";
		arme[indexArme][2] = "18";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "11800";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "couteaulvl19";
		arme[indexArme][0] = "Dague du dragon";
		arme[indexArme][1] = "19";
		arme[indexArme][2] = "20";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "14600";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "couteaulvl21";
		arme[indexArme][0] = "Dague des assasins";
		arme[indexArme][1] = "21";
		arme[indexArme][2] = "22";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "17700";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "couteaulvl23";
		arme[indexArme][0] = "Dague de massacre";
		arme[indexArme][1] = "23";
		arme[indexArme][2] = "24";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "21100";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "couteaulvl25";
		arme[indexArme][0] = "Dague de Poséidon";
		arme[indexArme][1] = "25";
		arme[indexArme][2] = "26";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "24800";
		arme[indexArme][5] = "arme";
		indexArme++;
		// From here the pictures switch to the sword images. The table keeps the same pattern: odd
		// required levels rising by 2, with attack always one above the level.
		arme_pic[indexArme] = "sword1";
		arme[indexArme][0] = "Epée des apprentis";
		arme[indexArme][1] = "27";
		arme[indexArme][2] = "28";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "28800";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword2";
		arme[indexArme][0] = "Epée du pirate";
		arme[indexArme][1] = "29";
		arme[indexArme][2] = "30";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "33100";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword3";
		arme[indexArme][0] = "Epée de maîtrise";
		arme[indexArme][1] = "31";
		arme[indexArme][2] = "32";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "37700";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword4";
		arme[indexArme][0] = "Epée du Samouraï";
		arme[indexArme][1] = "33";
		arme[indexArme][2] = "34";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "42700";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword5";
		arme[indexArme][0] = "Epée du chevalier débutant";
		arme[indexArme][1] = "35";
		arme[indexArme][2] = "36";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "47900";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword6";
		arme[indexArme][0] = "Epée du chevalier averti";
		arme[indexArme][1] = "37";
		arme[indexArme][2] = "38";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "53400";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword7";
		arme[indexArme][0] = "Epée du maître chevalier";
		arme[indexArme][1] = "39";
		arme[indexArme][2] = "40";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "59200";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword8";
		arme[indexArme][0] = "Epée de guerre tranchante";
		arme[indexArme][1] = "41";
		arme[indexArme][2] = "42";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "65300";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword9";
		arme[indexArme][0] = "Epée de la faucheuse";
		arme[indexArme][1] = "43";
		arme[indexArme][2] = "44";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "71700";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword10";
		arme[indexArme][0] = "Epée du roi de guerre";
		arme[indexArme][1] = "45";
		arme[indexArme][2] = "46";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "78400";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword11";
		arme[indexArme][0] = "Epée des ombres";
		arme[indexArme][1] = "47";
		arme[indexArme][2] = "48";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "85400";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword12";
		arme[indexArme][0] = "Epée des hurlements";
		arme[indexArme][1] = "49";
		arme[indexArme][2] = "50";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "92800";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword13";
		arme[indexArme][0] = "Epée de mort tribal";
		arme[indexArme][1] = "51";
		arme[indexArme][2] = "52";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "100400";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword14";
		arme[indexArme][0] = "Epée du combatant obscure";
		arme[indexArme][1] = "53";
		arme[indexArme][2] = "54";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "108300";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword15";
		arme[indexArme][0] = "Epée terrifiante";
		arme[indexArme][1] = "55";
		arme[indexArme][2] = "56";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "116500";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword16";
		arme[indexArme][0] = "Epée mortelle";
		arme[indexArme][1] = "57";
		arme[indexArme][2] = "58";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "125000";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword17";
		arme[indexArme][0] = "Epée de chef des armées";
		arme[indexArme][1] = "59";
		arme[indexArme][2] = "60";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "133800";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword18";
		arme[indexArme][0] = "Epée du prince";
		arme[indexArme][1] = "61";
		arme[indexArme][2] = "62";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "142900";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword19";
		arme[indexArme][0] = "Epée du victorieux";
		arme[indexArme][1] = "63";
		arme[indexArme][2] = "64";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "152400";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword20";
		arme[indexArme][0] = "Epée maléfique";
		arme[indexArme][1] = "65";
		arme[indexArme][2] = "66";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "162100";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword21";
		arme[indexArme][0] = "Epée des convoitises";
		arme[indexArme][1] = "67";
		arme[indexArme][2] = "68";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "172100";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword22";
		arme[indexArme][0] = "Epée du Lord dragon";
		arme[indexArme][1] = "69";
		arme[indexArme][2] = "70";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "182400";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword23";
		arme[indexArme][0] = "Epée de Satan";
		arme[indexArme][1] = "71";
		arme[indexArme][2] = "72";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "193000";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword24";
		arme[indexArme][0] = "Epée de Zeus";
		arme[indexArme][1] = "73";
		arme[indexArme][2] = "74";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "204000";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword25";
		arme[indexArme][0] = "Epée divine";
		arme[indexArme][1] = "75";
		arme[indexArme][2] = "76";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "215100";
		arme[indexArme][5] = "arme";
		indexArme++;
		arme_pic[indexArme] = "sword26";
		arme[indexArme][0] = "Epée légendaire";
		arme[indexArme][1] = "77";
		arme[indexArme][2] = "78";
		arme[indexArme][3] = "20/20";
		arme[indexArme][4] = "226700";
		// Last weapon, written at index 38. Thirteen knife and dagger rows plus twenty-six sword
		// rows give 39, matching nombre_armes exactly.
		arme[indexArme][5] = "arme";
		indexArme++;

		// ARMURE
		armure_pic[indexArmure] = "pieds1";
		// First armour row, a feet item: level 1, +1 defence, "10/10", price 60. A new player can
		// afford it and keeps 40 gold.
		armure[indexArmure][0] = "Chaussure du pouilleux";
		armure[indexArmure][1] = "1";
		armure[indexArmure][2] = "1";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "60";
		// The category string carries the slot. inventaire("armure") selects all four slot
		// strings, so a new slot name would need to be added to that query as well.
		armure[indexArmure][5] = "armure pieds";
		indexArmure++;
		armure_pic[indexArmure] = "buste1";
		armure[indexArmure][0] = "Chemise noir";
		armure[indexArmure][1] = "2";
		armure[indexArmure][2] = "1";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "175";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t1";
		armure[indexArmure][0] = "Bonnet de misère";
		armure[indexArmure][1] = "3";
		armure[indexArmure][2] = "1";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "330";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s1";
		armure[indexArmure][0] = "Bouclier en bois du débutant";
		armure[indexArmure][1] = "4";
		armure[indexArmure][2] = "1";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "550";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "buste2";
		armure[indexArmure][0] = "Chemise noir décoré";
		armure[indexArmure][1] = "6";
		armure[indexArmure][2] = "2";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "1125";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t2";
		armure[indexArmure][0] = "Chapeau du pauvre";
		armure[indexArmure][1] = "7";
		armure[indexArmure][2] = "2";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "1500";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s2";
		armure[indexArmure][0] = "Bouclier en bois intermédiaire";
		armure[indexArmure][1] = "8";
		armure[indexArmure][2] = "2";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "1900";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "pieds2";
		armure[indexArmure][0] = "Chaussure du pauvre";
		armure[indexArmure][1] = "10";
		armure[indexArmure][2] = "3";
		// From this feet item onward, feet armour has "15/15" durability while other slots keep
		// "10/10". Repair and sale costs scale with the current/max ratio, not the raw numbers, so
		// a larger max does not change those prices.
		armure[indexArmure][3] = "15/15";
		armure[indexArmure][4] = "2900";
		armure[indexArmure][5] = "armure pieds";
		indexArmure++;
		armure_pic[indexArmure] = "buste3";
		// Armour comes in defence tiers. Odd tiers list feet, chest, head and shield items, while
		// even tiers skip the feet item.
		armure[indexArmure][0] = "Veste de paysan";
		armure[indexArmure][1] = "11";
		armure[indexArmure][2] = "3";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "3400";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t3";
		armure[indexArmure][0] = "Chapeau du paysan";
		armure[indexArmure][1] = "12";
		armure[indexArmure][2] = "3";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "4000";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s3";
		armure[indexArmure][0] = "Bouclier en bois du dragon";
		armure[indexArmure][1] = "13";
		armure[indexArmure][2] = "3";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "4700";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "buste4";
		armure[indexArmure][0] = "Veste longue du citoyen";
		armure[indexArmure][1] = "16";
		armure[indexArmure][2] = "4";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "7000";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t4";
		armure[indexArmure][0] = "Chapeau du gentilhomme";
		armure[indexArmure][1] = "17";
		armure[indexArmure][2] = "4";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "7800";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s4";
		armure[indexArmure][0] = "Bouclier simple en metal";
		armure[indexArmure][1] = "18";
		armure[indexArmure][2] = "4";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "8700";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "pieds3";
		armure[indexArmure][0] = "Chaussure basses en cuir";
		armure[indexArmure][1] = "20";
		armure[indexArmure][2] = "5";
		armure[indexArmure][3] = "15/15";
		armure[indexArmure][4] = "10700";
		armure[indexArmure][5] = "armure pieds";
		indexArmure++;
		armure_pic[indexArmure] = "buste5";
		armure[indexArmure][0] = "Tunique celtique";
		armure[indexArmure][1] = "21";
		armure[indexArmure][2] = "5";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "11800";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t5";
		armure[indexArmure][0] = "Chapeau de style";
		armure[indexArmure][1] = "22";
		armure[indexArmure][2] = "5";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "12900";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s5";
		armure[indexArmure][0] = "Bouclier en metal décoré";
		armure[indexArmure][1] = "23";
		armure[indexArmure][2] = "5";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "14100";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "buste6";
		armure[indexArmure][0] = "Tunique des elfs";
		armure[indexArmure][1] = "26";
		armure[indexArmure][2] = "6";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "17800";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t6";
		armure[indexArmure][0] = "Chapeau élégant";
		armure[indexArmure][1] = "27";
		armure[indexArmure][2] = "6";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "19200";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s6";
		armure[indexArmure][0] = "Bouclier en metal supérieur";
		armure[indexArmure][1] = "28";
		armure[indexArmure][2] = "6";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "20600";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "pieds4";
		armure[indexArmure][0] = "Chaussure moyennes en cuir";
		armure[indexArmure][1] = "30";
		armure[indexArmure][2] = "7";
		armure[indexArmure][3] = "15/15";
		armure[indexArmure][4] = "23600";
		armure[indexArmure][5] = "armure pieds";
		indexArmure++;
		armure_pic[indexArmure] = "buste7";
		armure[indexArmure][0] = "Tunique du lion";
		armure[indexArmure][1] = "31";
		armure[indexArmure][2] = "7";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "25200";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t7";
		armure[indexArmure][0] = "Chapeau du mousquetaire";
		armure[indexArmure][1] = "32";
		armure[indexArmure][2] = "7";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "26800";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s7";
		armure[indexArmure][0] = "Bouclier en metal doré";
		armure[indexArmure][1] = "33";
		armure[indexArmure][2] = "7";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "28400";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "buste8";
		armure[indexArmure][0] = "Redingote de maîtrise";
		armure[indexArmure][1] = "36";
		armure[indexArmure][2] = "8";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "33700";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t8";
		armure[indexArmure][0] = "Chapeau de maîtrise";
		armure[indexArmure][1] = "37";
		armure[indexArmure][2] = "8";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "35600";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s8";
		armure[indexArmure][0] = "Bouclier en metal décoré";
		armure[indexArmure][1] = "38";
		armure[indexArmure][2] = "8";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "37500";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "pieds5";
		armure[indexArmure][0] = "Chaussure en cuir hautes";
		armure[indexArmure][1] = "40";
		armure[indexArmure][2] = "9";
		armure[indexArmure][3] = "15/15";
		armure[indexArmure][4] = "41500";
		armure[indexArmure][5] = "armure pieds";
		indexArmure++;
		armure_pic[indexArmure] = "buste9";
		armure[indexArmure][0] = "Armure légère";
		armure[indexArmure][1] = "41";
		armure[indexArmure][2] = "9";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "43500";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t9";
		armure[indexArmure][0] = "Chapeau de combatant";
		armure[indexArmure][1] = "42";
		armure[indexArmure][2] = "9";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "45600";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s9";
		armure[indexArmure][0] = "Bouclier des spartes";
		armure[indexArmure][1] = "43";
		armure[indexArmure][2] = "9";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "47800";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "buste10";
		armure[indexArmure][0] = "Armure en cuir";
		armure[indexArmure][1] = "46";
		armure[indexArmure][2] = "10";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "54600";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t10";
		armure[indexArmure][0] = "Casque simple";
		armure[indexArmure][1] = "47";
		armure[indexArmure][2] = "10";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "57000";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s10";
		armure[indexArmure][0] = "Bouclier du paladin";
		armure[indexArmure][1] = "48";
		armure[indexArmure][2] = "10";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "59400";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "pieds6";
		armure[indexArmure][0] = "Petites bottes";
		armure[indexArmure][1] = "50";
		armure[indexArmure][2] = "11";
		armure[indexArmure][3] = "15/15";
		armure[indexArmure][4] = "64300";
		armure[indexArmure][5] = "armure pieds";
		indexArmure++;
		armure_pic[indexArmure] = "buste11";
		armure[indexArmure][0] = "Armure en cuir renforcé";
		armure[indexArmure][1] = "51";
		armure[indexArmure][2] = "11";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "66900";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t11";
		armure[indexArmure][0] = "Casque suppérieur";
		armure[indexArmure][1] = "52";
		armure[indexArmure][2] = "11";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "69500";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s11";
		armure[indexArmure][0] = "Bouclier de maîtrise";
		armure[indexArmure][1] = "53";
		armure[indexArmure][2] = "11";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "72200";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "buste12";
		armure[indexArmure][0] = "Brigantine en cuir";
		armure[indexArmure][1] = "56";
		armure[indexArmure][2] = "12";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "80500";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t12";
		armure[indexArmure][0] = "Casque en fer rouillé";
		armure[indexArmure][1] = "57";
		armure[indexArmure][2] = "12";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "83300";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s12";
		armure[indexArmure][0] = "Bouclier normand";
		armure[indexArmure][1] = "58";
		armure[indexArmure][2] = "12";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "86200";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "pieds7";
		armure[indexArmure][0] = "Bottes longues";
		armure[indexArmure][1] = "60";
		armure[indexArmure][2] = "13";
		armure[indexArmure][3] = "15/15";
		armure[indexArmure][4] = "92200";
		armure[indexArmure][5] = "armure pieds";
		indexArmure++;
		armure_pic[indexArmure] = "buste13";
		armure[indexArmure][0] = "Brigantine suppérieur en cuir ";
		armure[indexArmure][1] = "61";
		armure[indexArmure][2] = "13";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "95300";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t13";
		armure[indexArmure][0] = "Casque intermédiaire";
		armure[indexArmure][1] = "62";
		armure[indexArmure][2] = "13";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "98400";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s13";
		armure[indexArmure][0] = "Bouclier de protection";
		armure[indexArmure][1] = "63";
		armure[indexArmure][2] = "13";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "101500";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "buste14";
		armure[indexArmure][0] = "Armure partielle en fer";
		armure[indexArmure][1] = "66";
		armure[indexArmure][2] = "14";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "111400";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t14";
		armure[indexArmure][0] = "Barbutte";
		armure[indexArmure][1] = "67";
		armure[indexArmure][2] = "14";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "114800";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s14";
		armure[indexArmure][0] = "Bouclier de Jérusalem";
		armure[indexArmure][1] = "68";
		armure[indexArmure][2] = "14";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "118100";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "pieds8";
		armure[indexArmure][0] = "Bottes longues supérieur";
		armure[indexArmure][1] = "70";
		armure[indexArmure][2] = "15";
		armure[indexArmure][3] = "15/15";
		armure[indexArmure][4] = "125100";
		armure[indexArmure][5] = "armure pieds";
		indexArmure++;
		armure_pic[indexArmure] = "buste15";
		armure[indexArmure][0] = "Armure en fer";
		armure[indexArmure][1] = "71";
		armure[indexArmure][2] = "15";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "128700";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t15";
		armure[indexArmure][0] = "Barbutte renforcé";
		armure[indexArmure][1] = "72";
		armure[indexArmure][2] = "15";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "132300";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s15";
		armure[indexArmure][0] = "Bouclier du lion doré";
		armure[indexArmure][1] = "73";
		armure[indexArmure][2] = "15";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "135900";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "buste16";
		armure[indexArmure][0] = "Armure en fer renforcé";
		armure[indexArmure][1] = "76";
		armure[indexArmure][2] = "16";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "147200";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t16";
		armure[indexArmure][0] = "Casque profilé";
		armure[indexArmure][1] = "77";
		armure[indexArmure][2] = "16";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "151100";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s16";
		armure[indexArmure][0] = "Bouclier des croisades";
		armure[indexArmure][1] = "78";
		armure[indexArmure][2] = "16";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "155000";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "pieds9";
		armure[indexArmure][0] = "Bottes en cuir";
		armure[indexArmure][1] = "80";
		armure[indexArmure][2] = "17";
		armure[indexArmure][3] = "15/15";
		armure[indexArmure][4] = "163000";
		armure[indexArmure][5] = "armure pieds";
		indexArmure++;
		armure_pic[indexArmure] = "buste17";
		armure[indexArmure][0] = "Armure en fer profilé";
		armure[indexArmure][1] = "81";
		armure[indexArmure][2] = "17";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "167000";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t17";
		armure[indexArmure][0] = "Casque de duelliste";
		armure[indexArmure][1] = "82";
		armure[indexArmure][2] = "17";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "171200";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s17";
		armure[indexArmure][0] = "Bouclier oeil du destin";
		armure[indexArmure][1] = "83";
		armure[indexArmure][2] = "17";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "175300";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "buste18";
		armure[indexArmure][0] = "Armure supérieur en fer profilé";
		armure[indexArmure][1] = "86";
		armure[indexArmure][2] = "18";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "188100";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t18";
		armure[indexArmure][0] = "Casque de duelliste amélioré";
		armure[indexArmure][1] = "87";
		armure[indexArmure][2] = "18";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "192500";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s18";
		armure[indexArmure][0] = "Bouclier des lions rampants";
		armure[indexArmure][1] = "88";
		armure[indexArmure][2] = "18";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "196900";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "pieds10";
		armure[indexArmure][0] = "Bottes en cuir renforcé";
		armure[indexArmure][1] = "90";
		armure[indexArmure][2] = "19";
		armure[indexArmure][3] = "15/15";
		armure[indexArmure][4] = "205800";
		armure[indexArmure][5] = "armure pieds";
		indexArmure++;
		armure_pic[indexArmure] = "buste19";
		armure[indexArmure][0] = "Armure en fer décoré";
		armure[indexArmure][1] = "91";
		armure[indexArmure][2] = "19";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "210400";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t19";
		armure[indexArmure][0] = "Casque de duelliste renforcé";
		armure[indexArmure][1] = "92";
		armure[indexArmure][2] = "19";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "215000";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s19";
		armure[indexArmure][0] = "Bouclier de grand chevalier";
		armure[indexArmure][1] = "93";
		armure[indexArmure][2] = "19";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "219700";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "buste20";
		armure[indexArmure][0] = "Armure en fer décoré supérieur";
		armure[indexArmure][1] = "96";
		armure[indexArmure][2] = "20";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "234000";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t20";
		armure[indexArmure][0] = "Heaume de guerre";
		armure[indexArmure][1] = "97";
		armure[indexArmure][2] = "20";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "238800";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s20";
		armure[indexArmure][0] = "Bouclier de guerre";
		armure[indexArmure][1] = "98";
		armure[indexArmure][2] = "20";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "243700";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "pieds11";
		armure[indexArmure][0] = "Bottes en metal";
		armure[indexArmure][1] = "100";
		armure[indexArmure][2] = "21";
		armure[indexArmure][3] = "15/15";
		armure[indexArmure][4] = "253700";
		armure[indexArmure][5] = "armure pieds";
		indexArmure++;
		armure_pic[indexArmure] = "buste21";
		armure[indexArmure][0] = "Armure du chef militaire";
		armure[indexArmure][1] = "101";
		armure[indexArmure][2] = "21";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "258900";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t21";
		armure[indexArmure][0] = "Casque du chef militaire";
		armure[indexArmure][1] = "102";
		armure[indexArmure][2] = "21";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "263900";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s21";
		armure[indexArmure][0] = "Bouclier du chef militaire";
		armure[indexArmure][1] = "103";
		armure[indexArmure][2] = "21";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "269100";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "buste22";
		armure[indexArmure][0] = "Armure du double aigle";
		armure[indexArmure][1] = "106";
		armure[indexArmure][2] = "22";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "284900";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t22";
		armure[indexArmure][0] = "Casque du double aigle";
		armure[indexArmure][1] = "107";
		armure[indexArmure][2] = "22";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "290200";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s22";
		armure[indexArmure][0] = "Bouclier du lion brillant";
		armure[indexArmure][1] = "108";
		armure[indexArmure][2] = "22";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "295600";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "pieds12";
		armure[indexArmure][0] = "Bottes en metal renforcé";
		armure[indexArmure][1] = "110";
		armure[indexArmure][2] = "23";
		armure[indexArmure][3] = "15/15";
		armure[indexArmure][4] = "306600";
		armure[indexArmure][5] = "armure pieds";
		indexArmure++;
		armure_pic[indexArmure] = "buste23";
		armure[indexArmure][0] = "Armure du lion royal";
		armure[indexArmure][1] = "111";
		armure[indexArmure][2] = "23";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "312200";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t23";
		armure[indexArmure][0] = "Heaume du lion royal";
		armure[indexArmure][1] = "112";
		armure[indexArmure][2] = "23";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "317800";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s23";
		armure[indexArmure][0] = "Bouclier du lion royal";
		armure[indexArmure][1] = "113";
		armure[indexArmure][2] = "23";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "323500";
		armure[indexArmure][5] = "armure bouclier";
		indexArmure++;
		armure_pic[indexArmure] = "buste24";
		armure[indexArmure][0] = "Armure du lion légendaire";
		armure[indexArmure][1] = "116";
		armure[indexArmure][2] = "24";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "340750";
		armure[indexArmure][5] = "armure buste";
		indexArmure++;
		armure_pic[indexArmure] = "t24";
		armure[indexArmure][0] = "Casque du lion légendaire";
		armure[indexArmure][1] = "117";
		armure[indexArmure][2] = "24";
		armure[indexArmure][3] = "10/10";
		// Prices need not be round: this row is parsed with Integer.parseInt like the others, so
		// any price must stay a plain integer string.
		armure[indexArmure][4] = "346612";
		armure[indexArmure][5] = "armure tete";
		indexArmure++;
		armure_pic[indexArmure] = "s24";
		armure[indexArmure][0] = "Bouclier du lion légendaire";
		armure[indexArmure][1] = "118";
		armure[indexArmure][2] = "24";
		armure[indexArmure][3] = "10/10";
		armure[indexArmure][4] = "352500";
		armure[indexArmure][5] = "armure bouclier";
		// Last armour row. Twenty-four tiers, twelve with four items and twelve with three, make
		// 84 rows, which exactly fills nombre_armures.
		indexArmure++;

		// Logs the filled counts, 39 weapons and 84 armour rows, which should equal the declared
		// array sizes.
		Log.d(TAG, "nombre d'armes a:" + indexArme
				+ " nombre d'armures b:" + indexArmure);

		// MISE EN PLACE DE LA LISTVIEW
		setListAdapter(new IconicAdapter(arme));
	}

	/**
	 * Removes one inventory row by its id, opening and closing the database around the single
	 * statement. Callers refresh the list afterwards with inventaire().
	 */
	void vendre(String id) {
		try {
			myDB = this.openOrCreateDatabase(MY_DATABASE_INVENTAIRE,
					Context.MODE_PRIVATE, null);
			// The id is bound as a parameter rather than concatenated into the SQL.
			Log.d(TAG, "base ouverte pour vendre id:" + id);
			myDB.execSQL("DELETE FROM table_inventaire WHERE id == ?;",
					new Object[] { id });
		} finally {
			// Closing in finally releases the database even when the delete throws, so no
			// connection stays open between clicks.
			if (myDB != null) {
				myDB.close();
				Log.d(TAG, "fermeture de la base, objet vendu");
			}
		}
	}

	/**
	 * Sets an inventory row's durability back to its maximum. For example, val "3/15" splits to
	 * ["3","15"] and is stored as "15/15". A value without "/" would make t[1] throw before the
	 * update runs.
	 */
	void reparer(String id, String val) {
		try {
			myDB = this.openOrCreateDatabase(MY_DATABASE_INVENTAIRE,
					Context.MODE_PRIVATE, null);
			Log.d(TAG, "base ouverte pour reparer id:" + id);
			// on remet l'usure a la durabilité max (ex: 4/4)
			String[] t = val.split("/");
			// This local String c shadows the Cursor field c, so the field is left untouched here.
			String c = t[1] + "/" + t[1];
			Log.d(TAG, "repare valeur:" + c);
			myDB.execSQL("UPDATE  table_inventaire SET usure=?  WHERE id == ?;",
					new Object[] { c, id });

		} finally {
			if (myDB != null) {
				myDB.close();
				Log.d(TAG, "fermeture de la base, objet reparé");
			}
		}
	}

	/**
	 * Loads every inventory row of one category into inventaire and inventaire_pic. It creates the
	 * table first if it is missing, queries by category, copies each cursor row into the arrays,
	 * and closes cursor and database in finally. The sell and repair adapters depend on these
	 * arrays being current.
	 */
	void inventaire(String cathegorie) {
		try {
			myDB = this.openOrCreateDatabase(MY_DATABASE_INVENTAIRE,
					Context.MODE_PRIVATE, null);
			Log.d(TAG, "inventaire () debut ouverture base");
			// Creating the table here lets the first sell or repair list work before anything was
			// ever bought. Otherwise the SELECT on a missing table would throw. Every column is
			// VARCHAR, so numbers come back as strings and are parsed where used.
			myDB.execSQL("CREATE TABLE IF NOT EXISTS table_inventaire "
					+ "(id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "article VARCHAR, cathegorie VARCHAR, valeur VARCHAR, usure VARCHAR,"
					+ " equipe VARCHAR, level VARCHAR, pic VARCHAR, prix VARCHAR);");

			// Armour is stored under four slot-specific category strings, so "armure" has to match
			// each of them explicitly.
			if (cathegorie.equals("armure")) {
				c = myDB
						.rawQuery(
								"SELECT * FROM table_inventaire WHERE cathegorie == 'armure pieds' OR cathegorie == 'armure buste' OR cathegorie == 'armure bouclier'  OR cathegorie == 'armure tete' ;",
								null);
			}
			// Weapons and food use their category string directly, bound as a query parameter.
			if (cathegorie.equals("arme") || cathegorie.equals("food")) {
				c = myDB.rawQuery(
						"SELECT * FROM table_inventaire WHERE cathegorie == ?;",
						new String[] { cathegorie });
			}

			// Indexes are looked up by name so the copying loop below does not depend on the
			// column order.
			idColumn = c.getColumnIndex("id");
			articleColumn = c.getColumnIndex("article");
			cathegorieColumn = c.getColumnIndex("cathegorie");
			valeurColumn = c.getColumnIndex("valeur");
			usureColumn = c.getColumnIndex("usure");
			equipeColumn = c.getColumnIndex("equipe");
			levelColumn = c.getColumnIndex("level");
			picColumn = c.getColumnIndex("pic");
			prixColumn = c.getColumnIndex("prix");

			if (c != null) {
				Log.d(TAG, "c pas null=" + c);
				// Moves to the first row. On an empty result this fails, and the count check below
				// skips the loop.
				c.moveToPosition(0);

				// Arrays are sized to the row count, so an empty category gives zero-length arrays
				// and the list shows no rows.
				inventaire = new String[c.getCount()][8];
				inventaire_pic = new String[c.getCount()];

				int i = 0;

				// The do-while reads the current row before advancing, so it needs this guard to
				// avoid reading from an empty cursor.
				if (c.getCount() > 0) {
					do {

						String id = c.getString(idColumn);
						String article = c.getString(articleColumn);
						String cath = c.getString(cathegorieColumn);
						String valeur = c.getString(valeurColumn);
						String usure = c.getString(usureColumn);
						String equipe = c.getString(equipeColumn);
						String level = c.getString(levelColumn);
						// Price goes to slot 7 while the picture goes to the separate
						// inventaire_pic array. getView reads these slot numbers directly, so the
						// layout must stay in step with it.
						String prix = c.getString(prixColumn);
						String pic = c.getString(picColumn);

						inventaire[i][0] = id;
						inventaire[i][1] = article;
						inventaire[i][2] = cath;
						inventaire[i][3] = valeur;
						inventaire[i][4] = usure;
						inventaire[i][5] = equipe;
						inventaire[i][6] = level;
						inventaire[i][7] = prix;
						inventaire_pic[i] = pic;
						Log.d(TAG, "inventaire: id:" + inventaire[i][0] + " "
								+ inventaire[i][1] + " cath:"
								+ inventaire[i][2] + " val:"
								+ inventaire[i][3] + " usure:"
								+ inventaire[i][4] + " pic:"
								+ inventaire_pic[i] + " prix:"
								+ inventaire[i][7]);
						// i follows the cursor position, so row i of inventaire and inventaire_pic
						// is cursor row i.
						i++;
					} while (c.moveToNext());

				} // FIN IF

			} // FIN IF

		} finally {

			// The cursor is closed only inside the myDB check, then the database is closed to
			// release its lock.
			if (myDB != null) {
				if (c != null)
					c.close();
				myDB.close(); // Close the database...... Release lock
				Log.d(TAG, "fermeture de la base pour inventaire");
			}

		}
	}

	// BOUTONS LISTENERS
	View.OnClickListener onclick_acheter = new View.OnClickListener() {

		// Switches to buy mode while keeping the current category, and shows the matching catalog
		// array. No database access is needed because catalogs live in memory.
		public void onClick(View view) {

			action = "acheter";

			// on affiche la liste de la cathegorie en cours
			if (cathegorie.equals("arme")) {
				setListAdapter(new IconicAdapter(arme));
			}
			if (cathegorie.equals("armure")) {
				setListAdapter(new IconicAdapter(armure));
			}
			if (cathegorie.equals("food")) {
				setListAdapter(new IconicAdapter(food));
			}

			// cathegorie=arme,armure,food
		}

	};
	View.OnClickListener onclick_vendre = new View.OnClickListener() {

		public void onClick(View view) {

			// Entering sell mode always starts on weapons, so cathegorie is reset before loading.
			// The inventory must be loaded before the adapter is built because getView reads
			// inventaire by position.
			action = "vendre";
			cathegorie = "arme";
			inventaire(cathegorie);

			setListAdapter(new IconicAdapter(inventaire));

		}

	};
	View.OnClickListener onclick_reparer = new View.OnClickListener() {

		public void onClick(View view) {

			// Repair mode also starts on weapons and loads the inventory before building the
			// adapter.
			action = "reparer";
			cathegorie = "arme";
			inventaire(cathegorie);

			setListAdapter(new IconicAdapter(inventaire));

		}

	};
	View.OnClickListener onclick_armure = new View.OnClickListener() {

		// Switches the category to armour and reloads the armour inventory. The list then shows
		// the catalog in buy mode, or the owned armour in sell and repair mode.
		public void onClick(View view) {

			cathegorie = "armure";
			inventaire(cathegorie);

			if (action.equals("acheter")) {
				setListAdapter(new IconicAdapter(armure));
			}
			if (action.equals("vendre")) {
				setListAdapter(new IconicAdapter(inventaire));
			}
			if (action.equals("reparer")) {
				setListAdapter(new IconicAdapter(inventaire));
			}
		}

	};
	View.OnClickListener onclick_arme = new View.OnClickListener() {

		// Same flow as the armour button, for weapons. Action is left as it was, so the category
		// buttons change what is listed without leaving the current mode.
		public void onClick(View view) {

			cathegorie = "arme";
			inventaire(cathegorie);

			if (action.equals("acheter")) {
				setListAdapter(new IconicAdapter(arme));
			}
			if (action.equals("vendre")) {
				setListAdapter(new IconicAdapter(inventaire));
			}
			if (action.equals("reparer")) {
				setListAdapter(new IconicAdapter(inventaire));
			}
		}

	};
	View.OnClickListener onclick_nourriture = new View.OnClickListener() {

		// Switches the category to food, keeping the current action.
		public void onClick(View view) {

			// Food is never worn, so its repair list is empty.
			cathegorie = "food";
			inventaire(cathegorie);

			if (action.equals("acheter")) {
				setListAdapter(new IconicAdapter(food));
			}
			if (action.equals("vendre")) {
				setListAdapter(new IconicAdapter(inventaire));
			}
			if (action.equals("reparer")) {
				// An empty eight-column array gives the adapter zero rows, so getView's repair
				// branch, which splits durability, never runs on food rows stored with empty
				// durability.
				setListAdapter(new IconicAdapter(new String[0][8]));
			}
		}

	};

	// LES ADAPTATEURS POUR REMPLIR LA LISTE
	class IconicAdapter extends ArrayAdapter {
		/**
		 * The array passed in only sets the row count (its length). getView ignores the items and
		 * reads the catalog or inventaire fields by position, so the array given must be the same
		 * one those fields hold.
		 */
		IconicAdapter(String[][] articles) {
			super(marchand.this, R.layout.row, articles);
		}

		/**
		 * Fills one list row for the current action and category. The row's button gets a click
		 * listener that performs the buy, sell or repair for this position. Branches are chosen by
		 * the action and cathegorie fields at the time of drawing, and again separately at the
		 * time of the click.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so every branch below that hides or shows the button or changes
			// text must set it explicitly. Otherwise a reused row keeps the previous row's state.
			View row = convertView;
			if (row == null) {
				LayoutInflater inflater = getLayoutInflater();
				row = inflater.inflate(R.layout.row, parent, false);
			}

			Log.d(TAG, "iconicadapter action:" + action
					+ " cathegorie:" + cathegorie);

			// All row views are looked up each time rather than cached, so each call works on a
			// recycled row as well as a new one.
			ImageView icon = (ImageView) row.findViewById(R.id.image);

			TextView article = (TextView) row.findViewById(R.id.article);
			TextView level_row = (TextView) row.findViewById(R.id.level);
			TextView valeur_row = (TextView) row.findViewById(R.id.valeur);
			TextView durabilite_row = (TextView) row
					.findViewById(R.id.durabilite);
			TextView prix_row = (TextView) row.findViewById(R.id.prix);
			// One button per row. Its label and visibility depend on the mode, and its listener is
			// replaced on every bind.
			Button bt_action = (Button) row.findViewById(R.id.bt_action);

			// The listener captures position but reads action, cathegorie and gold when clicked,
			// so it acts on the mode in force at click time.
			bt_action.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					// SI LE JOUEUR ACHETE:
					// TOUJOURS AJOUTER A INVENTAIRE.DB
					// on cap les achats par level

					// ACHETER ARME
					if (cathegorie.equals("arme") && action.equals("acheter")) {

						// VERIFIER QUE L'ON A ASSEZ DE KOINS
						if (gold < Integer.parseInt(arme[position][4])) {
							// Not enough gold: only logged. No feedback reaches the player and
							// nothing is charged.
							Log.d(TAG, "non pas assez de sous pour acheter "
									+ arme[position][0]);
						}
						// Buying checks gold only. The level limit is enforced solely by getView
						// hiding the button. The row is stored with equipe "non" and the catalog's
						// durability, level, picture and price.
						if (gold >= Integer.parseInt(arme[position][4])) {

							// AJOUTER L'ITEM dans INVENTAIRE.DB
							Database
									.ajouteInventaire(marchand.this,
											arme[position][0],
											arme[position][5],
											arme[position][2],
											arme[position][3], "non",
											arme[position][1],
											arme_pic[position],
											arme[position][4]);

							// Reached only after the inventory insert call has returned, so a
							// throwing insert leaves gold unchanged.
							Log.d(TAG, "ok assez de sous pour acheter "	+ arme[position][0]);

							// Price is parsed as an integer and subtracted from the float gold.
							// For example, 100 - 90 leaves 10.0.
							gold = gold - Integer.parseInt(arme[position][4]);

							// SAUVEGARDER OR DANS PREFERENCES
							editor = preferences.edit();
							// Gold is saved right after each change so leaving the screen cannot
							// lose a purchase's cost.
							editor.putFloat("gold", gold);
							editor.commit();

							// The label shows the float as Java prints it, so a whole amount
							// appears with a trailing ".0".
							affichage_gold.setText("Or :" + gold);

						}

					} // FIN IF achat arme

					// ACHETER ARMURE
					if (cathegorie.equals("armure") && action.equals("acheter")) {

						// VERIFIER QUE L'ON A ASSEZ DE KOINS
						if (gold < Integer.parseInt(armure[position][4])) {
							// Not enough gold for this armour: logged only, nothing else changes.
							Log.d(TAG, "non pas assez de sous pour acheter "
									+ armure[position][0]);
						}
						// Same check-then-insert flow as weapons. Armour passes its slot-specific
						// category so later armour queries find it.
						if (gold >= Integer.parseInt(armure[position][4])) {

							// AJOUTER L'ITEM dans INVENTAIRE.DB
							Database.ajouteInventaire(marchand.this,
									armure[position][0], armure[position][5],
									armure[position][2], armure[position][3],
									"non", armure[position][1],
									armure_pic[position], armure[position][4]);

							// Logged after the insert call, before gold changes.
							Log.d(TAG, "ok assez de sous pour acheter "
											+ armure[position][0]);

							// For example, 100 gold buying the first feet armour at 60 leaves
							// 40.0.
							gold = gold - Integer.parseInt(armure[position][4]);

							// SAUVEGARDER OR DANS PREFERENCES
							editor = preferences.edit();
							// Gold is persisted immediately, as in the weapon branch.
							editor.putFloat("gold", gold);
							editor.commit();

							// Refreshes the top label with the new balance.
							affichage_gold.setText("Or :" + gold);

						}

					} // FIN IF ACHAT ARMURE

					// ACHETER NOURRITURE
					if (cathegorie.equals("food") && action.equals("acheter")) {

						// VERIFIER QUE L'ON A ASSEZ DE KOINS
						if (gold < Integer.parseInt(food[position][3])) {
							// Food price lives in column 3, so the gold check reads it from there.
							Log.d(TAG, "non pas assez de sous pour acheter "
									+ food[position][0]);
						}
						// Food is stored with empty durability and equipe "manger". Its life value
						// goes in the value column, which is why the sell code for food never
						// splits durability.
						if (gold >= Integer.parseInt(food[position][3])) {

							// AJOUTER L'ITEM dans INVENTAIRE.DB
							Database.ajouteInventaire(marchand.this,
									food[position][0], food[position][4],
									food[position][2], "", "manger",
									food[position][1], food_pic[position],
									food[position][3]);

							// Logged after the insert call, before gold is debited.
							Log.d(TAG, "ok assez de sous pour acheter "
											+ food[position][0]);

							// For example, 400 gold buying the level-1 potion at 150 leaves 250.0.
							gold = gold - Integer.parseInt(food[position][3]);

							// SAUVEGARDER OR DANS PREFERENCES
							editor = preferences.edit();
							// Persisted immediately like the other purchase branches.
							editor.putFloat("gold", gold);
							editor.commit();

							// Label updated to the new balance.
							affichage_gold.setText("Or :" + gold);

						}

					} // FIN IF ACHAT FOOD

					// VENDRE OBJET
					if (action.equals("vendre")) {

						// ON SUPPRIME DE LA BASE L'ITEM
						// CAR ON L'A VENDU
						vendre(inventaire[position][0]);

						// ON AJOUTE GOLD=0.5*PRIX
						// AUGMENTER PLAYER GOLD
						float prix_vente = 0;

						// SI FOOD FIXE
						if (cathegorie.equals("food")) {
							// Food sells for half its stored price regardless of anything else.
							// For example, a potion bought at 150 returns 75.0.
							prix_vente = (Float
									.parseFloat(inventaire[position][7])) / 2;
							// Gold grows by the sale amount. The row was already deleted by vendre
							// above.
							gold = gold + prix_vente;

						}

						// SI ARME ET ARMURE --> DECOTE SELON DURABILITE
						else {

							// SEPARER VALEUR DURABILITé
							// 0=actuelle

							// 1=max
							String[] tab = inventaire[position][4].split("/");

							// CALCUL POURCENTAGE
							// ENTRE 0 ET 1
							float coef = (Float.parseFloat(tab[0]))
									/ (Float.parseFloat(tab[1]));
							// For "5/10", coef is 0.5. Integer.parseInt in this log needs both
							// parts to be whole numbers, or the sale stops here after the row was
							// deleted but before gold is credited.
							Log.d(TAG, "coef:" + coef + " "
									+ Integer.parseInt(tab[0]) + "/"
									+ Integer.parseInt(tab[1]));
							// CALCUL PRIX VENTE FINAL
							prix_vente = (Float
									.parseFloat(inventaire[position][7])) / 2
									* coef;
							// Weapons and armour sell for half the price scaled by remaining
							// durability. Price 1200 at "5/10" gives 1200 / 2 * 0.5 = 300.
							gold = gold + prix_vente;

						}

						// The new balance is saved for every sale, food or not.
						editor = preferences.edit();
						editor.putFloat("gold", gold);
						editor.commit();

						// Label refreshed before the list reloads.
						affichage_gold.setText("Or :" + gold);

						// ON RERAFFRAICHIT LA LISTE
						inventaire(cathegorie);
						// The list is rebuilt from the database so the sold row disappears and
						// later rows move up one position.
						setListAdapter(new IconicAdapter(inventaire));

					} // FIN IF VENDRE

					// REPARER: RETIRER GOLD AU JOUEUR EN FONCTION DE L'USURE
					if (action.equals("reparer")) {

						// ON REMET L'ITEM A SA DURABILITE MAX
						reparer(inventaire[position][0],
								inventaire[position][4]);

						// SEPARER VALEUR DURABILITé
						// 0=actuelle
						// 1=max
						String[] tab = inventaire[position][4].split("/");

						// CALCUL POURCENTAGE
						// ENTRE 0 ET 1
						float coef = (Float.parseFloat(tab[0]))
								/ (Float.parseFloat(tab[1]));
						// The durability string was read before the repair but is split here from
						// the in-memory row, which still holds the old value, so the cost reflects
						// the wear before repair.
						Log.d(TAG, "coef:" + coef);
						// CALCUL PRIX REPARATION FINAL
						double prix_reparation = (Float
								.parseFloat(inventaire[position][7]))
								* (1 - coef) * 0.7; // on soustrait l'usure
						// Cost is 70% of the price times the lost fraction. Price 1200 at "5/10"
						// costs 1200 * 0.5 * 0.7 = 420, so 1000 gold leaves 580. Like buying, the
						// gold limit rests on getView hiding the button.
						gold = gold - (float) prix_reparation;

						// Persist the reduced balance after the repair.
						editor = preferences.edit();
						editor.putFloat("gold", gold);
						editor.commit();

						// Label refreshed before the list reloads.
						affichage_gold.setText("Or :" + gold);

						// ON RERAFFRAICHIT LA LISTE
						inventaire(cathegorie);
						// Reloaded rows now show full durability, so getView computes a zero cost
						// and hides their buttons.
						setListAdapter(new IconicAdapter(inventaire));

					} // FIN IF REPARER

				}// FIN ONCLICK
			});

			// ARME ACHETER
			if (cathegorie.equals("arme") && action.equals("acheter")) {
				// The picture name is passed to tool.getImageId, and the returned id is shown as
				// this row's icon.
				icon.setImageResource(tool.getImageId(marchand.this,
						arme_pic[position]));
				article.setText(arme[position][0]);

				// Catalog level shown so the player sees what the red or green colour refers to.
				level_row.setText("Lvl " + arme[position][1]);

				valeur_row.setText("Attaque: +" + arme[position][2]);
				durabilite_row.setText("Durabilité :" + arme[position][3]);
				prix_row.setText(arme[position][4]);

				// SI CAN BUY
				if (Integer.parseInt(arme[position][1]) > level) {
					// Items above the player's level cannot be bought: the button is removed from
					// the layout and the level turns red.
					bt_action.setVisibility(View.GONE);
					level_row.setTextColor(0xffff0000); // rouge
				}
				// Both outcomes are set explicitly because a recycled row may still carry the
				// previous row's GONE state.
				if (Integer.parseInt(arme[position][1]) <= level) {
					bt_action.setVisibility(View.VISIBLE);
					level_row.setTextColor(0xff00ff00); // vert

				}

			}// FIN IF ARME

			// ARMURE ACHETER
			if (cathegorie.equals("armure") && action.equals("acheter")) {

				// Armour rows draw from the armure and armure_pic arrays at the same position.
				icon.setImageResource(tool.getImageId(marchand.this,
						armure_pic[position]));
				article.setText(armure[position][0]);

				level_row.setText("Lvl " + armure[position][1]);

				valeur_row.setText("Defense: +" + armure[position][2]);
				durabilite_row.setText("Durabilité :" + armure[position][3]);
				prix_row.setText(armure[position][4]);

				// SI CAN BUY
				if (Integer.parseInt(armure[position][1]) > level) {
					// Same level gate as weapons: armour above the player's level hides the
					// button.
					bt_action.setVisibility(View.GONE);
					level_row.setTextColor(0xffff0000); // rouge
				}
				if (Integer.parseInt(armure[position][1]) <= level) {
					bt_action.setVisibility(View.VISIBLE);
					level_row.setTextColor(0xff00ff00); // vert

				}

			}// FIN IF ARMURE

			// FOOD ACHETER
			if (cathegorie.equals("food") && action.equals("acheter")) {

				// Food rows take their picture from food_pic.
				icon.setImageResource(tool.getImageId(marchand.this,
						food_pic[position]));
				article.setText(food[position][0]);

				level_row.setText("Lvl " + food[position][1]);

				valeur_row.setText("Vie: +" + food[position][2]);
				// Food has no durability, so this branch never sets the durability text. Price
				// comes from column 3.
				prix_row.setText(food[position][3]);

				// SI CAN BUY
				if (Integer.parseInt(food[position][1]) > level) {
					// Same level gate for food. The second potion needs level 10.
					bt_action.setVisibility(View.GONE);
					level_row.setTextColor(0xffff0000); // rouge
				}
				if (Integer.parseInt(food[position][1]) <= level) {
					bt_action.setVisibility(View.VISIBLE);
					level_row.setTextColor(0xff00ff00); // vert

				}

			}// FIN IF FOOD

			// VENTE ARMURE ET ARME
			if (action.equals("vendre")
					&& (cathegorie.equals("armure") || cathegorie
							.equals("arme"))) {
				// Sell rows read from inventaire, which the caller filled for the same category
				// before building the adapter.
				icon.setImageResource(tool.getImageId(marchand.this,
						inventaire_pic[position]));
				article.setText(inventaire[position][1]);

				level_row.setText("Lvl " + inventaire[position][6]);

				// Slot 3 holds attack for weapons and defence for armour, so the label is chosen
				// by category.
				valeur_row.setText((cathegorie.equals("arme") ? "Attaque: +" : "Defense: +") + inventaire[position][3]);
				durabilite_row.setText("Durabilité :" + inventaire[position][4]);

				// DECOTE SELON DURABILITE
				// SEPARER VALEUR DURABILITé

				// 0=actuelle
				// 1=max
				String[] tab = inventaire[position][4].split("/");

				// CALCUL POURCENTAGE
				// ENTRE 0 ET 1
				float coef = (Float.parseFloat(tab[0]))
						/ (Float.parseFloat(tab[1]));

				// Integer.parseInt here needs both durability parts to be whole numbers, or
				// drawing the row throws.
				Log.d(TAG, "coef:" + coef + " "
						+ Integer.parseInt(tab[0]) + "/"
						+ Integer.parseInt(tab[1]));

				// CALCUL PRIX VENTE FINAL
				float prix_vente = ((Float.parseFloat(inventaire[position][7])) / 2)
						* coef;

				// Shows the same amount the sell click will credit, for example 300.0 for price
				// 1200 at "5/10".
				prix_row.setText("" + prix_vente);

				// The button label is switched here because the buy branch sets "Acheter" only
				// when the action is acheter.
				bt_action.setText("Vendre");

			}// FIN IF VENDRE

			// VENTE FOOD
			if (action.equals("vendre") && cathegorie.equals("food")) {

				// Food sell rows take their picture from inventaire_pic.
				icon.setImageResource(tool.getImageId(marchand.this,
						inventaire_pic[position]));
				article.setText(inventaire[position][1]);

				level_row.setText("Lvl " + inventaire[position][6]);

				valeur_row.setText("Vie: +" + inventaire[position][3]);
				// Food has no durability, and clearing the text keeps a recycled row from showing
				// old text.
				durabilite_row.setText("");

				float prix_vente = 0;

				// Half the stored price, matching what the sell click adds to gold.
				prix_vente = (Float.parseFloat(inventaire[position][7])) / 2;

				prix_row.setText("" + prix_vente);
				bt_action.setText("Vendre");

			}// FIN IF VENDRE

			// REPARER ARME ET ARMURE
			if (action.equals("reparer")) {
				// Runs for weapons and armour only, since the food button gives repair mode an
				// empty list.
				icon.setImageResource(tool.getImageId(marchand.this,
						inventaire_pic[position]));
				article.setText(inventaire[position][1]);

				level_row.setText("Lvl " + inventaire[position][6]);

				valeur_row.setText((cathegorie.equals("arme") ? "Attaque: +" : "Defense: +") + inventaire[position][3]);
				durabilite_row.setText("Durabilité :" + inventaire[position][4]);

				// 0=actuelle
				// 1=max
				String[] tab = inventaire[position][4].split("/");

				float coef = (Float.parseFloat(tab[0]))
						/ (Float.parseFloat(tab[1]));
				// A "10/10" item gives coef 1.0, so the cost below is 0.
				Log.d(TAG, "coef:" + coef);
				// CALCUL PRIX REPARTION FINAL
				// 70% DE LA VALEUR, SELON L'USURE
				double prix_reparation = ((Float
						.parseFloat(inventaire[position][7])))
						* (1 - coef) * 0.7;

				// The cost is shown as a double, for example 420.0 for price 1200 at "5/10".
				prix_row.setText("" + prix_reparation);
				bt_action.setText("Reparer");

				// A full item gives coef 1 and a cost of 0, so the button is hidden, as it is when
				// the gold does not cover the cost. "10/10" gives 0.
				if (prix_reparation <= 0 || prix_reparation > gold) {

					// PAS DE REPARATION

					bt_action.setVisibility(View.GONE);

				} // FIN IF
				// Shown only when there is wear to repair and the current gold covers the cost.
				if (prix_reparation > 0 && prix_reparation <= gold) {
					bt_action.setVisibility(View.VISIBLE);
				}

			}// FIN IF REPARER

			// Buy mode labels the button here, after the category branches. Sell and repair set
			// their own labels above.
			if (action.equals("acheter")) {
				bt_action.setText("Acheter");
			}

			return (row);
		}
	}

	// BANNER AD
	@Override
	public void onSuccessfulLoad(MobclixAdView view) {
	    // A loaded ad makes the banner visible.
	    Log.v("MobclixAdvertisingView", "The ad request was successful!");
	    view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailedLoad(MobclixAdView view, int errorCode) {
	    Log.v("MobclixAdvertisingView", "The ad request failed with error code: " + errorCode);
	    // A failed load removes the banner from the layout, so it takes no space.
	    view.setVisibility(View.GONE);
	}

	@Override
	public void onAdClick(MobclixAdView adView) {
	       // Ad clicks are only logged. The activity takes no action.
	       Log.v("MobclixAdvertisingView", "Ad clicked!");
	       
	}

	@Override
	public void onCustomAdTouchThrough(MobclixAdView adView, String str) {
	       Log.v("MobclixAdvertisingView", "The custom ad responded with '" + str + "' when touched!");
	       
	}

	@Override
	public boolean onOpenAllocationLoad(MobclixAdView adView, int allocationId) {
	       Log.v("MobclixAdvertisingView", "The ad request returned open allocation code: " + allocationId);
	       // Returns false after logging. The allocation code is not used.
	       return false;
	}

	@Override
	public String keywords() {
		// Fixed keyword string handed to the ad view through this listener.
		return "mobclix,game,news,android,music";
	}

	@Override
	public String query() {
		// Fixed query string handed to the ad view through this listener.
		return "query";
	}
}// FIN ACTIVITE MARCHAND
