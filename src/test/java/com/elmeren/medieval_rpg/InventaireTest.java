/*
 * Fills the inventory table directly with Database.ajouteInventaire, then drives the inventaire
 * screen. Tabs filter the list by category, and each row's button equips, unequips or eats. The
 * header texts and the stored life follow each action.
 */
package com.elmeren.medieval_rpg;

import static org.junit.Assert.assertEquals;

import com.elmeren.medieval_rpg.fonctions.Database;

import org.junit.Test;

public class InventaireTest extends GameTest {

	void action(inventaire screen, int position) {
		// The row is drawn fresh through the adapter for each action, so the click reaches the
		// button bound to that position's current data.
		click(row(screen, position).findViewById(R.id.bt_action_inv));
	}

	@Test
	public void tabsListTheirRowsAndEquipingChangesTheAttackShown() {
		Database.ajouteInventaire(context, "Couteau de chasse", "arme", "8", "20/20", "non", "7", "couteaulvl7", "2200");
		Database.ajouteInventaire(context, "Chemise noir", "armure buste", "1", "10/10", "non", "2", "buste1", "175");
		Database.ajouteInventaire(context, "Bonnet de misère", "armure tete", "1", "10/10", "non", "3", "t1", "330");
		Database.ajouteInventaire(context, "Pomme", "food", "15", "", "manger", "", "lootapple", "7");
		inventaire screen = open(inventaire.class);
		// The screen opens on the weapons tab, so only the knife of the four rows is listed.
		assertEquals(1, screen.getListAdapter().getCount());
		assertEquals("Attaque: +8", text(row(screen, 0), R.id.valeur_inv));

		action(screen, 0);
		// Equipping adds the knife's 8 to the base attack 3, giving 11; unequipping brings back 3
		// and relabels the button.
		assertEquals("11", text(screen, R.id.attack_text_inventaire));
		assertEquals("Desequiper", text(row(screen, 0), R.id.bt_action_inv));
		action(screen, 0);
		assertEquals("3", text(screen, R.id.attack_text_inventaire));
		assertEquals("Equiper", text(row(screen, 0), R.id.bt_action_inv));

		click(screen, R.id.bt_armures);
		// The armour tab takes both "armure ..." rows.
		assertEquals(2, screen.getListAdapter().getCount());
		click(screen, R.id.bt_nourriture);
		assertEquals(1, screen.getListAdapter().getCount());
		assertEquals("Manger", text(row(screen, 0), R.id.bt_action_inv));
	}

	@Test
	public void eatingHealsUpToTheMaximumAndRemovesTheRow() {
		Database.ajouteInventaire(context, "Champignon", "food", "5", "", "manger", "", "lootmushroom", "2");
		Database.ajouteInventaire(context, "Pomme", "food", "15", "", "manger", "", "lootapple", "7");
		prefs().edit().putInt("vie", 400).commit();
		inventaire screen = open(inventaire.class);
		click(screen, R.id.bt_nourriture);

		action(screen, 0);
		// The mushroom heals 5: 400 becomes 405, and its row leaves the list.
		assertEquals(405, prefs().getInt("vie", 0));
		assertEquals("405/410", text(screen, R.id.vie_text_inventaire));
		assertEquals(1, screen.getListAdapter().getCount());

		action(screen, 0);
		// The apple's 15 would make 420, but life stops at the maximum of 410; the last food row
		// is removed too.
		assertEquals(410, prefs().getInt("vie", 0));
		assertEquals(0, Database.returnInventaire(context, "food").length);
		assertEquals(0, screen.getListAdapter().getCount());
	}
}
