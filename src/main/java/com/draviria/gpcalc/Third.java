/*
 * Result screen that counts a GP up to its final value, then shows a grade comment, plays a sound
 * and colors the number, and lets the user save the result or share it. The GP, user count,
 * semester count, name and other data arrive as Intent extras. A Timer fires CountUp every 100 ms
 * on a background thread; updateGP moves each tick to the UI thread, adds step to countedGP, and
 * once the count passes the target it cancels the timer and runs the finishing effects. Saving
 * rewrites the comma-separated "UserInfo" preference record, keeping the stored password and
 * appending this session's details to earlier reports for returning users.
 */
package com.draviria.gpcalc;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class Third extends Activity implements View.OnClickListener {
	/**
	 * Value shown during the count; starts countUpRange below g and grows by step on each tick.
	 */
	double countedGP;
	/**
	 * Target GP from the "KEY" extra; also read by color, getComment and save.
	 */
	double g;
	TextView GP_place;
	Runnable ugo;
	Handler h;
	TextView comment;
	TextView comment2;
	Timer timer;
	Context context;
	ImageView Dennis ;
	/**
	 * True on API 11 (Honeycomb) and up, where ObjectAnimator exists; every animation call and the
	 * blink cancel are guarded by it.
	 */
	boolean okay =false;
	TimerTask mytask;
	ObjectAnimator blink;
	String msg1, msg2, msg3,msg4,results ;
	int UserCount =0;
	double step = 0.1;
	double countUpRange = 5.00;
	double sd = 0.0;
	String name;
	int z = 2;
	int y = 1;
	int NoS=0;
	String reports;
	String dd;
	
	/**
	 * Semester count from the "NoS" extra; save adds one before writing it.
	 */
	int semesterCount ;
	
	boolean isTaskCompleted;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_third);
		context = this;
		 comment= (TextView) findViewById(R.id.Comment);
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){okay =true;}
		if(okay){thirdAnimate(comment);}
		Intent intent = getIntent();
		// Missing extras give a GP of 0.0 from sd and counts of 0; the name is null if "Username"
		// was not sent.
		g = intent.getDoubleExtra("KEY", sd);
		UserCount = intent.getIntExtra("UserCount", UserCount);
		semesterCount = intent.getIntExtra("NoS", NoS);
		name = intent.getStringExtra("Username");
		// Start five below the target so the display climbs to it: with a step of 0.1 and a tick
		// every 100 ms that takes about 50 ticks, roughly five seconds. For g = 3.80 the count
		// runs upward from -1.20.
		countedGP = g -  countUpRange;
		comment.setText(" Your GP is: ");
		Button save = (Button) findViewById(R.id.save);
		save.setOnClickListener(this);
		Button exit = (Button) findViewById(R.id.exit);
		exit.setOnClickListener(this);
		timer = new Timer();
		Audio.PlayAudio(R.raw.sound4, context);
		// First tick after 100 ms, then every 100 ms until updateGP cancels the timer.
		timer.schedule(new CountUp(), 100, 100);
	}	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer if the activity closes mid-count; blink exists only when okay is true,
		// hence the guard.
		timer.cancel();
		if(okay){blink.cancel();}
	}

	@SuppressLint("NewApi")
	private void thirdAnimate( TextView comment3) {
		// Fades the label from transparent to opaque and back forever; it is stopped only in
		// onDestroy.
		blink = ObjectAnimator.ofFloat(comment3, "alpha", 0,1);
		blink.setRepeatCount(ObjectAnimator.INFINITE);
		blink.setRepeatMode(ObjectAnimator.REVERSE);
		blink.start();
		
	}
	class CountUp extends TimerTask{
		@Override
		public void run() {
			updateGP();	
		}
	}
	public void updateGP(){
		// TimerTask runs off the main thread, and views may only be changed on the UI thread, so
		// the tick body is posted there.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Dennis = (ImageView) findViewById(R.id.Dennis);
				comment2 = (TextView) findViewById(R.id.Comment2);
				countedGP += step ;
				GP_place = (TextView) findViewById(R.id.GP);
				String Result = String.format("%.2f", countedGP);
				GP_place.setText("  " +Result );
				// Repeated addition of 0.1 drifts in floating point, so the count stops at the
				// first value strictly above g, and the exact g is then shown in its place.
				if(countedGP>g){
				Audio.stop();
				timer.cancel();
				results  = String.format("%.2f", g);
				GP_place.setText("  " + results);
				playJingle(g);
				color(g);
				if(okay){

				// If the animation throws, the catch shows the image and comment without
				// animation, the same as the pre-Honeycomb branch.
				try{
					animateDen(Dennis,  comment2) ;
				}catch(Exception e){
					Dennis.setVisibility(View.VISIBLE);
					comment2.setVisibility(View.VISIBLE);
					String Comment = getComment(g);
					comment2.setText(name + " " + Comment);
					
				}
				}
				else{
					Dennis.setVisibility(View.VISIBLE);
					comment2.setVisibility(View.VISIBLE);
					String Comment = getComment(g);
					comment2.setText(name + " " + Comment);
					}
			}
			}
		});
	}
	@SuppressLint("NewApi")
	public void animateDen(ImageView d, TextView a){
		// Turns the image one full rotation while both it and the comment fade in, all three over
		// the same four seconds.
		ObjectAnimator rotate = ObjectAnimator.ofFloat(d, "rotation", 360);
		ObjectAnimator fade = ObjectAnimator.ofFloat(a, "alpha", 0, 1);
		ObjectAnimator fadein = ObjectAnimator.ofFloat(d, "alpha", 0, 1);
		fadein.setDuration(4000);
		rotate.setDuration(4000);
		fade.setDuration(4000);
		AnimatorSet all = new AnimatorSet();
		all.play(fadein).with(rotate).with(fade);
		// Text and visibility are set right after start, so the views become visible while their
		// alpha animations take them from 0 to 1.
		String Comment = getComment(g);
		comment2.setText(name + " " + Comment);
		all.start();
		Dennis.setVisibility(View.VISIBLE);
		comment2.setVisibility(View.VISIBLE);
		
	}
	/**
	 * Below 3.0 the alarm clip plays, from 3.0 up to 5.1 inclusive the cheer clip, and above 5.1
	 * nothing.
	 */
	void playJingle(double g2){
		if (g2 < 2.0) {
			Audio.PlayAudio(R.raw.alarm, context);
			
		} else if (g2 < 3.0) {
			Audio.PlayAudio(R.raw.alarm, context);
		} else if (g2 < 4.0) {
			Audio.PlayAudio(R.raw.cheer, context);
			
		} else if (g2 <= 5.1) {
			Audio.PlayAudio(R.raw.cheer, context);
		}
	}
	/**
	 * Bands are checked top down: below 1.5, up to 2.4, up to 3.5, up to 4.5, up to 5.0, and
	 * anything higher. A GP of 2.45 fails the 2.4 test and lands in the 3.5 band. Each message
	 * starts with "!" because it is appended after the user's name.
	 */
	public String getComment(double g) {
		String advice = ""; //gp's comment
	
		if (g < 1.5) 
			{
			advice = "! Third Class! I guess you are already directing your mind towards other ventures."
					+ "like say...business? ...  this academic  journey doesn't seem like you will make it, dear ";
		} 
		else if (g <= 2.4)
			{
			advice ="! You are dancing on the Third Class ground, dearie! Now,  thats really risky except you"
					+ " are ...say Michael Jackson... and don't really need a promising certificate!"
					+ ". All the same, I think you really need to work hard  ";
		} 
		else if (g <= 3.5)
			{
			advice = "! Second Class Lower! What have you been doing with your time mate? How about you "
					+ "draw yourself a timetable, reduce  your chit-chat time and see how things play out, huh? ";
		} 
		else if (g <= 4.5)
			{ 
			advice = "! Second Class upper! mmmm.. Thats the kind of kid am always looking out for! A kid who knows his onions"
					+ " in this academicfield! Keep it up dear!";
		} 
		else if (g <= 5.0)
			{
			advice = "! First Class! Thats how i became a prof! I read a"
					+ " lot... just like you... got lots of A's...just like you... and "
					+ " now am a prof....just like you will be if you dont slip! ";
		} 
		else{
			advice = ("! I think you got something wrong there, my dear! Your Gp appears to be higher than first class and mathematically speaking...thats impossible!"
					+ " Try filling in your scores again"); 
			}
		return  advice ;
	}
	
	/**
	 * Under 2.5 red, under 3.5 pink, under 4.5 green, otherwise blue; updateGP passes g, so the
	 * parameter and the field hold the same value.
	 */
	public void color( double g2){
		if (g2 < 2.5)
			GP_place.setTextColor(getResources().getColor(R.color.Red));
		else if (g < 3.5)
			GP_place.setTextColor(getResources().getColor(R.color.Pink));
		else if (g < 4.5)
			GP_place.setTextColor(getResources().getColor(R.color.Green));
		else
			GP_place.setTextColor(getResources().getColor(R.color.Blue));
	}

	@Override
	public void onClick(View view) {
		
		switch(view.getId()){
		case R.id.save:{
			Toast.makeText(context, "Default password is 'unn'", Toast.LENGTH_LONG).show();
			Audio.PlayAudio(R.raw.sound2, context);
			// Chooses the save path: "old" means a returning user who saves without a password;
			// any other value asks for the stored password first.
			String oldOrNew =getIntent().getStringExtra("old_or_new");
			if(oldOrNew.equalsIgnoreCase("old")){ //if the user already exists and has an account
				save( name, g);
				Intent j = new Intent(getApplicationContext(),Selection.class);
				
				 // CLEAR_TOP returns to an existing Selection by closing the activities above it,
				 // and finish removes this one.
				 j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(j);
				finish();
		}
			else{
				final View p = LayoutInflater.from(context).inflate(R.layout.pas, null);
				AlertDialog.Builder sure = new AlertDialog.Builder(context);
				sure.setView(p);
				sure.setMessage ("Note that this will delete previous phone owner account. There can be only one phone owner. \n "
						+ "If you are the phone owner and already have an account, please update your GP through your account by clicking "
						+ "PHONE OWNER on startup. \n Default Password is 'unn' ");
				
				sure.setPositiveButton("OK ", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int id) {
						String ab = null;
						
						EditText w =(EditText) p.findViewById(R.id.passcheck);
						
						// Fallback when no record exists: ab stays null, split throws, the catch
						// swallows it and sk keeps "unn".
						String sk = "unn";
						
						
						try{
							SharedPreferences get = PreferenceManager.getDefaultSharedPreferences(context);
							ab = get.getString("UserInfo", ab);
							 sk = ab.split(",")[3] ;
						}catch(NullPointerException e){}
						catch(Exception e){}
						
						
						// Case-insensitive, like the password checks for change and reset in
						// Settings.
						if(w.getText().toString().equalsIgnoreCase(sk)){
						save(name, g);
						dialog.cancel();
						Intent j = new Intent(getApplicationContext(),Selection.class);						
						 j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
						finish();
						}
						 else{
							 dialog.cancel();
							AlertDialog.Builder nnno = new AlertDialog.Builder(context);
							nnno.setMessage("Sorry Password is incorrect");
							AlertDialog m = nnno.create();
							m.show();
							 
						 }
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				AlertDialog n = sure.create();
				n.show();
			}
			break;
			}
		case R.id.exit:{
			Audio.PlayAudio(R.raw.sound2, context);
			AlertDialog.Builder certain = new AlertDialog.Builder(context);
			certain.setMessage(" You can forward this GP detail to your phone by clicking the 'send' button below")
							.setPositiveButton("Send", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int id) {
									// Shares the details text passed in as the "Data" extra with
									// any app that accepts plain text.
									String ll = getIntent().getStringExtra("Data");
									Audio.PlayAudio(R.raw.sound2, context);
									Intent i = new Intent(Intent.ACTION_SEND);
									i.setType("text/plain");
									i.putExtra(Intent.EXTRA_TEXT, ll);
								  startActivity(i);
								}
							}).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialg, int id) {
									Audio.PlayAudio(R.raw.sound2, context);
									dialg.cancel();
									Intent ww = new Intent(getApplicationContext(),Selection.class);
									ww.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(ww);
									}
							}).setTitle("Just visiting?");
			AlertDialog kl = certain.create();
			kl.show();
			break;
			}
		}
	}
	private void save(String name2, double g2) {
		// Each save counts as one more semester, so the stored count is the one passed in plus
		// one.
		semesterCount++;
		String User1 ;
		Intent intent = getIntent();
		String details = intent.getStringExtra("Data"); //year's details the user entered
		int lower = intent.getIntExtra("Lower", 0);
		int upper = intent.getIntExtra("Upper", 0);
		User1 = null;
		try{
			SharedPreferences get = PreferenceManager.getDefaultSharedPreferences(context);
			User1 = get.getString("UserInfo" , null);//get the String that has all the  data inside it	
		}catch(NullPointerException e){}
		catch(Exception e){}
		
				// Default record when nothing is stored: the same eight fields as in Settings,
				// without the trailing comma.
				if(User1 == null)
			{User1 = "No Entry,0.00,0,unn,Null,No Entries,0,0"; } //default
			String[] fields = User1.split(",");
		// Index 5 holds earlier reports; if the stored record is too short, the catch starts from
		// a single space instead.
		try{		
			reports = getDetails(fields[5], details);
			}catch(Exception e){
				reports = getDetails(" ",details);
				
			}
		SharedPreferences write = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor writer = write.edit();
		// Field order matches the Settings record: name, GP to two decimals, user count, password
		// kept from index 3, semester count, reports, then upper and lower at indices 6 and 7. The
		// separator before reports is a comma and a space, so a later split keeps that leading
		// space in the report field.
		String userInfo =  name + "," + String.format("%.2f", g2) + "," + UserCount + "," + fields[3] + "," + semesterCount +", " + reports  + ","  + 
				 upper +  "," + lower ; //appending the scores of current year
		writer.putString("UserInfo", (userInfo) );
	writer.commit();
		
	}
	public String getDetails( String data,String details) {
		// Returning users get their earlier report text followed directly by the new details;
		// others get only the new details. The result is also kept in dd.
		String oldOrNew =getIntent().getStringExtra("old_or_new");
		if(oldOrNew.equalsIgnoreCase("old")){dd = data + details ;}
		else{dd = details ;}
	return dd;
}

}
