/*
 * Entry screen that seeds a default "UserInfo" record on first launch and routes the buttons. New
 * user asks for a name and opens CalcNew, old user checks the stored password before opening Old,
 * and help and settings open their screens. The record is one comma-separated string in the
 * default SharedPreferences, shared with Old and CalcNew. Field 0 is the name, field 1 the GP and
 * field 3 the password, so the default sets the password to "unn", as the toast says. Every click
 * plays sound2 through Audio first.
 */
package com.draviria.gpcalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Selection extends Activity implements android.view.View.OnClickListener {
	/**
	 * Kept as a field so the anonymous dialog listeners can reach the activity, since this inside
	 * them is the listener.
	 */
	final Context context = this;
	Button newUser;
	int UserNo;
	CalcNew calc ;
	boolean okay = false;
	String name;
	int version,sound;
	float volume;
	SoundPool soundPool; 
	boolean loaded = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selection);
		Toast.makeText(context, "Default password is 'unn'", Toast.LENGTH_LONG).show();
		final SharedPreferences lastuser = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The "no" fallback marks a first launch. commit writes synchronously, so the default
		// record exists before Help opens.
		String stored = lastuser.getString("UserInfo", "no");
		if(stored.equals("no")){
			SharedPreferences m;
			SharedPreferences.Editor m2;
			m=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			m2=m.edit();
			// Fields in order: name "No Entry", GP "0.00", then "0", password "unn", semester
			// count "Null", and further placeholders.
			m2.putString("UserInfo","No Entry,0.00,0,unn,Null,No Entries,0,0,");
			m2.commit();
			Intent helpIntent = new Intent (context,Help.class);
			startActivity(helpIntent);
		}
		TextView view=(TextView)findViewById(R.id.text);
		Button help = (Button)findViewById(R.id.help);
		help.setOnClickListener(this);
		help.setPadding(0, 20, 0, 10);
		newUser = (Button)findViewById(R.id.NewUser);
		newUser.setOnClickListener(this);
		newUser.setPadding(0, 20, 0, 10);
		Button oldUser = (Button)findViewById(R.id.OldUser);
		oldUser.setOnClickListener(this);
		oldUser.setPadding(0, 20, 0, 10);
		Button set = (Button)findViewById(R.id.settings);
		set.setOnClickListener(this);
		set.setPadding(0, 20, 0, 10);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Opens Settings instead of inflating a menu; returning true still reports the menu as
		// handled.
		Intent i = new Intent(getApplicationContext(),Settings.class);
				startActivity(i);
		return true;
	}
	/**
	 * Same seeding as onCreate, but it tests for an absent preference (null) rather than the "no"
	 * fallback.
	 */
	public void check(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		if(prefs.getString("UserInfo", null) == null){
			SharedPreferences m;
			SharedPreferences.Editor m2;
			m=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			m2=m.edit();
			m2.putString("UserInfo","No Entry,0.00,0,unn,Null,No Entries,0,0,");
			m2.commit();
			Intent helpIntent = new Intent(getApplicationContext(),Help.class);
		
					startActivity(helpIntent);
		}

	}
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.NewUser:
			Audio. PlayAudio(R.raw.sound2, this);
			LayoutInflater li = LayoutInflater.from(context);
			 final View PromptsView = li.inflate (R.layout.prompts,null);
			PreferenceManager.getDefaultSharedPreferences(context).getInt("UserCount", 0);
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder.setTitle(R.string.Name);
			alertDialogBuilder.setView(PromptsView);
			// Not cancelable, so only OK or Cancel closes the name prompt.
			alertDialogBuilder.setCancelable(false)
			.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,int id) {
					// get user input from the edit text
					Audio. PlayAudio(R.raw.sound2, context);
					// Reads the name from the prompts layout and hands it to go_to_calc with
					// caller "new" and number 0.
					EditText username = (EditText)PromptsView.findViewById(R.id.name);
					String typedName = username.getText().toString();
					go_to_calc(typedName,"new",0);

				}
			})
			.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,int id) {
					Audio. PlayAudio(R.raw.sound2, context);
					dialog.cancel();
				}
			});
			// create alert dialog
			AlertDialog alertdialog = alertDialogBuilder.create();


			alertdialog.show();
			break;
		case 	R.id.OldUser:
			Audio. PlayAudio(R.raw.sound2, this);
			 calc = new CalcNew();
			 String storedName = null,storedGP;
			 try{
				 SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				 String record = prefs.getString("UserInfo", null) ;
				 // Only fields 0 and 1 are needed here to decide whether any user has been saved.
				 String fields[] = record.split(",");
				 	storedGP= fields[1];
				 	storedName=fields[0];
			 }
			 catch(NullPointerException e){
				 storedGP=null;
			 }
			// The seeded default matches both tests ("0.00" and "No Entry"), so a fresh install
			// shows the explanatory dialog instead of the password prompt. Both comparisons ignore
			// case.
			if(storedGP.equalsIgnoreCase("0.00") || storedName.equalsIgnoreCase("No Entry")){
				calc.createDialog(context, "You have not filled any details yet. Click New user, enter academic details, and then save as phone user to create a phone user account which you can access any time with a password. Default Password is 'unn'");
			}
			else{
			LayoutInflater lii = LayoutInflater.from(context);
			final View olduser = lii.inflate(R.layout.olduser, null);
			AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context).setTitle("Enter Password");
			alertDialogBuilder2.setView(olduser);
			alertDialogBuilder2.setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int id) {
							Audio. PlayAudio(R.raw.sound2, context);
							EditText password = (EditText)olduser.findViewById(R.id.Password);
							String Pwd = password.getText().toString();
							dialog.cancel();
							SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
									// Re-reads the record when OK is pressed, so a password
									// changed elsewhere is used. The match ignores case: "UNN"
									// matches the default "unn".
									if(Pwd.equalsIgnoreCase(getPassword(prefs.getString("UserInfo", null)))){
										Intent k = new Intent(getApplicationContext(),Old.class);
											startActivity(k);
									}
									else{
										AlertDialog.Builder WrongPwd = new AlertDialog.Builder(context);
										// Cancelable and without buttons, so back or an outside
										// tap dismisses it.
										WrongPwd.setCancelable(true).setMessage("Sorry, Your Password is incorrect!");
										AlertDialog al = WrongPwd.create();
										al.show();
									}
						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int id) {
							Audio. PlayAudio(R.raw.sound2, context);
							dialog.cancel();
						}
					});
					AlertDialog alert = alertDialogBuilder2.create();
					alert.show();


			}
			break;
		case R.id.help:
			Audio. PlayAudio(R.raw.sound2, this);
			Intent i = new Intent(getApplicationContext(),Help.class);
				startActivity(i);
			break;
		case R.id.settings:
			Audio. PlayAudio(R.raw.sound2, this);
			Intent c = new Intent(getApplicationContext(),Settings.class);
				startActivity(c);
			break;

			
		}
	}
	/**
	 * Returns field 3 of the comma-separated record; the default record gives "unn".
	 */
	String getPassword(String record){
		String fields[] = record.split(",");
		return fields[3];
	}
	/**
	 * Starts CalcNew only when caller is "new", passing the name and user number; any other caller
	 * starts nothing.
	 */
	final public void go_to_calc(String username, String caller, int No){
		Intent j = new Intent(context, CalcNew.class);
		if(caller.equals("new")){
			j.putExtra("Caller", caller);
			j.putExtra("Username", username);
			j.putExtra("UserNo", No);
			startActivity(j);
		}
		

	}
	/**
	 * Shows an about dialog whose single Ok button dismisses it.
	 */
	public void draviria(View v){
		AlertDialog.Builder aboutBuilder = new AlertDialog.Builder(this);
		aboutBuilder.setTitle("CalcWorks");
		aboutBuilder.setMessage("CalcWorks is the trade name of Sam Doe, a computer programmer, " +
				"and a 200 level Law student at the University of Nigeria at the time this application was written. \n\n" +
				"Sam presently specializes on Java programming, alongside serverside, and client side internet computer languages.\n\n" +
				"Sam can be reached on 00000000000, or sam.doe@mail.example." +
				" He has worked on a considerable number of projects, raw files of which can all be found at www.projects.example.");
		aboutBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog aboutDialog = aboutBuilder.create();
		aboutDialog.show();

	}
	@Override
	public void onBackPressed(){
		// go to the home screen instead of closing
		Intent i=new Intent("android.intent.action.MAIN");
		i.addCategory("android.intent.category.HOME");
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
	}
}
