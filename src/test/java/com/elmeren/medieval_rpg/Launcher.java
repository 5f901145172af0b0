package com.elmeren.medieval_rpg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmeren.medieval_rpg.fonctions.tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start example, not part of the test suite: starts each activity that the manifest
 * marks MAIN/LAUNCHER, as a phone's launcher does, in Robolectric, and prints what its screen
 * shows. Run: mvn -B -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		tool.DB_PATH = context.getDatabasePath(MedievalConstants.MY_DATABASE_MOBS).getParent() + "/";
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
			String name = info.activityInfo.name;
			Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
					new Intent(launcher).setClassName(context, name)).setup().get();
			System.out.println("== " + name);
			print(screen.getWindow().getDecorView());
		}
	}

	/** Each visible view's text, in the order of the screen's views. */
	static void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
