/*
 * Shows a splash screen that plays a sound and, after eight seconds, moves to Selection. On
 * Android 3.0 and later it animates two text views; on older versions it shows them plainly. A
 * Handler runnable does the switch, stopping the shared Audio player and finishing this activity.
 * onDestroy removes that runnable, so leaving the splash early does not open Selection later.
 */
package com.draviria.gpcalc;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("unused")
public class MainActivity extends Activity {
	boolean loaded = false;
	Timer time;
	Context context;
	Runnable splashFinisher;
	Handler h;
	AudioManager audiomanager;
	boolean okay = false;
	TextView txt, L;
	int SoundID;
	SoundPool soundpool;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The progress bar is shown only below Honeycomb, where the animation is skipped.
		ProgressBar progress = (ProgressBar) findViewById(R.id.progress);
		progress.setVisibility(View.INVISIBLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			okay = true;
		} else {
			progress.setVisibility(View.VISIBLE);

		}
		context = this;
		Audio.PlayAudio(R.raw.sound, context);

		txt = (TextView) findViewById(R.id.textView1);
		txt.setVisibility(View.INVISIBLE);
		L = (TextView) findViewById(R.id.L);
		if (okay) {
			try{
			animate(txt, L);
			}catch(Exception k){
				txt.setVisibility(View.VISIBLE);
			}
		} else {
			
			txt.setVisibility(View.VISIBLE);
		}
 
		h = new Handler();
		// Leave the splash screen for the selection screen after the delay
		splashFinisher = new Runnable() {
			@Override
			public void run() {
				Audio.stop();
				h.removeCallbacks(splashFinisher);
				Intent i = new Intent(getApplicationContext(), Selection.class);
				startActivity(i);			
				finish();
			}
		};
		// 8000 ms outlasts the animation: the fade takes 4000 ms, and the rotation takes 6000 ms
		// as one 2000 ms turn repeated twice more.
		h.postDelayed(splashFinisher, 8000); 
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		h.removeCallbacks(splashFinisher);
	}
	
	
	@SuppressLint("NewApi")
	public void animate(TextView t, TextView l) {
		int duration1 = 4000;
		int duration2 = 2000;
		ObjectAnimator fadein = ObjectAnimator.ofFloat(t, "alpha", 0.0f, 1.0f);
		ObjectAnimator rotate = ObjectAnimator.ofFloat(l, "rotation", 360f);
		fadein.setDuration(duration1);
		rotate.setDuration(duration2);
		rotate.setRepeatCount(2);
		AnimatorSet playall = new AnimatorSet();
		playall.play(fadein).with(rotate);
		playall.start();
		if (fadein.isRunning()) {
			 txt.setVisibility(View.VISIBLE);
		}
		

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	// Asking for the options menu opens Settings instead of showing a menu.
	Intent settingsIntent=new Intent(getApplicationContext(),Settings.class);
	startActivity(settingsIntent);
	return true;
	}
	/**
	 * Does the same switch as splashFinisher but on a Timer thread; time must hold the Timer that
	 * scheduled this task, and the task does not finish the activity.
	 */
	class createIn extends TimerTask{

		@Override
		public void run() {
			Audio.stop(); 
			time.cancel();
			Intent i = new Intent(getApplicationContext(), Selection.class);
			startActivity(i); 
		}

		 
	
	}
	
}
