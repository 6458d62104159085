/*
 * The Learnstyle_advice list screen over table colours, with its own layout.
 */
package com.daldario.womenstyle;

public class Colours_noImage extends Learnstyle_advice {

    public Colours_noImage() {
        super("colours", R.layout.activity_colours_no_image);
    }
}
