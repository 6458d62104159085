/*
 * Uses Colours_withImage's queries. Its constructor runs after the parent's, so this layout
 * replaces the parent's.
 */
package com.daldario.womenstyle;

public class Colours_withImage2 extends Colours_withImage {

    public Colours_withImage2() {
        layout = R.layout.activity_colours_withimage2;
    }
}
