/*
 * Checks Selection, the start screen: first-run seeding and Help, the New user and Phone owner
 * prompts, the about dialog, Settings from the button and menu keys, and Back. started stores a
 * record before opening Selection, so each test chooses whether Selection sees a first run.
 */
package com.draviria.gpcalc;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class SelectionTest extends AppHost {
	/**
	 * Selection seeds this record on first run: placeholder name, GP 0.00, password unn, no
	 * semesters or reports, zero units and points, and a trailing comma.
	 */
	static final String DEFAULT = "No Entry,0.00,0,unn,Null,No Entries,0,0,";

	static Selection started(String record) {
		store(record);
		return open(Selection.class, null);
	}

	@Test
	public void firstRunSeedsTheFullDefaultRecordAndOpensHelp() {
		Selection start = open(Selection.class, null);
		assertEquals("Default password is 'unn'", ShadowToast.getTextOfLatestToast());
		assertEquals(DEFAULT, record());
		next(start, Help.class);
		// Help is opened once and nothing else is started.
		assertNull(shadowOf(start).getNextStartedActivity());
	}

	@Test
	public void helpButtonOpensTheInstructions() {
		Selection start = started(DEFAULT);
		// With a record already stored, nothing opens by itself.
		assertNull(shadowOf(start).getNextStartedActivity());
		start.findViewById(R.id.help).performClick();
		Help help = next(start, Help.class);
		assertTrue(text(help, R.id.helptext).contains("'unn'"));
	}

	@Test
	public void newUserPromptHandsTheNameToCalcNewOrCloses() {
		Selection start = started(DEFAULT);
		start.findViewById(R.id.NewUser).performClick();
		AlertDialog prompt = dialog();
		// The player is taken before Cancel so the test can see that the click sound's player is
		// released.
		MediaPlayer click = Audio.player;
		press(prompt, BUTTON_NEGATIVE);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
		assertFalse(prompt.isShowing());
		assertNull(shadowOf(start).getNextStartedActivity());

		start.findViewById(R.id.NewUser).performClick();
		prompt = dialog();
		type(prompt, R.id.name, "Ada");
		press(prompt, BUTTON_POSITIVE);
		CalcNew calc = next(start, CalcNew.class);
		// CalcNew learns through the Caller extra that it was opened for a new user.
		assertEquals("new", calc.getIntent().getStringExtra("Caller"));
		assertEquals("Ada", text(calc, R.id.Username));
	}

	@Test
	public void phoneOwnerWithOnlyTheDefaultRecordIsToldHowToMakeOne() {
		Selection start = started(DEFAULT);
		start.findViewById(R.id.OldUser).performClick();
		// With only the default record stored, the latest dialog says that no details exist yet
		// and Old is not started.
		assertTrue(message(dialog()).startsWith("You have not filled any details yet."));
		assertNull(shadowOf(start).getNextStartedActivity());
	}

	@Test
	public void phoneOwnerPasswordOpensOldInAnyCaseAndAWrongOneIsRefused() {
		Selection start = started("Ada,4.20,0,Secret,1, report000000,5,21");
		start.findViewById(R.id.OldUser).performClick();
		AlertDialog ask = dialog();
		type(ask, R.id.Password, "wrong");
		press(ask, BUTTON_POSITIVE);
		assertEquals("Sorry, Your Password is incorrect!", message(dialog()));
		assertNull(shadowOf(start).getNextStartedActivity());

		start.findViewById(R.id.OldUser).performClick();
		ask = dialog();
		// The password matches without regard to case: Secret is stored and SECRET opens Old.
		type(ask, R.id.Password, "SECRET");
		press(ask, BUTTON_POSITIVE);
		next(start, Old.class);
	}

	@Test
	public void draviRiaShowsAbout() {
		Selection start = started(DEFAULT);
		start.findViewById(R.id.draviRia).performClick();
		assertEquals("CalcWorks", shadowOf(dialog()).getTitle().toString());
	}

	@Test
	public void settingsButtonAndMenuKeysOpenSettings() {
		Selection start = started(DEFAULT);
		start.findViewById(R.id.settings).performClick();
		next(start, Settings.class);
		// The options menu key leads to Settings too.
		start.openOptionsMenu();
		next(start, Settings.class);

		MainActivity splash = open(MainActivity.class, null);
		// The splash starts nothing at once, and its menu opens Settings directly.
		assertNull(shadowOf(splash).getNextStartedActivity());
		splash.openOptionsMenu();
		next(splash, Settings.class);
	}

	@Test
	public void backGoesToTheHomeScreenAndKeepsSelection() {
		Selection start = started(DEFAULT);
		start.onBackPressed();
		Intent home = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// Back sends the home intent instead of finishing Selection.
		assertFalse(start.isFinishing());
	}
}
