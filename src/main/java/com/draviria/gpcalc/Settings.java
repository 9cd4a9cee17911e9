/*
 * Settings screen that lets the user change the stored password, reset all GP data, or seed the
 * record with a known GP entered as a fraction, each behind a password dialog. Every action reads
 * and rewrites one comma-separated string under the "UserInfo" key in the default shared
 * preferences, whose fields by index are name, GP, user count, password, semester count, report
 * text, numerator and denominator. A button click only builds an AlertDialog; the check and the
 * write run later in that dialog's positive-button listener, which then shows a result dialog.
 */
package com.draviria.gpcalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

public class Settings extends Activity implements View.OnClickListener {
	/**
	 * Holds the activity itself so the anonymous dialog listeners below can build dialogs and
	 * reach preferences without writing Settings.this.
	 */
	Context context =this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		Toast.makeText(context,"Default password is 'unn'",Toast.LENGTH_LONG).show();
		Button changePassword = (Button) findViewById(R.id.ChangePassword);
		Button SetGP = (Button) findViewById(R.id.SetGP);
		Button Reset =(Button) findViewById(R.id. Reset);
		CheckBox thebox =(CheckBox) findViewById(R.id.music);
		
		changePassword.setOnClickListener(this);
		// This button is disabled and gets no click listener here; only ChangePassword and Reset
		// are wired to onClick.
		SetGP.setEnabled(false);
		Reset.setOnClickListener(this);
		
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.settings, menu);
		return true;
	}

	@Override
	public void onClick(View view) {
		// Dispatches on the clicked view's id; each case only builds and shows a dialog, and the
		// real work happens later in that dialog's button listener.
		switch(view.getId()){
		
		case R.id.ChangePassword:
		{
			// Inflated once and captured as final so the Save listener reads the three password
			// fields from this same view after the user has typed into them.
			final View passwordView = LayoutInflater.from(context).inflate(R.layout.password, null);
			AlertDialog.Builder p = new AlertDialog.Builder(context).setTitle("Change Password");
			p.setView(passwordView);
			
			
			// setCancelable(false) means back or an outside tap will not dismiss the dialog; only
			// Save or Back closes it.
			p.setCancelable(false).setPositiveButton("Save", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int id) {
					EditText OldPwd =(EditText) passwordView.findViewById(R.id.old_password);
					EditText NewPwd =(EditText) passwordView.findViewById(R.id.new_password);
					EditText NewPwd2 =(EditText) passwordView.findViewById(R.id.new_password2);
					
					String opwd = OldPwd.getText().toString();
					String npwd = NewPwd.getText().toString();
					String npwd2 = NewPwd2.getText().toString();
					
					// Fallback record used when nothing has been saved yet; its password field is
					// "unn", matching the toast shown on start.
					String UserInfo = "No Entry,0.00,0,unn,Null,No Entries,0,0,";
					
					SharedPreferences g = PreferenceManager.getDefaultSharedPreferences(context);
					UserInfo = g.getString("UserInfo", UserInfo);
					// String.split drops trailing empty strings, so the default record with its
					// final comma yields exactly eight fields, index 3 being "unn". Indices 0 to 7
					// are read below, so a stored record with fewer fields throws
					// ArrayIndexOutOfBoundsException.
					String[] User= UserInfo.split(",");
					String storedPwd = User[3];
				// The old password is compared ignoring case, so "UNN" matches a stored "unn"; the
				// two new entries must then match exactly, case included.
				if(opwd.equalsIgnoreCase(storedPwd)) {
					if(npwd.equals(npwd2)){//check if the new password is type correctly.
					SharedPreferences h = PreferenceManager.getDefaultSharedPreferences(context);
					// Rebuilds the record field by field, replacing only index 3, so name, GP,
					// counts, report and the two numbers survive the change; no trailing comma is
					// written here.
					SharedPreferences.Editor a = h.edit();
					a.putString("UserInfo", User[0] + "," + User[1] + "," + User[2]
							+ "," + npwd + "," + User[4] + "," + User[5] + "," + User[6] + "," + User[7]);
					
					// commit writes synchronously, so the new password is stored before the
					// success dialog appears.
					a.commit();
					AlertDialog.Builder successful = new AlertDialog.Builder(context);
					successful.setMessage("Password Changed Successfully");
					successful.setCancelable(true);
					AlertDialog s = successful.create();
					s.show();
					}
					else{
						AlertDialog.Builder failed = new AlertDialog.Builder(context);
						failed.setMessage("The Two new Passwords do not match!");
						failed.setCancelable(true);
						AlertDialog s = failed.create();
						s.show();
						}
					}
				else{// if the old password is not correct,
					AlertDialog.Builder failed = new AlertDialog.Builder(context);
					failed.setMessage("Incorrect Old Password! Are you an intruder?");
					failed.setCancelable(true);
					AlertDialog s = failed.create();
					s.show();
					}
			}
			}).setNegativeButton("Back", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			
			// Created and shown here; the Save and Back listeners above run only when the user
			// presses one of those buttons.
			AlertDialog s = p.create();
			s.show();
			break;
		}
		// Three dialogs in a chain: an explanation, then a fraction tutorial, then the input form;
		// each Continue or Got it button opens the next one, and Cancel at any step stops the
		// chain.
		case R.id. SetGP:{
			AlertDialog.Builder check = new AlertDialog.Builder(context);
			check.setMessage("Use this feature only if you already know your GP, but do not remember its details (i.e. course grades and unitloads). \n\n Convert your current GP "
					+ " to a fraction and enter the numerator and denominator as indicated. The Calculator will build upon this GP while calculating your future entries \n\n As always, default password is 'unn'"
					+ "\n\n Don't know how to convert decimals to fractions? Don't worry. there is a tutorial on that ahead.");
			check.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int id) {
					AlertDialog.Builder tutorial = new AlertDialog.Builder(context);
					tutorial.setTitle("How to convert Decimal to Fraction");
					tutorial.setMessage("Write down the  decimal you wish to convert divided by 1. Like  this  (if your gp is 4.2): \n\n  4.2/1 \n\nMultiply both the top number and the bottom number by 10 for every digit afte the decimal. Like: \n\n   4.2 * (10) /1 *10 = 42/10 \n if the decimal had been '4.23' we would have had 4.23 * 100/ 1*100"
							+ "\n\n  Now reduce the fraction to the lowest terms like  42/10 = 21/5 \n\n Since this fraction cannot be reduced any further; 21 will be our numerator and 10 will be our denominator."
							+ "\n\nTo make sure you are correct, you can always convert the fraction back to decimal. eg. 21/5 is = \b 4.2");
					tutorial.setPositiveButton("Got it!", new DialogInterface.OnClickListener() {
						
					
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// Inflated inside the Got it listener, so every pass through the
							// tutorial gets a fresh, empty form.
							final View dView = LayoutInflater.from(context).inflate(R.layout.setgp, null);
							AlertDialog.Builder k = new AlertDialog.Builder (context).setTitle("Set GP Values");
							
										
							k.setView(dView);
							k.setPositiveButton("Save", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int id) {
									EditText un = (EditText) dView.findViewById(R.id.new_user);
									EditText ug = (EditText) dView.findViewById(R.id.new_gp);
									EditText us = (EditText) dView.findViewById(R.id.new_no_semester);
									EditText d = (EditText) dView.findViewById(R.id.denominator);
									EditText pw = (EditText) dView.findViewById(R.id.confirm_password);
									
									SharedPreferences prefs =PreferenceManager.getDefaultSharedPreferences(context);
									String record = prefs.getString("UserInfo", null);
									String[] fields = record.split(",");
									// Unlike the checks for password change and reset, this
									// comparison is case-sensitive.
									if(pw.getText().toString().equals(fields[3])){
									// Only the numerator and denominator are required; name and
									// semester count may be empty and are then stored as empty
									// fields.
									if(ug.getText().toString().length()>0 && d.getText().toString().length()>0){
										// For a numerator of 21 and a denominator of 5, findGP
										// returns 4.2, which becomes the GP field.
										double gp = findGP(ug.getText().toString(), d.getText().toString());
										SharedPreferences hh = PreferenceManager.getDefaultSharedPreferences(context);
										// Writes a fresh record: the new name, the quotient as GP,
										// the old user count from index 2, the confirmed password,
										// the semester count, "No Entries" as report, and the raw
										// numerator and denominator at indices 6 and 7.
										SharedPreferences.Editor ww = hh.edit();
										ww.putString("UserInfo", un.getText().toString() + "," + gp + ","    //Name
												+ fields[2] + "," + pw.getText().toString() +"," + us.getText().toString() + ","  //Usercount,password,no of semesters, (no entries) initial data
												+ "No Entries,"+ ug.getText().toString() + "," + d.getText().toString() + "," );
										ww.commit();
										AlertDialog.Builder success = new AlertDialog.Builder(context);
										success .setMessage("Values set successfully!");
										AlertDialog www = success.create();
										www.show();
										dialog.cancel();
									}
									else{
										AlertDialog.Builder success = new AlertDialog.Builder(context);
										success.setMessage("You must enter a denominator and a numerator");
										AlertDialog www = success.create();
										www.show();
										}
								}
									else{
										AlertDialog.Builder fail = new AlertDialog.Builder(context);
										fail.setMessage("Incorrect Password!");
										AlertDialog f = fail.create();
										f.show();
										}
								}
									
							}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
							AlertDialog b = k.create();
							b.show();
							
						}
					});
					
					AlertDialog tutorialDialog = tutorial.create();
					tutorialDialog.show();
					
				}
						
				
			});
			check.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			AlertDialog di = check.create();
			di.show();
			
			break;
		}
		case R.id. Reset:{
			
			final View clearView = LayoutInflater.from(context).inflate(R.layout.clear, null);
			AlertDialog.Builder security = new AlertDialog.Builder(context);
			security .setView(clearView).setTitle("Your Password");
			
					security.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int id) {
						EditText password =	(EditText) clearView.findViewById(R.id.clear_password);
						String record = "No Entry,0.00,0,unn,Null,No Entries,0,0,";
						SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(context);
						record = s.getString("UserInfo", record);
						String[]fields = record.split(",");
						// Case-insensitive check; on a match the whole record is replaced by the
						// same default string used as fallback, so name, GP, counts and report
						// return to their initial values and the password goes back to "unn".
						if(fields[3].equalsIgnoreCase(password.getText().toString())){
							SharedPreferences rest = PreferenceManager.getDefaultSharedPreferences(context);
							SharedPreferences.Editor wan = rest.edit();
							wan.putString("UserInfo","No Entry,0.00,0,unn,Null,No Entries,0,0," );
							wan.commit();
							AlertDialog.Builder cleared = new AlertDialog.Builder(context);
							cleared.setMessage("All GP Data have been reset on this user's account!");
							AlertDialog fd = cleared.create();
							fd.show();
							}
						else{
							AlertDialog.Builder ncleared = new AlertDialog.Builder(context);
							ncleared.setMessage("Sorry, Your Password is Incorrect");
							AlertDialog nfd = ncleared.create();
							nfd.show();
						
						}
						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			AlertDialog aaa = security.create();
			aaa.show();
			break;
		}
		
	}
	
}
	/**
	 * Parses both strings as whole numbers and divides in floating point, so "21" and "5" give 4.2
	 * rather than the integer 4. Text such as "4.2" makes Integer.parseInt throw
	 * NumberFormatException, and a zero denominator yields infinity or NaN instead of an
	 * exception.
	 */
	public double findGP(String numerator, String denominator){
		int num= Integer.parseInt(numerator);
		int den= Integer.parseInt(denominator);
		return ((double)(num)/(den));
		
	}

}
