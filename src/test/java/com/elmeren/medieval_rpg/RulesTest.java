/*
 * Tests the rules in Database and tool directly, without opening screens. These cover attack and
 * defence sums from equipped rows, equipping one row per category, the armour tab's grouping, mob
 * draws around the player's level and image lookup by drawable name.
 */
package com.elmeren.medieval_rpg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elmeren.medieval_rpg.fonctions.Database;
import com.elmeren.medieval_rpg.fonctions.tool;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class RulesTest extends GameTest {

	void ajoute(String article, String cathegorie, String valeur, String equipe) {
		// Durability, level, image and price are fixed, so rows differ only in the fields each
		// rule reads.
		Database.ajouteInventaire(context, article, cathegorie, valeur, "10/10", equipe, "1", "sword1", "100");
	}

	@Test
	public void onlyEquippedRowsCountWeaponsForAttackAndEveryArmourSlotForDefence() {
		// Base stats come from the "ataque" and "defense" preferences.
		prefs().edit().putInt("ataque", 4).putInt("defense", 1).commit();
		ajoute("Epée", "arme", "5", "oui");
		ajoute("Dague", "arme", "7", "non");
		ajoute("Casque", "armure tete", "2", "oui");
		ajoute("Bottes", "armure pieds", "3", "oui");
		ajoute("Bouclier", "armure bouclier", "9", "non");
		ajoute("Pomme", "food", "15", "manger");

		// Equipped weapon 5 on base 4 gives 9; helmet 2 and boots 3 on base 1 give 6; the
		// unequipped rows and the food add nothing.
		assertArrayEquals(new int[] { 4 + 5, 1 + 2 + 3 }, tool.returnAttaqueDefenseDeMoi(context));
	}

	@Test
	public void equippingLeavesOneEquippedRowPerExactCategory() {
		ajoute("Epée", "arme", "5", "non");
		ajoute("Dague", "arme", "7", "non");
		ajoute("Casque", "armure tete", "2", "oui");
		String[][] armes = Database.returnInventaire(context, "arme");

		// Equipping the second weapon unequips the first, while the helmet, in another category,
		// stays equipped.
		Database.changeEquiper(context, true, armes[0][0], "arme");
		Database.changeEquiper(context, true, armes[1][0], "arme");
		armes = Database.returnInventaire(context, "arme");
		assertEquals("non", armes[0][5]);
		assertEquals("oui", armes[1][5]);
		assertEquals("oui", Database.returnInventaire(context, "armure")[0][5]);

		// false unequips the row.
		Database.changeEquiper(context, false, armes[1][0], "arme");
		assertEquals("non", Database.returnInventaire(context, "arme")[1][5]);
	}

	@Test
	public void armourTabGathersTheFourSlotsAndAnEmptyTabIsZeroLength() {
		// An empty tab gives a zero-length array.
		assertEquals(0, Database.returnInventaire(context, "armure").length);
		for (String slot : new String[] { "pieds", "buste", "bouclier", "tete" })
			ajoute("Armure", "armure " + slot, "1", "non");
		ajoute("Epée", "arme", "5", "non");

		// The armour tab takes all four "armure ..." categories but not "arme".
		assertEquals(4, Database.returnInventaire(context, "armure").length);
		assertEquals(0, Database.returnInventaire(context, "food").length);
	}

	@Test
	public void mobsAreDrawnWithinTheGapByRowPositionWithXpAndGoldFromTheLevel() throws Exception {
		// No home opens here, so the mob base is copied by hand before drawing.
		new tool().copyDataBase(context);
		Set<Integer> levels = new TreeSet<Integer>();
		for (int i = 0; i < 300; i++) {
			// Player level 10 with a gap of 2 draws from a window of rows around the level.
			String[] mob = Database.choisit_un_mob(context, 10, 2);
			int level = Integer.parseInt(mob[1]);
			levels.add(level);
			assertEquals("" + 2 * level, mob[5]);
			assertEquals("" + (2 * level + 3), mob[6]);
			// Each image name is "mob", the level, then letters.
			assertTrue(mob[7].matches("mob" + level + "[a-z_]+"));
		}
		// rows 8 to 12 hold the mobs of levels 9 to 13
		assertEquals(Set.of(9, 10, 11, 12, 13), levels);

		// a level past the last row draws near the last row instead of never ending
		levels.clear();
		// Past the last row, draws fall on the last rows, levels 19 to 21.
		for (int i = 0; i < 100; i++)
			levels.add(Integer.parseInt(Database.choisit_un_mob(context, 30, 2)[1]));
		assertEquals(Set.of(19, 20, 21), levels);
	}

	@Test
	public void imageIdsComeFromDrawableNames() {
		assertEquals(R.drawable.mob1caterpillar, tool.getImageId(context, "mob1caterpillar"));
		// An unknown drawable name gives 0.
		assertEquals(0, tool.getImageId(context, "dragon"));
	}
}
