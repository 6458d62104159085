/*
 * A bar screen that only sets the activity_coming_soon layout. Its title and text come from that
 * layout.
 */
package com.daldario.womenstyle;

import android.os.Bundle;

public class Subcategories_comingSoon extends ActionBar {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coming_soon);
	}
}
