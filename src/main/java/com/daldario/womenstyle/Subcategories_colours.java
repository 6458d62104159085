/*
 * Offers four buttons, each starting a colour-advice screen with a fixed topic string in the
 * "topic" extra. Two of them open Colours_withImage with different topics; the other two open
 * Colours_noImage and Colours_withImage2.
 */
package com.daldario.womenstyle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Subcategories_colours extends ActionBar {
    /**
     * Public and static, so Subcategories_styles also writes its own launching intent into this
     * same field.
     */
    public static Intent myIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcategories_colours);


    }

    public void button_subcategory_rules_onClick(View view){
        myIntent = new Intent(getBaseContext(), Colours_noImage.class);
        myIntent.putExtra("topic" , "Правила сочетания");
        startActivity(myIntent);

    }
    public void button_subcategory_howto_use_onClick(View view) {
        myIntent = new Intent(getBaseContext(), Colours_withImage2.class);
        myIntent.putExtra("topic", "Сочетания цветов");
        startActivity(myIntent);
    }
    public void button_subcategory_influence_onClick(View view){
        myIntent = new Intent(getBaseContext(), Colours_withImage.class);
        myIntent.putExtra("topic" , "Влияние цвета");
        startActivity(myIntent);

    }
    public void button_subcategory_howto_onClick(View view){
        myIntent = new Intent(getBaseContext(), Colours_withImage.class);
        myIntent.putExtra("topic" , "Способы сочетания");
        startActivity(myIntent);
    }



}
