/*
 * Main menu screen: onCreate shows the activity_main layout and passes the activity to AppRater.
 * Each click handler builds an explicit intent for one subcategory screen, stores it in the shared
 * static field and starts it.
 */
package com.daldario.womenstyle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends ActionBar {

	/**
	 * Static, so it is shared by every instance and kept after the activity closes; it holds
	 * whichever intent a handler built last.
	 */
	public static Intent myIntent;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);

	  setContentView(R.layout.activity_main); 
	  AppRater.app_launched(this);	   
	 }
	
	//Learn your style
	public void button_category_learnStyle_onClick(View view){
		myIntent = new Intent(getBaseContext(), Subcategories_learnStyle.class);
		this.startActivity(myIntent);		
	}
	
	//Colours for you
	public void button_category_colours_onClick(View view){
		myIntent = new Intent(getBaseContext(), Subcategories_colours.class);
		this.startActivity(myIntent);		
	}
	//Children's apps
	public void button_category_children_onClick(View view){
		myIntent = new Intent(getBaseContext(), Subcategories_childrenApps.class);
		this.startActivity(myIntent);		
	}
	//How to be perfect
	public void button_category_secrets_onClick(View view){
		myIntent = new Intent(getBaseContext(), Subcategories_bePerfect.class);
		this.startActivity(myIntent);		
	}
	//Styles
	public void button_category_styles_onClick(View view){
		myIntent = new Intent(getBaseContext(), Subcategories_styles.class);
		this.startActivity(myIntent);		
	}
	
	/**
	 * Same pattern as the other handlers; the public void signature with one View parameter is the
	 * form Android requires for click handlers named in a layout.
	 */
	public void button_category_comingSoon_onClick(View view){
		myIntent = new Intent(getBaseContext(), Subcategories_comingSoon.class);
		this.startActivity(myIntent);		
	}
}
