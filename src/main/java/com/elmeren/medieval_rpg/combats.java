/*
 * Runs a random-encounter combat screen. onCreate binds the views and fills a fixed loot table.
 * onResume loads the player's saved stats from the default shared preferences and takes attack and
 * defense from equipment. The Avancer button then rolls for nothing, a loot item, some gold or a
 * monster; a monster swaps the menu panel for the combat panel, and Attaquer or Fuire trade damage
 * until one side's life reaches zero. After each change the player's fields are written back to
 * the preferences, and dying opens a dialog whose button restores the starting stats.
 */
package com.elmeren.medieval_rpg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elmeren.medieval_rpg.fonctions.Database;
import com.elmeren.medieval_rpg.fonctions.tool;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

public class combats extends Activity implements MobclixAdViewListener, MedievalConstants
{
	private static final String TAG = "combats";
	
	/**
	 * The handlers always switch layout_menu and layout_combat together. The combat panel is shown
	 * from a monster encounter until the monster dies, the player flees, or the game is restarted
	 * from the death dialog.
	 */
	LinearLayout layout_menu;
	LinearLayout layout_vie_moi;
	LinearLayout layout_exp_moi;
	LinearLayout layout_attack_moi;
	LinearLayout layout_def_moi;
	LinearLayout layout_or_moi;
	/**
	 * The "_autre" rows describe whatever the last roll produced. Each outcome makes visible only
	 * the rows it fills and sets the rest to GONE so they take no space.
	 */
	LinearLayout layout_vie_autre;
	LinearLayout layout_exp_autre;
	LinearLayout layout_attack_autre;
	LinearLayout layout_def_autre;
	LinearLayout layout_or_autre;
	LinearLayout layout_combat;

	
	TextView vie_text_moi;
	TextView exp_text_moi;
	TextView level_text_moi;
	TextView attaque_text_moi;
	TextView defense_text_moi;
	TextView or_text_moi;
	TextView vie_text_autre;
	TextView exp_text_autre;
	TextView level_text_autre;
	TextView attaque_text_autre;
	TextView defense_text_autre;
	TextView or_text_autre;
	
	ImageView combats_image_moi;
	ImageView combats_image_autre;
	
	Button combats_bt_attaquer;
	Button combats_bt_fuire ;
	Button combats_bt_avancer;
	Button combats_bt_back;
	
	ProgressBar progress_vie;
	ProgressBar progress_exp;
	
	MobclixMMABannerXLAdView adview_banner;

	SQLiteDatabase myDB = null;
	Cursor c;

	
	/**
	 * Mirrors the preference keys vie, exp, ataque, defense, force, level and gold. points_attaque
	 * and points_defense are overwritten from equipment right after loading.
	 */
	int points_vie;
	int points_exp;
	int points_attaque;
	int points_defense;
	int points_force;
	int level;
	/**
	 * Recomputed on every attack or flee click; they hold only the damage of the last exchange.
	 */
	int degats_fait;
	int degats_recu;
	/**
	 * Derived from level and never stored. courbe_vie is the life cap 10*level+400, which is 410
	 * at level 1. courbe_level is the experience threshold 50*level*level: 50 at level 1, 200 at
	 * level 2.
	 */
	int courbe_vie;
	int courbe_level;
	
	float gold;
	
	// on récupère les valeurs qui permetteront de garder la sauvegarde de la progression
	SharedPreferences preference;
	/**
	 * A fresh editor is taken before each batch of writes, and each batch ends with commit(),
	 * which writes synchronously before the handler continues.
	 */
	SharedPreferences.Editor preference_editor;
	
	//inventaire
	String inventaire[][] ;
	
	
	//gestion des mobs 
	int nombre_mob = 21;
	/**
	 * Replaced on each encounter by Database.choisit_un_mob. The numeric entries are parsed with
	 * Integer.parseInt every time they are used, so they must be decimal integers.
	 */
	String mob[] = new String[8];
	//mob[]infos() de base: 0nom 1level 2vie 3attaque 4defense 5exp 6or 7image
	int m = 0;
	/**
	 * The monster's remaining life. It is set from mob[2] when the monster appears and lowered by
	 * each attack; mob[2] itself keeps the starting value.
	 */
	int mob_vie;
	
	
	
