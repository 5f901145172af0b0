/*
 * Drives the marchand shop list in its three modes: buying, selling and repairing. Each test seeds
 * the inventory through Database, opens the shop, switches tabs with clicks and presses a row's
 * action button. The checks then read the stored gold, the inventory rows and whether each row's
 * button is shown.
 */
package com.elmeren.medieval_rpg;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elmeren.medieval_rpg.fonctions.Database;

import org.junit.Test;

public class MarchandTest extends GameTest {

	static View button(marchand screen, int position) {
		return row(screen, position).findViewById(R.id.bt_action);
	}

	@Test
	public void buyingNeedsTheLevelAndTheGold() {
		marchand screen = open(marchand.class);
		assertEquals("Couteau du novice", text(row(screen, 0), R.id.article));
		// A fresh player is not offered the second article.
		assertEquals(View.GONE, button(screen, 1).getVisibility());

		click(button(screen, 0));
		// The novice knife takes 90 of the 100 gold; the new row has full durability and is not
		// equipped.
		assertEquals(10f, prefs().getFloat("gold", 0), 0);
		String[][] armes = Database.returnInventaire(context, "arme");
		assertEquals(1, armes.length);
		assertEquals("Couteau du novice", armes[0][1]);
		assertEquals("10/10", armes[0][4]);
		assertEquals("non", armes[0][5]);

		// A second buy with 10 gold left changes neither the gold nor the inventory.
		click(button(screen, 0));
		assertEquals(10f, prefs().getFloat("gold", 0), 0);
		assertEquals(1, Database.returnInventaire(context, "arme").length);
	}

	@Test
	public void sellingPaysHalfThePriceTimesTheDurability() {
		Database.ajouteInventaire(context, "Couteau de chasse", "arme", "8", "10/20", "non", "7", "couteaulvl7", "2200");
		Database.ajouteInventaire(context, "Potion de vie", "food", "200", "", "manger", "1", "potionvie", "150");
		marchand screen = open(marchand.class);

		click(screen, R.id.bt_vendre);
		// Sale price is half the price times the durability ratio: 2200 / 2 × 10/20 = 550.
		assertEquals("550.0", text(row(screen, 0), R.id.prix));
		click(button(screen, 0));
		// 100 + 550 gives 650, and the sold row leaves the list.
		assertEquals(650f, prefs().getFloat("gold", 0), 0);
		assertEquals(0, screen.getListAdapter().getCount());

		click(screen, R.id.bt_nourriture);
		click(button(screen, 0));
		// The potion has no durability and pays half its 150: 650 + 75 = 725.
		assertEquals(725f, prefs().getFloat("gold", 0), 0);
		assertEquals(0, Database.returnInventaire(context, "food").length);
	}

	@Test
	public void repairingAWornItemCostsSeventyPercentOfItsWear() {
		Database.ajouteInventaire(context, "Couteau de chasse", "arme", "8", "5/10", "non", "7", "couteaulvl7", "1000");
		Database.ajouteInventaire(context, "Couteau du novice", "arme", "2", "10/10", "non", "1", "couteaulvl1", "90");
		prefs().edit().putFloat("gold", 1000).commit();
		marchand screen = open(marchand.class);

		click(screen, R.id.bt_reparer);
		View full = row(screen, 1);
		assertEquals(View.GONE, full.findViewById(R.id.bt_action).getVisibility());
		// Passing row 1's view as convertView makes the adapter reuse it, and the button must show
		// again, so a recycled view does not keep the hidden state.
		View worn = screen.getListAdapter().getView(0, full, screen.getListView());
		assertEquals(View.VISIBLE, worn.findViewById(R.id.bt_action).getVisibility());
		click(button(screen, 0));
		// Wear is half of a 1000 price, 500, and 70% of it costs 350: 1000 − 350 = 650.
		assertEquals(650f, prefs().getFloat("gold", 0), 0.01);
		assertEquals("10/10", Database.returnInventaire(context, "arme")[0][4]);
		assertEquals(View.GONE, button(screen, 0).getVisibility());

		click(screen, R.id.bt_nourriture);
		// With no food in the inventory, the food tab offers nothing to repair.
		assertEquals(0, screen.getListAdapter().getCount());
	}

	@Test
	public void aRepairThatGoldDoesNotCoverIsNotOffered() {
		Database.ajouteInventaire(context, "Couteau de chasse", "arme", "8", "5/10", "non", "7", "couteaulvl7", "1000");
		marchand screen = open(marchand.class);

		click(screen, R.id.bt_reparer);
		// At 100 gold the 350 repair is out of reach, so the button stays hidden.
		assertEquals(View.GONE, button(screen, 0).getVisibility());
	}
}
