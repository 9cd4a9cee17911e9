/*
 * Drives the calculator path end to end under Robolectric. A new user named at Selection reaches
 * CalcNew, the header and course rows are filled, and Calculate opens Third. The tests then check
 * Third's count-up, its report, Save and Exit. The record is shared through store and record in
 * the default shared preferences. A test that reads Third's final state must call countUp first,
 * because the count runs on a timer.
 */
package com.draviria.gpcalc;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class CalcTest extends AppHost {
	/**
	 * This is the report Third builds for adaGets4Point2: session, level, semester GP to two
	 * places and the semester name, then one tab-separated line per filled row, with 000000 ending
	 * the text.
	 */
	static final String REPORT = "Session: \t2012/2013\nLevel: \t 200\nSemester GP: \t4.20\nSemester: \tFirst Semester  \n\n"
			+ " COURSE \t UNITLOAD \t GRADE\n \nMTH101\t\t\t3\t\t\tA\nPHY101\t\t\t2\t\t\tC000000";

	/** CalcNew as Selection's New user prompt opens it. */
	static CalcNew newUser(String name) {
		// Storing DEFAULT first stops Selection from opening Help as it does on a first run, so
		// next finds CalcNew as the started screen.
		Selection start = SelectionTest.started(SelectionTest.DEFAULT);
		start.findViewById(R.id.NewUser).performClick();
		AlertDialog prompt = dialog();
		type(prompt, R.id.name, name);
		press(prompt, BUTTON_POSITIVE);
		return next(start, CalcNew.class);
	}

	/** 3 units of A and 2 of C over a total of 5: 21/5. */
	static Third adaGets4Point2() {
		// Worked: 3 units of A score 3 × 5 = 15 and 2 units of C score 2 × 3 = 6, so 21 points
		// over the stated total of 5 give 4.20.
		CalcNew calc = newUser("Ada");
		fill(calc, "2012/2013", "200", 1, "5");
		row(calc, 0, "MTH101", 3, 1);
		row(calc, 1, "PHY101", 2, 3);
		return calculate(calc);
	}

	@Test
	public void calculateCountsUpToTheGpInItsBandWithAJingleAndAComment() throws InterruptedException {
		Third third = adaGets4Point2();
		// The player is taken before the count ends so the test can check that it is released and
		// that a different player is playing afterwards.
		MediaPlayer counting = Audio.player;
		countUp(third);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(counting).getState());
		assertNotSame(counting, Audio.player);
		assertTrue(Audio.player.isPlaying());
		assertEquals("  4.20", text(third, R.id.GP));
		assertEquals(third.getColor(R.color.Green), ((TextView) third.findViewById(R.id.GP)).getCurrentTextColor());
		assertTrue(text(third, R.id.Comment2).startsWith("Ada ! Second Class upper!"));
		assertEquals(View.VISIBLE, third.findViewById(R.id.Dennis).getVisibility());
		assertEquals(REPORT, third.getIntent().getStringExtra("Data"));
	}

	@Test
	public void missingFieldsAreAskedForInTheCodesOrder() {
		CalcNew calc = newUser("Ada");
		String[] asked = { "Please fill Session", "Please fill Level", "Please fill Semester",
				"Total Unitload cannot be left Blank, dear!" };
		// Each pass fills one more field than the last, so the dialog names the first field still
		// empty; semester index 0 is the placeholder.
		String[] sessions = { "", "2012/2013", "2012/2013", "2012/2013" }, levels = { "", "", "200", "200" };
		int[] semesters = { 0, 0, 0, 1 };
		for (int i = 0; i < asked.length; i++) {
			fill(calc, sessions[i], levels[i], semesters[i], "");
			calc.findViewById(R.id.Calculate).performClick();
			assertEquals(asked[i], message(dialog()));
		}
		// None of the four attempts may leave CalcNew.
		assertNull(shadowOf(calc).getNextStartedActivity());
	}

	@Test
	public void help2ShowsTheInstructions() {
		CalcNew calc = newUser("Ada");
		calc.findViewById(R.id.help2).performClick();
		assertEquals("Instructions", shadowOf(dialog()).getTitle().toString());
	}

	@Test
	public void savingAsANewOwnerNeedsTheStoredPassword() throws InterruptedException {
		Third third = countUp(adaGets4Point2());
		third.findViewById(R.id.save).performClick();
		AlertDialog ask = dialog();
		type(ask, R.id.passcheck, "wrong");
		press(ask, BUTTON_POSITIVE);
		assertEquals("Sorry Password is incorrect", message(dialog()));
		assertEquals(SelectionTest.DEFAULT, record());

		third.findViewById(R.id.save).performClick();
		ask = dialog();
		type(ask, R.id.passcheck, "UNN");
		press(ask, BUTTON_POSITIVE);
		// UNN is accepted for the stored unn, so the password is matched without regard to case.
		// The record is then name, GP, 0, password as stored, semester count, a space and the
		// report, total units and total points.
		assertEquals("Ada,4.20,0,unn,1, " + REPORT + ",5,21", record());
		next(third, Selection.class);
	}

	@Test
	public void exitSendsTheReportOrReturnsToSelection() throws InterruptedException {
		Third third = countUp(adaGets4Point2());
		third.findViewById(R.id.exit).performClick();
		AlertDialog visiting = dialog();
		assertEquals("Just visiting?", shadowOf(visiting).getTitle().toString());
		press(visiting, BUTTON_POSITIVE);
		Intent share = shadowOf(third).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(REPORT, share.getStringExtra(Intent.EXTRA_TEXT));

		third.findViewById(R.id.exit).performClick();
		press(dialog(), BUTTON_NEGATIVE);
		next(third, Selection.class);
	}

	@Test
	public void gradePointsRunFromAFiveToEOneAndPlaceholdersScoreNothing() {
		CalcNew calc = newUser("Ada");
		// getValues multiplies a unit load by its grade point, so 3 × 4 = 12 for B, while the
		// UnitLoad placeholder gives 0.
		assertEquals(4, calc.getGradePoint("B"));
		assertEquals(2, calc.getGradePoint("d"));
		assertEquals(1, calc.getGradePoint(" E "));
		assertEquals(0, calc.getGradePoint("F"));
		assertEquals(0, calc.getGradePoint("Grade"));
		assertEquals(0, calc.getValues("UnitLoad", "A"));
		assertEquals(12, calc.getValues("3", "B"));
	}
}
