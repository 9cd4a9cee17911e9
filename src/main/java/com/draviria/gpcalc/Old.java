/*
 * Shows the saved user's record from the "UserInfo" preference: the name, the GP to two decimals
 * and the semester count, with the GP line pulsing. onCreate splits the comma-separated record
 * once, and the button listeners capture that array. Every button plays sound2, removes the
 * pending blink task from handler and then starts another screen, so animateOld must have run
 * before any click.
 */
package com.draviria.gpcalc;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Old extends Activity {
	TextView usern,ugp;
	/**
	 * True only on API 11 or higher, where ObjectAnimator exists; it guards both creating bl and
	 * cancelling it in onDestroy.
	 */
	boolean okay = false;
	Third thirdHelper;
	Runnable blinkTask;
	Handler handler;
	Context context;
	int blinkState=0;
	ObjectAnimator bl;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_old);
		// ObjectAnimator needs API 11 or higher, so okay records whether bl may be created and
		// later cancelled.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
			okay = true;
		SharedPreferences lastuser = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
		String 	record = lastuser.getString("UserInfo", null);
		context=this;
		// Field layout matches the record Selection writes: index 0 is the name, 1 the GP, 3 the
		// password and 4 the semester count.
		final String str[] = record.split(",");
		Button back = (Button)findViewById(R.id.OK);
		Button add = (Button)findViewById(R.id.AddSemester);
		Button details=(Button) findViewById(R.id.details);
		usern = (TextView)findViewById(R.id.Uname);
		ugp = (TextView)findViewById(R.id.UGP);
		if(okay){
			// Fades the GP text from transparent to opaque over 1000 ms, then reverses, repeating
			// forever.
			bl = ObjectAnimator.ofFloat(ugp, "alpha", 0f,1f);
			bl.setRepeatMode(ObjectAnimator.REVERSE); 
			bl.setRepeatCount(ObjectAnimator.INFINITE);
			bl.setDuration(1000);
			bl.start();
		}
		
		TextView semesterNo=(TextView)findViewById(R.id.NOSEMESTERS);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				 Audio.PlayAudio(R.raw.sound2, context);
				Intent a =new Intent(getApplicationContext(),Selection.class);
				// CLEAR_TOP returns to an existing Selection and closes the activities above it.
				a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				a.putExtra("Exit me", false);
				handler.removeCallbacks(blinkTask);
				startActivity(a);
			}
		});
		details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				 Audio.PlayAudio(R.raw.sound2, context);
				Intent w = new Intent(getApplicationContext(),UserDetails.class);
				handler.removeCallbacks(blinkTask);
				startActivity(w);
			}
		});
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				 Audio.PlayAudio(R.raw.sound2, context);
				Intent b = new Intent(getApplicationContext(),CalcNew.class);
				// Caller "old" marks this screen as the source, and the name goes into both
				// Username and PermName.
				b.putExtra("Caller", "old");
				b.putExtra("Username", str[0]);
				b.putExtra("PermName",str[0]);
				b.putExtra("NOS", str[4]);
				handler.removeCallbacks(blinkTask);
				startActivity(b);
			}
		});
		 // "%.2f" rounds the stored GP, so "3.456" shows as "3.46".
		 double gp = Double.valueOf(str[1]);
		usern.setText("Name:\t  " +str[0]);			
		ugp.setText("GP: \t"+String.format("%.2f",gp));
		 thirdHelper=new Third();
		 Double n = Double.parseDouble(str[1]);
		 
		 
		semesterNo.setText("No of Semesters:\t"+str[4]);
		
		try{
			animateOld(ugp);
		}
		catch(Exception e){}
	}
	/**
	 * Creates handler and blinkTask and posts the task once after 1000 ms. On its first run,
	 * blinkState goes from 0 to 1, which is not above 1, so the GP stays visible; a second run
	 * would reach 2, reset to 0 and hide it.
	 */
	public void animateOld(final TextView ug){
		handler = new Handler();
		blinkTask = new Runnable() {
			@Override
			public void run() {
				blinkState+=1;
				if(blinkState>1){
					blinkState = 0;
					ug.setVisibility(View.INVISIBLE);
				}
				else{
					blinkState = 1;
					ug.setVisibility(View.VISIBLE);
				}
			}
		};
		handler.postDelayed(blinkTask, 1000);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(okay){bl.cancel();}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.old, menu);
		return true;
	}

}
