package com.elmeren.medieval_rpg;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.elmeren.medieval_rpg.fonctions.tool;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What every test shares: the database folder of this context, and clicks as a player makes them. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	Context context;

	@Before
	public void pointDatabaseFolderAtContext() {
		context = RuntimeEnvironment.getApplication();
		tool.DB_PATH = context.getDatabasePath(MedievalConstants.MY_DATABASE_MOBS).getParent() + "/";
	}

	/** The player opens the game on home, which copies the mob base. */
	home startHome() {
		return open(home.class);
	}

	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(Activity a, int id) {
		click(a.findViewById(id));
	}

	/** The row that the list screen's own adapter draws at this position. */
	static View row(ListActivity a, int position) {
		return a.getListAdapter().getView(position, null, a.getListView());
	}

	/** Math.random drives the game: repeats a step until the outcome comes, failing if it never does. */
	static void repeatUntil(Runnable step, BooleanSupplier outcome) {
		for (int i = 0; i < 400; i++) {
			step.run();
			if (outcome.getAsBoolean())
				return;
		}
		fail("the outcome never came");
	}
}
