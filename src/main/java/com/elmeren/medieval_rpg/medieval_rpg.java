/*
 * Runs a single-screen text RPG. onResume restores the hero's stats from the default
 * SharedPreferences and rebuilds the fixed loot and mob tables. The advance button rolls a random
 * event, and combat(k) swaps in the attack and flee buttons until the mob's or the hero's life
 * runs out. Life, experience, level and gold are written back to the preferences as they change,
 * so the inventory, restart and resume paths all share the same keys. Alongside, a background
 * Looper thread refreshes an ad banner: MobFox is tried first and Mobclix on failure, both shown
 * through one ViewFlipper, and each next attempt is queued through refreshHandler.
 */
package com.elmeren.medieval_rpg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;
import com.mobfox.sdk.BannerListener;
import com.mobfox.sdk.MobFoxView;
import com.mobfox.sdk.Mode;
import com.mobfox.sdk.RequestException;

/**
 * The activity is also the listener for both ad views and for the attack zoom animation, so the
 * callbacks further down all arrive on this instance.
 */
public class medieval_rpg extends Activity implements BannerListener,
		MobclixAdViewListener, Animation.AnimationListener {
	private static final String TAG = "Log";

	private static final String MOBFOX_PUBLISHER_ID = "YOUR_MOBFOX_PUBLISHER_ID";
	/**
	 * Used only by the delayed sends in the ad callbacks; the resume path sends its refresh
	 * message at once instead.
	 */
	private static final long REFRESH_INTERVAL = 180000; // 3 minutes
	/**
	 * The one message code the refresh handler acts on; onResume and onPause remove pending
	 * messages by this code to cancel queued refreshes.
	 */
	private static final int REFRESH_AD = 101;
	private LinearLayout layout;
	private ViewFlipper viewFlipper;

	private MobFoxView mobfoxView;
	MobclixMMABannerXLAdView mobclix_view_banner;

	/**
	 * Created on the refresh thread, so it stays null until that thread has run Looper.prepare;
	 * each use below checks for null first.
	 */
	private Handler refreshHandler;
	private Looper refreshLooper;

	private final String MY_DATABASE_NAME = "base_medievalrpg";
	private final String MY_DATABASE_TABLE = "table_medievalrpg";
	private final String MY_DATABASE_TABLE_INVENTAIRE = "table_inventaire";
	private final String MY_DATABASE_TABLE_MOBS = "table_mobs";
	private final String MY_DATABASE_TABLE_LOOTS = "table_loots";
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	SQLiteDatabase myDB = null;
	Cursor c;

	int cathegorieColumn;
	int articleColumn;
	int valeurColumn;
	int usureColumn;
	int equipeColumn;
	int idColumn;

	TextView vie_text, exp_text, level_text, attaque_text, defense_text,
			force_text, gold_text, combat_log;
	ProgressBar progress_vie, progress_exp, progress_mob;

	ImageView image_mission;
	Button bt_inventaire, bt_avancer, bt_marchand, bt_attaquer, bt_fuire,
			bt_chasser;
	LinearLayout commande_menu, commande_combat;

	SpannableStringBuilder text;

	int level;
	int points_vie;
	int points_exp;
	int points_attaque;
	int points_defense;
	int points_force;
	int mob_vie;
	/**
	 * Maximum life for the current level, 400 + 10 × level: 410 at level 1, which is also the
	 * default read for the 'vie' key.
	 */
	int courbe_vie;
	/**
	 * Experience needed to pass the current level, 50 × level²: 50 at level 1, 200 at level 2, 450
	 * at level 3.
	 */
	int courbe_level;
	/**
	 * Kept as a float because it is stored with putFloat; shown with its decimal part, for example
	 * "100.0".
	 */
	float gold;
	int degats_fait = 0;
	int degats_recu = 0;

	int nombre_mob = 21;

	/**
	 * One row per mob: column 0 name, 1 level, 2 starting life, 3 the base of the damage it deals,
	 * 4 the amount taken off the hero's damage, 5 experience and 6 gold it rewards; all are
	 * strings parsed where used.
	 */
	String mob[][] = new String[nombre_mob][7];
	/**
	 * Picture resource for the mob row at the same index.
	 */
	int mob_pic[] = new int[nombre_mob];
	int m = 0;
	/**
	 * Row of the mob in the current fight, set by combat and read on every attack round.
	 */
	int m_actuel;

	int nombre_loot = 7;

	/**
	 * Seven rows filled in onResume; the code here reads only column 0, the name, with the picture
	 * kept in loot_pic at the same index.
	 */
	String loot[][] = new String[nombre_loot][7];
	int loot_pic[] = new int[nombre_loot];
	int l = 0;

	String inventaire[][];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Gives ad refreshes their own message loop: the thread prepares a Looper, publishes it
		// and a Handler through the fields, then blocks in Looper.loop until onDestroy calls quit.
		Thread refreshThread = new Thread() {
			public void run() {
				Log.v(TAG, "Refresh Thread started");
				Looper.prepare();
				refreshLooper = Looper.myLooper();
				refreshHandler = new Handler(refreshLooper) {
					public void handleMessage(Message msg) {
						switch (msg.what) {
						case REFRESH_AD: {
							Log
									.v(TAG,
											"Refresh Ad message received. Requesting ad from MobFox");
							mobfoxView.loadNextAd();
							break;
						}
						}
					}
				};
				Looper.loop();
				// Reached only after the looper has been quit.
				Log.i(TAG, "Refresh Thread stopped");
			}
		};

		refreshThread.start();

		layout = (LinearLayout) findViewById(R.id.main_layout);
		// useAnimation both asks the MobFox view to animate and decides below whether the flipper
		// gets slide animations.
		boolean includeLocation = true;
		boolean useAnimation = true;

		mobfoxView = new MobFoxView(this, MOBFOX_PUBLISHER_ID, Mode.LIVE,
				includeLocation, useAnimation);
		mobfoxView.setBannerListener(this);

		mobclix_view_banner = new MobclixMMABannerXLAdView(this);

		mobclix_view_banner.addMobclixAdViewListener(this);

		viewFlipper = new ViewFlipper(this) {
			// swallows the IllegalArgumentException the flipper can throw on detach
			@Override
			protected void onDetachedFromWindow() {
				try {
					super.onDetachedFromWindow();
				} catch (IllegalArgumentException e) {
					stopFlipping();
				}
			}
		};

		viewFlipper.addView(mobfoxView);
		viewFlipper.addView(mobclix_view_banner);
		if (useAnimation) {
			// The new child slides in from one parent height below (y from 1.0 to 0.0) while the
			// old one slides up and out (0.0 to -1.0), each over 1000 ms.
			Animation fadeInAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 1.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f);
			fadeInAnimation.setDuration(1000);

			Animation fadeOutAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, -1.0f);
			fadeOutAnimation.setDuration(1000);
			viewFlipper.setInAnimation(fadeInAnimation);
			viewFlipper.setOutAnimation(fadeOutAnimation);
			viewFlipper.setAnimateFirstView(true);
		}
		// Child 0 is the MobFox view and child 1 the Mobclix banner; the two success callbacks
		// switch between exactly these indexes.
		viewFlipper.setDisplayedChild(0);

		layout.addView(viewFlipper);

		// Stays hidden until either network reports a successful load.
		viewFlipper.setVisibility(View.GONE);

	}

	@Override
	public void onResume() {
		super.onResume();

		// Drops any queued refresh and asks for one right away; skipped if the refresh thread has
		// not yet created its handler.
		if (refreshHandler != null) {
			refreshHandler.removeMessages(REFRESH_AD);
			refreshHandler.sendEmptyMessage(REFRESH_AD);
		}

		// Both counters index the tables refilled below; resetting them on each resume keeps the
		// l++ and m++ sequence inside the 7-slot and 21-slot arrays, which would otherwise
		// overflow on the second resume.
		m = 0;
		l = 0;

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// These defaults match what mort writes on restart, and the key names, including 'ataque',
		// must match the ones written by mort and the click handlers.
		points_vie = preferences.getInt("vie", 410);
		points_exp = preferences.getInt("exp", 0);
		points_attaque = preferences.getInt("ataque", 3);
		points_defense = preferences.getInt("defense", 0);
		points_force = preferences.getInt("force", 1);
		level = preferences.getInt("level", 1);
		gold = preferences.getFloat("gold", 100);

		progress_vie = (ProgressBar) findViewById(R.id.progressbar_vie);
		progress_exp = (ProgressBar) findViewById(R.id.progressbar_exp);

		progress_mob = (ProgressBar) findViewById(R.id.progressbar_mob);

		vie_text = (TextView) findViewById(R.id.vie_text);
		exp_text = (TextView) findViewById(R.id.exp_text);
		level_text = (TextView) findViewById(R.id.level_text);
		attaque_text = (TextView) findViewById(R.id.attaque_text);
		defense_text = (TextView) findViewById(R.id.defense_text);
		force_text = (TextView) findViewById(R.id.force_text);
		gold_text = (TextView) findViewById(R.id.gold_text);

		combat_log = (TextView) findViewById(R.id.combat_log);

		image_mission = (ImageView) findViewById(R.id.imagemission);

		commande_menu = (LinearLayout) findViewById(R.id.commande_menu);
		commande_combat = (LinearLayout) findViewById(R.id.commande_combat);

		bt_inventaire = (Button) findViewById(R.id.inventaire);
		bt_avancer = (Button) findViewById(R.id.avancer);
		bt_chasser = (Button) findViewById(R.id.chasser);

		bt_marchand = (Button) findViewById(R.id.marchand);
		bt_attaquer = (Button) findViewById(R.id.bt_attaquer);
		bt_fuire = (Button) findViewById(R.id.bt_fuire);

		bt_attaquer.setOnClickListener(onclick_attaquer);
		bt_fuire.setOnClickListener(onclick_fuire);

		bt_inventaire.setOnClickListener(onclick_inventaire);
		bt_avancer.setOnClickListener(onclick_avancer);
		bt_marchand.setOnClickListener(onclick_marchand);

		// Bar maxima are not stored; they are recomputed from the stored level with the same
		// formulas used on level-up and restart.
		courbe_vie = 400 + (level * 10);

		progress_vie.setMax(courbe_vie);
		progress_vie.setProgress(points_vie);

		courbe_level = 50 * level * level;

		progress_exp.setMax(courbe_level);
		progress_exp.setProgress(points_exp);

		// The text reads from the bar, so a value outside 0..max shows as the ProgressBar's
		// clamped value.
		vie_text.setText(progress_vie.getProgress() + "/" + progress_vie.getMax());
		exp_text.setText(progress_exp.getProgress() + "/" + progress_exp.getMax());
		level_text.setText(level + "");
		attaque_text.setText(points_attaque + "");
		defense_text.setText(points_defense + "");
		force_text.setText(points_force + "");
		gold_text.setText(gold + "");

		// Each block fills row l and its picture at the same index, then advances l; the seven
		// blocks fill loot exactly.
		loot_pic[l] = R.drawable.lootmushroom;
		loot[l][0] = "Champignon";
		loot[l][1] = "5";
		loot[l][2] = "2";
		loot[l][3] = "food";
		l++;

		loot_pic[l] = R.drawable.lootstrawberry;
		loot[l][0] = "Fraise";
		loot[l][1] = "5";
		loot[l][2] = "2";
		loot[l][3] = "food";
		l++;

		loot_pic[l] = R.drawable.lootcarrot;
		loot[l][0] = "Carotte";
		loot[l][1] = "5";
		loot[l][2] = "2";
		loot[l][3] = "food";
		l++;

		loot_pic[l] = R.drawable.lootbell_pepper;
		loot[l][0] = "Poivron jaune";
		loot[l][1] = "10";
		loot[l][2] = "5";
		loot[l][3] = "food";
		l++;

		loot_pic[l] = R.drawable.loottomato;
		loot[l][0] = "Tomate";
		loot[l][1] = "10";
		loot[l][2] = "5";
		loot[l][3] = "food";
		l++;

		loot_pic[l] = R.drawable.lootapple;
		loot[l][0] = "Pomme";
		loot[l][1] = "15";
		loot[l][2] = "7";
		loot[l][3] = "food";
		l++;

		loot_pic[l] = R.drawable.lootlettuce;
		loot[l][0] = "Salade";
		loot[l][1] = "20";
		loot[l][2] = "10";
		loot[l][3] = "food";
		l++;

		m = 0;

		// Twenty-one blocks, one per level from 1 to 21 in rising order, fill mob exactly; the
		// encounter picker in onclick_avancer matches on column 1 holding these levels.
		mob_pic[m] = R.drawable.mob1caterpillar;
		mob[m][0] = "Chenille";
		mob[m][1] = "1";
		mob[m][2] = "10";
		mob[m][3] = "1";
		mob[m][4] = "1";
		mob[m][5] = "2";
		mob[m][6] = "5";
		m++;

		mob_pic[m] = R.drawable.mob2componotusjaponicus;
		mob[m][0] = "Fourmille";
		mob[m][1] = "2";
		mob[m][2] = "15";
		mob[m][3] = "1";
		mob[m][4] = "2";
		mob[m][5] = "4";
		mob[m][6] = "7";
		m++;

		mob_pic[m] = R.drawable.mob3bombyx;
		mob[m][0] = "Bombyx";
		mob[m][1] = "3";
		mob[m][2] = "20";
		mob[m][3] = "2";
		mob[m][4] = "2";
		mob[m][5] = "6";
		mob[m][6] = "9";
		m++;

		mob_pic[m] = R.drawable.mob4pillwoodlouse;
		mob[m][0] = "Cloporte";
		mob[m][1] = "4";
		mob[m][2] = "25";
		mob[m][3] = "2";
		mob[m][4] = "3";
		mob[m][5] = "8";
		mob[m][6] = "11";
		m++;

		mob_pic[m] = R.drawable.mob5longhornbeetle;
		mob[m][0] = "Coléoptère";
		mob[m][1] = "5";
		mob[m][2] = "30";
		mob[m][3] = "3";
		mob[m][4] = "3";
		mob[m][5] = "10";
		mob[m][6] = "13";
		m++;

		mob_pic[m] = R.drawable.mob6worm;
		mob[m][0] = "Ver";
		mob[m][1] = "6";
		mob[m][2] = "35";
		mob[m][3] = "3";
		mob[m][4] = "4";
		mob[m][5] = "12";
		mob[m][6] = "15";
		m++;

		mob_pic[m] = R.drawable.mob7saw_stag_beetle;
		mob[m][0] = "Lucane";
		mob[m][1] = "7";
		mob[m][2] = "40";
		mob[m][3] = "4";
		mob[m][4] = "4";
		mob[m][5] = "14";
		mob[m][6] = "17";
		m++;

		mob_pic[m] = R.drawable.mob8stinkbug;
		mob[m][0] = "Pentatome";
		mob[m][1] = "8";
		mob[m][2] = "45";
		mob[m][3] = "4";
		mob[m][4] = "5";
		mob[m][5] = "16";
		mob[m][6] = "19";
		m++;

		mob_pic[m] = R.drawable.mob9nepidae;
		mob[m][0] = "Nepidae";
		mob[m][1] = "9";
		mob[m][2] = "50";
		mob[m][3] = "5";
		mob[m][4] = "5";
		mob[m][5] = "18";
		mob[m][6] = "21";
		m++;

		mob_pic[m] = R.drawable.mob10caucasusbeetle;
		mob[m][0] = "Dendroctone";
		mob[m][1] = "10";
		mob[m][2] = "55";
		mob[m][3] = "6";
		mob[m][4] = "5";
		mob[m][5] = "20";
		mob[m][6] = "23";
		m++;

		mob_pic[m] = R.drawable.mob11doodlebgug;
		mob[m][0] = "Antlion";
		mob[m][1] = "11";
		mob[m][2] = "60";
		mob[m][3] = "6";
		mob[m][4] = "6";
		mob[m][5] = "22";
		mob[m][6] = "25";
		m++;

		mob_pic[m] = R.drawable.mob12rhinobeetle;
		mob[m][0] = "coléoptère rhinocéros";
		mob[m][1] = "12";
		mob[m][2] = "65";
		mob[m][3] = "7";
		mob[m][4] = "6";
		mob[m][5] = "24";
		mob[m][6] = "27";
		m++;

		mob_pic[m] = R.drawable.mob13canespider;
		mob[m][0] = "Araignée tropicale";
		mob[m][1] = "13";
		mob[m][2] = "70";
		mob[m][3] = "7";
		mob[m][4] = "7";
		mob[m][5] = "26";
		mob[m][6] = "29";
		m++;

		mob_pic[m] = R.drawable.mob14giantwaterbug;
		mob[m][0] = "punaise d'eau géante";
		mob[m][1] = "14";
		mob[m][2] = "75";
		mob[m][3] = "7";
		mob[m][4] = "8";
		mob[m][5] = "28";
		mob[m][6] = "31";
		m++;

		mob_pic[m] = R.drawable.mob15mantis;
		mob[m][0] = "Mante";
		mob[m][1] = "15";
		mob[m][2] = "80";
		mob[m][3] = "8";
		mob[m][4] = "8";
		mob[m][5] = "30";
		mob[m][6] = "33";
		m++;

		mob_pic[m] = R.drawable.mob16asiantigermosquito;
		mob[m][0] = "Moustique tropical";
		mob[m][1] = "16";
		mob[m][2] = "85";
		mob[m][3] = "9";
		mob[m][4] = "8";
		mob[m][5] = "32";
		mob[m][6] = "35";
		m++;

		mob_pic[m] = R.drawable.mob17hornet;
		mob[m][0] = "Frelon";
		mob[m][1] = "17";
		mob[m][2] = "90";
		mob[m][3] = "9";
		mob[m][4] = "9";
		mob[m][5] = "34";
		mob[m][6] = "37";
		m++;

		mob_pic[m] = R.drawable.mob18hamster;
		mob[m][0] = "Hamster";
		mob[m][1] = "18";
		mob[m][2] = "95";
		mob[m][3] = "9";
		mob[m][4] = "10";
		mob[m][5] = "36";
		mob[m][6] = "39";
		m++;

		mob_pic[m] = R.drawable.mob19chipmunk;
		mob[m][0] = "Ecureuil";
		mob[m][1] = "19";
		mob[m][2] = "100";
		mob[m][3] = "10";
		mob[m][4] = "10";
		mob[m][5] = "38";
		mob[m][6] = "41";
		m++;

		mob_pic[m] = R.drawable.mob20hedgehog;
		mob[m][0] = "Hérisson";
		mob[m][1] = "20";
		mob[m][2] = "105";
		mob[m][3] = "10";
		mob[m][4] = "11";
		mob[m][5] = "40";
		mob[m][6] = "43";
		m++;

		mob_pic[m] = R.drawable.mob21chicken;
		mob[m][0] = "Poulet";
		mob[m][1] = "21";
		mob[m][2] = "110";
		mob[m][3] = "11";
		mob[m][4] = "11";
		mob[m][5] = "42";
		mob[m][6] = "45";
		m++;

		Log.d(TAG, "nombre de mob m:" + m);
	}

	/**
	 * Starts a fight with mob row k: swaps the menu for the combat buttons, zooms the mob picture
	 * in, fills the mob life bar from column 2 (10 for Chenille) and records k in m_actuel for the
	 * attack handler.
	 */
	void combat(int k) {
		commande_combat.setVisibility(View.VISIBLE);
		commande_menu.setVisibility(View.GONE);

		image_mission.setImageResource(mob_pic[k]);
		image_mission.setVisibility(View.VISIBLE);
		// Grows from 10% to full size in 100 ms around the pixel point (50, 50); fill-after keeps
		// the final scale, and no listener is set, so onAnimationEnd does not run for this zoom.
		ScaleAnimation zoomin = new ScaleAnimation(0.1f, 1f, 0.1f, 1f, 50, 50);
		zoomin.setDuration(100);
		zoomin.setFillAfter(true);
		image_mission.startAnimation(zoomin);

		mob_vie = Integer.parseInt(mob[k][2]);
		Log.d(TAG, "mob_vie:" + mob_vie);
		progress_mob.setVisibility(View.VISIBLE);
		progress_mob.setMax(mob_vie);
		progress_mob.setProgress(mob_vie);

		m_actuel = k;
	}

	OnClickListener onclick_avancer = new OnClickListener() {
		public void onClick(View v) {
			// Rounding over 0..5 gives 0 and 5 half the weight of 1 to 4, so nothing happens 30%
			// of the time, loot 20%, gold 20% and an encounter 30%.
			int r = (int) Math.round(Math.random() * 5);

			Log.d(TAG, "avancer r:" + r);

			if (r == 0 || r == 1) {
				image_mission.setVisibility(View.GONE);
				progress_mob.setVisibility(View.GONE);
				Log.d(TAG, "Tu avance et trouve rien");
			}

			if (r == 2) {
				// Rounds over 0..6, covering the seven loot rows; rows 0 and 6 get half the weight
				// of the others.
				int loot_pif = (int) Math.round(Math.random() * 6);
				Log.d(TAG, "recoit un loot:" + loot[loot_pif][0] + " loot_pif:"
						+ loot_pif);
				image_mission.setImageResource(loot_pic[loot_pif]);
				image_mission.setVisibility(View.VISIBLE);

				colorise_text("Vous trouvez: " + loot[loot_pif][0] + "\n",
						Color.MAGENTA);
				combat_log.append(text);
			}

			if (r == 3) {
				// Adds 1 to 10 gold; 1 and 10 are half as likely as the values between.
				int gold_pif = (int) Math.round(Math.random() * 9) + 1;
				Log.d(TAG, "recoit du gold:" + gold_pif);
				colorise_text("Vous trouvez " + gold_pif + " gold\n",
						Color.YELLOW);
				combat_log.append(text);
				gold = gold + gold_pif;
				editor = preferences.edit();
				editor.putFloat("gold", gold);
				editor.commit();
			}

			if (r == 4 || r == 5) {
				Log.d(TAG, "rencontre un mob");

				int nombre_mob_trouve = 0;
				// Holds name and level of each candidate, packed from index 0 by zz; sized for
				// every mob, so it cannot overflow.
				String tableau[][] = new String[nombre_mob][2];
				int zz = 0;
				// Candidates are the mobs within 2 levels of the player. At level 1 that is the
				// level 1, 2 and 3 mobs, so three candidates. Past the last mob's level, the player
				// counts as that level.
				for (int i = 0; i < nombre_mob; i++) {
					int lvl_mob = Math.abs(Math.min(level, nombre_mob)
							- Integer.parseInt(mob[i][1]));
					Log.d(TAG, "lvl_mob: " + lvl_mob + "(level " + level + "-"
							+ mob[i][1] + ")");
					if (lvl_mob <= 2) {
						tableau[zz][0] = mob[i][0];
						tableau[zz][1] = mob[i][1];
						Log.d(TAG, "choix entre: " + tableau[zz][0] + " i=" + i);
						nombre_mob_trouve++;
						zz++;
						Log.d(TAG, "nombre_mob_trouve: " + nombre_mob_trouve);
					}
				}

				// Picks a candidate by rounding; with the three candidates at level 1, s is 0, 1
				// or 2 with chances 25%, 50% and 25%.
				int s = (int) Math.round(Math.random() * (nombre_mob_trouve-1));
				Log.d(TAG, "numero du mob au pif s: " + s);

				// Finds the picked candidate's row in mob by name; the 21 names are distinct, so
				// combat runs once.
				for (int j = 0; j < nombre_mob; j++) {
					Log.d(TAG, "parcourt j: " + j + " test entre tableau:"
							+ tableau[s][0] + " et mob:" + mob[j][0]);

					if (tableau[s][0].equals(mob[j][0])) {
						Log.d(TAG, "Tu va te battre avec un: " + mob[j][0]
								+ " lvl " + mob[j][1]);
						combat_log.append("Vous rencontrez: " + mob[j][0]
								+ "  lvl " + mob[j][1] + "\n");
						combat(j);
					}
				}

				return;
			}
		}
	};

	OnClickListener onclick_attaquer = new OnClickListener() {
		public void onClick(View v) {
			Log.d(TAG, "click sur attaquer");

			// Same rounding over 0..4: a miss 1/8 of the time, a normal hit 3/4, a double-damage
			// critical 1/8.
			int touche = (int) Math.round(Math.random() * 4);
			if (touche == 0) {
				degats_fait = 0;
				colorise_text("Votre attaque est évité\n", Color.GREEN);
				combat_log.append(text);
			}

			if (touche == 1 || touche == 2 || touche == 3) {
				// Half the attack (integer division) minus mob column 4 plus twice the level:
				// attack 3 at level 1 against Chenille gives 1 - 1 + 2 = 2, or 4 as a critical.
				degats_fait = (points_attaque / 2)
						- Integer.parseInt(mob[m_actuel][4]) + (level * 2);
				Log.d(TAG, "apres calcul degats");
				colorise_text("Vous faites " + degats_fait + " de degats\n",
						Color.GREEN);
				combat_log.append(text);
				Log.d(TAG, "degats_fait= attaque-moi:" + points_attaque
						+ "/2 -mob defense:" + mob[m_actuel][4]
						+ "+2*level:" + level);
			}

			if (touche == 4) {
				degats_fait = (points_attaque / 2)
						- Integer.parseInt(mob[m_actuel][4]) + (level * 2);
				degats_fait = degats_fait * 2;
				colorise_text("Vous faites un coup critique de " + degats_fait
						+ "\n", Color.GREEN);
				combat_log.append(text);
			}

			// Grows the picture to 1.5× in 500 ms; this activity is the listener, and its
			// onAnimationEnd shrinks the picture back.
			ScaleAnimation zoomin = new ScaleAnimation(1f, 1.5f, 1f, 1.5f, 50,
					50);
			zoomin.setDuration(500);
			zoomin.setFillAfter(true);
			zoomin.setAnimationListener(medieval_rpg.this);
			image_mission.startAnimation(zoomin);

			// The same roll and odds decide the mob's counterattack.
			touche = (int) Math.round(Math.random() * 4);

			if (touche == 0) {
				degats_recu = 0;
				colorise_text("Vous evitez son attaque\n", Color.RED);
				combat_log.append(text);
			}

			if (touche == 1 || touche == 2 || touche == 3) {
				// Mob column 3 minus defense / (2 × level²), integer division, plus the level:
				// Chenille against defense 0 at level 1 deals 1 - 0 + 1 = 2.
				degats_recu = Integer.parseInt(mob[m_actuel][3])
						- (points_defense / (level * level * 2)) + (level * 1);
				colorise_text("Vous recevez " + degats_recu + " de degats\n",
						Color.RED);
				combat_log.append(text);
				Log.d(TAG, "degats_recu= attaque-mob:" + mob[m_actuel][3]
						+ "-points_defense:" + points_defense + "/(level:"
						+ level + "*level:" + level + "*2)+1*level" + level);
			}

			if (touche == 4) {
				degats_recu = Integer.parseInt(mob[m_actuel][3])
						- (points_defense / (level * level * 2)) + (level * 1);
				degats_recu = degats_recu * 2;
				colorise_text("Vous recevez un coup critique de "
						+ degats_recu + "\n", Color.RED);
				combat_log.append(text);
				Log.d(TAG, "degats_recu= attaque-mob:" + mob[m_actuel][3]
						+ "-points_defense:" + points_defense + "/(level:"
						+ level + "*level:" + level + "*2)+1*level" + level);
			}

			Log.d(TAG, "update du log degats_fait:" + degats_fait
					+ " degats_recu:" + degats_recu);

			Log.d(TAG, "calcule de la vie restant");
			// Both hits apply before any check, so the hero still takes damage in the round that
			// kills the mob.
			points_vie = points_vie - degats_recu;
			mob_vie = mob_vie - degats_fait;

			// Life is committed every round, so leaving the screen mid-fight keeps the current
			// value.
			editor = preferences.edit();
			editor.putInt("vie", points_vie);
			editor.commit();

			Log.d(TAG, "affiche la vie updaté points_vie:" + points_vie);
			progress_vie.setProgress(points_vie);
			progress_mob.setProgress(mob_vie);
			vie_text.setText(progress_vie.getProgress() + "/" + progress_vie.getMax());

			// Reward and level-up run only on a kill, and before the death check below.
			if (mob_vie <= 0) {
				commande_combat.setVisibility(View.GONE);
				commande_menu.setVisibility(View.VISIBLE);

				image_mission.setVisibility(View.GONE);
				progress_mob.setVisibility(View.GONE);

				// Grants gold from column 6 and experience from column 5; Chenille gives 5 gold
				// and 2 experience.
				gold = gold + Integer.parseInt(mob[m_actuel][6]);
				gold_text.setText(gold + "");
				colorise_text("+" + Integer.parseInt(mob[m_actuel][6])
						+ " gold\n", Color.YELLOW);
				combat_log.append(text);

				editor = preferences.edit();
				editor.putFloat("gold", gold);
				editor.commit();

				points_exp = points_exp + Integer.parseInt(mob[m_actuel][5]);
				progress_exp.setProgress(points_exp);
				exp_text.setText(progress_exp.getProgress() + "/" + progress_exp.getMax());
				colorise_text("+" + Integer.parseInt(mob[m_actuel][5])
						+ " exp\n", Color.BLUE);
				combat_log.append(text);
				Log.d(TAG, "point_exp:" + points_exp + " limite:"
						+ progress_exp.getMax());

				editor = preferences.edit();
				editor.putInt("exp", points_exp);
				editor.commit();

				// Strictly greater: at level 1 with 49 experience, a Chenille kill gives 51 > 50,
				// leaving 1 experience at level 2 with a 200 threshold and life refilled to 420.
				// The check is not a loop, so one kill raises at most one level.
				if (points_exp > progress_exp.getMax()) {
					Log.d(TAG, "on va changer de level point_exp:" + points_exp
							+ " limite:" + progress_exp.getMax());
					points_exp = points_exp - courbe_level;
					Log.d(TAG, "exp restant calculé:" + points_exp);
					level++;
					level_text.setText(level + "");
					Log.d(TAG, "level affichage changé en lvl:" + level);
					combat_log.append("Level up (" + level + ")\n");

					courbe_level = 50 * level * level;
					Log.d(TAG, "nouvelle courbe_level:" + courbe_level);
					progress_exp.setMax(courbe_level);
					progress_exp.setProgress(points_exp);
					exp_text.setText(progress_exp.getProgress() + "/" + progress_exp.getMax());

					courbe_vie = 400 + (level * 10);
					points_vie = courbe_vie;

					Log.d(TAG, "nouvelle courbe_vie:" + courbe_vie
							+ " points_vie:" + points_vie);

					editor = preferences.edit();
					editor.putInt("exp", points_exp);
					editor.putInt("vie", points_vie);
					editor.putInt("level", level);

					editor.commit();

					// Reads back the value just committed, so it equals courbe_vie.
					points_vie = preferences.getInt("vie", 410);

					progress_vie.setMax(courbe_vie);
					progress_vie.setProgress(points_vie);
					Log.d(TAG, "points_vie apres setprogressbar:" + points_vie);
					vie_text.setText(points_vie + "/" + courbe_vie);

					Toast.makeText(medieval_rpg.this,
							"Bravo vous avez atteint le level " + level,
							Toast.LENGTH_LONG).show();
				}

			}

			// Checked after the kill branch, so a level-up that refills life in the same round
			// keeps the death dialog from showing.
			if (points_vie <= 0) {
				mort("Mort", "Vous êtes mort, soyez plus prudent la prochaine fois !");
			}

		}
	};

	/**
	 * Leaves the fight with no reward after saving the current life; the next encounter sets a
	 * fresh mob life in combat.
	 */
	OnClickListener onclick_fuire = new OnClickListener() {
		public void onClick(View v) {
			editor = preferences.edit();
			editor.putInt("vie", points_vie);
			editor.commit();

			commande_combat.setVisibility(View.GONE);
			commande_menu.setVisibility(View.VISIBLE);

			image_mission.setVisibility(View.GONE);
			progress_mob.setVisibility(View.GONE);

		}
	};

	/**
	 * Opens the merchant activity; when this screen resumes, onResume reloads every stat from the
	 * preferences.
	 */
	OnClickListener onclick_marchand = new OnClickListener() {
		public void onClick(View v) {

			Intent intent_marchand = new Intent(medieval_rpg.this, marchand.class);

			startActivity(intent_marchand);

		}
	};

	/**
	 * Commits life before launching the inventory activity, and onResume reloads the stats from
	 * the preferences on return.
	 */
	OnClickListener onclick_inventaire = new OnClickListener() {
		public void onClick(View v) {
			editor = preferences.edit();
			editor.putInt("vie", points_vie);
			editor.commit();
			Intent intent_inventaire = new Intent(medieval_rpg.this,
					inventaire.class);
			startActivity(intent_inventaire);
		}
	};

	/**
	 * Colors the whole of t with c and leaves the result in the shared text field instead of
	 * returning it, so each call must be followed by combat_log.append(text) before the next call
	 * replaces it.
	 */
	public void colorise_text(String t, int c) {
		Log.d(TAG, "debut colorise");
		text = new SpannableStringBuilder(t);

		int len = (text.length());
		text.setSpan(new ForegroundColorSpan(c), 0, len,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * Shows a dialog whose one button restarts the game: it writes the starting stats, reads them
	 * back into the fields, recomputes both bar maxima for level 1 and returns to the menu.
	 * Nothing is reset until the button is pressed.
	 */
	void mort(String titre, String mess) {

		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

		alertbox.setTitle(titre);
		alertbox.setPositiveButton("Recommencer",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						editor = preferences.edit();
						editor.putInt("vie", 410);
						editor.putInt("exp", 0);
						editor.putInt("ataque", 3);
						editor.putInt("defense", 0);
						editor.putInt("level", 1);
						editor.putFloat("gold", 100);
						editor.commit();

						points_vie = preferences.getInt("vie", 410);
						points_exp = preferences.getInt("exp", 0);
						points_attaque = preferences.getInt("ataque", 3);
						points_defense = preferences.getInt("defense", 0);
						level = preferences.getInt("level", 1);
						gold = preferences.getFloat("gold", 100);

						progress_vie.setProgress(points_vie);
						courbe_vie = 400 + (level * 10);
						progress_vie.setMax(courbe_vie);

						progress_exp.setProgress(points_exp);
						courbe_level = 50 * level * level;
						progress_exp.setMax(courbe_level);

						vie_text.setText(progress_vie.getProgress() + "/" + progress_vie.getMax());
						exp_text.setText(progress_exp.getProgress() + "/" + progress_exp.getMax());
						level_text.setText(level + "");
						attaque_text.setText(points_attaque + "");
						defense_text.setText(points_defense + "");
						force_text.setText(points_force + "");
						gold_text.setText(gold + "");

						commande_combat.setVisibility(View.GONE);
						commande_menu.setVisibility(View.VISIBLE);

						image_mission.setVisibility(View.GONE);
						progress_mob.setVisibility(View.GONE);

					}
				});
		alertbox.setMessage(mess).show();

	}

	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu, menu);

		return true;

	}

	/**
	 * The restart item goes through the same confirmation dialog as death, with its own title and
	 * message.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.menu_recommencer:
			mort(
					"Recommencer",
					"Vous avez choisit de recommencer à zéro, cette action est définitive !");
			break;
		}

		return true;
	}

	/**
	 * Mobclix filled the banner: the flipper is shown, switched to child 1, and the next MobFox
	 * attempt is queued one interval later.
	 */
	public void onSuccessfulLoad(MobclixAdView view) {
		Log.v("MobclixAdvertisingView", "The ad request was successful!");
		view.setVisibility(View.VISIBLE);
		viewFlipper.setVisibility(View.VISIBLE);
		// Posted through runOnUiThread so the child switch runs on the UI thread whatever thread
		// delivers the callback.
		runOnUiThread(new Runnable() {
			public void run() {
				if (viewFlipper.getCurrentView() != mobclix_view_banner) {
					viewFlipper.setDisplayedChild(1);
				}
			}
		});
		if (refreshHandler != null) {
			refreshHandler.sendEmptyMessageDelayed(REFRESH_AD, REFRESH_INTERVAL);

		}
	}

	/**
	 * Waits a full interval before asking MobFox again.
	 */
	public void onFailedLoad(MobclixAdView view, int errorCode) {
		Log.v("MobclixAdvertisingView",
				"The ad request failed with error code: " + errorCode);

		// retry
		if (refreshHandler != null) {
			refreshHandler.sendEmptyMessageDelayed(REFRESH_AD, REFRESH_INTERVAL);

		}

	}

	public void onAdClick(MobclixAdView adView) {
		Log.v("MobclixAdvertisingView", "Ad clicked!");
	}

	public void onCustomAdTouchThrough(MobclixAdView adView, String string) {
		Log.v("MobclixAdvertisingView",
				"The custom ad responded with '" + string + "' when touched!");
	}

	public boolean onOpenAllocationLoad(MobclixAdView adView,
			int openAllocationCode) {
		Log.v("MobclixAdvertisingView",
				"The ad request returned open allocation code: "
						+ openAllocationCode);
		return false;
	}

	public String keywords() {
		return "mobclix,android,news,music,sport";
	}

	public String query() {
		return "query";
	}

	/**
	 * MobFox had nothing to show, so the Mobclix banner is asked instead; the next attempt is
	 * queued here only if that request throws, otherwise the Mobclix callbacks queue it.
	 */
	public void noAdFound() {
		Log.v(TAG, "No ad Found from MobFox. Falling back to mobclix");
		try {
			mobclix_view_banner.getAd();
		} catch (Exception e) {
			// retry
			if (refreshHandler != null) {
				refreshHandler.sendEmptyMessageDelayed(REFRESH_AD,
						REFRESH_INTERVAL);
			}
		}
	}

	/**
	 * Same fallback as noAdFound, for a MobFox request error.
	 */
	public void bannerLoadFailed(RequestException e) {
		Log.v(TAG, "Error loading MobFox ad. Falling back to Mobclix");
		try {
			mobclix_view_banner.getAd();
		} catch (Exception ex) {
			// retry
			if (refreshHandler != null) {
				refreshHandler.sendEmptyMessageDelayed(REFRESH_AD,
						REFRESH_INTERVAL);
			}
		}
	}

	/**
	 * Shows the flipper and switches it to child 0 on the UI thread; no refresh is queued from
	 * here.
	 */
	public void bannerLoadSucceeded() {
		Log.v(TAG, "New ad loaded from MobFox");
		viewFlipper.setVisibility(View.VISIBLE);
		runOnUiThread(new Runnable() {
			public void run() {
				if (viewFlipper.getCurrentView() != mobfoxView) {
					viewFlipper.setDisplayedChild(0);
				}
			}
		});
	}

	public void adClicked() {

	}

	/**
	 * Quitting the looper lets the refresh thread leave Looper.loop and end; nulling the handler
	 * makes each later null check skip scheduling.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (refreshLooper != null) {
			refreshLooper.quit();
			refreshLooper = null;
			refreshHandler = null;
		}
		Log.i(TAG, "Activity destroyed");
	}

	/**
	 * Removes pending refreshes so none fire while paused; onResume queues one again.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (refreshHandler != null) {
			refreshHandler.removeMessages(REFRESH_AD);
		}
		mobfoxView.pause();
		Log.i(TAG, "OnPause");
	}

	/**
	 * Runs when the 1.5× attack zoom ends and shrinks the picture back to normal size in 100 ms;
	 * the new animation has no listener, so this callback does not run again for it.
	 */
	public void onAnimationEnd(Animation animation) {
		Log.d(TAG, "onAnimationEnd:" + animation.toString());

		ScaleAnimation zoomin = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, 50, 50);
		zoomin.setDuration(100);
		zoomin.setFillAfter(true);
		image_mission.startAnimation(zoomin);

	}

	public void onAnimationRepeat(Animation animation) {
		Log.d(TAG, "onAnimationRepeat:" + animation);

	}

	public void onAnimationStart(Animation animation) {
		Log.d(TAG, "onAnimationStart:" + animation);

	}
}
