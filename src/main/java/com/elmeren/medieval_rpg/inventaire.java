/*
 * Shows the inventory as a list, one category at a time (weapons, armor or food), chosen with
 * three buttons. Each switch reloads rows through Database.returnInventaire into a shared array
 * and installs a new adapter that reads it. A row's button equips, unequips or eats the item.
 * Eating also adds the item's value to life, capped at the maximum, and saves it. After any action
 * the header stats (gold, life, attack, defense) are redrawn from tool and the list is rebuilt
 * from the database. An ad banner is requested at creation and shown or hidden by the load
 * callbacks.
 */
package com.elmeren.medieval_rpg;

import android.app.ListActivity;
import android.content.SharedPreferences;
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

import com.elmeren.medieval_rpg.fonctions.Action;
import com.elmeren.medieval_rpg.fonctions.Database;
import com.elmeren.medieval_rpg.fonctions.tool;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

public class inventaire extends ListActivity implements View.OnClickListener,
		MobclixAdViewListener, MedievalConstants {

	private static final String TAG = "Log";

	MobclixMMABannerXLAdView adview_banner;
	/**
	 * Current rows in the layout returned by returnInventaire. The adapter and its click handlers
	 * share this array, and it is replaced whenever the list is reloaded.
	 */
	String[][] inventaire_2;
	/**
	 * Selected category. It picks the query and also decides how each row labels its value.
	 */
	String cathegorie = "arme";
	Button bt_arme;
	Button bt_armure;
	Button bt_nourriture;

	SharedPreferences preferences;
	SharedPreferences.Editor editor;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.inventaire);

		adview_banner = (MobclixMMABannerXLAdView) findViewById(R.id.banner_adview);
		adview_banner.addMobclixAdViewListener(this);
		// The banner starts a request here. Whether it is visible is decided later in
		// onSuccessfulLoad or onFailedLoad.
		adview_banner.getAd();

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		bt_arme = (Button) findViewById(R.id.bt_armes);
		bt_arme.setOnClickListener(this);

		bt_armure = (Button) findViewById(R.id.bt_armures);
		bt_armure.setOnClickListener(this);

		bt_nourriture = (Button) findViewById(R.id.bt_nourriture);
		bt_nourriture.setOnClickListener(this);

		cathegorie = "arme";
		inventaire_2 = Database.returnInventaire(this, cathegorie);
		setListAdapter(new IconicAdapter2());

	}

	/**
	 * The header is refreshed on every resume, so life, gold and stats changed while the activity
	 * was paused show up on return.
	 */
	public void onResume() {
		super.onResume();
		refreshDisplayedValue();
	}

	void refreshDisplayedValue() {

		TextView gold_text_inventaire = (TextView) findViewById(R.id.gold_text_inventaire);
		gold_text_inventaire.setText("" + tool.returnMonArgent(this));

		TextView vie_text_inventaire = (TextView) findViewById(R.id.vie_text_inventaire);
		vie_text_inventaire.setText(tool.returnMesPointsDeVie(this) + "/"
				+ tool.returnMesPointsDeVieMaximum(this));

		int[] resultat = tool.returnAttaqueDefenseDeMoi(this);

		TextView attack_text_inventaire = (TextView) findViewById(R.id.attack_text_inventaire);
		attack_text_inventaire.setText("" + resultat[0]);

		TextView defense_text_inventaire = (TextView) findViewById(R.id.defense_text_inventaire);
		defense_text_inventaire.setText("" + resultat[1]);
	}

	/**
	 * A new adapter is built on each switch because IconicAdapter2 takes the inventaire_2 array
	 * when it is constructed.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_armes:
			cathegorie = "arme";
			inventaire_2 = Database.returnInventaire(this, cathegorie);
			setListAdapter(new IconicAdapter2());
			break;

		case R.id.bt_armures:
			cathegorie = "armure";
			inventaire_2 = Database.returnInventaire(this, cathegorie);
			setListAdapter(new IconicAdapter2());
			break;

		case R.id.bt_nourriture:
			cathegorie = "food";
			inventaire_2 = Database.returnInventaire(this, cathegorie);
			setListAdapter(new IconicAdapter2());
			break;

		}
	}

	/**
	 * Adapter over the current rows. Its count is the row count of inventaire_2 at construction.
	 */
	class IconicAdapter2 extends ArrayAdapter {


		IconicAdapter2() {
			super(inventaire.this, R.layout.rowinv, inventaire_2);

		}

		/**
		 * Recycled views are reused, but the listener is set again each time so the captured
		 * position matches the row now shown.
		 */
		public View getView(final int position, View V, ViewGroup parent) {

			View rowinv = V;

			if (rowinv == null) {
				LayoutInflater inflater = getLayoutInflater();
				rowinv = inflater.inflate(R.layout.rowinv, parent, false);
			}

			ImageView icon_row_inventaire = (ImageView) rowinv
					.findViewById(R.id.image_inv);
			TextView article_row_inventaire = (TextView) rowinv
					.findViewById(R.id.article_inv);
			TextView level_row_inventaire = (TextView) rowinv
					.findViewById(R.id.level_inv);
			TextView valeur_row_inventaire = (TextView) rowinv
					.findViewById(R.id.valeur_inv);
			TextView durabilite_row_inventaire = (TextView) rowinv
					.findViewById(R.id.durabilite_inv);
			TextView equipe_row_inventaire = (TextView) rowinv
					.findViewById(R.id.equipe_inv);
			Button bt_action = (Button) rowinv.findViewById(R.id.bt_action_inv);

			bt_action.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Log.d(TAG, "click equiper ");
					int vieMax = 0;
					int vieActuel = 0;
					vieMax = tool.returnMesPointsDeVieMaximum(inventaire.this);
					vieActuel = tool.returnMesPointsDeVie(inventaire.this);
					// The branch is picked from the equipe value at index 5: "non" equips, "oui"
					// unequips, "manger" eats. The array is only reloaded after these checks, so
					// at most one branch runs per click.
					if (inventaire_2[position][5].equals("non"))
						Database.changeEquiper(inventaire.this, true,
								inventaire_2[position][0],
								inventaire_2[position][2]);
					if (inventaire_2[position][5].equals("oui"))
						Database.changeEquiper(inventaire.this, false,
								inventaire_2[position][0],
								inventaire_2[position][2]);
					if (inventaire_2[position][5].equals("manger")) {
						Action.manger(inventaire.this,
								inventaire_2[position][0]);
						// Index 3 holds the life gain as text. Example: life 8, max 20, value 15
						// gives 23, capped to 20 before saving.
						vieActuel = vieActuel
								+ Integer
										.parseInt(inventaire_2[position][3]);
						if (vieActuel > vieMax)
							vieActuel = vieMax;
						TextView vie_text_inventaire = (TextView) findViewById(R.id.vie_text_inventaire);
						vie_text_inventaire.setText(vieActuel + "/" + vieMax);
						tool.saveMesPointsDeVie(inventaire.this, vieActuel);

					}
					refreshDisplayedValue();
					// Reloading is needed because an eaten row was deleted and equip flags may
					// have changed for the whole category.
					inventaire_2 = Database.returnInventaire(inventaire.this,
							cathegorie);
					setListAdapter(new IconicAdapter2());
				}
			});

			// The button label follows the equipped flag. For food rows it is overwritten with
			// "Manger" further down.
			if (inventaire_2[position][5].equals("non"))
				bt_action.setText("Equiper");
			if (inventaire_2[position][5].equals("oui"))
				bt_action.setText("Desequiper");

			// Index 7 holds an image name, which tool.getImageId turns into a drawable resource
			// id.
			icon_row_inventaire.setImageResource(tool.getImageId(inventaire.this,
					inventaire_2[position][7]));
			article_row_inventaire.setText(inventaire_2[position][1]);
			level_row_inventaire.setText("Lvl " + inventaire_2[position][6]);
			durabilite_row_inventaire
					.setText("Durabilité: " + inventaire_2[position][4]);
			equipe_row_inventaire
					.setText("Equipé: " + inventaire_2[position][5]);

			if (cathegorie.equals("arme"))
				valeur_row_inventaire.setText("Attaque: +"
						+ inventaire_2[position][3]);
			if (cathegorie.equals("armure"))
				valeur_row_inventaire.setText("Defense: +"
						+ inventaire_2[position][3]);
			// Food rows clear the level, durability and equipped fields and show only the life
			// gain.
			if (cathegorie.equals("food")) {
				level_row_inventaire.setText("");
				durabilite_row_inventaire.setText("");
				equipe_row_inventaire.setText("");
				valeur_row_inventaire.setText("Vie: +"
						+ inventaire_2[position][3]);
				bt_action.setText("Manger");
			}

			return (rowinv);

		}
	}

	public void onSuccessfulLoad(MobclixAdView view) {
		android.util.Log.v("MobclixAdvertisingView",
				"The ad request was successful!");
		// The banner is shown only once an ad has loaded.
		view.setVisibility(View.VISIBLE);
	}

	public void onFailedLoad(MobclixAdView view, int errorCode) {
		android.util.Log.v("MobclixAdvertisingView",
				"The ad request failed with error code: " + errorCode);
		// On failure the banner is set to GONE so it leaves no empty space in the layout.
		view.setVisibility(View.GONE);
	}

	public void onAdClick(MobclixAdView view) {
		android.util.Log.v("MobclixAdvertisingView", "Ad clicked!");
	}

	public void onCustomAdTouchThrough(final MobclixAdView view,
			final String string) {
		Log.v("MobclixAdvertisingView", "The custom ad responded with '"
				+ string + "' when touched!");
	}

	public boolean onOpenAllocationLoad(MobclixAdView view, int openAllocationCode) {
		android.util.Log.v("MobclixAdvertisingView",
				"The ad request returned open allocation code: "
						+ openAllocationCode);
		// Returns false for an open allocation code, with no further action here.
		return false;
	}

	@Override
	public String keywords() {
		return "mobclix,game,news,android,music";
	}

	@Override
	public String query() {
		return "query";
	}

}
