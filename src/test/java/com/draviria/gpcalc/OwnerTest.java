/*
 * Covers the phone owner's side. Selection's Phone owner button opens Old with the stored
 * password, and Old shows the record. From Old, Add semester runs through CalcNew and Third, and
 * Details opens UserDetails to page through saved reports. Settings changes the password or resets
 * the record. Each test seeds or reads the comma-separated record in default shared preferences,
 * whose fourth field is the password.
 */
package com.draviria.gpcalc;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OwnerTest extends AppHost {
	/**
	 * Two reports, first and second, each followed by 000000, with 9 units and 37 points; its
	 * password Pw is typed in other cases below.
	 */
	static final String TWO_REPORTS = "Ada,4.11,0,Pw,2, first000000second000000,9,37";

	/** Old as Selection's Phone owner button opens it with the right password. */
	static Old owner(String record) {
		Selection start = SelectionTest.started(record);
		start.findViewById(R.id.OldUser).performClick();
		AlertDialog ask = dialog();
		// Typing the record's own fourth field makes the password match.
		type(ask, R.id.Password, record.split(",")[3]);
		press(ask, BUTTON_POSITIVE);
		return next(start, Old.class);
	}

	@Test
	public void oldShowsTheRecordAndOkReturnsToSelection() {
		Old old = owner("Ada,4.2,0,unn,1, first000000,5,21");
		assertEquals("Name:\t  Ada", text(old, R.id.Uname));
		assertEquals("GP: \t4.20", text(old, R.id.UGP));
		assertEquals("No of Semesters:\t1", text(old, R.id.NOSEMESTERS));
		old.findViewById(R.id.OK).performClick();
		Intent back = shadowOf(old).getNextStartedActivity();
		assertEquals(Selection.class.getName(), back.getComponent().getClassName());
		// Only FLAG_ACTIVITY_CLEAR_TOP is expected, so OK returns to a Selection already in the
		// task instead of stacking a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
	}

	/** Old's Add semester: 4 units of B over a total of 4, on top of the stored 21/5. */
	static Third adaAddsASemester(String record) {
		Old old = owner(record);
		old.findViewById(R.id.AddSemester).performClick();
		CalcNew calc = next(old, CalcNew.class);
		// Semester index 2 puts Second Semester in the report.
		fill(calc, "2013/2014", "200", 2, "4");
		row(calc, 0, "MTH201", 4, 2);
		return calculate(calc);
	}

	@Test
	public void addingASemesterGivesTheCumulativeGpAndAppendsTheReport() throws InterruptedException {
		Third third = countUp(adaAddsASemester("Ada,4.20,0,unn,1, " + CalcTest.REPORT + ",5,21"));
		// Worked: the stored 21 points over 5 units plus 4 × 4 = 16 for the B give 37 over 9,
		// about 4.111, shown as 4.11.
		assertEquals("  4.11", text(third, R.id.GP));
		third.findViewById(R.id.save).performClick();
		// The semester count goes from 1 to 2. The new report, 4.00 for its own 16/4, is appended
		// to the stored one, which gains another leading space.
		assertEquals("Ada,4.11,0,unn,2,  " + CalcTest.REPORT + "Session: \t2013/2014\nLevel: \t 200\n"
				+ "Semester GP: \t4.00\nSemester: \tSecond Semester  \n\n COURSE \t UNITLOAD \t GRADE\n \n"
				+ "MTH201\t\t\t4\t\t\tB000000,9,37", record());
		next(third, Selection.class);
	}

	@Test
	public void savingBeforeTheCountUpEndsStoresTheGp() throws InterruptedException {
		// There is no countUp here, so Save is pressed while Third is still counting, yet the
		// record must already hold the final 4.11.
		Third third = adaAddsASemester("Ada,4.20,0,unn,1, first000000,5,21");
		third.findViewById(R.id.save).performClick();
		assertEquals("4.11", record().split(",")[1]);
		countUp(third); // its timer ends here, not in a later test
	}

	@Test
	public void detailsStepsThroughTheReportsAndSharesTheOneShown() {
		Old old = owner(TWO_REPORTS);
		old.findViewById(R.id.details).performClick();
		UserDetails details = next(old, UserDetails.class);
		View prev = details.findViewById(R.id.prevpage), next = details.findViewById(R.id.nextpage);
		// The first page shows the text before the first 000000, leading space included, and Prev
		// is hidden.
		assertEquals(" first", text(details, R.id.userdetails));
		assertEquals(View.GONE, prev.getVisibility());

		next.performClick();
		assertEquals("Entry No:2", text(details, R.id.entryNo));
		// From the second report on, the page begins with the name and current GP.
		assertEquals("Name:\t:Ada\tCurrent GP: \t4.11\n\nsecond", text(details, R.id.userdetails));
		next.performClick();
		// Past the last report, Next shows a closing line and hides itself.
		assertEquals("Thats all the record I have got here! ", text(details, R.id.userdetails));
		assertEquals(View.GONE, next.getVisibility());

		prev.performClick();
		// Going back shows the report alone, without the name header, and restores the entry
		// number and Next.
		assertEquals("second", text(details, R.id.userdetails));
		assertEquals(View.VISIBLE, details.findViewById(R.id.entryNo).getVisibility());
		assertEquals(View.VISIBLE, next.getVisibility());
		details.findViewById(R.id.send).performClick();
		Intent share = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("second", share.getStringExtra(Intent.EXTRA_TEXT));
		prev.performClick();
		assertEquals("Entry No: 1", text(details, R.id.entryNo));
		assertEquals(View.GONE, prev.getVisibility());

		details.findViewById(R.id.okuser).performClick();
		next(details, Old.class);
	}

	@Test
	public void backFromTheEndOfOneReportShowsItsNumberAndNextAgain() {
		// With one report, Next past it and then Prev must bring back both the entry number and
		// Next, as in the two-report case.
		Old old = owner("Ada,4.2,0,unn,1, first000000,5,21");
		old.findViewById(R.id.details).performClick();
		UserDetails details = next(old, UserDetails.class);
		details.findViewById(R.id.nextpage).performClick();
		details.findViewById(R.id.prevpage).performClick();
		assertEquals(View.VISIBLE, details.findViewById(R.id.entryNo).getVisibility());
		assertEquals(View.VISIBLE, details.findViewById(R.id.nextpage).getVisibility());
	}

	@Test
	public void detailsWithNoRecordSaysThereAreNoEntries() {
		// A fresh test has no record, so both dialogs are expected; reading every shown dialog
		// avoids depending on which one came last.
		UserDetails details = open(UserDetails.class, null);
		idle();
		List<String> said = new ArrayList<>();
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			said.add(message((AlertDialog) shown));
		}
		assertTrue(said.contains("No Details entered!"));
		assertTrue(said.contains("No phone user defined yet!"));
		assertEquals(View.GONE, details.findViewById(R.id.send).getVisibility());
	}

	static String changePassword(Settings settings, String old, String new1, String new2) {
		settings.findViewById(R.id.ChangePassword).performClick();
		AlertDialog ask = dialog();
		type(ask, R.id.old_password, old);
		type(ask, R.id.new_password, new1);
		type(ask, R.id.new_password2, new2);
		press(ask, BUTTON_POSITIVE);
		return message(dialog());
	}

	@Test
	public void changePasswordOnAFreshInstallChecksTheOldAndBothNewOnes() {
		// No record is stored, so Selection seeds the default and Settings then sees the password
		// unn.
		Selection start = open(Selection.class, null);
		start.findViewById(R.id.settings).performClick();
		Settings settings = next(start, Settings.class);
		assertFalse(settings.findViewById(R.id.SetGP).isEnabled());

		// A mismatch is reported even with a correct old password, and a wrong old password with
		// matching new ones is refused, leaving DEFAULT untouched.
		assertEquals("The Two new Passwords do not match!", changePassword(settings, "unn", "abc", "abd"));
		assertEquals("Incorrect Old Password! Are you an intruder?", changePassword(settings, "abc", "x", "x"));
		assertEquals(SelectionTest.DEFAULT, record());
		assertEquals("Password Changed Successfully", changePassword(settings, "UNN", "abc", "abc"));
		// The rewritten record keeps the default fields but drops DEFAULT's trailing comma.
		assertEquals("No Entry,0.00,0,abc,Null,No Entries,0,0", record());
	}

	static String reset(Settings settings, String password) {
		settings.findViewById(R.id.Reset).performClick();
		AlertDialog ask = dialog();
		type(ask, R.id.clear_password, password);
		press(ask, BUTTON_POSITIVE);
		return message(dialog());
	}

	@Test
	public void resetNeedsThePasswordThenWritesTheDefaultRecord() {
		store(TWO_REPORTS);
		Settings settings = open(Settings.class, null);
		// Reset also compares without regard to case: Pw is stored and pW is accepted.
		assertEquals("Sorry, Your Password is Incorrect", reset(settings, "wrong"));
		assertEquals(TWO_REPORTS, record());

		assertEquals("All GP Data have been reset on this user's account!", reset(settings, "pW"));
		assertEquals(SelectionTest.DEFAULT, record());
	}

	@Test
	public void settingsOpenedFromTheSplashBeforeAnyRecordTakeTheDefaultPassword() {
		// The splash's menu reaches Settings before Selection has seeded any record, yet unn is
		// still taken as the password.
		MainActivity splash = open(MainActivity.class, null);
		splash.openOptionsMenu();
		Settings settings = next(splash, Settings.class);
		assertEquals("Password Changed Successfully", changePassword(settings, "unn", "abc", "abc"));
		assertEquals("No Entry,0.00,0,abc,Null,No Entries,0,0", record());

		// Writing null removes the key, so reset runs against no record again and writes the full
		// DEFAULT with its trailing comma.
		store(null);
		assertEquals("All GP Data have been reset on this user's account!", reset(settings, "unn"));
		assertEquals(SelectionTest.DEFAULT, record());
	}
}
