/*
 * A bar screen that only sets the activity_childrenapps layout. All its texts come from that
 * layout.
 */
package com.daldario.womenstyle;

import android.os.Bundle;

public class Subcategories_childrenApps extends ActionBar {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_childrenapps);
	}
}
