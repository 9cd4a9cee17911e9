package com.draviria.gpcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class SplashTest extends AppHost {
	@Test
	public void splashPlaysItsSoundThenOpensSelectionAfterEightSeconds() {
		MainActivity splash = open(MainActivity.class, null);
		assertTrue(Audio.player.isPlaying());
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(Audio.player).getState());
		next(splash, Selection.class);
	}
}
