/*
 * Runs the splash for 8 s of looper time, opens whichever screen it started, and prints that
 * screen's class and the visible text of its views.
 */
package com.draviria.gpcalc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;

/** Starts the app under Robolectric: mvn test -Dtest=StartApp (surefire's default run skips it). */
public class StartApp extends AppHost {
	@Test
	public void start() throws ClassNotFoundException {
		MainActivity splash = open(MainActivity.class, null);
		shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(8));
		Intent asked = shadowOf(splash).getNextStartedActivity();
		// The class comes from the intent, so the run follows whatever screen the splash chose.
		Activity screen = open(Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked);
		System.out.println("Screen opened after the splash: " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
	}

	static void print(View view) {
		// Buttons and edit fields are TextViews too and get printed; a hidden group is still
		// walked, and only a hidden TextView is skipped.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