	//gestion du loot
	int nombre_loot = 7 ;	
	// infos loot base: 0nom 1vie 2exp 3(categories), l'image est dans loot_pic
	String loot[][] = new String[nombre_loot][7];
	/**
	 * Parallel to loot by index. Each entry is a drawable name that tool.getImageId resolves when
	 * the item is shown.
	 */
	String loot_pic[] = new String[nombre_loot] ;
	/**
	 * Write cursor used while filling the loot table; after onCreate it equals nombre_loot (7).
	 * Adding a row therefore also requires raising nombre_loot, or the next index goes past the
	 * array bounds.
	 */
	int l = 0 ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android refuses window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.combats);

		
		//initiation des bannieres
		adview_banner=(MobclixMMABannerXLAdView)findViewById(R.id.banner_adview);
		// Registered before getAd so that the load result reaches the callbacks below.
		adview_banner.addMobclixAdViewListener(this);
		adview_banner.getAd();
		
		//initiation des rond
		layout_vie_moi = (LinearLayout)findViewById(R.id.combats_layout_vie_1);
		layout_exp_moi = (LinearLayout)findViewById(R.id.combats_layout_exp_1);
		layout_attack_moi = (LinearLayout)findViewById(R.id.combats_layout_attack_1);
		layout_def_moi = (LinearLayout)findViewById(R.id.combats_layout_def_1);
		layout_or_moi = (LinearLayout)findViewById(R.id.combats_layout_or_1);	
		
		layout_vie_autre = (LinearLayout)findViewById(R.id.combats_layout_vie_2);
		layout_exp_autre = (LinearLayout)findViewById(R.id.combats_layout_exp_2);
		layout_attack_autre = (LinearLayout)findViewById(R.id.combats_layout_attack_2);
		layout_def_autre = (LinearLayout)findViewById(R.id.combats_layout_def_2);
		layout_or_autre = (LinearLayout)findViewById(R.id.combats_layout_or_2);
		
		layout_combat = (LinearLayout)findViewById(R.id.combat_layout_combat);
		layout_menu = (LinearLayout)findViewById(R.id.combat_layout_menu);
		
		//initiation des textes
		vie_text_moi = (TextView)findViewById(R.id.combats_vie_text_1);
		exp_text_moi = (TextView)findViewById(R.id.combats_exp_text_1);
		level_text_moi = (TextView)findViewById(R.id.combats_level_text_1);
		attaque_text_moi = (TextView)findViewById(R.id.combats_attaque_text_1);
		defense_text_moi = (TextView)findViewById(R.id.combats_defense_text_1);
		or_text_moi = (TextView)findViewById(R.id.combats_or_text_1);
		combats_image_moi = (ImageView)findViewById(R.id.combats_image_moi);
		combats_image_autre = (ImageView)findViewById(R.id.combats_image_autre);
		
		vie_text_autre = (TextView)findViewById(R.id.combats_vie_text_2);
		exp_text_autre = (TextView)findViewById(R.id.combats_exp_text_2);
		level_text_autre = (TextView)findViewById(R.id.combats_level_text_2);
		attaque_text_autre = (TextView)findViewById(R.id.combats_attaque_text_2);
		defense_text_autre = (TextView)findViewById(R.id.combats_defense_text_2);
		or_text_autre = (TextView)findViewById(R.id.combats_or_text_2);
		
		//initiation des boutons
		combats_bt_attaquer = (Button)findViewById(R.id.combats_bt_attaquer);
		combats_bt_fuire = (Button)findViewById(R.id.combats_bt_fuire);
		combats_bt_avancer = (Button)findViewById(R.id.combats_bt_avancer);
		combats_bt_back = (Button)findViewById(R.id.combats_bt_back);
		
		
		//intiation des click sur les boutons
		
		combats_bt_attaquer.setOnClickListener(onclick_attaquer);
		combats_bt_fuire.setOnClickListener(onclick_fuire);
		combats_bt_avancer.setOnClickListener(onclick_avancer);
		combats_bt_back.setOnClickListener(onclick_back);



		
		//création des loot
		
		loot_pic[l]="lootmushroom";
		loot[l][0]="Champignon";
		loot[l][1]="5";
		loot[l][2]="2";
		loot[l][3]="food";
		
		l++;
		loot_pic[l]="lootstrawberry";
		loot[l][0]="Fraise";
		loot[l][1]="5";
		loot[l][2]="2";
		loot[l][3]="food";
		
		l++;
		loot_pic[l]="lootcarrot";
		loot[l][0]="Carotte";
		loot[l][1]="5";
		loot[l][2]="2";
		loot[l][3]="food";
		
		l++;
		loot_pic[l]="lootbell_pepper";
		loot[l][0]="Poivron jaune";
		loot[l][1]="10";
		loot[l][2]="5";
		loot[l][3]="food";
		
		l++;
		loot_pic[l]="loottomato";
		loot[l][0]="Tomate";
		loot[l][1]="10";
		loot[l][2]="5";
		loot[l][3]="food";
		
		l++;
		loot_pic[l]="lootapple";
		loot[l][0]="Pomme";
		loot[l][1]="15";
		loot[l][2]="7";
		loot[l][3]="food";
		
		l++;
		loot_pic[l]="lootlettuce";
		loot[l][0]="Salade";
		loot[l][1]="20";
		loot[l][2]="10";
		loot[l][3]="food";
		
		l++;
		
	}


	@Override
	public void onResume() 
	{
		super.onResume();
		
		
		
		//récupère la sauvegarde et met à jour la vie
		preference = PreferenceManager.getDefaultSharedPreferences(this);
		// The defaults apply only before anything has been saved. 410 life equals courbe_vie at
		// level 1, so a new player starts at full health.
		points_vie = preference.getInt("vie", 410);
		points_exp = preference.getInt("exp", 0);
		points_attaque = preference.getInt("ataque", 3);
		points_defense = preference.getInt("defense", 0);
		points_force = preference.getInt("force", 1);
		level = preference.getInt("level", 1);
		gold = preference.getFloat("gold", 100F);
		
		//récupère l'attaque et la défence à partir de l'équipement
		int[]resultat = tool.returnAttaqueDefenseDeMoi(this);
		// Replaces the attack and defense just read: index 0 is attack, index 1 is defense.
		points_attaque=resultat[0];		
		points_defense=resultat [1];
		

		
		// Rebuilt here because only level is persisted. For example, level 3 gives a cap of 430
		// life and a threshold of 450 exp.
		courbe_vie=10*level+400;
		courbe_level=50*level*level;
		
		//affichage des stats
		level_text_moi.setText("Level: "+level);
		vie_text_moi.setText(points_vie+"/"+courbe_vie);
		exp_text_moi.setText(points_exp+"/"+courbe_level);
		attaque_text_moi.setText(" "+points_attaque);
		defense_text_moi.setText(" "+points_defense);
		or_text_moi.setText(" "+gold);
		
		// Resets the opponent side so a resumed screen shows no found item or monster.
		combats_image_autre.setImageDrawable(null);
		combats_image_autre.setVisibility(View.INVISIBLE);
		level_text_autre.setText("");
		layout_vie_autre.setVisibility(View.GONE);
		layout_exp_autre.setVisibility(View.GONE);
		layout_attack_autre.setVisibility(View.GONE);
		layout_def_autre.setVisibility(View.GONE);
		layout_or_autre.setVisibility(View.GONE);
		
	}
	
	 // s'active si on avance dans l'aventure
	 View.OnClickListener onclick_avancer = new View.OnClickListener() 
	 {
		 public void onClick(View v) 
		 {
			//determine ce qui va se passer en aléatoire
			 int r = (int) Math.round(Math.random()*5);
			 Log.d(TAG,"avancer r:"+r);
			 if (r==0 || r==1)
			 {
				 Log.d(TAG,"Tu avance et trouve rien");
				 
				 combats_image_autre.setImageDrawable(null);
				 level_text_autre.setText("");
				 layout_vie_autre.setVisibility(View.GONE);
				 layout_exp_autre.setVisibility(View.GONE);
				 layout_attack_autre.setVisibility(View.GONE);
				 layout_def_autre.setVisibility(View.GONE);
				 layout_or_autre.setVisibility(View.GONE);
			 }
			 if (r==2)
			 {
				 // Yields 0 to 6, matching the seven loot rows. The first and last rows come up
				 // half as often as the others (1/12 each against 1/6).
				 int loot_pif = (int) Math.round(Math.random()*6);
				 Log.d(TAG,"recoit un loot:"+loot[loot_pif][0]+" loot_pif:"+loot_pif);
				 
				 combats_image_autre.setImageResource(tool.getImageId(combats.this, loot_pic[loot_pif]));
				 combats_image_autre.setVisibility(View.VISIBLE);
				 
				 level_text_autre.setText("");
				 layout_vie_autre.setVisibility(View.VISIBLE);
				 layout_exp_autre.setVisibility(View.GONE);
				 layout_attack_autre.setVisibility(View.GONE);
				 layout_def_autre.setVisibility(View.GONE);
				 layout_or_autre.setVisibility(View.VISIBLE);
				 
				 // The life value goes in the life row and column 2 goes in the gold row of the
				 // opponent panel.
				 vie_text_autre.setText(""+loot[loot_pif][1]);
				 or_text_autre.setText(""+loot[loot_pif][2]);
				 
				 //ajoute le loot dans l'invantaire
				 Database.ajouteInventaire(combats.this, loot[loot_pif][0], loot[loot_pif][3], loot[loot_pif][1], "", "manger", "", loot_pic[loot_pif], loot[loot_pif][2]);
			 }
			 if (r==3)
			 {
				 // Gives 1 to 10 gold. Rounding makes 1 and 10 half as likely as the others (1/18
				 // each against 1/9).
				 int gold_pif = (int) Math.round(Math.random()*9)+1;
				 Log.d(TAG,"recoit du gold:"+gold_pif);
				 
				 combats_image_autre.setImageResource(R.drawable.gold);
				 combats_image_autre.setVisibility(View.VISIBLE);
				 level_text_autre.setText("");
				 layout_vie_autre.setVisibility(View.GONE);
				 layout_exp_autre.setVisibility(View.GONE);
				 layout_attack_autre.setVisibility(View.GONE);
				 layout_def_autre.setVisibility(View.GONE);
				 layout_or_autre.setVisibility(View.VISIBLE);
				 
				 or_text_autre.setText(""+gold_pif);
				 // Saved at once, so the reward survives leaving the screen before any fight.
				 gold+=gold_pif;
				 preference_editor = preference.edit();
					preference_editor.putFloat("gold", gold);
					preference_editor.commit();
					
			 }
			 if (r==4 || r==5)
			 {
				 Log.d(TAG,"rencontre un mob");
				 
				 //matche la force du mob avec le moi
				 
				 mob = Database.choisit_un_mob(combats.this, level , 2);
				 
				 Log.d(TAG,"mob[0]:"+mob[0]+" nom");
				 Log.d(TAG,"mob[1]:"+mob[1]+" level");
				 Log.d(TAG,"mob[2]:"+mob[2]+" vie");
				 Log.d(TAG,"mob[3]:"+mob[3]+" att");
				 Log.d(TAG,"mob[4]:"+mob[4]+" def");
				 Log.d(TAG,"mob[5]:"+mob[5]+" exp");
				 Log.d(TAG,"mob[6]:"+mob[6]+" or");
				 Log.d(TAG,"mob[7]:"+mob[7]+" image");
				 
				 combats_image_autre.setImageResource(tool.getImageId(combats.this, mob[7]));
				 combats_image_autre.setVisibility(View.VISIBLE);
				 level_text_autre.setText("Level: "+mob[1]);
				 layout_vie_autre.setVisibility(View.VISIBLE);
				 layout_exp_autre.setVisibility(View.VISIBLE);
				 layout_attack_autre.setVisibility(View.VISIBLE);
				 layout_def_autre.setVisibility(View.VISIBLE);
				 layout_or_autre.setVisibility(View.VISIBLE);
				 
				 vie_text_autre.setText(mob[2]);
				 vie_text_autre.setVisibility(View.VISIBLE);
				 exp_text_autre.setText(mob[5]);
				 attaque_text_autre.setText(mob[3]);
				 defense_text_autre.setText(mob[4]);
				 or_text_autre.setText(mob[6]);
				 
				 layout_combat.setVisibility(View.VISIBLE);
				 layout_menu.setVisibility(View.GONE);
				 
				 // Parsed last, after the panels have already switched. A non-numeric life string
				 // throws here.
				 mob_vie=Integer.parseInt(mob[2]);
				 Log.d(TAG,"mob_vie:"+mob_vie);
			 }
			 
			// Refreshed after every roll, although only the gold branch changes the value.
			or_text_moi.setText(" "+gold);
		 };
	 };	 
	 
	 
	 // s'active si on attaque un mod
	 View.OnClickListener onclick_attaquer = new View.OnClickListener() 
	 {
		 public void onClick(View v) 
		 {
			 Log.d(TAG,"click sur attaquer");
			 //tirage du coup porté
			 int touche = (int) Math.round(Math.random()*4);
			 //Chance de rater son coup
			 if (touche==0)
			 {
				 degats_fait = 0;
			 }
			 //coup normal
			 if (touche==1 || touche==2||touche==3)
			 {
				 // Worked example: attack 3, monster defense 1, level 1 gives 3/2 = 1 by integer
				 // division, then 1-1+2 = 2. A critical doubles that to 4. A result below zero is
				 // subtracted as-is, which raises mob_vie.
				 degats_fait=points_attaque/2-Integer.parseInt(mob[4])+2*level;
				 Log.d(TAG,"apres calcul degats");
				 Log.d(TAG,"degats_fait= attaque-moi:"+points_attaque+"/2 -mob defense:"+mob[4]+"+2*level:"+level);
			 }
			 //coup critique
			 if (touche==4)
			 {
				 degats_fait=points_attaque/2-Integer.parseInt(mob[4])+2*level;
				 degats_fait = degats_fait*2;
			 }
				 
			 //chance de perdre la vie	 
			 touche = (int) Math.round(Math.random()*4);
			 //Chance de ne pas se prendre de coup
			 if (touche==0)
			 {
				 degats_recu = 0;
			 }
			 //coup normal
			 if (touche==1 || touche==2||touche==3)
			 {
				 // Defense is divided by 2*level*level, so it weakens as level rises. Worked
				 // example: monster attack 5, defense 0, level 1 gives 5-0+1 = 6, and 12 on a
				 // critical. At level 2, defense 16 removes only 16/8 = 2.
				 degats_recu=Integer.parseInt(mob[3])-points_defense/(level*level*2)+1*level;
				 Log.d(TAG,"degats_recu= attaque-mob:"+mob[3]+"-points_defense:"+points_defense+"/(level:"+level+"*level:"+level+"*2)+1*level"+level);
			 }
			 //coup critique
			 if (touche==4)
			 {
				 degats_recu=Integer.parseInt(mob[3])-points_defense/(level*level*2)+1*level;
				 degats_recu = degats_recu*2;
				 Log.d(TAG,"degats_recu= attaque-mob:"+mob[3]+"-points_defense:"+points_defense+"/(level:"+level+"*level:"+level+"*2)+1*level"+level);
			 }
			 
			 Log.d(TAG,"update du log degats_fait:"+degats_fait+" degats_recu:"+degats_recu);
			 
			 //résoud les combat et met a jour la vie
			 
			 //update la vie de moi
			 Log.d(TAG,"calcule de la vie restant");
			 
			 // Both damages are applied before either death check, so the player can die on the
			 // same click that kills the monster.
			 points_vie=points_vie - degats_recu;
			 mob_vie=mob_vie-degats_fait;
			 
			 // Life is saved after every exchange, so quitting mid-fight keeps the damage taken.
			 preference_editor = preference.edit();
			 preference_editor.putInt("vie", points_vie);
			 preference_editor.commit();
			 
			 Log.d(TAG,"affiche la vie updaté points_vie:"+points_vie);
			 vie_text_moi.setText(points_vie+"/"+courbe_vie);
			 		 
			 Log.d(TAG,"ok1");
			 vie_text_autre.setText(""+mob_vie);
			 Log.d(TAG,"ok2");
			 
			 // On a kill the combat panel closes, gold from mob[6] and experience from mob[5] are
			 // added, and both are saved.
			 if (mob_vie<=0)
			 {
				 Log.d(TAG,"le mob est mort");
				 layout_combat.setVisibility(View.GONE);
				 layout_menu.setVisibility(View.VISIBLE);
				 
				 level_text_autre.setText("");
				 layout_vie_autre.setVisibility(View.GONE);
				 layout_exp_autre.setVisibility(View.GONE);
				 layout_attack_autre.setVisibility(View.GONE);
				 layout_def_autre.setVisibility(View.GONE);
				 layout_or_autre.setVisibility(View.GONE);
				 
				 
				 Log.d(TAG,"le mob est mort et on recoit en or:"+mob[6]+" alors qu'on avait:"+gold);
				 
				 //ajoute l'exp et l'or
				 gold+=Integer.parseInt(mob[6]);
				 or_text_moi.setText(" "+gold);
				 preference_editor = preference.edit();
				 preference_editor.putFloat("gold", gold);
				 preference_editor.commit();
				 
				 points_exp+=Integer.parseInt(mob[5]);
				 exp_text_moi.setText(points_exp+"/"+courbe_level);
				 
				 Log.d(TAG,"point_exp:"+points_exp+" limite:"+courbe_level);
				 
				 preference_editor = preference.edit();
				 preference_editor.putInt("exp", points_exp);
				 preference_editor.commit();
				 
				 // Strictly greater than: reaching the threshold exactly does not level up. At
				 // most one level is gained per kill, and the surplus carries over. Example: at
				 // level 1 with 60 exp, 60 > 50 leaves 10 exp at level 2, with a threshold of 200
				 // and life refilled to the new cap of 420.
				 if (points_exp>courbe_level)
				 {
					 Log.d(TAG,"on va changer de level point_exp:"+points_exp+" limite:"+courbe_level);
					 
					 points_exp=points_exp-courbe_level;
					 
					 Log.d(TAG,"exp restant calculé:"+points_exp);
					 
					 level++;
					 level_text_moi.setText("Level: "+level);
					 Log.d(TAG,"level changé en lvl:"+level);
					 courbe_level=50*level*level;
					 Log.d(TAG,"nouvelle courbe_level:"+courbe_level);
					 exp_text_moi.setText(points_exp+"/"+courbe_level);
					 courbe_vie=10*level+400;
					 points_vie=courbe_vie;
					 Log.d(TAG,"nouvelle courbe_vie:"+courbe_vie+" points_vie:"+points_vie);
					 
					 preference_editor = preference.edit();
					 preference_editor.putInt("exp", points_exp);
					 preference_editor.putInt("vie", points_vie);
					 preference_editor.putInt("level", level);
					 preference_editor.commit();
					 
					 // Read back right after the commit, so this returns the 420-style full value
					 // just written.
					 points_vie = preference.getInt("vie", 410);
					 
					 Log.d(TAG,"points_vie apres setprogressbar:"+points_vie);
					 vie_text_moi.setText(points_vie+"/"+courbe_vie);
					 
					 Toast.makeText(combats.this, "Bravo vous avez atteint le level "+level, Toast.LENGTH_LONG).show();
					 
				 }
				 
				 
			 }
			 // Checked even when the monster died on this click, so a fatal exchange still ends
			 // the game.
			 if (points_vie<=0)
			 {
				 mort("Mort", "Vous êtes mort, soyez plus prudent la prochaine fois !");
			 }
			 
		 };
	 };
	
	 
	// s'active si on essaye de fuir le combat
	 View.OnClickListener onclick_fuire = new View.OnClickListener() 
	 {
		 public void onClick(View v) 
		 {
			 Log.d(TAG,"click sur fuire");
			 
			 // The opponent panel is cleared before the damage, so a death from fleeing opens its
			 // dialog over the menu panel.
			 layout_combat.setVisibility(View.GONE);
			 layout_menu.setVisibility(View.VISIBLE);
			 
			 combats_image_autre.setImageDrawable(null);
			 combats_image_autre.setVisibility(View.INVISIBLE);
			 level_text_autre.setText("");
			 layout_vie_autre.setVisibility(View.GONE);
			 layout_exp_autre.setVisibility(View.GONE);
			 layout_attack_autre.setVisibility(View.GONE);
			 layout_def_autre.setVisibility(View.GONE);
			 layout_or_autre.setVisibility(View.GONE);
			 
			 // la fuite coûte un coup critique du mob
			 degats_recu=Integer.parseInt(mob[3])-points_defense/(level*level*2)+1*level;
			 degats_recu = degats_recu*2;
			 
			 Log.d(TAG,"Degats_recu pour fuite:"+degats_recu);
			 
			 points_vie=points_vie - degats_recu;
			 
			 preference_editor = preference.edit();
			 preference_editor.putInt("vie", points_vie);
			 preference_editor.commit();
			 
			 Log.d(TAG,"affiche la vie updaté points_vie:"+points_vie);
			 vie_text_moi.setText(points_vie+"/"+courbe_vie);
			 if (points_vie<=0)
			 {
				 mort("Mort", "Vous êtes mort, soyez plus prudent la prochaine fois !");
			 }
		 };
		 
	 };
	
	 
	// s'active si on essaye de retourner au menu
	 View.OnClickListener onclick_back = new View.OnClickListener() 
	 {
		 public void onClick(View v) 
		 {
			 Log.d(TAG,"click sur back");
			 // finish() removes this screen from the back stack before the home screen is started.
			 finish();
			 Intent i = new Intent(combats.this, home.class);
			 startActivity(i);
		 };
		 
	 };

	// A activer si on meurt
	 void mort(String titre ,String mess)
	 {

		 // Builds a dialog with a single "Recommencer" button, and the stats are reset only when
		 // that button is pressed. The button writes the starting values to the preferences,
		 // reloads the fields from them so fields and store agree, applies equipment bonuses as
		 // onResume does, and returns both panels to their menu state.
		 AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		 alertbox.setTitle(titre);
		// On setup le OK du builder
		 
		 alertbox.setPositiveButton("Recommencer", new DialogInterface.OnClickListener() 
		 {
			// on clic sur le OK
			 public void onClick(DialogInterface dialog, int which) 
			 {
				 preference_editor = preference.edit();
					preference_editor.putInt("vie", 410);
					preference_editor.putInt("exp", 0);
					preference_editor.putInt("ataque", 3);
					preference_editor.putInt("defense", 0);
					preference_editor.putInt("level", 1);
					preference_editor.putFloat("gold", 100F);
					preference_editor.commit();
					
					points_vie = preference.getInt("vie", 410);
					points_exp = preference.getInt("exp", 0);
					points_attaque = preference.getInt("ataque", 3);
					points_defense = preference.getInt("defense", 0);
					level = preference.getInt("level", 1);
					gold = preference.getFloat("gold", 100F);
					
					courbe_vie=10*level+400;
					courbe_level=50*level*level;
					
					//récupère l'attabue des items équiper
					
					
					int[]resultat = tool.returnAttaqueDefenseDeMoi(combats.this);
					
					points_attaque=resultat[0];
					points_defense=resultat[1];
					
					//affichage des stats
					level_text_moi.setText("Level: "+level);
					vie_text_moi.setText(points_vie+"/"+courbe_vie);
					exp_text_moi.setText(points_exp+"/"+courbe_level);
					
					attaque_text_moi.setText(""+points_attaque);
					defense_text_moi.setText(""+points_defense);
					or_text_moi.setText(""+gold);
					
					layout_combat.setVisibility(View.GONE);
					layout_menu.setVisibility(View.VISIBLE);
					
					combats_image_autre.setImageDrawable(null);
					combats_image_autre.setVisibility(View.INVISIBLE);
					level_text_autre.setText("");
					layout_vie_autre.setVisibility(View.GONE);
					layout_exp_autre.setVisibility(View.GONE);
					layout_attack_autre.setVisibility(View.GONE);
					layout_def_autre.setVisibility(View.GONE);
					layout_or_autre.setVisibility(View.GONE);
					
			 }
		 });
		 
		 alertbox.setMessage(mess)
		 .show();
	 
	}
	
	// les méthodes rajouté pour le AdView
	/**
	 * Notification that an ad request successfully loaded.
	 */
	public void onSuccessfulLoad(MobclixAdView view) {
		// Shows the banner only after an ad loads; a failed request hides it with GONE so it takes
		// no screen space.
		Log.v("MobclixAdvertisingView", "The ad request was successful!");
		view.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Notification that an ad request failed to load.
	 */
	public void onFailedLoad(MobclixAdView view, int errorCode) {
		Log.v("MobclixAdvertisingView", "The ad request failed with error code: " + errorCode);
		view.setVisibility(View.GONE);
	}
	
	public void onAdClick(MobclixAdView adView) {
		Log.v("MobclixAdvertisingView", "Ad clicked!");
	}
	
	public void onCustomAdTouchThrough(MobclixAdView adView, String string) {
		Log.v("MobclixAdvertisingView", "The custom ad responded with '" + string + "' when touched!");
	}
	
	public boolean onOpenAllocationLoad(MobclixAdView adView, int openAllocationCode) {
		Log.v("MobclixAdvertisingView", "The ad request returned open allocation code: " + openAllocationCode);
		// Returns false for every open allocation code, after logging the code.
		return false;
	}
	
	/**
	 * Callback that returns a string of current adView keywords.
	 * Each keyword should be comma-delineated.
	 */
	public String keywords() {
		// Returns the keywords as a single comma-separated string.
		return "mobclix,game,news,android,music";
	}
	
	/**
	 * Callback that returns a string for search query for the current adView.
	 */
	public String query() {
		// Returns a fixed query string for every request.
		return "query";
	}


}
