package com.draviria.gpcalc;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how to use the app; Selection opens it from its Help button and on first run.
 */
public class Help extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
	}
}
