/*
 * Shows a saved user's header and phone entries one page at a time, with Next and Prev moving a
 * shared index. The data comes from the "UserInfo" preference: fields 0 and 1 build the header,
 * and field 5 is split into the entries. The count field drives which entry each handler shows,
 * and Send shares the entry at that index as plain text. If the preference is missing or short,
 * dialogs appear, and OK returns to Old. On API 11 and later, the Prev and Next labels pulse until
 * the activity is destroyed.
 */
package com.draviria.gpcalc;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

public class UserDetails extends Activity {
	/**
	 * The index into det for the entry on screen; change() raises it, the Prev handler lowers it,
	 * and Send reads it.
	 */
	int count=0;
	TextView EntryNo,userd,next,Prev;
	String Header;
	/**
	 * Set on Honeycomb or later; it gates both starting the animators and cancelling them in
	 * onDestroy.
	 */
	boolean okay=false;
	/**
	 * Entries parsed from the sixth preference field; it stays null when that field is absent.
	 */
	String[] det;
	Context context;
	SendSms sms;
	Button okb,send;
	ObjectAnimator anim,anim1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_details);
		context=this;
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			okay=true;
		}
		userd=(TextView) findViewById(R.id.userdetails);
		EntryNo=(TextView) findViewById(R.id.entryNo);
		Prev=(TextView) findViewById(R.id.prevpage);
		sms=new SendSms();
		Prev.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Audio.PlayAudio(R.raw.sound2, context);
				count--;
				
				// Going back from count 2 to 1 shows "Entry No:2" and det[1] without the header,
				// which change() prepends. At 0, Prev is hidden so the index cannot be lowered
				// from there.
				if(count>0){
					send.setVisibility(View.VISIBLE);
					EntryNo.setVisibility(View.VISIBLE);
					next.setVisibility(View.VISIBLE);
					EntryNo.setText("Entry No:"+ (count+1));
					userd.setText(det[count]);
				}
				else if(count==0){
					EntryNo.setText("Entry No: "+ (count+1));
					EntryNo.setVisibility(View.VISIBLE);
					send.setVisibility(View.VISIBLE);
					next.setVisibility(View.VISIBLE);
					userd.setText(det[count]);
					Prev.setVisibility(View.GONE);
				}
				
			}
		});
		okb=(Button) findViewById(R.id.okuser);
		okb.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v)
			{
				Audio.PlayAudio(R.raw.sound2, context);
				Intent www = new Intent(getApplicationContext(),Old.class);
				// CLEAR_TOP reuses an Old instance already in the task and finishes the activities
				// above it, rather than stacking a new one.
				www.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(www);
			}});
		send=(Button) findViewById(R.id.send);
		send.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v)
			{
			
				// Sends the text of the entry currently indexed by count to any app that accepts
				// plain text.
				final Intent i=new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_TEXT,det[count]);
				startActivity(i);
				
			}});
		    
		next=(TextView) findViewById(R.id.nextpage);
		if(okay){
			try{
				animatedetails(Prev,next);
			}catch(Exception e){}
		}
		next.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Audio.PlayAudio(R.raw.sound2, context);
				change();
			}
		});
		// A missing preference gives an empty array, so spli[0] throws below and the first dialog
		// routes the user back to Old.
		SharedPreferences settings =  PreferenceManager.getDefaultSharedPreferences(context);
		String details= settings.getString("UserInfo", null);
	 	String[] spli= details==null ? new String[0] : details.split(",");
	 	try{
	 	// For a value starting "A,3.5", this gives "Name:\t:A\tCurrent GP: \t3.5\n".
	 	Header="Name:"+"\t:"+spli[0]+"\t"+"Current GP: "+"\t"+spli[1]+"\n";
	 	}
	 	catch(Exception e){
	 		AlertDialog.Builder error=new AlertDialog.Builder(context);
			error.setTitle("No Entries");
			error.setMessage("No Details entered!");
			error.setPositiveButton("OK", new DialogInterface.OnClickListener() {
  			public void onClick(DialogInterface dialog, int id) {
  				Audio.PlayAudio(R.raw.sound2, context);
  				dialog.cancel();
  				Intent intent = new Intent(getApplicationContext(),Old.class);
  				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  				startActivity(intent);
  			}
  		});
			AlertDialog wet = error.create();
			wet.show();
	 	}
	 	try{
	 	// The sixth comma field holds the entries, separated by "000000"; "a000000b" gives two
	 	// entries. With fewer than six fields this throws, the dialog shows, det stays null and
	 	// Send is hidden.
	 	det=spli[5].split("000000");
	 	}catch(Exception e){
	 		AlertDialog.Builder error=new AlertDialog.Builder(context);
			error.setTitle("No Entries");
			error.setMessage("No phone user defined yet!");
			error.setPositiveButton("OK", new DialogInterface.OnClickListener() {
  			public void onClick(DialogInterface dialog, int id) {
  				Audio.PlayAudio(R.raw.sound2, context);
  				dialog.cancel();
  				
  				}
  		});
			AlertDialog wet = error.create();
			wet.show();
			send.setVisibility(View.GONE);
	 	}
	 
	 try{
	 // The first entry is shown without the header; a null det throws here and is ignored, leaving
	 // the view unchanged.
	 userd.setText(det[count]);
	 }catch(Exception e){}
	}
	  /**
	   * Infinitely tweens the alpha of both TextViews from 0 to 1; the first
	   * restarts each cycle, the second fades back and forth.
	   */
	  @SuppressLint("NewApi")
	public void animatedetails(final TextView  animateView1,final TextView animateView2) {
	    // Runs until cancelled in onDestroy, since the repeat count is infinite.
	    anim = 
	        ObjectAnimator.ofFloat(animateView1, "alpha", 0f, 1f);
	    anim.setRepeatMode(ValueAnimator.RESTART);
	    anim.setDuration(2000);
	    anim.setRepeatCount(ValueAnimator.INFINITE);
	    anim.start();
	    
	    anim1 = 
		        ObjectAnimator.ofFloat(animateView2, "alpha", 0f, 1f);
	    anim1.setDuration(2000);
	    anim1.setRepeatMode(ValueAnimator.REVERSE);
	    anim1.setRepeatCount(ValueAnimator.INFINITE);
	    anim1.start();
	  }
	  public void change(){
		  // Stepping past the last entry throws, which switches to the end message and hides Send
		  // and Next but keeps Prev. With 3 entries, count goes from 2 to 3 and the end message
		  // shows; Prev then lowers it to 2 and shows det[2]. A null det takes the same path.
		  count++;
		  try{
				 EntryNo.setVisibility(View.VISIBLE);
				 EntryNo.setText("Entry No:"+ (count+1));
				 Prev.setVisibility(View.VISIBLE);
				 userd.setText(Header+"\n"+det[count]);
				 next.setVisibility(View.VISIBLE);
				
				}catch(Exception e){
					EntryNo.setVisibility(View.GONE);
					userd.setText("Thats all the record I have got here! ");
					send.setVisibility(View.GONE);
					next.setVisibility(View.GONE);
					
				}
	  }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The animators repeat forever, so they are stopped here; they are only cancelled when
		// okay allowed them to start.
		if(okay){anim.cancel(); anim1.cancel();}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.user_details, menu);
		return true;
	}

}
