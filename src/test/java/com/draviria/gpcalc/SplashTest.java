/*
 * Checks the splash: it plays its sound, releases the player and starts Selection as its looper
 * time runs. A recreate while it waits still starts Selection only once.
 */
package com.draviria.gpcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class SplashTest extends AppHost {
	@Test
	public void splashPlaysItsSoundThenOpensSelectionAfterEightSeconds() {
		MainActivity splash = open(MainActivity.class, null);
		assertTrue(Audio.player.isPlaying());
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// AppHost gives every sound 10 s, so reaching END here means the splash released the
		// player, not that the sound ran out.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(Audio.player).getState());
		next(splash, Selection.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void turningTheDeviceDuringTheSplashOpensSelectionOnce() {
		ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup().recreate();
		shadowOf(splash.get().getMainLooper()).idleFor(Duration.ofSeconds(8));
		assertEquals(Selection.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
		// A second start from the recreated splash would show up here.
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
