package com.daldario.womenstyle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The screen every activity extends: each layout carries the bar, whose buttons call these
 * handlers through android:onClick.
 */
public class ActionBar extends Activity {

	//Back: closes this screen
	public void actionBar_button_back_onClick(View view){
		finish();
	}

	//Home: returns to the main menu, closing the screens above it
	public void actionBar_button_home_onClick(View view){
		Intent intent = new Intent(getBaseContext(), MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
}
