package com.elmeren.medieval_rpg;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.elmeren.medieval_rpg.fonctions.tool;

import java.io.IOException;

/**
 * @brief la classe principale de notre application.
 * Elle donne accès à l'inventaire, à la boutique et aux combats.
 */
public class home extends Activity 
{
	/**
	 * Log tag for every click message in this activity.
	 */
	private final static String TAG="home";

	/**les préférences de notre applicaion**/
    SharedPreferences preference;
    /**notre éditeur de préférences**/
    SharedPreferences.Editor preference_editor;
    
    /**notre objet contenant les fonctions de copy**/
	tool tool=new tool();
	
	/**Bouton pour les caractéristiques**/
    Button bt_caracteristiques;
    /**Bouton pour l'inventaire**/
    Button bt_inventaire;
    /**Bouton pour la boutique**/
    Button bt_boutique;
    /**Bouton pour les combats**/
    Button bt_combats;
    /**Bouton pour quitter**/
    Button bt_quitter;
    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState); 
	    // This must come before setContentView, because Android throws if a window feature is
	    // requested after content is set.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home);
	    
        //copie la base de données de l'application
	    try {
			// The copy runs on every onCreate. An IOException is only printed, so the home screen
			// still opens when the copy fails.
			tool.copyDataBase(getApplicationContext());
		} catch (IOException e) {
			e.printStackTrace();
		}
        
        //on charge les interfaces
        bt_caracteristiques=(Button)findViewById(R.id.bt_caracteristiques);
        // findViewById returns null if R.layout.home lacks the id, and setOnClickListener below
        // would then throw.
        bt_inventaire=(Button)findViewById(R.id.bt_inventaire);
        bt_boutique=(Button)findViewById(R.id.bt_boutique);
        bt_combats=(Button)findViewById(R.id.bt_combats);
        bt_quitter=(Button)findViewById(R.id.bt_quitter);
        
        //on défini les listeners sur les boutons.
        bt_caracteristiques.setOnClickListener(click_bt_caracteristiques);
        // The listener fields are set when the activity is constructed, so they are already
        // non-null here.
        bt_inventaire.setOnClickListener(click_bt_inventaire);
        bt_boutique.setOnClickListener(click_bt_boutique);
        bt_combats.setOnClickListener(click_bt_combats);
        bt_quitter.setOnClickListener(click_bt_quitter);
        
	}
	
	/**
	 * @brief lorsque l'application reprend, on recharge les préférences
	 */
	@Override
	public void onResume()
	{
		super.onResume();
	    // The preferences are fetched again each time the activity returns to the foreground.
	    preference=PreferenceManager.getDefaultSharedPreferences(this);
	}
	 
	/**
	 * @brief lorsque l'on clique sur le bouton pour les caractéristiques, on se contente de le journaliser
	 */
	View.OnClickListener click_bt_caracteristiques=new View.OnClickListener() 
	{
		public void onClick(View v)
		{
			Log.d(TAG,"click_bt_caracteristiques");
		}
	};
	
	/**
	 * @brief lorsque l'on clique sur le bouton pour l'inventaire direction inventaire.java
	 */
	View.OnClickListener click_bt_inventaire=new View.OnClickListener() 
	{
		public void onClick(View v)
		{
			Log.d(TAG,"click_bt_inventaire");
			// home stays on the back stack, so leaving inventaire returns here.
			Intent i=new Intent(home.this,inventaire.class);
			startActivity(i);
		}
	};
	
	/**
	 * @brief lorsque l'on clique sur le bouton pour la boutique direction marchand.java
	 */
	View.OnClickListener click_bt_boutique=new View.OnClickListener() 
	{
		public void onClick(View v)
		{
			Log.d(TAG,"click_bt_boutique");
			Intent i=new Intent(home.this,marchand.class);
			startActivity(i);
		}
	};
	
	/**
	 * @brief lorsque l'on clique sur le bouton pour les combats direction combats.java
	 */
	View.OnClickListener click_bt_combats=new View.OnClickListener() 
	{
		public void onClick(View v)
		{
			Log.d(TAG,"click_bt_combats");
			Intent i=new Intent(home.this,combats.class);
			startActivity(i);
		}
	};
	
	/**
	 * @brief lorsque l'on clique sur le bouton pour quitter lapplication
	 */
	View.OnClickListener click_bt_quitter=new View.OnClickListener() 
	{
		public void onClick(View v)
		{
			Log.d(TAG,"click_bt_quitter");
			// finish() ends only this activity. It does not stop the process.
			finish();
		}
	};
}
