package com.draviria.gpcalc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Robolectric's host part for the tests and the start: it plays the sounds and opens the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
	@Before
	public void hostSounds() {
		// Every raw sound is ready at once and plays 10 s, longer than the splash waits.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the screen that the given one started last, checking that it is the expected one. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return open(screen, intent);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog dialog() {
		idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void type(AlertDialog dialog, int field, String text) {
		((EditText) dialog.findViewById(field)).setText(text);
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	/** Fills CalcNew's header; a semester index of 0 leaves the placeholder. */
	static void fill(CalcNew calc, String session, String level, int semester, String total) {
		((EditText) calc.findViewById(R.id.session)).setText(session);
		((EditText) calc.findViewById(R.id.YearOfStudy)).setText(level);
		((Spinner) calc.findViewById(R.id.semester)).setSelection(semester);
		((EditText) calc.findViewById(R.id.totalUnitLoad)).setText(total);
	}

	/** Fills row i (0-based) with a course, a unit load and a grade index (1 is A, 3 is C). */
	static void row(CalcNew calc, int i, String course, int units, int grade) {
		calc.Courses[i].setText(course);
		calc.UnitLoads[i].setSelection(units);
		calc.Grades[i].setSelection(grade);
	}

	static Third calculate(CalcNew calc) {
		calc.findViewById(R.id.Calculate).performClick();
		return next(calc, Third.class);
	}

	/** Third counts up on a Timer thread: this lets it run to the end (about 5 s). */
	static Third countUp(Third third) throws InterruptedException {
		View comment2 = third.findViewById(R.id.Comment2);
		for (int waited = 0; comment2.getVisibility() != View.VISIBLE && waited < 15000; waited += 50) {
			Thread.sleep(50);
			idle();
		}
		return third;
	}

	static String record() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getString("UserInfo", null);
	}

	static void store(String record) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("UserInfo", record).commit();
	}
}
