/*
 * Drives the medieval_rpg screen: its starting stats, an Avancer loop until a fight shows, attacks
 * until the fight ends, and the rewards paid. The options menu's Recommencer then resets the
 * preferences after its dialog is accepted. A second test raises the player's level above the mob
 * table to see which mobs appear.
 */
package com.elmeren.medieval_rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

public class MedievalRpgTest extends GameTest {

	@Test
	public void adventureFightAndMenuRestart() {
		medieval_rpg screen = open(medieval_rpg.class);
		assertEquals("410/410", text(screen, R.id.vie_text));
		assertEquals("0/50", text(screen, R.id.exp_text));
		assertEquals("1", text(screen, R.id.level_text));
		assertEquals("3", text(screen, R.id.attaque_text));
		assertEquals("100.0", text(screen, R.id.gold_text));

		repeatUntil(() -> click(screen, R.id.avancer), () -> shown(screen, R.id.commande_combat));
		assertTrue(shown(screen, R.id.imagemission));
		assertFalse(shown(screen, R.id.commande_menu));
		// Reads the level from the log's last line, so "...  lvl 7\n" gives 7; the $ pins the
		// match to the latest meeting.
		Matcher met = Pattern.compile("Vous rencontrez: .*  lvl (\\d+)\n$").matcher(text(screen, R.id.combat_log));
		assertTrue(met.find());
		int level = Integer.parseInt(met.group(1));
		float gold = prefs().getFloat("gold", 100);

		repeatUntil(() -> click(screen, R.id.bt_attaquer), () -> !shown(screen, R.id.commande_combat));
		// Rewards follow the level: a level 7 mob pays 17 gold and 14 experience onto the starting
		// 0.
		assertEquals(gold + 2 * level + 3, prefs().getFloat("gold", 0), 0);
		assertEquals(2 * level, prefs().getInt("exp", 0));
		assertTrue(shown(screen, R.id.commande_menu));

		// RoboMenu lets the test fill and pick the options menu without an action bar.
		Menu menu = new RoboMenu(screen);
		assertTrue(screen.onCreateOptionsMenu(menu));
		MenuItem recommencer = menu.findItem(R.id.menu_recommencer);
		assertEquals("Recommencer", recommencer.getTitle());
		screen.onOptionsItemSelected(recommencer);
		// The reset happens only once the dialog's positive button is pressed.
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(0, prefs().getInt("exp", -1));
		assertEquals(100f, prefs().getFloat("gold", 0), 0);
		assertEquals("0/50", text(screen, R.id.exp_text));
		assertEquals("410/410", text(screen, R.id.vie_text));
		assertEquals("100.0", text(screen, R.id.gold_text));
	}

	@Test
	public void aPlayerAboveTheLastMobMeetsTheTopMobs() {
		// Level 30 lies past the mob table, so draws come from its top rows.
		prefs().edit().putInt("level", 30).commit();
		medieval_rpg screen = open(medieval_rpg.class);

		repeatUntil(() -> click(screen, R.id.avancer), () -> shown(screen, R.id.commande_combat));
		Matcher met = Pattern.compile("lvl (\\d+)\n$").matcher(text(screen, R.id.combat_log));
		assertTrue(met.find());
		assertTrue(Integer.parseInt(met.group(1)) >= 19);
	}
}
