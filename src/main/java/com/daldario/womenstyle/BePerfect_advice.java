/*
 * The Learnstyle_advice list screen over table beperfect, with its own layout.
 */
package com.daldario.womenstyle;

public class BePerfect_advice extends Learnstyle_advice {

    public BePerfect_advice() {
        super("beperfect", R.layout.activity_beperfect_advice);
    }
}
