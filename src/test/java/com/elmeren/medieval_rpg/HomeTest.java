/*
 * Checks home as the launcher entry and as a hub. The manifest's launch intent must build home,
 * which labels its five buttons and copies the mob base with all 21 rows. Inventaire, Boutique and
 * Combats each start their screen, and Quitter finishes home.
 */
package com.elmeren.medieval_rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.elmeren.medieval_rpg.fonctions.tool;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends GameTest {

	@Test
	public void launcherOpensHomeWhichCopiesTheMobBase() throws Exception {
		// The activity is built from the manifest's own launch intent, so the test checks the
		// manifest entry and not only home.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity screen = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();

		assertTrue(screen instanceof home);
		assertEquals("Caractéristiques", text(screen, R.id.bt_caracteristiques));
		assertEquals("Inventaire", text(screen, R.id.bt_inventaire));
		assertEquals("Boutique", text(screen, R.id.bt_boutique));
		assertEquals("Combats", text(screen, R.id.bt_combats));
		assertEquals("Quitter", text(screen, R.id.bt_quitter));
		SQLiteDatabase mobs = SQLiteDatabase.openDatabase(tool.DB_PATH + "base_mobs", null,
				SQLiteDatabase.OPEN_READONLY);
		// The count proves the copy holds every mob row.
		assertEquals(21, DatabaseUtils.queryNumEntries(mobs, "table_mobs"));
		mobs.close();
	}

	@Test
	public void buttonsStartTheirScreensAndQuitterFinishes() {
		home screen = startHome();
		assertStarts(screen, R.id.bt_inventaire, inventaire.class);
		assertStarts(screen, R.id.bt_boutique, marchand.class);
		assertStarts(screen, R.id.bt_combats, combats.class);

		click(screen, R.id.bt_quitter);
		assertTrue(screen.isFinishing());
	}

	/**
	 * Clicks, then reads the intent that Robolectric recorded as started from that activity, so
	 * each call checks one button's target.
	 */
	static void assertStarts(Activity from, int button, Class<?> screen) {
		click(from, button);
		assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}
}
