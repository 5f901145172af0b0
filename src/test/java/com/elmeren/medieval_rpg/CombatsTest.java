/*
 * Exercises the combats screen through Robolectric clicks and checks its player and mob panels
 * against the shared preferences, the inventory table and the copied mob base. Each test opens
 * home first so the mob base exists, then opens combats. Math.random picks what Avancer yields, so
 * the helpers repeat clicks until a wanted outcome shows and flee any fight met on the way. Tests
 * that write life, experience or gold reopen combats afterwards so the screen reads the new
 * values. A death is spotted through the latest AlertDialog, whose Recommencer button resets the
 * preferences.
 */
package com.elmeren.medieval_rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;

import com.elmeren.medieval_rpg.fonctions.Database;
import com.elmeren.medieval_rpg.fonctions.tool;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CombatsTest extends GameTest {

	combats screen;

	@Before
	public void openAdventure() {
		// Home must open first: it copies the mob base into tool.DB_PATH, which combats and the
		// direct SQL query in the first test both read.
		startHome();
		screen = open(combats.class);
	}

	boolean inFight() {
		return shown(screen, R.id.combat_layout_combat);
	}

	int mobLevel() {
		// Strips the "Level: " prefix from the mob panel, so "Level: 4" gives 4; any other shape
		// of text throws NumberFormatException.
		return Integer.parseInt(text(screen, R.id.combats_level_text_2).substring("Level: ".length()));
	}

	/** A mob that the starting attack of 3 can hurt: Cloporte (level 4) has defence 3 and takes 0. */
	boolean inFightWithKillableMob() {
		// The && reads the mob level only while a fight is shown.
		return inFight() && mobLevel() <= 3;
	}

	/** Clicks Avancer until the outcome comes, fleeing the other mobs met on the way. */
	void advanceUntil(BooleanSupplier outcome) {
		repeatUntil(() -> {
			// A fight that is not the wanted outcome is fled before the next Avancer; since
			// fleeing costs life, a long search can end in the player's death.
			if (inFight())
				click(screen, R.id.combats_bt_fuire);
			click(screen, R.id.combats_bt_avancer);
		}, outcome);
	}

	void attackUntilOver() {
		// Stops on either end of a fight: the fight layout hidden after a kill, or a dialog, which
		// the death test reads as the player's death.
		repeatUntil(() -> click(screen, R.id.combats_bt_attaquer),
				() -> !inFight() || ShadowAlertDialog.getLatestAlertDialog() != null);
	}

	int shownImage() {
		// Robolectric's shadow keeps the resource id the drawable was built from, so images are
		// compared by id and not by pixels.
		return shadowOf(((ImageView) screen.findViewById(R.id.combats_image_autre)).getDrawable())
				.getCreatedFromResId();
	}

	int shownNumber(int id) {
		// The trim drops the leading space the panels put before numbers, so " 11" parses as 11.
		return Integer.parseInt(text(screen, id).trim());
	}

	@Test
	public void freshStartThenEachOutcomeOfAvancer() {
		// Fresh preferences give the starting stats: level 1, 410 life, a 50-point experience bar,
		// attack 3, defence 0 and 100 gold.
		assertEquals("Level: 1", text(screen, R.id.combats_level_text_1));
		assertEquals("410/410", text(screen, R.id.combats_vie_text_1));
		assertEquals("0/50", text(screen, R.id.combats_exp_text_1));
		assertEquals(" 3", text(screen, R.id.combats_attaque_text_1));
		assertEquals(" 0", text(screen, R.id.combats_defense_text_1));
		assertEquals(" 100.0", text(screen, R.id.combats_or_text_1));

		// First outcome: a food loot lands in the inventory, and the mob panel shows that row's
		// value in its life text and that row's image.
		advanceUntil(() -> Database.returnInventaire(context, "food").length > 0);
		String[] loot = Database.returnInventaire(context, "food")[0];
		// Row fields as ajouteInventaire stores them: index 3 is the value, 5 the equip field
		// ("manger" for food), 7 the image name.
		assertEquals("manger", loot[5]);
		assertEquals(loot[3], text(screen, R.id.combats_vie_text_2));
		assertEquals(tool.getImageId(context, loot[7]),
				shownImage());

		// Second outcome: gold found; the default of 100 matches the starting gold before anything
		// is written.
		float gold = prefs().getFloat("gold", 100);
		advanceUntil(() -> prefs().getFloat("gold", 100) > gold);
		float found = prefs().getFloat("gold", 0) - gold;
		assertEquals(shownNumber(R.id.combats_or_text_2), found, 0);
		// The find lies between 1 and 10, is shown in the mob panel, and the player panel shows
		// the new total after a space.
		assertTrue(found >= 1 && found <= 10);
		assertEquals(" " + prefs().getFloat("gold", 0), text(screen, R.id.combats_or_text_1));

		// Third outcome: a mob; the menu hides and the panel must match the table_mobs row of the
		// shown level.
		advanceUntil(this::inFight);
		assertFalse(shown(screen, R.id.combat_layout_menu));
		int level = mobLevel();
		SQLiteDatabase mobs = SQLiteDatabase.openDatabase(tool.DB_PATH + "base_mobs", null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor row = mobs.rawQuery("SELECT vie, attaque, defense, image FROM table_mobs WHERE level = ?",
				new String[] { "" + level });
		assertTrue(row.moveToFirst());
		assertEquals(row.getString(0), text(screen, R.id.combats_vie_text_2));
		assertEquals(row.getString(1), text(screen, R.id.combats_attaque_text_2));
		assertEquals(row.getString(2), text(screen, R.id.combats_defense_text_2));
		// Rewards derive from the level: a level 4 mob gives 8 experience and 11 gold.
		assertEquals(2 * level, shownNumber(R.id.combats_exp_text_2));
		assertEquals(2 * level + 3, shownNumber(R.id.combats_or_text_2));
		assertEquals(tool.getImageId(context, row.getString(3)),
				shownImage());
		row.close();
		mobs.close();
	}

	@Test
	public void killingAMobPaysItsGoldAndExperience() {
		// Only mobs of level 3 or less are fought, so the attack loop can end with a kill.
		advanceUntil(this::inFightWithKillableMob);
		int xp = shownNumber(R.id.combats_exp_text_2);
		int mobGold = shownNumber(R.id.combats_or_text_2);
		float gold = prefs().getFloat("gold", 100);

		attackUntilOver();

		// The kill adds the mob's shown gold to the stored gold and its experience to the stored
		// total, which starts at 0.
		assertEquals(gold + mobGold, prefs().getFloat("gold", 0), 0);
		assertEquals(xp, prefs().getInt("exp", 0));
		assertEquals(xp + "/50", text(screen, R.id.combats_exp_text_1));
		assertTrue(shown(screen, R.id.combat_layout_menu));
	}

	@Test
	public void fleeingCostsADoubledMobHitAndCanKill() {
		advanceUntil(this::inFight);
		// The default of 410 matches the fresh maximum life.
		int life = prefs().getInt("vie", 410);
		// at level 1 with no defence a mob hits for its attack + 1
		int hit = shownNumber(R.id.combats_attaque_text_2) + 1;

		click(screen, R.id.combats_bt_fuire);

		// Fleeing takes the hit twice: a mob with attack 5 hits for 6, so 410 drops to 398.
		assertEquals(life - 2 * hit, prefs().getInt("vie", 0));
		assertEquals((life - 2 * hit) + "/410", text(screen, R.id.combats_vie_text_1));
		assertTrue(shown(screen, R.id.combat_layout_menu));

		// With 1 life any flee is fatal, so the death dialog comes; commit writes at once, before
		// the screen is reopened to read it.
		prefs().edit().putInt("vie", 1).commit();
		screen = open(combats.class);
		advanceUntil(this::inFight);
		click(screen, R.id.combats_bt_fuire);
		assertEquals("Recommencer", ShadowAlertDialog.getLatestAlertDialog()
				.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void deathOpensTheDialogWhoseRecommencerRestoresTheStart() {
		// Low life makes death come soon, and the non-default experience and gold show that
		// Recommencer resets each of them.
		prefs().edit().putInt("vie", 1).putInt("exp", 20).putFloat("gold", 7).commit();
		screen = open(combats.class);

		// A fight won leaves the loop running, so another fight is sought until one ends in the
		// dialog.
		repeatUntil(() -> {
			advanceUntil(this::inFight);
			attackUntilOver();
		}, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Recommencer", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

		assertEquals(410, prefs().getInt("vie", 0));
		assertEquals(0, prefs().getInt("exp", -1));
		assertEquals(1, prefs().getInt("level", 0));
		assertEquals(100f, prefs().getFloat("gold", 0), 0);
		assertEquals("410/410", text(screen, R.id.combats_vie_text_1));
		assertEquals("0/50", text(screen, R.id.combats_exp_text_1));
		assertEquals("100.0", text(screen, R.id.combats_or_text_1));
		assertFalse(inFight());
	}

	@Test
	public void retourFinishesAndStartsHome() {
		// Retour both finishes combats and starts home, as Robolectric's record of the next intent
		// shows.
		click(screen, R.id.combats_bt_back);

		assertTrue(screen.isFinishing());
		assertEquals(home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void levelUpNeedsExperienceStrictlyAboveTheBarThenCarriesTheSurplusAndRefillsLife() {
		// 48 of 50: a level 1 mob gives 2 experience and reaches exactly 50, which must not level
		// up.
		prefs().edit().putInt("exp", 48).putInt("vie", 300).commit();
		screen = open(combats.class);

		// Only a level 1 mob gives exactly 2 experience, keeping the total on the bar.
		advanceUntil(() -> inFight() && mobLevel() == 1);
		attackUntilOver();
		assertEquals(50, prefs().getInt("exp", 0));
		assertEquals("Level: 1", text(screen, R.id.combats_level_text_1));
		assertEquals("50/50", text(screen, R.id.combats_exp_text_1));

		// Any later kill passes the bar: level 2, experience left at the surplus (50 + xp − 50 =
		// xp), life refilled to the new maximum 420, and a 200-point bar.
		advanceUntil(this::inFightWithKillableMob);
		int xp = shownNumber(R.id.combats_exp_text_2);
		attackUntilOver();
		assertEquals(2, prefs().getInt("level", 0));
		assertEquals(xp, prefs().getInt("exp", -1));
		assertEquals(420, prefs().getInt("vie", 0));
		assertEquals("Level: 2", text(screen, R.id.combats_level_text_1));
		assertEquals("420/420", text(screen, R.id.combats_vie_text_1));
		assertEquals(xp + "/200", text(screen, R.id.combats_exp_text_1));
	}
}
