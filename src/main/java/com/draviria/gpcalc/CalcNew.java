/*
 * Collects up to fourteen course rows, each a course name, a unit-load spinner and a grade
 * spinner, and turns them into a grade point using a typed total unit load. The calculate button
 * checks session, level and semester, then perform sums unit load times grade point over the rows
 * and divides by the total through the points/units string built in getGP. It then builds a text
 * report with storeData and starts Third with the figures. When the Caller extra is old, stored
 * cumulative totals from the UserInfo preference are added first, so the result covers more than
 * this semester.
 */
package com.draviria.gpcalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

public class CalcNew extends Activity {
	/**
	 * The activity itself, for the listeners and Audio; it is set in onCreate.
	 */
	Context context;
	TextView level, Session;
	/**
	 * Semester-only GP, this semester's points over the typed total without any stored totals;
	 * getGP writes it and storeData prints it.
	 */
	double semesterGP = 0.0;
	EditText C1, C2, C3, C4, C5, C6, C7, C8, C9, C10,
			C11, C12, C13, C14;
	EditText UnitLoad;
	Spinner UL1 = null, UL2 = null, UL3 = null, UL4 = null, UL5 = null,
			UL6 = null, UL7 = null, UL8 = null, UL9 = null, UL10 = null,
			UL11 = null, UL12 = null, UL13 = null, UL14 = null, G1 = null,
			G2 = null, G3 = null, G4 = null, G5 = null, G6 = null, G7 = null,
			G8 = null, G9 = null, G10 = null, G11 = null, G12 = null,
			G13 = null, G14 = null;
	Spinner Semester;
	/**
	 * These arrays are built from fields that are still null, so every slot starts as null;
	 * onCreate fills the slots, and all later code reads the slots rather than the G, UL and C
	 * fields.
	 */
	Spinner Grades[] = { G1, G2, G3, G4, G5, G6, G7, G8, G9, G10, G11, G12,
			G13, G14 };
	Spinner UnitLoads[] = { UL1, UL2, UL3, UL4, UL5, UL6, UL7, UL8, UL9, UL10,
			UL11, UL12, UL13, UL14 };
	EditText Courses[] = { C1, C2, C3, C4, C5, C6, C7, C8, C9, C10, C11, C12,
			C13, C14 };
	String Not, TUL;
	int unitLoadTotal, TUnit;
	Double TempGP;
	Double GP;
	/**
	 * LowerD holds the points numerator and UpperD the unit denominator of the final fraction;
	 * they are sent to Third as Lower and Upper.
	 */
	int LowerD, UpperD, TempGrades;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calc_new);
		context = this;
		AudioManager audiomanager = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		ScrollView view1 = (ScrollView) findViewById(R.id.scrollView1);
		Session = (EditText) findViewById(R.id.session);
		level = (EditText) findViewById(R.id.YearOfStudy);
		Button bb = (Button) findViewById(R.id.help2);
		bb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String me = "UL means 'UnitLoad' \nTotal UL means 'Total UnitLoad' \n\nSession means 'Academic Year' \n\nAfter filling in details, Drag screen up to see 'Calculate Button' which when clicked, brings up your GP ";
				AlertDialog.Builder he = new AlertDialog.Builder(
						CalcNew.this.context);
				he.setTitle("Instructions");
				he.setMessage(me);
				he.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				AlertDialog now1 = he.create();
				now1.show();
			}
		});
		UnitLoad = (EditText) findViewById(R.id.totalUnitLoad);
		// Index i of UnitLoads, Grades and Courses must be the same row on screen, because the
		// point sum and the report pair them by index.
		UnitLoads[0] = (Spinner) findViewById(R.id.UnitLoad1);
		UnitLoads[1] = (Spinner) findViewById(R.id.UnitLoad2);
		UnitLoads[2] = (Spinner) findViewById(R.id.UnitLoad3);
		UnitLoads[3] = (Spinner) findViewById(R.id.UnitLoad4);
		UnitLoads[4] = (Spinner) findViewById(R.id.UnitLoad5);
		UnitLoads[5] = (Spinner) findViewById(R.id.UnitLoad6);
		UnitLoads[6] = (Spinner) findViewById(R.id.UnitLoad7);
		UnitLoads[7] = (Spinner) findViewById(R.id.UnitLoad8);
		UnitLoads[8] = (Spinner) findViewById(R.id.UnitLoad9);
		UnitLoads[9] = (Spinner) findViewById(R.id.UnitLoad10);
		UnitLoads[10] = (Spinner) findViewById(R.id.UnitLoad11);
		UnitLoads[11] = (Spinner) findViewById(R.id.UnitLoad12);
		UnitLoads[12] = (Spinner) findViewById(R.id.UnitLoad13);
		UnitLoads[13] = (Spinner) findViewById(R.id.UnitLoad14);
		Grades[0] = (Spinner) findViewById(R.id.Grade1);
		Grades[1] = (Spinner) findViewById(R.id.Grade2);
		Grades[2] = (Spinner) findViewById(R.id.Grade3);
		Grades[3] = (Spinner) findViewById(R.id.Grade4);
		Grades[4] = (Spinner) findViewById(R.id.Grade5);
		Grades[5] = (Spinner) findViewById(R.id.Grade6);
		Grades[6] = (Spinner) findViewById(R.id.Grade7);
		Grades[7] = (Spinner) findViewById(R.id.Grade8);
		Grades[8] = (Spinner) findViewById(R.id.Grade9);
		Grades[9] = (Spinner) findViewById(R.id.Grade10);
		Grades[10] = (Spinner) findViewById(R.id.Grade11);
		Grades[11] = (Spinner) findViewById(R.id.Grade12);
		Grades[12] = (Spinner) findViewById(R.id.Grade13);
		Grades[13] = (Spinner) findViewById(R.id.Grade14);
		Courses[0] = (EditText) findViewById(R.id.course1);
		Courses[1] = (EditText) findViewById(R.id.course2);
		Courses[2] = (EditText) findViewById(R.id.course3);
		Courses[3] = (EditText) findViewById(R.id.course4);
		Courses[4] = (EditText) findViewById(R.id.course5);
		Courses[5] = (EditText) findViewById(R.id.course6);
		Courses[6] = (EditText) findViewById(R.id.course7);
		Courses[7] = (EditText) findViewById(R.id.course8);
		Courses[8] = (EditText) findViewById(R.id.course9);
		Courses[9] = (EditText) findViewById(R.id.course10);
		Courses[10] = (EditText) findViewById(R.id.course11);
		Courses[11] = (EditText) findViewById(R.id.course12);
		Courses[12] = (EditText) findViewById(R.id.course13);
		Courses[13] = (EditText) findViewById(R.id.course14);
		String Username = getIntent().getStringExtra("Username");
		TextView name = (TextView) findViewById(R.id.Username);
		name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
		// String concatenation shows the text null when the Username extra is absent.
		name.setText("" + Username);
		UnitLoad = (EditText) findViewById(R.id.totalUnitLoad);
		Semester = (Spinner) findViewById(R.id.semester);
		// Starts at position 0; the calculate check below rejects any selected item whose text is
		// Semester.
		Semester.setSelection(0);
		Button calculate = (Button) findViewById(R.id.Calculate);
		calculate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The sound plays on every press, before validation; PlayAudio releases any player
				// still held from an earlier press.
				Audio.PlayAudio(R.raw.sound2, context);
				// Checks run in order and only the first failure shows a dialog; perform runs only
				// when all of them pass.
				if (Session.getText().toString().equals("")
						|| Session.getText().toString() == null) {
					createDialog(context, "Please fill Session");
				} else if (level.getText().toString().equals("")
						|| Session.getText().toString() == null) {
					createDialog(context, "Please fill Level");

				} else if (Semester.getSelectedItem().toString()
						.equalsIgnoreCase("Semester")
						|| Semester.getSelectedItem().toString() == null) {
					createDialog(context, "Please fill Semester");
				} else {
					perform();

				}
			}
		});
	}

	/**
	 * Shows a one-button alert under a fixed title; OK only dismisses it, so the user stays on the
	 * form.
	 */
	public void createDialog(Context dialogContext, String message) {
		AlertDialog.Builder custom = new AlertDialog.Builder(dialogContext);
		custom.setTitle("Document Properly!");
		custom.setMessage(message);
		custom.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog doo = custom.create();
		doo.show();
	}

	public void perform() {
		// A blank total unit load skips the calculation and shows the dialog below, whose OK
		// button puts focus back on the total field.
		if (UnitLoad.getText().toString() != null
				&& UnitLoad.getText().toString().equals("") == false) {
			String caller = getIntent().getStringExtra("Caller");
			TempGP = 0.0;
			String TempUnitLoad = UnitLoad.getText().toString();
			// Each row adds unit load times grade point, but the divisor is the typed total, not a
			// sum of the row spinners. Example: 3 units of A and 2 of B give 15 + 8 = 23 points;
			// with 5 typed as the total, the fraction is 23/5 and GP is 4.6.
			TempGrades = get_grades_and_unitLoads();
			// A non-numeric total throws NumberFormatException here, and this method does not
			// catch it.
			unitLoadTotal = Integer.parseInt(TempUnitLoad);

			String fraction = getGP(TempGrades, unitLoadTotal, caller);

			// fraction is points/units, so 180/45 gives GP 4.0; zero units gives Infinity or NaN
			// rather than an exception.
			String[] parts = fraction.split("/");
			int points = Integer.parseInt(parts[0]);
			int units = Integer.parseInt(parts[1]);
			GP = ((double) points) / units;

			LowerD = points;
			UpperD = units;

			// Nos defaults to 1 and keeps that value when reading the stored count throws for any
			// reason; only the old branch sends it, while the new branch sends 0.
			int Nos = 1;
			try {
				Nos = getNos();
			} catch (Exception e) {

			}

			// storeData prints semesterGP, so it has to run after getGP above.
			String report = storeData();
			Intent g;
			// The Caller extra picks the branch; a value that matches neither old nor new starts
			// no activity.
			if (caller.equalsIgnoreCase("old")) {
				g = getIntent();
				// The old branch takes the name from the PermName extra, the new branch from
				// Username.
				String Username = g.getStringExtra("PermName");
				Intent i = new Intent(getApplicationContext(), Third.class);
				i.putExtra("old_or_new", "old");
				i.putExtra("KEY", GP);
				i.putExtra("Upper", UpperD);
				i.putExtra("Lower", LowerD);
				i.putExtra("Username", Username);
				i.putExtra("Data", report + "000000");
				i.putExtra("NoS", Nos);
				startActivity(i);
			} else if (caller.equalsIgnoreCase("new")) {

				g = getIntent();
				String Username = g.getStringExtra("Username");
				Intent i = new Intent(getApplicationContext(), Third.class);
				i.putExtra("old_or_new", "new");
				i.putExtra("KEY", GP);
				i.putExtra("NoS", 0);
				i.putExtra("Upper", UpperD);
				i.putExtra("Lower", LowerD);
				i.putExtra("Data", report + "000000");
				i.putExtra("Username", Username);
				startActivity(i);
			}
		} else {
			AlertDialog.Builder noUL = new AlertDialog.Builder(context);
			noUL.setTitle("Hey!");
			noUL.setMessage("Total Unitload cannot be left Blank, dear!")
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
									UnitLoad.requestFocus();

								}
							});
			AlertDialog noUs = noUL.create();
			noUs.show();
		}

	}

	/**
	 * Returns the fraction as text so that perform can split out the numerator and denominator.
	 * semesterGP is set first from this semester alone. For old, the stored record must exist and
	 * split on commas into at least eight fields, with units at index 6 and points at index 7 as
	 * plain integers; a missing record throws NullPointerException. Example: 23/5 this semester
	 * plus stored 400 points over 90 units gives 423/95.
	 */
	public String getGP(int TGrades, int TUnitL, String caller) {
		semesterGP = ((double) TGrades) / TUnitL;
		String G;
		if (caller.equals("old")) {
			// Add the stored cumulative totals to this semester's figures
			SharedPreferences read = PreferenceManager
					.getDefaultSharedPreferences(context);
			String record = read.getString("UserInfo", null);

			String[] fields = record.split(",");
			int storedPoints = Integer.parseInt(fields[7]);
			int storedUnits = Integer.parseInt(fields[6]);
			G = (TGrades + storedPoints) + "/" + (TUnitL + storedUnits);
		} else {
			G = TGrades + "/" + TUnitL;
		}

		return G;
	}

	/**
	 * Fills every row with sample values: index 2 of both spinners, and a course name built from
	 * the index, so row 0 gets ad-2db. The first exception, such as a spinner with fewer than
	 * three items, ends the loop and leaves the later rows unchanged.
	 */
	public void fill() {
		UnitLoad.setText("50");
		try {
			for (int m = 0; m < Grades.length; m++) {
				Semester.setSelection(1);
				level.setText("200");
				Session.setText("2012/2013");
				Grades[m].setSelection(2);
				UnitLoads[m].setSelection(2);

				Courses[m].setText("ad" + (m - 2) + "db");
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Builds the report text. The header holds the session, the level, the semester GP to two
	 * decimals and the semester. Below it comes one tab-separated line for each row whose grade is
	 * not the Grade placeholder. Rows that throw are left out, and the body starts with a single
	 * space before the first row.
	 */
	public String storeData() {
		String d[] = new String[Courses.length];
		String Nu = null;
		try {
			Nu = " ";
			Not = "Session: \t" + Session.getText().toString() + "\n"
					+ "Level: \t " + level.getText().toString()
					+ "\nSemester GP: \t"
					+ String.format("%.2f", semesterGP) + "\n"
					+ "Semester: \t"
					+ Semester.getSelectedItem().toString()
					+ " Semester  \n\n" + " COURSE \t "
					+ "UNITLOAD \t GRADE";
		} catch (Exception ab) {

		}
		for (int z = 0; z < Courses.length; z++) {
			try {
				if (Grades[z].getSelectedItem().toString()
						.equalsIgnoreCase("Grade") == false
						&& Courses[z].getText().toString().equals(null) == false)
					d[z] = Courses[z].getText().toString() + "\t\t\t"
							+ UnitLoads[z].getSelectedItem().toString()
							+ "\t\t\t" + Grades[z].getSelectedItem().toString();

			} catch (Exception ad) {

			}
		}
		// Only filled slots are added, in the same order as the rows on screen.
		for (int zz = 0; zz < (d.length); zz++) {
			if (d[zz] != null)
				Nu += "\n" + d[zz];

		}
		return (Not + "\n" + Nu);
	}

	/**
	 * Reads the stored count from index 4 of the UserInfo record. The catch runs only when
	 * getString throws, for example ClassCastException when the stored value is not a string; it
	 * then replaces the record with a default and reads it again. A missing record gives null, so
	 * the split throws, and perform catches that.
	 */
	int getNos() {
		int ans;
		SharedPreferences read = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		String User, UserG = null;
		try {
			User = read.getString("UserInfo", UserG);
		} catch (Exception e) {
			SharedPreferences correct = PreferenceManager
					.getDefaultSharedPreferences(context);
			SharedPreferences.Editor correcter = correct.edit();
			String User1 = "null, 1, null, null, 1, null, null";
			correcter.putString("UserInfo", User1);
			correcter.commit();
			User = read.getString("UserInfo", UserG);
		}
		ans = Integer.parseInt(User.split(",")[4]);
		return ans;
	}

	/**
	 * Reads index 1 of UserInfo as a double and returns 0 when that field is the text null; the
	 * default string is used only if getString throws.
	 */
	double GetPermGP() {
		double PermGP;
		String UserGP1 = null;
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		String UserGP = "null, null, null, null, null";
		try {
			UserGP = defaultSharedPreferences.getString("UserInfo", UserGP1);
		} catch (Exception abc) {

		}
		String[] temp_perm_gp = UserGP.split(",");
		if (!temp_perm_gp[1].equals("null")) {
			PermGP = Double.valueOf(temp_perm_gp[1]);
		} else {

			PermGP = 0;
		}
		return PermGP;
	}

	/**
	 * Returns the NOS int extra of the launching intent, or 0 when that extra is absent.
	 */
	int GetNo() {
		int n = 0;

		Intent u = getIntent();
		n = u.getIntExtra("NOS", n);
		return n;
	}

	/**
	 * Computes one point value per row and leaves 0 for any row that throws, such as a spinner
	 * with no selection; it then sums the values.
	 */
	public int get_grades_and_unitLoads() {
		int[] points = new int[UnitLoads.length];
		int accumulator;
		for (int i = 0; i < UnitLoads.length; i++) {
			try {
				String unitT = UnitLoads[i].getSelectedItem().toString();
				String gradeT = Grades[i].getSelectedItem().toString();
				points[i] = getValues(unitT, gradeT);
			} catch (Exception e) {
			}
		}

		accumulator = getArrayTotal(points);
		return accumulator;
	}

	int getArrayTotal(int arr[]) {
		int o = 0;
		for (int h = 0; h < arr.length; h++) {
			o += arr[h];
		}
		return o;
	}

	/**
	 * The UnitLoad placeholder scores 0; any other unit text must parse as an integer. Example: 3
	 * and B give 3 × 4 = 12.
	 */
	int getValues(String unitLoad, String grade) {
		int p = 0;
		if (unitLoad.equals("UnitLoad") == false) {
			p = Integer.parseInt(unitLoad) * getGradePoint(grade);
		}
		return p;

	}

	/**
	 * Maps A to E onto 5 down to 1, ignoring case and accepting the letter alone or with one space
	 * on each side; anything else, including the Grade placeholder, scores 0.
	 */
	int getGradePoint(String Grade) {
		int g = 0;
		if (Grade.equalsIgnoreCase("A") || Grade.equalsIgnoreCase(" A ")) {
			g = 5;
		} else if (Grade.equalsIgnoreCase("B") || Grade.equalsIgnoreCase(" B ")) {
			g = 4;
		} else if (Grade.equalsIgnoreCase("C") || Grade.equalsIgnoreCase(" C ")) {
			g = 3;
		} else if (Grade.equalsIgnoreCase("D") || Grade.equalsIgnoreCase(" D ")) {
			g = 2;
		} else if (Grade.equalsIgnoreCase("E") || Grade.equalsIgnoreCase(" E ")) {
			g = 1;
		}

		return g;
	}

	public void onItemSelectedListener(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.calc_new, menu);
		return true;
	}

}
